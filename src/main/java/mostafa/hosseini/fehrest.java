/*
 * Shows a contents page: a header whose text comes from home._dbtext, and below it a scroll view
 * whose inner panel dbmanager._showmobiletreeview fills. The lifecycle matches catalog. Setup
 * waits for the first layout pass, then the globals, activity_create and activity_resume events
 * are raised through the static processBA, with mostCurrent naming the live instance.
 * _mobiletreeitem_click handles presses on buttons tagged action#actionto and may finish this
 * activity.
 */
package mostafa.hosseini;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class fehrest extends Activity implements B4AActivity{
	/**
	 * Live instance read by every event sub; cleared in onPause.
	 */
	public static fehrest mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	/**
	 * Weak handle to a paused, unfinished instance, which the next onCreate finishes.
	 */
	public static WeakReference<Activity> previousOne;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// Built once per process and reused by later instances.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "mostafa.hosseini", "mostafa.hosseini.fehrest");
			processBA.loadHtSubs(this.getClass());
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this)
				p.finish();
		}
		// Events are held until the views exist.
		processBA.setActivityPaused(true);
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// View setup waits for a measured layout; WaitForLayout polls every 5 ms.
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			// Zero width means no layout pass yet.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
		// Another onCreate may have replaced mostCurrent while this instance waited.
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "mostafa.hosseini", "mostafa.hosseini.fehrest");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		main.initializeProcessGlobals();
		// Creates the header and tree scroll view wrappers, which activity_create then
		// initializes.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
		BA.LogInfo("** Activity (fehrest) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// mostCurrent may have changed during activity_create, and only the current instance is
		// resumed.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		processBA.raiseEvent(null, "activity_resume");
	}
	public void addMenuItem(B4AMenuItem item) {
	}
	public static Class<?> getObject() {
		return fehrest.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// A null or true result consumes the key. Back is always consumed here by
		// _activity_keypress.
		Boolean res = processBA.subExists("activity_keypress") ? (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode) : Boolean.FALSE;
		if (res == null || res == true)
			return true;
		if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public void onPause() {
		super.onPause();
		if (_activity == null || this != mostCurrent)
			return;
		BA.LogInfo("** Activity (fehrest) Pause, UserClosed = " + isFinishing() + " **");
		processBA.raiseEvent2(_activity, true, "activity_pause", false, isFinishing());
		processBA.setActivityPaused(true);
		mostCurrent = null;
		// The unfinished instance is remembered so the next onCreate finishes it.
		if (!isFinishing())
			previousOne = new WeakReference<Activity>(this);
	}
	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		// Until afterFirstLayout runs, activityBA is null, and that method raises the first resume
		// itself.
		if (activityBA != null) {
			processBA.setActivityPaused(false);
			processBA.raiseEvent(_activity, "activity_resume");
		}
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public mostafa.hosseini.home _home = null;
public mostafa.hosseini.dbmanager _dbmanager = null;
public mostafa.hosseini.code _code = null;
public anywheresoftware.b4a.objects.LabelWrapper _header = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _treescrollview = null;
public static String _activity_create(boolean _firsttime) throws Exception{
 //BA.debugLine="dbmanager.Get_page_properties(home.dbpage)";
mostCurrent._dbmanager._get_page_properties(mostCurrent.activityBA,mostCurrent._home._dbpage);
mostCurrent._activity.setColor(mostCurrent._code._int2rgb(mostCurrent.activityBA,mostCurrent._home._dbpagecolor));
 //BA.debugLine="dbmanager.Get_viewdata(home.dbpage,\"header\",\"1\")";
mostCurrent._dbmanager._get_viewdata(mostCurrent.activityBA,mostCurrent._home._dbpage,"header","1");
mostCurrent._home._dbviewtype = "header";
mostCurrent._header.Initialize(mostCurrent.activityBA,"");
// Header geometry strings are parsed as doubles and truncated to int, and a non-numeric value
// throws.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._header.getObject()),(int) (Double.parseDouble(mostCurrent._home._dbleft)),(int) (Double.parseDouble(mostCurrent._home._dbtop)),(int) (Double.parseDouble(mostCurrent._home._dbwidth)),(int) (Double.parseDouble(mostCurrent._home._dbheight)));
 //BA.debugLine="header.Text = home.dbtext 'SetViewProperty leaves the texts of fehrest pages";
mostCurrent._header.setText(BA.ObjectToCharSequence(mostCurrent._home._dbtext));
mostCurrent._code._setviewproperty(mostCurrent.activityBA,mostCurrent._header);
 //BA.debugLine="treescrollview.Initialize(\"\")";
mostCurrent._treescrollview.Initialize(mostCurrent.activityBA,"");
// Full width, from the header's bottom edge to the bottom of the screen.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._treescrollview.getObject()),(int) (0),(int) (mostCurrent._header.getTop()+mostCurrent._header.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._header.getTop()-mostCurrent._header.getHeight()));
// The tree is drawn into the scroll view's inner panel, not into the scroll view itself.
mostCurrent._dbmanager._showmobiletreeview(mostCurrent.activityBA,mostCurrent._treescrollview.getPanel());
return "";
}
public static boolean _activity_keypress(int _keycode) throws Exception{
// Back calls code._goback, finishes and consumes the key. Other keys return false to onKeyDown.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) {
 //BA.debugLine="code.GoBack : Activity.Finish";
mostCurrent._code._goback(mostCurrent.activityBA);
mostCurrent._activity.Finish();
return anywheresoftware.b4a.keywords.Common.True;
 };
return anywheresoftware.b4a.keywords.Common.False;
}
public static String _globals() throws Exception{
mostCurrent._header = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._treescrollview = new anywheresoftware.b4a.objects.ScrollViewWrapper();
return "";
}
public static String _mobiletreeitem_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
String[] _s = null;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
 //BA.debugLine="Dim s() As String = Regex.Split(\"#\", btn.Tag) 'action#actionto";
_s = anywheresoftware.b4a.keywords.Common.Regex.Split("#",BA.ObjectToString(_btn.getTag()));
 //BA.debugLine="If code.RunAction(s(0),s(1)) Then Activity.Finish";
if (mostCurrent._code._runaction(mostCurrent.activityBA,_s[(int) (0)],_s[(int) (1)])) {
mostCurrent._activity.Finish();};
return "";
}
public static String _process_globals() throws Exception{
return "";
}
}
