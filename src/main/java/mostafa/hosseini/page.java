package mostafa.hosseini;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.audio.MediaPlayerStreamWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SeekBarWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager;
import anywheresoftware.b4j.object.JavaObject;

import com.salvadorjhai.widgets.TouchImageViewWrapper;

import java.lang.ref.WeakReference;

/**
 * The static underscore methods further down reach every view through mostCurrent rather than
 * through an instance, so they act on whichever instance is current and depend on mostCurrent
 * being set, which holds from onCreate or onResume until onPause clears it.
 */
public class page extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and set back to null in onPause; the stale-instance checks in
	 * afterFirstLayout, onPause and ResumeMessage all compare against it.
	 */
	public static page mostCurrent;
	/**
	 * Reset to false by every onCreate and set to true by WaitForLayout just before it calls
	 * afterFirstLayout, so each instance runs afterFirstLayout at most once from that path.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; afterFirstLayout passes
	 * it as the FirstTime argument and then clears it.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	/**
	 * Both constants are read in onCreate, where the no-title feature has to be requested before
	 * setContentView installs the layout.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Holds, weakly, an instance that was paused without finishing, so that a later onCreate can
     * finish it; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    public Common __c = null;
    /**
     * Handshake between GetPageViews and _makeview: GetPageViews sets it to 0 before each
     * _makeview call and does not move on to the next row until it reads a non-zero value;
     * _makeview sets it to 1 in its page-row, web-view and default branches. A skipped row leaves
     * it as the previous row left it.
     */
    public static int _finalize = 0;
public ScrollViewWrapper _mainscrollview = null;
public PanelWrapper _playerpanel = null;
public LabelWrapper _play = null;
public SeekBarWrapper _seekbar1 = null;
public LabelWrapper _download = null;
public LabelWrapper _close = null;
public CanvasWrapper.BitmapWrapper _playimage = null;
public CanvasWrapper.BitmapWrapper _pauseimage = null;
public CanvasWrapper.BitmapWrapper _favorite0 = null;
public CanvasWrapper.BitmapWrapper _favorite1 = null;
public CanvasWrapper.BitmapWrapper _playbacksound = null;
public CanvasWrapper.BitmapWrapper _pausebacksound = null;
/**
 * The player, the stream player and both timers are static, so they outlive a single activity
 * instance; _process_globals creates them, while _globals does not touch them.
 */
public static MediaPlayerWrapper _mp = null;
public static boolean _isplaying = false;
public static MediaPlayerStreamWrapper _mps = null;
public JavaObject _jo = null;
/**
 * Stream duration as text, taken from getDuration once the stream is ready; while it is empty both
 * _seekbar1_valuechanged and _timer_tick leave the stream player alone.
 */
public static String _duration = "";
public static Timer _timer = null;
public LabelWrapper _translate = null;
public LabelWrapper _favorite = null;
public LabelWrapper _fontdown = null;
public LabelWrapper _fontup = null;
public PanelWrapper _booktoolbar = null;
/**
 * _globals sets it to True for each new instance and the Translate toolbar tag flips it; while it
 * is false, rows whose _dbtarjome is "1" are skipped when a page is built.
 */
public static boolean _showtranslate = false;
public PreferenceManager _pr = null;
public static Timer _toolbartimer = null;
public static int _mpsposition = 0;
/**
 * 1 when the page row's _dbvisiblepane is "1", otherwise 0; _showslidemenuicon shows the menu icon
 * only for 1.
 */
public static int _hasslidemenu = 0;
public static String _originalpage = "";
public PanelWrapper _slidemenupanel = null;
public ImageViewWrapper _slidemenu = null;
public ImageViewWrapper _backsound = null;
/**
 * Tracks whether the slide panel is on screen (x = 0) or parked off the right edge (x = 100%x);
 * _slidemenu_click, the slidemenu tag and Back all read or flip it.
 */
public static boolean _isopenslider = false;
/**
 * Asset name of the page's background sound; "0", an empty string or "null" all mean the page has
 * none, and _showbacksoundicon then hides the icon.
 */
public static String _pagesound = "";
public LabelWrapper _header = null;
public List _khbooklist2 = null;
public LabelWrapper _khbookplay = null;
public LabelWrapper _khbookcounterlabel = null;
public LabelWrapper _khbookpic = null;
/**
 * Zero-based index into _khbooklist2; the counter label shows it plus one next to the list size,
 * so with 8 entries the first slide reads 1 and 8.
 */
public static int _khbookslidepos = 0;
/**
 * When not empty, _lbl_click uses this tag instead of the clicked view's tag; _mp_complete sets it
 * to "GoNext#0" and the GoNext branch clears it again.
 */
public static String _actiontag = "";
public static boolean _hasheader = false;
public WebViewWrapper _webview1 = null;
public TouchImageViewWrapper _js = null;
public main _main = null;
public starter _starter = null;
public home _home = null;
public dbmanager _dbmanager = null;
public code _code = null;
public fehrest _fehrest = null;
public player _player = null;
public search _search = null;
public catalog _catalog = null;

	/**
	 * Calls the main module's initializeProcessGlobals by reflection on the package name; any
	 * failure, including a missing class or method, is rethrown as a RuntimeException.
	 */
	public static void initializeProcessGlobals() {
		 
    try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
	}

public static Class<?> getObject() {
		return page.class;
	}
	/**
	 * Cached results of subExists for the key handlers; null means not looked up yet, so the
	 * lookup happens once per instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first instance in the process creates processBA and sets the layout scale from the
		// display density; any later instance instead finishes the earlier one held in
		// previousOne, unless that reference is gone or points to this same instance.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "mostafa.hosseini", "mostafa.hosseini.page");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (page).");
				p.finish();
			}
		}
        // The instance is marked paused here and only unmarked in afterFirstLayout or
        // ResumeMessage, once the views exist.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        // Drops the shared reference to the previous instance's activity BA; afterFirstLayout
        // installs a new one once the layout has a size.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // WaitForLayout is posted with a 5 ms delay only when startFromActivity returns true.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, then copies the measured width
	 * and height into its layout params and calls afterFirstLayout once. It stops quietly if the
	 * first layout already ran or no instance is current, for example after a quick pause.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Completes creation once sizes are known. The order matters: the activity BA and wrapper come
	 * first, then process globals, then _globals, which creates the view wrappers that
	 * activity_create and LoadLayout rely on, then activity_create, and only after that the paused
	 * flag is cleared and activity_resume is raised.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become current while the layout wait was pending; this older
        // one then does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "mostafa.hosseini", "mostafa.hosseini.page");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance is about to create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Only in shell mode: SHELL is raised on the first run and CREATE on every run, and the
        // activity wrapper is then set up again for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "mostafa.hosseini.page", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (page) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can switch pages or activities, so resume is raised only if this
		// instance is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (page) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection on API 11 and above so the menu is rebuilt
        // from menuItems; a failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * The list is created on first use and keeps insertion order, which is the order
	 * onCreateOptionsMenu adds the items to the menu.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
			            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the one fixed id compared here is turned into activity_actionbarhomeclick and consumed;
    // any other item goes to the default handling, since the items added in onCreateOptionsMenu
    // carry their own click listeners.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook's result is ignored and true is always returned, so the menu is always shown.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
 /**
  * The focus event is raised only when a handler for it exists.
  */
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	/**
	 * Turns a menu tap into the event named at creation, with the item title as the sender, and
	 * always reports the tap as handled.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    @Override
	 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs activity_keypress for one key code. A null or true result consumes the key; a false
	 * result on Back finishes the activity; a false result on any other key returns false, so
	 * onKeyDown passes it on. _activity_keypress returns false for every key except Back.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
			else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	 @Override
	 public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		 if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			    return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
        }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls see it and not the one that created the
		// activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (page) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clearing the reference here means a later onCreate has no earlier instance to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume after a post, but only if the instance it was made for is still
     * current by then; a weak reference keeps the message from holding a finished activity.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			page current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (page) Resume **");
            if (current == mostCurrent)
                processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result is passed to processBA first; the hook then receives only the request and
		// result codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the "globals" event, which runs _globals to give this instance fresh view wrappers
	 * and per-instance values.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult event per permission, pairing permissions[i] with
     * grantResults[i]; the second argument is true when that result code is 0.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] typeArgs = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, typeArgs);
        }
        
    }

/**
 * Entry point of the page logic. _timer is set up to tick every 1000 ms only after _getpageviews
 * has started, which is fine because the rest of GetPageViews runs after this method returns. The
 * khbook list and labels loaded in the else-branch are first used by that later part.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("dhome",mostCurrent.activityBA);
// A null or empty _dbpage both fall back to "page1", so the activity always opens on a named page.
if (mostCurrent._home._dbpage != null) {
if ((mostCurrent._home._dbpage).equals("")) {
mostCurrent._home._dbpage = "page1";};
 }else {
mostCurrent._home._dbpage = "page1";
 };
_getpageviews();
_timer.Initialize(processBA,"timer",(long) (1000));
if ((mostCurrent._code._apptype).equals("appsaz")) {
_createslidemenu();
_showslidemenuicon();
_createbacksoundbutton();
_showbacksoundicon();
 }else {
// Each line of the asset list is split on "#" later on, with the image name before the separator
// and the sound name after it.
mostCurrent._khbooklist2 = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"khbook2.khsh");
_khbookslidepos = (int) (0);
mostCurrent._khbookplay.Initialize(mostCurrent.activityBA,"KhBookPlay");
mostCurrent._khbookcounterlabel.Initialize(mostCurrent.activityBA,"KhBookCounterLabel");
mostCurrent._khbookpic.Initialize(mostCurrent.activityBA,"KhBookPic");
 };
return "";
}
/**
 * Back only: it closes the zoom view if shown, else closes an open slide menu, else goes to the
 * page stored in the current page row's _dbactionto. Every Back press is consumed; other keys
 * return false and get the default handling.
 */
public static boolean _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
// an open zoomed image is closed first
if (mostCurrent._js.IsInitialized() && mostCurrent._js.getVisible()) { 
mostCurrent._js.setImageBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._js.setVisible(anywheresoftware.b4a.keywords.Common.False);
return anywheresoftware.b4a.keywords.Common.True;
 };
if (_isopenslider==anywheresoftware.b4a.keywords.Common.True) { 
// The panel keeps full-screen size and slides in 300 ms to x = 100%x, just off the right edge.
mostCurrent._slidemenupanel.SetLayoutAnimated((int) (300),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_isopenslider = anywheresoftware.b4a.keywords.Common.False;
 }else {
if (mostCurrent._webview1.IsInitialized()) { 
mostCurrent._webview1.setVisible(anywheresoftware.b4a.keywords.Common.False);};
// Loads the current page row so _dbactionto is fresh. The gotopage action writes actionto with the
// page it left into the row of the page it opens, so after tapping "gotopage#page7" on page3, Back
// on page7 reads "page3" and rebuilds page3 in place.
mostCurrent._dbmanager._get_page_properties(mostCurrent.activityBA,mostCurrent._home._dbpage);
anywheresoftware.b4a.keywords.Common.LogImpl("3604493","back:"+mostCurrent._home._dbpage+"/"+mostCurrent._home._dbactionto,0);
if (mostCurrent._home._dbactionto!=null && mostCurrent._home._dbactionto.equals("") == false) { 
mostCurrent._home._dbpage = mostCurrent._home._dbactionto;
// "search1" and "page1" each have their own activity, so the current one is finished and the
// target started; any other name is rebuilt in this activity by _restartpage.
if ((mostCurrent._home._dbpage).equals("search1")) { 
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._search.getObject()));
 }else if(mostCurrent._home._dbpage.equals("page1") == false) { 
_restartpage();
 }else {
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._home.getObject()));
 };
 }else {
// With no stored target, Back resets the page to "page1" and returns to the home activity.
mostCurrent._home._dbpage = "page1";
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._home.getObject()));
 };
 };
return anywheresoftware.b4a.keywords.Common.True;
 };
return false;
}
/**
 * Stops any playback through _close_click and always turns off the progress timer, whatever the
 * app type.
 */
public static String _activity_pause(boolean _userclosed) throws Exception{
_close_click();
_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String _activity_resume() throws Exception{
try {
// Saves the page being shown so the GotoLastPageVisited action can return to it; a failure is only
// logged.
mostCurrent._pr.SetString("LastPageVisited",mostCurrent._home._dbpage);
 } 
catch (Exception e5) {
			processBA.setLastException(e5);
anywheresoftware.b4a.keywords.Common.LogImpl("2752516",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Toggles the background sound player owned by the home module, so the playing state survives page
 * changes. The player is loaded again from the page's sound only if it is not initialized. The
 * icon shows the _playbacksound image while playing and the _pausebacksound image while paused.
 */
public static String _backsound_click() throws Exception{
if (mostCurrent._home._isplayingbacksound==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._home._mpb.Pause();
mostCurrent._backsound.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._pausebacksound.getObject()));
mostCurrent._home._isplayingbacksound = anywheresoftware.b4a.keywords.Common.False;
 }else {
if (mostCurrent._home._mpb.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._home._mpb.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._pagesound);
anywheresoftware.b4a.keywords.Common.LogImpl("4194313","loaded again...",0);
 };
mostCurrent._home._mpb.Play();
anywheresoftware.b4a.keywords.Common.LogImpl("4194317","played...",0);
mostCurrent._backsound.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._playbacksound.getObject()));
mostCurrent._home._isplayingbacksound = anywheresoftware.b4a.keywords.Common.True;
 };
anywheresoftware.b4a.keywords.Common.LogImpl("4194321","IsPlayingBackSound:"+BA.ObjectToString(mostCurrent._home._isplayingbacksound),0);
return "";
}
/**
 * Handles the four book toolbar buttons by the sender's tag; an unknown tag does nothing.
 * Translate, FontUp and FontDown change shared state and rebuild the page through _restartpage;
 * Favorite flips the stored flag without a rebuild.
 */
public static String _booktoolbaraction_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
switch (BA.switchObjectToInt(_lbl.getTag(),(Object)("Translate"),(Object)("Favorite"),(Object)("FontUp"),(Object)("FontDown"))) {
case 0: {
_showtranslate = anywheresoftware.b4a.keywords.Common.Not(_showtranslate);
_restartpage();
 break; }
case 1: {
// Any favorite value other than "0" counts as set, so a "1" becomes "0" and the reverse. The new
// value is written back through _setfavorite after being parsed as a number.
if ((mostCurrent._home._dbfavorite).equals(BA.NumberToString(0))) { 
mostCurrent._favorite.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._favorite1.getObject()));
mostCurrent._home._dbfavorite = BA.NumberToString(1);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("به علاقمندیها اضافه شد"),anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._favorite.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._favorite0.getObject()));
mostCurrent._home._dbfavorite = BA.NumberToString(0);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("از علاقمندیها حذف شد"),anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._dbmanager._setfavorite(mostCurrent.activityBA,mostCurrent._home._dbpage,(int)(Double.parseDouble(mostCurrent._home._dbfavorite)));
 break; }
case 2: {
// Each tap moves _fontsizechange by one, with no limit in either direction, and the page is
// rebuilt so the new size takes effect.
mostCurrent._home._fontsizechange = (int) (mostCurrent._home._fontsizechange+1);
_restartpage();
 break; }
case 3: {
mostCurrent._home._fontsizechange = (int) (mostCurrent._home._fontsizechange-1);
_restartpage();
 break; }
}
;
return "";
}
/**
 * Stops both players if they exist and clears _isplaying. Only in "appsaz" mode does it slide the
 * player bar down to y = 100%y, off the bottom, restore the play icon and stop the progress timer.
 */
public static String _close_click() throws Exception{
if (_mp.IsInitialized()) { 
_mp.Stop();};
if (_mps.IsInitialized()) { 
_mps.Stop();};
_isplaying = anywheresoftware.b4a.keywords.Common.False;
if ((mostCurrent._code._apptype).equals("appsaz")) {
mostCurrent._playerpanel.SetLayoutAnimated((int) (100),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._play.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._playimage.getObject()));
_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Loads the play and pause images for the background sound button from setting0 button rows 12 and
 * 13, keeping bitmaps that are already loaded. Any exception is recorded and swallowed, so the
 * page still builds without the icon.
 */
public static String _createbacksoundbutton() throws Exception{
try {
// Each _get_viewdata call here is followed by a read of _home._dbimg, so each call must stay
// directly before the read that uses it.
mostCurrent._dbmanager._get_viewdata(mostCurrent.activityBA,"setting0","button","12");
if (mostCurrent._playbacksound.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._playbacksound.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._home._dbimg);
 };
mostCurrent._dbmanager._get_viewdata(mostCurrent.activityBA,"setting0","button","13");
if (mostCurrent._pausebacksound.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._pausebacksound.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._home._dbimg);
 };
mostCurrent._backsound.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._playbacksound.getObject()));
 } 
catch (Exception e12) {
			processBA.setLastException(e12);
 };
return "";
}
/**
 * Builds the slide menu by running the page builder with _dbpage set to "slidemenu1", whose rows
 * _makeview sends into _slidemenupanel. The switch back to the real page happens as soon as
 * _getpageviews returns, so GetPageViews' code after its Sleep(0) already sees the restored page
 * name. Button row 10 then supplies the menu icon.
 */
public static String _createslidemenu() throws Exception{
mostCurrent._originalpage = mostCurrent._home._dbpage;
mostCurrent._home._dbpage = "slidemenu1";
_getpageviews();
mostCurrent._home._dbpage = mostCurrent._originalpage;
// the page's own properties (favorite...) again, in place of the slide menu's
mostCurrent._dbmanager._get_page_properties(mostCurrent.activityBA,mostCurrent._home._dbpage);
mostCurrent._dbmanager._get_viewdata(mostCurrent.activityBA,"setting0","button","10");
mostCurrent._slidemenu.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._code._loadbitmapp(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._home._dbimg).getObject()));
return "";
}
public static String _download_click() throws Exception{
return "";
}
/**
 * Starts a new page-build state machine on each call. The parent passed is null, but every parent.
 * access in it reaches a static member, which Java allows through a null reference.
 */
public static void  _getpageviews() throws Exception{
ResumableSub_GetPageViews rsub = new ResumableSub_GetPageViews(null);
rsub.resume(processBA, null);
}
/**
 * Builds the current page as a state machine. Each case sets the next state and breaks out of the
 * switch. State -1 ends the run, and catchState picks the state an exception jumps to, where 0
 * means rethrow. The run returns to its caller at the Sleep(0) in state 54 and carries on later
 * from state 101.
 */
public static class ResumableSub_GetPageViews extends BA.ResumableSub {
public ResumableSub_GetPageViews(mostafa.hosseini.page parent) {
this.parent = parent;
}
mostafa.hosseini.page parent;
anywheresoftware.b4a.objects.collections.List _listviews = null;
String[] _tmparray = null;
int _x = 0;
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
String[] _tmp = null;
int step;
int limit;
anywheresoftware.b4a.BA.IterableList allViews;
int viewIndex;
int viewCount;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 10;
// A normal page build resets the text and header flags, removes the previous header view and
// resets the running bottom and the scroll view's top. Building "slidemenu1" skips this, so the
// page's own header stays in place.
if ((parent.mostCurrent._home._dbpage).equals("slidemenu1") == false) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent.mostCurrent._home._hasmatn = anywheresoftware.b4a.keywords.Common.False;
parent._hasheader = anywheresoftware.b4a.keywords.Common.False;
if (true) break;

case 4:
this.state = 9;
if (parent.mostCurrent._header.IsInitialized()) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 9;
parent.mostCurrent._header.RemoveView();
 if (true) break;

case 9:
this.state = 10;
parent.mostCurrent._home._maxbottom = (float) (0);
parent.mostCurrent._mainscrollview.setTop((int) (0));
 if (true) break;

case 10:
this.state = 11;
_listviews = new anywheresoftware.b4a.objects.collections.List();
_tmparray = new String[(int) (0)];
java.util.Arrays.fill(_tmparray,"");
if (true) break;

case 11:
this.state = 35;
// A page name containing "fehrest" or "catalog", such as "fehrest2", is shown by another activity:
// this one finishes and starts it, and the row loop is skipped.
if (parent.mostCurrent._home._dbpage.contains("fehrest")) { 
this.state = 13;
}else if (parent.mostCurrent._home._dbpage.contains("catalog")) { 
this.state = 15;
}else {
this.state = 17;
}
if (true) break;

case 13:
this.state = 35;
parent.mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._fehrest.getObject()));
 if (true) break;

case 15:
this.state = 35;
parent.mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._catalog.getObject()));
 if (true) break;

case 17:
this.state = 18;
_listviews.Initialize();
// The returned list replaces the one just initialized; each entry is a "type#id" string.
_listviews = parent.mostCurrent._dbmanager._get_page_views(mostCurrent.activityBA,parent.mostCurrent._home._dbpage);
if (true) break;

case 18:
this.state = 34;
// A counted loop from 0 to size minus 1 spread over states 99, 20 and 100. An empty list gives a
// limit of -1, so state 99 goes straight to state 34.
step = 1;
limit = (int) (_listviews.getSize()-1);
_x = (int) (0) ;
this.state = 99;
if (true) break;

case 20:
this.state = 21;
// An entry such as "button#12" gives type "button" and id "12".
_tmparray = anywheresoftware.b4a.keywords.Common.Regex.Split("#",BA.ObjectToString(_listviews.Get(_x)));
parent.mostCurrent._home._dbviewtype = _tmparray[(int) (0)];
parent.mostCurrent._home._dbviewid = _tmparray[(int) (1)];
 if (true) break;

case 21:
this.state = 30;
// Because && binds tighter than ||, a row is built when its id is above 0, or when it is the
// "page" row with id "0". So "page#0" and "label#5" are built, while "button#0" is skipped. A
// non-numeric id makes parseDouble throw, and with catchState 0 that ends the build.
if (Double.parseDouble(parent.mostCurrent._home._dbviewid)>0 || (parent.mostCurrent._home._dbviewid).equals(BA.NumberToString(0)) && (parent.mostCurrent._home._dbviewtype).equals("page")) { 
this.state = 23;
}if (true) break;

case 23:
this.state = 24;
// the translation check below reads this view's row, not the previous one's
parent.mostCurrent._dbmanager._get_viewdata(mostCurrent.activityBA,parent.mostCurrent._home._dbpage,parent.mostCurrent._home._dbviewtype,parent.mostCurrent._home._dbviewid);
 if (true) break;

case 24:
this.state = 29;
// Rows marked with _dbtarjome "1" are skipped while _showtranslate is false; any other row is
// built.
if ((parent.mostCurrent._home._dbtarjome).equals(BA.NumberToString(1)) && parent._showtranslate==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 26;
}else {
this.state = 28;
}if (true) break;

case 26:
this.state = 29;
 if (true) break;

case 28:
this.state = 29;
parent._finalize = (int) (0);
_makeview();
 if (true) break;

case 29:
this.state = 30;
 if (true) break;

case 30:
// waits until the current view is marked as finished
this.state = 33;
// States 30 and 32 repeat until _finalize is non-zero; then state 100 moves the loop on.
if (parent._finalize==0) { 
this.state = 32;
}if (true) break;

case 32:
this.state = 30;
if (true) break;

case 33:
this.state = 100;
if (true) break;

case 34:
this.state = 35;
 if (true) break;

case 35:
this.state = 54;
// After the rows, a normal page gets its player and toolbar set up in "appsaz" mode, and the
// scroll content height is set from _maxbottom.
if ((parent.mostCurrent._home._dbpage).equals("slidemenu1") == false) { 
this.state = 37;
}if (true) break;

case 37:
this.state = 38;
if (true) break;

case 38:
this.state = 41;
if ((parent.mostCurrent._code._apptype).equals("appsaz")) {
this.state = 40;
}if (true) break;

case 40:
this.state = 41;
_setplayerproperty();
_setbooktoolbarproperty();
if (true) break;

case 41:
this.state = 42;
parent.mostCurrent._mainscrollview.getPanel().setHeight((int) (parent.mostCurrent._home._maxbottom));
if (true) break;

case 42:
this.state = 47;
if (parent._hasheader) { 
this.state = 44;
}if (true) break;

case 44:
this.state = 47;
// Content height grows by the header height when a header was made, and by a further 10%y when
// _hasmatn is set. For example, _maxbottom 1500, a 120-pixel header and a 2000-pixel-tall screen
// give 1500 + 120 + 200 = 1820.
parent.mostCurrent._mainscrollview.getPanel().setHeight((int) (parent.mostCurrent._mainscrollview.getPanel().getHeight()+parent.mostCurrent._header.getHeight()));
 if (true) break;

case 47:
this.state = 48;
if (true) break;

case 48:
this.state = 53;
if (parent.mostCurrent._home._hasmatn==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 50;
}if (true) break;

case 50:
this.state = 53;
parent.mostCurrent._mainscrollview.getPanel().setHeight((int) (parent.mostCurrent._mainscrollview.getPanel().getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)));
 if (true) break;

case 53:
this.state = 54;
 if (true) break;

case 54:
this.state = 55;
// Sleep(0) returns control to the caller and resumes at state 101 later. The slideshow part below
// therefore runs after _activity_create has loaded _khbooklist2 and initialized the KhBook labels,
// and after _createslidemenu has restored _dbpage.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 101;
return;

case 55:
this.state = 98;
// The slideshow is set up only on "page2" of the "khooshehbook" app type; otherwise the run ends.
if ((parent.mostCurrent._code._apptype).equals("khooshehbook") && (parent.mostCurrent._home._dbpage).equals("page2")) { 
this.state = 57;
}if (true) break;

case 57:
this.state = 58;
 if (true) break;

case 58:
this.state = 85;
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
// Walks every view in the activity and rebinds the three KhBook wrappers to the views from the
// layout whose tags match. Each view's checks run under catchState 83, so a view whose tag
// comparison throws, such as one with no tag, is skipped and the walk goes on.
allViews = parent.mostCurrent._activity.GetAllViewsRecursive();
viewIndex = 0;
viewCount = allViews.getSize();
this.state = 102;
if (true) break;

case 60:
this.state = 61;
if (true) break;

case 61:
this.state = 84;
this.catchState = 83;
this.state = 63;
if (true) break;

case 63:
this.state = 64;
this.catchState = 83;
if (true) break;

case 64:
this.state = 69;
if ((_v.getTag()).equals((Object)("SlideCounter#NoDelete"))) { 
this.state = 66;
}if (true) break;

case 66:
this.state = 69;
parent.mostCurrent._khbookcounterlabel.setObject((android.widget.TextView)(_v.getObject()));
 if (true) break;

case 69:
this.state = 70;
if (true) break;

case 70:
this.state = 75;
if ((_v.getTag()).equals((Object)("PauseKhBook#NoDelete"))) { 
this.state = 72;
}if (true) break;

case 72:
this.state = 75;
parent.mostCurrent._khbookplay.setObject((android.widget.TextView)(_v.getObject()));
 if (true) break;

case 75:
this.state = 76;
if (true) break;

case 76:
this.state = 81;
if ((_v.getTag()).equals((Object)("KhBookPic#NoDelete"))) { 
this.state = 78;
}if (true) break;

case 78:
this.state = 81;
parent.mostCurrent._khbookpic.setObject((android.widget.TextView)(_v.getObject()));
 if (true) break;

case 81:
this.state = 84;
 if (true) break;

case 83:
this.state = 84;
this.catchState = 0;
 if (true) break;

case 84:
this.state = 103;
this.catchState = 0;
 if (true) break;

case 85:
this.state = 86;
// The counter shows the position plus one and the list size, for example 1 and 8 when showing the
// first of eight slides.
parent.mostCurrent._khbookcounterlabel.setText(BA.ObjectToCharSequence(BA.NumberToString((parent._khbookslidepos+1))+" از "+BA.NumberToString(parent.mostCurrent._khbooklist2.getSize())));
// The slide entry is split on "#": part 0 is the image asset and part 1 is the sound asset played
// below.
_tmp = anywheresoftware.b4a.keywords.Common.Regex.Split("#",BA.ObjectToString(parent.mostCurrent._khbooklist2.Get(parent._khbookslidepos)));
parent.mostCurrent._khbookpic.SetBackgroundImageNew((android.graphics.Bitmap)(parent.mostCurrent._code._loadbitmapp(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_tmp[(int) (0)]).getObject()));
if (true) break;

case 86:
this.state = 91;
// Any earlier playback is stopped and the player is set up again so it raises "mp" events,
// including _mp_complete, which advances the slides.
if (parent._mp.IsInitialized()) { 
this.state = 88;
}if (true) break;

case 88:
this.state = 91;
parent._mp.Stop();
 if (true) break;

case 91:
this.state = 92;
parent._mp.Initialize2(processBA,"mp");
if (true) break;

case 92:
this.state = 97;
this.catchState = 96;
this.state = 94;
if (true) break;

case 94:
this.state = 97;
this.catchState = 96;
parent._mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_tmp[(int) (1)]);
parent._mp.Play();
 if (true) break;

case 96:
this.state = 97;
this.catchState = 0;
// If loading or playing the slide's sound throws, a message box is shown and _mp_complete runs;
// outside "appsaz" mode that moves on to the next slide through GoNext.
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("صوت این اسلاید را به درستی وارد نکرده اید"),BA.ObjectToCharSequence("خطا"),mostCurrent.activityBA);
_mp_complete();
 if (true) break;

case 97:
this.state = 98;
this.catchState = 0;
// On both the normal and the error path, the play button shows the pause image and _isplaying ends
// up true.
parent.mostCurrent._khbookplay.SetBackgroundImageNew((android.graphics.Bitmap)(parent.mostCurrent._code._loadbitmapp(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pause.dng").getObject()));
parent._isplaying = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 98:
this.state = -1;
if (true) break;

case 99:
this.state = 34;
// The step is always 1 here, so the test reduces to _x <= limit; once it fails, the loop exits to
// state 34.
if ((step > 0 && _x <= limit) || (step < 0 && _x >= limit)) this.state = 20;
if (true) break;

case 100:
this.state = 99;
_x = ((int)(0 + _x + step)) ;
if (true) break;

case 101:
this.state = 55;
anywheresoftware.b4a.keywords.Common.LogImpl("2621490","hasmatn:"+BA.ObjectToString(parent.mostCurrent._home._hasmatn),0);
if (true) break;

case 102:
this.state = 85;
if (viewIndex < viewCount) {
this.state = 60;
_v.setObject((android.view.View)(allViews.Get(viewIndex)));}
if (true) break;

case 103:
this.state = 102;
viewIndex++;
if (true) break;
}
        }
        catch (Exception e) {
            // With catchState 0 the exception leaves resume; otherwise the machine jumps to the
            // handler state and records the exception for LastException.
            if (catchState == 0)
                throw e;
            state = catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * Runs for each new instance before activity_create. It gives mostCurrent fresh view and bitmap
 * wrappers and resets per-instance values, such as _showtranslate to True and _khbookslidepos to
 * 0. The static players and timers are not touched here.
 */
public static String _globals() throws Exception{
mostCurrent._mainscrollview = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._playerpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._play = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._seekbar1 = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._download = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._close = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._playimage = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._pauseimage = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._favorite0 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._favorite1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._playbacksound = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._pausebacksound = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_isplaying = false;
mostCurrent._jo = new anywheresoftware.b4j.object.JavaObject();
mostCurrent._duration = "";
mostCurrent._translate = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._favorite = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._fontdown = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._fontup = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._booktoolbar = new anywheresoftware.b4a.objects.PanelWrapper();
_showtranslate = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._pr = new anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager();
_mpsposition = 0;
_hasslidemenu = 0;
mostCurrent._originalpage = "";
mostCurrent._slidemenupanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._slidemenu = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._backsound = new anywheresoftware.b4a.objects.ImageViewWrapper();
_isopenslider = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._pagesound = "";
mostCurrent._header = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._khbooklist2 = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._khbookplay = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._khbookcounterlabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._khbookpic = new anywheresoftware.b4a.objects.LabelWrapper();
_khbookslidepos = 0;
mostCurrent._actiontag = "";
_hasheader = false;
mostCurrent._webview1 = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._js = new com.salvadorjhai.widgets.TouchImageViewWrapper();
return "";
}
/**
 * Handles every view _makeview creates (event prefix "lbl") and any pending _actiontag. The tag is
 * split on "#" into an action and an argument, so "playsound#intro.mp3" selects the playsound
 * branch with "intro.mp3". The switch index follows the order of the list; an unknown action
 * matches nothing. Whatever ran, an open slide menu is closed at the end.
 */
public static String _lbl_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _btn = null;
String[] _s = null;
String[] _tmp = null;
_btn = new anywheresoftware.b4a.objects.LabelWrapper();
// a pending action tag replaces the tag of the clicked view
if ((mostCurrent._actiontag).equals("") == false) { 
_btn.Initialize(mostCurrent.activityBA,"");
_btn.setTag((Object)(mostCurrent._actiontag));
 }else {
_btn.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
 };
// The search page link is turned into the ShowSearchPage action, so it goes to the search activity
// and not through the gotopage branch.
if ((_btn.getTag()).equals((Object)("gotopage#search1"))) { 
_btn.setTag((Object)("ShowSearchPage"));};
_s = anywheresoftware.b4a.keywords.Common.Regex.Split("#",BA.ObjectToString(_btn.getTag()));
anywheresoftware.b4a.keywords.Common.LogImpl("2883594",BA.ObjectToString(_btn.getTag()),0);
switch (BA.switchObjectToInt(_s[(int) (0)],"0","gotopage","GotoLastPageVisited","ShowSearchPage","ShowFavoritePage","playsound","openlink","showmsg","showtoast","slidemenu","GoNext","GoPrev","PlayKhBook","PauseKhBook","ZoomAx","ExitApp")) {
case 0: {
// Action "0" on a page whose name contains "book" and that has text: tapping a label with more
// than two characters slides the toolbar up to y = 90%y and starts the 3-second toolbar timer that
// hides it again.
if (mostCurrent._home._dbpage.contains("book") && _btn.getText().length()>2 && mostCurrent._home._hasmatn) {
mostCurrent._booktoolbar.SetLayoutAnimated((int) (100),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
_toolbartimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 break; }
case 1: {
anywheresoftware.b4a.keywords.Common.LogImpl("2883604","backpage:"+mostCurrent._home._dbpage,0);
// Before leaving, the target page's row gets action BackPage and actionto set to the current page,
// which is what Back reads later. "page1" opens the home activity; any other page is rebuilt here.
mostCurrent._dbmanager._update_view(mostCurrent.activityBA,"action='BackPage' , actionto='"+mostCurrent._home._dbpage+"'",_s[(int) (1)],"page","0");
mostCurrent._home._dbpage = _s[(int) (1)];
if ((mostCurrent._home._dbpage).equals("page1")) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._home.getObject()));
mostCurrent._activity.Finish();
 }else {
_restartpage();
 };
 break; }
case 2: {
try {
// Reads the page saved by _activity_resume; a failure, for example from the preference lookup, is
// logged and the page stays as it is.
mostCurrent._home._dbpage = mostCurrent._pr.GetString("LastPageVisited");
_restartpage();
 } 
catch (Exception e44) {
			processBA.setLastException(e44);
anywheresoftware.b4a.keywords.Common.LogImpl("2883622",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
 break; }
case 3: {
// ShowSearchPage and ShowFavoritePage differ only in the _favoritepage flag given to the search
// activity. Both record the current page as the search page's back target and close an open slide
// menu first.
mostCurrent._dbmanager._update_view(mostCurrent.activityBA,"action='BackPage' , actionto='"+mostCurrent._home._dbpage+"'","search1","page","0");
if (_isopenslider==anywheresoftware.b4a.keywords.Common.True) { 
_slidemenu_click();};
mostCurrent._home._dbpage = "search1";
mostCurrent._search._favoritepage = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"search");
 break; }
case 4: {
mostCurrent._dbmanager._update_view(mostCurrent.activityBA,"action='BackPage' , actionto='"+mostCurrent._home._dbpage+"'","search1","page","0");
if (_isopenslider==anywheresoftware.b4a.keywords.Common.True) { 
_slidemenu_click();};
mostCurrent._home._dbpage = "search1";
mostCurrent._search._favoritepage = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"search");
 break; }
case 5: {
// Shows the player bar at y = 90%y and stops both players. The argument is then routed by its
// content, in this order: containing "mp4" goes to the player activity, containing "http" goes to
// the stream player, anything else is played as an asset file. So a link ending in .mp4 goes to
// the player activity, not the stream.
mostCurrent._playerpanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._playerpanel.SetLayoutAnimated((int) (100),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
if (_mp.IsInitialized()) { 
_mp.Stop();};
if (_mps.IsInitialized()) { 
_mps.Stop();};
if (_s[(int) (1)].contains("mp4")) { 
mostCurrent._player._play = _s[(int) (1)];
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._player.getObject()));
 }else if(_s[(int) (1)].contains("http")) { 
// The stream player is wrapped in _jo so its getDuration, getPosition and setPosition can be
// called by reflection. The progress dialog stays up until _mps_streamready hides it.
_mps.Initialize(processBA,"mps");
mostCurrent._jo.setObject((java.lang.Object)(_mps));
_mps.Load(processBA,_s[(int) (1)]);
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("در حال دریافت..."));
 }else {
_mp.Initialize2(processBA,"mp");
_mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_s[(int) (1)]);
_mp.Play();
_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_isplaying = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._play.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._pauseimage.getObject()));
 };
 break; }
case 6: {
// An argument starting with "tel:" is opened with a VIEW intent; anything else goes to the browser
// intent. The argument is trimmed in both cases.
if (_s[(int) (1)].startsWith("tel:")) { 
anywheresoftware.b4a.objects.IntentWrapper _intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize("android.intent.action.VIEW",_s[(int) (1)].trim());
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_intent.getObject());
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser(_s[(int) (1)].trim())));
 };
 break; }
case 7: {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_s[(int) (1)]),BA.ObjectToCharSequence("پیام"),mostCurrent.activityBA);
 break; }
case 8: {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_s[(int) (1)]),anywheresoftware.b4a.keywords.Common.True);
 break; }
case 9: {
// Closes the slide menu by moving it to x = 100%x; since the flag is cleared here, the check at
// the end of this method does not reopen it.
mostCurrent._slidemenupanel.SetLayoutAnimated((int) (300),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_isopenslider = anywheresoftware.b4a.keywords.Common.False;
 break; }
case 10: {
// Clears the tag set by _mp_complete so the next tap uses its own view's tag. With 5 slides,
// position 3 moves to 4 and shows 5 and 5. At position 4 there is no next slide, so playback stops
// and the page switches to "page3", recording the back link first.
mostCurrent._actiontag = "";
if (_khbookslidepos<mostCurrent._khbooklist2.getSize()-1) { 
_khbookslidepos = (int) (_khbookslidepos+1);
mostCurrent._khbookcounterlabel.setText(BA.ObjectToCharSequence(BA.NumberToString((_khbookslidepos+1))+" از "+BA.NumberToString(mostCurrent._khbooklist2.getSize())));
_tmp = anywheresoftware.b4a.keywords.Common.Regex.Split("#",BA.ObjectToString(mostCurrent._khbooklist2.Get(_khbookslidepos)));
mostCurrent._khbookpic.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._code._loadbitmapp(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_tmp[(int) (0)]).getObject()));
if (_mp.IsInitialized()) { 
_mp.Stop();};
_mp.Initialize2(processBA,"mp");
_mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_tmp[(int) (1)]);
anywheresoftware.b4a.keywords.Common.LogImpl("2883687",_tmp[(int) (1)],0);
_mp.Play();
mostCurrent._khbookplay.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._code._loadbitmapp(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pause.dng").getObject()));
_isplaying = anywheresoftware.b4a.keywords.Common.True;
 }else {
_mp.Stop();
mostCurrent._dbmanager._update_view(mostCurrent.activityBA,"action='BackPage' , actionto='"+mostCurrent._home._dbpage+"'","page3","page","0");
mostCurrent._home._dbpage = "page3";
_restartpage();
 };
 break; }
case 11: {
// At position 0, GoPrev does nothing; otherwise it mirrors GoNext one step back.
if (_khbookslidepos>0) { 
_khbookslidepos = (int) (_khbookslidepos-1);
mostCurrent._khbookcounterlabel.setText(BA.ObjectToCharSequence(BA.NumberToString((_khbookslidepos+1))+" از "+BA.NumberToString(mostCurrent._khbooklist2.getSize())));
_tmp = anywheresoftware.b4a.keywords.Common.Regex.Split("#",BA.ObjectToString(mostCurrent._khbooklist2.Get(_khbookslidepos)));
mostCurrent._khbookpic.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._code._loadbitmapp(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_tmp[(int) (0)]).getObject()));
if (_mp.IsInitialized()) { 
_mp.Stop();};
_mp.Initialize2(processBA,"mp");
_mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_tmp[(int) (1)]);
_mp.Play();
mostCurrent._khbookplay.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._code._loadbitmapp(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pause.dng").getObject()));
_isplaying = anywheresoftware.b4a.keywords.Common.True;
 };
 break; }
// PlayKhBook and PauseKhBook share one toggle that swaps the button between the play and pause
// images.
case 12: 
case 13: {
if (_isplaying==anywheresoftware.b4a.keywords.Common.True) { 
_mp.Pause();
mostCurrent._khbookplay.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._code._loadbitmapp(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"play.dng").getObject()));
_isplaying = anywheresoftware.b4a.keywords.Common.False;
 }else {
_mp.Play();
_isplaying = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._khbookplay.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._code._loadbitmapp(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pause.dng").getObject()));
 };
 break; }
case 14: {
// The first ZoomAx creates a full-screen zoom view over the activity with a black background at
// alpha 150, then shows the asset named in the tag. Later uses only swap the bitmap and show it;
// Back hides it.
if (mostCurrent._js.IsInitialized()) { 
mostCurrent._js.setImageBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_s[(int) (1)]).getObject()));
mostCurrent._js.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._js.Initialize(mostCurrent.activityBA);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._js.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._js.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (150),(int) (0),(int) (0),(int) (0)));
mostCurrent._js.setScaleType((int) (4));
mostCurrent._js.setImageBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_s[(int) (1)]).getObject()));
mostCurrent._js.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 break; }
case 15: {
// Sets the home module's close flag and finishes this activity.
mostCurrent._home._shouldiclose = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._activity.Finish();
 break; }
}
;
if (_isopenslider==anywheresoftware.b4a.keywords.Common.True) { 
_slidemenu_click();};
return "";
}
/**
 * Loads the current row, then places a view by its type. Button, label and image rows become "lbl"
 * labels in the slide panel, in a single web view, or in the scroll panel. A header row becomes a
 * fixed view above the scroll view. The page row applies sound, slide menu and colours. Positions
 * come from text fields parsed as doubles and truncated, so "12.7" becomes 12.
 */
public static String _makeview() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _btn = null;
mostCurrent._dbmanager._get_viewdata(mostCurrent.activityBA,mostCurrent._home._dbpage,mostCurrent._home._dbviewtype,mostCurrent._home._dbviewid);
_btn = new anywheresoftware.b4a.objects.LabelWrapper();
switch (BA.switchObjectToInt(mostCurrent._home._dbviewtype,"button","label","image","header","page")) {
case 0: 
case 1: 
case 2: {
_btn.Initialize(mostCurrent.activityBA,"lbl");
if (mostCurrent._home._dbpage.equals("slidemenu1")) { 
mostCurrent._slidemenupanel.AddView((android.view.View)(_btn.getObject()),(int) (Double.parseDouble(mostCurrent._home._dbleft)),(int) (Double.parseDouble(mostCurrent._home._dbtop)),(int) (Double.parseDouble(mostCurrent._home._dbwidth)),(int) (Double.parseDouble(mostCurrent._home._dbheight)));
mostCurrent._code._setviewproperty(mostCurrent.activityBA,_btn);
 }else if((mostCurrent._home._dbpage).contains("webview") && (mostCurrent._home._dbviewtype).equals("label")) {
if (mostCurrent._webview1.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._webview1.Initialize(mostCurrent.activityBA,"webview1");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._webview1.getObject()),(int) (Double.parseDouble(mostCurrent._home._dbleft)),(mostCurrent._header.getTop()+mostCurrent._header.getHeight()),(int) (Double.parseDouble(mostCurrent._home._dbwidth)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._header.getHeight()));
 };
mostCurrent._webview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Text containing "rss" is passed to the server's rss.php as its url parameter; text that still
// lacks "http" is prefixed with the http scheme.
if (mostCurrent._home._dbtext.contains("rss")) {
mostCurrent._home._dbtext = mostCurrent._code._serverurl+"rss.php?url="+mostCurrent._home._dbtext;};
if (mostCurrent._home._dbtext.contains("http")==anywheresoftware.b4a.keywords.Common.False) {
mostCurrent._home._dbtext = "http://"+mostCurrent._home._dbtext;};
mostCurrent._webview1.LoadUrl(mostCurrent._home._dbtext);
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("در حال بارگزاری..."));
_finalize = (int) (1);
 }else {
mostCurrent._mainscrollview.getPanel().AddView((android.view.View)(_btn.getObject()),(int) (Double.parseDouble(mostCurrent._home._dbleft)),(int) (Double.parseDouble(mostCurrent._home._dbtop)),(int) (Double.parseDouble(mostCurrent._home._dbwidth)),(int) (Double.parseDouble(mostCurrent._home._dbheight)));
mostCurrent._code._setviewproperty(mostCurrent.activityBA,_btn);
 };
// A ZoomAx row stores its action and image in the tag, so _lbl_click later receives "ZoomAx#" plus
// the image name.
if ((mostCurrent._home._dbaction).equals("ZoomAx")) {
_btn.setTag((Object)(mostCurrent._home._dbaction+"#"+mostCurrent._home._dbimg));};
 break; }
case 3: {
// The header goes on the activity itself rather than into the scroll panel, so it stays fixed. The
// scroll view then starts at the header's height, and GetPageViews removes this view on the next
// build.
_hasheader = anywheresoftware.b4a.keywords.Common.True;
_btn.Initialize(mostCurrent.activityBA,"lbl");
if (mostCurrent._home._dbpage.equals("slidemenu1")) { 
mostCurrent._slidemenupanel.AddView((android.view.View)(_btn.getObject()),(int) (Double.parseDouble(mostCurrent._home._dbleft)),(int) (Double.parseDouble(mostCurrent._home._dbtop)),(int) (Double.parseDouble(mostCurrent._home._dbwidth)),(int) (Double.parseDouble(mostCurrent._home._dbheight)));
 }else {
mostCurrent._activity.AddView((android.view.View)(_btn.getObject()),(int) (Double.parseDouble(mostCurrent._home._dbleft)),(int) (Double.parseDouble(mostCurrent._home._dbtop)),(int) (Double.parseDouble(mostCurrent._home._dbwidth)),(int) (Double.parseDouble(mostCurrent._home._dbheight)));
mostCurrent._header = _btn;
 };
mostCurrent._mainscrollview.setTop((int) (Double.parseDouble(mostCurrent._home._dbheight)));
mostCurrent._code._setviewproperty(mostCurrent.activityBA,_btn);
if ((mostCurrent._home._dbaction).equals("ZoomAx")) {
_btn.setTag((Object)(mostCurrent._home._dbaction+"#"+mostCurrent._home._dbimg));};
 break; }
case 4: {
// The page row decides the slide menu flag and the page sound. The "slidemenu1" and "search1" rows
// skip the sound, and "slidemenu1" also skips the flag, so building them does not overwrite the
// values of the page behind them.
mostCurrent._dbmanager._get_page_properties(mostCurrent.activityBA,mostCurrent._home._dbpage);
// the slide menu's own page row keeps the icon of the page it opens on
if ((mostCurrent._home._dbpage).equals("slidemenu1")==false) {
if ((mostCurrent._home._dbvisiblepane).equals(BA.NumberToString(1))) {
_hasslidemenu = (int) (1);}
else {
_hasslidemenu = (int) (0);};
 };
if ((mostCurrent._home._dbpage).equals("slidemenu1")==false && (mostCurrent._home._dbpage).equals("search1")==false) {
// In effect the page sound is the row's value, except that "asli" means the home module's main
// sound; "0" is kept as is and later means no sound.
if ((mostCurrent._home._dbsnd).equals("0")==false) {
if ((mostCurrent._home._dbsnd).equals("asli")) {
mostCurrent._pagesound = mostCurrent._home._mainsound;
 }else {
mostCurrent._pagesound = mostCurrent._home._dbsnd;
 };
 }else {
mostCurrent._pagesound = mostCurrent._home._dbsnd;
 };
 };
anywheresoftware.b4a.keywords.Common.LogImpl("2687033",mostCurrent._home._dbpage+":"+mostCurrent._pagesound,0);
anywheresoftware.b4a.keywords.Common.LogImpl("2687034","HasSlideMenu"+BA.NumberToString(_hasslidemenu),0);
if ((mostCurrent._home._dbpage).equals("slidemenu1")==false) {
// The page colour and, unless the value is "0", the background image go on the activity, or on the
// slide panel when building "slidemenu1".
mostCurrent._activity.setColor(mostCurrent._code._int2rgb(mostCurrent.activityBA,mostCurrent._home._dbpagecolor));
if ((mostCurrent._home._dbbackgroundimg).equals("0")==false) {
mostCurrent._activity.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._code._loadbitmapp(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._home._dbbackgroundimg).getObject()));
 };
 }else {
mostCurrent._slidemenupanel.setColor(mostCurrent._code._int2rgb(mostCurrent.activityBA,mostCurrent._home._dbpagecolor));
if ((mostCurrent._home._dbbackgroundimg).equals("0")==false) {
mostCurrent._slidemenupanel.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._code._loadbitmapp(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._home._dbbackgroundimg).getObject()));};
 };
_finalize = (int) (1);
 break; }
default: {
_finalize = (int) (1);
 break; }
}
;
return "";
}
/**
 * Stops the progress timer. Outside "appsaz" mode, the end of a slide's sound advances the
 * slideshow by running the GoNext action through _actiontag.
 */
public static String _mp_complete() throws Exception{
_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if ((mostCurrent._code._apptype).equals("appsaz") == false) {
mostCurrent._actiontag = "GoNext#0";
_lbl_click();};
return "";
}
public static String _mps_complete() throws Exception{
_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Runs when the stream is ready: it hides the loading dialog, starts playback, stores the duration
 * read by reflection and starts the progress timer.
 */
public static String _mps_streamready() throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_isplaying = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._play.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._pauseimage.getObject()));
_mps.Play();
mostCurrent._duration = BA.ObjectToString(mostCurrent._jo.RunMethod("getDuration",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Pauses or resumes whichever of the two players exists, flips _isplaying and swaps the button
 * image to match.
 */
public static String _play_click() throws Exception{
if (_isplaying==anywheresoftware.b4a.keywords.Common.True) { 
if (_mp.IsInitialized()) { 
_mp.Pause();};
if (_mps.IsInitialized()) { 
_mps.Pause();};
_isplaying = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._play.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._playimage.getObject()));
 }else {
if (_mp.IsInitialized()) { 
_mp.Play();};
if (_mps.IsInitialized()) { 
_mps.Play();};
_isplaying = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._play.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._pauseimage.getObject()));
 };
return "";
}
/**
 * Creates the static players and timers used by every instance; _timer and _toolbartimer are set
 * up later with their intervals and event names.
 */
public static String _process_globals() throws Exception{
_finalize = (int) (0);
_mp = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_mps = new anywheresoftware.b4a.audio.MediaPlayerStreamWrapper();
_timer = new anywheresoftware.b4a.objects.Timer();
_toolbartimer = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Rebuilds the page in place. It hides the toolbar, stops playback, empties the scroll panel,
 * builds again and then refreshes both icons. The icons can use the new _hasslidemenu and
 * _pagesound because the page row is handled in the part of GetPageViews that runs before its
 * Sleep(0).
 */
public static String _restartpage() throws Exception{
_toolbartimer_tick();
_close_click();
mostCurrent._mainscrollview.getPanel().RemoveAllViews();
_getpageviews();
_showslidemenuicon();
_showbacksoundicon();
return "";
}
/**
 * Only changes made by the user seek. The seek bar is a 0–100 percentage, so a value of 25 on a
 * 200000 ms file moves to 50000. The stream uses the stored duration text; 25 of 183000 formats to
 * 45750 with no fraction and no grouping.
 */
public static String _seekbar1_valuechanged(int _value,boolean _userchanged) throws Exception{
if (_userchanged==anywheresoftware.b4a.keywords.Common.True && _mp.IsInitialized()) { 
_mp.setPosition((int) ((mostCurrent._seekbar1.getValue()*_mp.getDuration()/(double)100)));};
if (_userchanged==anywheresoftware.b4a.keywords.Common.True && _mps.IsInitialized() && (mostCurrent._duration).equals("") == false) { 
_mpsposition = (int) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2((mostCurrent._seekbar1.getValue()*Double.parseDouble(mostCurrent._duration)/(double)100),(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)));
mostCurrent._jo.RunMethod("setPosition",new Object[]{(Object)(_mpsposition)});};
return "";
}
/**
 * Sets up the book toolbar from setting0 rows. The two favorite bitmaps are loaded only once,
 * while the font and translate icons are reloaded on every build. Label row 2 supplies a
 * background image unless its value is "", "0" or "null", in which case a rounded ColorDrawable is
 * built from the row's colour, corner radius, border width and border colour.
 */
public static String _setbooktoolbarproperty() throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _drawable = null;
mostCurrent._dbmanager._get_viewdata(mostCurrent.activityBA,"setting0","button","7");
if (mostCurrent._favorite0.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._favorite0 = mostCurrent._code._loadbitmapp(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._home._dbimg);};
mostCurrent._dbmanager._get_viewdata(mostCurrent.activityBA,"setting0","button","11");
if (mostCurrent._favorite1.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._favorite1 = mostCurrent._code._loadbitmapp(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._home._dbimg);};
mostCurrent._dbmanager._get_viewdata(mostCurrent.activityBA,"setting0","button","6");
mostCurrent._fontdown.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._code._loadbitmapp(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._home._dbimg).getObject()));
mostCurrent._dbmanager._get_viewdata(mostCurrent.activityBA,"setting0","button","5");
mostCurrent._fontup.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._code._loadbitmapp(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._home._dbimg).getObject()));
mostCurrent._dbmanager._get_viewdata(mostCurrent.activityBA,"setting0","button","8");
mostCurrent._translate.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._code._loadbitmapp(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._home._dbimg).getObject()));
mostCurrent._dbmanager._get_viewdata(mostCurrent.activityBA,"setting0","label","2");
if ((mostCurrent._home._dbimg).equals("")==false && (mostCurrent._home._dbimg).equals("0")==false && (mostCurrent._home._dbimg).equals("null")==false) {
mostCurrent._booktoolbar.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._code._loadbitmapp(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._home._dbimg).getObject()));
 }else {
_drawable = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_drawable.Initialize2(mostCurrent._code._int2rgb(mostCurrent.activityBA,mostCurrent._home._dbcolor),(int)(Double.parseDouble(mostCurrent._home._dbcornerradius)),(int)(Double.parseDouble(mostCurrent._home._dbborder)),mostCurrent._code._int2rgb(mostCurrent.activityBA,mostCurrent._home._dbbordercolor));
mostCurrent._booktoolbar.setBackground(_drawable.getObject());
 };
// On a page whose name contains "book" and that has text, the toolbar slides up to y = 90%y and
// the 3-second one-shot timer, created on first use, hides it again.
if (mostCurrent._home._dbpage.contains("book") && mostCurrent._home._hasmatn==anywheresoftware.b4a.keywords.Common.True) {
if (_toolbartimer.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_toolbartimer.Initialize(processBA,"ToolbarTimer",(long) (3000));};
_toolbartimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._booktoolbar.SetLayoutAnimated((int) (100),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
 };
if ((mostCurrent._home._dbfavorite).equals(BA.NumberToString(0))) {
mostCurrent._favorite.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._favorite0.getObject()));
 }else {
mostCurrent._favorite.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._favorite1.getObject()));
 };
return "";
}
/**
 * Sets up the player bar from setting0 button rows 3 (play), 4 (pause), 1 (close) and 2 (download)
 * and label row 1 (panel background and colour). The play and pause bitmaps are replaced on every
 * build. The translate button shows only when _hastarjome is true for the current page.
 */
public static String _setplayerproperty() throws Exception{
mostCurrent._dbmanager._get_viewdata(mostCurrent.activityBA,"setting0","button","3");
mostCurrent._playimage = mostCurrent._code._loadbitmapp(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._home._dbimg);
mostCurrent._play.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._playimage.getObject()));
mostCurrent._dbmanager._get_viewdata(mostCurrent.activityBA,"setting0","button","4");
mostCurrent._pauseimage = mostCurrent._code._loadbitmapp(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._home._dbimg);
mostCurrent._dbmanager._get_viewdata(mostCurrent.activityBA,"setting0","button","1");
mostCurrent._close.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._code._loadbitmapp(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._home._dbimg).getObject()));
mostCurrent._dbmanager._get_viewdata(mostCurrent.activityBA,"setting0","button","2");
mostCurrent._download.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._code._loadbitmapp(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._home._dbimg).getObject()));
mostCurrent._dbmanager._get_viewdata(mostCurrent.activityBA,"setting0","label","1");
if ((mostCurrent._home._dbimg).equals("")==false && (mostCurrent._home._dbimg).equals("0")==false) {
mostCurrent._playerpanel.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._code._loadbitmapp(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._home._dbimg).getObject()));
 };
mostCurrent._playerpanel.setColor(mostCurrent._code._int2rgb(mostCurrent.activityBA,mostCurrent._home._dbcolor));
if (mostCurrent._dbmanager._hastarjome(mostCurrent.activityBA,mostCurrent._home._dbpage)) {
mostCurrent._translate.setVisible(anywheresoftware.b4a.keywords.Common.True);}
else {
mostCurrent._translate.setVisible(anywheresoftware.b4a.keywords.Common.False);};
return "";
}
/**
 * Shows or hides the background sound icon for the current page. With no sound, it forgets the
 * previous sound, pauses the home player and hides the icon. Otherwise it brings the icon to the
 * front and, only when the sound differs from the last one loaded, loads it and keeps the home
 * module's play or pause state: a new sound plays if the old one was playing, or is started and
 * paused at once.
 */
public static String _showbacksoundicon() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("4128769","ShowBackSoundIcon:"+mostCurrent._pagesound+"/OldPageSound:"+mostCurrent._home._oldpagesound,0);
if ((mostCurrent._pagesound).equals("0") || (mostCurrent._pagesound).equals("") || (mostCurrent._pagesound).equals("null")) {
mostCurrent._home._oldpagesound = "";
_isplaying = anywheresoftware.b4a.keywords.Common.False;
if (mostCurrent._home._mpb.IsInitialized()) { 
mostCurrent._home._mpb.Pause();
 };
mostCurrent._backsound.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (true) return "";
 };
mostCurrent._backsound.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._backsound.BringToFront();
// the sound is only reloaded when the page sound changed
if ((mostCurrent._pagesound).equals(mostCurrent._home._oldpagesound) == false) {
mostCurrent._home._mpb.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._pagesound);
anywheresoftware.b4a.keywords.Common.LogImpl("4128776","loaded...",0);
mostCurrent._home._oldpagesound = mostCurrent._pagesound;
if (mostCurrent._home._isplayingbacksound==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._home._mpb.Play();
mostCurrent._backsound.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._playbacksound.getObject()));
 }else {
mostCurrent._backsound.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._pausebacksound.getObject()));
mostCurrent._home._mpb.Play();
mostCurrent._home._mpb.Pause();
 };
_isplaying = anywheresoftware.b4a.keywords.Common.True;
 };
return "";
}
/**
 * The icon is brought forward first and the panel after it, so an open slide menu stays above its
 * own icon.
 */
public static String _showslidemenuicon() throws Exception{
if (_hasslidemenu==1) { 
mostCurrent._slidemenu.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._slidemenu.BringToFront();
mostCurrent._slidemenupanel.BringToFront();
 }else {
mostCurrent._slidemenu.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Toggles the slide panel over 300 ms between x = 0 (open) and x = 100%x (closed), keeping the
 * full-screen size.
 */
public static String _slidemenu_click() throws Exception{
if (_isopenslider==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._slidemenupanel.SetLayoutAnimated((int) (300),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_isopenslider = anywheresoftware.b4a.keywords.Common.False;
 }else {
mostCurrent._slidemenupanel.SetLayoutAnimated((int) (300),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_isopenslider = anywheresoftware.b4a.keywords.Common.True;
 };
return "";
}
/**
 * Runs every 1000 ms while enabled and sets the seek bar to position over duration times 100, with
 * no decimals, so 30000 of 120000 gives 25. When both players exist, the stream's value is written
 * last and stays.
 */
public static String _timer_tick() throws Exception{
if (_mp.IsInitialized()) { 
mostCurrent._seekbar1.setValue((int)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat((_mp.getPosition()/(double)_mp.getDuration())*100,(int) (1),(int) (0)))));};
if (_mps.IsInitialized() && (mostCurrent._duration).equals("") == false) { 
mostCurrent._seekbar1.setValue((int)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat((BA.ObjectToNumber(mostCurrent._jo.RunMethod("getPosition",(Object[])(anywheresoftware.b4a.keywords.Common.Null)))/(double)Double.parseDouble(mostCurrent._duration))*100,(int) (1),(int) (0)))));};
return "";
}
/**
 * One-shot: the timer turns itself off and the toolbar slides to y = 100%y, off the bottom;
 * _restartpage calls this directly to hide the toolbar.
 */
public static String _toolbartimer_tick() throws Exception{
_toolbartimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._booktoolbar.SetLayoutAnimated((int) (100),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
return "";
}
/**
 * Closes the loading dialog that _makeview opened when the web view started loading.
 */
public static String _webview1_pagefinished(String _url) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
}
