/*
 * Starts the app's process from the launcher activity. On the first create it builds the
 * process-wide BA, runs every module's process globals once, then raises activity_create, which
 * loads settings, prepares the language and unit profile and starts the zcommand service. The
 * static BA and timers survive activity recreation. onCreate must set mostCurrent and activityBA
 * before raising the event, because _activity_create reads mostCurrent.activityBA. When a language
 * update arrives, each of the four widgets is asked to redraw.
 */
package remote.zappir.free;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.Timer;

public class main extends Activity {
	public static main mostCurrent;
	public static BA processBA;
	BA activityBA;
	/**
	 * Guards initializeProcessGlobals. Host's fresh process puts this static back to its
	 * class-load value of false, so each new process runs the globals again.
	 */
	static boolean processGlobalsRun = false;
	public static Timer _licensetimer = null;
	public static Timer _repeattimer = null;

	// The services call this by reflection before their own subs run; it runs once per process.
	public static void initializeProcessGlobals() {
		if (processGlobalsRun == false) {
			processGlobalsRun = true;
			try {
				main._process_globals();
				common._process_globals();
				ini._process_globals();
				zcommand._process_globals();
				dbase._process_globals();
				widget._process_globals();
				widget2._process_globals();
				kpwidget._process_globals();
				grwidget._process_globals();
				map16._process_globals();
				rf._process_globals();
			} catch (Exception e) {
				// Wraps the checked exception so this method can propagate it without declaring
				// it. The flag is already true, so a later call will not retry the globals.
				throw new RuntimeException(e);
			}
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// A null processBA means this is the first activity of the process. Recreations reuse it
		// and only get a new activityBA.
		boolean isFirst = processBA == null;
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "remote.zappir.free", "remote.zappir.free.main");
			processBA.loadHtSubs(this.getClass());
		}
		activityBA = new BA(this, null, processBA, "remote.zappir.free", "remote.zappir.free.main");
		initializeProcessGlobals();
		BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
	}
public static String  _process_globals() throws Exception{
_licensetimer = new Timer();
_repeattimer = new Timer();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
ini._loadsettings(mostCurrent.activityBA);
// The language object is initialized once per process; on a recreated activity the existing
// instance is kept.
if (Common.Not(common._language.IsInitialized())) { 
common._language._initialize(processBA,"Lang_Updated");};
common._unitprofile._initialize(processBA,Common.False);
Common.StartService(processBA,zcommand.getObject());
return "";
}
// lang calls this with its result; the widgets redraw so translated labels show.
public static String  _lang_updated(String _s) throws Exception{
Common.CallSubNew(processBA,(Object)("widget"),"rv_RequestUpdate");
Common.CallSubNew(processBA,(Object)("widget2"),"rv_RequestUpdate");
Common.CallSubNew(processBA,(Object)("kpwidget"),"rv_RequestUpdate");
Common.CallSubNew(processBA,(Object)("grwidget"),"rv_RequestUpdate");
return "";
}
}
