package remote.zappir.free;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

public class dbase {
	private static dbase mostCurrent = new dbase();
	public Common __c = null;
	public httputils2service _httputils2service = null;
	public main _main = null;
	public common _common = null;
	public zcommand _zcommand = null;
	public ini _ini = null;
	public widget _widget = null;
	public widget2 _widget2 = null;
	public kpwidget _kpwidget = null;
	public grwidget _grwidget = null;
	public batterystate _batterystate = null;
	public map16 _map16 = null;
	public rf _rf = null;
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
	public static String  _process_globals() throws Exception{
return "";
}
/**
 * Returns the input unchanged unless, once trimmed, it starts with "0000", has at least 20 chars
 * and holds no "[". When two parts are given, each is encoded on its own and they are joined by
 * the original separator and one space, so "A ^ B" comes back as "A'^ B'".
 */
public static String  _normalizeircode(anywheresoftware.b4a.BA _ba,String _code) throws Exception{
String _tempcode = "";
String _combo = "";
// Only codes starting with "0000" are re-encoded; '*' or '^' separates two parts
if (anywheresoftware.b4a.keywords.Common.Not(_code.trim().startsWith("0000"))==false && _code.trim().length()>=20 && _code.contains("[")==false) { 
_tempcode = _code.trim();
_combo = "* ";
// '^' becomes '*' only so there is one mark to split on; _combo keeps the original mark for the
// output.
if (_tempcode.contains("^")) { 
_tempcode = _tempcode.replace("^","*");
_combo = "^ ";
 };
if (_tempcode.contains("*")) { 
_code = _encodeircode(_ba,_tempcode.substring((int) (0),(int) (_tempcode.indexOf("*"))).trim())+_combo+_encodeircode(_ba,_tempcode.substring((int) (_tempcode.indexOf("*")+1)).trim());
 }else {
_code = _encodeircode(_ba,_tempcode);
 };
 };
return _code;
}
/**
 * Rebuilds a code as "0000", frequency word, two sequence-length words, then the pulse words and
 * the repeat words. If anything throws after the words are split, the exception is recorded on the
 * process BA and the input is returned as given.
 */
public static String  _encodeircode(anywheresoftware.b4a.BA _ba,String _i) throws Exception{
String _cleancode = "";
String _frequency = "";
String _oftheirdata = "";
anywheresoftware.b4a.objects.collections.List _pulses = null;
anywheresoftware.b4a.objects.collections.List _spaces = null;
String _burst = "";
String _space = "";
boolean _timeout = false;
boolean _lastpulse = false;
int _maxburst = 0;
boolean _issymetric = false;
int _j = 0;
String _burstseqlength = "";
String _spacesseqlength = "";
String _newircode = "";
_pulses = new anywheresoftware.b4a.objects.collections.List();
_spaces = new anywheresoftware.b4a.objects.collections.List();
_pulses.Initialize();
_spaces.Initialize();
_cleancode = _i.replace(" ","");
_cleancode = _cleancode.toUpperCase();
// Under a Turkish default locale, toUpperCase turns 'i' into U+0130; mapping it back keeps the hex
// text parseable.
_cleancode = _cleancode.replace("\u0130","I");
_cleancode = _cleancode.replace("0168032A","0200032A");
_cleancode = _cleancode.replace("01C2005A","01BF005A");
// Offsets assume spaces are already gone: chars 4-8 are the second word, and the data starts after
// four 4-digit header words at char 16.
_frequency = _cleancode.substring((int) (4),(int) (8));
_oftheirdata = _cleancode.substring((int) (16));
// With a frequency word below 33 (0x21), gaps up to 0x8C0 (2240) stay inside a sequence; otherwise
// any gap over 0x1C0 (448) ends it.
if ((anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_cleancode.substring((int) (4),(int) (8)),16))<33) { 
_maxburst = (int) (anywheresoftware.b4a.keywords.Common.Bit.ParseInt("08C0",16));
 }else {
_maxburst = (int) (anywheresoftware.b4a.keywords.Common.Bit.ParseInt("01C0",16));
 };
// First sequence goes to pulses until a long gap is found, then the repeat sequence goes to spaces
while (anywheresoftware.b4a.keywords.Common.Not(_timeout)) {
if (anywheresoftware.b4a.keywords.Common.Not(_lastpulse)) {
if (_oftheirdata.length()>4) { 
_burst = _oftheirdata.substring((int) (0),(int) (4));
_oftheirdata = _oftheirdata.substring((int) (4));
_pulses.Add((Object)(_burst));
if (_oftheirdata.length()>4) { 
_space = _oftheirdata.substring((int) (0),(int) (4));
_oftheirdata = _oftheirdata.substring((int) (4));
 }else {
_space = _oftheirdata;
_oftheirdata = "";
_lastpulse = anywheresoftware.b4a.keywords.Common.True;
_timeout = anywheresoftware.b4a.keywords.Common.True;
 };
// An empty gap means the data ended right after a burst; 0400 is then used as the closing gap.
if ((_space).equals("")) { 
_space = "0400";
 };
 }else {
// With 4 or fewer chars left they become a lone gap with no burst before it, which leaves an odd
// count in the list.
_space = _oftheirdata;
_oftheirdata = "";
_lastpulse = anywheresoftware.b4a.keywords.Common.True;
_timeout = anywheresoftware.b4a.keywords.Common.True;
 };
// A gap longer than _maxburst closes the first sequence and is snapped to a fixed value: over 2240
// gives 0900, over 1472 gives 0600, over 928 gives 0400, else 0200. For example 0x0500 (1280)
// becomes 0400.
if (anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_space,16)>_maxburst) { 
_lastpulse = anywheresoftware.b4a.keywords.Common.True;
if (anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_space,16)>anywheresoftware.b4a.keywords.Common.Bit.ParseInt("08C0",16)) { 
_space = "0900";
 }else if(anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_space,16)>anywheresoftware.b4a.keywords.Common.Bit.ParseInt("05C0",16)) { 
_space = "0600";
 }else if(anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_space,16)>anywheresoftware.b4a.keywords.Common.Bit.ParseInt("03A0",16)) { 
_space = "0400";
 }else {
_space = "0200";
 };
 };
_pulses.Add((Object)(_space));
 }else if(anywheresoftware.b4a.keywords.Common.Not(_timeout)) { 
// The repeat sequence is read the same way; here a long gap sets _timeout and ends the loop.
if (_oftheirdata.length()>4) { 
_burst = _oftheirdata.substring((int) (0),(int) (4));
_oftheirdata = _oftheirdata.substring((int) (4));
_spaces.Add((Object)(_burst));
if (_oftheirdata.length()>4) { 
_space = _oftheirdata.substring((int) (0),(int) (4));
_oftheirdata = _oftheirdata.substring((int) (4));
 }else {
_space = _oftheirdata;
_oftheirdata = "";
_timeout = anywheresoftware.b4a.keywords.Common.True;
 };
if ((_space).equals("")) { 
_space = "0400";
 };
 }else {
_space = _oftheirdata;
_oftheirdata = "";
_lastpulse = anywheresoftware.b4a.keywords.Common.True;
_timeout = anywheresoftware.b4a.keywords.Common.True;
 };
if (anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_space,16)>_maxburst) { 
_timeout = anywheresoftware.b4a.keywords.Common.True;
if (anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_space,16)>anywheresoftware.b4a.keywords.Common.Bit.ParseInt("08C0",16)) { 
_space = "0900";
 }else if(anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_space,16)>anywheresoftware.b4a.keywords.Common.Bit.ParseInt("05C0",16)) { 
_space = "0600";
 }else if(anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_space,16)>anywheresoftware.b4a.keywords.Common.Bit.ParseInt("03A0",16)) { 
_space = "0400";
 }else {
_space = "0200";
 };
 };
_spaces.Add((Object)(_space));
 };
};
try { 
// Both sequences end up with the same closing gap, the smaller of the two last words.
if (_pulses.getSize()>0 && _spaces.getSize()>0) { 
if (anywheresoftware.b4a.keywords.Common.Bit.ParseInt(BA.ObjectToString(_pulses.Get((int) (_pulses.getSize()-1))),16)<anywheresoftware.b4a.keywords.Common.Bit.ParseInt(BA.ObjectToString(_spaces.Get((int) (_spaces.getSize()-1))),16)) { 
_spaces.Set((int) (_spaces.getSize()-1),_pulses.Get((int) (_pulses.getSize()-1)));
 };
if (anywheresoftware.b4a.keywords.Common.Bit.ParseInt(BA.ObjectToString(_spaces.Get((int) (_spaces.getSize()-1))),16)<anywheresoftware.b4a.keywords.Common.Bit.ParseInt(BA.ObjectToString(_pulses.Get((int) (_pulses.getSize()-1))),16)) { 
_pulses.Set((int) (_pulses.getSize()-1),_spaces.Get((int) (_spaces.getSize()-1)));
 };
 };
// A repeat sequence within 15% of the first one is dropped
if (_pulses.getSize()==_spaces.getSize()) { 
_issymetric = anywheresoftware.b4a.keywords.Common.True;
{
final int step = 1;
// The last pair is left out of the test because the closing gaps were just made equal. Example:
// 256 against 288 differs by 32/256 = 12.5%, which still counts as the same.
final int limit = (int) (_pulses.getSize()-2);
for (_j = (int) (0); (step > 0 && _j <= limit) || (step < 0 && _j >= limit); _j = ((int)(0 + _j + step)) ) {
if ((float)(anywheresoftware.b4a.keywords.Common.Abs(anywheresoftware.b4a.keywords.Common.Bit.ParseInt(BA.ObjectToString(_pulses.Get(_j)),16)-anywheresoftware.b4a.keywords.Common.Bit.ParseInt(BA.ObjectToString(_spaces.Get(_j)),16))/(double)anywheresoftware.b4a.keywords.Common.Bit.ParseInt(BA.ObjectToString(_pulses.Get(_j)),16))>0.15) { 
_issymetric = anywheresoftware.b4a.keywords.Common.False;
 };
 }
};
if (_issymetric) { 
_spaces.Clear();
 };
 };
// Lengths count burst/gap pairs as 4 hex digits: 34 words give 17, "11", "0011". An odd count is
// rounded down.
_burstseqlength = anywheresoftware.b4a.keywords.Common.Bit.ToHexString((int) (_pulses.getSize()/(double)2));
if (_burstseqlength.length()==1) { 
_burstseqlength = "000"+_burstseqlength;
 };
if (_burstseqlength.length()==2) { 
_burstseqlength = "00"+_burstseqlength;
 };
if (_burstseqlength.length()==3) { 
_burstseqlength = "0"+_burstseqlength;
 };
_spacesseqlength = anywheresoftware.b4a.keywords.Common.Bit.ToHexString((int) (_spaces.getSize()/(double)2));
if (_spacesseqlength.length()==1) { 
_spacesseqlength = "000"+_spacesseqlength;
 };
if (_spacesseqlength.length()==2) { 
_spacesseqlength = "00"+_spacesseqlength;
 };
if (_spacesseqlength.length()==3) { 
_spacesseqlength = "0"+_spacesseqlength;
 };
_newircode = "0000 "+_frequency+" "+_burstseqlength+" "+_spacesseqlength+" ";
{
final int step = 1;
final int limit = (int) (_pulses.getSize()-1);
for (_j = (int) (0); (step > 0 && _j <= limit) || (step < 0 && _j >= limit); _j = ((int)(0 + _j + step)) ) {
_newircode = _newircode+BA.ObjectToString(_pulses.Get(_j))+" ";
 }
};
if ((_spaces.getSize()>0)) { 
{
final int step = 1;
final int limit = (int) (_spaces.getSize()-1);
for (_j = (int) (0); (step > 0 && _j <= limit) || (step < 0 && _j >= limit); _j = ((int)(0 + _j + step)) ) {
_newircode = _newircode+BA.ObjectToString(_spaces.Get(_j))+" ";
 }
};
 };
return _newircode.trim();
 } 
       catch (Exception e) {
			if (_ba.processBA != null) {
				_ba = _ba.processBA;
			}
			_ba.setLastException(e);
 };
return _i;
}
}
