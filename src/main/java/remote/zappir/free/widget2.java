/*
 * Runs a home-screen widget that shows one configured remote at a time and forwards its button
 * presses. The nested receiver turns each broadcast into a start of this service, and the
 * lifecycle methods build one process-wide BA context and raise service_create and service_start.
 * Those handlers load settings, build the RemoteViews with the "rv" prefix, and pass each start
 * intent to HandleWidgetEvents, so widget clicks and update requests reach the handlers below.
 * Clicks go through _sendcommand, which looks up the key's action for the current remote and then
 * switches remote, asks Zcommand to run an app, or asks it to transmit. The static remoteIndex
 * mirrors ini._widget2remote, and _refreshwidget rebuilds every button from that value before
 * pushing the views.
 */
package remote.zappir.free;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.RemoteViewsWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.phone.Phone;

import java.lang.reflect.Method;

public class widget2 extends Service {
    /**
     * Forwards any broadcast to the service, nesting the received intent under
     * "b4a_internal_intent" so handleStart can unwrap it and raise service_start with the original
     * intent.
     */
    public static class widget2_BR extends android.content.BroadcastReceiver {

        @Override
        public void onReceive(android.content.Context context, android.content.Intent intent) {
            Intent in = new Intent(context, widget2.class);
            // With a null intent the service still starts, and handleStart then sees no nested
            // extra and wraps the start intent itself.
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            context.startService(in);
        }

    }
    /**
     * Running instance, set in onCreate and cleared in onDestroy; the static handlers reach the
     * other modules through it, so they assume the service has been created.
     */
    static widget2 mostCurrent;
	public static RemoteViewsWrapper remoteViews = null;
	/**
	 * Remotes are numbered from 1 (see _button1_click and _updatetime_tick); 0 is only the value
	 * before service_create copies ini._widget2remote.
	 */
	public static int remoteIndex = 0;
	public static Phone.PhoneVibrate vibrator = null;
	public static Timer updateTimer = null;
/**
 * Shared by the whole process and created only on the first onCreate; a recreated service reuses
 * it and only rebinds processBA.service.
 */
public static BA processBA;
    private ServiceHelper _service;
    

public static Class<?> getObject() {
		return widget2.class;
	}
public Common __c = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public remote.zappir.free.main _main = null;
public remote.zappir.free.common _common = null;
public remote.zappir.free.zcommand _zcommand = null;
public remote.zappir.free.ini _ini = null;
public remote.zappir.free.dbase _dbase = null;
public remote.zappir.free.widget _widget = null;
public remote.zappir.free.kpwidget _kpwidget = null;
public remote.zappir.free.grwidget _grwidget = null;
public remote.zappir.free.batterystate _batterystate = null;
public remote.zappir.free.map16 _map16 = null;
public remote.zappir.free.rf _rf = null;

    @Override
    public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Only the first creation in the process does this setup; a missing
        // main.initializeProcessGlobals or a failure inside it becomes a RuntimeException that
        // aborts creation.
        if (processBA == null) {
            processBA = new BA(this, null, null, "remote.zappir.free", "remote.zappir.free.widget2");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Collects this class's handler methods by name; handleStart later looks up
            // "service_start" in this table.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "remote.zappir.free.widget2", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
        }
        // Returns false while the starter service is not ready, and service_create is then raised
        // from the deferred runnable set in onStartCommand instead of here.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, true)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("** Service (widget2) Create **");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        // Older start path routed into onStartCommand, with flags and startId passed as 0.
        onStartCommand(intent, 0, 0);
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        if (ServiceHelper.StarterHelper.onStartCommand(processBA)) {
            handleStart(intent);
        } else {
            // the starter service is not ready yet, so creation and start run once it is
            ServiceHelper.StarterHelper.waitForLayout = new Runnable() {
                public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (widget2) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                }
            };
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
        // START_NOT_STICKY means the system does not restart the service after killing it; a new
        // widget broadcast starts it again.
        return android.app.Service.START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }

    private void handleStart(Intent intent) {
        BA.LogInfo("** Service (widget2) Start **");
        Method startEvent = processBA.htSubs.get("service_start");
        if (startEvent != null) {
            // _service_start below takes an IntentWrapper, so this branch runs. For a widget
            // broadcast that came through widget2_BR the nested intent is unwrapped; for a direct
            // start the start intent itself is used.
            if (startEvent.getParameterTypes().length > 0) {
                IntentWrapper iw = new IntentWrapper();
                if (intent != null) {
                    if (intent.hasExtra("b4a_internal_intent"))
                        iw.setObject((Intent) intent.getParcelableExtra("b4a_internal_intent"));
                    else
                        iw.setObject(intent);
                }
                processBA.raiseEvent(null, "service_start", iw);
            } else {
                processBA.raiseEvent(null, "service_start");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (widget2) Destroy **");
        // The event is raised before processBA.service is cleared, and setActivityPaused(true)
        // comes after it, so IsPaused reports this service as paused only once it is torn down.
        processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
        mostCurrent = null;
        processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

/**
 * Cycles through the remotes: with remotes 1 to 3 ready and remoteIndex 3, the index becomes 4,
 * isUnitReady(4) is false, and it wraps to 1. Index 1 is stored even when remote 1 is not ready.
 */
public static String  _button1_click() throws Exception{
if (remote.zappir.free.ini._vibrate) { 
vibrator.Vibrate(processBA,30);
 };
 // switch to the next remote, wrapping around to the first one
remoteIndex = remoteIndex+1;
if ((mostCurrent._common._unitprofile.isUnitReady(remoteIndex)==false)) { 
remoteIndex = 1;
 };
// The chosen remote is saved in ini._widget2remote, and _refreshwidget reads remoteIndex back from
// there.
remote.zappir.free.ini._widget2remote = remoteIndex;
remote.zappir.free.ini._savesettings(processBA);
_refreshwidget();
return "";
}
/**
 * Each click handler here and below passes one fixed key name to _sendcommand, which does the
 * vibration and the lookup.
 */
public static String  _ch_dn_click() throws Exception{
_sendcommand("CHANNEL DOWN");
return "";
}
public static String  _ch_up_click() throws Exception{
_sendcommand("CHANNEL UP");
return "";
}
public static String  _go_click() throws Exception{
if (remote.zappir.free.ini._vibrate) { 
vibrator.Vibrate(processBA,30);
 };
// Opens the app's Main activity from the widget.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"Main");
return "";
}
/**
 * Vibrates first when enabled, then gets the action text for the key on the current remote; the
 * branch is chosen by what that text contains, checking "JUMP TO REMOTE" before "RUNAPP", and any
 * other text is transmitted unchanged.
 */
public static String  _sendcommand(String _keyname) throws Exception{
String _action = "";
if (remote.zappir.free.ini._vibrate) { 
vibrator.Vibrate(processBA,30);
 };
_action = mostCurrent._common._unitprofile._getkeyaction(remoteIndex,_keyname);
if (_action.contains("JUMP TO REMOTE")) { 
 // the target remote index sits between the first character and the first "|"
remoteIndex = (int) (Double.parseDouble(_action.substring(1,_action.indexOf("|"))));
// When the target is missing, nothing is saved and remoteIndex goes back to ini._widget2remote.
if ((mostCurrent._common._unitprofile.isUnitReady(remoteIndex)==anywheresoftware.b4a.keywords.Common.True)) { 
remote.zappir.free.ini._widget2remote = remoteIndex;
remote.zappir.free.ini._savesettings(processBA);
_refreshwidget();
 }else {
remoteIndex = remote.zappir.free.ini._widget2remote;
 };
 }else if(_action.contains("RUNAPP")) { 
// The app argument is the text between the first ":" and the last "|", so "RUNAPP:abc|x" passes
// "abc". Run_App is queued while _refreshwidget runs now, so _applaunched is reset to false before
// Run_App executes.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,"Zcommand","Run_App",_action.substring(_action.indexOf(":")+1,_action.lastIndexOf("|")));
_refreshwidget();
 }else {
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,"Zcommand","Transmit_Command",_action);
 };
return "";
}
/**
 * Resets the statics shared by all handlers; remoteIndex stays 0 until service_create reads the
 * saved remote.
 */
public static String  _process_globals() throws Exception{
remoteViews = new RemoteViewsWrapper();
remoteIndex = 0;
vibrator = new Phone.PhoneVibrate();
updateTimer = new Timer();
return "";
}
public static String  _pwr1_click() throws Exception{
_sendcommand("PWR1");
return "";
}
public static String  _pwr2_click() throws Exception{
_sendcommand("PWR2");
return "";
}
public static String  _pwr3_click() throws Exception{
_sendcommand("PWR3");
return "";
}
public static String  _rv_disabled() throws Exception{
// An empty service name stops the current service, so disabling the widget ends this service.
anywheresoftware.b4a.keywords.Common.StopService(processBA,"");
return "";
}
/**
 * Initializing with "UpdateTime" routes ticks to _updatetime_tick. A Zcommand that is not running
 * is started and gets 500 ms before the refresh; otherwise the refresh follows after 10 ms.
 */
public static String  _rv_requestupdate() throws Exception{
 // give zcommand more time when it has to be started first
if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._zcommand.getObject())) { 
anywheresoftware.b4a.keywords.Common.StartService(processBA,mostCurrent._zcommand.getObject());
updateTimer.Initialize(processBA,"UpdateTime",500);
 }else {
updateTimer.Initialize(processBA,"UpdateTime",10);
 };
updateTimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _service_create() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("Create Z widget 2");
// Settings are loaded before remoteIndex is read from ini._widget2remote below.
remote.zappir.free.ini._loadsettings(processBA);
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._common._language.IsInitialized())) { 
// The language object is initialized once, with "Lang_Updated" as its event name; later creations
// skip it.
mostCurrent._common._language._initialize(processBA,"Lang_Updated");};
// The "rv" prefix is the event name that routes _rv_requestupdate and _rv_disabled.
remoteViews = RemoteViewsWrapper.createRemoteViews(processBA, R.layout.widget2_layout, "widget2", "rv");
// Profiles must be loaded before remoteIndex is used for captions and key actions below and in
// every click handler.
mostCurrent._common._unitprofile._initialize(processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartService(processBA,mostCurrent._zcommand.getObject());
remoteIndex = remote.zappir.free.ini._widget2remote;
// Only the caption is set here; nothing is shown until UpdateWidget is called in service_start.
remoteViews.SetText(processBA,"Button1",BA.ObjectToCharSequence(mostCurrent._common._unitprofile._getunitcaption(remoteIndex)));
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Pushes the current views on every start before the intent is handled; the result of
// HandleWidgetEvents is not used.
remoteViews.UpdateWidget(processBA);
if (remoteViews.HandleWidgetEvents(processBA,_startingintent.getObject())) { 
 };
return "";
}
public static String  _refreshwidget() throws Exception{
String _label = "";
// Reads the index back from settings, so a remoteIndex that was never saved is discarded here.
remoteIndex = remote.zappir.free.ini._widget2remote;
remoteViews.SetText(processBA,"Button1",BA.ObjectToCharSequence(mostCurrent._common._unitprofile._getunitcaption(remoteIndex)));
mostCurrent._common._applaunched = anywheresoftware.b4a.keywords.Common.False;
 // each button is shown only when the current remote defines its command
if (mostCurrent._common._unitprofile._getkeyaction(remoteIndex,"PWR1").equals("") == false) { 
_label = mostCurrent._common._unitprofile.getLabelForDevice(remoteIndex,"PWR1");
try {
// Here the length is checked first, and the keys below rely on the catch instead; both give the
// same label. "Television" becomes "Televi", while "TV" stays "TV".
if (_label.length()>6) { 
_label = _label.substring(0,6);
 };
 } 
       catch (Exception e17) {
			processBA.setLastException(e17);
anywheresoftware.b4a.keywords.Common.Log("Wid2|45: "+anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage());
 };
remoteViews.SetText(processBA,"PWR1",BA.ObjectToCharSequence(_label));
remoteViews.SetVisible(processBA,"PWR1",anywheresoftware.b4a.keywords.Common.True);
remoteViews.SetTextColor(processBA,"PWR1",anywheresoftware.b4a.keywords.Common.Colors.White);
 }else {
remoteViews.SetVisible(processBA,"PWR1",anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._common._unitprofile._getkeyaction(remoteIndex,"PWR2").equals("") == false) { 
_label = mostCurrent._common._unitprofile.getLabelForDevice(remoteIndex,"PWR2");
try {
// A label shorter than six characters makes substring throw, and the catch logs it and leaves the
// full label in _label.
_label = _label.substring(0,6);
 } 
       catch (Exception e28) {
			processBA.setLastException(e28);
anywheresoftware.b4a.keywords.Common.Log("Wid2|56: "+anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage());
 };
remoteViews.SetText(processBA,"PWR2",BA.ObjectToCharSequence(_label));
remoteViews.SetVisible(processBA,"PWR2",anywheresoftware.b4a.keywords.Common.True);
remoteViews.SetTextColor(processBA,"PWR2",anywheresoftware.b4a.keywords.Common.Colors.White);
 }else {
remoteViews.SetVisible(processBA,"PWR2",anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._common._unitprofile._getkeyaction(remoteIndex,"PWR3").equals("") == false) { 
_label = mostCurrent._common._unitprofile.getLabelForDevice(remoteIndex,"PWR3");
try {
_label = _label.substring(0,6);
 } 
       catch (Exception e39) {
			processBA.setLastException(e39);
anywheresoftware.b4a.keywords.Common.Log("Wid2|67: "+anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage());
 };
remoteViews.SetText(processBA,"PWR3",BA.ObjectToCharSequence(_label));
remoteViews.SetVisible(processBA,"PWR3",anywheresoftware.b4a.keywords.Common.True);
remoteViews.SetTextColor(processBA,"PWR3",anywheresoftware.b4a.keywords.Common.Colors.White);
 }else {
remoteViews.SetVisible(processBA,"PWR3",anywheresoftware.b4a.keywords.Common.False);
 };
// The image is shown when either volume key is defined, and each arrow is then shown only for its
// own key.
if (mostCurrent._common._unitprofile._getkeyaction(remoteIndex,"VOLUME UP").equals("") == false || mostCurrent._common._unitprofile._getkeyaction(remoteIndex,"VOLUME DOWN").equals("") == false) { 
remoteViews.SetVisible(processBA,"ImageView3",anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._common._unitprofile._getkeyaction(remoteIndex,"VOLUME UP").equals("") == false) { 
remoteViews.SetVisible(processBA,"V_UP",anywheresoftware.b4a.keywords.Common.True);
 }else {
remoteViews.SetVisible(processBA,"V_UP",anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._common._unitprofile._getkeyaction(remoteIndex,"VOLUME DOWN").equals("") == false) { 
remoteViews.SetVisible(processBA,"V_DN",anywheresoftware.b4a.keywords.Common.True);
 }else {
remoteViews.SetVisible(processBA,"V_DN",anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
remoteViews.SetVisible(processBA,"ImageView3",anywheresoftware.b4a.keywords.Common.False);
remoteViews.SetVisible(processBA,"V_UP",anywheresoftware.b4a.keywords.Common.False);
remoteViews.SetVisible(processBA,"V_DN",anywheresoftware.b4a.keywords.Common.False);
 };
// Label1 follows the same rule for the channel keys as ImageView3 does for volume.
if (mostCurrent._common._unitprofile._getkeyaction(remoteIndex,"CHANNEL UP").equals("") == false || mostCurrent._common._unitprofile._getkeyaction(remoteIndex,"CHANNEL DOWN").equals("") == false) { 
remoteViews.SetVisible(processBA,"Label1",anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._common._unitprofile._getkeyaction(remoteIndex,"CHANNEL UP").equals("") == false) { 
remoteViews.SetVisible(processBA,"CH_UP",anywheresoftware.b4a.keywords.Common.True);
 }else {
remoteViews.SetVisible(processBA,"CH_UP",anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._common._unitprofile._getkeyaction(remoteIndex,"CHANNEL DOWN").equals("") == false) { 
remoteViews.SetVisible(processBA,"CH_DN",anywheresoftware.b4a.keywords.Common.True);
 }else {
remoteViews.SetVisible(processBA,"CH_DN",anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
remoteViews.SetVisible(processBA,"Label1",anywheresoftware.b4a.keywords.Common.False);
remoteViews.SetVisible(processBA,"CH_UP",anywheresoftware.b4a.keywords.Common.False);
remoteViews.SetVisible(processBA,"CH_DN",anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._common._unitprofile._getkeyaction(remoteIndex,"MUTE").equals("") == false) { 
remoteViews.SetVisible(processBA,"W_MUTE",anywheresoftware.b4a.keywords.Common.True);
 }else {
remoteViews.SetVisible(processBA,"W_MUTE",anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._common._unitprofile._getkeyaction(remoteIndex,"L3").equals("") == false) { 
_label = mostCurrent._common._unitprofile.getLabelForDevice(remoteIndex,"L3");
try {
_label = _label.substring(0,6);
 } 
       catch (Exception e78) {
			processBA.setLastException(e78);
anywheresoftware.b4a.keywords.Common.Log("Wid2|105: "+anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage());
 };
remoteViews.SetText(processBA,"W_L3",BA.ObjectToCharSequence(_label));
remoteViews.SetVisible(processBA,"W_L3",anywheresoftware.b4a.keywords.Common.True);
remoteViews.SetTextColor(processBA,"W_L3",anywheresoftware.b4a.keywords.Common.Colors.White);
 }else {
remoteViews.SetVisible(processBA,"W_L3",anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._common._unitprofile._getkeyaction(remoteIndex,"PREVIOUS").equals("") == false) { 
_label = mostCurrent._common._unitprofile.getLabelForDevice(remoteIndex,"PREVIOUS");
try {
_label = _label.substring(0,6);
 } 
       catch (Exception e89) {
			processBA.setLastException(e89);
anywheresoftware.b4a.keywords.Common.Log("Wid2|116: "+anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage());
 };
remoteViews.SetText(processBA,"W_PREVIOUS",BA.ObjectToCharSequence(_label));
remoteViews.SetVisible(processBA,"W_PREVIOUS",anywheresoftware.b4a.keywords.Common.True);
remoteViews.SetTextColor(processBA,"W_PREVIOUS",anywheresoftware.b4a.keywords.Common.Colors.White);
 }else {
remoteViews.SetVisible(processBA,"W_PREVIOUS",anywheresoftware.b4a.keywords.Common.False);
 };
// All label, visibility and colour changes above reach the home screen only with this single push.
remoteViews.UpdateWidget(processBA);
return "";
}
public static String  _updatetime_tick() throws Exception{
// The timer is turned off first, so each update request gives exactly one tick.
updateTimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 // reload the profiles when the first remote cannot be found
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._common._unitprofile.isUnitReady(1))) { 
// When remote 1 cannot be found the profiles are reloaded before refreshing, and Zcommand is
// started again afterwards.
mostCurrent._common._unitprofile._initialize(processBA,anywheresoftware.b4a.keywords.Common.False);
_refreshwidget();
anywheresoftware.b4a.keywords.Common.StartService(processBA,mostCurrent._zcommand.getObject());
 }else {
_refreshwidget();
 };
return "";
}
public static String  _v_dn_click() throws Exception{
_sendcommand("VOLUME DOWN");
return "";
}
public static String  _v_up_click() throws Exception{
_sendcommand("VOLUME UP");
return "";
}
public static String  _w_l3_click() throws Exception{
_sendcommand("L3");
return "";
}
public static String  _w_mute_click() throws Exception{
_sendcommand("MUTE");
return "";
}
public static String  _w_previous_click() throws Exception{
_sendcommand("PREVIOUS");
return "";
}
}
