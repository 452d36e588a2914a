/*
 * Runs an Android home-screen widget as a service that shows buttons for the currently selected
 * remote and sends their key actions to the Zcommand service. Broadcasts reach widget_BR, which
 * starts this service; onStartCommand passes the intent to handleStart, which raises
 * service_start, and HandleWidgetEvents then dispatches it to the rv_ subs and the per-button
 * click subs. The static state in _remoteindex is kept in step with the saved _ini._widgetremote:
 * _refreshlabels reloads it and redraws every button from the profile's key actions. The static
 * subs reach other modules through mostCurrent, so they need a live service instance.
 */
package remote.zappir.free;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.RemoteViewsWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import java.lang.reflect.Method;

public class widget extends Service {
	/**
	 * Forwards any broadcast to the widget service, nesting the received intent under
	 * "b4a_internal_intent" so that handleStart can pass the original intent on rather than the
	 * wrapper.
	 */
	public static class widget_BR extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			Intent in = new Intent(context, widget.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			context.startService(in);
		}

	}
    /**
     * Set in onCreate and cleared in onDestroy; every static sub below dereferences it, so they
     * only work while the service exists.
     */
    static widget mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return widget.class;
	}

	public static RemoteViewsWrapper _remoteviews = null;
	/**
	 * Index of the remote the widget is showing; it starts at 0 and is loaded from
	 * _ini._widgetremote in _service_create.
	 */
	public static int _remoteindex = 0;
	public static Phone.PhoneVibrate _vibrator = null;
	public static Timer _updatetimer = null;
    @Override
	public void onCreate() {
    	super.onCreate();
        mostCurrent = this;
  		// Process-wide setup runs once, because processBA outlives service instances; a later
  		// onCreate skips straight to the per-instance ServiceHelper.
  		if (processBA == null) {
			processBA = new BA(this, null, null, "remote.zappir.free", "remote.zappir.free.widget");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
            try {
                // Calls initializeProcessGlobals on the package's main class through reflection;
                // any failure is rethrown unchecked, so the service cannot be created
                // half-initialised.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
				throw new RuntimeException(e);
			}
            // Registers this class's subs by name; handleStart later looks up "service_start" in
            // the resulting htSubs table.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA))
			processBA.raiseEvent2(null, true, "CREATE", true, "remote.zappir.free.widget", processBA, _service, Common.Density);
		// When this returns false, service_create is not raised here; the Runnable set up in
		// onStartCommand raises it later, just before the first start.
		if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, true)) {
			processBA.setActivityPaused(false);
			BA.LogInfo("** Service (widget) Create **");
			processBA.raiseEvent(null, "service_create");
		}
		processBA.runHook("oncreate", this, null);
    }
		@Override
		public void onStart(Intent intent, int startId) {
		// Older start entry point, routed through onStartCommand with zero flags and start id.
		onStartCommand(intent, 0, 0);
		}
   @Override
   public int onStartCommand(final Intent intent, int flags, int startId) {
   	// If the starter helper is not ready, the start is deferred: the Runnable stored in
   	// waitForLayout raises service_create and then handleStart with the same intent, keeping
   	// create before start.
   	if (ServiceHelper.StarterHelper.onStartCommand(processBA)) {
		handleStart(intent);
		}
        else {
            ServiceHelper.StarterHelper.waitForLayout = new Runnable() {
				@Override
				public void run() {
					widget.processBA.setActivityPaused(false);
					BA.LogInfo("** Service (widget) Create **");
					widget.processBA.raiseEvent(null, "service_create");
					widget.this.handleStart(intent);
				}
			};
        }
		processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY means Android will not recreate the service after it is killed unless a
		// new start intent arrives.
		return Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    /**
     * Raises service_start only if that sub exists, passing the intent only if the sub declares a
     * parameter. A null intent gives an uninitialised IntentWrapper, and a forwarded broadcast is
     * unwrapped first.
     */
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (widget) Start **");
    	Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			IntentWrapper iw = new IntentWrapper();
    			if (intent != null) {
    				if (intent.hasExtra("b4a_internal_intent"))
    					iw.setObject((Intent) intent.getParcelableExtra("b4a_internal_intent"));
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
        BA.LogInfo("** Service (widget) Destroy **");
		// The event is raised before service and mostCurrent are cleared, so the handler can still
		// reach module state.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
    }

@Override
	public IBinder onBind(Intent intent) {
		// Binding is not supported; clients can only start the service.
		return null;
	}
/**
 * Module references that the static subs read through mostCurrent, such as _ini, _common and
 * _zcommand.
 */
public Common __c = null;
public httputils2service _httputils2service = null;
public main _main = null;
public common _common = null;
public zcommand _zcommand = null;
public ini _ini = null;
public dbase _dbase = null;
public widget2 _widget2 = null;
public kpwidget _kpwidget = null;
public grwidget _grwidget = null;
public batterystate _batterystate = null;
public map16 _map16 = null;
public rf _rf = null;
public static String  _button1_click() throws Exception{
if (mostCurrent._ini._vibrate) { 
_vibrator.Vibrate(processBA,30);
 };
// Step to the next remote, wrapping around to the first one
_remoteindex = _remoteindex+1;
// With remotes 1 to 3 ready and index 3, the index becomes 4; remote 4 is not ready, so it wraps
// to 1.
if (mostCurrent._common._unitprofile.isUnitReady(_remoteindex)==Common.False) { 
_remoteindex = 1;
 };
// _refreshlabels reloads _remoteindex from _widgetremote, so this must be set before that call or
// the change is lost.
mostCurrent._ini._widgetremote = _remoteindex;
// Persists the chosen remote so that the next service_create opens on it.
mostCurrent._ini._savesettings(processBA);
_refreshlabels();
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
if (mostCurrent._ini._vibrate) { 
_vibrator.Vibrate(processBA,30);
 };
// The widget button opens the app's Main activity.
Common.StartActivity(processBA,"Main");
return "";
}
/**
 * Resets the shared static state; _remoteindex goes back to 0 until _service_create loads the
 * saved remote.
 */
public static String  _process_globals() throws Exception{
_remoteviews = new RemoteViewsWrapper();
_remoteindex = 0;
_vibrator = new Phone.PhoneVibrate();
_updatetimer = new Timer();
return "";
}
public static String  _pwr1_click() throws Exception{
_sendkey("PWR1");
return "";
}
public static String  _pwr2_click() throws Exception{
_sendkey("PWR2");
return "";
}
public static String  _pwr3_click() throws Exception{
_sendkey("PWR3");
return "";
}
public static String  _rv_disabled() throws Exception{
// Stops the service when the widget is disabled.
Common.StopService(processBA,"");
return "";
}
public static String  _rv_requestupdate() throws Exception{
// Give the command service time to start before refreshing
if (Common.IsPaused(processBA,mostCurrent._zcommand.getObject())) { 
Common.StartService(processBA,mostCurrent._zcommand.getObject());
// A 500 ms delay after starting Zcommand, or 10 ms when it is already running; the tick lands in
// _updatetime_tick, which does the redraw.
_updatetimer.Initialize(processBA,"UpdateTime",500);
 }else {
_updatetimer.Initialize(processBA,"UpdateTime",10);
 };
_updatetimer.setEnabled(Common.True);
return "";
}
/**
 * Looks up the action bound to the key on the current remote and handles it by its text: jump to
 * another remote, launch an app, or transmit the raw command.
 */
public static String  _sendkey(String _keyname) throws Exception{
String _cmd = "";
if (mostCurrent._ini._vibrate) { 
_vibrator.Vibrate(processBA,30);
 };
_cmd = mostCurrent._common._unitprofile._getkeyaction(_remoteindex,_keyname);
if (_cmd.contains("JUMP TO REMOTE")) { 
// The target remote's index sits between the first character and the first "|"
_remoteindex = (int) (Double.parseDouble(_cmd.substring(1,_cmd.indexOf("|"))));
if (mostCurrent._common._unitprofile.isUnitReady(_remoteindex)) { 
mostCurrent._ini._widgetremote = _remoteindex;
mostCurrent._ini._savesettings(processBA);
_refreshlabels();
 }else {
// a remote that is not ready is not jumped to: the keys stay on the saved one
_remoteindex = mostCurrent._ini._widgetremote;
 };
 }else if(_cmd.contains("RUNAPP")) { 
// Sends Run_App the text between the first ":" and the last "|": for "RUNAPP:abc|1" that is "abc".
Common.CallSubDelayed2(processBA,"Zcommand","Run_App",_cmd.substring(_cmd.indexOf(":")+1,_cmd.lastIndexOf("|")));
_refreshlabels();
 }else {
// Any other action, including an empty one, is passed unchanged to Zcommand's Transmit_Command.
Common.CallSubDelayed2(processBA,"Zcommand","Transmit_Command",_cmd);
 };
return "";
}
public static String  _service_create() throws Exception{
Common.Log("Create Z widget");
// Settings must load before _widgetremote is read below.
mostCurrent._ini._loadsettings(processBA);
if (!mostCurrent._common._language.IsInitialized()) { 
mostCurrent._common._language._initialize(processBA,"Lang_Updated");};
// The "rv" prefix ties the widget's request-update and disabled events to _rv_requestupdate and
// _rv_disabled.
_remoteviews = RemoteViewsWrapper.createRemoteViews(processBA,R.layout.widget_layout,"widget","rv");
// The profile is loaded before any caption or key action is read from it.
mostCurrent._common._unitprofile._initialize(processBA,Common.False);
Common.StartService(processBA,mostCurrent._zcommand.getObject());
// The widget opens on the remote saved in _widgetremote.
_remoteindex = mostCurrent._ini._widgetremote;
_remoteviews.SetText(processBA,"Button1",BA.ObjectToCharSequence(mostCurrent._common._unitprofile._getunitcaption(_remoteindex)));
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
// Pushes the current views first, then lets HandleWidgetEvents dispatch the intent to an rv_ event
// or button click; its result is ignored.
_remoteviews.UpdateWidget(processBA);
if (_remoteviews.HandleWidgetEvents(processBA,_startingintent.getObject())) { 
 };
return "";
}
// Shows the label and the buttons that the current remote has commands for
public static String  _refreshlabels() throws Exception{
String _label = "";
_remoteindex = mostCurrent._ini._widgetremote;
_remoteviews.SetText(processBA,"Button1",BA.ObjectToCharSequence(mostCurrent._common._unitprofile._getunitcaption(_remoteindex)));
// Every redraw clears _common._applaunched.
mostCurrent._common._applaunched = Common.False;
// A button is shown only when its key has a non-empty action on this remote; otherwise it is
// hidden, so buttons from the previous remote never linger.
if ((mostCurrent._common._unitprofile._getkeyaction(_remoteindex,"PWR1")).equals("") == false) { 
_label = mostCurrent._common._unitprofile.getLabelForDevice(_remoteindex,"PWR1");
try { 
// Labels shorter than 6 characters make substring throw. The catch leaves _label as the full value, so
// "TV" stays "TV" while "Power On" becomes "Power ".
_label = _label.substring(0,6);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.Log("Wid|"+BA.NumberToString(47)+": "+Common.LastException(processBA).getMessage());
 };
_remoteviews.SetText(processBA,"PWR1",BA.ObjectToCharSequence(_label));
_remoteviews.SetVisible(processBA,"PWR1",Common.True);
_remoteviews.SetTextColor(processBA,"PWR1",Common.Colors.White);
 }else {
_remoteviews.SetVisible(processBA,"PWR1",Common.False);
 };
if ((mostCurrent._common._unitprofile._getkeyaction(_remoteindex,"PWR2")).equals("") == false) { 
_label = mostCurrent._common._unitprofile.getLabelForDevice(_remoteindex,"PWR2");
try { 
_label = _label.substring(0,6);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.Log("Wid|"+BA.NumberToString(58)+": "+Common.LastException(processBA).getMessage());
 };
_remoteviews.SetText(processBA,"PWR2",BA.ObjectToCharSequence(_label));
_remoteviews.SetVisible(processBA,"PWR2",Common.True);
_remoteviews.SetTextColor(processBA,"PWR2",Common.Colors.White);
 }else {
_remoteviews.SetVisible(processBA,"PWR2",Common.False);
 };
if ((mostCurrent._common._unitprofile._getkeyaction(_remoteindex,"PWR3")).equals("") == false) { 
_label = mostCurrent._common._unitprofile.getLabelForDevice(_remoteindex,"PWR3");
try { 
_label = _label.substring(0,6);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.Log("Wid|"+BA.NumberToString(69)+": "+Common.LastException(processBA).getMessage());
 };
_remoteviews.SetText(processBA,"PWR3",BA.ObjectToCharSequence(_label));
_remoteviews.SetVisible(processBA,"PWR3",Common.True);
_remoteviews.SetTextColor(processBA,"PWR3",Common.Colors.White);
 }else {
_remoteviews.SetVisible(processBA,"PWR3",Common.False);
 };
// The volume image shows if either volume key is bound, and each arrow is then shown for its own
// key.
if ((mostCurrent._common._unitprofile._getkeyaction(_remoteindex,"VOLUME UP")).equals("") == false || (mostCurrent._common._unitprofile._getkeyaction(_remoteindex,"VOLUME DOWN")).equals("") == false) { 
_remoteviews.SetVisible(processBA,"ImageView3",Common.True);
if ((mostCurrent._common._unitprofile._getkeyaction(_remoteindex,"VOLUME UP")).equals("") == false) { 
_remoteviews.SetVisible(processBA,"V_UP",Common.True);
 }else {
_remoteviews.SetVisible(processBA,"V_UP",Common.False);
 };
if ((mostCurrent._common._unitprofile._getkeyaction(_remoteindex,"VOLUME DOWN")).equals("") == false) { 
_remoteviews.SetVisible(processBA,"V_DN",Common.True);
 }else {
_remoteviews.SetVisible(processBA,"V_DN",Common.False);
 };
 }else {
_remoteviews.SetVisible(processBA,"ImageView3",Common.False);
_remoteviews.SetVisible(processBA,"V_UP",Common.False);
_remoteviews.SetVisible(processBA,"V_DN",Common.False);
 };
// Label1 works the same way for the channel pair.
if ((mostCurrent._common._unitprofile._getkeyaction(_remoteindex,"CHANNEL UP")).equals("") == false || (mostCurrent._common._unitprofile._getkeyaction(_remoteindex,"CHANNEL DOWN")).equals("") == false) { 
_remoteviews.SetVisible(processBA,"Label1",Common.True);
if ((mostCurrent._common._unitprofile._getkeyaction(_remoteindex,"CHANNEL UP")).equals("") == false) { 
_remoteviews.SetVisible(processBA,"CH_UP",Common.True);
 }else {
_remoteviews.SetVisible(processBA,"CH_UP",Common.False);
 };
if ((mostCurrent._common._unitprofile._getkeyaction(_remoteindex,"CHANNEL DOWN")).equals("") == false) { 
_remoteviews.SetVisible(processBA,"CH_DN",Common.True);
 }else {
_remoteviews.SetVisible(processBA,"CH_DN",Common.False);
 };
 }else {
_remoteviews.SetVisible(processBA,"Label1",Common.False);
_remoteviews.SetVisible(processBA,"CH_UP",Common.False);
_remoteviews.SetVisible(processBA,"CH_DN",Common.False);
 };
if ((mostCurrent._common._unitprofile._getkeyaction(_remoteindex,"MUTE")).equals("") == false) { 
_remoteviews.SetVisible(processBA,"W_MUTE",Common.True);
 }else {
_remoteviews.SetVisible(processBA,"W_MUTE",Common.False);
 };
if ((mostCurrent._common._unitprofile._getkeyaction(_remoteindex,"L3")).equals("") == false) { 
_label = mostCurrent._common._unitprofile.getLabelForDevice(_remoteindex,"L3");
try { 
_label = _label.substring(0,6);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.Log("Wid|"+BA.NumberToString(95)+": "+Common.LastException(processBA).getMessage());
 };
_remoteviews.SetText(processBA,"W_L3",BA.ObjectToCharSequence(_label));
_remoteviews.SetVisible(processBA,"W_L3",Common.True);
_remoteviews.SetTextColor(processBA,"W_L3",Common.Colors.White);
 }else {
_remoteviews.SetVisible(processBA,"W_L3",Common.False);
 };
if ((mostCurrent._common._unitprofile._getkeyaction(_remoteindex,"PREVIOUS")).equals("") == false) { 
_label = mostCurrent._common._unitprofile.getLabelForDevice(_remoteindex,"PREVIOUS");
try { 
// Here the length check replaces the exception path, so "Previous" becomes "Previo" and shorter
// labels pass unchanged; the catch also writes to the debug log when _debugmode is on.
if (_label.length()>6) { 
_label = _label.substring(0,6);};
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.Log("Wid|"+BA.NumberToString(107)+": "+Common.LastException(processBA).getMessage());
if (mostCurrent._ini._debugmode) { 
mostCurrent._common._logger._writelog("PREVIOUS: "+Common.LastException(processBA).getMessage());};
 };
_remoteviews.SetText(processBA,"W_PREVIOUS",BA.ObjectToCharSequence(_label));
_remoteviews.SetVisible(processBA,"W_PREVIOUS",Common.True);
_remoteviews.SetTextColor(processBA,"W_PREVIOUS",Common.Colors.White);
 }else {
_remoteviews.SetVisible(processBA,"W_PREVIOUS",Common.False);
 };
// All view changes above take effect on screen only with this single update.
_remoteviews.UpdateWidget(processBA);
return "";
}
public static String  _updatetime_tick() throws Exception{
// Disabling first makes the timer fire once per _rv_requestupdate.
_updatetimer.setEnabled(Common.False);
// Reload the profile if no remote is set up yet
if (Common.Not(mostCurrent._common._unitprofile.isUnitReady(1))) { 
// When remote 1 is not ready, the profile is reloaded before redrawing, and Zcommand is started
// again.
mostCurrent._common._unitprofile._initialize(processBA,Common.False);
_refreshlabels();
Common.StartService(processBA,mostCurrent._zcommand.getObject());
 }else {
_refreshlabels();
 };
return "";
}
/**
 * Each remaining click sub sends its button's fixed key name through _sendkey.
 */
public static String  _v_dn_click() throws Exception{
_sendkey("VOLUME DOWN");
return "";
}
public static String  _v_up_click() throws Exception{
_sendkey("VOLUME UP");
return "";
}
public static String  _w_l3_click() throws Exception{
_sendkey("L3");
return "";
}
public static String  _w_mute_click() throws Exception{
_sendkey("MUTE");
return "";
}
public static String  _w_previous_click() throws Exception{
_sendkey("PREVIOUS");
return "";
}
}
