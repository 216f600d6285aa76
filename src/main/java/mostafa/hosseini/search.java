package mostafa.hosseini;

import android.app.Activity;

public class search extends Activity{
public static boolean _favoritepage = false;
public static int _finalize = 0;
public static Class<?> getObject() {
		return search.class;
	}
public static String  _process_globals() throws Exception{
return "";
}
}
