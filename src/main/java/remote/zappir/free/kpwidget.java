/*
 * Runs an Android keypad home-screen widget. It builds its views from kpwidget_layout, shows each
 * button only when the current device profile defines its key, and turns clicks into commands. The
 * nested receiver forwards each widget broadcast to the service, wrapped in an extra.
 * onStartCommand then raises service_start, which pushes the views and lets the RemoteViews
 * wrapper raise the matching _..._click handler. Most handlers call _sendkey, which looks up the
 * key's action for _deviceindex and then switches remote, runs an app through Zcommand's Run_App,
 * or passes the action to Zcommand's Transmit_Command. State is shared through static fields and
 * the ini settings: _deviceindex mirrors _kpwidgetremote, _kpwidgetlayout picks keypad or
 * navigation mode, and _refreshview redraws from both.
 */
package remote.zappir.free;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class kpwidget extends android.app.Service{
	/**
	 * Every broadcast it receives starts the service. The broadcast travels under the
	 * b4a_internal_intent extra so handleStart can hand the original intent, not the start intent,
	 * to service_start.
	 */
	public static class kpwidget_BR extends android.content.BroadcastReceiver {

		@Override 
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			android.content.Intent in = new android.content.Intent(context, kpwidget.class);
			// A null broadcast still starts the service, only without the extra; handleStart then
			// passes service_start an IntentWrapper with no object set.
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			context.startService(in);
		}

	}
    /**
     * Set in onCreate and cleared in onDestroy. The static handlers reach the ini, common and
     * zcommand modules through it without a null check, so they rely on the service instance
     * existing.
     */
    static kpwidget mostCurrent;
	/**
	 * Shared by the whole process: built by the first onCreate and reused by later instances. It
	 * holds the htSubs table that handleStart searches for service_start.
	 */
	public static BA processBA;
    private ServiceHelper _service;
     public static Class<?> getObject() {
		return kpwidget.class;
	}

	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Only the first creation in a process builds processBA, runs the main module's
        // initializeProcessGlobals by reflection and loads the sub table. A recreated service
        // skips all of this and keeps the existing static state.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "remote.zappir.free", "remote.zappir.free.kpwidget");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);		    }
            try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
			    // Any reflection failure is rethrown unchecked, so creation aborts instead of
			    // going on with uninitialised globals.
			    throw new RuntimeException(e);
			}
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        // Each instance gets its own ServiceHelper, and processBA.service is pointed at this
        // instance, replacing any earlier one.
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "remote.zappir.free.kpwidget", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // When the starter helper is not ready here, service_create is not raised now; the
        // runnable that onStartCommand stores in waitForLayout raises it before the first start.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, true)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("** Service (kpwidget) Create **");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The legacy start callback is routed through onStartCommand with zero flags and startId,
		// so both entry points share one path.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// If the helper is ready, the start is handled at once. Otherwise the work is deferred
    	// into waitForLayout, which raises service_create and then handleStart, so for that intent
    	// create always comes before start. The intent parameter is final so the runnable can
    	// capture it.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA)) {
			handleStart(intent);
        }
        else {
            ServiceHelper.StarterHelper.waitForLayout = new Runnable() {
					@Override
					public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (kpwidget) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
				}
            };
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY means the system does not recreate the service on its own after killing
		// it. The next widget broadcast restarts it through kpwidget_BR.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
       super.onTaskRemoved(rootIntent);
       
    }
    /**
     * Finds service_start in htSubs. If that sub takes a parameter, it gets an IntentWrapper
     * holding the broadcast unwrapped from b4a_internal_intent, or the start intent itself when
     * that extra is absent.
     */
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (kpwidget) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	// With no service_start sub registered, a start only writes the log line.
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = new anywheresoftware.b4a.objects.IntentWrapper();
    			if (intent != null) {
    				if (intent.hasExtra("b4a_internal_intent"))
    					iw.setObject((android.content.Intent) intent.getParcelableExtra("b4a_internal_intent"));
    				else
    					iw.setObject(intent);
    			}
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
    
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (kpwidget) Destroy **");
		// service_destroy is raised while processBA.service and mostCurrent still point here; both
		// are cleared only afterwards.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Binding is not offered; clients can only start the service.
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Built in _service_create with the event prefix "rv", which is what routes the widget's disable
 * and update events to _rv_disabled and _rv_requestupdate.
 */
public static anywheresoftware.b4a.objects.RemoteViewsWrapper _remoteviews = null;
/**
 * Profile index of the remote the widget shows. It is reloaded from _kpwidgetremote in
 * _service_create and _refreshview, and cycling in _but_device_click wraps it back to 1.
 */
public static int _deviceindex = 0;
public static anywheresoftware.b4a.phone.Phone.PhoneVibrate _vibrator = null;
/**
 * Key name sent by buttone. _refreshview chooses it, and it stays empty in the navigation layout
 * or when no enter-like key exists.
 */
public static String _enterkey = "";
/**
 * One-shot delay timer: _rv_requestupdate initialises and enables it, and _updatetime_tick
 * disables it before doing any work.
 */
public static anywheresoftware.b4a.objects.Timer _updatetimer = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public remote.zappir.free.main _main = null;
public remote.zappir.free.common _common = null;
public remote.zappir.free.zcommand _zcommand = null;
public remote.zappir.free.ini _ini = null;
public remote.zappir.free.dbase _dbase = null;
public remote.zappir.free.widget _widget = null;
public remote.zappir.free.widget2 _widget2 = null;
public remote.zappir.free.grwidget _grwidget = null;
public remote.zappir.free.batterystate _batterystate = null;
public remote.zappir.free.map16 _map16 = null;
public remote.zappir.free.rf _rf = null;
/**
 * Each fixed-key handler passes a literal key name to _sendkey. The name must match the key names
 * in the device profile, or _getkeyaction finds no action for it.
 */
public static String  _b_down_click() throws Exception{
_sendkey("DOWN");
return "";
}
public static String  _b_exit_click() throws Exception{
_sendkey("EXIT");
return "";
}
public static String  _b_l4_click() throws Exception{
_sendkey("L4");
return "";
}
public static String  _b_l5_click() throws Exception{
_sendkey("L5");
return "";
}
public static String  _b_l6_click() throws Exception{
_sendkey("L6");
return "";
}
public static String  _b_l7_click() throws Exception{
_sendkey("L7");
return "";
}
public static String  _b_left_click() throws Exception{
_sendkey("LEFT");
return "";
}
public static String  _b_ok_click() throws Exception{
_sendkey("OK");
return "";
}
public static String  _b_r4_click() throws Exception{
_sendkey("R4");
return "";
}
public static String  _b_r5_click() throws Exception{
_sendkey("R5");
return "";
}
public static String  _b_r6_click() throws Exception{
_sendkey("R6");
return "";
}
public static String  _b_r7_click() throws Exception{
_sendkey("R7");
return "";
}
public static String  _b_right_click() throws Exception{
_sendkey("RIGHT");
return "";
}
public static String  _b_swap_click() throws Exception{
// This handler and the device and go handlers vibrate themselves because they do not go through
// _sendkey.
if (mostCurrent._ini._vibrate /*boolean*/ ) { 
_vibrator.Vibrate(processBA,30);};
// toggle between the digit keypad and the navigation layout
if (mostCurrent._ini._kpwidgetlayout /*int*/ ==0) { 
mostCurrent._ini._kpwidgetlayout = 1;}
else {
mostCurrent._ini._kpwidgetlayout = 0;};
// Saved before the redraw so the chosen layout outlives the service; _service_create reloads the
// settings on the next start.
mostCurrent._ini._savesettings(processBA);
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(mostCurrent._ini._kpwidgetlayout /*int*/ ));
_refreshview();
return "";
}
public static String  _b_up_click() throws Exception{
_sendkey("UP");
return "";
}
public static String  _but_device_click() throws Exception{
if (mostCurrent._ini._vibrate /*boolean*/ ) { 
_vibrator.Vibrate(processBA,30);};
// Cycles to the next device. Example: with units 1 to 3 ready and index 3, index 4 fails
// isUnitReady and the index wraps to 1.
_deviceindex = _deviceindex+1;
if (mostCurrent._common._unitprofile.isUnitReady(_deviceindex)==anywheresoftware.b4a.keywords.Common.False) { 
_deviceindex = 1;};
// _refreshview reads the index back from _kpwidgetremote, so it has to be stored there before the
// redraw.
mostCurrent._ini._kpwidgetremote /*int*/  = _deviceindex;
mostCurrent._ini._savesettings(processBA);
_refreshview();
return "";
}
public static String  _button0_click() throws Exception{
_sendkey("DIGIT 0");
return "";
}
public static String  _button1_click() throws Exception{
_sendkey("DIGIT 1");
return "";
}
public static String  _button2_click() throws Exception{
_sendkey("DIGIT 2");
return "";
}
public static String  _button3_click() throws Exception{
_sendkey("DIGIT 3");
return "";
}
public static String  _button4_click() throws Exception{
_sendkey("DIGIT 4");
return "";
}
public static String  _button5_click() throws Exception{
_sendkey("DIGIT 5");
return "";
}
public static String  _button6_click() throws Exception{
_sendkey("DIGIT 6");
return "";
}
public static String  _button7_click() throws Exception{
_sendkey("DIGIT 7");
return "";
}
public static String  _button8_click() throws Exception{
_sendkey("DIGIT 8");
return "";
}
public static String  _button9_click() throws Exception{
_sendkey("DIGIT 9");
return "";
}
public static String  _buttone_click() throws Exception{
// Sends the key _refreshview picked. buttone is visible only when _enterkey is non-empty, so an
// empty key is not normally sent from here.
_sendkey(_enterkey);
return "";
}
public static String  _buttonsep_click() throws Exception{
_sendkey("DIGIT SEPARATOR");
return "";
}
public static String  _ch_dn_click() throws Exception{
_sendkey("CHANNEL DOWN");
return "";
}
public static String  _ch_up_click() throws Exception{
_sendkey("CHANNEL UP");
return "";
}
public static String  _go_click() throws Exception{
if (mostCurrent._ini._vibrate /*boolean*/ ) { 
_vibrator.Vibrate(processBA,30);};
// Opens the app's Main activity; no key is sent.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"Main");
return "";
}
/**
 * Vibrates if enabled, looks up the action string for this key on the current device, then
 * branches on substrings of that action.
 */
public static String  _sendkey(String _keyname) throws Exception{
String _action = "";
if (mostCurrent._ini._vibrate /*boolean*/ ) { 
_vibrator.Vibrate(processBA,30);};
// An undefined key yields an empty action; it matches neither test and is passed to
// Transmit_Command as it is.
_action = mostCurrent._common._unitprofile._getkeyaction(_deviceindex,_keyname);
// a command may switch the widget to another remote, start an app or be transmitted
if (_action.contains("JUMP TO REMOTE")) { 
// The target index is the text from character 1 up to the first "|", parsed as a double and
// truncated. Example: if that text is "3", the index becomes 3. With no "|", substring throws; a
// non-numeric part makes parseDouble throw.
_deviceindex = (int) (Double.parseDouble(_action.substring(1,_action.indexOf("|"))));
// The new index is saved and drawn only when the profile accepts it; else the saved one is kept.
if (mostCurrent._common._unitprofile.isUnitReady(_deviceindex)==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._ini._kpwidgetremote /*int*/  = _deviceindex;
mostCurrent._ini._savesettings(processBA);
_refreshview();
 }else {
_deviceindex = mostCurrent._ini._kpwidgetremote /*int*/ ;
 };
 }else if(_action.contains("RUNAPP")) { 
// The app argument is the text between the first ":" and the last "|". It goes to Zcommand's
// Run_App as a delayed call, not inline, and the redraw that follows also resets _applaunched.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,"Zcommand","Run_App",_action.substring(_action.indexOf(":")+1,_action.lastIndexOf("|")));
_refreshview();
 }else {
// Every other action string, empty ones included, goes to Zcommand's Transmit_Command unchanged.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,"Zcommand","Transmit_Command",_action);
 };
return "";
}
public static String  _process_globals() throws Exception{
// Resets the statics; _deviceindex stays 0 until _service_create loads it from settings.
_remoteviews = new anywheresoftware.b4a.objects.RemoteViewsWrapper();
_deviceindex = 0;
_vibrator = new anywheresoftware.b4a.phone.Phone.PhoneVibrate();
_enterkey = "";
_updatetimer = new anywheresoftware.b4a.objects.Timer();
return "";
}
public static String  _rv_disabled() throws Exception{
// Raised through the rv prefix when the widget is disabled, and stops the service.
anywheresoftware.b4a.keywords.Common.StopService(processBA,"");
return "";
}
public static String  _rv_requestupdate() throws Exception{
// If Zcommand is not running, it is started and the redraw waits 500 ms instead of 10 ms. Either
// way the redraw happens in _updatetime_tick, not here.
if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._zcommand.getObject())) { 
anywheresoftware.b4a.keywords.Common.StartService(processBA,mostCurrent._zcommand.getObject());
_updatetimer.Initialize(processBA,"UpdateTime",500);
 }else {
_updatetimer.Initialize(processBA,"UpdateTime",10);
 };
_updatetimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Settings are loaded first because the language, profile and device index below all depend on
 * them. Only the device caption is set here; the views are pushed later, by UpdateWidget in
 * _service_start.
 */
public static String  _service_create() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("Create KP widget");
mostCurrent._ini._loadsettings(processBA);
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._common._language.IsInitialized())) { 
mostCurrent._common._language._initialize(processBA,"Lang_Updated");};
_remoteviews = anywheresoftware.b4a.objects.RemoteViewsWrapper.createRemoteViews(processBA,R.layout.kpwidget_layout,"kpwidget","rv");
mostCurrent._common._unitprofile._initialize(processBA,anywheresoftware.b4a.keywords.Common.False);
// Zcommand is started up front because the click handlers send their commands to its Run_App and
// Transmit_Command subs.
anywheresoftware.b4a.keywords.Common.StartService(processBA,mostCurrent._zcommand.getObject());
_deviceindex = mostCurrent._ini._kpwidgetremote /*int*/ ;
_remoteviews.SetText(processBA,"But_Device",BA.ObjectToCharSequence(mostCurrent._common._unitprofile._getunitcaption(_deviceindex)));
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("start KP widget");
// The current views are pushed before the intent is handled. HandleWidgetEvents raises the rv
// event or click handler carried by the intent, and its result is not used.
_remoteviews.UpdateWidget(processBA);
if (_remoteviews.HandleWidgetEvents(processBA,_startingintent.getObject())) {
};
return "";
}
/**
 * Rebuilds the visibility and text of every control for the current device and layout, then pushes
 * everything in one UpdateWidget call at the end. A control is shown only when its key maps to
 * non-empty profile data.
 */
public static String  _refreshview() throws Exception{
int _n = 0;
String _label = "";
// The device index is always reloaded from settings here. Any caller that changes the device must
// save it to _kpwidgetremote before calling this.
_deviceindex = mostCurrent._ini._kpwidgetremote /*int*/ ;
_remoteviews.SetText(processBA,"But_Device",BA.ObjectToCharSequence(mostCurrent._common._unitprofile._getunitcaption(_deviceindex)));
// The app-launched flag is reset on every redraw.
mostCurrent._common._applaunched /*boolean*/ =anywheresoftware.b4a.keywords.Common.False;
if (mostCurrent._ini._debugmode /*boolean*/ ) { 
mostCurrent._common._logger._writelog("UpdateAll");};
// When neither volume key is defined, both buttons are hidden; otherwise each is shown by its own
// test. Example: only VOLUME UP defined gives V_UP shown and V_DN hidden.
if ((mostCurrent._common._unitprofile._getkeyaction(_deviceindex,"VOLUME UP").equals("") && mostCurrent._common._unitprofile._getkeyaction(_deviceindex,"VOLUME DOWN").equals(""))) { 
_remoteviews.SetVisible(processBA,"V_UP",anywheresoftware.b4a.keywords.Common.False);
_remoteviews.SetVisible(processBA,"V_DN",anywheresoftware.b4a.keywords.Common.False);
 }else {
if (!mostCurrent._common._unitprofile._getkeyaction(_deviceindex,"VOLUME UP").equals("")) { 
_remoteviews.SetVisible(processBA,"V_UP",anywheresoftware.b4a.keywords.Common.True);
 }else {
_remoteviews.SetVisible(processBA,"V_UP",anywheresoftware.b4a.keywords.Common.False);
 };
if (!mostCurrent._common._unitprofile._getkeyaction(_deviceindex,"VOLUME DOWN").equals("")) { 
_remoteviews.SetVisible(processBA,"V_DN",anywheresoftware.b4a.keywords.Common.True);
 }else {
_remoteviews.SetVisible(processBA,"V_DN",anywheresoftware.b4a.keywords.Common.False);
 };
 };
// Same two-step rule as the volume pair, applied to the channel buttons.
if ((mostCurrent._common._unitprofile._getkeyaction(_deviceindex,"CHANNEL UP").equals("") && mostCurrent._common._unitprofile._getkeyaction(_deviceindex,"CHANNEL DOWN").equals(""))) { 
_remoteviews.SetVisible(processBA,"CH_UP",anywheresoftware.b4a.keywords.Common.False);
_remoteviews.SetVisible(processBA,"CH_DN",anywheresoftware.b4a.keywords.Common.False);
 }else {
if (!mostCurrent._common._unitprofile._getkeyaction(_deviceindex,"CHANNEL UP").equals("")) { 
_remoteviews.SetVisible(processBA,"CH_UP",anywheresoftware.b4a.keywords.Common.True);
 }else {
_remoteviews.SetVisible(processBA,"CH_UP",anywheresoftware.b4a.keywords.Common.False);
 };
if (!mostCurrent._common._unitprofile._getkeyaction(_deviceindex,"CHANNEL DOWN").equals("")) { 
_remoteviews.SetVisible(processBA,"CH_DN",anywheresoftware.b4a.keywords.Common.True);
 }else {
_remoteviews.SetVisible(processBA,"CH_DN",anywheresoftware.b4a.keywords.Common.False);
 };
 };
if (!mostCurrent._common._unitprofile._getkeyaction(_deviceindex,"MUTE").equals("")) { 
_remoteviews.SetVisible(processBA,"W_MUTE",anywheresoftware.b4a.keywords.Common.True);
 }else {
_remoteviews.SetVisible(processBA,"W_MUTE",anywheresoftware.b4a.keywords.Common.False);
 };
if (!mostCurrent._common._unitprofile._getkeyaction(_deviceindex,"PREVIOUS").equals("")) { 
_label = mostCurrent._common._unitprofile.getLabelForDevice(_deviceindex,"PREVIOUS");
// button captions are cut to six characters; shorter ones fail here and stay whole
try {
// Example: "Settings" becomes "Settin"; "Menu" makes substring throw, is logged and stays "Menu".
_label = _label.substring(0,6);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage());
if (mostCurrent._ini._debugmode /*boolean*/ ) { 
mostCurrent._common._logger._writelog("KPW1: "+anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage());};
 };
_remoteviews.SetText(processBA,"W_PREVIOUS",BA.ObjectToCharSequence(_label));
_remoteviews.SetVisible(processBA,"W_PREVIOUS",anywheresoftware.b4a.keywords.Common.True);
_remoteviews.SetTextColor(processBA,"W_PREVIOUS",anywheresoftware.b4a.keywords.Common.Colors.White);
 }else {
_remoteviews.SetVisible(processBA,"W_PREVIOUS",anywheresoftware.b4a.keywords.Common.False);
 };
// label0 always gets this fixed text, whichever layout is active.
_remoteviews.SetText(processBA,"label0",BA.ObjectToCharSequence("@-*#"));
{
final int step = 1;
final int limit = (int) (7);
_n = (int) (4) ;
// All side buttons (L4 to L7, R4 to R7) and the navigation buttons are hidden first. Only the
// navigation branch below turns some of them back on, so the keypad layout never shows them.
for (;_n <= limit ;_n = _n + step ) {
_remoteviews.SetVisible(processBA,"B_R"+BA.NumberToString(_n),anywheresoftware.b4a.keywords.Common.False);
_remoteviews.SetVisible(processBA,"B_L"+BA.NumberToString(_n),anywheresoftware.b4a.keywords.Common.False);
 }
};
_remoteviews.SetVisible(processBA,"b_up",anywheresoftware.b4a.keywords.Common.False);
_remoteviews.SetVisible(processBA,"b_left",anywheresoftware.b4a.keywords.Common.False);
_remoteviews.SetVisible(processBA,"b_right",anywheresoftware.b4a.keywords.Common.False);
_remoteviews.SetVisible(processBA,"b_down",anywheresoftware.b4a.keywords.Common.False);
_remoteviews.SetVisible(processBA,"b_ok",anywheresoftware.b4a.keywords.Common.False);
_remoteviews.SetVisible(processBA,"b_exit",anywheresoftware.b4a.keywords.Common.False);
// Cleared on each redraw so an enter key from an earlier device or layout is not kept.
_enterkey = "";
// Layout 1 shows the digit keypad; any other value shows the navigation keys.
if (mostCurrent._ini._kpwidgetlayout /*int*/ ==1) { 
// The keypad is built only when DIGIT 1 has profile text. Without it every digit, enter and
// separator button is hidden, even if other digits are defined.
if (anywheresoftware.b4a.keywords.Common.Not((mostCurrent._common._unitprofile._getprofiletext(_deviceindex,"DIGIT 1").equals("")))) { 
{
final int step = 1;
final int limit = (int) (9);
_n = (int) (0) ;
for (;_n <= limit ;_n = _n + step ) {
// Each digit button and its label are hidden, then shown again if DIGIT n has text. Example: a
// profile without DIGIT 0 shows only 1 to 9.
_remoteviews.SetVisible(processBA,"Button"+BA.NumberToString(_n),anywheresoftware.b4a.keywords.Common.False);
_remoteviews.SetVisible(processBA,"Label"+BA.NumberToString(_n),anywheresoftware.b4a.keywords.Common.False);
if (anywheresoftware.b4a.keywords.Common.Not((mostCurrent._common._unitprofile._getprofiletext(_deviceindex,"DIGIT "+BA.NumberToString(_n)).equals("")))) { 
_remoteviews.SetVisible(processBA,"Button"+BA.NumberToString(_n),anywheresoftware.b4a.keywords.Common.True);
_remoteviews.SetVisible(processBA,"Label"+BA.NumberToString(_n),anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
// Later matches override earlier ones, so the priority is DIGIT ENTER, then ENTER, then OK. OK is
// tested with _getkeyaction, the other two with _getprofiletext.
if (anywheresoftware.b4a.keywords.Common.Not((mostCurrent._common._unitprofile._getkeyaction(_deviceindex,"OK").equals("")))) { 
_enterkey = "OK";};
if (anywheresoftware.b4a.keywords.Common.Not((mostCurrent._common._unitprofile._getprofiletext(_deviceindex,"ENTER").equals("")))) { 
_enterkey = "ENTER";};
if (anywheresoftware.b4a.keywords.Common.Not((mostCurrent._common._unitprofile._getprofiletext(_deviceindex,"DIGIT ENTER").equals("")))) { 
_enterkey = "DIGIT ENTER";};
// buttone is shown only when one of the three enter-like keys was found.
if (anywheresoftware.b4a.keywords.Common.Not((_enterkey.equals("")))) { 
_remoteviews.SetVisible(processBA,"buttone",anywheresoftware.b4a.keywords.Common.True);
 }else {
_remoteviews.SetVisible(processBA,"buttone",anywheresoftware.b4a.keywords.Common.False);
 };
// The separator button follows its own DIGIT SEPARATOR entry.
if (anywheresoftware.b4a.keywords.Common.Not((mostCurrent._common._unitprofile._getprofiletext(_deviceindex,"DIGIT SEPARATOR").equals("")))) { 
_remoteviews.SetVisible(processBA,"buttonsep",anywheresoftware.b4a.keywords.Common.True);
 }else {
_remoteviews.SetVisible(processBA,"buttonsep",anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
{
final int step = 1;
final int limit = (int) (9);
_n = (int) (0) ;
// In this branch DIGIT 1 is missing, so every digit button and label stays hidden.
for (;_n <= limit ;_n = _n + step ) {
_remoteviews.SetVisible(processBA,"Button"+BA.NumberToString(_n),anywheresoftware.b4a.keywords.Common.False);
_remoteviews.SetVisible(processBA,"Label"+BA.NumberToString(_n),anywheresoftware.b4a.keywords.Common.False);
 }
};
_remoteviews.SetVisible(processBA,"buttone",anywheresoftware.b4a.keywords.Common.False);
_remoteviews.SetVisible(processBA,"buttonsep",anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
{
final int step = 1;
final int limit = (int) (9);
_n = (int) (0) ;
// In the navigation layout the keypad and its enter and separator buttons are always hidden.
for (;_n <= limit ;_n = _n + step ) {
_remoteviews.SetVisible(processBA,"Button"+BA.NumberToString(_n),anywheresoftware.b4a.keywords.Common.False);
_remoteviews.SetVisible(processBA,"Label"+BA.NumberToString(_n),anywheresoftware.b4a.keywords.Common.False);
 }
};
_remoteviews.SetVisible(processBA,"buttone",anywheresoftware.b4a.keywords.Common.False);
_remoteviews.SetVisible(processBA,"buttonsep",anywheresoftware.b4a.keywords.Common.False);
// Each navigation button reappears only if its key has an action; the block above has already
// hidden them all.
if (anywheresoftware.b4a.keywords.Common.Not((mostCurrent._common._unitprofile._getkeyaction(_deviceindex,"UP").equals("")))) { 
_remoteviews.SetVisible(processBA,"b_up",anywheresoftware.b4a.keywords.Common.True);};
if (anywheresoftware.b4a.keywords.Common.Not((mostCurrent._common._unitprofile._getkeyaction(_deviceindex,"LEFT").equals("")))) { 
_remoteviews.SetVisible(processBA,"b_left",anywheresoftware.b4a.keywords.Common.True);};
if (anywheresoftware.b4a.keywords.Common.Not((mostCurrent._common._unitprofile._getkeyaction(_deviceindex,"RIGHT").equals("")))) { 
_remoteviews.SetVisible(processBA,"b_right",anywheresoftware.b4a.keywords.Common.True);};
if (anywheresoftware.b4a.keywords.Common.Not((mostCurrent._common._unitprofile._getkeyaction(_deviceindex,"DOWN").equals("")))) { 
_remoteviews.SetVisible(processBA,"b_down",anywheresoftware.b4a.keywords.Common.True);};
if (anywheresoftware.b4a.keywords.Common.Not((mostCurrent._common._unitprofile._getkeyaction(_deviceindex,"OK").equals("")))) { 
_remoteviews.SetVisible(processBA,"b_ok",anywheresoftware.b4a.keywords.Common.True);
// The OK caption is passed through the language module, so it follows the current translation.
_remoteviews.SetText(processBA,"b_ok",BA.ObjectToCharSequence(mostCurrent._common._language._translate("OK")));};
if (anywheresoftware.b4a.keywords.Common.Not((mostCurrent._common._unitprofile._getkeyaction(_deviceindex,"EXIT").equals("")))) { 
_remoteviews.SetVisible(processBA,"b_exit",anywheresoftware.b4a.keywords.Common.True);};
{
final int step = 1;
final int limit = (int) (7);
_n = (int) (4) ;
// For n from 4 to 7, each defined L and R key gets its label cut to six characters, is shown in
// light gray, and undefined ones are hidden.
for (;_n <= limit ;_n = _n + step ) {
if (anywheresoftware.b4a.keywords.Common.Not((mostCurrent._common._unitprofile._getkeyaction(_deviceindex,"L"+BA.NumberToString(_n)).equals("")))) { 
_label = mostCurrent._common._unitprofile.getLabelForDevice(_deviceindex,"L"+BA.NumberToString(_n));
if (mostCurrent._ini._debugmode /*boolean*/ ) { 
mostCurrent._common._logger._writelog(_label);};
try {
_label = _label.substring(0,6);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage());
if (mostCurrent._ini._debugmode /*boolean*/ ) { 
mostCurrent._common._logger._writelog("KPW2:"+BA.NumberToString(_n)+" "+anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage());};
 };
// Setting text, visibility and colour sits in its own try, so a failure on one side button is only
// logged and the loop goes on to the next n.
try {
_remoteviews.SetText(processBA,"B_L"+BA.NumberToString(_n),BA.ObjectToCharSequence(_label));
_remoteviews.SetVisible(processBA,"B_L"+BA.NumberToString(_n),anywheresoftware.b4a.keywords.Common.True);
_remoteviews.SetTextColor(processBA,"B_L"+BA.NumberToString(_n),anywheresoftware.b4a.keywords.Common.Colors.LightGray);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage());
if (mostCurrent._ini._debugmode /*boolean*/ ) { 
mostCurrent._common._logger._writelog("KPW3: "+anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage());};
 };
 }else {
_remoteviews.SetVisible(processBA,"B_L"+BA.NumberToString(_n),anywheresoftware.b4a.keywords.Common.False);
 };
if (anywheresoftware.b4a.keywords.Common.Not((mostCurrent._common._unitprofile._getkeyaction(_deviceindex,"R"+BA.NumberToString(_n)).equals("")))) { 
_label = mostCurrent._common._unitprofile.getLabelForDevice(_deviceindex,"R"+BA.NumberToString(_n));
if (mostCurrent._ini._debugmode /*boolean*/ ) { 
mostCurrent._common._logger._writelog(_label);};
try {
_label = _label.substring(0,6);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage());
if (mostCurrent._ini._debugmode /*boolean*/ ) { 
mostCurrent._common._logger._writelog("KPW4:"+BA.NumberToString(_n)+" "+anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage());};
 };
try {
_remoteviews.SetText(processBA,"B_R"+BA.NumberToString(_n),BA.ObjectToCharSequence(_label));
_remoteviews.SetVisible(processBA,"B_R"+BA.NumberToString(_n),anywheresoftware.b4a.keywords.Common.True);
_remoteviews.SetTextColor(processBA,"B_R"+BA.NumberToString(_n),anywheresoftware.b4a.keywords.Common.Colors.LightGray);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
if (mostCurrent._ini._debugmode /*boolean*/ ) { 
mostCurrent._common._logger._writelog("KPW5:"+BA.NumberToString(_n)+" "+anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage());};
 };
 }else {
_remoteviews.SetVisible(processBA,"B_R"+BA.NumberToString(_n),anywheresoftware.b4a.keywords.Common.False);
 };
 }
};
 };
// The only push in this method; none of the earlier changes reach the widget until this call.
_remoteviews.UpdateWidget(processBA);
return "";
}
public static String  _updatetime_tick() throws Exception{
// Disabled first so each enable gives a single tick.
_updatetimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// If unit 1 is not ready yet, the profile is initialised again before redrawing, and Zcommand is
// started again; otherwise only the redraw runs.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._common._unitprofile.isUnitReady(1))) { 
mostCurrent._common._unitprofile._initialize(processBA,anywheresoftware.b4a.keywords.Common.False);
_refreshview();
anywheresoftware.b4a.keywords.Common.StartService(processBA,mostCurrent._zcommand.getObject());
 }else {
_refreshview();
 };
return "";
}
public static String  _v_dn_click() throws Exception{
if (mostCurrent._ini._vibrate /*boolean*/ ) { 
_vibrator.Vibrate(processBA,30);};
// The volume buttons send their action straight to Transmit_Command without _sendkey, so a JUMP TO
// REMOTE or RUNAPP action on these keys is not acted on as such.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,"Zcommand","Transmit_Command",mostCurrent._common._unitprofile._getkeyaction(_deviceindex,"VOLUME DOWN"));
return "";
}
public static String  _v_up_click() throws Exception{
if (mostCurrent._ini._vibrate /*boolean*/ ) { 
_vibrator.Vibrate(processBA,30);};
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,"Zcommand","Transmit_Command",mostCurrent._common._unitprofile._getkeyaction(_deviceindex,"VOLUME UP"));
return "";
}
public static String  _w_mute_click() throws Exception{
// Mute and the previous button go through _sendkey, so their actions can switch remote or run an
// app.
_sendkey("MUTE");
return "";
}
public static String  _w_previous_click() throws Exception{
_sendkey("PREVIOUS");
return "";
}
}
