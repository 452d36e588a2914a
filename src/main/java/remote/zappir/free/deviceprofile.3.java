package remote.zappir.free;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class deviceprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator
{
	public anywheresoftware.b4a.keywords.Common __c = null;
	public String _brand = "";
	public String _subtype = "";
	public String _devicetype = "";
	public String _codename = "";
	public String _defaultrate = "";
	public int _count = 0;
	public int _retrycount = 0;
	public String _codeprefix = "";
	public int _columncount = 0;
	public int _frequency = 0;
	public String _codebase = "";
	public String _codesuffix = "";
	public boolean _isdebug = false;
	public boolean _isloaded = false;
	public boolean _isactive = false;
	public anywheresoftware.b4a.objects.collections.Map _buttonmap = null;
	public anywheresoftware.b4a.objects.collections.Map _labelmap = null;
	public anywheresoftware.b4a.objects.collections.Map _altnames = null;
	public anywheresoftware.b4a.objects.collections.Map _buttonlayout = null;
	public anywheresoftware.b4a.objects.collections.Map _commandmap = null;
	public anywheresoftware.b4a.objects.collections.Map _colormap = null;
	public anywheresoftware.b4a.objects.collections.Map _commands = null;
	public remote.zappir.free.common _common = null;

	/**
	 * An explicit column count of 10 also returns 0, because it cannot be told apart from the
	 * default set in _initialize.
	 */
	public int  _getcolumncount() throws Exception{
// a column count of 10 is the default set when none was given
if (_columncount==10) { 
return (int) (0);
 }else {
return _columncount;
 }
}
public String  _getsubtype() throws Exception{
return _subtype;
}
public anywheresoftware.b4a.objects.collections.Map  _getcommands() throws Exception{
return _commands;
}
public boolean  _hascommand(String _key) throws Exception{
return _commands.ContainsKey((Object)(_key));
}
public anywheresoftware.b4a.objects.collections.List  _getbuttonnames() throws Exception{
anywheresoftware.b4a.objects.collections.List _klist = null;
int _i = 0;
_klist = new anywheresoftware.b4a.objects.collections.List();
_klist.Initialize();
// An empty map returns an empty, unsorted list.
if (_buttonmap.getSize()!=0) { 
{
final int step5 = 1;
final int limit5 = (int) (_buttonmap.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_klist.Add(BA.ObjectToString(_buttonmap.GetKeyAt(_i)));
 }
};
_klist = remote.zappir.free.common._sortlist(getActivityBA(), _klist);
 }
return _klist;
}
public String  _getdevicecategory() throws Exception{
String _s = "";
_s = "";
// Matching is exact and case-sensitive, so "tv" or any unlisted type falls to "All". Both
// spellings of soundbar and subwoofer are listed so either lands in "Audio Box".
switch (BA.switchObjectToInt(_devicetype,"TV","TV/DVD Combo","TV/DVD/VCR Combo","TV/VCR Combo","Projector","Set Top Box","Cable","Satellite","DTV Converter","STB","CD","DVD","VCR","DVD/VCR Combo","Blu Ray","Media Player","Laser Disc","IPod","AV System","Home Theater System","Receiver/Preamp","AUD","Audio Box","SoundBar","Soundbar","SubWoofer","Subwoofer","Tuner","Multizone System","Aux","Game","Media Manager","GAME","Console","Input Switcher","Switcher","Video Processor","Switch","DeviceTypeSwitch","Empty","Climate Control","Lighting")) {
case 0: case 1: case 2: case 3: case 4:
_s = "TV";
 break;
case 5: case 6: case 7: case 8: case 9:
_s = "Set Top Box";
 break;
case 10: case 11: case 12: case 13: case 14: case 15: case 16: case 17:
_s = "DVD";
 break;
case 18: case 19: case 20: case 21: case 22: case 23: case 24: case 25: case 26: case 27: case 28: case 29:
_s = "Audio Box";
 break;
case 30: case 31: case 32: case 33:
_s = "Console/Media Manager";
 break;
case 34: case 35: case 36: case 37: case 38:
_s = "Input Switcher";
 break;
// "Empty" is returned as its own category rather than grouped.
case 39:
_s = _devicetype;
 break;
case 40: case 41:
_s = "Other";
 break;
default:
_s = "All";
 break;
}
return _s;
}
public String  _getlabel(String _shortkeyid) throws Exception{
// Defaults are built lazily on the first lookup while _commandmap is still empty.
if (_commandmap.getSize()==0) { 
_builddefaults();
 }
// Lookup order is _labelmap, then _altnames, then "OK" for itself, otherwise "".
return BA.ObjectToString((_labelmap.ContainsKey((Object)(_shortkeyid)) ? _labelmap.Get((Object)(_shortkeyid)) : (_altnames.ContainsKey((Object)(_shortkeyid)) ? _altnames.Get((Object)(_shortkeyid)) : (_shortkeyid.equals("OK") ? (Object)("OK") : (Object)("")))));
}
public anywheresoftware.b4a.objects.collections.Map  _getprimarynames() throws Exception{
return _labelmap;
}
public String  _getcodeforkey(String _key) throws Exception{
if (_commandmap.getSize()==0) { 
_builddefaults();
 }
// An entry in _buttonlayout overrides _commandmap for the same key; a key in neither gives "".
return BA.ObjectToString((_buttonlayout.ContainsKey((Object)(_key)) ? _buttonlayout.Get((Object)(_key)) : (_commandmap.ContainsKey((Object)(_key)) ? _commandmap.Get((Object)(_key)) : (Object)(""))));
}
public String  _getdefaultrate() throws Exception{
return _defaultrate;
}
/**
 * A lookup that finds nothing returns "", which still goes through _expandcode when _count is
 * nonzero.
 */
public String  _translatekey(String _cmd) throws Exception{
String _retval = "";
_retval = "";
if ((_brand.toUpperCase().contains("HARMONY TO PS3") && _cmd.equals("POWER OFF"))) { 
_retval = "";
 }else 
{
// Keyboard and numpad requests pass through unchanged and are never expanded.
if ((_cmd.equals("SHOW KEYBOARD") || _cmd.equals("SHOW NUMPAD"))) { 
_retval = _cmd;
 }else {
_retval = "";
// "FIRST CODE" takes the first button's code. It yields "" when the map is empty or its only
// entry's value is "Remove".
if ((_cmd.equals("FIRST CODE"))) { 
if (_buttonmap.getSize()==0) { 
return "";
 }else if(_buttonmap.getSize()==1 && (_buttonmap.GetValueAt((int) (0)).equals("Remove"))) { 
return "";
 };
_retval = BA.ObjectToString(_buttonmap.GetValueAt((int) (0)));
// _cmd becomes the first button's name so the DIGIT check below sees the real key.
_cmd = BA.ObjectToString(_buttonmap.GetKeyAt((int) (0)));
 }
if (_buttonmap.ContainsKey((Object)(_cmd))) { 
_retval = BA.ObjectToString(_buttonmap.Get((Object)(_cmd)));
 }
// digit keys may be stored with an "A" suffix
if (_cmd.startsWith("DIGIT") && _buttonmap.ContainsKey((Object)(_cmd+"A"))) { 
_retval = BA.ObjectToString(_buttonmap.Get((Object)(_cmd+"A")));
 }
// Codes are expanded only when _count is nonzero, which stays 0 after _initialize.
if (_count!=0) { 
_retval = _expandcode(_retval);
 }
 }}
return _retval;
}
public int  _getretrycount() throws Exception{
return _retrycount;
}
public int  _getcount() throws Exception{
return _count;
}
public String  _getcodeprefix() throws Exception{
return _codeprefix;
}
public String  _getcodesuffix() throws Exception{
return _codesuffix;
}
public String  _getdevicetype() throws Exception{
return _devicetype;
}
public boolean  _matchestype(String _type) throws Exception{
String _ty1 = "";
String _ty2 = "";
String _ty3 = "";
String _ty4 = "";
String _ty5 = "";
String _ty6 = "";
String _ty7 = "";
String _ty8 = "";
_ty1 = "";
_ty2 = "";
_ty3 = "";
_ty4 = "";
_ty5 = "";
_ty6 = "";
_ty7 = "";
_ty8 = "";
// For a letter not listed, every slot stays "", so only an empty device type matches.
switch (BA.switchObjectToInt(_type.toUpperCase(),"T","G","M","C","A","D","R")) {
case 0:
_ty1 = "TV";
_ty2 = "TV/DVD COMBO";
_ty3 = "TV/DVD/VCR COMBO";
_ty4 = "TV/VCR COMBO";
_ty5 = "PROJECTOR";
_ty6 = "X";
_ty7 = "X";
_ty8 = "X";
 break;
case 1:
_ty1 = "GAME";
_ty2 = "X";
_ty3 = "X";
_ty4 = "X";
_ty5 = "X";
_ty6 = "X";
_ty7 = "X";
_ty8 = "X";
 break;
case 2:
_ty1 = "MEDIA MANAGER";
_ty2 = "CONSOLE";
_ty3 = "X";
_ty4 = "X";
_ty5 = "X";
_ty6 = "X";
_ty7 = "X";
_ty8 = "X";
 break;
case 3:
_ty1 = "SET TOP BOX";
_ty2 = "CABLE";
_ty3 = "SATELLITE";
_ty4 = "DTV CONVERTER";
_ty5 = "STB";
_ty6 = "X";
_ty7 = "X";
_ty8 = "X";
 break;
case 4:
_ty1 = "AV SYSTEM";
_ty2 = "HOME THEATER SYSTEM";
_ty3 = "RECEIVER/PREAMP";
_ty4 = "AUD";
_ty5 = "AUDIO BOX";
_ty6 = "X";
_ty7 = "X";
_ty8 = "X";
 break;
case 5:
_ty1 = "CD";
// "D" also matches the TV combo types that "T" matches.
_ty2 = "TV/DVD COMBO";
_ty3 = "TV/DVD/VCR COMBO";
_ty4 = "TV/VCR COMBO";
_ty5 = "DVD";
_ty6 = "VCR";
_ty7 = "BLU RAY";
_ty8 = "DVD/VCR COMBO";
 break;
case 6:
// recorders are recognised by having a RECORD button
return _buttonmap.ContainsKey((Object)("RECORD"));
}
;
if ((_devicetype.toUpperCase().equals(_ty1) || _devicetype.toUpperCase().equals(_ty2) || _devicetype.toUpperCase().equals(_ty3) || _devicetype.toUpperCase().equals(_ty4) || _devicetype.toUpperCase().equals(_ty5) || _devicetype.toUpperCase().equals(_ty6) || _devicetype.toUpperCase().equals(_ty7) || _devicetype.toUpperCase().equals(_ty8))) { 
return __c.True;
 }else {
return __c.False;
 }
}
/**
 * Must run before any other method, since the getters use the maps initialized here.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,int _columncnt) throws Exception{
innerInitialize(_ba);
_columncount = _columncnt;
// DoEvents lets pending UI messages be processed during setup.
anywheresoftware.b4a.keywords.Common.DoEvents();
// A column count of 0 means none was given and becomes 10.
if (_columncount==0) { 
_columncount = (int) (10);
 }
_brand = "";
_frequency = (int) (0);
anywheresoftware.b4a.keywords.Common.DoEvents();
_count = (int) (0);
_defaultrate = "";
_subtype = "";
_devicetype = "";
_codename = "";
_isdebug = __c.False;
anywheresoftware.b4a.keywords.Common.DoEvents();
_isactive = __c.False;
_isloaded = __c.False;
_retrycount = (int) (3);
anywheresoftware.b4a.keywords.Common.DoEvents();
_codeprefix = "60|60|60";
_codesuffix = "30|30|30";
_codebase = "60|60|80";
_buttonmap.Initialize();
_labelmap.Initialize();
_altnames.Initialize();
_buttonlayout.Initialize();
_commandmap.Initialize();
_colormap.Initialize();
_commands.Initialize();
return "";
}
}
