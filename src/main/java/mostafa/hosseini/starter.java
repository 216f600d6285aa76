/*
 * Keeps the process-wide path of a folder named shared under the app's internal files directory,
 * and creates that folder when the process globals are set up.
 */
package mostafa.hosseini;

import anywheresoftware.b4a.BA;

public class starter {
	private static starter mostCurrent = new starter();
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public static String _shared = "";
public static String  _process_globals() throws Exception{
 //BA.debugLine="Public shared As String : shared=File.DirInternal & \"/shared\"";
_shared = anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/shared";
 //BA.debugLine="File.MakeDir(File.DirInternal,\"shared\")";
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"shared");
return "";
}
}
