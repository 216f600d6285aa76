/*
 * Plays one video full-screen. The file name is read from the static _play when the activity is
 * created, the asset is copied to internal storage and loaded from there, and playback stops
 * whenever the activity pauses. Creation is deferred until the first layout pass, as in catalog,
 * and mostCurrent names the instance the event subs act on. There is no activity_keypress sub
 * here, so onKeyDown finishes on Back and passes other keys to the default handling.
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

public class player extends Activity implements B4AActivity{
	public static player mostCurrent;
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
		// One process BA serves every instance.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "mostafa.hosseini", "mostafa.hosseini.player");
			processBA.loadHtSubs(this.getClass());
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this)
				p.finish();
		}
		processBA.setActivityPaused(true);
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// View setup waits for a measured layout.
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			// Reschedules every 5 ms until the width is nonzero.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
		// Only the current instance builds its views.
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "mostafa.hosseini", "mostafa.hosseini.player");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		main.initializeProcessGlobals();
		// _globals creates the video view wrapper before activity_create initializes it.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
		BA.LogInfo("** Activity (player) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Resume is skipped if another instance became current during create.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		processBA.raiseEvent(null, "activity_resume");
	}
	public void addMenuItem(B4AMenuItem item) {
	}
	public static Class<?> getObject() {
		return player.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// activity_keypress is not defined in this class, so subExists is false, res is FALSE and
		// Back reaches finish().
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
		BA.LogInfo("** Activity (player) Pause, UserClosed = " + isFinishing() + " **");
		// activity_pause stops playback whether or not the user closed the activity.
		processBA.raiseEvent2(_activity, true, "activity_pause", false, isFinishing());
		processBA.setActivityPaused(true);
		mostCurrent = null;
		if (!isFinishing())
			previousOne = new WeakReference<Activity>(this);
	}
	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		// activityBA is null before the first layout pass, and afterFirstLayout raises that first
		// resume.
		if (activityBA != null) {
			processBA.setActivityPaused(false);
			processBA.raiseEvent(_activity, "activity_resume");
		}
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Asset file name that activity_create plays; process globals leave it empty.
 */
public static String _play = "";
public anywheresoftware.b4a.objects.VideoViewWrapper _vv = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
 //BA.debugLine="vv.Initialize(\"vv\")";
mostCurrent._vv.Initialize(mostCurrent.activityBA,"vv");
 //BA.debugLine="Activity.AddView(vv,0,0,100%x,100%y)";
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vv.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
 //BA.debugLine="File.Copy(File.DirAssets,play,File.DirInternal,play) 'a video view cannot read the assets";
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_play,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_play);
 //BA.debugLine="vv.LoadVideo(File.DirInternal,play)";
mostCurrent._vv.LoadVideo(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_play);
 //BA.debugLine="vv.Play";
mostCurrent._vv.Play();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
 //BA.debugLine="vv.Stop";
mostCurrent._vv.Stop();
return "";
}
public static String  _globals() throws Exception{
 //BA.debugLine="Dim vv As VideoView";
mostCurrent._vv = new anywheresoftware.b4a.objects.VideoViewWrapper();
return "";
}
public static String  _process_globals() throws Exception{
 //BA.debugLine="Public play As String";
_play = "";
return "";
}
}
