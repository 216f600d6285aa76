package mostafa.hosseini;

import android.app.Activity;

public class catalog extends Activity{
public static Class<?> getObject() {
		return catalog.class;
	}
public static String  _process_globals() throws Exception{
return "";
}
}
