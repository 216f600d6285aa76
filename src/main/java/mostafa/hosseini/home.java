/*
 * Runs the app's home screen as an Android activity built on the anywheresoftware.b4a runtime.
 * Lifecycle callbacks are forwarded to one process-wide BA object, which raises named events such
 * as activity_create, activity_resume and activity_keypress into the static handler methods
 * further down. Startup waits for the first layout pass, then builds a per-activity BA, resets the
 * per-activity globals and raises activity_create. Screen content comes from data: static db*
 * fields describe the current page and view, dbmanager supplies a page's view list, and
 * GetPageViews with makeview turn each entry into a label, a header or page settings inside the
 * scroll view or the slide menu panel. Label taps are routed by their '#'-separated tag to
 * navigation, playback, messages, links or an image zoom view. Three media players, two timers and
 * shared static flags coordinate playback and the move from the splash page to page1.
 */
package mostafa.hosseini;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * The activity both receives Android callbacks and, through its static members, holds the state
 * that the event handlers share across instances.
 */
public class home extends Activity implements B4AActivity{
	/**
	 * Points at the instance that is in front, or that is being created or resumed. It is set in
	 * onCreate and onResume and cleared in onPause, and the static handlers reach views only
	 * through it.
	 */
	public static home mostCurrent;
	/**
	 * True once WaitForLayout has seen a non-zero layout width for the current creation. It is
	 * reset in every onCreate so that each new instance waits again.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed as FirstTime to activity_create and cleared straight after, so only the first
	 * creation in a process sees true.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA created by the first onCreate and reused by later instances. Every hook and
	 * raised event goes through it.
	 */
	public static BA processBA;
	/**
	 * Per-activity BA bound to the layout. It is null until afterFirstLayout runs, and onResume
	 * tests that null to tell first creation from a later resume.
	 */
	BA activityBA;
	ActivityWrapper _activity;
	/**
	 * Items are queued by addMenuItem and turned into Android menu entries by onCreateOptionsMenu.
	 * It stays null when none were added.
	 */
	java.util.ArrayList<B4AMenuItem> menuItems;
	/**
	 * Both constants are read in onCreate, giving a full-screen window without a title bar.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing. The next onCreate finishes
     * it so that only one home instance remains, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    	/**
    	 * Sets up the window and an empty BALayout, then defers the real creation until the layout
    	 * has a size, because the event code sizes views in percentages of the screen.
    	 */
    	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// Only the first creation in a process builds processBA, loads its hook subs and records
		// the display density; later creations reuse all three.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "mostafa.hosseini", "mostafa.hosseini.home");
			processBA.loadHtSubs(this.getClass());
            // Density from the display metrics, for example 2.0 on a 320 dpi screen, is stored
            // once so that BALayout can scale positions given in dips.
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// Finishes a paused leftover instance of this class other than the one being created,
			// leaving the new instance as the only one.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (home).");
				p.finish();
			}
		}
		// Marked paused until afterFirstLayout raises activity_resume.
		processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
		// Window features have to be requested before setContentView is called further down, or
		// Android throws.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
		if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
                // Drops the previous activity's BA from the shared process BA; afterFirstLayout
                // installs the new one.
                processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so the WaitForLayout created next does not return at once because of a previous
		// instance's flag.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The wait is posted here, 5 ms later, only when StarterHelper.startFromActivity returns
        // true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the current instance's layout has a width. It then pins that size
	 * into the layout params and calls afterFirstLayout exactly once per creation.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
            
			// A width of 0 means Android has not measured the layout yet, so the check is posted
			// again instead of blocking the UI thread.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Freezing the measured height and width keeps percentage-based positions stable if
			// the window size changes later.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Finishes creation: it builds activityBA, resets view ids, globals and shared state, raises
	 * activity_create and then the first activity_resume.
	 */
	private void afterFirstLayout() {
        // An instance that was replaced while waiting for layout does nothing.
        if (this != mostCurrent)
			return;
		// The per-activity BA is built here rather than in onCreate because it needs the laid-out
		// BALayout.
		activityBA = new BA(this, layout, processBA, "mostafa.hosseini", "mostafa.hosseini.home");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart at 0 for each newly created activity.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the SHELL and CREATE events are raised, the SHELL event only on the first
        // creation in the process.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "mostafa.hosseini.home", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals from the main module come before this activity's globals, and both are
        // set before activity_create, so its handler finds _double_exit, _timer and the players
        // already created.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (home) Create, isFirst = " + isFirst + " **");
        // activity_create receives isFirst; isFirst is cleared afterwards, so a second creation in
        // the same process gets false.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may start another activity or finish this one, which can clear
		// mostCurrent; in that case the first resume is skipped.
		if (this != mostCurrent)
			return;
        // The first resume is raised directly here, which is why onResume skips its own resume
        // message while activityBA is still null.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (home) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection, so the menu is rebuilt on API 11 and
        // above after menu items were added during create.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
	        try {
	        	Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
	        } catch (Exception e) {
	        	e.printStackTrace();
	        }
        }
    }
	/**
	 * Collects a menu item to be shown the next time the options menu is built.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Builds the options menu from menuItems unless a hook consumes the call. It returns false,
	 * meaning no menu, when nothing was queued.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists; onOptionsItemSelected then routes android.R.id.home to that handler.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		} 
		// A hook that returns true owns the menu, and the queued items are not added.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        if (menuItems == null)
			return false;
		// Each queued item becomes one menu entry in queue order, with an optional icon and its
		// own click listener.
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so addToBar items appear
				        // in the action bar when it has room.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lower-cased with BA.cul, the same form used for the other raised
			// event names such as activity_resume.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 /**
  * Only the home button is turned into an event; every other item goes to the default handling.
  */
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
/**
 * Gives hooks a chance to adjust the menu and returns true so it is always shown.
 */
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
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
  * activity_windowfocuschanged is raised only when a handler for it exists.
  */
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	/**
	 * Bound to one menu item's event name; a click raises eventName_click with the item title as
	 * sender and reports the click as handled.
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
    /**
     * Other code passes the returned class to StartActivity to open this screen, as this file does
     * with page.getObject() and player.getObject().
     */
    public static Class<?> getObject() {
		return home.class;
	}
	/**
	 * Lazily cached results of subExists. Null means not yet checked, so the lookup runs at most
	 * once per instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	/**
	 * Hooks come first, then activity_keypress when a handler for it exists; otherwise the key
	 * goes to the default Android handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above the back key is handled in a later message and reported as
			// consumed at once, so Android does not close the activity while the handler decides.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				// Other keys are handled synchronously, and a false result falls through to
				// super.onKeyDown.
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Carries a key code so activity_keypress can be raised either from the handler queue (run) or
	 * inline (runDirectly).
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * Returns true when the key was consumed. A handler result of null or true consumes it;
		 * false on the back key finishes the activity; false on any other key returns false.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// Null is treated like true, so a handler that returns nothing still consumes the key.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
	/**
	 * Mirrors onKeyDown for key-up events without the back-key deferral: a null or true result
	 * from activity_keyup consumes the event.
	 */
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
	/**
	 * setIntent makes getIntent return the newest intent rather than the one that created the
	 * activity.
	 */
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Raises activity_pause with the UserClosed flag, marks the process paused and clears
     * mostCurrent, remembering this instance for onCreate when it is not finishing.
     */
    @Override 
	public void onPause() {
		super.onPause();
        // A pause before afterFirstLayout has run, with no _activity yet, or by an instance that
        // is no longer current, raises nothing.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // UserClosed is the activity's isFinishing(): true when finish() or the back key closes
        // it, false when it is only covered or sent to the background.
        BA.LogInfo("** Activity (home) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes pending ResumeMessage and WaitForLayout runs return early
        // until onResume sets it again.
        mostCurrent = null;
        // An instance that is not finishing may be restored by Android while a new one is created,
        // so it is stored for the next onCreate to finish.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	/**
	 * The leftover reference is cleared whenever any instance is destroyed.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Makes this instance current again. activity_resume is raised later through the handler
     * queue, not inside the callback.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume message captures the current instance; if another instance becomes
        	// current before it runs, it raises nothing.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     /**
      * The result goes to the process BA first, then a hook receives the request code and result
      * code; the intent data is not passed to the hook.
      */
     @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	 }
	 /**
	  * Deferred resume. It marks the process as not paused and raises activity_resume, but only if
	  * the activity it was made for is still mostCurrent.
	  */
	 private static class ResumeMessage implements Runnable {
		 private final WeakReference<Activity> activity;
		 public ResumeMessage(Activity activity) {
			 this.activity = new WeakReference<Activity>(activity);
		 }
		 public void run() {
			 // Both a null mostCurrent (paused again) and a different current instance cancel the
			 // resume.
			 if (mostCurrent == null || mostCurrent != activity.get())
				 return;
			 processBA.setActivityPaused(false);
        	BA.LogInfo("** Activity (home) Resume **");
            if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		 }
	 }
	/**
	 * Raises the globals event, which resets this activity's view and state fields through
	 * _globals.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	 /**
	  * Raises activity_permissionresult once for each permission, with the permission name and
	  * whether it was granted.
	  */
	 @Override
	public void onRequestPermissionsResult(int requestCode,
		String permissions[], int[] grantResults) {
		for (int i = 0;i < permissions.length;i++) {
			// A grant result of 0 is PackageManager.PERMISSION_GRANTED, so a result of -1, which
			// is denied, gives false.
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
			
	}
	/**
	 * Finds the main module class as the package name plus ".main" and calls its static
	 * initializeProcessGlobals by reflection; any failure is rethrown unchecked.
	 */
	public static void initializeProcessGlobals() {
		try {
			// process globals are set up through the main module
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

/**
 * Holder for the runtime's Common keywords, left null in this file.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Current page name. GetPageViews and makeview read it to pick which page to build and where its
 * views go, and navigation rewrites it before starting other activities.
 */
public static String _dbpage = "";
public static String _dbviewtype = "";
public static String _dbviewid = "";
public static String _dbleft = "";
public static String _dbtop = "";
public static String _dbwidth = "";
public static String _dbheight = "";
public static String _dbfont = "";
public static String _dbborder = "";
public static String _dbcornerradius = "";
public static String _dbsnd = "";
public static String _dbimg = "";
public static String _dbtext = "";
public static String _dbaligment = "";
public static String _dbaction = "";
public static String _dbactionto = "";
public static String _dbfontsize = "";
public static String _dbcolor = "";
public static String _dbtextcolor = "";
public static String _dbbordercolor = "";
public static String _dbbackgroundimg = "";
public static String _dbfavorite = "";
public static String _dbpagecolor = "";
public static String _dbtarjome = "";
public static String _dbvisiblepane = "";
/**
 * Set to 0 before each makeview call. GetPageViews moves to the next view only once it is no
 * longer 0; makeview sets it to 1 in the page and default branches.
 */
public static int _finalize = 0;
public static int _fontsizechange = 0;
/**
 * mp plays asset files, mps plays http streams, and timer drives the seek bar while either one
 * plays.
 */
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _mp = null;
public static anywheresoftware.b4a.audio.MediaPlayerStreamWrapper _mps = null;
/**
 * SplashTimer controls how long the splash page stays; its interval comes from dbfavorite in
 * seconds.
 */
public static anywheresoftware.b4a.objects.Timer _timer = null;
public static anywheresoftware.b4a.objects.Timer _splashtimer = null;
/**
 * Largest top plus height of the views added to the scroll panel, used as the panel height so
 * every view can be scrolled into view.
 */
public static float _maxbottom = 0f;
/**
 * Background track read from the mainsound setting; pages whose sound is "asli" use it.
 */
public static String _mainsound = "";
/**
 * mpb plays the background sound and loops it by playing again on completion. IsPlayingBackSound
 * is the user's on/off choice and starts as true.
 */
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _mpb = null;
public static boolean _isplayingbacksound = false;
/**
 * Last track loaded into mpb, so ShowBackSoundIcon reloads only when the page sound changes.
 */
public static String _oldpagesound = "";
/**
 * Set to false for each page build. When true, GetPageViews adds 10% of the screen height to the
 * scroll panel.
 */
public static boolean _hasmatn = false;
/**
 * When set, the next activity_resume finishes this activity and clears the flag.
 */
public static boolean _shouldiclose = false;
public static boolean _isplaying = false;
public static String _duration = "";
/**
 * 1 when the current page's dbvisiblepane is "1"; ShowSlideMenuIcon shows the menu button only
 * then.
 */
public static int _hasslidemenu = 0;
public static String _originalpage = "";
/**
 * Slide menu state: the panel sits at x = 0 when open and at x = 100%x, off the right edge, when
 * closed.
 */
public static boolean _isopenslider = false;
/**
 * Stream position in milliseconds set from the seek bar and passed to the stream player's
 * setPosition.
 */
public static int _mpsposition = 0;
/**
 * Sound for the current page as resolved by makeview; "0", "" and "null" all mean no background
 * sound.
 */
public static String _pagesound = "";
/**
 * True once a header view was made for the page; the scroll panel then grows by the header height.
 */
public static boolean _hasheader = false;
/**
 * Per-activity views and helpers, created fresh by _globals on each activity creation and used
 * through mostCurrent.
 */
public mostafa.hosseini.doubletaptoclose _double_exit = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _mainscrollview = null;
public anywheresoftware.b4a.objects.PanelWrapper _playerpanel = null;
public anywheresoftware.b4a.objects.LabelWrapper _play = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _seekbar1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _download = null;
public anywheresoftware.b4a.objects.LabelWrapper _close = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _playimage = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _pauseimage = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _playbacksound = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _pausebacksound = null;
public anywheresoftware.b4j.object.JavaObject _jo = null;
public anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager _pr = null;
public anywheresoftware.b4a.objects.PanelWrapper _slidemenupanel = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _slidemenu = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _backsound = null;
public anywheresoftware.b4a.objects.LabelWrapper _header = null;
public com.salvadorjhai.widgets.TouchImageViewWrapper _js = null;
/**
 * References to the app's other modules, reached through mostCurrent for their public fields and
 * subs.
 */
public mostafa.hosseini.main _main = null;
public mostafa.hosseini.starter _starter = null;
public mostafa.hosseini.page _page = null;
public mostafa.hosseini.dbmanager _dbmanager = null;
public mostafa.hosseini.code _code = null;
public mostafa.hosseini.fehrest _fehrest = null;
public mostafa.hosseini.player _player = null;
public mostafa.hosseini.search _search = null;
public mostafa.hosseini.catalog _catalog = null;
/**
 * Loads the dhome layout, builds the splash page views, prepares the playback timer at 1000 ms
 * and, for the appsaz app type, the background sound and the slide menu. The last check shows a
 * toast when main's market field equals a fixed text.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
 //BA.debugLine="Sub Activity_Create(FirstTime As Boolean)";
 //BA.debugLine="Activity.LoadLayout(\"dhome\")";
mostCurrent._activity.LoadLayout("dhome",mostCurrent.activityBA);
 //BA.debugLine="dbpage =\"splash\"";
_dbpage = "splash";
 //BA.debugLine="double_exit.Initialize(\"لطفا کلید بازگشت را مجددا";
mostCurrent._double_exit._initialize(processBA,"لطفا کلید بازگشت را مجددا فشار دهید.");
 //BA.debugLine="GetPageViews";
_getpageviews();
 //BA.debugLine="Timer.Initialize(\"Timer\",1000)";
_timer.Initialize(processBA,"timer",(long) (1000));
 //BA.debugLine="If code.apptype =\"appsaz\" Then";
if ((mostCurrent._code._apptype).equals("appsaz")) { 
 //BA.debugLine="mpb.Initialize2(\"mpb\")";
_mpb.Initialize2(processBA,"mpb");
 //BA.debugLine="MainSound=dbmanager.ReadSetting(\"mainsound\")";
_mainsound = mostCurrent._dbmanager._readsetting(mostCurrent.activityBA,"mainsound");
 //BA.debugLine="CreateBackSoundButton";
_createbacksoundbutton();
 //BA.debugLine="IsPlayingBackSound=True";
_isplayingbacksound = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLine="ShowBackSoundIcon";
_showbacksoundicon();
 //BA.debugLine="CreateSlideMenu";
_createslidemenu();
 //BA.debugLine="ShowSlideMenuIcon";
_showslidemenuicon();
 };
 //BA.debugLine="If main.market = \"آزمایشی\" Then";
if ((mostCurrent._main._market).equals("آزمایشی")) { 
 //BA.debugLine="ToastMessageShow(\"این یک نسخه آزمایشی است\",True)";
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("این یک نسخه آزمایشی است"),anywheresoftware.b4a.keywords.Common.True);
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Back key priority: first hide the zoomed image, then close an open slide menu, then use
 * double_exit's double-tap test, exiting the app once its i field exceeds 1.3 and otherwise
 * showing a toast. Any other key returns false, and HandleKeyDelayed.runDirectly then passes it on
 * to the default Android handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
boolean _result = false;
 //BA.debugLine="Sub Activity_KeyPress (KeyCode As Int) As Boolean";
 //BA.debugLine="If KeyCode=KeyCodes.KEYCODE_BACK Then";
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
 //BA.debugLine="If js.IsInitialized And js.Visible Then";
if (mostCurrent._js.IsInitialized() && mostCurrent._js.getVisible()) { 
 //BA.debugLine="js.SetImageBitmap(Null)";
mostCurrent._js.setImageBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
 //BA.debugLine="js.Visible=False";
mostCurrent._js.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="Result=True";
_result = anywheresoftware.b4a.keywords.Common.True;
 }else {
 //BA.debugLine="If IsOpenSlider Then";
if (_isopenslider) { 
 //BA.debugLine="slidemenupanel.SetLayoutAnimated(300,PerXToCurre";
mostCurrent._slidemenupanel.SetLayoutAnimated((int) (300),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
 //BA.debugLine="IsOpenSlider=False";
_isopenslider = anywheresoftware.b4a.keywords.Common.False;
 }else {
 //BA.debugLine="double_exit.TapToClose";
mostCurrent._double_exit._taptoclose();
 //BA.debugLine="If double_exit.i>1.3 Then";
if (mostCurrent._double_exit._i>1.3) { 
 //BA.debugLine="Activity.Finish";
mostCurrent._activity.Finish();
 //BA.debugLine="ExitApplication";
anywheresoftware.b4a.keywords.Common.ExitApplication();
 }else {
 //BA.debugLine="ToastMessageShow(\"کلید بازگشت را مجددا فشار ده";
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("کلید بازگشت را مجددا فشار دهید"),anywheresoftware.b4a.keywords.Common.False);
 };
 };
 //BA.debugLine="Result=True";
_result = anywheresoftware.b4a.keywords.Common.True;
 };
 };
 //BA.debugLine="Return Result";
return _result;
}
/**
 * Left empty: pausing needs no cleanup here, and the players keep running.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
 //BA.debugLine="Sub Activity_Pause (UserClosed As Boolean)";
 //BA.debugLine="End Sub";
return "";
}
/**
 * Refreshes the background sound button. For app types other than appsaz it re-enables
 * SplashTimer, so the next tick continues the splash-to-page flow, and it finishes the activity
 * when ShouldIClose was set.
 */
public static String  _activity_resume() throws Exception{
 //BA.debugLine="Sub Activity_Resume";
 //BA.debugLine="ShowBackSoundIcon";
_showbacksoundicon();
 //BA.debugLine="If code.apptype  <> \"appsaz\" Then";
if ((mostCurrent._code._apptype).equals("appsaz") == false) { 
 //BA.debugLine="SplashTimer.Enabled =True";
_splashtimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 //BA.debugLine="If ShouldIClose Then";
if (_shouldiclose) { 
 //BA.debugLine="Activity.Finish";
mostCurrent._activity.Finish();
 //BA.debugLine="ShouldIClose=False";
_shouldiclose = anywheresoftware.b4a.keywords.Common.False;
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Toggles the background sound. Pausing keeps mpb's position; resuming reloads PageSound from the
 * assets if mpb was never initialized, then plays and shows the matching icon.
 */
public static String  _backsound_click() throws Exception{
 //BA.debugLine="Sub BackSound_Click";
 //BA.debugLine="If IsPlayingBackSound Then";
if (_isplayingbacksound) { 
 //BA.debugLine="LogImpl(\"2162690\", \"paused...\", 0)";
anywheresoftware.b4a.keywords.Common.LogImpl("2162690","paused...",(int) (0));
 //BA.debugLine="mpb.Pause";
_mpb.Pause();
 //BA.debugLine="backsound.SetBackgroundImageNew(pausebacksound.O";
mostCurrent._backsound.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._pausebacksound.getObject()));
 //BA.debugLine="IsPlayingBackSound=False";
_isplayingbacksound = anywheresoftware.b4a.keywords.Common.False;
 }else {
 //BA.debugLine="If mpb.IsInitialized=False Then";
if (_mpb.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="mpb.Load(File.DirAssets,PageSound)";
_mpb.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_pagesound);
 //BA.debugLine="LogImpl(\"2162697\", \"loaded again...\", 0)";
anywheresoftware.b4a.keywords.Common.LogImpl("2162697","loaded again...",(int) (0));
 };
 //BA.debugLine="LogImpl(\"2162700\", \"played...\", 0)";
anywheresoftware.b4a.keywords.Common.LogImpl("2162700","played...",(int) (0));
 //BA.debugLine="mpb.Play";
_mpb.Play();
 //BA.debugLine="backsound.SetBackgroundImageNew(playbacksound.Ge";
mostCurrent._backsound.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._playbacksound.getObject()));
 //BA.debugLine="IsPlayingBackSound=True";
_isplayingbacksound = anywheresoftware.b4a.keywords.Common.True;
 };
 //BA.debugLine="LogImpl(\"2162705\", \"IsPlayingBackSound:\"&IsPlaying";
anywheresoftware.b4a.keywords.Common.LogImpl("2162705","IsPlayingBackSound:"+BA.ObjectToString(_isplayingbacksound),(int) (0));
 //BA.debugLine="LogImpl(\"2162706\", \"mp is playing:\"&mpb.IsPlaying";
anywheresoftware.b4a.keywords.Common.LogImpl("2162706","mp is playing:"+BA.ObjectToString(_mpb.IsPlaying()),(int) (0));
 //BA.debugLine="End Sub";
return "";
}
/**
 * Slides the player panel to y = 100%y, just below the screen, over 100 ms, stops whichever of mp
 * and mps was initialized and shows the play icon again.
 */
public static String  _close_click() throws Exception{
 //BA.debugLine="Sub close_Click";
 //BA.debugLine="playerpanel.SetLayoutAnimated(100,0,PerYToCurrent";
mostCurrent._playerpanel.SetLayoutAnimated((int) (100),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
 //BA.debugLine="If mp.IsInitialized Then";
if (_mp.IsInitialized()) { 
 //BA.debugLine="mp.Stop";
_mp.Stop();
 };
 //BA.debugLine="If mps.IsInitialized Then";
if (_mps.IsInitialized()) { 
 //BA.debugLine="mps.Stop";
_mps.Stop();
 };
 //BA.debugLine="IsPlaying=False";
_isplaying = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLine="play.SetBackgroundImageNew(playimage.Object)";
mostCurrent._play.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._playimage.getObject()));
 //BA.debugLine="End Sub";
return "";
}
/**
 * Sets the background sound button's bitmaps from two settings entries. Each bitmap is loaded only
 * the first time, so calls after a page change reuse the existing bitmaps.
 */
public static String  _createbacksoundbutton() throws Exception{
 //BA.debugLine="Sub CreateBackSoundButton";
 //BA.debugLine="Try";
try { //BA.debugLine="dbmanager.Get_viewdata(\"setting0\",\"button\",\"12\")";
// The dbimg field read on the next lines is expected to hold this settings button's image name
// after this lookup, so each lookup must come directly before its Initialize.
mostCurrent._dbmanager._get_viewdata(mostCurrent.activityBA,"setting0","button","12");
 //BA.debugLine="If playbacksound.IsInitialized=False Then";
if (mostCurrent._playbacksound.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="playbacksound.Initialize(File.DirAssets,DBImg)";
mostCurrent._playbacksound.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_dbimg);
 };
 //BA.debugLine="dbmanager.Get_viewdata(\"setting0\",\"button\",\"13\")";
mostCurrent._dbmanager._get_viewdata(mostCurrent.activityBA,"setting0","button","13");
 //BA.debugLine="If pausebacksound.IsInitialized=False Then";
if (mostCurrent._pausebacksound.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="pausebacksound.Initialize(File.DirAssets,DBImg)";
mostCurrent._pausebacksound.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_dbimg);
 };
 //BA.debugLine="backsound.SetBackgroundImageNew(playbacksound.Get";
mostCurrent._backsound.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._playbacksound.getObject()));
 } 
       catch (Exception e11) {
			// A failure, such as a missing asset, is stored as the last exception and otherwise
			// ignored, leaving the button without an image.
			processBA.setLastException(e11); //BA.debugLine="End Try";
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Builds the slide menu's views by running GetPageViews with dbpage temporarily set to slidemenu1,
 * then restores the page name. Everything before GetPageViews' final Sleep(0) runs before it
 * returns, so the views are made while dbpage is still slidemenu1.
 */
public static String  _createslidemenu() throws Exception{
 //BA.debugLine="Sub CreateSlideMenu";
 //BA.debugLine="originalpage=dbpage";
mostCurrent._originalpage = _dbpage;
 //BA.debugLine="dbpage=\"slidemenu1\"";
_dbpage = "slidemenu1";
 //BA.debugLine="GetPageViews";
_getpageviews();
 //BA.debugLine="dbpage=originalpage";
mostCurrent._dbpage = mostCurrent._originalpage;
 //BA.debugLine="dbmanager.Get_viewdata(\"setting0\",\"button\",\"10\")";
mostCurrent._dbmanager._get_viewdata(mostCurrent.activityBA,"setting0","button","10");
 //BA.debugLine="slidemenu.SetBackgroundImageNew(code.LoadBitmapp(";
mostCurrent._slidemenu.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._code._loadbitmapp(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_dbimg).getObject()));
 //BA.debugLine="End Sub";
return "";
}
public static String  _download_click() throws Exception{
 //BA.debugLine="Sub download_Click";
 //BA.debugLine="End Sub";
return "";
}
/**
 * Starts a resumable page build. It runs synchronously until its closing Sleep(0), then finishes
 * later from the message queue.
 */
public static void  _getpageviews() throws Exception{
ResumableSub_GetPageViews rsub = new ResumableSub_GetPageViews(null);
rsub.resume(processBA, null);
}
/**
 * State machine for the page build. Each case is one step, and setting state and breaking out of
 * the switch moves to the next step inside the while loop.
 */
public static class ResumableSub_GetPageViews extends BA.ResumableSub {
public ResumableSub_GetPageViews(mostafa.hosseini.home parent) {
this.parent = parent;
}
/**
 * The parent is passed as null; every access through it is to a static member, which Java resolves
 * by type, so the reference is never dereferenced.
 */
mostafa.hosseini.home parent;
anywheresoftware.b4a.objects.collections.List _listviews = null;
String[] _tmparray = null;
int _x = 0;
/**
 * Loop step and last index for the view list, fixed when the loop starts.
 */
int step12;
int limit12;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Steps repeat until a case returns: state -1 ends the build, and the Sleep step returns to
    // wait for the message queue.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
;
 //BA.debugLine="If dbpage <> \"slidemenu1\" Then";
if (true) break;

// The slide menu build skips the header removal and flag resets, so building the menu leaves the
// page's header and heights untouched.
case 1:
//if
this.state = 10;
if ((parent._dbpage).equals("slidemenu1") == false) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
 //BA.debugLine="If header.IsInitialized Then header.RemoveView";
if (true) break;

// A header left over from the previous page is removed before the new page's views are added.
case 4:
//if
this.state = 9;
if (parent.mostCurrent._header.IsInitialized()) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 9;
parent.mostCurrent._header.RemoveView();
 if (true) break;

// Per-page values are cleared so the makeview calls for the new page can set them again, and the
// scroll view moves back to the top edge until a header pushes it down.
case 9:
//C
this.state = 10;
;
 //BA.debugLine="hasmatn=False";
parent._hasmatn = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLine="hasheader=False";
parent._hasheader = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLine="maxbottom=0";
parent._maxbottom = (float) (0);
 //BA.debugLine="mainscrollview.Top=0";
parent.mostCurrent._mainscrollview.setTop((int) (0));
 if (true) break;

// Fetches the page's view list from dbmanager. Each entry is a "type#id" string such as
// "button#5".
case 10:
//C
this.state = 11;
;
 //BA.debugLine="Dim listviews As List";
_listviews = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLine="Dim tmparray(0) As String";
_tmparray = new String[(int) (0)];
// The empty array is only a placeholder; it is replaced by the split result in the loop.
java.util.Arrays.fill(_tmparray,"");
 //BA.debugLine="listviews.Initialize";
_listviews.Initialize();
 //BA.debugLine="listviews = dbmanager.Get_page_views(dbpage)";
_listviews = parent.mostCurrent._dbmanager._get_page_views(parent.mostCurrent.activityBA,parent._dbpage);
 //BA.debugLine="For x = 0 To listviews.Size-1";
if (true) break;

// Sets up a loop over indexes 0 to size - 1. With 3 entries limit12 is 2 and x takes the values 0,
// 1 and 2; with no entries limit12 is -1 and the loop body never runs.
case 11:
//for
this.state = 22;
step12 = 1;
limit12 = (int) (_listviews.getSize()-1);
_x = (int) (0) ;
this.state = 44;
if (true) break;

case 13:
//C
this.state = 14;
 //BA.debugLine="tmparray=Regex.Split(\"#\",listviews.Get(x))";
_tmparray = anywheresoftware.b4a.keywords.Common.Regex.Split("#",BA.ObjectToString(_listviews.Get(_x)));
 //BA.debugLine="dbviewtype= tmparray(0)  :dbviewid = tmparray(1)";
parent._dbviewtype = _tmparray[(int) (0)];
parent._dbviewid = _tmparray[(int) (1)];
 //BA.debugLine="LogImpl(\"917523\", \"GetPageViews\" & dbpage & \"/\" &";
anywheresoftware.b4a.keywords.Common.LogImpl("917523","GetPageViews"+parent._dbpage+"/"+parent._dbviewtype+parent._dbviewid,(int) (0));
 //BA.debugLine="If dbviewid>0 Or dbviewid=0 And dbviewtype=\"pag";
if (true) break;

case 14:
//if
this.state = 21;
// && binds tighter than ||, so an entry is built when its id is above 0, or when the id is exactly
// "0" and the type is "page". For example "button#5" and "page#0" are built, while "button#0" is
// skipped; a non-numeric id throws from parseDouble.
if (Double.parseDouble(parent._dbviewid)>0 || parent._dbviewid.equals(BA.NumberToString(0)) && parent._dbviewtype.equals("page")) { 
this.state = 16;
}if (true) break;

// finalize is set to 0 so that the wait step below ends only after makeview has set it.
case 16:
//C
this.state = 17;
 //BA.debugLine="finalize=0";
parent._finalize = (int) (0);
 //BA.debugLine="makeview";
_makeview();
 //BA.debugLine="Do While finalize=0";
if (true) break;

case 17:
//do while
this.state = 20;
// The machine alternates between steps 17 and 19 while finalize is 0 and moves on to step 20 once
// it is not.
while (parent._finalize==0) {
this.state = 19;
if (true) break;
}
if (true) break;

case 19:
//C
this.state = 17;
 if (true) break;

case 20:
//C
this.state = 21;
;
 if (true) break;

// Goes on to the increment step after the entry is built or skipped.
case 21:
//C
this.state = 45;
;
 //BA.debugLine="Next";
if (true) break;

// After the loop, a page other than the slide menu gets its scroll height fixed and, for appsaz,
// its player set up.
case 22:
//if
this.state = 43;
;
 //BA.debugLine="If dbpage <> \"slidemenu1\" Then";
if ((parent._dbpage).equals("slidemenu1") == false) { 
this.state = 24;
}if (true) break;

case 24:
//C
this.state = 25;
 //BA.debugLine="If code.apptype = \"appsaz\" Then";
if (true) break;

case 25:
//if
this.state = 30;
if ((parent.mostCurrent._code._apptype).equals("appsaz")) { 
this.state = 27;
}if (true) break;

// Player icons and colors are applied once per page build, after the page views exist.
case 27:
//C
this.state = 30;
_setplayerproperty();
 if (true) break;

case 30:
//C
this.state = 31;
;
 //BA.debugLine="mainscrollview.Panel.Height=maxbottom";
parent.mostCurrent._mainscrollview.getPanel().setHeight((int) (parent._maxbottom));
 //BA.debugLine="If hasheader Then";
if (true) break;

case 31:
//if
this.state = 36;
// With a header, the header height is added to the scroll panel height so the last view is not
// hidden behind the header.
if (parent._hasheader) { 
this.state = 33;
}if (true) break;

case 33:
//C
this.state = 36;
 //BA.debugLine="mainscrollview.Panel.Height=mainscrollview.Panel";
parent.mostCurrent._mainscrollview.getPanel().setHeight(parent.mostCurrent._mainscrollview.getPanel().getHeight()+parent.mostCurrent._header.getHeight());
 if (true) break;

case 36:
//C
this.state = 37;
;
 //BA.debugLine="If hasmatn Then";
if (true) break;

case 37:
//if
this.state = 42;
// Text pages get an extra 10% of the screen height of scroll room; on an 800 px tall screen that
// is 80 px.
if (parent._hasmatn) { 
this.state = 39;
}if (true) break;

case 39:
//C
this.state = 42;
 //BA.debugLine="mainscrollview.Panel.Height=mainscrollview.Panel";
parent.mostCurrent._mainscrollview.getPanel().setHeight((int) (parent.mostCurrent._mainscrollview.getPanel().getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),parent.mostCurrent.activityBA)));
 if (true) break;

case 42:
//C
this.state = 43;
;
 if (true) break;

// Sleep(0) lets the message queue run once; the build then resumes at step 46, which ends it.
case 43:
//C
this.state = -1;
;
 //BA.debugLine="Sleep(0)";
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (0));
this.state = 46;
return;
case 46:
//C
this.state = -1;
;
 if (true) break;

// Loop test: with step12 = 1 it keeps going while x <= limit12; the branch for a negative step is
// not used here.
case 44:
//for
this.state = 22;
if (step12 > 0 && _x <= limit12 || step12 < 0 && _x >= limit12) this.state = 13;
if (true) break;
// Increment step: x rises by step12, and control returns to the test.
case 45:
//C
this.state = 44;
_x = ((int)(0 + _x + step12)) ;
if (true) break;
}
}
}
}
/**
 * Runs on every activity creation through the globals event, replacing this activity's view
 * wrappers and bitmaps with new uninitialized ones and resetting the slide menu, header and player
 * state.
 */
public static String  _globals() throws Exception{
 //BA.debugLine="Dim double_exit As doubletaptoclose";
mostCurrent._double_exit = new mostafa.hosseini.doubletaptoclose();
 //BA.debugLine="Dim mainscrollview As ScrollView";
mostCurrent._mainscrollview = new anywheresoftware.b4a.objects.ScrollViewWrapper();
 //BA.debugLine="Dim playerpanel As Panel";
mostCurrent._playerpanel = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLine="Dim play As Label";
mostCurrent._play = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="Dim seekbar1 As SeekBar";
mostCurrent._seekbar1 = new anywheresoftware.b4a.objects.SeekBarWrapper();
 //BA.debugLine="Dim download As Label";
mostCurrent._download = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="Dim close As Label";
mostCurrent._close = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="Dim playimage As Bitmap";
mostCurrent._playimage = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
 //BA.debugLine="Dim pauseimage As Bitmap";
mostCurrent._pauseimage = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
 //BA.debugLine="Dim playbacksound As Bitmap";
mostCurrent._playbacksound = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
 //BA.debugLine="Dim pausebacksound As Bitmap";
mostCurrent._pausebacksound = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
 //BA.debugLine="Dim IsPlaying As Boolean : IsPlaying = False";
_isplaying = false;
 //BA.debugLine="Dim jo As JavaObject";
mostCurrent._jo = new anywheresoftware.b4j.object.JavaObject();
 //BA.debugLine="Dim duration As String: duration=\"\"";
mostCurrent._duration = "";
 //BA.debugLine="Dim pr As PreferenceManager";
mostCurrent._pr = new anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager();
// The slide menu flag, open state and page sound go back to their defaults, so a recreated
// activity starts with the menu closed and no sound chosen.
_hasslidemenu = 0;
_originalpage = "";
mostCurrent._slidemenupanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._slidemenu = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._backsound = new anywheresoftware.b4a.objects.ImageViewWrapper();
_isopenslider = false;
_mpsposition = 0;
_pagesound = "";
mostCurrent._header = new anywheresoftware.b4a.objects.LabelWrapper();
_hasheader = false;
mostCurrent._js = new com.salvadorjhai.widgets.TouchImageViewWrapper();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Handles taps on every label that makeview created. The tag is split on '#' into an action and an
 * argument, and the action picks what happens; an open slide menu is then closed.
 */
public static String  _lbl_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
String[] _btntag = null;
anywheresoftware.b4a.phone.Phone.PhoneIntents _i = null;
 //BA.debugLine="Sub lbl_Click";
 //BA.debugLine="Dim lbl As Label : lbl = Sender";
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
// Sender is the label that raised the event; it is wrapped to read its tag.
_lbl.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
 //BA.debugLine="LogImpl(\"1179652\",lbl.Tag,0)";
anywheresoftware.b4a.keywords.Common.LogImpl("1179652",BA.ObjectToString(_lbl.getTag()),(int) (0));
 //BA.debugLine="Dim btntag() As String: btntag = Regex.Split(\"#\",l";
_btntag = anywheresoftware.b4a.keywords.Common.Regex.Split("#",BA.ObjectToString(_lbl.getTag()));
 //BA.debugLine="Select btntag(0)";
switch (BA.switchObjectToInt(_btntag[(int) (0)],"gotopage","GotoLastPageVisited","ShowSearchPage","ShowFavoritePage","playsound","openlink","showmsg","showtoast","slidemenu","ZoomAx")) {
// Case numbers follow the order of the names listed in the switch call: 0 is gotopage, through 9
// for ZoomAx. For example the tag "gotopage#page3" selects case 0 with btntag(1) equal to page3.
case 0: {
 //BA.debugLine="dbmanager.Update_view(\"action='BackPage' , action";
mostCurrent._dbmanager._update_view(mostCurrent.activityBA,"action='BackPage' , actionto='"+_dbpage+"'",_btntag[(int) (1)],"page","0");
 //BA.debugLine="dbpage=btntag(1)";
_dbpage = _btntag[(int) (1)];
 //BA.debugLine="If dbpage=\"search1\" Then";
if ((_dbpage).equals("search1")) { 
 //BA.debugLine="StartActivity(\"search\")";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("search"));
 }else {
 //BA.debugLine="StartActivity(\"page\")";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("page"));
 };
 break; }
// Reopens the page stored under LastPageVisited in the preferences; any failure is stored and
// written to the log instead of stopping the handler.
case 1: {
 //BA.debugLine="Try";
try { //BA.debugLine="LogImpl(\"1179665\",\"last:\"&pr.GetString(\"LastPage";
anywheresoftware.b4a.keywords.Common.LogImpl("1179665","last:"+mostCurrent._pr.GetString("LastPageVisited"),(int) (0));
 //BA.debugLine="dbpage=pr.GetString(\"LastPageVisited\")";
_dbpage = mostCurrent._pr.GetString("LastPageVisited");
 //BA.debugLine="StartActivity(\"page\")";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("page"));
 } 
       catch (Exception e6) {
			processBA.setLastException(e6); //BA.debugLine="LogImpl(\"1179669\", LastException,0)";
anywheresoftware.b4a.keywords.Common.LogImpl("1179669",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),(int) (0));
 };
 break; }
// The current page is written as the back target of search1 before dbpage is overwritten, so that
// order matters. FavoritePage false opens the normal search.
case 2: {
 //BA.debugLine="dbpage=\"search1\" : search.FavoritePage=False";
mostCurrent._dbmanager._update_view(mostCurrent.activityBA,"action='BackPage' , actionto='"+_dbpage+"'","search1","page","0");
_dbpage = "search1";
mostCurrent._search._favoritepage = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLine="StartActivity(\"search\")";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("search"));
 break; }
// Same as the search action, but FavoritePage true makes the search activity show favorites.
case 3: {
 //BA.debugLine="dbpage=\"search1\" : search.FavoritePage=True";
mostCurrent._dbmanager._update_view(mostCurrent.activityBA,"action='BackPage' , actionto='"+_dbpage+"'","search1","page","0");
_dbpage = "search1";
mostCurrent._search._favoritepage = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLine="StartActivity(\"search\")";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("search"));
 break; }
// Shows the player panel slid up to y = 90%y with 10% height and stops any current playback. The
// argument then picks the route: a name containing mp4 opens the player activity, one containing
// http streams through mps, and anything else plays an asset file through mp.
case 4: {
 //BA.debugLine="playerpanel.Visible=True";
mostCurrent._playerpanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="playerpanel.SetLayoutAnimated(100,0,PerYToCurre";
mostCurrent._playerpanel.SetLayoutAnimated((int) (100),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
 //BA.debugLine="If mp.IsInitialized Then  mp.Stop";
if (_mp.IsInitialized()) { 
_mp.Stop();};
 //BA.debugLine="If mps.IsInitialized Then  mps.Stop";
if (_mps.IsInitialized()) { 
_mps.Stop();};
 //BA.debugLine="If btntag(1).Contains(\"mp4\") Then";
if (_btntag[(int) (1)].contains("mp4")) { 
 //BA.debugLine="player.play=btntag(1)";
mostCurrent._player._play = _btntag[(int) (1)];
 //BA.debugLine="StartActivity(player)";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostafa.hosseini.player.getObject()));
 }else 
{ //BA.debugLine="else If btntag(1).Contains(\"http\") Then";
// Streaming starts asynchronously: a progress dialog stays up until mps_StreamReady plays the
// stream and starts the timer. jo wraps mps so that duration and position methods can be called by
// reflection.
if (_btntag[(int) (1)].contains("http")) { 
 //BA.debugLine="mps.Initialize(\"mps\")";
_mps.Initialize(processBA,"mps");
 //BA.debugLine="jo = mps";
mostCurrent._jo.setObject((Object)(_mps));
 //BA.debugLine="mps.Load(btntag(1))";
_mps.Load(processBA,_btntag[(int) (1)]);
 //BA.debugLine="ProgressDialogShow(\"در حال دریافت...\")";
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("در حال دریافت..."));
 }else {
 //BA.debugLine="mp.Initialize2(\"mp\")";
_mp.Initialize2(processBA,"mp");
 //BA.debugLine="mp.Load(File.DirAssets,btntag(1))";
_mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_btntag[(int) (1)]);
 //BA.debugLine="mp.Play";
_mp.Play();
 //BA.debugLine="timer.enabled=True";
_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="IsPlaying=True";
_isplaying = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLine="play.SetBackgroundImageNew(pauseimage.Object)";
mostCurrent._play.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._pauseimage.getObject()));
 }};
 break; }
// Opens the trimmed argument as a URL in the browser through PhoneIntents.OpenBrowser.
case 5: {
 //BA.debugLine="Dim i As PhoneIntents";
_i = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
 //BA.debugLine="StartActivity(i.OpenBrowser(btntag(1).Trim))";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.OpenBrowser(_btntag[(int) (1)].trim())));
 break; }
case 6: {
 //BA.debugLine="Msgbox(btntag(1),\"پیام\")";
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_btntag[(int) (1)]),BA.ObjectToCharSequence("پیام"),mostCurrent.activityBA);
 break; }
case 7: {
 //BA.debugLine="ToastMessageShow(btntag(1),True)";
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_btntag[(int) (1)]),anywheresoftware.b4a.keywords.Common.True);
 break; }
// Closes the slide menu by sliding it to x = 100%x over 300 ms.
case 8: {
 //BA.debugLine="slidemenupanel.SetLayoutAnimated(300,PerXToCurre";
mostCurrent._slidemenupanel.SetLayoutAnimated((int) (300),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
 //BA.debugLine="IsOpenSlider=False";
_isopenslider = anywheresoftware.b4a.keywords.Common.False;
 break; }
// Shows the named asset image full screen in a zoomable view. The view is created and added to the
// activity only once; later taps only swap the bitmap and show it again.
case 9: {
 //BA.debugLine="If js.IsInitialized Then";
if (mostCurrent._js.IsInitialized()) { 
 //BA.debugLine="js.SetImageBitmap(LoadBitmap(File.DirAssets";
mostCurrent._js.setImageBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_btntag[(int) (1)]).getObject()));
 //BA.debugLine="js.Visible=True";
mostCurrent._js.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
 //BA.debugLine="js.Initialize(\"\")";
mostCurrent._js.Initialize(mostCurrent.activityBA);
 //BA.debugLine="activity.AddView(js,0,0,100%x,100%y)";
mostCurrent._activity.AddView((android.view.View)(mostCurrent._js.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
 //BA.debugLine="js.color=Colors.ARGB(150,0,0,0) 'semi transpare";
mostCurrent._js.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (150),(int) (0),(int) (0),(int) (0)));
 //BA.debugLine="js.ScaleType=4";
mostCurrent._js.setScaleType(4);
 //BA.debugLine="js.SetImageBitmap(LoadBitmap(File.DirAssets";
mostCurrent._js.setImageBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_btntag[(int) (1)]).getObject()));
 //BA.debugLine="js.Visible=True";
mostCurrent._js.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 break; }
}
// Any action that leaves the slide menu open, for example gotopage chosen from the menu, closes it
// through slidemenu_Click, which toggles an open menu shut.
;
 //BA.debugLine="If IsOpenSlider Then slidemenu_Click";
if (_isopenslider) { 
_slidemenu_click();};
 //BA.debugLine="End Sub";
return "";
}
/**
 * Builds one view described by dbpage, dbviewtype and dbviewid. It looks up the record, which
 * fills the db* fields it then reads, and creates a label, a header or applies page-wide settings,
 * setting finalize to 1 in the page and default branches.
 */
public static String  _makeview() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
 //BA.debugLine="Sub makeview";
 //BA.debugLine="dbmanager.Get_viewdata(dbpage,dbviewtype,dbviewid";
mostCurrent._dbmanager._get_viewdata(mostCurrent.activityBA,_dbpage,_dbviewtype,_dbviewid);
 //BA.debugLine="LogImpl(\"983042\", \"makeview\"&dbpage&\"/\"&dbviewty";
anywheresoftware.b4a.keywords.Common.LogImpl("983042","makeview"+_dbpage+"/"+_dbviewtype+_dbviewid,(int) (0));
 //BA.debugLine="Select dbviewtype";
switch (BA.switchObjectToInt(_dbviewtype,"button","label","image","header","page")) {
// Buttons, labels and images all become labels with event prefix lbl, so their taps go to
// lbl_Click.
case 0:
case 1:
case 2: {
 //BA.debugLine="Dim lbl As Label : lbl.Initialize(\"lbl\")";
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
// Slide menu views go into slidemenupanel and page views into the scroll panel. Positions come
// from dbleft, dbtop, dbwidth and dbheight parsed as doubles and truncated, so "12.7" becomes 12.
_lbl.Initialize(mostCurrent.activityBA,"lbl");
 //BA.debugLine="If dbpage=\"slidemenu1\" Then";
if ((_dbpage).equals("slidemenu1")) { 
 //BA.debugLine="slidemenupanel.AddView(lbl,dbleft,dbtop,dbwidth";
mostCurrent._slidemenupanel.AddView((android.view.View)(_lbl.getObject()),(int) (Double.parseDouble(_dbleft)),(int) (Double.parseDouble(_dbtop)),(int) (Double.parseDouble(_dbwidth)),(int) (Double.parseDouble(_dbheight)));
 }else {
 //BA.debugLine="mainscrollview.Panel.AddView(lbl,dbleft,dbtop,d";
mostCurrent._mainscrollview.getPanel().AddView((android.view.View)(_lbl.getObject()),(int) (Double.parseDouble(_dbleft)),(int) (Double.parseDouble(_dbtop)),(int) (Double.parseDouble(_dbwidth)),(int) (Double.parseDouble(_dbheight)));
 };
 //BA.debugLine="code.SetViewProperty(lbl)";
mostCurrent._code._setviewproperty(mostCurrent.activityBA,_lbl);
 //BA.debugLine="If dbaction=\"ZoomAx\" Then lbl.Tag=dbaction&\"#\"&";
if ((_dbaction).equals("ZoomAx")) { 
// ZoomAx labels get the tag "ZoomAx#<image name>", which lbl_Click reads to open that image in the
// zoom view.
_lbl.setTag((Object)(_dbaction+"#"+_dbimg));};
 //BA.debugLine="If lbl.Top+lbl.Height>maxbottom Then maxbottom=l";
if (_lbl.getTop()+_lbl.getHeight()>_maxbottom) { 
// Keeps the lowest bottom edge seen; a label at top 100 with height 50 raises maxbottom to 150 if
// it was smaller.
_maxbottom = (float) (_lbl.getTop()+_lbl.getHeight());};
 break; }
// The header label is added to the activity itself rather than the scroll panel, so it stays
// fixed, and the scroll view is moved down by the header's height.
case 3: {
 //BA.debugLine="hasheader=True";
_hasheader = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLine="Dim lbl As Label : lbl.Initialize(\"lbl\")";
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"lbl");
 //BA.debugLine="If dbpage=\"slidemenu1\" Then";
if ((_dbpage).equals("slidemenu1")) { 
 //BA.debugLine="slidemenupanel.AddView(lbl,dbleft,dbtop,dbwidth";
mostCurrent._slidemenupanel.AddView((android.view.View)(_lbl.getObject()),(int) (Double.parseDouble(_dbleft)),(int) (Double.parseDouble(_dbtop)),(int) (Double.parseDouble(_dbwidth)),(int) (Double.parseDouble(_dbheight)));
 }else {
 //BA.debugLine="activity.AddView(lbl,dbleft,dbtop,dbwidth,dbhei";
mostCurrent._activity.AddView((android.view.View)(_lbl.getObject()),(int) (Double.parseDouble(_dbleft)),(int) (Double.parseDouble(_dbtop)),(int) (Double.parseDouble(_dbwidth)),(int) (Double.parseDouble(_dbheight)));
 //BA.debugLine="header=lbl";
mostCurrent._header = _lbl;
 };
 //BA.debugLine="mainscrollview.Top=dbheight";
mostCurrent._mainscrollview.setTop((int) (Double.parseDouble(_dbheight)));
 //BA.debugLine="code.SetViewProperty(lbl)";
mostCurrent._code._setviewproperty(mostCurrent.activityBA,_lbl);
 //BA.debugLine="If dbaction=\"ZoomAx\" Then lbl.Tag=dbaction&\"#\"&";
if ((_dbaction).equals("ZoomAx")) { 
_lbl.setTag((Object)(_dbaction+"#"+_dbimg));};
 break; }
// Page-wide settings: after the page record is loaded it sets the slide menu flag, the page sound,
// the splash timer for the splash page, and the background color and image.
case 4: {
 //BA.debugLine="dbmanager.Get_page_properties(dbpage)";
mostCurrent._dbmanager._get_page_properties(mostCurrent.activityBA,_dbpage);
 //BA.debugLine="If dbpage <> \"slidemenu1\" Then";
if ((_dbpage).equals("slidemenu1") == false) { 
 //BA.debugLine="If dbvisiblepane=\"1\" Then HasSlideMenu=1 Else H";
if ((_dbvisiblepane).equals("1")) { 
// The flag is left unchanged while the slide menu itself is being built, so the page's value
// survives CreateSlideMenu.
_hasslidemenu = (int) (1);}
else {
_hasslidemenu = (int) (0);};
 };
 //BA.debugLine="LogImpl(\"983078\",\"HasSlideMenu\"&NumberToString(H";
anywheresoftware.b4a.keywords.Common.LogImpl("983078","HasSlideMenu"+anywheresoftware.b4a.keywords.Common.NumberToString(_hasslidemenu),(int) (0));
 //BA.debugLine="If dbpage <> \"slidemenu1\" And dbpage <>\"search1\"";
if ((_dbpage).equals("slidemenu1") == false && (_dbpage).equals("search1") == false) { 
 //BA.debugLine="If dbsnd<>\"0\" And dbsnd = \"asli\"  Then";
if ((_dbsnd).equals("0") == false && (_dbsnd).equals("asli")) { 
 //BA.debugLine="PageSound=MainSound";
_pagesound = _mainsound;
 }else {
 //BA.debugLine="PageSound=dbsnd";
_pagesound = _dbsnd;
 };
 //BA.debugLine="LogImpl(\"983085\",dbpage&\":\"&PageSound,0)";
anywheresoftware.b4a.keywords.Common.LogImpl("983085",_dbpage+":"+_pagesound,(int) (0));
 };
 //BA.debugLine="If dbpage=\"splash\" Then";
if ((_dbpage).equals("splash")) { 
 //BA.debugLine="If dbfavorite=\"0\" Then dbfavorite=\"3\"";
if ((_dbfavorite).equals("0")) { 
// A splash duration of "0" is replaced with 3 seconds.
_dbfavorite = "3";};
 //BA.debugLine="Try";
try { //BA.debugLine="SplashTimer.Initialize(\"SplashTimer\",dbfavorite";
// dbfavorite is read as seconds: "2.5" gives 2500 ms and "3" gives 3000 ms.
_splashtimer.Initialize(processBA,"SplashTimer",(long) (Double.parseDouble(_dbfavorite)*1000));
 } 
       catch (Exception e47) {
			// A value that cannot be parsed falls back to 3000 ms.
			processBA.setLastException(e47); //BA.debugLine="SplashTimer.Initialize(\"SplashTimer\",3000)";
_splashtimer.Initialize(processBA,"SplashTimer",(long) (3000));
 };
 //BA.debugLine="SplashTimer.Enabled =True";
_splashtimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 //BA.debugLine="LogImpl(\"983099\", \"DBBackgroundimg:\"& DBBackground";
anywheresoftware.b4a.keywords.Common.LogImpl("983099","DBBackgroundimg:"+_dbbackgroundimg,(int) (0));
 //BA.debugLine="If dbpage <> \"slidemenu1\" Then";
if ((_dbpage).equals("slidemenu1") == false) { 
 //BA.debugLine="activity.Color=code.int2rgb(dbpagecolor)";
mostCurrent._activity.setColor(mostCurrent._code._int2rgb(mostCurrent.activityBA,_dbpagecolor));
 //BA.debugLine="If dbbackgroundimg <> 0 Then activity.SetBackgro";
if ((_dbbackgroundimg).equals("0") == false) { 
// A background image is applied only when dbbackgroundimg is not "0"; the page color from int2rgb
// is set in either case.
mostCurrent._activity.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._code._loadbitmapp(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_dbbackgroundimg).getObject()));};
 }else {
 //BA.debugLine="slidemenupanel.Color=code.int2rgb(dbpagecolor)";
mostCurrent._slidemenupanel.setColor(mostCurrent._code._int2rgb(mostCurrent.activityBA,_dbpagecolor));
 //BA.debugLine="If dbbackgroundimg <> 0 Then slidemenupanel.SetB";
if ((_dbbackgroundimg).equals("0") == false) { 
mostCurrent._slidemenupanel.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._code._loadbitmapp(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_dbbackgroundimg).getObject()));};
 };
 //BA.debugLine="finalize=1";
_finalize = (int) (1);
 //BA.debugLine="If dbfavorite=\"0\" And dbpage=\"splash\" Then";
if ((_dbfavorite).equals("0") && (_dbpage).equals("splash")) { 
 //BA.debugLine="dbpage=\"page1\": GetPageViews";
_dbpage = "page1";
_getpageviews();
 };
 break; }
// Unknown view types add nothing but still set finalize, so the page build moves on.
default: {
 //BA.debugLine="Case Else : finalize=1";
_finalize = (int) (1);
 break; }
}
;
 //BA.debugLine="End Sub";
return "";
}
/**
 * The asset track has ended, so the seek bar timer stops; the panel and the IsPlaying flag are
 * left as they are.
 */
public static String  _mp_complete() throws Exception{
 //BA.debugLine="Sub mp_complete";
 //BA.debugLine="timer.Enabled =False";
_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Replaying on completion loops the background sound.
 */
public static String  _mpb_complete() throws Exception{
 //BA.debugLine="Sub mpb_complete";
 //BA.debugLine="mpb.Play";
_mpb.Play();
 //BA.debugLine="End Sub";
return "";
}
/**
 * The stream has ended, so the seek bar timer stops.
 */
public static String  _mps_complete() throws Exception{
 //BA.debugLine="Sub mps_complete";
 //BA.debugLine="timer.Enabled =False";
_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Called when the stream is ready: it hides the progress dialog, starts playback and reads the
 * duration in milliseconds, kept as a string, that the seek bar and timer need before they act on
 * the stream.
 */
public static String  _mps_streamready() throws Exception{
 //BA.debugLine="Sub mps_StreamReady";
 //BA.debugLine="ProgressDialogHide";
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 //BA.debugLine="IsPlaying=True";
_isplaying = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLine="play.SetBackgroundImageNew(pauseimage.Object)";
mostCurrent._play.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._pauseimage.getObject()));
 //BA.debugLine="mps.Play";
_mps.Play();
 //BA.debugLine="duration= jo.RunMethod(\"getDuration\",Null)";
mostCurrent._duration = BA.ObjectToString(mostCurrent._jo.RunMethod("getDuration",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
 //BA.debugLine="timer.Enabled =True";
_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Play/pause toggle for both players. Only those that were initialized are touched, and the button
 * image follows IsPlaying.
 */
public static String  _play_click() throws Exception{
 //BA.debugLine="Sub play_Click";
 //BA.debugLine="If IsPlaying  Then";
if (_isplaying) { 
 //BA.debugLine="If mp.IsInitialized Then mp.Pause";
if (_mp.IsInitialized()) { 
_mp.Pause();};
 //BA.debugLine="If mps.IsInitialized Then mps.Pause";
if (_mps.IsInitialized()) { 
_mps.Pause();};
 //BA.debugLine="IsPlaying=False";
_isplaying = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLine="play.SetBackgroundImageNew(playimage.Object)";
mostCurrent._play.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._playimage.getObject()));
 }else {
 //BA.debugLine="If mp.IsInitialized Then mp.Play";
if (_mp.IsInitialized()) { 
_mp.Play();};
 //BA.debugLine="If mps.IsInitialized Then mps.Play";
if (_mps.IsInitialized()) { 
_mps.Play();};
 //BA.debugLine="IsPlaying=True";
_isplaying = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLine="play.SetBackgroundImageNew(pauseimage.Object)";
mostCurrent._play.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._pauseimage.getObject()));
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Runs once per process to reset the shared page fields, counters and flags and to create the
 * players and timers that later creations reuse.
 */
public static String  _process_globals() throws Exception{
 //BA.debugLine="Sub Process_Globals";
 //BA.debugLine="Public dbpage As String : dbpage=\"\"";
_dbpage = "";
 //BA.debugLine="Public dbviewtype As String: dbviewtype=\"\"";
_dbviewtype = "";
 //BA.debugLine="Public dbviewid As String: dbviewid=\"\"";
_dbviewid = "";
 //BA.debugLine="Public dbleft As String: dbleft=\"\"";
_dbleft = "";
 //BA.debugLine="Public dbtop As String : dbtop=\"\"";
_dbtop = "";
 //BA.debugLine="Public dbwidth As String: dbwidth=\"\"";
_dbwidth = "";
 //BA.debugLine="Public dbheight As String: dbheight=\"\"";
_dbheight = "";
 //BA.debugLine="Public dbfont As String: dbfont=\"\"";
_dbfont = "";
 //BA.debugLine="Public dbborder As String: dbborder=\"\"";
_dbborder = "";
 //BA.debugLine="Public dbcornerradius As String: dbcornerradius=\"";
_dbcornerradius = "";
 //BA.debugLine="Public dbsnd As String: dbsnd=\"\"";
_dbsnd = "";
 //BA.debugLine="Public dbimg As String: dbimg=\"\"";
_dbimg = "";
 //BA.debugLine="Public dbtext As String: dbtext=\"\"";
_dbtext = "";
 //BA.debugLine="Public dbaligment As String: dbaligment=\"\"";
_dbaligment = "";
 //BA.debugLine="Public dbaction As String: dbaction=\"\"";
_dbaction = "";
 //BA.debugLine="Public dbactionto As String: dbactionto=\"\"";
_dbactionto = "";
 //BA.debugLine="Public dbfontsize As String: dbfontsize=\"\"";
_dbfontsize = "";
 //BA.debugLine="Public dbcolor As String: dbcolor=\"\"";
_dbcolor = "";
 //BA.debugLine="Public dbtextcolor As String:  dbtextcolor=\"\"";
_dbtextcolor = "";
 //BA.debugLine="Public dbbordercolor As String: dbbordercolor=\"\"";
_dbbordercolor = "";
 //BA.debugLine="Public dbbackgroundimg As String: dbbackgroundimg";
_dbbackgroundimg = "";
 //BA.debugLine="Public dbfavorite As String: dbfavorite=\"\"";
_dbfavorite = "";
 //BA.debugLine="Public dbpagecolor As String: dbpagecolor=\"\"";
_dbpagecolor = "";
 //BA.debugLine="Public dbtarjome As String: dbtarjome=\"\"";
_dbtarjome = "";
 //BA.debugLine="Public dbvisiblepane As String: dbvisiblepane=\"\"";
_dbvisiblepane = "";
 //BA.debugLine="Public Finalize As Int : Finalize=0";
_finalize = 0;
 //BA.debugLine="Public fontsizechange As Int : fontsizechange=0";
_fontsizechange = 0;
 //BA.debugLine="Dim mp  As MediaPlayer";
_mp = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
 //BA.debugLine="Dim mps As MediaPlayerStream";
_mps = new anywheresoftware.b4a.audio.MediaPlayerStreamWrapper();
 //BA.debugLine="Dim timer As Timer";
_timer = new anywheresoftware.b4a.objects.Timer();
 //BA.debugLine="Dim SplashTimer As Timer";
_splashtimer = new anywheresoftware.b4a.objects.Timer();
 //BA.debugLine="Dim maxbottom As Float : maxbottom=0";
_maxbottom = (float) (0);
 //BA.debugLine="Dim MainSound As String";
_mainsound = "";
 //BA.debugLine="Dim mpb  As MediaPlayer";
_mpb = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
 //BA.debugLine="Dim IsPlayingBackSound As Boolean : IsPlayingBack";
_isplayingbacksound = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLine="Dim OldPageSound As String";
_oldpagesound = "";
 //BA.debugLine="Dim HasMatn As Boolean : HasMatn=False";
_hasmatn = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLine="Dim ShouldIClose As Boolean : ShouldIClose=False";
_shouldiclose = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLine="End Sub";
return "";
}
/**
 * Seeks when the user moves the bar. The bar runs 0 to 100, so the value is treated as a
 * percentage of the track length.
 */
public static String  _seekbar1_valuechanged(int _value,boolean _userchanged) throws Exception{
double _tmp = 0;
 //BA.debugLine="Sub seekbar1_ValueChanged (Value As Int,UserChang";
 //BA.debugLine="If UserChanged Then";
if (_userchanged) { 
 //BA.debugLine="If mp.IsInitialized Then mp.Position = (mp.Durat";
if (_mp.IsInitialized()) { 
// For a 200000 ms asset at bar value 25 the new position is 200000 * 25 / 100 = 50000 ms.
_mp.setPosition((int) ((_mp.getDuration()*mostCurrent._seekbar1.getValue())/(double)100));};
 };
 //BA.debugLine="If UserChanged Then";
if (_userchanged) { 
 //BA.debugLine="If mps.IsInitialized And duration<>\"\" Then";
if (_mps.IsInitialized() && (_duration).equals("") == false) { 
 //BA.debugLine="tmp= (seekbar1.Value*duration)/100";
_tmp = (mostCurrent._seekbar1.getValue()*Double.parseDouble(_duration))/(double)100;
 //BA.debugLine="tmp=NumberFormat2(tmp,1,0,0,False)";
_tmp = (double)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(_tmp,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)));
 //BA.debugLine="mpsposition=tmp";
_mpsposition = (int) (_tmp);
 //BA.debugLine="jo.RunMethod(\"setPosition\",Array(mpsposition))";
mostCurrent._jo.RunMethod("setPosition",new Object[]{(Object)(_mpsposition)});
 };
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Sets the player panel's look from settings entries: button 3 and 4 for the play and pause
 * bitmaps, 1 and 2 for the close and download images, and label 1 for the panel background and
 * color.
 */
public static String  _setplayerproperty() throws Exception{
 //BA.debugLine="Sub setplayerproperty";
 //BA.debugLine="dbmanager.Get_viewdata(\"setting0\",\"button\",\"3\")";
mostCurrent._dbmanager._get_viewdata(mostCurrent.activityBA,"setting0","button","3");
 //BA.debugLine="playimage.Initialize(File.DirAssets, DBImg)";
mostCurrent._playimage.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_dbimg);
 //BA.debugLine="play.SetBackgroundImageNew(playimage.Object)";
mostCurrent._play.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._playimage.getObject()));
 //BA.debugLine="dbmanager.Get_viewdata(\"setting0\",\"button\",\"4\")";
mostCurrent._dbmanager._get_viewdata(mostCurrent.activityBA,"setting0","button","4");
 //BA.debugLine="pauseimage.Initialize(File.DirAssets, DBImg)";
mostCurrent._pauseimage.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_dbimg);
 //BA.debugLine="dbmanager.Get_viewdata(\"setting0\",\"button\",\"1\")";
mostCurrent._dbmanager._get_viewdata(mostCurrent.activityBA,"setting0","button","1");
 //BA.debugLine="close.SetBackgroundImageNew( code.LoadBitmapp(act";
mostCurrent._close.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._code._loadbitmapp(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_dbimg).getObject()));
 //BA.debugLine="dbmanager.Get_viewdata(\"setting0\",\"button\",\"2\")";
mostCurrent._dbmanager._get_viewdata(mostCurrent.activityBA,"setting0","button","2");
 //BA.debugLine="download.SetBackgroundImageNew( code.LoadBitmapp(";
mostCurrent._download.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._code._loadbitmapp(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_dbimg).getObject()));
 //BA.debugLine="dbmanager.Get_viewdata(\"setting0\",\"label\",\"1\")";
mostCurrent._dbmanager._get_viewdata(mostCurrent.activityBA,"setting0","label","1");
 //BA.debugLine="If dbimg <>\"\" And dbimg <> \"0\" Then";
if ((_dbimg).equals("") == false && (_dbimg).equals("0") == false) { 
 //BA.debugLine="playerpanel.SetBackgroundImageNew( code.LoadBitma";
mostCurrent._playerpanel.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._code._loadbitmapp(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_dbimg).getObject()));
 };
 //BA.debugLine="playerpanel.Color=code.int2rgb(dbcolor)";
mostCurrent._playerpanel.setColor(mostCurrent._code._int2rgb(mostCurrent.activityBA,_dbcolor));
 //BA.debugLine="End Sub";
return "";
}
/**
 * Shows the background sound button when the page has a sound and loads that sound into mpb when
 * it differs from the last one loaded. It starts playback or leaves it paused to match
 * IsPlayingBackSound; a page without a sound pauses mpb and hides the button.
 */
public static String  _showbacksoundicon() throws Exception{
 //BA.debugLine="Sub ShowBackSoundIcon";
 //BA.debugLine="LogImpl(\"2097153\", \"IsPlayingBackSound:\"&IsPlaying";
anywheresoftware.b4a.keywords.Common.LogImpl("2097153","IsPlayingBackSound:"+BA.ObjectToString(_isplayingbacksound),(int) (0));
 //BA.debugLine="If PageSound <> \"0\" And PageSound <> \"\" And PageS";
if ((_pagesound).equals("0") == false && (_pagesound).equals("") == false && (_pagesound).equals("null") == false) { 
 //BA.debugLine="backsound.Visible=True";
mostCurrent._backsound.setVisible(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="backsound.BringToFront";
mostCurrent._backsound.BringToFront();
 //BA.debugLine="If PageSound <> OldPageSound Then";
if ((_pagesound).equals(_oldpagesound) == false) { 
 //BA.debugLine="mpb.Load(File.DirAssets,PageSound)";
_mpb.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_pagesound);
 //BA.debugLine="LogImpl(\"2097160\", \"loaded...\", 0)";
anywheresoftware.b4a.keywords.Common.LogImpl("2097160","loaded...",(int) (0));
 //BA.debugLine="If IsPlayingBackSound =True Then";
if (_isplayingbacksound==anywheresoftware.b4a.keywords.Common.True) { 
 //BA.debugLine="mpb.Play";
_mpb.Play();
 //BA.debugLine="backsound.SetBackgroundImageNew(playbacksound.";
mostCurrent._backsound.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._playbacksound.getObject()));
 }else {
 //BA.debugLine="backsound.SetBackgroundImageNew(pausebacksound";
mostCurrent._backsound.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._pausebacksound.getObject()));
 //BA.debugLine="mpb.Play";
_mpb.Play();
 //BA.debugLine="mpb.Pause";
_mpb.Pause();
 };
 //BA.debugLine="OldPageSound=PageSound";
_oldpagesound = _pagesound;
 };
 }else {
 //BA.debugLine="If mpb.IsInitialized Then mpb.Pause";
if (_mpb.IsInitialized()) { 
_mpb.Pause();};
 //BA.debugLine="backsound.Visible=False";
mostCurrent._backsound.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Shows the slide menu button and keeps the menu panel in front when the page enables a slide
 * menu, and otherwise hides the button.
 */
public static String  _showslidemenuicon() throws Exception{
 //BA.debugLine="Sub ShowSlideMenuIcon";
 //BA.debugLine="If HasSlideMenu =1 Then";
if (_hasslidemenu==1) { 
 //BA.debugLine="slidemenu.Visible=True";
mostCurrent._slidemenu.setVisible(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="slidemenu.BringToFront";
mostCurrent._slidemenu.BringToFront();
 //BA.debugLine="slidemenupanel.BringToFront";
mostCurrent._slidemenupanel.BringToFront();
 }else {
 //BA.debugLine="slidemenu.Visible=False";
mostCurrent._slidemenu.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Toggles the slide menu over 300 ms: open slides the panel to x = 0 and closed slides it to x =
 * 100%x.
 */
public static String  _slidemenu_click() throws Exception{
 //BA.debugLine="Sub slidemenu_Click";
 //BA.debugLine="If IsOpenSlider Then";
if (_isopenslider) { 
 //BA.debugLine="slidemenupanel.SetLayoutAnimated(300,PerXToCurre";
mostCurrent._slidemenupanel.SetLayoutAnimated((int) (300),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
 //BA.debugLine="IsOpenSlider=False";
_isopenslider = anywheresoftware.b4a.keywords.Common.False;
 }else {
 //BA.debugLine="slidemenupanel.SetLayoutAnimated(300,0,0,PerXToC";
mostCurrent._slidemenupanel.SetLayoutAnimated((int) (300),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
 //BA.debugLine="IsOpenSlider=True";
_isopenslider = anywheresoftware.b4a.keywords.Common.True;
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * For appsaz, the first tick replaces the splash with page1 in this same activity and stops the
 * timer. For other app types the first tick shows page1 with the timer still running, and the next
 * tick stops it, sets page1 as page2's back target and opens page2 in the page activity; with a
 * 3000 ms interval that happens at about 3 s and 6 s.
 */
public static String  _splashtimer_tick() throws Exception{
 //BA.debugLine="Sub SplashTimer_Tick";
 //BA.debugLine="If code.apptype =\"appsaz\" Then";
if ((mostCurrent._code._apptype).equals("appsaz")) { 
 //BA.debugLine="dbpage=\"page1\"";
_dbpage = "page1";
 //BA.debugLine="SplashTimer.Enabled =False";
_splashtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="mainscrollview.Panel.RemoveAllViews";
mostCurrent._mainscrollview.getPanel().RemoveAllViews();
 //BA.debugLine="GetPageViews";
_getpageviews();
 //BA.debugLine="ShowBackSoundIcon";
_showbacksoundicon();
 //BA.debugLine="CreateSlideMenu";
_createslidemenu();
 //BA.debugLine="ShowSlideMenuIcon";
_showslidemenuicon();
 };
 //BA.debugLine="If code.apptype  <> \"appsaz\" Then";
if ((mostCurrent._code._apptype).equals("appsaz") == false) { 
 //BA.debugLine="If dbpage=\"splash\" Then 'go to page1";
if ((_dbpage).equals("splash")) { 
 //BA.debugLine="dbpage=\"page1\"";
_dbpage = "page1";
 //BA.debugLine="mainscrollview.Panel.RemoveAllViews";
mostCurrent._mainscrollview.getPanel().RemoveAllViews();
 //BA.debugLine="GetPageViews";
_getpageviews();
 }else {
 //BA.debugLine="SplashTimer.Enabled =False";
_splashtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="dbmanager.Update_view(\"action='BackPage' , actio";
mostCurrent._dbmanager._update_view(mostCurrent.activityBA,"action='BackPage' , actionto='page1'","page2","page","0");
 //BA.debugLine="dbpage=\"page2\"";
_dbpage = "page2";
 //BA.debugLine="StartActivity(page) ' Start page";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostafa.hosseini.page.getObject()));
 //BA.debugLine="End If";
};
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Moves the seek bar to the playback percentage. For an asset at 30000 of 120000 ms it sets 30000
 * / 120000 * 100 = 25; the stream uses its reflected position and the stored duration in the same
 * way.
 */
public static String  _timer_tick() throws Exception{
 //BA.debugLine="Sub timer_Tick";
 //BA.debugLine="If mp.IsInitialized Then";
if (_mp.IsInitialized()) { 
 //BA.debugLine="seekbar1.Value=NumberFormat((mp.Position/mp.Dura";
mostCurrent._seekbar1.setValue((int)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat(((double)(_mp.getPosition())/(double)_mp.getDuration())*100,(int) (1),(int) (0)))));
 };
 //BA.debugLine="If mps.IsInitialized And duration<>\"\" Then";
if (_mps.IsInitialized() && (_duration).equals("") == false) { 
 //BA.debugLine="seekbar1.Value=NumberFormat((jo.RunMethod(\"getPos";
mostCurrent._seekbar1.setValue((int)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat(((double)(BA.ObjectToNumber(mostCurrent._jo.RunMethod("getPosition",(Object[])(anywheresoftware.b4a.keywords.Common.Null))))/(double)Double.parseDouble(_duration))*100,(int) (1),(int) (0)))));
 };
 //BA.debugLine="End Sub";
return "";
}
}
