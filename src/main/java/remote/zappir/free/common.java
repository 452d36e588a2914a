/*
 * Static helpers and shared state: two routines reshape hex code strings made of four-digit words
 * (a four-word header, then burst pairs) into a repeated or single-sequence form, and a third
 * estimates a code's send time from the same layout. Other helpers read and write one-line text
 * files in internal storage, derive a license check from two of them, map device type names to
 * category lists, sort numeric lists, and report OS, phone, package and network details.
 * _process_globals resets all static fields and creates the unitprofile, lang and zaplog objects
 * that calls such as _getdevicecategorylist and the logging paths use, so it must run first.
 */
package remote.zappir.free;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.agraham.threading.Threading;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.SocketWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import com.rootsoft.oslibrary.OSLibrary;

public class common extends Object{
	/**
	 * Instance through which the static methods read _ini._debugmode and _ini._widgettextheight;
	 * its _ini field starts as null here, so it has to be assigned before those paths run.
	 */
	private static common mostCurrent = new common();
	public Common __c = null;
	public httputils2service _httputils2service = null;
	public static boolean _hasconsumerir = false;
	public static boolean isLoaded = false;
	public static unitprofile _unitprofile = null;
	public static String flavor = "";
	public static String _versionname = "";
	public static String lastCode = "";
	public static boolean _applaunched = false;
	public static boolean isSending = false;
	public static boolean _hassamsungir = false;
	public static boolean _isrepeatactive = false;
	public static boolean _sendblocks = false;
	public static boolean _hashtcir = false;
	public static String _lastkey = "";
	public static String _rc1acode = "";
	public static String _rc2acode = "";
	public static String _rc1bcode = "";
	public static String _rc2bcode = "";
	public static boolean _usefirstset = false;
	public static boolean _rc1aonly = false;
	public static boolean _rc2aonly = false;
	public static int _rc1adelay = 0;
	public static int _rc1bdelay = 0;
	public static int _rc2adelay = 0;
	public static int _rc2bdelay = 0;
	public static int _togglemode = 0;
	public static int pageCount = 0;
	public static int _screenwidth = 0;
	public static TypefaceWrapper _buttontypeface = null;
	public static int colorIndex = 0;
	public static int _textcolor = 0;
	public static String packageName = "";
	public static String locale = "";
	public static lang _language = null;
	public static zaplog _logger = null;
	public remote.zappir.free.main _main = null;
	public remote.zappir.free.zcommand _zcommand = null;
	public remote.zappir.free.ini _ini = null;
	public remote.zappir.free.dbase _dbase = null;
	public remote.zappir.free.widget _widget = null;
	public remote.zappir.free.widget2 _widget2 = null;
	public remote.zappir.free.kpwidget _kpwidget = null;
	public remote.zappir.free.grwidget _grwidget = null;
	public remote.zappir.free.batterystate _batterystate = null;
	public remote.zappir.free.map16 _map16 = null;
	public remote.zappir.free.rf _rf = null;
	public static float scaleX = 0f;
	public static float scaleY = 0f;
	public static float textSize = 0f;
	public static float marginTop = 0f;
	public static float marginLeft = 0f;
	public static float padding = 0f;
	public static float density = 0f;
	public static boolean isTablet = false;
	public static boolean isLandscape = false;
	/**
	 * Code modules have no instance object, so any call throws.
	 */
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}

	/**
	 * Builds a new list of 27 device type names on each call; _matchdevicetype searches it to
	 * restore the exact spelling of a typed name.
	 */
	public static List _getdevicetypes(BA ba ) throws Exception{
		List _types = null;
		_types = new List();
		_types.Initialize();
		_types.Add("TV");
		_types.Add("TV/DVD Combo");
		_types.Add("TV/DVD/VCR Combo");
		_types.Add("Projector");
		_types.Add("Set Top Box");
		_types.Add("DTV Convertor");
		_types.Add("CD");
		_types.Add("DVD");
		_types.Add("Blu Ray");
		_types.Add("VCR");
		_types.Add("DVD/VCR Combo");
		_types.Add("Laser Disc");
		_types.Add("Tuner");
		_types.Add("Receiver/Preamp");
		_types.Add("Home Theater System");
		_types.Add("AV System");
		_types.Add("Subwoofer");
		_types.Add("Soundbar");
		_types.Add("Multizone System");
		_types.Add("Game");
		_types.Add("Media Manager");
		_types.Add("Switcher");
		_types.Add("Video Processor");
		_types.Add("IPod");
		_types.Add("Lighting");
		_types.Add("Climate Control");
		_types.Add("Aux");
		return _types;
	}
	/**
	 * Returns the code rewritten to play thecount times under one header, in which the third word
	 * becomes 0000 and the fourth the total pair count, except in the thecount==1 repeat case
	 * below. Input must be at least 20 characters after trimming and start with 0000; anything
	 * else comes back trimmed but otherwise unchanged, and a result failing _isvalidcodelength
	 * becomes "Error". Example: once count 0004, repeat count 0002, thecount 3 gives 3*2+4 = 10
	 * pairs, fourth word 000a, body once part plus three repeat parts.
	 */
	public static String _buildircode(BA ba ,String _thecode,int _thecount) throws Exception{
String _lastword = "";
String _header = "";
String _oncecounthex = "";
String _repeatcounthex = "";
String _oncepart = "";
String _repeatpart = "";
int _totalrepeats = 0;
int _i = 0;
_thecode = _thecode.trim();
if (_thecode.length()>=20 && _thecode.startsWith("0000")) { 
if (_thecode.contains(" ")) { 
int _lastspace = _thecode.lastIndexOf(" ");
_lastword = _thecode.substring(_lastspace);
 }else {
_lastword = "";
 };
// lastword includes the leading space, so this cuts everything after the first four characters of
// the last word, e.g. "... 0400xy" becomes "... 0400".
if (_lastword.length()>4) { 
int _lastspace = _thecode.lastIndexOf(" ");
_thecode = _thecode.substring(0,_lastspace+5);
 };
_repeatpart = "";
// The header is the first four words, 19 characters with their single spaces; body words follow as
// " xxxx", five characters each, so each pair takes ten.
String _head = _thecode.substring(0,19);
_header = _head.substring(0,5)+_head.substring(5,9)+_head.substring(9);
// Third and fourth header words hold the pair counts of the first and the repeat sequence, in hex.
_oncecounthex = _thecode.substring(10,14);
_repeatcounthex = _thecode.substring(15,19);
if ((_repeatcounthex).equals("0000")) { 
_repeatpart = "";
 };
if ((_repeatcounthex).equals("0000")) { 
_oncepart = _thecode.substring(19);
// The final body word is a gap: above 0900 hex it is cut to 0900, else above 0400 it is cut to
// 0400, otherwise kept, so 0A00 becomes 0900 and 0500 becomes 0400.
String _lastgap = _oncepart.substring(_oncepart.length()-4);
if (Bit.ParseInt(_lastgap,16)>Bit.ParseInt("0900",16)) { 
_oncepart = _oncepart.substring(0,_oncepart.length()-4)+"0900";
 }else if(Bit.ParseInt(_lastgap,16)>Bit.ParseInt("0400",16)) { 
_oncepart = _oncepart.substring(0,_oncepart.length()-4)+"0400";
 };
 }else {
// Each pair is two words of 5 characters, so the first sequence ends at count*10+19. For example,
// a count of "0004" gives a once part of substring(19, 59) and the rest becomes the repeat part.
_oncepart = _thecode.substring(19,Bit.ParseInt(_oncecounthex,16)*10+19);
_repeatpart = _thecode.substring(Bit.ParseInt(_oncecounthex,16)*10+19);
// Same gap cap, applied to the end of the repeat sequence.
String _lastgap = _repeatpart.substring(_repeatpart.length()-4);
if (Bit.ParseInt(_lastgap,16)>Bit.ParseInt("0900",16)) { 
_repeatpart = _repeatpart.substring(0,_repeatpart.length()-4)+"0900";
 }else if(Bit.ParseInt(_lastgap,16)>Bit.ParseInt("0400",16)) { 
_repeatpart = _repeatpart.substring(0,_repeatpart.length()-4)+"0400";
 };
 };
String _counthex = "";
int _paircount = 0;
// repeatpart is empty when there is no repeat sequence or the body ends with the first sequence.
// Decrementing makes a requested count of 2 take the thecount==1 branch below, and a count of 1
// gives prefix plus oncepart with no appended copies.
if ((_repeatpart).equals("")) { 
_thecount = _thecount-1;
// With thecount already lowered by one, this is the requested count times the once count; a
// request of 2 with once count 0022 gives 68, hex 44.
_paircount = (_thecount)*(Bit.ParseInt(_oncecounthex,16))+Bit.ParseInt(_oncecounthex,16);
_counthex = Bit.ToHexString(_paircount);
// single command: it becomes the repeated part
_repeatpart = _oncepart;
 }else {
_paircount = (_thecount)*(Bit.ParseInt(_repeatcounthex,16))+Bit.ParseInt(_oncecounthex,16);
_counthex = Bit.ToHexString(_paircount);
 };
// Left-pads the hex count to four digits; a count above ffff keeps five digits, which shifts the
// total length by one so the length check turns the result into Error.
if (_counthex.length()==1) { 
_counthex = "000"+_counthex;
 };
if (_counthex.length()==2) { 
_counthex = "00"+_counthex;
 };
if (_counthex.length()==3) { 
_counthex = "0"+_counthex;
 };
// Also reached for a code with a repeat sequence asked for once: the original header is kept, the
// result is the code with its final gap capped, and counthex is not used.
if (_thecount==1) { 
// Without a repeat sequence the body was doubled above, so the header counts both copies as repeat
// pairs, as below.
if ((_repeatcounthex).equals("0000")) { 
_header = _header.substring(0,9)+" 0000 "+_counthex;};
_thecode = _header+_oncepart+_repeatpart;
if (_isvalidcodelength(ba,_thecode)==false) { 
_thecode = "Error";
 };
 }else {
// Every copy is counted as a repeat pair, so the first-sequence count word becomes 0000 and the
// repeat word holds the total.
String _prefix = _header.substring(0,9)+" 0000 "+_counthex;
_thecode = _prefix+_oncepart;
_totalrepeats = _thecount;
// append the repeat sequence once per repetition
if (_totalrepeats>0) { 
for (_i = 0; _i <= _totalrepeats-1; _i++) {
_thecode = _thecode+_repeatpart;
 }
 };
if (_isvalidcodelength(ba,_thecode)==false) { 
_thecode = "Error";
 };
 };
 };
return _thecode;
}
/**
 * Returns the text after the first dot, so "a.tar.gz" gives "tar.gz"; a name with no dot or only a
 * leading dot comes back unchanged.
 */
public static String _getfileextension(BA ba,String _filename) throws Exception{
int _dotpos = 0;
try { 
_dotpos = _filename.indexOf(".");
if (_dotpos>=1) { 
_filename = _filename.substring(_dotpos+1);
 };
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.Log(Common.LastException(ba).getMessage());
if (mostCurrent._ini._debugmode) { 
_logger._writelog("FileExt: "+Common.LastException(ba).getMessage());};
 };
return _filename;
}
/**
 * Scale from screen height: the height divided by 11 in landscape or 6 in portrait, times 300,
 * over 1000 dip in pixels. Example: height 1920 in portrait with DipToCurrent(1000) = 2000 gives
 * 1920/6*300/2000 = 48.
 */
public static float _getlayoutscale(BA ba,boolean _islandscape) throws Exception{
float _screenscale = 0f;
LayoutValues _lv = null;
_lv = Common.GetDeviceLayoutValues(ba);
if (_islandscape) { 
_screenscale = (float) ((_lv.Height/(double)11)*300/(double)Common.DipToCurrent(1000));}
else {
_screenscale = (float) ((_lv.Height/(double)6)*300/(double)Common.DipToCurrent(1000));
 };
return _screenscale;
}
/**
 * Joins the SDK level, a dot and the text after the last dot of the release string, e.g. SDK 19
 * with release 4.4.2 gives "19.2"; a release without a dot is appended whole.
 */
public static String _getosversion(BA ba) throws Exception{
OSLibrary _os = null;
String _strrelease = "";
String _lastpart = "";
_os = new OSLibrary();
_strrelease = _os.getRelease();
_lastpart = _strrelease.substring(_strrelease.lastIndexOf(".")+1);
return BA.NumberToString(_getsdkversion(ba))+"."+_lastpart;
}
/**
 * Rewrites a code as a single sequence held in the repeat slot: with a repeat sequence the first
 * sequence is dropped and only the repeat part kept; without one the whole body is kept. Example:
 * header "0000 006D 0002 0001" with pairs A, B, R gives "0000 006D 0000 0001" with pair R. Input
 * rules, tail trim, gap cap and the Error result are as in _buildircode.
 */
public static String _normalizecode(BA ba,String _thecode) throws Exception{
String _lastword = "";
String _header = "";
String _keptcounthex = "";
String _repeatcounthex = "";
String _keptpart = "";
String _skipcounthex = "";
String _lastgap = "";
String _counthex = "";
String _prefix = "";
_thecode = _thecode.trim();
if (_thecode.length()>=20 && _thecode.startsWith("0000")) { 
if (_thecode.contains(" ")) { 
int _lastspace = _thecode.lastIndexOf(" ");
_lastword = _thecode.substring(_lastspace);
 }else {
_lastword = "";
 };
if (_lastword.length()>4) { 
int _lastspace = _thecode.lastIndexOf(" ");
_thecode = _thecode.substring(0,_lastspace+5);
 };
String _head = _thecode.substring(0,19);
_header = _head.substring(0,5)+_head.substring(5,9)+_head.substring(9);
_keptcounthex = _thecode.substring(10,14);
_repeatcounthex = _thecode.substring(15,19);
// with a repeat sequence, skip the burst pairs of the first sequence
if ((_repeatcounthex).equals("0000")) { 
_skipcounthex = "0000";
 }else {
_skipcounthex = _keptcounthex;
_keptcounthex = _repeatcounthex;
 };
// With a repeat sequence only the repeat part is kept; without one, skipcounthex is 0000 and the whole
// body from index 19 is kept.
_keptpart = _thecode.substring(Bit.ParseInt(_skipcounthex,16)*10+19);
_lastgap = _keptpart.substring(_keptpart.length()-4);
if (Bit.ParseInt(_lastgap,16)>Bit.ParseInt("0900",16)) { 
_keptpart = _keptpart.substring(0,_keptpart.length()-4)+"0900";
 }else if(Bit.ParseInt(_lastgap,16)>Bit.ParseInt("0400",16)) { 
_keptpart = _keptpart.substring(0,_keptpart.length()-4)+"0400";
 };
// keptcounthex is always a four-character substring, so the padding below never changes it.
_counthex = _keptcounthex;
if (_counthex.length()==1) { 
_counthex = "000"+_counthex;
 };
if (_counthex.length()==2) { 
_counthex = "00"+_counthex;
 };
if (_counthex.length()==3) { 
_counthex = "0"+_counthex;
 };
_prefix = _header.substring(0,9)+" 0000 "+_counthex;
_thecode = _prefix+_keptpart;
if (_isvalidcodelength(ba,_thecode)==false) { 
_thecode = "Error";
 };
 };
return _thecode;
}
/**
 * Returns the category names for the unit's device type at index; switchObjectToInt gives the
 * position of the equal string in the list, and grouped cases give synonyms the same list. Any
 * value not in the list falls to default and yields an empty list. _unitprofile must already
 * exist.
 */
public static List  _getdevicecategorylist(BA ba,int _index) throws Exception{
String _unittitle = "";
List _categories = null;
_unittitle = _unitprofile._getunitdevtype(_index);
_categories = new List();
_categories.Initialize();
switch (BA.switchObjectToInt(_unittitle,"TV","Video Display","STB","Cable/Sat","DVD","Media Player","AUD","AV System","Audio Box","GAME","Console","Console/Media Manager","DeviceTypeSwitch","Input Switcher","Other")) {
case 0: 
case 1: {
// ArrayToList returns a new list, replacing the one initialized above.
_categories = Common.ArrayToList(new String[]{"TV","TV/DVD Combo","TV/DVD/VCR Combo","TV/VCR Combo","Projector"});
 break; }
case 2: 
case 3: {
_categories = Common.ArrayToList(new String[]{"Set Top Box","Cable","Satellite","DTV Converter"});
 break; }
case 4: 
case 5: {
_categories = Common.ArrayToList(new String[]{"CD","DVD","VCR","DVD/VCR Combo","Blu Ray","Laser Disc","IPod"});
 break; }
case 6: 
case 7: 
case 8: {
_categories = Common.ArrayToList(new String[]{"Aux","CD","DVD","VCR","DVD/VCR Combo","Blu Ray","AV System","Home Theater System","Receiver/Preamp","Soundbar","Subwoofer","SoundBar","SubWoofer","Tuner","Multizone System"});
 break; }
case 9: 
case 10: 
case 11: {
_categories = Common.ArrayToList(new String[]{"Game","Media Manager"});
 break; }
case 12: 
case 13: {
_categories = Common.ArrayToList(new String[]{"Aux","Input Switcher","Switcher","Video Processor"});
 break; }
case 14: {
_categories = Common.ArrayToList(new String[]{"Climate Control","Lighting","Aux"});
 break; }
default: {
_categories.Clear();
 break; }
}
;
return _categories;
}
/**
 * Reads LC.TSP as a decimal number; a missing file yields -1 through _readconfigvalue's default,
 * and text that fails to parse yields 1.
 */
public static int  _readtspvalue(BA ba) throws Exception{
int _iaffid = 0;
try { 
_iaffid = Bit.ParseInt(_readconfigvalue(ba,"LC","TSP"),(int) (10));
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.Log("C|388: "+Common.LastException(ba).getMessage());
_iaffid = (int) (1);
 };
return _iaffid;
}
/**
 * Estimates how long a code takes to send; a code not in the 0000 hex form gets a fixed 500.
 */
public static int  _getcodedelay(BA ba,String _code) throws Exception{
String _lastword = "";
String _word = "";
long _cycles = 0L;
int _delay = 0;
_code = _code.trim();
// a chained code "code[ms]code" is timed by its first code
if (_code.contains("[")) { 
_code = _code.substring(0,_code.indexOf("[")).trim();};
if (_code.length()>=20 && _code.startsWith("0000")) { 
if (_code.contains(" ")) { 
int _lastspace = _code.lastIndexOf(" ");
_lastword = _code.substring(_lastspace);
 }else {
_lastword = "";
 };
if (_lastword.length()>4) { 
int _lastspace = _code.lastIndexOf(" ");
_code = _code.substring(0,_lastspace+5);
 };
_cycles = 0L;
String _head = _code.substring(0,19);
String _carrierword = _head.substring(5,9);
String _body = _code.substring(19);
_body = _body.replace(" ","");
// Words are read four characters at a time once the spaces are removed; a trailing fragment
// shorter than four is ignored.
while (_body.length()>3) {
_word = _body.substring(0,4);
if (_body.length()>4) { 
_body = _body.substring(4);
 }else {
_body = "";
 };
_cycles = _cycles+(long) Bit.ParseInt(_word,16);
 }
;
// summed carrier cycles times the carrier period from the frequency word, in milliseconds
_delay = (int) ((float) (Bit.ParseInt(_carrierword,16)*0.000241246)*_cycles+1.5);
 }else {
_delay = 500;
 };
return _delay;
}
/**
 * A widget text height of 0 means the scale comes from the screen; any other value is used as the
 * scale directly.
 */
public static float  _getscaleoverride(BA ba,boolean _islandscape) throws Exception{
float _scalevalue = 0f;
if (mostCurrent._ini._widgettextheight ==0) { 
_scalevalue = _getlayoutscale(ba,_islandscape);
 }else {
_scalevalue = (float) (mostCurrent._ini._widgettextheight );
 };
return _scalevalue;
}
/**
 * An address starting with 127 counts as off-network; any other value from GetMyIP counts as
 * connected.
 */
public static boolean  _isonnetwork(BA ba) throws Exception{
SocketWrapper.ServerSocketWrapper _sv = null;
String _myip = "";
_sv = new SocketWrapper.ServerSocketWrapper();
_myip = _sv.GetMyIP();
if (mostCurrent._ini._debugmode ) { 
_logger._writelog("MyIP = "+_myip);
 };
if (_myip.startsWith("127")) { 
return false;
 }else {
return true;
 }
}
/**
 * Valid unless LC.TSP holds 2, or LC.EXP is missing, unreadable or holds "False" or "-1"; any
 * other first line of LC.EXP counts as valid. A read that throws is treated as "False".
 */
public static boolean  _islicensevalid(BA ba) throws Exception{
boolean _isvalid = false;
String _sexp = "";
if (_readtspvalue(ba)==2) { 
_isvalid = false;
 }else {
try { 
_sexp = _readconfigvalue(ba,"LC","EXP");
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.Log("C|396: "+Common.LastException(ba).getMessage());
_sexp = "False";
 };
if ((_sexp).equals("False") == false && (_sexp).equals("-1") == false) { 
_isvalid = true;
 }else {
_isvalid = false;
 };
 };
return _isvalid;
}
/**
 * Reads the package name from BA's static field by reflection and sets flavor from it; the checks
 * run in the order S4, HTC, FREE, so a later match overrides an earlier one, and a name with none
 * leaves flavor as it was. Returns an empty string.
 */
public static String  _logpackageinfo(BA ba) throws Exception{
PackageManagerWrapper _pm = null;
Reflection _refl = null;
_pm = new PackageManagerWrapper();
_refl = new Reflection();
packageName = BA.ObjectToString(_refl.GetStaticField("anywheresoftware.b4a.BA","packageName"));
if (packageName.toLowerCase().contains("s4")) { 
flavor = "S4";};
if (packageName.toLowerCase().contains("htc")) { 
flavor = "HTC";};
if (packageName.toLowerCase().contains("free")) { 
flavor = "FREE";};
_versionname = _pm.GetVersionName(packageName);
if (mostCurrent._ini._debugmode ) { 
_logger._writelog("Package: "+packageName);};
if (mostCurrent._ini._debugmode ) { 
_logger._writelog("Version: "+_versionname);};
return "";
}
/**
 * True unless the reported phone type is NONE, in any letter case.
 */
public static boolean  _hasphonehardware(BA ba) throws Exception{
String _phonetype = "";
Phone _phn = null;
_phn = new Phone();
_phonetype = _phn.GetPhoneType();
return !(_phonetype.toUpperCase()).equals("NONE");
}
/**
 * Pads a hex value to four digits, e.g. 255 gives "00ff"; a result longer than four, such as for
 * 65536 or a negative value, becomes "0000".
 */
public static String  _tohexstring4(BA ba,int _value) throws Exception{
String _hex = "";
_hex = Bit.ToHexString(_value);
if (_hex.length()!=4) { 
if (_hex.length()==3) { 
_hex = "0"+_hex;
 }else if(_hex.length()==2) { 
_hex = "00"+_hex;
 }else if(_hex.length()==1) { 
_hex = "000"+_hex;
 }else {
_hex = "0000";
 };
 };
return _hex;
}
/**
 * Resets each static field to its start value and creates new unitprofile, lang, zaplog and
 * typeface objects, so it has to run before any method that uses them.
 */
public static String  _process_globals() throws Exception{
_hasconsumerir = false;
isLoaded = false;
_unitprofile = new remote.zappir.free.unitprofile();
flavor = "";
_versionname = "";
lastCode = "";
_applaunched = false;
isSending = false;
_hassamsungir = false;
_isrepeatactive = false;
_sendblocks = false;
_hashtcir = false;
_lastkey = "";
_rc1acode = "";
_rc2acode = "";
_rc1bcode = "";
_rc2bcode = "";
_usefirstset = false;
_rc1aonly = false;
_rc2aonly = false;
_rc1adelay = 0;
_rc1bdelay = 0;
_rc2adelay = 0;
_rc2bdelay = 0;
_togglemode = 0;
pageCount = 0;
_screenwidth = 0;
_buttontypeface = new TypefaceWrapper();
colorIndex = 0;
_textcolor = 0;
packageName = "";
locale = "";
_language = new remote.zappir.free.lang();
_logger = new remote.zappir.free.zaplog();
scaleX = (float) (0);
scaleY = (float) (0);
textSize = (float) (0);
marginTop = (float) (0);
marginLeft = (float) (0);
padding = (float) (0);
density = (float) (0);
isTablet = false;
isLandscape = false;
return "";
}
/**
 * Returns the first line of the internal file fname.ext, or "-1" when the file is missing or the
 * read fails. To read back a file from _writetextfile, pass the extension in upper case, since
 * that method uppercases it.
 */
public static String  _readconfigvalue(BA ba,String _fname,String _ext) throws Exception{
File.TextReaderWrapper _tr = null;
String _line = "";
_line = "-1";
if (File.Exists(File.getDirInternal(),_fname+"."+_ext)) { 
_tr = new File.TextReaderWrapper();
_tr.Initialize(File.OpenInput(File.getDirInternal(),_fname+"."+_ext).getObject());
try { 
_line = _tr.ReadLine();
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
_line = "-1";
Common.Log("Com|378|"+Common.LastException(ba).getMessage());
 };
// Reached on both paths, as the catch does not rethrow.
_tr.Close();
 };
return _line;
}
public static int  _getsdkversion(BA ba) throws Exception{
Phone _phn = null;
_phn = new Phone();
return _phn.getSdkVersion();
}
public static String  _getzapdir(BA ba) throws Exception{
return File.getDirRootExternal()+"/ZAP/";
}
/**
 * Shows a pick list; on a choice the same type value is stored as both the unit's type name and
 * device type at index, while a cancelled dialog leaves the unit unchanged. The stored values are
 * among those _getdevicecategorylist switches on.
 */
public static String  _pickdevicetype(BA ba,int _index) throws Exception{
List _titles = null;
List _types = null;
int _choice = 0;
// display titles
_titles = new List();
// matching device type values
_types = new List();
_titles.Initialize();
_types.Initialize();
_titles.AddAll(Common.ArrayToList(new String[]{"TV / Monitor / Projector","Cable or Sat Box","Media Player (CD/DVD/VHS...)","Video Recorder","Audio Amp/Theater","Game Console/Media Manager","Input Switcher","Other","All"}));
// Parallel to _titles: the chosen index picks the value at the same position, and two titles map to
// "DVD".
_types.AddAll(Common.ArrayToList(new String[]{"TV","STB","DVD","DVD","Audio Box","Console/Media Manager","Input Switcher","Other","All"}));
_choice = Common.InputList(_titles,BA.ObjectToCharSequence("Device Type"),-1,ba);
if (_choice>=0) { 
String _type = BA.ObjectToString(_types.Get(_choice));
_unitprofile._setunittypename(_index,_type);
_unitprofile._setunitdevtype(_index,_type);
 };
return "";
}
/**
 * Returns the text before the first dot, so "a.tar.gz" gives "a"; a name with no dot or only a
 * leading dot comes back unchanged.
 */
public static String  _getbasename(BA ba,String _longname) throws Exception{
int _dotpos = 0;
try { 
_dotpos = _longname.indexOf(".");
if (_dotpos>=1) { 
_longname = _longname.substring(0,_dotpos);
 };
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.Log(Common.LastException(ba).getMessage());
if (mostCurrent._ini._debugmode ) { 
_logger._writelog("longname: "+Common.LastException(ba).getMessage());};
 };
return _longname;
}
/**
 * Returns a new list of the non-blank items, sorted. When every kept item is a number and there
 * are at least two, they are sorted numerically and returned as ints; otherwise they are sorted as
 * case-insensitive text. An uninitialized or empty input gives an empty list, and a single item is
 * returned as given.
 */
public static List  _sortnumericlist(BA ba,List _items) throws Exception{
List _numbers = null;
boolean _isnum = false;
int _i = 0;
int _e = 0;
_numbers = new List();
_numbers.Initialize();
if (Common.Not(_items.IsInitialized()) || _items.getSize()==0) { 
return _numbers;
 };
_isnum = true;
for (_i = 0; _i <= _items.getSize()-1; _i++) {
// Blank entries are dropped and do not count against a numeric sort.
if ((_items.Get(_i)).equals("") == false) { 
_isnum = _isnum && Common.IsNumber(BA.ObjectToString(_items.Get(_i)));
_numbers.Add(_items.Get(_i));
 };
 }
// zero-pad numbers so the text sort orders them numerically
if (_isnum && _numbers.getSize()>1) { 
try { 
for (_e = 0; _e <= _numbers.getSize()-1; _e++) {
// Pads to at least four digits, e.g. "7" becomes "0007" and "12" becomes "0012". The text order
// matches numeric order only below 10000. If parsing fails partway, the entries are put back as
// given and sorted as text.
_numbers.Set(_e,Common.NumberFormat2(Bit.ParseInt(BA.ObjectToString(_numbers.Get(_e)),10),4,2,0,false));
 }
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
_isnum = false;
_numbers.Clear();
for (_i = 0; _i <= _items.getSize()-1; _i++) {
if ((_items.Get(_i)).equals("") == false) { 
_numbers.Add(_items.Get(_i));};
 }
 };
 };
try { 
if (_numbers.getSize()>1) { 
_numbers.SortCaseInsensitive(true);};
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.Log(Common.LastException(ba).getMessage());
 };
try { 
// isnum is still true here only when the padding succeeded, since the catch above clears it; this
// turns "0007" back into 7.
if (_isnum && _numbers.getSize()>1) { 
for (_i = 0; _i <= _numbers.getSize()-1; _i++) {
_numbers.Set(_i,Bit.ParseInt(BA.ObjectToString(_numbers.Get(_i)),10));
 }
 };
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.Log(Common.LastException(ba).getMessage());
 };
return _numbers;
}
/**
 * Returns the spelling from _getdevicetypes that matches case-insensitively, also accepting spaces
 * for slashes, e.g. "tv dvd combo" gives "TV/DVD Combo". Any name containing "blu" becomes "Blu
 * Ray"; an unmatched name comes back unchanged.
 */
public static String  _matchdevicetype(BA ba,String _typename) throws Exception{
List _tlist = null;
String _currentname = "";
int _i = 0;
if (_typename.toLowerCase().contains("blu")) { 
_typename = "Blu Ray";
 }else {
_tlist = _getdevicetypes(ba);
for (_i = 0; _i <= _tlist.getSize()-1; _i++) {
_currentname = BA.ObjectToString(_tlist.Get(_i));
if ((_typename.toLowerCase()).equals(_currentname.toLowerCase())) { 
_typename = _currentname;
break;
 }else {
// also match names written with spaces instead of slashes
String _spacedname = _currentname.replace("/"," ");
if ((_typename.toLowerCase()).equals(_spacedname.toLowerCase())) { 
_typename = _currentname;
break;
 };
 };
 }
 };
return _typename;
}
/**
 * With four-character words and single spaces, w words take 5w-1 characters, so the test holds
 * exactly when the word count is even: a 19-character header plus ten per pair, e.g. 19+40 = 59
 * gives 60.
 */
public static boolean  _isvalidcodelength(BA ba,String _thecode) throws Exception{
boolean _valid = false;
if ((_thecode.trim().length()+1)%10==0) { 
_valid = true;};
return _valid;
}
/**
 * Blocks the calling thread by waiting on a semaphore with a timeout of msecs converted to ticks;
 * the semaphore is local and not passed on, so no other code can unlock it. Zero or negative msecs
 * return at once.
 */
public static String  _sleepmillis(BA ba,long _msecs) throws Exception{
Threading.SemaphoreWrapper _semaphore = null;
if (_msecs>0) { 
_semaphore = new Threading.SemaphoreWrapper();
_semaphore.Initialize(true);
_semaphore.WaitFor((int) (DateTime.TicksPerSecond/(double)1000*_msecs));
_semaphore.Unlock();
 };
return "";
}
public static String  _writetextfile(BA ba,String _text,String _fname,String _fext) throws Exception{
File.TextWriterWrapper _tw = null;
_tw = new File.TextWriterWrapper();
_tw.Initialize(File.OpenOutput(File.getDirInternal(),_fname+"."+_fext.toUpperCase().replace("\u0130", "I"),false).getObject());
_tw.WriteLine(_text);
_tw.Close();
return "";
}

/**
 * Record with the fields of _irdevice plus Serial, IPport, IPtype and Prefix; Initialize sets
 * IsInitialized and gives every field an empty or zero value, and toString lists the fields
 * through BA.TypeToString.
 */
public static class _ipdevice {
	public String AddedBy;
	public String Brand;
	public String Dtype;
	public int IPport;
	public String IPtype;
	public boolean IsInitialized;
	public String Model;
	public String Notes;
	public String Prefix;
	public String Serial;
	public int SetofCodesID;
	public String date;

	public void Initialize() {
		IsInitialized = true;
		SetofCodesID = 0;
		Brand = "";
		Model = "";
		Dtype = "";
		Serial = "";
		IPport = 0;
		IPtype = "";
		AddedBy = "";
		date = "";
		Notes = "";
		Prefix = "";
	}

	@Override
	public String toString() {
		return BA.TypeToString(this, false);
	}
}

/**
 * Record of device details; Initialize marks it initialized with empty strings and a zero
 * SetofCodesID.
 */
public static class _irdevice {
	public String AddedBy;
	public String Brand;
	public String Dtype;
	public boolean IsInitialized;
	public String Model;
	public String Notes;
	public int SetofCodesID;
	public String date;

	public void Initialize() {
		IsInitialized = true;
		SetofCodesID = 0;
		Brand = "";
		Model = "";
		Dtype = "";
		AddedBy = "";
		date = "";
		Notes = "";
	}

	@Override
	public String toString() {
		return BA.TypeToString(this, false);
	}
}
}
