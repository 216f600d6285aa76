/*
 * Offers text search over the database or, in favorite mode, a fixed favorites list, and draws the
 * page's own header and background around the results. activity_create loads the dsearch layout.
 * _getpageviews then walks the page's view list and calls _makeview for each entry that qualifies,
 * reading and writing shared fields in home. Results from dbmanager's search or favorites call are
 * shown by _showlist as tappable rows, and a tap hands the row's stored action to code._runaction.
 * Creation is deferred until the first layout pass, and mostCurrent names the live instance.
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

public class search extends Activity implements B4AActivity{
	public static search mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	public static WeakReference<Activity> previousOne;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// Built once per process and reused by later instances.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "mostafa.hosseini", "mostafa.hosseini.search");
			processBA.loadHtSubs(this.getClass());
		}
		else if (previousOne != null) {
			// Finishes the older paused instance unless it is gone or is this object.
			Activity p = previousOne.get();
			if (p != null && p != this)
				p.finish();
		}
		processBA.setActivityPaused(true);
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// View setup waits for a measured layout, polling every 5 ms.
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
		// Another onCreate may have replaced mostCurrent while this one waited.
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "mostafa.hosseini", "mostafa.hosseini.search");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		main.initializeProcessGlobals();
		// _globals creates the three view wrappers before activity_create loads the layout.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
		BA.LogInfo("** Activity (search) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Only the instance still current after activity_create is resumed.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		processBA.raiseEvent(null, "activity_resume");
	}
	public void addMenuItem(B4AMenuItem item) {
	}
	public static Class<?> getObject() {
		return search.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// A null or true result consumes the key. _activity_keypress returns true for Back.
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
		BA.LogInfo("** Activity (search) Pause, UserClosed = " + isFinishing() + " **");
		processBA.raiseEvent2(_activity, true, "activity_pause", false, isFinishing());
		processBA.setActivityPaused(true);
		mostCurrent = null;
		// The unfinished instance is kept weakly so the next onCreate can finish it.
		if (!isFinishing())
			previousOne = new WeakReference<Activity>(this);
	}
	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		// The first resume comes from afterFirstLayout, because activityBA is null until then.
		if (activityBA != null) {
			processBA.setActivityPaused(false);
			processBA.raiseEvent(_activity, "activity_resume");
		}
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Chooses favorites or search mode. Process globals run once, so its value carries over between
 * instances, and this file only reads it.
 */
public static boolean _favoritepage = false;
/**
 * Reset to 0 before each _makeview and set to 1 when a page-type view is applied.
 */
public static int _finalize = 0;
public anywheresoftware.b4a.objects.EditTextWrapper _txtsearch = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnsearch = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _mainscrollview = null;
public mostafa.hosseini.home _home = null;
public mostafa.hosseini.dbmanager _dbmanager = null;
public mostafa.hosseini.code _code = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
 //BA.debugLine="Activity.LoadLayout(\"dsearch\")";
mostCurrent._activity.LoadLayout("dsearch",mostCurrent.activityBA);
 //BA.debugLine="GetPageViews";
_getpageviews();
 //BA.debugLine="If FavoritePage Then";
if (_favoritepage) { 
 //BA.debugLine="txtsearch.Visible=False : btnsearch.Visible=False";
mostCurrent._txtsearch.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnsearch.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="mainscrollview.Top=txtsearch.Top";
mostCurrent._mainscrollview.setTop(mostCurrent._txtsearch.getTop());
 //BA.debugLine="ShowList(dbmanager.GetFavorite)";
_showlist(mostCurrent._dbmanager._getfavorite(mostCurrent.activityBA));
 }else {
 //BA.debugLine="txtsearch.RequestFocus";
mostCurrent._txtsearch.RequestFocus();
 };
 //BA.debugLine="End Sub";
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
 //BA.debugLine="If KeyCode=KeyCodes.KEYCODE_BACK Then";
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) {
 //BA.debugLine="code.GoBack : Activity.Finish";
mostCurrent._code._goback(mostCurrent.activityBA);
mostCurrent._activity.Finish();
return anywheresoftware.b4a.keywords.Common.True;
 };
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _btnsearch_click() throws Exception{
 //BA.debugLine="ShowList(dbmanager.Search(\"all\",txtsearch.Text.Trim))";
_showlist(mostCurrent._dbmanager._search(mostCurrent.activityBA,"all",mostCurrent._txtsearch.getText().trim()));
 //BA.debugLine="End Sub";
return "";
}
public static String  _getpageviews() throws Exception{
anywheresoftware.b4a.objects.collections.List _listviews = null;
String[] _tmparray = null;
int _x = 0;
 //BA.debugLine="Dim listviews As List = dbmanager.Get_page_views(home.dbpage)";
_listviews = mostCurrent._dbmanager._get_page_views(mostCurrent.activityBA,mostCurrent._home._dbpage);
 //BA.debugLine="For x = 0 To listviews.Size-1";
for (_x = (int) (0) ; _x <= (int) (_listviews.getSize()-1) ; _x = _x + 1 ) {
 //BA.debugLine="Dim tmparray() As String = Regex.Split(\"#\",listviews.Get(x))";
_tmparray = anywheresoftware.b4a.keywords.Common.Regex.Split("#",BA.ObjectToString(_listviews.Get(_x)));
 //BA.debugLine="home.dbviewtype= tmparray(0) : home.dbviewid = tmparray(1)";
mostCurrent._home._dbviewtype = _tmparray[(int) (0)];
mostCurrent._home._dbviewid = _tmparray[(int) (1)];
 //BA.debugLine="If home.dbviewid>0 Or home.dbviewid=0 And home.dbviewtype=\"page\" Then";
if (Double.parseDouble(mostCurrent._home._dbviewid)>0 || mostCurrent._home._dbviewid.equals(BA.NumberToString(0)) && mostCurrent._home._dbviewtype.equals("page")) { 
 //BA.debugLine="finalize=0 : makeview";
_finalize = (int) (0);
// _makeview reads the home._dbviewtype and home._dbviewid values set just above.
_makeview();
 };
 }
;
 //BA.debugLine="End Sub";
return "";
}
public static String  _globals() throws Exception{
 //BA.debugLine="Dim txtsearch As EditText";
mostCurrent._txtsearch = new anywheresoftware.b4a.objects.EditTextWrapper();
 //BA.debugLine="Dim btnsearch As Button";
mostCurrent._btnsearch = new anywheresoftware.b4a.objects.ButtonWrapper();
 //BA.debugLine="Dim mainscrollview As ScrollView";
mostCurrent._mainscrollview = new anywheresoftware.b4a.objects.ScrollViewWrapper();
 //BA.debugLine="End Sub";
return "";
}
public static String  _makeview() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
 //BA.debugLine="dbmanager.Get_viewdata(home.dbpage,home.dbviewtype,home.dbviewid)";
mostCurrent._dbmanager._get_viewdata(mostCurrent.activityBA,mostCurrent._home._dbpage,mostCurrent._home._dbviewtype,mostCurrent._home._dbviewid);
 //BA.debugLine="Select home.dbviewtype";
switch (BA.switchObjectToInt(mostCurrent._home._dbviewtype,"header","page")) {
case 0: {
 //BA.debugLine="Dim lbl As Label : lbl.Initialize(\"lbl\")";
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"lbl");
 //BA.debugLine="Activity.AddView(lbl,home.dbleft,home.dbtop,home.dbwidth,home.dbheight)";
mostCurrent._activity.AddView((android.view.View)(_lbl.getObject()),(int) (Double.parseDouble(mostCurrent._home._dbleft)),(int) (Double.parseDouble(mostCurrent._home._dbtop)),(int) (Double.parseDouble(mostCurrent._home._dbwidth)),(int) (Double.parseDouble(mostCurrent._home._dbheight)));
 //BA.debugLine="code.SetViewProperty(lbl)";
mostCurrent._code._setviewproperty(mostCurrent.activityBA,_lbl);
 break; }
case 1: {
 //BA.debugLine="dbmanager.Get_page_properties(home.dbpage)";
mostCurrent._dbmanager._get_page_properties(mostCurrent.activityBA,mostCurrent._home._dbpage);
 //BA.debugLine="Activity.Color=code.int2rgb(home.dbpagecolor)";
mostCurrent._activity.setColor(mostCurrent._code._int2rgb(mostCurrent.activityBA,mostCurrent._home._dbpagecolor));
 //BA.debugLine="If home.dbbackgroundimg <> \"0\" Then Activity.SetBackgroundImage(code.LoadBitmapp(File.DirAssets,home.dbbackgroundimg))";
if ((mostCurrent._home._dbbackgroundimg).equals("0") == false) { 
mostCurrent._activity.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._code._loadbitmapp(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._home._dbbackgroundimg).getObject()));};
 //BA.debugLine="finalize=1";
_finalize = (int) (1);
 break; }
}
;
 //BA.debugLine="End Sub";
return "";
}
public static String  _process_globals() throws Exception{
 //BA.debugLine="Public FavoritePage As Boolean : FavoritePage=False";
_favoritepage = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLine="Public Finalize As Int : Finalize=0";
_finalize = (int) (0);
 //BA.debugLine="End Sub";
return "";
}
public static String  _result_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
String[] _s = null;
 //BA.debugLine="Dim lbl As Label : lbl = Sender";
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
 //BA.debugLine="Dim s() As String = Regex.Split(\"#\",lbl.Tag)";
_s = anywheresoftware.b4a.keywords.Common.Regex.Split("#",BA.ObjectToString(_lbl.getTag()));
 //BA.debugLine="If code.RunAction(s(0),s(1)) Then Activity.Finish";
if (mostCurrent._code._runaction(mostCurrent.activityBA,_s[(int) (0)],_s[(int) (1)])) {
mostCurrent._activity.Finish();};
return "";
}
public static String  _showlist(anywheresoftware.b4a.objects.collections.List _lst) throws Exception{
int _i = 0;
String _item = "";
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
 //BA.debugLine="mainscrollview.Panel.RemoveAllViews";
mostCurrent._mainscrollview.getPanel().RemoveAllViews();
 //BA.debugLine="For i = 0 To lst.Size-1";
for (_i = (int) (0) ; _i <= (int) (_lst.getSize()-1) ; _i = _i + 1 ) {
 //BA.debugLine="Dim item As String = lst.Get(i) 'text#action#actionto";
_item = BA.ObjectToString(_lst.Get(_i));
 //BA.debugLine="Dim lbl As Label : lbl.Initialize(\"result\")";
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"result");
 //BA.debugLine="mainscrollview.Panel.AddView(lbl,2%x,i*10%y,96%x,9%y)";
mostCurrent._mainscrollview.getPanel().AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (_i*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (96),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (9),mostCurrent.activityBA));
 //BA.debugLine="lbl.Text=item.SubString2(0,item.IndexOf(\"#\")) : lbl.Tag=item.SubString(item.IndexOf(\"#\")+1)";
_lbl.setText(BA.ObjectToCharSequence(_item.substring((int) (0),_item.indexOf("#"))));
_lbl.setTag((Object)(_item.substring((int) (_item.indexOf("#")+1))));
 //BA.debugLine="lbl.TextColor=Colors.Black : lbl.TextSize=16";
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0),(int) (0),(int) (0)));
_lbl.setTextSize((float) (16));
 //BA.debugLine="lbl.Gravity=Bit.Or(Gravity.CENTER_VERTICAL,Gravity.RIGHT)";
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
 }
;
 //BA.debugLine="mainscrollview.Panel.Height=lst.Size*10%y";
mostCurrent._mainscrollview.getPanel().setHeight((int) (_lst.getSize()*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)));
 //BA.debugLine="End Sub";
return "";
}
}
