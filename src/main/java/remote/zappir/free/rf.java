/*
 * Reformats a space-separated string of short tokens: _ci_rc, for inputs of at least 20
 * characters, has _padeachtoken zero-pad each token to four characters through _padthreedigits,
 * then moves the second half of the text after index 19 in front of its first half.
 */
package remote.zappir.free;

import anywheresoftware.b4a.BA;

public class rf{
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public remote.zappir.free.main _main = null;
public remote.zappir.free.common _common = null;
public remote.zappir.free.zcommand _zcommand = null;
public remote.zappir.free.ini _ini = null;
public remote.zappir.free.dbase _dbase = null;
public remote.zappir.free.widget _widget = null;
public remote.zappir.free.widget2 _widget2 = null;
public remote.zappir.free.kpwidget _kpwidget = null;
public remote.zappir.free.grwidget _grwidget = null;
public remote.zappir.free.batterystate _batterystate = null;
public remote.zappir.free.map16 _map16 = null;
// Pads every token, then puts the second half of the part after index 20 in front of its first half
public static String  _ci_rc(anywheresoftware.b4a.BA _ba,String _s) throws Exception{
String _left = "";
String _right = "";
String _righthead = "";
String _righttail = "";
if (_s.length()>=20) { 
_s = _padeachtoken(_ba,_s);
// Index 19 is skipped; with four-character tokens and single spaces it is the space after the
// fourth token.
_left = _s.substring(0,19);
_right = _s.substring(20,_s.length());
// The split rounds down, so a 7-character right part gives a 3-character head and a 4-character
// tail.
_righthead = _right.substring(0,(int) (_right.length()/(double)2));
_righttail = _right.substring((int) (_right.length()/(double)2),_right.length());
_s = _left.trim()+" "+_righttail.trim()+" "+_righthead.trim();
 };
return _s;
}
private static rf mostCurrent = new rf();
public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");}
// Pads each space-separated token; stops at the first empty token
public static String  _padeachtoken(anywheresoftware.b4a.BA _ba,String _s) throws Exception{
String _padded = "";
int _pos = 0;
String _token = "";
// The added space ends the last token, so "12 5" yields "0012 0005".
_s = _s+" ";
_padded = "";
_pos = 0;
while (_s.length()>0) {
_pos = _s.indexOf(" ");
if (_pos>0) { 
_token = _s.substring(0,_pos);
_s = _s.substring(_pos+1);
_padded = _padded+" "+_padthreedigits(_ba,_token);
 }else {
if (true) break;
 };
 }
;
return _padded.trim();
}
// Left-pads strings of one to three characters with zeros to four characters
public static String  _padthreedigits(anywheresoftware.b4a.BA _ba,String _s) throws Exception{
// The switch index is the length's position among 1, 2 and 3; other lengths match no case and pass
// through unchanged.
switch (BA.switchObjectToInt(_s.length(),1,2,3)) {
case 0: {
_s = "000"+_s;
 break; }
case 1: {
_s = "00"+_s;
 break; }
case 2: {
_s = "0"+_s;
 break; }
}
;
return _s;
}
public static String  _process_globals() throws Exception{
return "";
}
}
