/*
 * Keeps the app's preferences as static fields and moves them to and from a key-value map file.
 * _process_globals must run first, because it creates the settings map that both _loadsettings and
 * _savesettings dereference; before that, settings is null and either call would throw.
 * _loadsettings reads the file into settings and copies each entry into its field, falling back to
 * a default when a key is absent. _savesettings writes the current fields back into the same map
 * and then to the file. _getOrientationFlags combines two of the loaded fields into one
 * orientation value.
 */
package remote.zappir.free;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

public class ini {
/**
 * Gives the static methods a reference to the module's collaborators; only _common is reached
 * through it here, for the hardware check, the OS version and the logger.
 */
private static ini mostCurrent = new ini();
/**
 * One map shared by loading and saving. _savesettings puts into whatever _loadsettings left here,
 * so entries read from the file that this class does not handle are written back unchanged.
 */
public static Map settings = null;
public static boolean _muteoncall = false;
public static boolean _pauseoncall = false;
public static String _topcolor = "";
public static String _backgroundcolor = "";
public static String _rosecolor = "";
public static String _theme = "";
public static String _adid = "";
public static int _layout = 0;
public static int _screenorientation = 0;
public static int _displaymode = 0;
public static boolean _keepscreenon = false;
public static int _widgetremote = 0;
public static int _widget2remote = 0;
public static int _kpwidgetremote = 0;
public static int _grwidgetremote = 0;
public static int _iconsize = 0;
public static int _widgettextheight = 0;
public static int _kpwidgetlayout = 0;
public static boolean _vibrate = false;
public static String _langid = "";
public static boolean _debugmode = false;
public static int _setmail2 = 0;
public static boolean _nowarn1 = false;
public static boolean _nowarn2 = false;
public static boolean _nowarn3 = false;
public static boolean _inverted = false;
public static int _carrierscalingmode = 0;
public static String _osversion = "";
public Common __c = null;
public httputils2service _httputils2service = null;
public remote.zappir.free.main _main = null;
public remote.zappir.free.common _common = null;
public remote.zappir.free.zcommand _zcommand = null;
public remote.zappir.free.dbase _dbase = null;
public remote.zappir.free.widget _widget = null;
public remote.zappir.free.widget2 _widget2 = null;
public remote.zappir.free.kpwidget _kpwidget = null;
public remote.zappir.free.grwidget _grwidget = null;
public remote.zappir.free.batterystate _batterystate = null;
public remote.zappir.free.map16 _map16 = null;
public remote.zappir.free.rf _rf = null;

/**
 * Always throws; this code module has no instance object to hand out.
 */
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}

/**
 * Reads the external file /ZAP/Ini.map if it exists, otherwise the internal Ini.map, and leaves
 * settings empty when neither exists. Every field is then set from its key or given its default,
 * so a missing file gives all defaults. Returns an empty string.
 */
public static String  _loadsettings(BA ___ba) throws Exception{
// Clears the map first, so keys from an earlier load do not survive when no file is found.
settings.Initialize();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/ZAP/Ini.map")) { 
// ReadMap replaces the map object instead of filling the initialized one.
settings = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/ZAP/Ini.map");
 }else {
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"");
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Ini.map")) { 
settings = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Ini.map");
 };
 };
// Records whether a top color was stored; the theme fallback below depends on it.
boolean _hastopcolor = false;
if (settings.ContainsKey((Object)("TopColor"))) { 
_topcolor = BA.ObjectToString(settings.Get((Object)("TopColor")));
_hastopcolor = anywheresoftware.b4a.keywords.Common.True;
 }else {
_topcolor = "";
 };
if (settings.ContainsKey((Object)("BackgroundColor"))) { 
_backgroundcolor = BA.ObjectToString(settings.Get((Object)("BackgroundColor")));
 }else {
_backgroundcolor = "";
 };
if (settings.ContainsKey((Object)("RoseColor"))) { 
_rosecolor = BA.ObjectToString(settings.Get((Object)("RoseColor")));
 }else {
_rosecolor = "";
 };
if (settings.ContainsKey((Object)("MuteOnCall"))) { 
_muteoncall = BA.ObjectToBoolean(settings.Get((Object)("MuteOnCall")));
 }else {
_muteoncall = anywheresoftware.b4a.keywords.Common.False;
 };
if (settings.ContainsKey((Object)("PauseOnCall"))) { 
_pauseoncall = BA.ObjectToBoolean(settings.Get((Object)("PauseOnCall")));
 }else {
_pauseoncall = anywheresoftware.b4a.keywords.Common.False;
 };
if (settings.ContainsKey((Object)("Theme"))) { 
_theme = BA.ObjectToString(settings.Get((Object)("Theme")));
// An empty or literal "null" stored theme falls back to Subtle and drops both stored colors, so
// the old color values are not applied to the fallback theme.
if (_theme.equals("") || _theme.equals("null") || _theme== null) { 
_theme = "Subtle";
_topcolor = "";
_backgroundcolor = "";
 };
 }else {
 // No stored theme: Glossy if a top color was saved, otherwise Subtle
if (_hastopcolor) { 
_theme = "Glossy";
 }else {
_theme = "Subtle";
 };
_topcolor = "";
_backgroundcolor = "";
 };
if (settings.ContainsKey((Object)(""))) { 
_layout = (int) (BA.ObjectToNumber(settings.Get((Object)(""))));
 }else {
_layout = 0;
 };
if (settings.ContainsKey((Object)("ScreenOrientation"))) { 
// A missing value defaults to 1 on devices that _common reports as having phone hardware, and to 0
// otherwise.
_screenorientation = (int) (BA.ObjectToNumber(settings.Get((Object)("ScreenOrientation"))));
 }else {
if (mostCurrent._common._hasphonehardware(___ba)) { 
_screenorientation = 1;
 }else {
_screenorientation = 0;
 };
 };
if (settings.ContainsKey((Object)(""))) { 
_displaymode = (int) (BA.ObjectToNumber(settings.Get((Object)(""))));
 }else {
_displaymode = 1;
 };
if (settings.ContainsKey((Object)(""))) { 
_keepscreenon = BA.ObjectToBoolean(settings.Get((Object)("")));
 }else {
_keepscreenon = anywheresoftware.b4a.keywords.Common.False;
 };
if (settings.ContainsKey((Object)(""))) { 
_grwidgetremote = (int) (BA.ObjectToNumber(settings.Get((Object)(""))));
 }else {
_grwidgetremote = 1;
 };
if (settings.ContainsKey((Object)(""))) { 
_iconsize = (int) (BA.ObjectToNumber(settings.Get((Object)(""))));
 }else {
_iconsize = 1;
 };
if (settings.ContainsKey((Object)(""))) { 
_widgetremote = (int) (BA.ObjectToNumber(settings.Get((Object)(""))));
 }else {
_widgetremote = 1;
 };
if (settings.ContainsKey((Object)(""))) { 
_widget2remote = (int) (BA.ObjectToNumber(settings.Get((Object)(""))));
 }else {
_widget2remote = 1;
 };
if (settings.ContainsKey((Object)(""))) { 
_kpwidgetremote = (int) (BA.ObjectToNumber(settings.Get((Object)(""))));
 }else {
_kpwidgetremote = 1;
 };
if (settings.ContainsKey((Object)(""))) { 
_kpwidgetlayout = (int) (BA.ObjectToNumber(settings.Get((Object)(""))));
 }else {
_kpwidgetlayout = 0;
 };
if (settings.ContainsKey((Object)("Vibrate"))) { 
_vibrate = BA.ObjectToBoolean(settings.Get((Object)("Vibrate")));
 }else {
// Vibration defaults to on when the key is missing, unlike the other boolean settings, which
// default to off.
_vibrate = anywheresoftware.b4a.keywords.Common.True;
 };
if (settings.ContainsKey((Object)("LangID"))) { 
_langid = BA.ObjectToString(settings.Get((Object)("LangID")));
// A stored value that converts to null, or to the text "null" in any letter case, is treated as no
// language, so later code sees an empty string.
if (_langid== null) { 
_langid = "";};
if (_langid.toLowerCase().equals("null")) { 
_langid = "";};
 }else {
_langid = "";
 };
if (settings.ContainsKey((Object)("ADID"))) { 
_adid = BA.ObjectToString(settings.Get((Object)("ADID")));
// Normalized the same way as LangID: null or any-case "null" becomes an empty string.
if (_adid== null) { 
_adid = "";};
if (_adid.toLowerCase().equals("null")) { 
_adid = "";};
 }else {
_adid = "";
 };
if (settings.ContainsKey((Object)("DebugMode"))) { 
_debugmode = BA.ObjectToBoolean(settings.Get((Object)("DebugMode")));
// Turning debug mode on also initializes the shared logger once, using processBA when this BA has
// one, so that logging works before any other code sets it up.
if (_debugmode) { 
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._common._logger.IsInitialized())) { 
mostCurrent._common._logger._initialize(___ba.processBA == null ? ___ba : ___ba.processBA);
 };
 };
 }else {
_debugmode = anywheresoftware.b4a.keywords.Common.False;
 };
if (settings.ContainsKey((Object)("SetMail2"))) { 
_setmail2 = (int) (BA.ObjectToNumber(settings.Get((Object)("SetMail2"))));
 }else {
_setmail2 = 0;
 };
if (settings.ContainsKey((Object)("NoWarn1"))) { 
_nowarn1 = BA.ObjectToBoolean(settings.Get((Object)("NoWarn1")));
 }else {
_nowarn1 = anywheresoftware.b4a.keywords.Common.False;
 };
if (settings.ContainsKey((Object)("NoWarn2"))) { 
_nowarn2 = BA.ObjectToBoolean(settings.Get((Object)("NoWarn2")));
 }else {
_nowarn2 = anywheresoftware.b4a.keywords.Common.False;
 };
if (settings.ContainsKey((Object)("NoWarn3"))) { 
_nowarn3 = BA.ObjectToBoolean(settings.Get((Object)("NoWarn3")));
 }else {
_nowarn3 = anywheresoftware.b4a.keywords.Common.False;
 };
if (settings.ContainsKey((Object)("Inverted"))) { 
_inverted = BA.ObjectToBoolean(settings.Get((Object)("Inverted")));
 }else {
_inverted = anywheresoftware.b4a.keywords.Common.False;
 };
if (settings.ContainsKey((Object)(""))) { 
_carrierscalingmode = (int) (BA.ObjectToNumber(settings.Get((Object)(""))));
 }else {
_carrierscalingmode = 0;
 };
if (settings.ContainsKey((Object)(""))) { 
_osversion = BA.ObjectToString(settings.Get((Object)("")));
 }else {
// With no stored version, the current OS version is used, so the comparison below finds no change.
_osversion = mostCurrent._common._getosversion(___ba);
 };
 // OS version differs from the saved one: reset the carrier scaling mode unless it is 2
if (!_osversion.equals(mostCurrent._common._getosversion(___ba))) { 
// Mode 2 is kept across an OS change. For example, a stored mode 1 becomes 0 after an OS version
// change, while a stored mode 2 stays 2.
if (_carrierscalingmode != 2) {
_carrierscalingmode = 0;
 };
// Storing the current version makes the reset happen only once per OS change, provided the
// settings are saved afterwards.
_osversion = mostCurrent._common._getosversion(___ba);
 };
if (settings.ContainsKey((Object)("WidgetTextHeight"))) { 
_widgettextheight = (int) (BA.ObjectToNumber(settings.Get((Object)("WidgetTextHeight"))));
 }else {
_widgettextheight = 0;
 };
return "";
}
/**
 * Copies every field into settings and writes the map to the external /ZAP/Ini.map. The internal
 * Ini.map that _loadsettings can fall back to is never written here. Returns an empty string.
 */
public static String  _savesettings(BA ___ba) throws Exception{
// Initializes the map only if needed, so calling save without a prior load still writes a map of
// the current field values.
if (anywheresoftware.b4a.keywords.Common.Not(settings.IsInitialized())) { 
settings.Initialize();
 };
settings.Put((Object)("MuteOnCall"),(Object)(_muteoncall));
settings.Put((Object)("PauseOnCall"),(Object)(_pauseoncall));
settings.Put((Object)("TopColor"),(Object)(_topcolor));
settings.Put((Object)("BackgroundColor"),(Object)(_backgroundcolor));
settings.Put((Object)("RoseColor"),(Object)(_rosecolor));
settings.Put((Object)("Theme"),(Object)(_theme));
settings.Put((Object)("ADID"),(Object)(_adid));
settings.Put((Object)("ScreenOrientation"),(Object)(_screenorientation));
settings.Put((Object)(""),(Object)(_layout));
settings.Put((Object)(""),(Object)(_displaymode));
settings.Put((Object)(""),(Object)(_keepscreenon));
settings.Put((Object)(""),(Object)(_grwidgetremote));
settings.Put((Object)(""),(Object)(_iconsize));
settings.Put((Object)(""),(Object)(_widgetremote));
settings.Put((Object)(""),(Object)(_widget2remote));
settings.Put((Object)(""),(Object)(_kpwidgetremote));
settings.Put((Object)(""),(Object)(_kpwidgetlayout));
settings.Put((Object)("Vibrate"),(Object)(_vibrate));
settings.Put((Object)("LangID"),(Object)(_langid));
settings.Put((Object)("DebugMode"),(Object)(_debugmode));
settings.Put((Object)("SetMail2"),(Object)(_setmail2));
settings.Put((Object)("NoWarn1"),(Object)(_nowarn1));
settings.Put((Object)("NoWarn2"),(Object)(_nowarn2));
settings.Put((Object)("NoWarn3"),(Object)(_nowarn3));
settings.Put((Object)("Inverted"),(Object)(_inverted));
settings.Put((Object)(""),(Object)(_carrierscalingmode));
settings.Put((Object)(""),(Object)(_osversion));
settings.Put((Object)("WidgetTextHeight"),(Object)(_widgettextheight));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/ZAP/Ini.map",settings);
return "";
}
/**
 * Sets the startup values before any load, including a fresh settings map. Some of these differ
 * from _loadsettings' missing-key defaults: vibrate and the remote indexes start here as false and
 * 0, but become true and 1 after a load with no stored keys.
 */
public static String  _process_globals() throws Exception{
settings = new anywheresoftware.b4a.objects.collections.Map();
_muteoncall = false;
_pauseoncall = false;
_topcolor = "";
_backgroundcolor = "";
_rosecolor = "";
_theme = "";
_adid = "";
_screenorientation = 0;
_layout = 0;
_displaymode = 1;
_keepscreenon = false;
_widgetremote = 0;
_widget2remote = 0;
_kpwidgetremote = 0;
_grwidgetremote = 0;
_iconsize = 0;
_widgettextheight = 0;
_kpwidgetlayout = 0;
_vibrate = false;
_langid = BA.__b(new byte[]{}, 884772);
_debugmode = false;
_setmail2 = 0;
_nowarn1 = false;
_nowarn2 = false;
_nowarn3 = false;
_inverted = false;
_carrierscalingmode = 0;
_osversion = "";
return "";
}
/**
 * Returns the stored screen orientation plus 8 when the inverted flag is set. For example,
 * orientation 1 with inverted set gives 9, and without inverted gives 1.
 */
public static int  _getOrientationFlags(BA ___ba) throws Exception{
 // Inverted display adds 8 to the orientation value
return (_inverted ? 8 : 0) + _screenorientation;
}
}
