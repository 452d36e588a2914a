package remote.zappir.free;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class unitprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public common _cm = null;
    public ini _sb = null;

    // Writes the settings of one device slot into Params under "Device<n>_..." keys; slot 10 is stored as "Device0_".
    public String  _putdevicesettings(int _idx,anywheresoftware.b4a.objects.collections.Map _params) throws Exception{
String _prefix = "";
switch (BA.switchObjectToInt(_idx,(int) (10))) {
case 0: {
_prefix = "Device"+"0_";
 break; }
default: {
_prefix = "Device"+BA.NumberToString(_idx)+"_";
 break; }
}
;
_params.Put((Object)(_prefix+"Brand"),(Object)(_getunitlabel(_idx)));
_params.Put((Object)(_prefix+"TypeName"),(Object)(_getbuttonkey(_idx)));
_params.Put((Object)(_prefix+"DevType"),(Object)(_getunittitle(_idx)));
_params.Put((Object)(_prefix+"DeviceLabel"),(Object)(_getunitcaption(_idx)));
_params.Put((Object)(_prefix+"Model"),(Object)(_getbuttonname(_idx)));
// Zero means unset here, so no SignalOffset or DeviceID key is written for it.
if (_getbuttonid(_idx)!=0) { 
_params.Put((Object)(_prefix+"SignalOffset"),(Object)(_getbuttonid(_idx)));};
if (_getunitlevel(_idx)!=0) { 
_params.Put((Object)(_prefix+"DeviceID"),(Object)(_getunitlevel(_idx)));};
if (_isunitready(_idx)) { 
_params.Put((Object)(_prefix+"Configured"),(Object)("true"));};
if (_isunitselected(_idx)) { 
_params.Put((Object)(_prefix+"Hidden"),(Object)("true"));};
// Stores the Boolean itself, unlike Configured and Hidden, which store the string "true".
if (_isunitactive(_idx)) { 
_params.Put((Object)(_prefix+"Corrected"),(Object)(_isunitactive(_idx)));};
// Repeat counts of 0 and 3 are both left out, so only other counts reach Params.
if (_getprofileint(_idx)!=0 && _getprofileint(_idx)!=3) { 
_params.Put((Object)(_prefix+"Repeats"),(Object)(_getprofileint(_idx)));};
anywheresoftware.b4a.objects.collections.List _keylist = new anywheresoftware.b4a.objects.collections.List();
anywheresoftware.b4a.objects.collections.List _tvkeylist = new anywheresoftware.b4a.objects.collections.List();
anywheresoftware.b4a.objects.collections.List _allkeylist = new anywheresoftware.b4a.objects.collections.List();
_keylist.Initialize();
_tvkeylist.Initialize();
_allkeylist.Initialize();
_keylist.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"FORMAT","PREVIOUS","L1","L2","L3","L4","L5","L6","L7","R1","R2","R3","R4","R5","R6","R7"}));
_keylist.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"PWR1","PWR2","PWR3"}));
// navigation, volume/channel and playback keys
_tvkeylist.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"UP","DOWN","LEFT","RIGHT","OK","EXIT","VOLUME UP","VOLUME DOWN","MUTE","CHANNEL UP","CHANNEL DOWN"}));
_tvkeylist.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"PLAY","PAUSE","STOP","FORWARD","REVERSE","NEXT CHAPTER","PREVIOUS CHAPTER","SKIP","REPLAY","RECORD","EJECT"}));
_allkeylist.AddAll(_keylist);
_allkeylist.AddAll(_tvkeylist);
// allkeylist holds 19 + 22 + 2 = 43 keys, which drive the ButtonLayout, Color and Event sections.
_allkeylist.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"KEYPAD","DEVICES"}));
// Empty strings and the listed default triplets are skipped, so only non-default colors are saved.
if ((_getprofilelabel(_idx)).equals("") == false && (_getprofilelabel(_idx)).equals("60|60|60") == false) { 
_params.Put((Object)(_prefix+"TopColor"),(Object)(_getprofilelabel(_idx)));};
if ((_getprofilesetting(_idx)).equals("") == false && (_getprofilesetting(_idx)).equals("30|30|30") == false) { 
_params.Put((Object)(_prefix+"RoseColor"),(Object)(_getprofilesetting(_idx)));};
if ((_getslotsummary(_idx)).equals("") == false && (_getslotsummary(_idx)).equals("60|60|80") == false) { 
_params.Put((Object)(_prefix+"BackgroundColor"),(Object)(_getslotsummary(_idx)));};
// "DNCK.DNCK" stands for a key without a stored value
if (_getsize(_idx,"Button")>0) { 
anywheresoftware.b4a.objects.collections.List _sortlist = new anywheresoftware.b4a.objects.collections.List();
_sortlist.Initialize();
final int _lastbutton = (int) (_getsize(_idx,"Button")-1);
for (int _i = 0;_i <= _lastbutton ;_i++ ) {
_sortlist.Add((Object)(_getkeyat(_idx,"Button",_i)));
}
// Button keys are only known from the stored entries. They are collected by index and sorted
// numerically so their output order does not depend on storage order.
_sortlist = common._sortnumericlist(getActivityBA(),_sortlist);
for (int _n = 0; _n < _keylist.getSize(); _n++){
String _key = BA.ObjectToString(_keylist.Get(_n));
String _value = _getvalue(_idx,"Button",_key);
if ((_value).equals("DNCK.DNCK")) { 
_value = "";};
if ((_value).equals("") == false) { 
_params.Put((Object)(_prefix+"DeviceButtonMap_"+_key),(Object)(_value));};
}
for (int _n = 0; _n < _tvkeylist.getSize(); _n++){
String _key = BA.ObjectToString(_tvkeylist.Get(_n));
String _value = _getvalue(_idx,"Button",_key);
if ((_value).equals("DNCK.DNCK")) { 
_value = "";};
if ((_value).equals("") == false) { 
_params.Put((Object)(_prefix+"DeviceButtonMap_"+_key),(Object)(_value));};
}
// Stored button keys come last, in numeric order. A stored key that is also a named key is put
// again with the same value.
for (int _n = 0; _n < _sortlist.getSize(); _n++){
String _key = BA.ObjectToString(_sortlist.Get(_n));
String _value = _getvalue(_idx,"Button",_key);
if ((_value).equals("DNCK.DNCK")) { 
_value = "";};
if ((_value).equals("") == false) { 
_params.Put((Object)(_prefix+"DeviceButtonMap_"+_key),(Object)(_value));};
}
 };
// Unlike the Button map, empty label values are written here; only the placeholder is skipped.
// Labels cover keylist plus OK, VOL and CH, not the other TV keys.
if (_getsize(_idx,"Label")>0) { 
for (int _n = 0; _n < _keylist.getSize(); _n++){
String _key = BA.ObjectToString(_keylist.Get(_n));
String _value = _getvalue(_idx,"Label",_key);
if ((_value).equals("DNCK.DNCK") == false) { 
_params.Put((Object)(_prefix+"LabelMap_"+_key),(Object)(_value));};
}
String _value = _getvalue(_idx,"Label","OK");
if ((_value).equals("DNCK.DNCK") == false) { 
_params.Put((Object)(_prefix+"LabelMap_OK"),(Object)(_value));};
_value = _getvalue(_idx,"Label","VOL");
if ((_value).equals("DNCK.DNCK") == false) { 
_params.Put((Object)(_prefix+"LabelMap_VOL"),(Object)(_value));};
_value = _getvalue(_idx,"Label","CH");
if ((_value).equals("DNCK.DNCK") == false) { 
_params.Put((Object)(_prefix+"LabelMap_CH"),(Object)(_value));};
 };
// Empty layout values are written too; only the placeholder is skipped.
if (_getsize(_idx,"ButtonLayout")>0) { 
for (int _n = 0; _n < _allkeylist.getSize(); _n++){
String _key = BA.ObjectToString(_allkeylist.Get(_n));
String _value = _getvalue(_idx,"ButtonLayout",_key);
if ((_value).equals("DNCK.DNCK") == false) { 
_params.Put((Object)(_prefix+"ButtonLayout_"+_key),(Object)(_value));};
}
 };
String _defaultfg = "";
String _defaultbk = "";
// Any other theme leaves both defaults empty, so every non-empty color is stored, because the
// empty default never matches.
switch (BA.switchObjectToInt(ini._theme,"Glossy","Subtle")) {
case 0: {
_defaultfg = "30|30|30";
_defaultbk = "30|30|30";
 break; }
case 1: {
_defaultfg = "60|60|60";
_defaultbk = "30|30|30";
 break; }
}
;
if (_getsize(_idx,"Color")>0) { 
for (int _n = 0; _n < _allkeylist.getSize(); _n++){
String _key = BA.ObjectToString(_allkeylist.Get(_n));
String _value = _getvalue(_idx,"Color",_key);
// The placeholder turns into an empty value, which the checks below never store.
if ((_value).equals("DNCK.DNCK")) { 
_value = "";};
// only colors that differ from the theme or key default are stored
switch (BA.switchObjectToInt(_key,"L1","L2","L3","R1","R2","R3","FORMAT","PREVIOUS","L4","L5","L6","L7","R4","R5","R6","R7","PWR1","PWR2","PWR3","EXIT","MUTE","OK")) {
case 0: 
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
case 12: 
case 13: 
case 14: 
case 15: 
case 16: 
case 17: 
case 18: {
if ((_value).equals("") == false && (_value).equals(_defaultfg) == false) { 
_params.Put((Object)(_prefix+"ColorMap_"+_key),(Object)(_value));};
 break; }
case 19: {
if ((_value).equals("") == false && (_value).equals("210|140|5") == false) { 
_params.Put((Object)(_prefix+"ColorMap_"+_key),(Object)(_value));};
 break; }
case 20: {
if ((_value).equals("") == false && (_value).equals("120|20|0") == false) { 
_params.Put((Object)(_prefix+"ColorMap_"+_key),(Object)(_value));};
 break; }
case 21: {
if ((_value).equals("") == false && (_value).equals("30|60|30") == false) { 
_params.Put((Object)(_prefix+"ColorMap_"+_key),(Object)(_value));};
 break; }
default: {
if ((_value).equals("") == false && (_value).equals(_defaultbk) == false) { 
_params.Put((Object)(_prefix+"ColorMap_"+_key),(Object)(_value));};
 break; }
}
;
}
 };
// Both paths return an empty string, so callers only get the Params side effect.
if (_getsize(_idx,"Event")>0) { 
for (int _n = 0; _n < _allkeylist.getSize(); _n++){
String _key = BA.ObjectToString(_allkeylist.Get(_n));
String _value = _getvalue(_idx,"Event",_key);
if ((_value).equals("DNCK.DNCK")) { 
_value = "";};
if ((_value).equals("") == false) { 
_params.Put((Object)(_prefix+"EventMap_"+_key),(Object)(_value));};
}
return "";
 };
return "";
}
}
