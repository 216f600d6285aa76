package mostafa.hosseini;

import android.app.Activity;

public class fehrest extends Activity{
public static Class<?> getObject() {
		return fehrest.class;
	}
public static String  _process_globals() throws Exception{
return "";
}
}
