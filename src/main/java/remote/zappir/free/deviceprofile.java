package remote.zappir.free;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import java.lang.reflect.Method;
import java.util.HashMap;

public class deviceprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
	public Common __c = null;
public String _brand = "";
public String _isdebug = "";
public String _devicetype = "";
public String _codename = "";
public String _defaultrate = "";
public String _codeprefix = "";
public String _codesuffix = "";
public String _codebase = "";
public int _columncount = 0;
public int _frequency = 0;
public int _retrycount = 0;
public int _count = 0;
public boolean _autoselect = false;
public boolean _isloaded = false;
public boolean _isactive = false;
public Map _commands = null;
public Map _buttonmap = null;
public Map _labelmap = null;
public Map _altnames = null;
public Map _buttonlayout = null;
public Map _commandmap = null;
public Map _colormap = null;
public httputils2service _httpservice = null;
public main _main = null;
public common _common = null;
public zcommand _zcommand = null;
public ini _settingsstore = null;
public dbase _dbase = null;
public widget _widget = null;
public widget2 _widget2 = null;
public kpwidget _keypadwidget = null;
public grwidget _grwidget = null;
public batterystate _battery = null;
public map16 _map16 = null;
public rf _rf = null;

private void innerInitialize(BA _ba) throws Exception {
  if (ba == null) {
    ba = new BA(_ba, this, htSubs, "remote.zappir.free.deviceprofile");
    if (htSubs == null) {
      ba.loadHtSubs(this.getClass());
      htSubs = ba.htSubs;
    }
    
  }
  if (BA.isShellModeRuntimeCheck(ba)) 
      this.getClass().getMethod("_class_globals", remote.zappir.free.deviceprofile.class).invoke(this, new Object[] {null});
  else
      ba.raiseEvent2(null, true, "class_globals", false);
}

				 
    
    
	public String  _putentry(String _mapname,String _key,String _entry) throws Exception{
// ButtonMap and DeviceButtonMap both go to _buttonmap. DefaultLabelMap goes to _altnames,
// DefaultButtonLayout to _commandmap and EventMap to _commands. Any other map name is ignored. A
// repeated key overwrites the earlier entry.
switch (BA.switchObjectToInt(_mapname,"ButtonMap","DeviceButtonMap","LabelMap","DefaultLabelMap","ButtonLayout","DefaultButtonLayout","ColorMap","EventMap")) {
case 0: 
case 1: {
// Only Panasonic TV "POWER ON" entries are normalized when they are stored. Other codes stay as
// given until _expandcodemap runs.
if ((_brand.equals("Panasonic") && _devicetype.equals("TV")) && (_key.contains("POWER ON"))) { 
_entry = dbase._normalizeircode(getActivityBA(),_entry);
 };
_buttonmap.Put((Object)(_key),(Object)(_entry));
 break; }
case 2: {
_labelmap.Put((Object)(_key),(Object)(_entry));
 break; }
case 3: {
_altnames.Put((Object)(_key),(Object)(_entry));
 break; }
case 4: {
_buttonlayout.Put((Object)(_key),(Object)(_entry));
 break; }
case 5: {
_commandmap.Put((Object)(_key),(Object)(_entry));
 break; }
case 6: {
_colormap.Put((Object)(_key),(Object)(_entry));
 break; }
case 7: {
_commands.Put((Object)(_key),(Object)(_entry));
 break; }
}
;
return "";
}



public String  _convertcodes(String _original) throws Exception{
String _codelist = "";
String _code = "";
String _op = "";
if ((_original).equals("")) { 
_codelist = "";
 }else {
// Split the list into codes joined by "[...]", "*" or "^" and adjust each code
while (_original.length()>0) {
_code = "";
_op = "";
if (_original.contains("[")) { 
// For "[" the separator kept is the single "[" character, and everything up to "]" is dropped from
// the remainder.
_op = _original.substring(_original.indexOf("["),_original.indexOf("[")+1);
_code = _original.substring((int) (0),_original.indexOf("["));
 };
if (_original.contains("*")) { 
if (_original.contains("[")) { 
if (_original.indexOf("*")<_original.indexOf("[")) { 
_op = "* ";
_code = _original.substring((int) (0),_original.indexOf("*"));
 };
 }else {
_op = "* ";
_code = _original.substring((int) (0),_original.indexOf("*"));
 };
 };
if (_original.contains("^")) { 
if (_original.contains("[")) { 
if (_original.indexOf("^")<_original.indexOf("[")) { 
_op = "^ ";
_code = _original.substring((int) (0),_original.indexOf("^"));
 };
 }else {
_op = "^ ";
_code = _original.substring((int) (0),_original.indexOf("^"));
 };
 };
// Each pass must consume input; a list with no separator ends the loop through the empty-op
// branch.
if (_op.startsWith("[")) { 
_original = _original.substring((int) (_original.indexOf("]")+1)).trim();};
if (_op.startsWith("*")) { 
_original = _original.substring((int) (_original.indexOf("*")+1)).trim();};
if (_op.startsWith("^")) { 
_original = _original.substring((int) (_original.indexOf("^")+1)).trim();};
if ((_op).equals("")) { 
_code = _original;
_original = "";};
// Every piece must be at least 9 characters long, or _adjustcode throws.
_code = _adjustcode(_code);
_codelist = _codelist+_code+_op;
 }
;
 };
return _codelist;
}



public String  _adjustcode(String _code) throws Exception{
int _i = 0;
String _s = "";
// Shift the 4-digit hex value at positions 5..9, clamped to 9..240
_s = _code.substring((int) (5),(int) (9));
_i = (int) (anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_s,(int) (16))+_count);
if (_i<9) { 
_i = (int) (9);};
if (_i>240) { 
_i = (int) (240);};
_s = _topaddedhex(_i);
_code = _code.substring((int) (0),(int) (5))+_s+_code.substring((int) (9));
return _code;
}



public String  _class_globals() throws Exception{
_brand = "";
_isdebug = "";
_devicetype = "";
_codename = "";
_defaultrate = "";
_codeprefix = "";
_codesuffix = "";
_codebase = "";
_columncount = (int) (0);
_frequency = (int) (0);
_retrycount = (int) (0);
_count = (int) (0);
_autoselect = false;
_isloaded = false;
_isactive = false;
_commands = new anywheresoftware.b4a.objects.collections.Map();
_buttonmap = new anywheresoftware.b4a.objects.collections.Map();
_labelmap = new anywheresoftware.b4a.objects.collections.Map();
_altnames = new anywheresoftware.b4a.objects.collections.Map();
_buttonlayout = new anywheresoftware.b4a.objects.collections.Map();
_commandmap = new anywheresoftware.b4a.objects.collections.Map();
_colormap = new anywheresoftware.b4a.objects.collections.Map();
return "";
}



public boolean  _issimilarcode(String _src,String _code) throws Exception{
int _len = 0;
String _s1 = "";
String _s2 = "";
int _n1 = 0;
int _n2 = 0;
int _z = 0;
int _x = 0;
// Case and outer spaces are ignored. The lengths may differ by at most one character.
_src = _src.trim().toUpperCase();
_code = _code.trim().toUpperCase();
if (_src.equals(_code)) { 
return anywheresoftware.b4a.keywords.Common.True;
 }else if(anywheresoftware.b4a.keywords.Common.Abs(_src.length()-_code.length())>1) { 
return anywheresoftware.b4a.keywords.Common.False;
 }else if(_src.length()<2 && _code.length()<2) { 
return anywheresoftware.b4a.keywords.Common.True;
 }else {
try { 
_s1 = _src.substring((int) (5),(int) (9));
_s2 = _code.substring((int) (5),(int) (9));
_n1 = anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_s1,(int) (16));
_n2 = anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_s2,(int) (16));
// Header values further apart than 7 mean the codes are not similar.
if (anywheresoftware.b4a.keywords.Common.Abs(_n1-_n2)<8) { 
// Compare the 5-character words after the 20-character header one by one
_s1 = _code.substring((int) (20));
_s2 = _src.substring((int) (20));
_len = (int) ((_s1.length()+1)/5.0);
_z = (int) (0);
{
final int step22 = 1;
final int limit22 = _len;
_x = 0 ;
for (;_x <= limit22 ;_x = _x + step22 ) {
if (_x<(_code.length()-20+1)/5.0) { 
// _z always equals _x here, because any mismatch returns at once. Past the last full word, the
// rest of the string is taken.
_s1 = _code.substring((int) (20)).substring((int) (_z*5),(int) (_z*5+4));
_s2 = _src.substring((int) (20)).substring((int) (_z*5),(int) (_z*5+4));
 }else {
_s1 = _code.substring((int) (20)).substring((int) (_z*5));
_s2 = _src.substring((int) (20)).substring((int) (_z*5));
 };
_n1 = anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_s1,(int) (16));
_n2 = anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_s2,(int) (16));
// Two words match if they differ by under 11% of either value or by less than 2. For example, 100
// and 110 match (10 < 11).
if (anywheresoftware.b4a.keywords.Common.Abs(_n1-_n2)<0.11*_n1) { 
_z = (int) (_z+1);
 }else if(anywheresoftware.b4a.keywords.Common.Abs(_n1-_n2)<0.11*_n2) { 
_z = (int) (_z+1);
 }else if(anywheresoftware.b4a.keywords.Common.Abs(_n1-_n2)<2) { 
_z = (int) (_z+1);
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 };
 }
};
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 };
 } 
       catch (Exception e54) {
			// Short strings or non-hex text count as not similar rather than failing the caller.
			ba.setLastException(e54);
return anywheresoftware.b4a.keywords.Common.False;
 };
 };
return anywheresoftware.b4a.keywords.Common.True;
}
public String  _expandcodemap() throws Exception{
int _i = 0;
String _label = "";
String _code = "";
String _alt = "";
{
final int step3 = 1;
final int limit3 = (int) (_buttonmap.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_alt = "";
_label = BA.ObjectToString(_buttonmap.GetKeyAt(_i));
// LONG entries are left exactly as stored.
if (_label.contains("LONG")==anywheresoftware.b4a.keywords.Common.False) { 
_code = BA.ObjectToString(_buttonmap.GetValueAt(_i));
// Only codes starting with "0000" are split into a main and an alternate part.
if (_code.startsWith("0000") && _code.contains("*")) { 
_alt = _code.substring((int) (_code.indexOf("*")+1));
_code = _code.substring((int) (0),_code.indexOf("*"));
 };
if (_code.startsWith("0000") && _code.contains("^")) { 
_alt = _code.substring((int) (_code.indexOf("^")+1));
_code = _code.substring((int) (0),_code.indexOf("^"));
 };
if ((_alt).equals("")) { 
_code = dbase._normalizeircode(getActivityBA(),_code);
// Replacing the value of an existing key keeps the map size, so the index loop stays valid.
_buttonmap.Put((Object)(_label),(Object)(_code));
 }else {
_code = dbase._normalizeircode(getActivityBA(),_code);
_alt = dbase._normalizeircode(getActivityBA(),_alt);
// Both "*" and "^" pairs are joined again with "* ".
_code = _code+"* "+_alt;
_buttonmap.Put((Object)(_label),(Object)(_code));
 };
 };
 }
};
// This is set even when the button map is empty.
_isloaded = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public String  _expandmacros(int _debuglevel) throws Exception{
String _key = "";
remote.zappir.free.macro _m = null;
int _i = 0;
String _label = "";
// A level of 0 means 10.
_debuglevel = (int) (BA.ObjectToNumber((_debuglevel==0 ? 10 : _debuglevel)));
{
final int step6 = 1;
final int limit6 = (int) (_buttonlayout.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
_key = BA.ObjectToString(_buttonlayout.GetKeyAt(_i));
_label = BA.ObjectToString(_buttonlayout.Get((Object)(_key)));
// Layout labels starting with "{" are macros, replaced by their description without any trailing
// "[...]" part.
if (_label.startsWith("{")) { 
_m = new remote.zappir.free.macro();
_m._initialize(ba,_label);
_m._removebyid(_debuglevel);
_label = _m._describe();
if (_label.endsWith("]")) { 
_label = _label.substring((int) (0),_label.lastIndexOf("["));};
_buttonlayout.Put((Object)(_key),(Object)(_label));
 };
 }
};
// The command map is emptied only after the layout has been rewritten.
_commandmap.Initialize();
return "";
}
public String  _getcodebase() throws Exception{
return _codebase;
}
public String  _getbrandordefault() throws Exception{
// An empty brand shows the translated "SelectBrand" prompt instead.
return BA.ObjectToString((_brand.equals("") ? common._lang.Translate("SelectBrand") : (Object)(_brand)));
}
}
