package remote.zappir.free;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Holds one device profile per mode from 1 to 15 plus the mode profile. Modes 0 and 10 both
 * resolve to _device10profile, so the lookups below handle 16 mode values with 15 profiles.
 */
public class unitprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator{

 public anywheresoftware.b4a.keywords.Common __c = null;
public remote.zappir.free.deviceprofile _deviceprofile1 = null;
public remote.zappir.free.deviceprofile _deviceprofile2 = null;
public remote.zappir.free.deviceprofile _deviceprofile3 = null;
public remote.zappir.free.deviceprofile _deviceprofile4 = null;
public remote.zappir.free.deviceprofile _deviceprofile5 = null;
public remote.zappir.free.deviceprofile _deviceprofile6 = null;
public remote.zappir.free.deviceprofile _deviceprofile7 = null;
public remote.zappir.free.deviceprofile _deviceprofile8 = null;
public remote.zappir.free.deviceprofile _deviceprofile9 = null;
public remote.zappir.free.deviceprofile _device10profile = null;
public remote.zappir.free.deviceprofile _deviceprofile11 = null;
public remote.zappir.free.deviceprofile _deviceprofile12 = null;
public remote.zappir.free.deviceprofile _deviceprofile13 = null;
public remote.zappir.free.deviceprofile _deviceprofile14 = null;
public remote.zappir.free.deviceprofile _deviceprofile15 = null;
public remote.zappir.free.modeprofile _modeprofile = null;
/**
 * With a mode from 0 to 15, the whole text goes to that profile's translate. With -1, the text is
 * split into tokens and each is sent to the profile its token names.
 */
public String  _translatekeyboardtext(int _devicemode,String _txt) throws Exception{
String _translatedkey;
String _keyindex;
String _keyboardtext = "";
if (_devicemode==-1) { 
_keyboardtext = "";
 // Mode -1: the text holds tokens "{mode|...}text", each translated by the profile of its own mode (at most 16 tokens)
for (int _keypress = 0; _keypress <= 15; _keypress++) {
// Between tokens, only text from a "[" up to the next "{" is copied as it stands, untranslated.
// Anything before the "[", or all of it when there is no "[", is dropped.
if (_txt.contains("{") && __c.Not(_txt.startsWith("{"))) { 
if (_txt.contains("[")) { 
_keyboardtext = _keyboardtext+_txt.substring(_txt.indexOf("["),_txt.indexOf("{"));
 };
_txt = _txt.substring(_txt.indexOf("{"));
 };
if (_txt.startsWith("{")) { 
 // Cut out the first token when more follow
if (_txt.lastIndexOf("{")>0) { 
// The search for the next "{" starts at index 2, which skips the current token's own "{". For
// "{3|A}x{5|B}y" this yields "{3|A}x", and profile 3 translates only "x", the text after "}".
_translatedkey = _txt.substring((int) (0),_txt.indexOf("{",(int) (2)));
 }else {
_translatedkey = _txt;
 };
_keyindex = _translatedkey.substring((int) (1),_translatedkey.indexOf("|"));
// The part between "{" and "|" must be a base-10 number. A mode with no case here, such as 16,
// adds nothing for that token.
switch (__c.Bit.ParseInt(_keyindex,(int) (10))) {
case 0: case 10: {
_keyboardtext = _keyboardtext+_device10profile.translate(_translatedkey.substring(_translatedkey.indexOf("}")+1));
 break; }
case 1: {
_keyboardtext = _keyboardtext+_deviceprofile1.translate(_translatedkey.substring(_translatedkey.indexOf("}")+1));
 break; }
case 2: {
_keyboardtext = _keyboardtext+_deviceprofile2.translate(_translatedkey.substring(_translatedkey.indexOf("}")+1));
 break; }
case 3: {
_keyboardtext = _keyboardtext+_deviceprofile3.translate(_translatedkey.substring(_translatedkey.indexOf("}")+1));
 break; }
case 4: {
_keyboardtext = _keyboardtext+_deviceprofile4.translate(_translatedkey.substring(_translatedkey.indexOf("}")+1));
 break; }
case 5: {
_keyboardtext = _keyboardtext+_deviceprofile5.translate(_translatedkey.substring(_translatedkey.indexOf("}")+1));
 break; }
case 6: {
_keyboardtext = _keyboardtext+_deviceprofile6.translate(_translatedkey.substring(_translatedkey.indexOf("}")+1));
 break; }
case 7: {
_keyboardtext = _keyboardtext+_deviceprofile7.translate(_translatedkey.substring(_translatedkey.indexOf("}")+1));
 break; }
case 8: {
_keyboardtext = _keyboardtext+_deviceprofile8.translate(_translatedkey.substring(_translatedkey.indexOf("}")+1));
 break; }
case 9: {
_keyboardtext = _keyboardtext+_deviceprofile9.translate(_translatedkey.substring(_translatedkey.indexOf("}")+1));
 break; }
case 11: {
_keyboardtext = _keyboardtext+_deviceprofile11.translate(_translatedkey.substring(_translatedkey.indexOf("}")+1));
 break; }
case 12: {
_keyboardtext = _keyboardtext+_deviceprofile12.translate(_translatedkey.substring(_translatedkey.indexOf("}")+1));
 break; }
case 13: {
_keyboardtext = _keyboardtext+_deviceprofile13.translate(_translatedkey.substring(_translatedkey.indexOf("}")+1));
 break; }
case 14: {
_keyboardtext = _keyboardtext+_deviceprofile14.translate(_translatedkey.substring(_translatedkey.indexOf("}")+1));
 break; }
case 15: {
_keyboardtext = _keyboardtext+_deviceprofile15.translate(_translatedkey.substring(_translatedkey.indexOf("}")+1));
 break; }
}
;
// Drops the token header. The remaining text, such as "x{5|B}y", is trimmed to its next "{" on the
// following pass. Text left after 16 passes is not translated.
_txt = _txt.substring((int) (_txt.indexOf("}")+1));
 };
 }
}else {
// Any mode with no case here, including negatives other than -1, leaves the result as the empty
// string.
switch (_devicemode) {
case 0: case 10: {
_keyboardtext = _device10profile.translate(_txt);
 break; }
case 1: {
_keyboardtext = _deviceprofile1.translate(_txt);
 break; }
case 2: {
_keyboardtext = _deviceprofile2.translate(_txt);
 break; }
case 3: {
_keyboardtext = _deviceprofile3.translate(_txt);
 break; }
case 4: {
_keyboardtext = _deviceprofile4.translate(_txt);
 break; }
case 5: {
_keyboardtext = _deviceprofile5.translate(_txt);
 break; }
case 6: {
_keyboardtext = _deviceprofile6.translate(_txt);
 break; }
case 7: {
_keyboardtext = _deviceprofile7.translate(_txt);
 break; }
case 8: {
_keyboardtext = _deviceprofile8.translate(_txt);
 break; }
case 9: {
_keyboardtext = _deviceprofile9.translate(_txt);
 break; }
case 11: {
_keyboardtext = _deviceprofile11.translate(_txt);
 break; }
case 12: {
_keyboardtext = _deviceprofile12.translate(_txt);
 break; }
case 13: {
_keyboardtext = _deviceprofile13.translate(_txt);
 break; }
case 14: {
_keyboardtext = _deviceprofile14.translate(_txt);
 break; }
case 15: {
_keyboardtext = _deviceprofile15.translate(_txt);
 break; }
}
;
 };
 // Numpad and keyboard keys are replaced by the command that shows them
if (_keyboardtext.startsWith("{")) { 
if (_keyboardtext.toUpperCase().contains("NUMPAD")) { 
// Only "{" and the one character after it are kept. So "{12|NUMPAD}" becomes "{1|SHOW NUMPAD|00}".
_keyboardtext = _keyboardtext.substring((int) (0),(int) (2))+"|SHOW NUMPAD|00}";
 };
if (_keyboardtext.toUpperCase().contains("KEYPAD")) { 
_keyboardtext = _keyboardtext.substring((int) (0),(int) (2))+"|SHOW KEYBOARD|00}";
 };
// This check runs after the KEYPAD check, and that check's output contains "KEYBOARD". A KEYPAD
// result therefore passes through here too and is rebuilt as the same string.
if (_keyboardtext.toUpperCase().contains("KEYBOARD")) { 
_keyboardtext = _keyboardtext.substring((int) (0),(int) (2))+"|SHOW KEYBOARD|00}";
 };
 }else {
if (_keyboardtext.toUpperCase().contains("NUMPAD")) { 
// The single character after the last ":" becomes the mode. With no ":", lastIndexOf gives -1, so
// the first character is used instead.
_keyboardtext = "{"+BA.ObjectToString(_keyboardtext.charAt((int) (_keyboardtext.lastIndexOf(":")+1)))+"|SHOW NUMPAD|00}";
 };
if (_keyboardtext.toUpperCase().contains("KEYPAD")) { 
_keyboardtext = "{"+BA.ObjectToString(_keyboardtext.charAt((int) (_keyboardtext.lastIndexOf(":")+1)))+"|SHOW KEYBOARD|00}";
 };
if (_keyboardtext.toUpperCase().contains("KEYBOARD")) { 
_keyboardtext = "{"+BA.ObjectToString(_keyboardtext.charAt((int) (_keyboardtext.lastIndexOf(":")+1)))+"|SHOW KEYBOARD|00}";
 };
 };
return _keyboardtext;
}
public int  _getcurrentmode() throws Exception{
return _modeprofile._getmode /*int*/ ();
}
/**
 * In a matched case, the profile's own map replaces the one created above, so callers get that
 * profile's map object.
 */
public anywheresoftware.b4a.objects.collections.Map  _getkeymap(int _devicemode) throws Exception{
anywheresoftware.b4a.objects.collections.Map _map1 = null;
_map1 = new anywheresoftware.b4a.objects.collections.Map();
switch (_devicemode) {
case 0: case 10: {
_map1 = _device10profile._keymap /*anywheresoftware.b4a.objects.collections.Map*/ ();
 break; }
case 1: {
_map1 = _deviceprofile1._keymap /*anywheresoftware.b4a.objects.collections.Map*/ ();
 break; }
case 2: {
_map1 = _deviceprofile2._keymap /*anywheresoftware.b4a.objects.collections.Map*/ ();
 break; }
case 3: {
_map1 = _deviceprofile3._keymap /*anywheresoftware.b4a.objects.collections.Map*/ ();
 break; }
case 4: {
_map1 = _deviceprofile4._keymap /*anywheresoftware.b4a.objects.collections.Map*/ ();
 break; }
case 5: {
_map1 = _deviceprofile5._keymap /*anywheresoftware.b4a.objects.collections.Map*/ ();
 break; }
case 6: {
_map1 = _deviceprofile6._keymap /*anywheresoftware.b4a.objects.collections.Map*/ ();
 break; }
case 7: {
_map1 = _deviceprofile7._keymap /*anywheresoftware.b4a.objects.collections.Map*/ ();
 break; }
case 8: {
_map1 = _deviceprofile8._keymap /*anywheresoftware.b4a.objects.collections.Map*/ ();
 break; }
case 9: {
_map1 = _deviceprofile9._keymap /*anywheresoftware.b4a.objects.collections.Map*/ ();
 break; }
case 11: {
_map1 = _deviceprofile11._keymap /*anywheresoftware.b4a.objects.collections.Map*/ ();
 break; }
case 12: {
_map1 = _deviceprofile12._keymap /*anywheresoftware.b4a.objects.collections.Map*/ ();
 break; }
case 13: {
_map1 = _deviceprofile13._keymap /*anywheresoftware.b4a.objects.collections.Map*/ ();
 break; }
case 14: {
_map1 = _deviceprofile14._keymap /*anywheresoftware.b4a.objects.collections.Map*/ ();
 break; }
case 15: {
_map1 = _deviceprofile15._keymap /*anywheresoftware.b4a.objects.collections.Map*/ ();
 break; }
// An unknown mode returns a new, initialized, empty map, so callers can read it without checking
// for an uninitialized map.
default: {
_map1.Initialize();
 break; }
}
;
return _map1;
}
public anywheresoftware.b4a.objects.collections.Map  _getshiftkeymap(int _devicemode) throws Exception{
anywheresoftware.b4a.objects.collections.Map _map1 = null;
_map1 = new anywheresoftware.b4a.objects.collections.Map();
switch (_devicemode) {
case 0: case 10: {
_map1 = _device10profile._shiftkeymap /*anywheresoftware.b4a.objects.collections.Map*/ ();
 break; }
case 1: {
_map1 = _deviceprofile1._shiftkeymap /*anywheresoftware.b4a.objects.collections.Map*/ ();
 break; }
case 2: {
_map1 = _deviceprofile2._shiftkeymap /*anywheresoftware.b4a.objects.collections.Map*/ ();
 break; }
case 3: {
_map1 = _deviceprofile3._shiftkeymap /*anywheresoftware.b4a.objects.collections.Map*/ ();
 break; }
case 4: {
_map1 = _deviceprofile4._shiftkeymap /*anywheresoftware.b4a.objects.collections.Map*/ ();
 break; }
case 5: {
_map1 = _deviceprofile5._shiftkeymap /*anywheresoftware.b4a.objects.collections.Map*/ ();
 break; }
case 6: {
_map1 = _deviceprofile6._shiftkeymap /*anywheresoftware.b4a.objects.collections.Map*/ ();
 break; }
case 7: {
_map1 = _deviceprofile7._shiftkeymap /*anywheresoftware.b4a.objects.collections.Map*/ ();
 break; }
case 8: {
_map1 = _deviceprofile8._shiftkeymap /*anywheresoftware.b4a.objects.collections.Map*/ ();
 break; }
case 9: {
_map1 = _deviceprofile9._shiftkeymap /*anywheresoftware.b4a.objects.collections.Map*/ ();
 break; }
case 11: {
_map1 = _deviceprofile11._shiftkeymap /*anywheresoftware.b4a.objects.collections.Map*/ ();
 break; }
case 12: {
_map1 = _deviceprofile12._shiftkeymap /*anywheresoftware.b4a.objects.collections.Map*/ ();
 break; }
case 13: {
_map1 = _deviceprofile13._shiftkeymap /*anywheresoftware.b4a.objects.collections.Map*/ ();
 break; }
case 14: {
_map1 = _deviceprofile14._shiftkeymap /*anywheresoftware.b4a.objects.collections.Map*/ ();
 break; }
case 15: {
_map1 = _deviceprofile15._shiftkeymap /*anywheresoftware.b4a.objects.collections.Map*/ ();
 break; }
// An unknown mode returns a new, initialized, empty shift map, the same as for the plain key map.
default: {
_map1.Initialize();
 break; }
}
;
return _map1;
}
}
