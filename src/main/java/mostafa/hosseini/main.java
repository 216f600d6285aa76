/*
 * Entry activity that prepares the database and hands off to home. Unlike the other activities, it
 * builds its BA and raises activity_create directly in onCreate, without waiting for a layout
 * pass. initializeProcessGlobals lives here and each other activity calls it before its own create
 * event, so whichever activity starts first sets up every module's process globals.
 */
package mostafa.hosseini;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	static boolean isFirst = true;
	private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "mostafa.hosseini", "mostafa.hosseini.main");
			processBA.loadHtSubs(this.getClass());
			// The display density is recorded once, together with the process BA, for later dip
			// conversions.
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		layout = new BALayout(this);
		setContentView(layout);
		activityBA = new BA(this, layout, processBA, "mostafa.hosseini", "mostafa.hosseini.main");
		// Held weakly so the shared process BA does not keep this activity alive.
		processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
		_activity = new ActivityWrapper(activityBA, "activity");
		initializeProcessGlobals();
		BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
	}
	public void addMenuItem(B4AMenuItem item) {
	}
	public static Class<?> getObject() {
		return main.class;
	}
	// runs the Process_Globals of every module once per process
	public static void initializeProcessGlobals() {
		// The flag is set before the calls, so if one throws, the rest are not retried later.
		// Checked exceptions are rethrown as RuntimeException.
		if (main.processGlobalsRun == false) {
			main.processGlobalsRun = true;
			try {
				main._process_globals();
				starter._process_globals();
				home._process_globals();
				page._process_globals();
				dbmanager._process_globals();
				code._process_globals();
				search._process_globals();
				fehrest._process_globals();
				catalog._process_globals();
				player._process_globals();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public static String _market = "";
public static int _finalize = 0;
public mostafa.hosseini.home _home = null;
public mostafa.hosseini.dbmanager _dbmanager = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
 //BA.debugLine="dbmanager.Copy_DB";
mostCurrent._dbmanager._copy_db(mostCurrent.activityBA);
 //BA.debugLine="dbmanager.InitSQL";
mostCurrent._dbmanager._initsql(mostCurrent.activityBA);
 //BA.debugLine="StartActivity(home)";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._home.getObject()));
 //BA.debugLine="Activity.Finish";
mostCurrent._activity.Finish();
return "";
}
public static String  _process_globals() throws Exception{
 //BA.debugLine="Public market As String : market=\"آزمایشی\"";
_market = "آزمایشی";
 //BA.debugLine="Public Finalize As Int : Finalize=0";
_finalize = 0;
return "";
}
}
