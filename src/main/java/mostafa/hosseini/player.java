package mostafa.hosseini;

import android.app.Activity;

public class player extends Activity{
public static String _play = "";
public static Class<?> getObject() {
		return player.class;
	}
public static String  _process_globals() throws Exception{
return "";
}
}
