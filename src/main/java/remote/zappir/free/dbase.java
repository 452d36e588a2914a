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
_code = _encodeircode(_ba,_tempcode.substring(0,_tempcode.indexOf("*")).trim())+_combo+_encodeircode(_ba,_tempcode.substring(_tempcode.indexOf("*")+1).trim());
 }else {
_code = _encodeircode(_ba,_tempcode);
 };
 };
return _code;
}
/**
 * Rebuilds a code as "0000", frequency word, two sequence-length words, then the first-sequence words and
 * the repeat words. If anything throws after the words are split, the exception is recorded on the
 * process BA and the input is returned as given.
 */
public static String  _encodeircode(anywheresoftware.b4a.BA _ba,String _code) throws Exception{
String _cleancode = "";
String _frequency = "";
String _rest = "";
anywheresoftware.b4a.objects.collections.List _firstseq = null;
anywheresoftware.b4a.objects.collections.List _repeatseq = null;
String _burst = "";
String _space = "";
boolean _done = false;
boolean _firstdone = false;
int _maxgap = 0;
boolean _repeatsame = false;
int _j = 0;
String _firstseqlength = "";
String _repeatseqlength = "";
String _newircode = "";
_firstseq = new anywheresoftware.b4a.objects.collections.List();
_repeatseq = new anywheresoftware.b4a.objects.collections.List();
_firstseq.Initialize();
_repeatseq.Initialize();
_cleancode = _code.replace(" ","");
_cleancode = _cleancode.toUpperCase();
// Under a Turkish default locale, toUpperCase turns 'i' into U+0130; mapping it back keeps the hex
// text parseable.
_cleancode = _cleancode.replace("\u0130","I");
_cleancode = _cleancode.replace("0168032A","0200032A");
_cleancode = _cleancode.replace("01C2005A","01BF005A");
// Offsets assume spaces are already gone: chars 4-8 are the second word, and the data starts after
// four 4-digit header words at char 16.
_frequency = _cleancode.substring(4,8);
_rest = _cleancode.substring(16);
// With a frequency word below 33 (0x21), gaps up to 0x8C0 (2240) stay inside a sequence; otherwise
// any gap over 0x1C0 (448) ends it.
if ((anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_cleancode.substring(4,8),16))<33) { 
_maxgap = anywheresoftware.b4a.keywords.Common.Bit.ParseInt("08C0",16);
 }else {
_maxgap = anywheresoftware.b4a.keywords.Common.Bit.ParseInt("01C0",16);
 };
// The first sequence is read until a long gap is found, then the rest goes to the repeat sequence
while (anywheresoftware.b4a.keywords.Common.Not(_done)) {
if (anywheresoftware.b4a.keywords.Common.Not(_firstdone)) {
if (_rest.length()>4) { 
_burst = _rest.substring(0,4);
_rest = _rest.substring(4);
_firstseq.Add(_burst);
if (_rest.length()>4) { 
_space = _rest.substring(0,4);
_rest = _rest.substring(4);
 }else {
_space = _rest;
_rest = "";
_firstdone = anywheresoftware.b4a.keywords.Common.True;
_done = anywheresoftware.b4a.keywords.Common.True;
 };
// An empty gap means the data ended right after a burst; 0400 is then used as the closing gap.
if ((_space).equals("")) { 
_space = "0400";
 };
 }else {
// With 4 or fewer chars left they become a lone gap with no burst before it, which leaves an odd
// count in the list.
_space = _rest;
_rest = "";
_firstdone = anywheresoftware.b4a.keywords.Common.True;
_done = anywheresoftware.b4a.keywords.Common.True;
 };
// A gap longer than _maxgap closes the first sequence and is snapped to a fixed value: over 2240
// gives 0900, over 1472 gives 0600, over 928 gives 0400, else 0200. For example 0x0500 (1280)
// becomes 0400.
if (anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_space,16)>_maxgap) { 
_firstdone = anywheresoftware.b4a.keywords.Common.True;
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
_firstseq.Add(_space);
 }else if(anywheresoftware.b4a.keywords.Common.Not(_done)) { 
// The repeat sequence is read the same way; here a long gap sets _done and ends the loop.
if (_rest.length()>4) { 
_burst = _rest.substring(0,4);
_rest = _rest.substring(4);
_repeatseq.Add(_burst);
if (_rest.length()>4) { 
_space = _rest.substring(0,4);
_rest = _rest.substring(4);
 }else {
_space = _rest;
_rest = "";
_done = anywheresoftware.b4a.keywords.Common.True;
 };
if ((_space).equals("")) { 
_space = "0400";
 };
 }else {
_space = _rest;
_rest = "";
_firstdone = anywheresoftware.b4a.keywords.Common.True;
_done = anywheresoftware.b4a.keywords.Common.True;
 };
if (anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_space,16)>_maxgap) { 
_done = anywheresoftware.b4a.keywords.Common.True;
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
_repeatseq.Add(_space);
 };
};
try { 
// Both sequences end up with the same closing gap, the smaller of the two last words.
if (_firstseq.getSize()>0 && _repeatseq.getSize()>0) { 
if (anywheresoftware.b4a.keywords.Common.Bit.ParseInt(BA.ObjectToString(_firstseq.Get(_firstseq.getSize()-1)),16)<anywheresoftware.b4a.keywords.Common.Bit.ParseInt(BA.ObjectToString(_repeatseq.Get(_repeatseq.getSize()-1)),16)) { 
_repeatseq.Set(_repeatseq.getSize()-1,_firstseq.Get(_firstseq.getSize()-1));
 };
if (anywheresoftware.b4a.keywords.Common.Bit.ParseInt(BA.ObjectToString(_repeatseq.Get(_repeatseq.getSize()-1)),16)<anywheresoftware.b4a.keywords.Common.Bit.ParseInt(BA.ObjectToString(_firstseq.Get(_firstseq.getSize()-1)),16)) { 
_firstseq.Set(_firstseq.getSize()-1,_repeatseq.Get(_repeatseq.getSize()-1));
 };
 };
// A repeat sequence within 15% of the first one is dropped
if (_firstseq.getSize()==_repeatseq.getSize()) { 
_repeatsame = anywheresoftware.b4a.keywords.Common.True;
{
final int step = 1;
// The last pair is left out of the test because the closing gaps were just made equal. Example:
// 256 against 288 differs by 32/256 = 12.5%, which still counts as the same.
final int limit = (int) (_firstseq.getSize()-2);
for (_j = (int) (0); (step > 0 && _j <= limit) || (step < 0 && _j >= limit); _j = ((int)(0 + _j + step)) ) {
if ((float)(anywheresoftware.b4a.keywords.Common.Abs(anywheresoftware.b4a.keywords.Common.Bit.ParseInt(BA.ObjectToString(_firstseq.Get(_j)),16)-anywheresoftware.b4a.keywords.Common.Bit.ParseInt(BA.ObjectToString(_repeatseq.Get(_j)),16))/(double)anywheresoftware.b4a.keywords.Common.Bit.ParseInt(BA.ObjectToString(_firstseq.Get(_j)),16))>0.15) { 
_repeatsame = anywheresoftware.b4a.keywords.Common.False;
 };
 }
};
if (_repeatsame) { 
_repeatseq.Clear();
 };
 };
// Lengths count burst/gap pairs as 4 hex digits: 34 words give 17, "11", "0011". An odd count is
// rounded down.
_firstseqlength = anywheresoftware.b4a.keywords.Common.Bit.ToHexString((int) (_firstseq.getSize()/(double)2));
if (_firstseqlength.length()==1) { 
_firstseqlength = "000"+_firstseqlength;
 };
if (_firstseqlength.length()==2) { 
_firstseqlength = "00"+_firstseqlength;
 };
if (_firstseqlength.length()==3) { 
_firstseqlength = "0"+_firstseqlength;
 };
_repeatseqlength = anywheresoftware.b4a.keywords.Common.Bit.ToHexString((int) (_repeatseq.getSize()/(double)2));
if (_repeatseqlength.length()==1) { 
_repeatseqlength = "000"+_repeatseqlength;
 };
if (_repeatseqlength.length()==2) { 
_repeatseqlength = "00"+_repeatseqlength;
 };
if (_repeatseqlength.length()==3) { 
_repeatseqlength = "0"+_repeatseqlength;
 };
_newircode = "0000 "+_frequency+" "+_firstseqlength+" "+_repeatseqlength+" ";
{
final int step = 1;
final int limit = (int) (_firstseq.getSize()-1);
for (_j = (int) (0); (step > 0 && _j <= limit) || (step < 0 && _j >= limit); _j = ((int)(0 + _j + step)) ) {
_newircode = _newircode+BA.ObjectToString(_firstseq.Get(_j))+" ";
 }
};
if ((_repeatseq.getSize()>0)) { 
{
final int step = 1;
final int limit = (int) (_repeatseq.getSize()-1);
for (_j = (int) (0); (step > 0 && _j <= limit) || (step < 0 && _j >= limit); _j = ((int)(0 + _j + step)) ) {
_newircode = _newircode+BA.ObjectToString(_repeatseq.Get(_j))+" ";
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
return _code;
}
}
