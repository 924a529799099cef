/*
 * Runs the main compass screen: it draws a rotated compass rose with arrow marks for the sun aim
 * direction, its opposite, the Moon, a saved car spot and a saved camp spot, and shows distances
 * to the two spots. GPS and orientation events only store the latest position and heading, and a
 * one-second timer calls _refreshdisplay, which computes sun and moon positions through the sun
 * and moon modules, picks a rotation offset for the current mode and redraws everything. The
 * Android lifecycle methods feed the BA runtime in a fixed order: onCreate, then a WaitForLayout
 * poll, then afterFirstLayout, which runs the process globals once, then _globals, then
 * _activity_create and _activity_resume. Pausing writes car, camp, unit and mode state to
 * carcamp.txt in internal storage, and resuming reads it back.
 */
package com.brilezo.astrocompasspro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * Set on create and resume and cleared on pause, so a null value means this screen is not in
	 * the foreground; WaitForLayout, ResumeMessage and isAnyActivityVisible all rely on that.
	 */
	public static main mostCurrent;
	/**
	 * Guards WaitForLayout so the first-layout work runs once per onCreate; onCreate resets it to
	 * false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create has been raised, so process-wide setup in onCreate
	 * and the firsttime branch of _activity_create run once per process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    public static WeakReference<Activity> previousOne;
    /**
     * Cached answers to whether activity_keypress and activity_keyup subs exist, looked up on the
     * first key event and reused after that.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // The first instance builds the process-wide BA. A later instance instead finishes a
        // paused earlier instance still held in previousOne, so only one copy of this screen stays
        // alive.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.brilezo.astrocompasspro", "com.brilezo.astrocompasspro.main");
			processBA.loadHtSubs(this.getClass());
		    float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
		    BALayout.setDeviceScale(deviceScale);
            
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		mostCurrent = this;
        // Cleared until afterFirstLayout builds the activity-level BA, so nothing reaches views
        // that do not exist yet.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout has no size yet, so its measurement is polled by WaitForLayout from the
        // handler instead of being read here.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Runs once the layout has a non-zero width: it builds the activity BA, runs process and
	 * activity globals, raises activity_create and then activity_resume. The first resume is
	 * raised here because onResume skips it while activityBA is still null.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.brilezo.astrocompasspro", "com.brilezo.astrocompasspro.main");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.brilezo.astrocompasspro.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may start another activity, which pauses this one and clears
		// mostCurrent; in that case no resume event is raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				// Called by reflection so the call only happens on API levels that have
				// invalidateOptionsMenu.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}

	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when a handler sub for its click exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true has built the menu itself, so the stored items are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // Event names are lower-cased with the runtime's locale so they match the sub names,
            // which are looked up in lower case.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The action bar's Home item is routed to activity_actionbarhomeclick. All other ids go to the
    // default handling.
    if (item.getItemId() == android.R.id.home) {
        // Returning true marks the home click as consumed.
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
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
     * The focus event is raised only when a handler sub exists, so activities without one pay no
     * event cost.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The menu item title is passed as the event sender, and the sub called is the item's
			// event name plus "_click".
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return main.class;
	}
	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        // On API 18 and later the Back key is handled later through the handler and reported as
        // consumed at once. Other keys run the keypress sub straight away, and fall through to the
        // default handling only when that sub returns false.
        if (onKeySubExist) {
            if (keyCode == KeyEvent.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
            }
        }
		return super.onKeyDown(keyCode, event);
	}
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        /**
         * A null or true result from activity_keypress consumes the key. A false result on Back
         * finishes the activity itself, and for any other key a false result lets the caller run
         * the default handling.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }
    @Override
    public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            // As with keypress, a null or true result consumes the key-up and a false result falls
            // through to the default handling.
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replacing the stored intent lets later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null when afterFirstLayout has never run, so there is no screen state to
        // pause.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // A paused instance that is not finishing is remembered so that the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
    @Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Posting defers the resume event until the current lifecycle callback returns.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}  
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            // The event is dropped when another instance became current, or this one was paused,
            // before the posted message ran.
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
    static class WaitForLayout implements Runnable {
		public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            // Polls every 5 ms until the layout has been measured. The measured size is then fixed
            // into the layout params, so views loaded later see a stable size.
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
      @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
    	processBA.onActivityResult(requestCode, resultCode, data);
        // Only the request and result codes go to the hook; the result intent goes through
        // processBA.onActivityResult.
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * True when any of the ten listed activities has a non-null mostCurrent, meaning one of them
     * is between resume and pause.
     */
    public static boolean isAnyActivityVisible() {
        boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (help3.mostCurrent != null);
vis = vis | (help4.mostCurrent != null);
vis = vis | (help5.mostCurrent != null);
vis = vis | (help6.mostCurrent != null);
vis = vis | (help7.mostCurrent != null);
vis = vis | (waypoint.mostCurrent != null);
vis = vis | (help3b.mostCurrent != null);
vis = vis | (help1.mostCurrent != null);
vis = vis | (help2.mostCurrent != null);
        return vis;}
    public static void initializeProcessGlobals() {
         // The flag is set before the calls, so process globals are set up once per process even
         // if one module throws. Any exception is rethrown unchecked.
         if (main.processGlobalsRun == false) {
	     main.processGlobalsRun = true;
		 try {
		        main._process_globals();
starter._process_globals();
moon._process_globals();
sun._process_globals();
help3._process_globals();
help4._process_globals();
help5._process_globals();
help6._process_globals();
help7._process_globals();
waypoint._process_globals();
help3b._process_globals();
help1._process_globals();
help2._process_globals();

		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
	}}
/**
 * Static fields are process globals that outlive the activity; the instance fields hold views and
 * drawing objects that are rebuilt for each activity instance by _globals.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.gps.GPS _gps = null;
public static anywheresoftware.b4a.objects.Timer _refreshtimer = null;
public static anywheresoftware.b4a.phone.Phone.PhoneOrientation _orientationsensor = null;
public static int _mode = 0;
public static boolean _targetiscar = false;
/**
 * Car and camp coordinates staged by another screen. _refreshdisplay copies them into
 * _carlat/_carlon and _camplat/_camplon only while the matching pending flag is set, and only on a
 * refresh that has both a new fix and a new orientation reading.
 */
public static double _carlatitudetemp = 0;
public static double _carlongitudetemp = 0;
public static double _camplatitudetemp = 0;
public static double _camplongitudetemp = 0;
public static boolean _pendingcarflag = false;
public static boolean _pendingcampflag = false;
/**
 * Latest GPS position, written by _gps_locationchanged and read on each redraw.
 */
public static double _devicelatitude = 0;
public static double _devicelongitude = 0;
public anywheresoftware.b4a.objects.PanelWrapper _pnlrose = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcar = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcamp = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _sunimage = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _cursorimage = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _canvas = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rosebounds = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _centerbounds = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblstate = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcar = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcamp = null;
/**
 * 0 shows feet and miles and 1 shows metres and kilometres; it is saved as the fifth field of
 * carcamp.txt.
 */
public static int _usemetric = 0;
public static boolean _helprequested = false;
/**
 * Set by the GPS and orientation events and cleared after each full redraw, so the rose is redrawn
 * only after both a new fix and a new heading have arrived.
 */
public static boolean _orientationreceived = false;
public static boolean _fixreceived = false;
public static double _cardistance = 0;
public static double _carbearing = 0;
public static double _carmarkangle = 0;
public static double _campdistance = 0;
public static double _campbearing = 0;
public static double _campmarkangle = 0;
public static double _sunazimuth = 0;
public static double _sunelevation = 0;
public static double _aimbearing = 0;
public static double _oppositeangle = 0;
public static double _moonazimuth = 0;
public static double _moonelevation = 0;
public static double _moonangle = 0;
public static double _deviceheading = 0;
/**
 * Degrees by which the rose and every mark are rotated for the current mode; see _refreshdisplay.
 */
public static double _offset = 0;
public anywheresoftware.b4a.objects.ButtonWrapper _btnmode = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnhelp = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnenglish = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnmetric = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldata = null;
public static double _carlat = 0;
public static double _carlon = 0;
public static double _camplat = 0;
public static double _camplon = 0;
public anywheresoftware.b4a.objects.LabelWrapper _lblwait = null;
public static int _colaimmark = 0;
public static int _coloppositemark = 0;
public static int _colmoonmark = 0;
public static int _colcarmark = 0;
public static int _colcampmark = 0;
public starter _starter = null;
public moon _moon = null;
public sun _sun = null;
public help3 _help3 = null;
public help4 _help4 = null;
public help5 _help5 = null;
public help6 _help6 = null;
public help7 _help7 = null;
public waypoint _waypoint = null;
public help3b _help3b = null;
public help1 _help1 = null;
public help2 _help2 = null;

public static String  _activity_create(boolean _firsttime) throws Exception{
// GPS setup and resetting saved state happen only on the first create in a process; later creates
// keep the static values.
if (_firsttime) { 
_gps.Initialize("GPS");
_helprequested = Common.False;
_orientationreceived = Common.False;
_fixreceived = Common.False;
_carlat = 0;
_carlon = 0;
_camplat = 0;
_camplon = 0;
_pendingcarflag = Common.False;
_pendingcampflag = Common.False;
 };
mostCurrent._activity.LoadLayout("Layout1",mostCurrent.activityBA);
mostCurrent._activity.setTitle((Object)("Astro Compass Pro"));
mostCurrent._sunimage.Initialize(Common.File.getDirAssets(),"suncompass4.png");
mostCurrent._cursorimage.Initialize(Common.File.getDirAssets(),"cmpsicon25.png");
// The canvas draws straight onto the rose panel, so its size must already be known; that is why
// activity_create waits for the first layout.
mostCurrent._canvas.Initialize((android.view.View)(mostCurrent._pnlrose.getObject()));
mostCurrent._rosebounds.Initialize((int) (0),(int) (0),mostCurrent._pnlrose.getWidth(),mostCurrent._pnlrose.getHeight());
// The centre box spans 41% to 59% of the panel on each axis. For a 1000 x 1000 panel that is the
// square from 410 to 590.
mostCurrent._centerbounds.Initialize((int) ((0.41*mostCurrent._pnlrose.getWidth())),(int) ((0.41*mostCurrent._pnlrose.getHeight())),(int) ((0.59*mostCurrent._pnlrose.getWidth())),(int) ((0.59*mostCurrent._pnlrose.getHeight())));
// The timer raises Timer1_Tick, which calls _timer1_tick, every 1000 ms.
_refreshtimer.Initialize(processBA,"Timer1",(long) (1000));
_refreshtimer.setEnabled(Common.True);
return "";
}
/**
 * The car, camp, unit and mode state is saved only when both car coordinates are non-zero. A
 * stored car at exactly 0,0 is therefore never written back. GPS, the orientation sensor and the
 * timer are stopped on every pause, whether or not the user closed the activity.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Fields are joined with "|" in the order _activity_resume reads them: car lat, car lon, camp lat,
// camp lon, units, mode.
String _cont = "";
if (_carlat!=0 && _carlon!=0) { 
_cont = BA.NumberToString(_carlat)+"|"+BA.NumberToString(_carlon)+"|"+BA.NumberToString(_camplat)+"|"+BA.NumberToString(_camplon)+"|"+BA.NumberToString(_usemetric)+"|"+BA.NumberToString(_mode);
Common.File.WriteString(Common.File.getDirInternal(),"carcamp.txt",_cont);
 };
_gps.Stop();
_orientationsensor.StopListening(processBA);
_refreshtimer.setEnabled(Common.False);
return "";
}
public static String  _activity_resume() throws Exception{
anywheresoftware.b4a.objects.collections.List _fields = null;
_fields = new anywheresoftware.b4a.objects.collections.List();
_fields.Initialize();
// The mode is reset here and then overwritten from the saved file below.
_mode = (int) (0);
_deviceheading = 0;
_orientationreceived = Common.False;
_fixreceived = Common.False;
_orientationsensor.StartListening(processBA,"Orientation");
// With GPS off, the user is sent to the location settings and GPS is not started; returning to
// this screen runs resume again, which tries once more.
if (_gps.getGPSEnabled()==Common.False) { 
Common.ToastMessageShow("Please enable the GPS device.",Common.True);
Common.StartActivity(mostCurrent.activityBA,(Object)(_gps.getLocationSettingsIntent()));
 }else {
// Updates are asked for at most once per 1000 ms with no minimum distance.
_gps.Start(processBA,(long) (1000),(float) (0));
 };
_refreshtimer.setEnabled(Common.True);
// A missing file is first created with six zeros, so the read below always finds data.
if (Common.Not(Common.File.Exists(Common.File.getDirInternal(),"carcamp.txt"))) { 
Common.File.WriteString(Common.File.getDirInternal(),"carcamp.txt","0|0|0|0|0|0");
 };
_fields = _splittext(Common.File.ReadString(Common.File.getDirInternal(),"carcamp.txt"),"|");
// Any content that does not split into exactly six fields is replaced by zeros both on disk and in
// memory. For example, "1|2|3" gives three fields and is reset.
if (_fields.getSize()!=6) { 
Common.File.WriteString(Common.File.getDirInternal(),"carcamp.txt","0|0|0|0|0|0");
_fields = _splittext("0|0|0|0|0|0","|");
 };
_carlat = BA.ObjectToNumber(_fields.Get((int) (0)));
_carlon = BA.ObjectToNumber(_fields.Get((int) (1)));
_camplat = BA.ObjectToNumber(_fields.Get((int) (2)));
_camplon = BA.ObjectToNumber(_fields.Get((int) (3)));
_usemetric = (int) (BA.ObjectToNumber(_fields.Get((int) (4))));
_mode = (int) (BA.ObjectToNumber(_fields.Get((int) (5))));
return "";
}
/**
 * Initial great-circle bearing from point 1 to point 2, in degrees clockwise from north. For
 * example, from 0,0 to 0,1: y = sin 1°, x = 0, so atan2 gives 90, which is east.
 */
public static double  _computebearing(double _latitude1,double _longitude1,double _latitude2,double _longitude2) throws Exception{
double _y = 0;
double _x = 0;
_y = Common.SinD(_longitude2-_longitude1)*Common.CosD(_latitude2);
_x = Common.CosD(_latitude1)*Common.SinD(_latitude2)-Common.SinD(_latitude1)*Common.CosD(_latitude2)*Common.CosD(_longitude2-_longitude1);
return _normalizedegrees(Common.ATan2D(_y,_x));
}
public static String  _btnenglish_click() throws Exception{
_usemetric = (int) (0);
_refreshdisplay();
return "";
}
public static String  _btnhelp_click() throws Exception{
_helprequested = Common.True;
_refreshdisplay();
return "";
}
public static String  _btnmetric_click() throws Exception{
_usemetric = (int) (1);
_refreshdisplay();
return "";
}
public static String  _btnmode_click() throws Exception{
// Steps through modes 0 to 4 and wraps, so from mode 4 the next click gives 0.
_mode = (int) ((_mode+1)%5);
_refreshdisplay();
return "";
}
/**
 * Draws a filled triangle pointing outward from the rose centre. Its base sits 41.2% of the panel
 * height above the centre and spans 3% of the width on each side, and its tip lies a further 2.3
 * times that half-width out. For a 1000 px square panel, ox = 500, the base is at y = 88 and the
 * tip at y = 19 before rotation.
 */
public static String  _drawarrowat(int _imagecol,double _markangle) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper _p = null;
double _ox = 0;
double _width = 0;
double _height = 0;
double _x0 = 0;
double _y0 = 0;
double _x1 = 0;
double _y1 = 0;
double _x2 = 0;
double _y2 = 0;
double _cos = 0;
double _sin = 0;
// The same ox is used as the centre on both axes, so the arrows are placed as if the panel were
// square.
_ox = mostCurrent._pnlrose.getWidth()/(double)2;
_width = mostCurrent._pnlrose.getWidth()*0.03;
_height = mostCurrent._pnlrose.getHeight()*0.412;
_p = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper();
_x0 = _ox-_width;
_x1 = _ox+_width;
_y0 = _ox-_height;
_y1 = _ox-_height;
_x2 = _ox;
_y2 = _ox-_width*2.3-_height;
_cos = Common.CosD(_markangle);
_sin = Common.SinD(_markangle);
// Rotate the arrow triangle about the centre (ox, ox) of the rose.
_p.Initialize((float) ((_x0-_ox)*_cos-(_y0-_ox)*_sin+_ox),(float) ((_x0-_ox)*_sin+(_y0-_ox)*_cos+_ox));
// With screen y pointing down this rotation turns clockwise, so a mark angle of 0 points up and 90
// points right.
_p.LineTo((float) ((_x1-_ox)*_cos-(_y1-_ox)*_sin+_ox),(float) ((_x1-_ox)*_sin+(_y1-_ox)*_cos+_ox));
_p.LineTo((float) ((_x2-_ox)*_cos-(_y2-_ox)*_sin+_ox),(float) (_ox+((_y2-_ox)*_cos+_sin*(_x2-_ox))));
mostCurrent._canvas.DrawPath((android.graphics.Path)(_p.getObject()),_imagecol,Common.True,(float) (1));
return "";
}
public static String  _drawcampmark() throws Exception{
_drawarrowat(_colcampmark,_campmarkangle);
return "";
}
public static String  _drawcarmark() throws Exception{
_drawarrowat(_colcarmark,_carmarkangle);
return "";
}
public static String  _drawmoonmark() throws Exception{
_drawarrowat(_colmoonmark,_moonangle);
return "";
}
public static String  _drawoppositemark() throws Exception{
_drawarrowat(_coloppositemark,_oppositeangle);
return "";
}
public static String  _drawaimmark() throws Exception{
_drawarrowat(_colaimmark,_aimbearing);
return "";
}
/**
 * Draws a filled red arrow pointing down from the rose centre, with a stem above it. It replaces
 * the centre cursor image when the tracked body is below the horizon.
 */
public static String  _drawtopcursor() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper _p = null;
double _midx = 0;
double _midy = 0;
double _width = 0;
_midx = mostCurrent._pnlrose.getWidth()/(double)2;
_midy = mostCurrent._pnlrose.getHeight()/(double)2;
_width = mostCurrent._pnlrose.getWidth()*0.02;
_p = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper();
_p.Initialize((float) (_midx+_width),(float) (_midy));
_p.LineTo((float) (3*_width+_midx),(float) (_midy));
_p.LineTo((float) (_midx),(float) (2*_width+_midy));
_p.LineTo((float) (_midx-3*_width),(float) (_midy));
_p.LineTo((float) (_midx-_width),(float) (_midy));
_p.LineTo((float) (_midx-_width),(float) (_midy-2*_width));
_p.LineTo((float) (_midx+_width),(float) (_midy-_width*2));
mostCurrent._canvas.DrawPath((android.graphics.Path)(_p.getObject()),Common.Colors.ARGB((int) (255),(int) (255),(int) (0),(int) (0)),Common.True,(float) (1));
return "";
}
/**
 * Draws an upward triangle in a small panel, using vertices at 25% and 75% of the width at 70% of
 * the height and the top-centre point at 10% of the height. A new canvas is bound to the panel on
 * each call.
 */
public static String  _drawtriangle(int _col,anywheresoftware.b4a.objects.PanelWrapper _pnl) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper _p = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _panelcanvas = null;
double _x0 = 0;
double _y0 = 0;
double _x1 = 0;
double _y1 = 0;
double _x2 = 0;
double _y2 = 0;
_p = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper();
_panelcanvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_panelcanvas.Initialize((android.view.View)(_pnl.getObject()));
_x0 = 0.25*_pnl.getWidth();
_y0 = 0.7*_pnl.getHeight();
_x1 = 0.75*_pnl.getWidth();
_y1 = 0.7*_pnl.getHeight();
_x2 = 0.5*_pnl.getWidth();
_y2 = 0.1*_pnl.getHeight();
_p.Initialize((float) (_x0),(float) (_y0));
_p.LineTo((float) (_x1),(float) (_y1));
_p.LineTo((float) (_x2),(float) (_y2));
_panelcanvas.DrawPath((android.graphics.Path)(_p.getObject()),_col,Common.True,(float) (1));
return "";
}
public static String  _globals() throws Exception{
// Builds fresh view wrappers for this activity instance. LoadLayout in _activity_create later
// binds them to the layout's views by name.
mostCurrent._pnlrose = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlcar = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlcamp = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._sunimage = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._cursorimage = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._canvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
mostCurrent._rosebounds = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
mostCurrent._centerbounds = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
mostCurrent._lblstate = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblcar = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblcamp = new anywheresoftware.b4a.objects.LabelWrapper();
_usemetric = (int) (0);
_helprequested = Common.False;
_orientationreceived = Common.False;
_fixreceived = Common.False;
_cardistance = 0;
_carbearing = 0;
_carmarkangle = 0;
_campdistance = 0;
_campbearing = 0;
_campmarkangle = 0;
_sunazimuth = 0;
_sunelevation = 0;
_aimbearing = 0;
_oppositeangle = 0;
_moonazimuth = 0;
_moonelevation = 0;
_moonangle = 0;
_deviceheading = 0;
_offset = 0;
mostCurrent._btnmode = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnhelp = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnenglish = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnmetric = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lbldata = new anywheresoftware.b4a.objects.LabelWrapper();
_carlat = 0;
_carlon = 0;
_camplat = 0;
_camplon = 0;
mostCurrent._lblwait = new anywheresoftware.b4a.objects.LabelWrapper();
_colaimmark = (int) (-285212928);
_coloppositemark = (int) (-3513333);
_colmoonmark = (int) (-286331154);
_colcarmark = (int) (-855703297);
_colcampmark = (int) (-872349952);
return "";
}
/**
 * Only stores the fix and raises the flag; the next timer tick does the drawing.
 */
public static String  _gps_locationchanged(anywheresoftware.b4a.gps.LocationWrapper _location) throws Exception{
_devicelatitude = _location.getLatitude();
_devicelongitude = _location.getLongitude();
_fixreceived = Common.True;
return "";
}
/**
 * The labels and panels for car and camp open the same waypoint screen, and _targetiscar tells
 * that screen which spot to edit.
 */
public static String  _lblcamp_click() throws Exception{
_pnlcamp_click();
return "";
}
public static String  _lblcar_click() throws Exception{
_pnlcar_click();
return "";
}
public static String  _pnlcamp_click() throws Exception{
_targetiscar = Common.False;
Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._waypoint.getObject()));
return "";
}
public static String  _pnlcar_click() throws Exception{
_targetiscar = Common.True;
Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._waypoint.getObject()));
return "";
}
public static String  _process_globals() throws Exception{
_gps = new anywheresoftware.b4a.gps.GPS();
_refreshtimer = new anywheresoftware.b4a.objects.Timer();
_orientationsensor = new anywheresoftware.b4a.phone.Phone.PhoneOrientation();
_mode = (int) (0);
_targetiscar = Common.False;
_carlatitudetemp = 0;
_carlongitudetemp = 0;
_camplatitudetemp = 0;
_camplongitudetemp = 0;
_pendingcarflag = Common.False;
_pendingcampflag = Common.False;
_devicelatitude = 0;
_devicelongitude = 0;
return "";
}
public static String  _refreshdisplay() throws Exception{
long _now = 0L;
String _sstatus = "";
long _datetimemoonmsecs = 0L;
long _datetimesunmsecs = 0L;
double _carmeters = 0;
double _carkm = 0;
double _carfeet = 0;
double _carmiles = 0;
double _campmeters = 0;
double _campkm = 0;
double _campfeet = 0;
double _campmiles = 0;
// Replaced with an empty wrapper each tick and set to the panel size further down, just before it
// is used.
mostCurrent._rosebounds = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
// A help request opens the help screen instead of drawing on this tick; the flag is cleared so the
// next tick draws normally.
if (_helprequested==Common.True) { 
_helprequested = Common.False;
_starthelp1();
 }else {
_now = DateTime.getNow();
_sstatus = DateTime.Date(_now)+" "+DateTime.Time(_now)+"\n";
_sstatus = _sstatus+"Lat: "+Common.NumberFormat2(_devicelatitude,(int) (0),(int) (6),(int) (6),Common.False)+"\n";
_sstatus = _sstatus+"Lon: "+Common.NumberFormat2(_devicelongitude,(int) (0),(int) (6),(int) (6),Common.False)+"\n";
_sstatus = _sstatus+"Sun az,el: "+Common.NumberFormat2(_sunazimuth,(int) (0),(int) (1),(int) (1),Common.False);
_sstatus = _sstatus+", "+Common.NumberFormat2(_sunelevation,(int) (0),(int) (1),(int) (1),Common.False)+"\n";
_sstatus = _sstatus+"Moon az,el: "+Common.NumberFormat2(_moonazimuth,(int) (0),(int) (1),(int) (1),Common.False);
_sstatus = _sstatus+", "+Common.NumberFormat2(_moonelevation,(int) (0),(int) (1),(int) (1),Common.False)+"\n";
mostCurrent._lbldata.setText((Object)(_sstatus));
switch (BA.switchObjectToInt(_mode,(int) (0),(int) (1),(int) (2),(int) (3),(int) (4))) {
case 0: {
mostCurrent._lblstate.setText((Object)("Aim towards your shadow"));
 break; }
case 1: {
mostCurrent._lblstate.setText((Object)("Aim towards the Sun"));
 break; }
case 2: {
mostCurrent._lblstate.setText((Object)("Aim towards the Moon"));
 break; }
case 3: {
mostCurrent._lblstate.setText((Object)("Aim towards Polaris (north star)"));
 break; }
case 4: {
mostCurrent._lblstate.setText((Object)("Conventional Magnetic Compass"));
 break; }
}
;
// Sun, moon, marks and the rose are recomputed only when both a new fix and a new orientation
// reading have arrived since the last redraw; otherwise only the text labels above are updated.
if (_fixreceived==Common.True && _orientationreceived==Common.True) {
_fixreceived = Common.False;
_orientationreceived = Common.False;
mostCurrent._lblwait.setVisible(Common.False);
// Local time shifted to UTC for the moon position calculation.
_datetimemoonmsecs = (long) (_now-DateTime.getTimeZoneOffset()*3600000);
mostCurrent._moon.year = DateTime.GetYear(_datetimemoonmsecs);
mostCurrent._moon.month = DateTime.GetMonth(_datetimemoonmsecs);
mostCurrent._moon.day = DateTime.GetDayOfMonth(_datetimemoonmsecs);
mostCurrent._moon.hour = DateTime.GetHour(_datetimemoonmsecs);
mostCurrent._moon.minute = DateTime.GetMinute(_datetimemoonmsecs);
mostCurrent._moon.second = DateTime.GetSecond(_datetimemoonmsecs);
mostCurrent._moon.latitude = _devicelatitude;
mostCurrent._moon.longitude = _devicelongitude;
mostCurrent._moon.calculateMoonPosition(mostCurrent.activityBA);
_moonazimuth = mostCurrent._moon.azimuth;
_moonelevation = mostCurrent._moon.altitude;
// Local time shifted to UTC for the sun position calculation.
_datetimesunmsecs = (long) (_now-DateTime.getTimeZoneOffset()*3600000);
mostCurrent._sun.year = DateTime.GetYear(_datetimesunmsecs);
mostCurrent._sun.month = DateTime.GetMonth(_datetimesunmsecs);
mostCurrent._sun.day = DateTime.GetDayOfMonth(_datetimesunmsecs);
mostCurrent._sun.hour = DateTime.GetHour(_datetimesunmsecs);
mostCurrent._sun.minute = DateTime.GetMinute(_datetimesunmsecs);
mostCurrent._sun.second = DateTime.GetSecond(_datetimesunmsecs);
// Zero because the time fields were already shifted to UTC above.
mostCurrent._sun.timeZoneOffset = 0;
mostCurrent._sun.latitude = _devicelatitude;
mostCurrent._sun.longitude = _devicelongitude;
mostCurrent._sun.calculateSunPosition(mostCurrent.activityBA);
_sunazimuth = mostCurrent._sun.azimuth;
_sunelevation = mostCurrent._sun.altitude;
// Mode 0 turns the rose so the sun azimuth lands at 180, at the bottom. Mode 1 puts the sun at the
// top and mode 2 the Moon. Mode 3 draws true azimuths with no rotation, and mode 4 turns by the
// device heading. For example, with the sun at 135 in mode 0 the offset is 45, so the aim mark is
// at 180 and the opposite mark at 0.
switch (BA.switchObjectToInt(_mode,(int) (0),(int) (1),(int) (2),(int) (3),(int) (4))) {
case 0: {
_offset = _normalizedegrees(180-_sunazimuth);
 break; }
case 1: {
_offset = _normalizedegrees(0-_sunazimuth);
 break; }
case 2: {
_offset = _normalizedegrees(0-_moonazimuth);
 break; }
case 3: {
_offset = _normalizedegrees(0);
 break; }
case 4: {
_offset = _normalizedegrees(0-_deviceheading);
 break; }
}
;
// The aim mark always follows the sun azimuth plus the offset, whatever the mode.
_aimbearing = _normalizedegrees(_sunazimuth+_offset);
_oppositeangle = _normalizedegrees(_aimbearing+180);
_moonangle = _normalizedegrees(_moonazimuth+_offset);
// Staged waypoints are copied in here, inside the fix-and-orientation branch, so a new car or camp
// spot appears only on a full redraw.
if (_pendingcarflag==Common.True) { 
_carlat = _carlatitudetemp;
_carlon = _carlongitudetemp;
_pendingcarflag = Common.False;
 };
if (_pendingcampflag==Common.True) { 
_camplat = _camplatitudetemp;
_camplon = _camplongitudetemp;
_pendingcampflag = Common.False;
 };
_carbearing = _computebearing(_devicelatitude,_devicelongitude,_carlat,_carlon);
_cardistance = _computedistance(_devicelatitude,_devicelongitude,_carlat,_carlon);
_carmeters = _cardistance;
_carkm = _carmeters/(double)1000;
_carfeet = 3.28084*_carmeters;
_carmiles = _carfeet/(double)5280;
_carmarkangle = _normalizedegrees(_carbearing+_offset);
_drawtriangle(_colcarmark,mostCurrent._pnlcar);
// A _usemetric value of 0 selects feet and miles, and 1 selects metres and km. Below one mile or
// one km the label switches to the smaller unit with no decimals.
if (_usemetric==0) { 
// For 1500 m in feet-and-miles units the miles value is below 1, so the label reads "Car  4921
// feet"; in metric units it reads "Car  1.5 km".
if (_carmiles<1) { 
mostCurrent._lblcar.setText((Object)("Car  "+Common.NumberFormat2(_carfeet,(int) (1),(int) (0),(int) (0),Common.False)+" feet"));
 }else {
mostCurrent._lblcar.setText((Object)("Car  "+Common.NumberFormat2(_carmiles,(int) (1),(int) (1),(int) (1),Common.False)+" miles"));
 };
 }else {
if (_carkm<1) { 
mostCurrent._lblcar.setText((Object)("Car  "+Common.NumberFormat2(_carmeters,(int) (1),(int) (0),(int) (0),Common.False)+" meters"));
 }else {
mostCurrent._lblcar.setText((Object)("Car  "+Common.NumberFormat2(_carkm,(int) (1),(int) (1),(int) (1),Common.False)+" km"));
 };
 };
_campbearing = _computebearing(_devicelatitude,_devicelongitude,_camplat,_camplon);
_campdistance = _computedistance(_devicelatitude,_devicelongitude,_camplat,_camplon);
_campmeters = _campdistance;
_campkm = _campmeters/(double)1000;
_campfeet = 3.28084*_campmeters;
_campmiles = _campfeet/(double)5280;
_campmarkangle = _normalizedegrees(_campbearing+_offset);
_drawtriangle(_colcampmark,mostCurrent._pnlcamp);
if (_usemetric==0) { 
if (_campmiles<1) { 
mostCurrent._lblcamp.setText((Object)("Camp  "+Common.NumberFormat2(_campfeet,(int) (1),(int) (0),(int) (0),Common.False)+" feet"));
 }else {
mostCurrent._lblcamp.setText((Object)("Camp  "+Common.NumberFormat2(_campmiles,(int) (1),(int) (1),(int) (1),Common.False)+" miles"));
 };
 }else {
if (_campkm<1) { 
mostCurrent._lblcamp.setText((Object)("Camp  "+Common.NumberFormat2(_campmeters,(int) (1),(int) (0),(int) (0),Common.False)+" meters"));
 }else {
mostCurrent._lblcamp.setText((Object)("Camp  "+Common.NumberFormat2(_campkm,(int) (1),(int) (1),(int) (1),Common.False)+" km"));
 };
 };
mostCurrent._rosebounds.Initialize((int) (0),(int) (0),mostCurrent._pnlrose.getWidth(),mostCurrent._pnlrose.getHeight());
// The panel is cleared to black first, because the canvas keeps whatever was drawn on the last
// redraw.
mostCurrent._canvas.DrawRect((android.graphics.Rect)(mostCurrent._rosebounds.getObject()),Common.Colors.Black,Common.True,(float) (1));
// The rose bitmap is stretched to the full panel and rotated by the same offset as the marks, so
// marks and rose stay aligned.
mostCurrent._canvas.DrawBitmapRotated((android.graphics.Bitmap)(mostCurrent._sunimage.getObject()),(android.graphics.Rect)(Common.Null),(android.graphics.Rect)(mostCurrent._rosebounds.getObject()),(float) (_offset));
// The marks are drawn in this order, so later ones such as the car and camp marks paint over
// earlier ones where they overlap.
_drawoppositemark();
_drawmoonmark();
_drawaimmark();
_drawcarmark();
_drawcampmark();
// The red down-arrow shows when the sun is below the horizon in shadow or sun mode, or the Moon is
// below it in moon mode. In modes 3 and 4 the cursor image is always drawn.
if ((_mode<2 && _sunelevation<0) || (_mode==2 && _moonelevation<0)) { 
_drawtopcursor();
 }else {
mostCurrent._canvas.DrawBitmap((android.graphics.Bitmap)(mostCurrent._cursorimage.getObject()),(android.graphics.Rect)(Common.Null),(android.graphics.Rect)(mostCurrent._centerbounds.getObject()));
 };
 };
 };
return "";
}
/**
 * Uses the spherical law of cosines on a sphere with a radius of 6,371,000 m. One degree of
 * longitude at the equator gives about 111,195 m.
 * Rounding can push the cosine of two equal points just above 1, so it is capped at 1.
 */
public static double  _computedistance(double _latitude1,double _longitude1,double _latitude2,double _longitude2) throws Exception{
double _distanceradians = 0;
double _distancemeters = 0;
_distanceradians = Common.ACos(Common.Min(1,Common.SinD(_latitude1)*Common.SinD(_latitude2)+Common.CosD(_latitude1)*Common.CosD(_latitude2)*Common.CosD(_longitude2-_longitude1)));
// The central angle in radians times the radius gives the arc length in metres.
_distancemeters = 6371000*_distanceradians;
return _distancemeters;
}
/**
 * Adds or subtracts 360 until the value lies in 0 to 360 inclusive. For example, -90 becomes 270
 * and 725 becomes 5. An input of exactly 360 is returned unchanged.
 */
public static double  _normalizedegrees(double _degrees) throws Exception{
while (_degrees<0) {
_degrees = _degrees+360;
 }
;
while (_degrees>360) {
_degrees = _degrees-360;
 }
;
return _degrees;
}
public static String  _orientation_orientationchanged(float _heading,float _pitch,float _roll) throws Exception{
// Pitch and roll are ignored; only the heading is used, in mode 4.
_deviceheading = _heading;
_orientationreceived = Common.True;
return "";
}
public static String  _starthelp1() throws Exception{
Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._help1.getObject()));
return "";
}
/**
 * Splits on each literal occurrence of the pattern and keeps empty pieces. "a||b" gives "a", ""
 * and "b"; text with no separator gives one field, and an empty string gives one empty field.
 */
public static anywheresoftware.b4a.objects.collections.List  _splittext(String _strtext,String _strpattern) throws Exception{
anywheresoftware.b4a.objects.collections.List _fields = null;
int _i = 0;
String _subitems = "";
_fields = new anywheresoftware.b4a.objects.collections.List();
_fields.Initialize();
_i = _strtext.indexOf(_strpattern);
while (_i>-1) {
_subitems = _strtext.substring(0,_i);
_strtext = _strtext.substring(_i+_strpattern.length());
_fields.Add((Object)(_subitems));
_i = _strtext.indexOf(_strpattern);
 }
;
// Whatever follows the last separator is always added, so n separators give n + 1 fields; six
// zeros joined by "|" give 6.
_fields.Add((Object)(_strtext));
return _fields;
}
/**
 * Runs every 1000 ms while the timer is enabled, from resume until pause.
 */
public static String  _timer1_tick() throws Exception{
_refreshdisplay();
return "";
}
}
