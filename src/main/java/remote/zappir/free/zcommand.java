package remote.zappir.free;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import com.rootsoft.broadcastreceiver.BroadCastReceiver;

import java.lang.reflect.Method;

public class zcommand extends Service {
	public static class zcommand_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// The original broadcast travels as an extra, so handleStart can pass the sender's
			// intent, not this wrapper, to service_start.
			android.content.Intent in = new android.content.Intent(context, zcommand.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			context.startService(in);
		}

	}
    static zcommand mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return zcommand.class;
	}
    @Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Process globals and the sub table are set up once per process. Later service instances
        // reuse processBA.
        if (processBA == null) {
			processBA = new BA(this, null, null, "remote.zappir.free", "remote.zappir.free.zcommand");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
			try {
                Method m = Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals");
                m.invoke(null, null);
            } catch (Exception e) {
				throw new RuntimeException(e);
			}
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
		_service = new ServiceHelper(this);
        processBA.service = this;
        
		if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "remote.zappir.free.zcommand", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, true)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("** Service (zcommand) Create **");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA)) {
			handleStart(intent);
        }
        else {
            // When the starter service is not ready yet, service_create and the start are deferred
            // to this runnable. The intent is captured so the start still sees it.
            ServiceHelper.StarterHelper.waitForLayout = new Runnable() {
				@Override
				public void run() { 
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (zcommand) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                }
			};
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// The service is not recreated by the system after being killed.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (zcommand) Start **");
    	Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
                anywheresoftware.b4a.objects.IntentWrapper iw = new anywheresoftware.b4a.objects.IntentWrapper();
                if (intent != null) {
                    // An intent without the extra is passed on unchanged. A null intent leaves the
                    // wrapper uninitialized.
                    if (intent.hasExtra("b4a_internal_intent"))
                        iw.setObject((android.content.Intent) intent.getParcelableExtra("b4a_internal_intent"));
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
        BA.LogInfo("** Service (zcommand) Destroy **");
		// processBA.service is cleared after service_destroy runs, so the event still sees the
		// live service.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
    }

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public static remote.zappir.free.t2class _ir_sam = null;
public static remote.zappir.free.htcclass _ir_htc = null;
public static remote.zappir.free.consumerir _ir_consumer = null;
public static boolean _isbusy = false;
public static BroadCastReceiver _broadcastzap = null;
public static anywheresoftware.b4a.objects.collections.Map _actionmap = null;
public static long _sendstart = 0L;
public static long _elapsedtime = 0L;
public anywheresoftware.b4a.keywords.Common __c = null;
public httputils2service _httputils2service = null;
public remote.zappir.free.main _main = null;
public remote.zappir.free.common _common = null;
public remote.zappir.free.ini _ini = null;
public remote.zappir.free.dbase _dbase = null;
public remote.zappir.free.widget _widget = null;
public remote.zappir.free.widget2 _widget2 = null;
public remote.zappir.free.kpwidget _kpwidget = null;
public remote.zappir.free.grwidget _grwidget = null;
public remote.zappir.free.batterystate _batterystate = null;
public remote.zappir.free.map16 _map16 = null;
public remote.zappir.free.rf _rf = null;

public static String  _broadcastzap_onreceive(String _key,Object _intent) throws Exception{
int _unitnum = 0;
if (mostCurrent._ini._debugmode /*boolean*/ ) { 
mostCurrent._common._logger._writelog(_key);};
// actions are registered with a "Z" prefix
if (_key.startsWith("Z")) { 
if (_key.length()>1) { 
_key = _key.substring(1);};};
// A press is dropped with a toast only when _islicensevalid returns true and the license timer is
// off. This happens before _isbusy is set, so nothing needs clearing.
if (mostCurrent._common._islicensevalid /*boolean*/ (processBA)) { 
if (Common.Not(mostCurrent._main._licensetimer.getEnabled())) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("ZappIR License not Valid"),Common.True);
return "";
};};
// While a send is in progress, further broadcasts are dropped, not queued. Every early return
// after this line must clear _isbusy first, as the empty-profile return does.
if (Common.Not(_isbusy)) { 
_isbusy = Common.True;
try { 
if (mostCurrent._ini._debugmode /*boolean*/ ) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("Action:"+_key),Common.False);};
// Parsing runs only when the key differs from the cached one. Repeated presses of the same key
// reuse the codes and delays computed last time.
if (Common.Not(_key.equals(mostCurrent._common._lastkey /*String*/ ))) { 
mostCurrent._common._lastkey /*String*/  = _key;
mostCurrent._common._rc1acode /*String*/  = mostCurrent._common._unitprofile /*remote.zappir.free.unitprofile*/ .getCommand(mostCurrent._common._unitprofile /*remote.zappir.free.unitprofile*/ ._getcurrentmode(),_key);
if (mostCurrent._common._rc1acode /*String*/ .equals("")) { 
// the key is parsed again next time, so it never reuses another key's codes
mostCurrent._common._lastkey /*String*/  = "";
_isbusy = Common.False;
return "";};
mostCurrent._common._rc1aonly /*boolean*/  = Common.False;
mostCurrent._common._rc2aonly /*boolean*/  = Common.False;
if (Common.Not(mostCurrent._common._rc1acode /*String*/ .contains("["))) {
// The profile entry is read as one leading character, a base-10 unit number up to the first "|",
// then text up to the last "|". For example "@3|Power|x" gives _unitnum 3 and the text "Power". An
// entry without "|" makes substring throw.
_unitnum = Bit.ParseInt(mostCurrent._common._rc1acode /*String*/ .substring(1,mostCurrent._common._rc1acode /*String*/ .indexOf("|")),10);
final String _unittext = mostCurrent._common._unitprofile /*remote.zappir.free.unitprofile*/ ._getprofiletext(_unitnum,mostCurrent._common._rc1acode /*String*/ .substring(mostCurrent._common._rc1acode /*String*/ .indexOf("|")+1,mostCurrent._common._rc1acode /*String*/ .lastIndexOf("|")));
if (Common.Not(_unittext.contains("["))) {
// "^" is turned into "*", which splits the entry into two code sets. The part before "*" fills
// RC1A and RC1B, and the part after fills RC2A and RC2B. Without "*" the branch below copies the
// first set into the second.
mostCurrent._common._rc1acode /*String*/  = _unittext.replace("^","*");
if (mostCurrent._common._rc1acode /*String*/ .contains("*")) {
mostCurrent._common._rc2bcode /*String*/  = mostCurrent._common._normalizecode(processBA,mostCurrent._common._rc1acode /*String*/ .substring(mostCurrent._common._rc1acode /*String*/ .indexOf("*")+1).trim());
mostCurrent._common._rc2acode /*String*/  = _resolvecommand(_unitnum,mostCurrent._common._rc1acode /*String*/ .substring(mostCurrent._common._rc1acode /*String*/ .indexOf("*")+1).trim());
mostCurrent._common._rc1bcode /*String*/  = mostCurrent._common._normalizecode(processBA,mostCurrent._common._rc1acode /*String*/ .substring(0,mostCurrent._common._rc1acode /*String*/ .indexOf("*")).trim());
mostCurrent._common._rc1acode /*String*/  = _resolvecommand(_unitnum,mostCurrent._common._rc1acode /*String*/ .substring(0,mostCurrent._common._rc1acode /*String*/ .indexOf("*")).trim());
mostCurrent._common._rc1adelay /*int*/  = mostCurrent._common._getcodedelay(processBA,mostCurrent._common._rc1acode /*String*/ );
mostCurrent._common._rc1bdelay /*int*/  = mostCurrent._common._getcodedelay(processBA,mostCurrent._common._rc1bcode /*String*/ );
mostCurrent._common._rc2adelay /*int*/  = mostCurrent._common._getcodedelay(processBA,mostCurrent._common._rc2acode /*String*/ );
mostCurrent._common._rc2bdelay /*int*/  = mostCurrent._common._getcodedelay(processBA,mostCurrent._common._rc2bcode /*String*/ );
 }
else {
mostCurrent._common._rc1bcode /*String*/  = mostCurrent._common._normalizecode(processBA,mostCurrent._common._rc1acode /*String*/ .trim());
mostCurrent._common._rc1acode /*String*/  = _resolvecommand(_unitnum,mostCurrent._common._rc1acode /*String*/ .trim());
mostCurrent._common._rc2bcode /*String*/  = mostCurrent._common._rc1bcode /*String*/ ;
mostCurrent._common._rc2acode /*String*/  = mostCurrent._common._rc1acode /*String*/ ;
mostCurrent._common._rc1adelay /*int*/  = mostCurrent._common._getcodedelay(processBA,mostCurrent._common._rc1acode /*String*/ );
mostCurrent._common._rc1bdelay /*int*/  = mostCurrent._common._getcodedelay(processBA,mostCurrent._common._rc1bcode /*String*/ );
mostCurrent._common._rc2adelay /*int*/  = mostCurrent._common._rc1adelay /*int*/ ;
mostCurrent._common._rc2bdelay /*int*/  = mostCurrent._common._rc1bdelay /*int*/ ;
 };
// the last four digits of each code, taken before the codes are adjusted below
final String _rc1asuffix = mostCurrent._common._rc1acode /*String*/ .substring(mostCurrent._common._rc1acode /*String*/ .length()-4);
final String _rc2asuffix = mostCurrent._common._rc2acode /*String*/ .substring(mostCurrent._common._rc2acode /*String*/ .length()-4);
// For the three listed suffixes, and only when _hashtcir is false, the suffix is replaced with
// "0010" and both delays of the first set grow by 5. Any other suffix derives a delay instead.
switch (BA.switchObjectToInt(_rc1asuffix,"0900","0600","0400")) {
case 0: 
case 1: 
case 2: 
if (Common.Not(mostCurrent._common._hashtcir /*boolean*/ )) {
mostCurrent._common._rc1acode /*String*/  = mostCurrent._common._rc1acode /*String*/ .substring(0,mostCurrent._common._rc1acode /*String*/ .length()-4)+"0010";
mostCurrent._common._rc1bcode /*String*/  = mostCurrent._common._rc1bcode /*String*/ .substring(0,mostCurrent._common._rc1bcode /*String*/ .length()-4)+"0010";
mostCurrent._common._rc1adelay /*int*/  = mostCurrent._common._rc1adelay /*int*/ +5;
mostCurrent._common._rc1bdelay /*int*/  = mostCurrent._common._rc1bdelay /*int*/ +5;
 };
 // The cases fall through on purpose. This break ends the switch so that matched suffixes skip the
 // default block.
 if (true) break;
default: 
mostCurrent._common._rc1aonly /*boolean*/  = Common.True;
// If getcodedelay returns 40, this gives 15. If it returns 60, this gives -5, which is raised to
// 5. It is added to _rc1adelay only when the send does not block and there is no HTC blaster.
int _extradelay = 55-mostCurrent._common._getcodedelay(processBA,_rc1asuffix);
if (_extradelay<5) { 
_extradelay = 5;};
if (Common.Not(mostCurrent._common._sendblocks /*boolean*/ )) {
if (Common.Not(mostCurrent._common._hashtcir /*boolean*/ )) { 
mostCurrent._common._rc1adelay /*int*/  = _extradelay+mostCurrent._common._rc1adelay /*int*/ ;};
 };
 };
switch (BA.switchObjectToInt(_rc2asuffix,"0900","0600","0400")) {
case 0: 
case 1: 
case 2: 
if (Common.Not(mostCurrent._common._hashtcir /*boolean*/ )) {
mostCurrent._common._rc2acode /*String*/  = mostCurrent._common._rc2acode /*String*/ .substring(0,mostCurrent._common._rc2acode /*String*/ .length()-4)+"0010";
mostCurrent._common._rc2bcode /*String*/  = mostCurrent._common._rc2bcode /*String*/ .substring(0,mostCurrent._common._rc2bcode /*String*/ .length()-4)+"0010";
mostCurrent._common._rc2adelay /*int*/  = mostCurrent._common._rc2adelay /*int*/ +5;
mostCurrent._common._rc2bdelay /*int*/  = mostCurrent._common._rc2bdelay /*int*/ +5;
 };
 if (true) break;
default: 
mostCurrent._common._rc2aonly /*boolean*/  = Common.True;
int _extradelay = 55-mostCurrent._common._getcodedelay(processBA,_rc2asuffix);
if (_extradelay<5) { 
_extradelay = 5;};
if (Common.Not(mostCurrent._common._sendblocks /*boolean*/ )) {
if (Common.Not(mostCurrent._common._hashtcir /*boolean*/ )) { 
mostCurrent._common._rc2adelay /*int*/  = _extradelay+mostCurrent._common._rc2adelay /*int*/ ;};
 };
 };
// A blocking send replaces whatever the switches computed with the clamped value alone. It also
// sets _rc1aonly and _rc2aonly, which makes the selection below always use the A code and flip
// sets.
if (mostCurrent._common._sendblocks /*boolean*/ ) {
mostCurrent._common._rc1adelay /*int*/  = 55-mostCurrent._common._getcodedelay(processBA,_rc1asuffix);
mostCurrent._common._rc1aonly /*boolean*/  = Common.True;
mostCurrent._common._rc2adelay /*int*/  = 55-mostCurrent._common._getcodedelay(processBA,_rc2asuffix);
mostCurrent._common._rc2aonly /*boolean*/  = Common.True;
if (mostCurrent._common._rc1adelay /*int*/ <5) { 
mostCurrent._common._rc1adelay /*int*/ =5;};
if (mostCurrent._common._rc2adelay /*int*/ <5) { 
mostCurrent._common._rc2adelay /*int*/ =5;};
 };
 };
 };
if (mostCurrent._common._hasconsumerir /*boolean*/ ) { 
// The rc codes must be prepared on the same object that later sends "RC1A", "RC1B", "RC2A" or
// "RC2B", so preparing is skipped only for macro and chained entries.
if (Common.Not(_ir_consumer.IsInitialized())) { 
_ir_consumer._initialize /*String*/ (processBA);
_ir_consumer._setcarrierscaling(mostCurrent._ini._carrierscalingmode);};
if (Common.Not(mostCurrent._common._rc1acode /*String*/ .contains("{")) && Common.Not(mostCurrent._common._rc1acode /*String*/ .contains("["))) { 
_ir_consumer._loadcodes(mostCurrent._common._rc1acode /*String*/ ,mostCurrent._common._rc1bcode /*String*/ ,mostCurrent._common._rc2acode /*String*/ ,mostCurrent._common._rc2bcode /*String*/ );};
mostCurrent._common._rc1aonly /*boolean*/  = Common.True;
mostCurrent._common._rc2aonly /*boolean*/  = Common.True;
 }else if(mostCurrent._common._hashtcir /*boolean*/ ) { 
if (Common.Not(mostCurrent._common._rc1acode /*String*/ .contains("{")) && Common.Not(mostCurrent._common._rc1acode /*String*/ .contains("["))) { 
if (Common.Not(_ir_htc.IsInitialized())) { 
_ir_htc._initialize /*String*/ (processBA);};
_ir_htc._setbuttoncodes(mostCurrent._common._rc1acode /*String*/ ,mostCurrent._common._rc1bcode /*String*/ ,mostCurrent._common._rc2acode /*String*/ ,mostCurrent._common._rc2bcode /*String*/ );};
mostCurrent._common._rc1aonly /*boolean*/  = Common.True;
mostCurrent._common._rc2aonly /*boolean*/  = Common.True;
 };
 };
if (Common.Not(mostCurrent._common._rc1acode /*String*/ .contains("{")) && Common.Not(mostCurrent._common._rc1acode /*String*/ .contains("["))) { 
boolean _flipset = Common.False;
String _code = mostCurrent._common._rc1acode /*String*/ ;
String _rccode = "";
int _delay = 0;
// alternate between the first and the second code set
if (mostCurrent._common._usefirstset /*boolean*/ ) { 
// With _togglemode above 2 the B code is sent and the flag is not flipped. _togglemode 2 sends A
// without flipping. Any other case sends A and flips _usefirstset, so the next press uses the
// other set.
if (mostCurrent._common._togglemode /*int*/ >2 && Common.Not(mostCurrent._common._rc1aonly /*boolean*/ )) { 
_code = mostCurrent._common._rc1bcode /*String*/ ;
_delay = mostCurrent._common._rc1bdelay /*int*/ ;
_rccode = "RC1B";
_flipset = Common.False;
 }else {
_code = mostCurrent._common._rc1acode /*String*/ ;
_delay = mostCurrent._common._rc1adelay /*int*/ ;
if (mostCurrent._common._togglemode /*int*/ ==2 && Common.Not(mostCurrent._common._rc1aonly /*boolean*/ )) { 
_rccode = "RC1A";
_flipset = Common.False;
 }else {
_rccode = "RC1A";
_flipset = Common.True;
 };
 };
 }else {
if (mostCurrent._common._togglemode /*int*/ >2 && Common.Not(mostCurrent._common._rc2aonly /*boolean*/ )) { 
_code = mostCurrent._common._rc2bcode /*String*/ ;
_delay = mostCurrent._common._rc2bdelay /*int*/ ;
_rccode = "RC2B";
_flipset = Common.False;
 }else {
_code = mostCurrent._common._rc2acode /*String*/ ;
_delay = mostCurrent._common._rc2adelay /*int*/ ;
if (mostCurrent._common._togglemode /*int*/ ==2 && Common.Not(mostCurrent._common._rc2aonly /*boolean*/ )) { 
_rccode = "RC2A";
_flipset = Common.False;
 }else {
_rccode = "RC2A";
_flipset = Common.True;
 };
 };
 };
if (mostCurrent._common._togglemode /*int*/ ==1) { 
// _togglemode 1 adds 200 ms to the chosen delay.
_delay = _delay+200;};
_sendstart = DateTime.getNow();
if (mostCurrent._common._hasconsumerir /*boolean*/ ) { 
_ir_consumer._sendbutton(_rccode);
 }else if(mostCurrent._common._hashtcir /*boolean*/ ) { 
if (Common.Not(_ir_htc.IsInitialized())) { 
_ir_htc._initialize /*String*/ (processBA);};
_ir_htc._sendremotebutton(_rccode);
 }else {
boolean _failed = Common.False;
try {
// After a failed send, _hassamsungir is refreshed from _is_t2 and the same code is tried once more.
// A second failure is only logged.
_ir_sam._send_ir_sam /*String*/ (_code);
 } 
       catch (Exception e116) {
			processBA.setLastException(e116);
mostCurrent._common._hassamsungir /*boolean*/  = _ir_sam._is_t2();
Common.Log("Samsung Failure");
if (mostCurrent._ini._debugmode /*boolean*/ ) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("Samsung IR Failure 1"),Common.False);};
_failed = Common.True;
 };
if (_failed) { 
try {
_ir_sam._send_ir_sam /*String*/ (_code);
 } 
       catch (Exception e123) {
			processBA.setLastException(e123);
Common.Log("Samsung Failure");
if (mostCurrent._ini._debugmode /*boolean*/ ) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("Samsung IR Failure 2"),Common.False);};
 };
 };
 };
// wait only for the part of the delay that sending did not already take
_elapsedtime = DateTime.getNow()-_sendstart;
// For example, a 120 ms delay with a send that took 30 ms leaves 90 ms on the repeat timer. A send
// taking 150 ms leaves 5 ms, never zero or less.
_delay = (int) (_delay-_elapsedtime);
if (_delay<=0) { 
_delay = 5;};
if (_flipset) { 
mostCurrent._common._usefirstset /*boolean*/  = Common.Not(mostCurrent._common._usefirstset /*boolean*/ );};
// The interval is changed only on a timer that already has a positive interval. The timer is
// started only while repeat is active.
if (mostCurrent._main._repeattimer.getInterval()>0) { 
mostCurrent._main._repeattimer.setInterval(_delay);};
if (mostCurrent._common._isrepeatactive /*boolean*/ ) { 
if (mostCurrent._main._repeattimer.getInterval()>0) { 
mostCurrent._main._repeattimer.setEnabled(Common.True);};};
 }else {
// Entries containing "{" or "[" go through _transmit_command with a fixed 50 ms repeat interval.
// That method acts only on entries that start with "{".
_transmit_command(mostCurrent._common._rc1acode /*String*/ );
if (mostCurrent._main._repeattimer.getInterval()>0) { 
mostCurrent._main._repeattimer.setInterval(50);};
if (mostCurrent._common._isrepeatactive /*boolean*/ ) { 
if (mostCurrent._main._repeattimer.getInterval()>0) { 
mostCurrent._main._repeattimer.setEnabled(Common.True);};};
 };
 } 
       catch (Exception e150) {
			processBA.setLastException(e150);
// a bad entry is parsed again on the next press, and later broadcasts are not dropped
mostCurrent._common._lastkey /*String*/  = "";
Common.Log("ZCmd|onreceive: "+Common.LastException(processBA).getMessage());
 };
_isbusy = Common.False;
 };
return "";
}
public static String  _resolvecommand(int _unitnum,String _code) throws Exception{
return mostCurrent._common._buildircode /*String*/ (processBA,_code,mostCurrent._common._unitprofile /*remote.zappir.free.unitprofile*/ ._getunitrepeats /*int*/ (_unitnum));
}
public static String  _process_globals() throws Exception{
_ir_sam = new remote.zappir.free.t2class();
_ir_htc = new remote.zappir.free.htcclass();
_ir_consumer = new remote.zappir.free.consumerir();
_isbusy = Common.False;
_broadcastzap = new BroadCastReceiver();
_actionmap = new anywheresoftware.b4a.objects.collections.Map();
_sendstart = 0;
_elapsedtime = 0;
return "";
}
public static String  _run_app(String _appname) throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _intents = null;
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
try {
// The check ignores case, so any value starting with "http" opens the browser instead of launching
// a package.
if (_appname.toLowerCase().startsWith("http")) { 
_intents = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
mostCurrent._common._applaunched /*boolean*/  = Common.True;
Common.StartActivity(processBA,_intents.OpenBrowser(_appname));
 }else {
_intent = new anywheresoftware.b4a.phone.PackageManagerWrapper().GetApplicationIntent(_appname);
mostCurrent._common._applaunched /*boolean*/  = Common.True;
Common.StartActivity(processBA,_intent.getObject());
 };
 } 
       catch (Exception e16) {
			processBA.setLastException(e16);
// A failed launch, such as an unknown package name, only shows a toast. _applaunched may already
// be true at that point.
Common.ToastMessageShow(BA.ObjectToCharSequence("Failed to launch "+_appname+"! Is the name correct?"),Common.True);
 };
return "";
}
public static String  _send_command(String _key) throws Exception{
String _command = "";
if (_isbusy==Common.False) { 
_isbusy = Common.True;
try { 
_command = mostCurrent._common._unitprofile /*remote.zappir.free.unitprofile*/ .getCommand(mostCurrent._common._unitprofile /*remote.zappir.free.unitprofile*/ ._getcurrentmode(),_key);
// DoEvents lets queued messages run between the profile lookup and the send, and again after it.
Common.DoEvents();
_transmit_command(_command);
Common.DoEvents();
 } 
       catch (Exception e30) {
			processBA.setLastException(e30);
Common.Log("ZCmd|268: "+Common.LastException(processBA).getMessage());
 };
_isbusy = Common.False;
 };
return "";
}
public static String  _send_oncallcommands() throws Exception{
int _i = 0;
String _cmdfound = "";
if (_isbusy==Common.False) { 
_isbusy = Common.True;
try { 
if (mostCurrent._ini._muteoncall /*boolean*/ ) { 
{
final int step3 = 1;
final int limit3 = 14;
// Profiles 1 to 15 are queried. A profile with no MUTE entry returns "" and is skipped.
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_cmdfound = mostCurrent._common._unitprofile /*remote.zappir.free.unitprofile*/ .getCommand(_i+1,"MUTE");
if ((_cmdfound).equals("") == false) { 
_transmit_command(_cmdfound);};
 }
};};
if (mostCurrent._ini._pauseoncall /*boolean*/ ) { 
{
final int step11 = 1;
final int limit11 = 14;
// The same profile range is used as for MUTE, so muting is always sent before pausing.
for (_i = (int) (0) ; (step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11); _i = ((int)(0 + _i + step11)) ) {
_cmdfound = mostCurrent._common._unitprofile /*remote.zappir.free.unitprofile*/ .getCommand(_i+1,"PAUSE");
if ((_cmdfound).equals("") == false) { 
_transmit_command(_cmdfound);};
 }
};};
 } 
       catch (Exception e20) {
			processBA.setLastException(e20);
Common.Log("ZCmd|oncall: "+Common.LastException(processBA).getMessage());
 };
_isbusy = Common.False;
 };
return "";
}
public static String  _service_create() throws Exception{
anywheresoftware.b4a.objects.collections.List _actions = null;
int _i = 0;
_broadcastzap.Initialize(processBA,"BroadcastZap");
_actions = new anywheresoftware.b4a.objects.collections.List();
_actions.Initialize();
// Every action carries a "Z" prefix, which _broadcastzap_onreceive strips before the profile
// lookup.
_actions.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList((Object[])(new String[]{"ZL1","ZL2","ZL3","ZFORMAT","ZL4","ZL5","ZL6","ZL7","ZR1","ZR2","ZR3","ZPREVIOUS","ZR4","ZR5","ZR6","ZR7"})));
_actions.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList((Object[])(new String[]{"ZOK","ZUP","ZDOWN","ZLEFT","ZRIGHT","ZEXIT","ZMUTE","ZVOLUME UP","ZVOLUME DOWN","ZCHANNEL UP","ZCHANNEL DOWN"})));
_actions.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList((Object[])(new String[]{"ZEJECT","ZPREVIOUS CHAPTER","ZREVERSE","ZREPLAY","ZPAUSE","ZPLAY","ZSTOP","ZSKIP","ZFORWARD","ZNEXT CHAPTER","ZRECORD"})));
{
final int step4 = 1;
final int limit4 = (int) (_actions.getSize()-1);
for (_i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
_broadcastzap.addAction(BA.ObjectToString(_actions.Get(_i)));
 }
};
// Integer.MIN_VALUE is the lowest priority that can be given to this receiver.
_broadcastzap.SetPriority(Integer.MIN_VALUE);
_broadcastzap.registerReceiver("");
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
mostCurrent._ini._loadsettings /*String*/ (processBA);
mostCurrent._common._logpackageinfo /*String*/ (processBA);
if (mostCurrent._ini._debugmode /*boolean*/ ) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("Zservice Started"),Common.False);};
if (Common.Not(mostCurrent._common._language.IsInitialized())) { 
mostCurrent._common._language._initialize(processBA,"Lang_Updated");};
if (mostCurrent._common._islicensevalid /*boolean*/ (processBA)) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("ZappIR License not Valid"),Common.True);};
// The blasters are probed in a fixed order: consumer IR, then _ir_sam, then _ir_htc. Later sends
// rely on the flags set here. _hasconsumerir selects _ir_consumer, _hashtcir selects _ir_htc, and
// neither selects _ir_sam.
mostCurrent._common._sendblocks /*boolean*/  = Common.True;
if (Common.Not(_ir_consumer.IsInitialized())) { 
_ir_consumer._initialize /*String*/ (processBA);
_ir_consumer._setcarrierscaling(mostCurrent._ini._carrierscalingmode);};
mostCurrent._common._hasconsumerir /*boolean*/  = _ir_consumer._iremitteravailable /*boolean*/;
if (mostCurrent._common._hasconsumerir /*boolean*/ ) { 
Common.Log("Consumer IR Found");
if (mostCurrent._ini._debugmode /*boolean*/ ) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("Consumer IR Found"),Common.False);};
 }else {
Common.Log("No internal IR Found");
if (mostCurrent._ini._debugmode /*boolean*/ ) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("No internal IR Found"),Common.False);};
// _sendblocks is cleared before the fallback probes, so only a slow test send can set it again.
mostCurrent._common._sendblocks /*boolean*/  = Common.False;
if (Common.Not(_ir_sam.IsInitialized())) { 
_ir_sam._initialize /*String*/ (processBA);};
if (_ir_sam._is_t2()) { 
mostCurrent._common._hassamsungir /*boolean*/  = Common.True;
mostCurrent._common._hasconsumerir /*boolean*/  = Common.False;
// Both other flags are cleared so that sends are routed to _ir_sam.
mostCurrent._common._hashtcir /*boolean*/  = Common.False;
_sendstart = DateTime.getNow();
_ir_sam._send_ir_sam /*String*/ ("0000 0070 0000 000A 0040 0040 0040 0040 0040 0040 0040 0040 0040 0040 0040 0040 0040 0040 0040 0040 0040 0040 0040 0040");
// a slow test send marks the send as blocking
if (DateTime.getNow()-_sendstart>20) { 
mostCurrent._common._sendblocks /*boolean*/  = Common.True;};
Common.Log("Samsung IR Found");
if (mostCurrent._ini._debugmode /*boolean*/ ) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("Samsung IR Found"),Common.False);};
 }else {
if (Common.Not(_ir_htc.IsInitialized())) { 
_ir_htc._initialize /*String*/ (processBA);};
mostCurrent._common._hashtcir /*boolean*/  = _ir_htc._isavailable();
if (mostCurrent._common._hashtcir /*boolean*/ ) { 
_sendstart = DateTime.getNow();
_ir_htc._sendircode("0000 0070 0000 000A 0040 0040 0040 0040 0040 0040 0040 0040 0040 0040 0040 0040 0040 0040 0040 0040 0040 0040 0040 0040");
if (DateTime.getNow()-_sendstart>20) { 
mostCurrent._common._sendblocks /*boolean*/  = Common.True;};
mostCurrent._common._hassamsungir /*boolean*/  = Common.False;
mostCurrent._common._hasconsumerir /*boolean*/  = Common.False;
if (mostCurrent._ini._debugmode /*boolean*/ ) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("HTC IR Found"),Common.False);};
 };
 };
 };
return "";
}
public static String  _transmit_command(String _commanddata) throws Exception{
remote.zappir.free.macro _m = null;
anywheresoftware.b4a.objects.collections.List _cmds = null;
anywheresoftware.b4a.objects.collections.List _delays = null;
String _processedcommand = "";
int _i = 0;
if (mostCurrent._ini._debugmode /*boolean*/ ) { 
mostCurrent._common._logger._writelog(_commanddata);};
if (mostCurrent._common._islicensevalid /*boolean*/ (processBA)) { 
if (Common.Not(mostCurrent._main._licensetimer.getEnabled())) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("ZappIR License not Valid"),Common.True);
return "";
};};
if (Common.Not(_commanddata.equals(""))) { 
// only macros, written in braces, are handled here
if (_commanddata.startsWith("{")) { 
if (mostCurrent._ini._debugmode /*boolean*/ ) { 
mostCurrent._common._logger._writelog(_commanddata);};
_m = new remote.zappir.free.macro();
_m._initialize /*String*/ (processBA,_commanddata);
_cmds = new anywheresoftware.b4a.objects.collections.List();
_delays = new anywheresoftware.b4a.objects.collections.List();
_cmds.Initialize();
_delays.Initialize();
{
final int step7 = 1;
final int limit7 = (int) (_m._getsize /*int*/ ()-1);
for (_i = (int) (0) ; (step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7); _i = ((int)(0 + _i + step7)) ) {
_processedcommand = _m._getircodeat /*String*/ (_i);
_cmds.Add(_processedcommand);
// The last macro step waits only its own code delay. Earlier steps add the macro's extra delay for
// that step.
if (_i==_m._getsize /*int*/ ()-1) { 
_delays.Add(mostCurrent._common._getcodedelay(processBA,_processedcommand));
 }else {
_delays.Add(mostCurrent._common._getcodedelay(processBA,_processedcommand)+_m._getduration /*int*/ (_i));
 };
 }
};
{
final int step17 = 1;
final int limit17 = (int) (_cmds.getSize()-1);
for (_i = (int) (0) ; (step17 > 0 && _i <= limit17) || (step17 < 0 && _i >= limit17); _i = ((int)(0 + _i + step17)) ) {
_transmit_onecode(BA.ObjectToString(_cmds.Get(_i)),_m._getextra /*int*/ (_i));
// Each macro command is sent, then followed by its precomputed delay. Chained parts inside one
// command wait inside _transmit_onecode as well.
mostCurrent._common._sleepmillis /*String*/ (processBA,BA.ObjectToLongNumber(_delays.Get(_i)));
 }
};
 };
 };
return "";
}
public static String  _transmit_onecode(String _code,int _extra) throws Exception{
String _rest = "";
String _codepart = "";
int _delay = 0;
if (mostCurrent._common._islicensevalid /*boolean*/ (processBA)) { 
if (Common.Not(mostCurrent._main._licensetimer.getEnabled())) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("ZappIR License not Valid"),Common.True);
return "";
};};
_rest = _code;
_delay = 0;
// codes may be chained as code[delay]code[delay]...
while (_rest.length()>0) {
if (_rest.contains("[")) { 
_codepart = _rest.substring(0,_rest.indexOf("["));
_delay = mostCurrent._common._getcodedelay(processBA,_codepart);
// A chained code such as "A[100]B" sends A, sleeps getcodedelay(A)+100 ms, then sends B with no
// sleep after it. Every "[" needs a later "]" around a base-10 integer, otherwise substring or
// ParseInt throws.
_delay = _delay+Bit.ParseInt(_rest.substring(_rest.indexOf("[")+1,_rest.indexOf("]")),10);
// A "]" at the very end empties the string, which ends the loop.
if (_rest.indexOf("]")<_rest.length()-1) { 
_rest = _rest.substring(_rest.indexOf("]")+1);
 }else {
_rest = "";
 };
 }else {
_codepart = _rest;
_rest = "";
_delay = 0;
 };
if (mostCurrent._common._hasconsumerir /*boolean*/ ) { 
_ir_consumer._sendpattern(_codepart);
 }else if(mostCurrent._common._hashtcir /*boolean*/ ) { 
if (Common.Not(_ir_htc.IsInitialized())) { 
_ir_htc._initialize /*String*/ (processBA);};
_ir_htc._sendircode(_codepart);
 }else {
try {
_ir_sam._send_ir_sam /*String*/ (_codepart);
 } 
       catch (Exception e18) {
			processBA.setLastException(e18);
// _hassamsungir is refreshed from _is_t2 between the two tries. On a second failure the code part
// is skipped with a toast, and the loop goes on to the next part.
mostCurrent._common._hassamsungir /*boolean*/  = _ir_sam._is_t2();
try {
_ir_sam._send_ir_sam /*String*/ (_codepart);
 } 
       catch (Exception e20) {
			processBA.setLastException(e20);
Common.Log("ZCmd|362: "+Common.LastException(processBA).getMessage());
Common.ToastMessageShow(BA.ObjectToCharSequence("No IR blaster"),Common.False);
 };
 };
 };
if (_delay>0) { 
mostCurrent._common._sleepmillis /*String*/ (processBA,_delay);};
 }
;
return "";
}
public static String  _update_commands(anywheresoftware.b4a.objects.collections.Map _newmap) throws Exception{
int _i = 0;
_actionmap.Initialize();
// The keys of the new map are registered as actions exactly as given. No "Z" prefix is added, and
// _broadcastzap_onreceive strips "Z" only when it is present.
_actionmap = _newmap;
{
final int step2 = 1;
final int limit2 = (int) ( _actionmap.getSize()-1);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
_broadcastzap.addAction(BA.ObjectToString(_actionmap.GetKeyAt(_i)));
 }
};
_broadcastzap.SetPriority(Integer.MIN_VALUE);
_broadcastzap.registerReceiver("");
return "";
}
}
