/*
 * Runs a home-screen remote-control widget with 45 key slots. A broadcast receiver forwards widget
 * intents to this service, which raises create, start and destroy events through the BA runtime;
 * each start intent goes to the RemoteViews wrapper, which raises the rv_ and view click handlers
 * below. A key click turns its slot number into a label with _getkeylabel, looks up that key's
 * action for the current remote in the unit profile, and hands it to the Zcommand service to
 * transmit. _refreshwidget redraws the text and image of every slot from the profile, and
 * _getkeyimage picks an asset image from the key's colour or action. The current remote (kept in
 * the ini settings), digit mode and the hidden-panel flag live in static fields shared by all
 * handlers; after creation a 2-second start timer leads to an update request, and its tick chooses
 * between the saved remote, remote 1 or hiding the panels.
 */
package remote.zappir.free;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.RemoteViewsWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import java.lang.reflect.Method;

public class grwidget extends  Service{
	/**
	 * Wraps every received broadcast under the extra "b4a_internal_intent" and starts the service
	 * with it, so handleStart can pass the original widget intent, not the service intent, to the
	 * start handler.
	 */
	public static class grwidget_BR extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			Intent in = new Intent(context, grwidget.class);
			// With a null intent the service still starts, and handleStart then passes an empty
			// IntentWrapper.
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			context.startService(in);
		}

	}
    /**
     * Set in onCreate and cleared in onDestroy; the static handlers reach the other modules (_ini,
     * _common, _zcommand) through it, so they need a live service instance.
     */
    static grwidget mostCurrent;
	/**
	 * Shared by the whole process: built on the first onCreate only and reused by later service
	 * instances.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return grwidget.class;
	}

	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Only the first creation in a process runs this block; process globals are set up through
        // main's initializeProcessGlobals, found by reflection, and any failure there aborts
        // creation as a RuntimeException.
        if (processBA == null) {
			processBA = new BA(this, null, null, "remote.zappir.free", "remote.zappir.free.grwidget");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").
					getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Registers this class's handler methods by name; raiseEvent and the htSubs lookup in
            // handleStart depend on this table.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "remote.zappir.free.grwidget", processBA, _service, Common.Density);
		}
        // The create event is raised here only if the starter helper allows it now; otherwise
        // onStartCommand defers it together with the first start.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, true)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("** Service (grwidget) Create **");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }
		/**
		 * The older start callback delegates to onStartCommand with zero flags and id.
		 */
		@Override
	public void onStart(Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
    	// When the starter helper is not ready, create and start are packed into waitForLayout,
    	// which keeps service_create ahead of service_start.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA)) {
            handleStart(intent);
        } else {
            ServiceHelper.StarterHelper.waitForLayout = new Runnable() {
                @Override
                public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (grwidget) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                }
            };
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
        // The system does not restart the service after killing it; the next widget broadcast
        // starts it again.
        return Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    /**
     * Calls service_start only if such a handler is registered, passing an IntentWrapper when the
     * handler takes a parameter (here _service_start does).
     */
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (grwidget) Start **");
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
        // service_destroy is raised before processBA.service and mostCurrent are cleared, so its
        // handler can still use them.
        super.onDestroy();
        BA.LogInfo("** Service (grwidget) Destroy **");
        processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
    }

@Override
	public IBinder onBind(Intent intent) {
		// The service cannot be bound; it is driven only by start intents.
		return null;
	}
public Common __c = null;
/**
 * Widget layout built in _service_create with event prefix "rv"; every text, image and visibility
 * change goes through it and is pushed by UpdateWidget.
 */
public static RemoteViewsWrapper _remoteviews = null;
/**
 * Number of the remote profile the keys act on; 0 until _service_create reads the saved value.
 */
public static int _remoteindex = 0;
/**
 * When true, slots 21 to 45 carry digit and extra labels instead of media labels (see
 * _getkeylabel).
 */
public static boolean _digitmode = false;
/**
 * True when no usable remote was found; it changes how a title click picks the next remote.
 */
public static boolean _panelhidden = false;
public static Phone.PhoneVibrate _vibrator = null;
/**
 * One-shot delay after creation that leads to the first update request.
 */
public static Timer _starttimer = null;
/**
 * One-shot timer whose tick (UpdateTime) chooses the remote and redraws the widget.
 */
public static Timer _updatetimer = null;
public httputils2service _httputils2service = null;
/**
 * Module references; handlers reach them through mostCurrent rather than these static-less fields
 * directly.
 */
public main _main = null;
public common _common = null;
public zcommand _zcommand = null;
public ini _ini = null;
public dbase _dbase = null;
public widget _widget = null;
public widget2 _widget2 = null;
public kpwidget _kpwidget = null;
public batterystate _batterystate = null;
public map16 _map16 = null;
public rf _rf = null;
/**
 * Each ButtonN and ImageViewN click handler passes its slot number as a string to _pressbutton;
 * slot 4 opens the Main activity and slot 5 toggles digit mode instead.
 */
public static String  _button1_click() throws Exception{
_pressbutton("1");
return "";
}
public static String  _button10_click() throws Exception{
_pressbutton("10");
return "";
}
public static String  _button11_click() throws Exception{
_pressbutton("11");
return "";
}
public static String  _button12_click() throws Exception{
_pressbutton("12");
return "";
}
public static String  _button13_click() throws Exception{
_pressbutton("13");
return "";
}
public static String  _button14_click() throws Exception{
_pressbutton("14");
return "";
}
public static String  _button15_click() throws Exception{
_pressbutton("15");
return "";
}
public static String  _button16_click() throws Exception{
_pressbutton("16");
return "";
}
public static String  _button17_click() throws Exception{
_pressbutton("17");
return "";
}
public static String  _button18_click() throws Exception{
_pressbutton("18");
return "";
}
public static String  _button19_click() throws Exception{
_pressbutton("19");
return "";
}
public static String  _button2_click() throws Exception{
_pressbutton("2");
return "";
}
public static String  _button20_click() throws Exception{
_pressbutton("20");
return "";
}
public static String  _button21_click() throws Exception{
_pressbutton("21");
return "";
}
public static String  _button22_click() throws Exception{
_pressbutton("22");
return "";
}
public static String  _button23_click() throws Exception{
_pressbutton("23");
return "";
}
public static String  _button24_click() throws Exception{
_pressbutton("24");
return "";
}
public static String  _button25_click() throws Exception{
_pressbutton("25");
return "";
}
public static String  _button26_click() throws Exception{
_pressbutton("26");
return "";
}
public static String  _button27_click() throws Exception{
_pressbutton("27");
return "";
}
public static String  _button28_click() throws Exception{
_pressbutton("28");
return "";
}
public static String  _button29_click() throws Exception{
_pressbutton("29");
return "";
}
public static String  _button3_click() throws Exception{
_pressbutton("3");
return "";
}
public static String  _button30_click() throws Exception{
_pressbutton("30");
return "";
}
public static String  _button31_click() throws Exception{
_pressbutton("31");
return "";
}
public static String  _button32_click() throws Exception{
_pressbutton("32");
return "";
}
public static String  _button33_click() throws Exception{
_pressbutton("33");
return "";
}
public static String  _button34_click() throws Exception{
_pressbutton("34");
return "";
}
public static String  _button35_click() throws Exception{
_pressbutton("35");
return "";
}
public static String  _button36_click() throws Exception{
_pressbutton("36");
return "";
}
public static String  _button37_click() throws Exception{
_pressbutton("37");
return "";
}
public static String  _button38_click() throws Exception{
_pressbutton("38");
return "";
}
public static String  _button39_click() throws Exception{
_pressbutton("39");
return "";
}
public static String  _button4_click() throws Exception{
// Slot 4 carries the "Launch" label: it opens the app and sends no command.
Common.StartActivity(processBA,"Main");
return "";
}
public static String  _button40_click() throws Exception{
_pressbutton("40");
return "";
}
public static String  _button41_click() throws Exception{
_pressbutton("41");
return "";
}
public static String  _button42_click() throws Exception{
_pressbutton("42");
return "";
}
public static String  _button43_click() throws Exception{
_pressbutton("43");
return "";
}
public static String  _button44_click() throws Exception{
_pressbutton("44");
return "";
}
public static String  _button45_click() throws Exception{
_pressbutton("45");
return "";
}
public static String  _button5_click() throws Exception{
// Flipping digit mode changes the labels of slots 21 to 45, so the whole widget is redrawn.
_digitmode = Common.Not(_digitmode);
_refreshwidget();
return "";
}
public static String  _button6_click() throws Exception{
_pressbutton("6");
return "";
}
public static String  _button7_click() throws Exception{
_pressbutton("7");
return "";
}
public static String  _button8_click() throws Exception{
_pressbutton("8");
return "";
}
public static String  _button9_click() throws Exception{
_pressbutton("9");
return "";
}
/**
 * Cycles through remotes on each title click: the first click initializes the profile and uses the
 * saved remote, a click while the panel is hidden goes back to the saved remote, and otherwise the
 * index moves on by one.
 */
public static String  _buttontitle_click() throws Exception{
mostCurrent._ini._loadsettings(processBA);
if (Common.Not(mostCurrent._common._unitprofile.IsInitialized())) { 
mostCurrent._common._unitprofile._initialize(processBA,Common.False);
_remoteindex = mostCurrent._ini._grwidgetremote;
 }else {
if (_panelhidden) { 
_remoteindex = mostCurrent._ini._grwidgetremote;
 }else {
_remoteindex = _remoteindex+1;
 };
 };
// The hidden flag depends only on whether remote 1 is ready, not on the index chosen above.
if ((Common.Not(mostCurrent._common._unitprofile.isUnitReady(1)))) { 
_panelhidden = Common.True;
 }else {
_panelhidden = Common.False;
 };
// Wraps around to remote 1 when the next remote is not ready, e.g. saved 3, panel shown, remote 4
// not ready, giving index 1; while the panel is hidden no wrap is done.
if ((Common.Not(mostCurrent._common._unitprofile.isUnitReady(_remoteindex))) && (Common.Not(_panelhidden))) { 
_remoteindex = 1;
 };
// The current remote is kept in _grwidgetremote, which _refreshwidget and _updatetime_tick read back.
mostCurrent._ini._grwidgetremote = _remoteindex;
// Saved so the choice survives a restart of the service.
mostCurrent._ini._savesettings(processBA);
Common.Log("CDM: "+BA.NumberToString(_remoteindex));
_refreshwidget();
return "";
}
/**
 * Maps a view name to a key label; "ImageView" is rewritten to "Button" so both views of a slot
 * get the same label, and an unknown name yields an empty string.
 */
public static String  _getkeylabel(String _viewname) throws Exception{
String _label = "";
switch (BA.switchObjectToInt(_viewname.replace("ImageView","Button"),"Button1","Button2","Button3","Button4","Button5","Button6","Button7",
"Button8","Button9","Button10","Button11","Button12","Button13","Button14","Button15",
"Button16","Button17","Button18","Button19","Button20","Button21","Button22","Button23",
"Button24","Button25","Button26","Button27","Button28","Button29","Button30","Button31",
"Button32","Button33","Button34","Button35","Button36","Button37","Button38","Button39",
"Button40","Button41","Button42","Button43","Button44","Button45")) {
// Case i belongs to slot i+1, e.g. case 0 is Button1.
case 0: {
_label = "PWR1";
 break; }
case 1: {
_label = "PWR2";
 break; }
case 2: {
_label = "PWR3";
 break; }
case 3: {
_label = "Launch";
 break; }
case 4: {
_label = "DigitToggle";
 break; }
case 5: {
_label = "VOLUME UP";
 break; }
case 6: {
_label = "FORMAT";
 break; }
case 7: {
_label = "UP";
 break; }
case 8: {
_label = "PREVIOUS";
 break; }
case 9: {
_label = "CHANNEL UP";
 break; }
case 10: {
_label = "MUTE";
 break; }
case 11: {
_label = "LEFT";
 break; }
case 12: {
_label = "OK";
 break; }
case 13: {
_label = "RIGHT";
 break; }
case 14: {
_label = "CH";
 break; }
case 15: {
_label = "VOLUME DOWN";
 break; }
case 16: {
_label = "L3";
 break; }
case 17: {
_label = "DOWN";
 break; }
case 18: {
_label = "EXIT";
 break; }
case 19: {
_label = "CHANNEL DOWN";
 break; }
case 20: {
// From slot 21 on the label depends on _digitmode, e.g. Button21 gives "L1" normally and "DIGIT 1"
// in digit mode.
_label = _digitmode ? "DIGIT 1" : "L1";
 break; }
case 21: {
_label = _digitmode ? "DIGIT 2" : "L2";
 break; }
case 22: {
_label = _digitmode ? "DIGIT 3" : "R1";
 break; }
case 23: {
_label = _digitmode ? "L4" : "R2";
 break; }
case 24: {
_label = _digitmode ? "R4" : "R3";
 break; }
case 25: {
_label = _digitmode ? "DIGIT 4" : "L4";
 break; }
case 26: {
_label = _digitmode ? "DIGIT 5" : "L5";
 break; }
case 27: {
_label = _digitmode ? "DIGIT 6" : "L6";
 break; }
case 28: {
_label = _digitmode ? "L5" : "L7";
 break; }
case 29: {
_label = _digitmode ? "R5" : "PLAY";
 break; }
case 30: {
_label = _digitmode ? "DIGIT 7" : "R4";
 break; }
case 31: {
_label = _digitmode ? "DIGIT 8" : "R5";
 break; }
case 32: {
_label = _digitmode ? "DIGIT 9" : "R6";
 break; }
case 33: {
_label = _digitmode ? "L6" : "R7";
 break; }
case 34: {
_label = _digitmode ? "R6" : "PAUSE";
 break; }
case 35: {
_label = _digitmode ? "DIGIT SEPARATOR" : "PREVIOUS CHAPTER";
 break; }
case 36: {
_label = _digitmode ? "DIGIT 0" : "REVERSE";
 break; }
case 37: {
_label = _digitmode ? "ENTER" : "PLAY";
 break; }
case 38: {
_label = _digitmode ? "L7" : "FORWARD";
 break; }
case 39: {
_label = _digitmode ? "R7" : "NEXT CHAPTER";
 break; }
case 40: {
_label = _digitmode ? "L1" : "EJECT";
 break; }
case 41: {
_label = _digitmode ? "L2" : "REPLAY";
 break; }
case 42: {
_label = _digitmode ? "R1" : "STOP";
 break; }
case 43: {
_label = _digitmode ? "R2" : "SKIP";
 break; }
case 44: {
_label = _digitmode ? "R3" : "RECORD";
 break; }
default: {
 break; }
}
;
return _label;
}
/**
 * Chooses the bitmap for a key label, loaded from assets as "w" plus a code plus ".png", or
 * "blank.png" for the CH key and empty codes.
 */
public static CanvasWrapper.BitmapWrapper  _getkeyimage(String _label) throws Exception{
String _code = "";
String _keyvalue = "";
String _action = "";
int _red = 0;
int _green = 0;
int _blue = 0;
CanvasWrapper.BitmapWrapper _img = null;
switch (BA.switchObjectToInt(_label,"OK","DIGIT 1","DIGIT 2","DIGIT 3","DIGIT 4","DIGIT 5","DIGIT 6",
"DIGIT 7","DIGIT 8","DIGIT 9","DIGIT 0","DIGIT SEPARATOR","ENTER","CH","VOLUME UP","CHANNEL UP",
"VOLUME DOWN","CHANNEL DOWN","L1","L2","L3","FORMAT","L4","L5","L6","L7","R1","R2","R3",
"PREVIOUS","R4","R5","R6","R7","PWR1","PWR2","PWR3")) {
// OK always gets "000", and all digit keys, ENTER and DIGIT SEPARATOR get "009".
case 0: {
_code = "000";
 break; }
case 1:
case 2:
case 3:
case 4:
case 5:
case 6:
case 7:
case 8:
case 9:
case 10:
case 11:
case 12: {
_code = "009";
 break; }
case 13: {
_code = "blank";
 break; }
// Volume and channel keys share arrow images: both "up" labels load wup.png and both "down" labels
// wdown.png.
case 14:
case 15: {
_code = "up";
 break; }
case 16:
case 17: {
_code = "down";
 break; }
case 18:
case 19:
case 20:
case 21:
case 22:
case 23:
case 24:
case 25:
case 26:
case 27:
case 28:
case 29:
case 30:
case 31:
case 32:
case 33:
case 34:
case 35:
case 36: {
// Colour-capable keys take their colour string from the unit profile for the current remote.
_keyvalue = mostCurrent._common._unitprofile.getColorForDevice(_remoteindex,_label);
if (_keyvalue.contains("|")) { 
 // The key value holds three "|"-separated levels; each is reduced to one digit (0, 3, 5 or 9) to pick the image
try { _red = Bit.ParseInt(_keyvalue.substring(0,_keyvalue.indexOf("|")),10);
_green = Bit.ParseInt(_keyvalue.substring(_keyvalue.indexOf("|")+1,_keyvalue.lastIndexOf("|")),10);
_blue = Bit.ParseInt(_keyvalue.substring(_keyvalue.lastIndexOf("|")+1),10);
 } 
catch (Exception e30) {
			// When parsing fails, any level not yet parsed stays 0.
			processBA.setLastException(e30);
Common.Log("Wid|128: "+Common.LastException(processBA).getMessage());
 };
// Each level is reduced by range: below 40 gives 0, 40 to 84 gives 3, 85 to 159 gives 5, and 160
// or more gives 9; for "200|100|30" this gives 9, 5 and 0, so code "950".
if (_red<40) { 
_red = 0;};
if (_red>=40 && _red<85) { 
_red = 3;};
if (_red>=85 && _red<160) { 
_red = 5;};
if (_red>=160) { 
_red = 9;};
if (_green<40) { 
_green = 0;};
if (_green>=40 && _green<85) { 
_green = 3;};
if (_green>=85 && _green<160) { 
_green = 5;};
if (_green>=160) { 
_green = 9;};
if (_blue<40) { 
_blue = 0;};
if (_blue>=40 && _blue<85) { 
_blue = 3;};
if (_blue>=85 && _blue<160) { 
_blue = 5;};
if (_blue>=160) { 
_blue = 9;};
// Each level is formatted as a single digit, so the code always has three characters here.
_code = Common.NumberFormat(_red,1,0)+Common.NumberFormat(_green,1,0)+Common.NumberFormat(_blue,1,0);
// An all-middle colour "333" is lifted to "555" along with its levels.
if ((_code).equals("333")) { 
_code = _code.replace("3","5");
if (_red==3) { 
_red = 5;};
if (_green==3) { 
_green = 5;};
if (_blue==3) { 
_blue = 5;};
 };
// Apart from "533" and "353", every remaining 3 becomes 0, e.g. "359" turns into "059".
if ((_code).equals("533") == false && (_code).equals("353") == false) { 
_code = _code.replace("3","0");
if (_red==3) { 
_red = 0;};
if (_green==3) { 
_green = 0;};
if (_blue==3) { 
_blue = 0;};
 };
// Only the text changes here; the level keeps its 5, so the sum tests below still count it, e.g. "590"
// becomes "900" with a sum of 14.
if ((_code).equals("590") || (_code).equals("095")) { 
_code = _code.replace("5","0");
 };
// Mixed 5 and 9 codes with 0 in the third place become all 9, e.g. "059" becomes "099".
if ((_code).equals("059") || (_code).equals("509")) { 
_code = _code.replace("5","9");
if (_red==5) { 
_red = 9;};
if (_green==5) { 
_green = 9;};
 };
// A sum over 19 means two 9s with a 5, e.g. "995" with sum 23, and the 5 is dropped to give "990".
if ((_red+_green+_blue)>19) { 
_code = _code.replace("5","0");
if (_red==5) { 
_red = 0;};
if (_green==5) { 
_green = 0;};
if (_blue==5) { 
_blue = 0;};
 };
// A sum of 5 or 10 is one or two 5s with 0s, e.g. "500" or "550", which are pushed to "900" or
// "990".
if ((_red+_green+_blue)==5 || (_red+_green+_blue)==10) { 
_code = _code.replace("5","9");
 };
 }else if ((mostCurrent._common._unitprofile.getLabelForDevice(_remoteindex,_label)).equals("")) { 
_action = mostCurrent._common._unitprofile._getkeyaction(_remoteindex,_label);
// Actions containing "[" or "<<" always get the plain "000" image.
if (((_action.contains("["))) || ((_action.contains("<<")))) { 
_code = "000";
 }else {
_code = "000";
// Later tests override earlier ones, so an action naming both RED and WHITE gives "999", and the
// bsmall markers override any colour.
if (((_action.contains("RED"))) || ((_action.contains("FUNCTION B")))) {
_code = "900";};
if (((_action.contains("GREEN"))) || ((_action.contains("FUNCTION A")))) {
_code = "090";};
if (((_action.contains("BLUE"))) || ((_action.contains("FUNCTION X")))) {
_code = "009";};
if (((_action.contains("YELLOW"))) || ((_action.contains("FUNCTION Y")))) {
_code = "990";};
if ((_action.contains("WHITE"))) { 
_code = "999";};
// _keyvalue here is the one read above, which had no "|".
if (_keyvalue.contains("bsmall_l")) { 
_code = "previous";};
if (_keyvalue.contains("bsmall_t")) { 
_code = "format";};
 };
 }else {
// A key that has a device label keeps the plain "000" image; its text is drawn by _refreshwidget.
_code = "000";
 };
 break; }
default: {
_code = _label.toLowerCase().replace("\u0131","i");
 break; }
}
;
_img = new CanvasWrapper.BitmapWrapper();
// An empty label falls through to an empty code and so gets the blank image too.
if ((_code).equals("") || (_code).equals("blank")) { 
_img.Initialize(File.getDirAssets(),"blank.png");
 }else {
_img.Initialize(File.getDirAssets(),"w"+_code+".png");
 };
return _img;
}
/**
 * The ImageView handlers mirror the Button handlers, so tapping a slot's image or its text does
 * the same thing.
 */
public static String  _imageview1_click() throws Exception{
_pressbutton("1");
return "";
}
public static String  _imageview10_click() throws Exception{
_pressbutton("10");
return "";
}
public static String  _imageview11_click() throws Exception{
_pressbutton("11");
return "";
}
public static String  _imageview12_click() throws Exception{
_pressbutton("12");
return "";
}
public static String  _imageview13_click() throws Exception{
_pressbutton("13");
return "";
}
public static String  _imageview14_click() throws Exception{
_pressbutton("14");
return "";
}
public static String  _imageview15_click() throws Exception{
_pressbutton("15");
return "";
}
public static String  _imageview16_click() throws Exception{
_pressbutton("16");
return "";
}
public static String  _imageview17_click() throws Exception{
_pressbutton("17");
return "";
}
public static String  _imageview18_click() throws Exception{
_pressbutton("18");
return "";
}
public static String  _imageview19_click() throws Exception{
_pressbutton("19");
return "";
}
public static String  _imageview2_click() throws Exception{
_pressbutton("2");
return "";
}
public static String  _imageview20_click() throws Exception{
_pressbutton("20");
return "";
}
public static String  _imageview21_click() throws Exception{
_pressbutton("21");
return "";
}
public static String  _imageview22_click() throws Exception{
_pressbutton("22");
return "";
}
public static String  _imageview23_click() throws Exception{
_pressbutton("23");
return "";
}
public static String  _imageview24_click() throws Exception{
_pressbutton("24");
return "";
}
public static String  _imageview25_click() throws Exception{
_pressbutton("25");
return "";
}
public static String  _imageview26_click() throws Exception{
_pressbutton("26");
return "";
}
public static String  _imageview27_click() throws Exception{
_pressbutton("27");
return "";
}
public static String  _imageview28_click() throws Exception{
_pressbutton("28");
return "";
}
public static String  _imageview29_click() throws Exception{
_pressbutton("29");
return "";
}
public static String  _imageview3_click() throws Exception{
_pressbutton("3");
return "";
}
public static String  _imageview30_click() throws Exception{
_pressbutton("30");
return "";
}
public static String  _imageview31_click() throws Exception{
_pressbutton("31");
return "";
}
public static String  _imageview32_click() throws Exception{
_pressbutton("32");
return "";
}
public static String  _imageview33_click() throws Exception{
_pressbutton("33");
return "";
}
public static String  _imageview34_click() throws Exception{
_pressbutton("34");
return "";
}
public static String  _imageview35_click() throws Exception{
_pressbutton("35");
return "";
}
public static String  _imageview36_click() throws Exception{
_pressbutton("36");
return "";
}
public static String  _imageview37_click() throws Exception{
_pressbutton("37");
return "";
}
public static String  _imageview38_click() throws Exception{
_pressbutton("38");
return "";
}
public static String  _imageview39_click() throws Exception{
_pressbutton("39");
return "";
}
public static String  _imageview4_click() throws Exception{
Common.StartActivity(processBA,"Main");
return "";
}
public static String  _imageview40_click() throws Exception{
_pressbutton("40");
return "";
}
public static String  _imageview41_click() throws Exception{
_pressbutton("41");
return "";
}
public static String  _imageview42_click() throws Exception{
_pressbutton("42");
return "";
}
public static String  _imageview43_click() throws Exception{
_pressbutton("43");
return "";
}
public static String  _imageview44_click() throws Exception{
_pressbutton("44");
return "";
}
public static String  _imageview45_click() throws Exception{
_pressbutton("45");
return "";
}
public static String  _imageview5_click() throws Exception{
_digitmode = Common.Not(_digitmode);
_refreshwidget();
return "";
}
public static String  _imageview6_click() throws Exception{
_pressbutton("6");
return "";
}
public static String  _imageview7_click() throws Exception{
_pressbutton("7");
return "";
}
public static String  _imageview8_click() throws Exception{
_pressbutton("8");
return "";
}
public static String  _imageview9_click() throws Exception{
_pressbutton("9");
return "";
}
/**
 * When _islicensevalid returns true the Main activity opens and nothing is sent; otherwise the key
 * may vibrate for 30 ms, and the action is looked up through the Button label of the slot for the
 * current remote.
 */
public static String  _pressbutton(String _number) throws Exception{
String _action = "";
if (mostCurrent._common._islicensevalid(processBA)) { 
Common.StartActivity(processBA,"Main");
 }else {
if (mostCurrent._ini._vibrate) { 
_vibrator.Vibrate(processBA,30);
 };
_action = mostCurrent._common._unitprofile._getkeyaction(_remoteindex,_getkeylabel("Button"+_number));
// Empty actions and actions containing "<<" are not sent.
if ((_action).equals("") == false && Common.Not(_action.contains("<<"))) { 
 // The command is sent by the zcommand service
Common.CallSubDelayed2(processBA,"Zcommand","Transmit_Command",_action);
 };
 };
return "";
}
/**
 * Resets every shared field to its starting state and creates new timer and wrapper objects.
 */
public static String  _process_globals() throws Exception{
_remoteviews = new RemoteViewsWrapper();
_remoteindex = 0;
_digitmode = Common.False;
_panelhidden = Common.False;
_vibrator = new Phone.PhoneVibrate();
_starttimer = new Timer();
_updatetimer = new Timer();
return "";
}
public static String  _rv_disabled() throws Exception{
// The empty name stops this service itself when the widget is disabled.
Common.StopService(processBA,"");
return "";
}
/**
 * If Zcommand is paused it is started and the redraw waits 500 ms; otherwise it follows after 10
 * ms. Each call re-initializes the timer, replacing any pending interval.
 */
public static String  _rv_requestupdate() throws Exception{
if (Common.IsPaused(processBA,mostCurrent._zcommand.getObject())) { 
Common.StartService(processBA,mostCurrent._zcommand.getObject());
_updatetimer.Initialize(processBA,"UpdateTime",500);
 }else {
_updatetimer.Initialize(processBA,"UpdateTime",10);
 };
_updatetimer.setEnabled(Common.True);
return "";
}
/**
 * Builds the widget state: loads settings, sets up language, creates the RemoteViews, initializes
 * the profile and reads the saved remote, and hides the panel if that remote is not ready.
 */
public static String  _service_create() throws Exception{
Common.Log("Create ZappIR GR widget");
try { mostCurrent._ini._loadsettings(processBA);
// the profile's captions are translated, so the language is set up first, as the other widgets do
if (Common.Not(mostCurrent._common._language.IsInitialized())) { 
mostCurrent._common._language._initialize(processBA,"Lang_Updated");};
_remoteviews = RemoteViewsWrapper.createRemoteViews(processBA,R.layout.grwidget_layout,"grwidget","rv");
if (Common.Not(mostCurrent._common._unitprofile.IsInitialized())) { 
mostCurrent._common._unitprofile._initialize(processBA,Common.False);
 };
_remoteindex = mostCurrent._ini._grwidgetremote;
if (Common.Not(mostCurrent._common._unitprofile.isUnitReady(_remoteindex))) { 
_panelhidden = Common.True;
 };
 } 
       catch (Exception e29) {
			processBA.setLastException(e29);
Common.Log("Wid|16: "+Common.LastException(processBA).getMessage());
 };
try { _remoteviews.SetText(processBA,"ButtonTitle",BA.ObjectToCharSequence(mostCurrent._common._unitprofile._getunitcaption(_remoteindex)));
_remoteviews.UpdateWidget(processBA);
// The 2-second start timer gives Zcommand time to start before the first update request.
_starttimer.Initialize(processBA,"StartTime",2000);
_starttimer.setEnabled(Common.True);
Common.StartService(processBA,mostCurrent._zcommand.getObject());
 } 
       catch (Exception e39) {
			processBA.setLastException(e39);
Common.Log("Wid|23: "+Common.LastException(processBA).getMessage());
 };
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
// Lets the wrapper raise the rv_ and click events carried by the intent; the returned flag is not
// used.
if (_remoteviews.HandleWidgetEvents(processBA,_startingintent.getObject())) { 
 };
return "";
}
public static String  _starttime_tick() throws Exception{
// Disabled first so the start timer fires only once.
_starttimer.setEnabled(Common.False);
_rv_requestupdate();
return "";
}
/**
 * Redraws the widget for the saved remote, overwriting _remoteindex: one pass over 45 Button views
 * sets text and visibility, a second over 45 ImageView views sets images, and one UpdateWidget at
 * the end pushes both.
 */
public static String  _refreshwidget() throws Exception{
int _slot = 0;
String _viewname = "";
String _label = "";
String _action = "";
String _alttext = "";
String _keytext = "";
_remoteindex = mostCurrent._ini._grwidgetremote;
_remoteviews.SetText(processBA,"ButtonTitle",BA.ObjectToCharSequence(mostCurrent._common._unitprofile._getunitcaption(_remoteindex)));
_remoteviews.SetTextSize(processBA,"ButtonTitle",mostCurrent._common._getscaleoverride(processBA,Common.True));
{
final int step7 = 1;
final int limit7 = (int) (45);
_slot = (int) (1) ;
for (;_slot <= limit7 ;_slot = _slot + step7 ) {
_viewname = "Button"+Common.NumberFormat(_slot,1,0);
_label = _getkeylabel(_viewname);
_action = mostCurrent._common._unitprofile._getkeyaction(_remoteindex,_label);
// Launch and DigitToggle are always shown with empty text; CH is shown but carries its device
// label only when CHANNEL UP has an action.
switch (BA.switchObjectToInt(_label,"DigitToggle","Launch","CH")) {
case 0:
case 1: {
_remoteviews.SetVisible(processBA,_viewname,Common.True);
_remoteviews.SetText(processBA,_viewname,BA.ObjectToCharSequence(""));
 break; }
case 2: {
_remoteviews.SetVisible(processBA,_viewname,Common.True);
_alttext = mostCurrent._common._unitprofile.getLabelForDevice(_remoteindex,_label);
if (((mostCurrent._common._unitprofile._getkeyaction(_remoteindex,"CHANNEL UP")).equals("") == false)) { 
_remoteviews.SetText(processBA,_viewname,BA.ObjectToCharSequence(_alttext));
_remoteviews.SetTextColor(processBA,_viewname,Colors.White);
_remoteviews.SetTextSize(processBA,_viewname,mostCurrent._common._getscaleoverride(processBA,Common.True));
 }else {
_remoteviews.SetText(processBA,_viewname,BA.ObjectToCharSequence(""));
 };
 break; }
default: {
// Keys with no action, or whose action is a "<<", remote-jump or app-launch action, are hidden.
if (_action.equals("") || _action.contains("<<") || _action.contains("JUMP TO REMOTE") || _action.contains("RUNAPP") || _action.contains("RunApp")) { 
_remoteviews.SetVisible(processBA,_viewname,Common.False);
 }else 
{ switch (BA.switchObjectToInt(_label,"DIGIT 1","DIGIT 2","DIGIT 3","DIGIT 4","DIGIT 5",
"DIGIT 6","DIGIT 7","DIGIT 8","DIGIT 9","DIGIT 0","DIGIT SEPARATOR","ENTER")) {
case 0:
case 1:
case 2:
case 3:
case 4:
case 5:
case 6:
case 7:
case 8:
case 9: {
 // The digit itself is the seventh character of "DIGIT n"
_keytext = BA.ObjectToString(_label.charAt(6));
 break; }
case 10: {
_keytext = "-";
 break; }
case 11: {
_keytext = "E";
 break; }
default: {
_keytext = mostCurrent._common._unitprofile.getLabelForDevice(_remoteindex,_label);
 break; }
}
;
_remoteviews.SetText(processBA,_viewname,BA.ObjectToCharSequence(_keytext));
_remoteviews.SetVisible(processBA,_viewname,Common.True);
_remoteviews.SetTextColor(processBA,_viewname,Colors.White);
_remoteviews.SetTextSize(processBA,_viewname,mostCurrent._common._getscaleoverride(processBA,Common.True));
 };
 break; }
}
;
 }
};
{
final int step57 = 1;
final int limit57 = (int) (45);
_slot = (int) (1) ;
for (;_slot <= limit57 ;_slot = _slot + step57 ) {
_viewname = "ImageView"+Common.NumberFormat(_slot,1,0);
_label = _getkeylabel(_viewname);
_action = mostCurrent._common._unitprofile._getkeyaction(_remoteindex,_label);
// Images follow the same hiding rule as the text, except Launch and DigitToggle always stay
// visible; CH's image is hidden when CH has no action.
if (((_action.equals("") || _action.contains("<<") || _action.contains("JUMP TO REMOTE") || _action.contains("RunApp") || _action.contains("RUNAPP")) && (_label.equals("Launch") == false) && (_label.equals("DigitToggle") == false))) { 
_remoteviews.SetVisible(processBA,_viewname,Common.False);
 }else {
// The image is rebuilt on every refresh, so colour changes in the profile appear on the next
// redraw.
_remoteviews.SetImage(processBA,_viewname,_getkeyimage(_label).getObject());
_remoteviews.SetVisible(processBA,_viewname,Common.True);
 };
 }
};
_remoteviews.UpdateWidget(processBA);
return "";
}
public static String  _updatetime_tick() throws Exception{
// Disabled first so each update request gives a single redraw.
_updatetimer.setEnabled(Common.False);
// Initializes the profile here if no earlier handler did so.
if ((Common.Not(mostCurrent._common._unitprofile.IsInitialized()))) { 
mostCurrent._common._unitprofile._initialize(processBA,BA.ObjectToBoolean("Default.PR5"));
_remoteindex = mostCurrent._ini._grwidgetremote;
 };
// With the saved remote ready the panel is shown and redrawn; otherwise remote 1 is tried, and if
// that also fails the key panels are hidden.
if ((mostCurrent._common._unitprofile.isUnitReady(mostCurrent._ini._grwidgetremote))) { 
_panelhidden = Common.False;
_refreshwidget();
 }else 
{ if ((mostCurrent._common._unitprofile.isUnitReady(1))) { 
// _refreshwidget reads _grwidgetremote, so setting it first makes it draw remote 1; the change is
// not written to the settings here.
mostCurrent._ini._grwidgetremote = 1;
_remoteviews.SetVisible(processBA,"Panel1",Common.True);
_remoteviews.SetVisible(processBA,"PanelB",Common.True);
_refreshwidget();
 }else {
_panelhidden = Common.True;
_remoteviews.SetVisible(processBA,"Panel1",Common.False);
_remoteviews.SetVisible(processBA,"PanelB",Common.False);
// No redraw happens in this case; only the panel visibility is pushed.
_remoteviews.UpdateWidget(processBA);
 }};
return "";
}
}
