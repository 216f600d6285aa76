/*
 * Shows a catalog page as a column of picture tiles under a header, using page, header and list
 * data that dbmanager fetches for home._dbpage. Creation happens in two steps. onCreate sets up
 * the process-wide BA and an empty layout. WaitForLayout then polls until that layout has a width,
 * and afterFirstLayout raises the globals, activity_create and activity_resume events in that
 * order. The static mostCurrent names the live instance that every event sub reads, so it is
 * cleared on pause and set again on resume. A tile click reaches _item_click, which passes the
 * tile's tag to code._runaction.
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

public class catalog extends Activity implements B4AActivity{
	/**
	 * Instance the event subs act on; null between onPause and the next onResume or onCreate.
	 */
	public static catalog mostCurrent;
	/**
	 * Tells WaitForLayout to stop rescheduling itself; onCreate sets it back to false each time.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag, so it is true only for the first creation
	 * in this process.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	/**
	 * Weakly held paused but unfinished instance, which the next onCreate finishes so one instance
	 * stays alive.
	 */
	public static WeakReference<Activity> previousOne;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// processBA is static, so it is built and its subs are loaded once per process; later
		// creations reuse it.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "mostafa.hosseini", "mostafa.hosseini.catalog");
			processBA.loadHtSubs(this.getClass());
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// Finishes the older paused instance unless it has been collected or is this same
			// object.
			if (p != null && p != this)
				p.finish();
		}
		// Events stay paused until afterFirstLayout has created the views and raised
		// activity_create.
		processBA.setActivityPaused(true);
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// Sizes such as PerXToCurrent need a measured layout, so view setup is deferred until one
		// exists.
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			// A width of 0 means no layout pass has happened yet, so it polls again after 5 ms
			// instead of blocking.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
		// A newer instance may have taken mostCurrent while this one waited, and only the current
		// one builds views.
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "mostafa.hosseini", "mostafa.hosseini.catalog");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		// Restarts the shared view id counter at 0 for this instance's views.
		anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		main.initializeProcessGlobals();
		// The globals event runs _globals, which creates fresh header and scroll view wrappers. It
		// has to come before activity_create, which initializes them.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
		BA.LogInfo("** Activity (catalog) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Rechecked because mostCurrent can change while activity_create runs, and resume is
		// raised only for the instance still current.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		processBA.raiseEvent(null, "activity_resume");
	}
	public void addMenuItem(B4AMenuItem item) {
	}
	public static Class<?> getObject() {
		return catalog.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// A null or true result from activity_keypress consumes the key. Here _activity_keypress
		// handles Back itself, so only other keys get past this test, and they go to super.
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
		// Skips instances that never completed creation or have already been replaced as
		// mostCurrent.
		if (_activity == null || this != mostCurrent)
			return;
		BA.LogInfo("** Activity (catalog) Pause, UserClosed = " + isFinishing() + " **");
		processBA.raiseEvent2(_activity, true, "activity_pause", false, isFinishing());
		processBA.setActivityPaused(true);
		mostCurrent = null;
		// An instance paused without finishing keeps a weak handle, so that a fresh onCreate can
		// close it.
		if (!isFinishing())
			previousOne = new WeakReference<Activity>(this);
	}
	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		// activityBA is null until afterFirstLayout, which raises the first resume itself, so
		// resume is raised once.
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
public anywheresoftware.b4a.objects.ScrollViewWrapper _catalogscrollview = null;
public static String _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
String[] _item = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _xd = null;
int _top = 0;
int _i = 0;
// The page color is then taken from home._dbpagecolor and converted by code._int2rgb.
mostCurrent._dbmanager._get_page_properties(mostCurrent.activityBA,mostCurrent._home._dbpage);
mostCurrent._activity.setColor(mostCurrent._code._int2rgb(mostCurrent.activityBA,mostCurrent._home._dbpagecolor));
 //BA.debugLine="dbmanager.Get_viewdata(home.dbpage,\"header\",\"1\")";
mostCurrent._dbmanager._get_viewdata(mostCurrent.activityBA,mostCurrent._home._dbpage,"header","1");
mostCurrent._home._dbviewtype = "header";
mostCurrent._header.Initialize(mostCurrent.activityBA,"");
// Geometry comes from home's string fields, parsed as doubles and truncated to int, so "12.7"
// becomes 12. A non-numeric string throws NumberFormatException.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._header.getObject()),(int) (Double.parseDouble(mostCurrent._home._dbleft)),(int) (Double.parseDouble(mostCurrent._home._dbtop)),(int) (Double.parseDouble(mostCurrent._home._dbwidth)),(int) (Double.parseDouble(mostCurrent._home._dbheight)));
mostCurrent._code._setviewproperty(mostCurrent.activityBA,mostCurrent._header);
mostCurrent._catalogscrollview.Initialize(mostCurrent.activityBA,"");
// The scroll view fills the full width and the height left below the header. On a 1000-pixel-tall
// screen with a header at top 0 that is 120 tall, it starts at 120 and is 880 tall.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._catalogscrollview.getObject()),(int) (0),(int) (mostCurrent._header.getTop()+mostCurrent._header.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._header.getTop()-mostCurrent._header.getHeight()));
 //BA.debugLine="Dim lst As List = dbmanager.Get_catalog_list(home.dbpage) 'viewid#text#img#border#borderradius#actionto#";
_lst = mostCurrent._dbmanager._get_catalog_list(mostCurrent.activityBA,mostCurrent._home._dbpage);
// Tiles start 1% of the screen height down.
_top = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA);
for (_i = 0; _i <= _lst.getSize()-1; _i++) {
// Fields split on '#': 1 is the label text, 2 the asset image, 3 the border width, 4 the corner
// radius and 5 the target page.
_item = anywheresoftware.b4a.keywords.Common.Regex.Split("#",BA.ObjectToString(_lst.Get(_i)));
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
// Each tile is 90% of the width, with a 5% margin on either side, and 20% of the screen height.
mostCurrent._catalogscrollview.getPanel().AddView((android.view.View)(_p.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
_xd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// White fill with a black border. Initialize2 takes the corner radius before the border width, so
// field 4 comes before field 3.
_xd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (255)),(int) (Double.parseDouble(_item[(int) (4)])),(int) (Double.parseDouble(_item[(int) (3)])),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0),(int) (0),(int) (0)));
_p.setBackground((android.graphics.drawable.Drawable)(_xd.getObject()));
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"item");
// The label is inset 5 dip on every side. Its event name "item" routes clicks to _item_click.
_p.AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_p.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (_p.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_lbl.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._code._loadbitmapp(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_item[(int) (2)]).getObject()));
_lbl.setText(BA.ObjectToCharSequence(_item[(int) (1)]));
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0),(int) (0),(int) (0)));
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// Only entries with a sixth field get a tag. Untagged tiles do nothing on click, because
// _item_click needs two tag parts.
if (_item.length>5) {
_lbl.setTag((Object)("gotopage#"+_item[(int) (5)]));};
// Each step is 22%, leaving a 2% gap below each 20% tile.
_top = (int) (_top+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (22),mostCurrent.activityBA));
 }
;
// The inner panel is as tall as the column of tiles, which makes it scroll. With 3 entries on a
// 1000-pixel screen, _top ends at 10 + 3 × 220 = 670.
mostCurrent._catalogscrollview.getPanel().setHeight(_top);
return "";
}
public static boolean _activity_keypress(int _keycode) throws Exception{
// Back runs code._goback, finishes and returns true, so onKeyDown does nothing more. Other keys
// return false and get default handling.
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
mostCurrent._catalogscrollview = new anywheresoftware.b4a.objects.ScrollViewWrapper();
return "";
}
public static String _item_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
String[] _s = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
// Sender is the label whose click raised this event.
_lbl.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
 //BA.debugLine="Dim s() As String = Regex.Split(\"#\",lbl.Tag)";
_s = anywheresoftware.b4a.keywords.Common.Regex.Split("#",BA.ObjectToString(_lbl.getTag()));
 //BA.debugLine="If s.Length>1 Then If code.RunAction(s(0),s(1)) Then Activity.Finish";
if (_s.length>1 && mostCurrent._code._runaction(mostCurrent.activityBA,_s[(int) (0)],_s[(int) (1)])) {
mostCurrent._activity.Finish();};
return "";
}
public static String _process_globals() throws Exception{
return "";
}
}
