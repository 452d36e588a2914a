/*
 * Keeps the profile of one remote-controlled device: identity fields such as brand, type, name and
 * unit number, plus string maps keyed by button name for raw codes, captions, layout, default
 * commands, colours and toggled commands. _initialize has to run first, because it creates the
 * class state and initializes every map; entries then arrive through _putentry or the map setters.
 * getCommand and buildKeyMap turn a button into a "{unit|button|flag}" token, while _translatekey
 * and _getvalue return the stored raw code, rewritten by _convertcodes when a carrier offset is
 * set. _builddefaults fills commandMap, altNames and colorMap lazily once configured is true, and
 * getNumpadCode maps a received code back to a button through _issimilarcode.
 */
package remote.zappir.free;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Acts as its own SubDelegator; callSub at the end records the sender and reports every sub as not
 * found.
 */
public class deviceprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance: the first innerInitialize loads the sub table by reflection, and
     * later instances reuse it instead of loading it again.
     */
    private static HashMap<String, Method> htSubs;
	public Common __c = null;
public String brand = "";
/**
 * A separate field from deviceType; the type tests here (_getdevicecategory, _matchestype,
 * supportsFeature) read deviceType only.
 */
public String _devtype = "";
public String deviceType = "";
public String deviceName = "";
public String _model = "";
/**
 * Colours are "R|G|B" strings; _initialize sets 60|60|60 for the top, 30|30|30 for the rose and
 * 60|60|80 for the background.
 */
public String _topcolor = "";
public String _rosecolor = "";
public String _backgroundcolor = "";
/**
 * Unit number written into every token this class builds. 0 and 10 both stand for the default:
 * getCommand and getNumpadCode replace 0 with 10 and write it back, while _setunitnumber stores 10
 * as 0 and _getunitnumber reports 10 as 0.
 */
public int unitNumber = 0;
public int deviceId = 0;
/**
 * Set to 3 by _initialize; in this class it is only stored and returned.
 */
public int _repeats = 0;
/**
 * Added to the carrier word of each code by _adjustcode. Any nonzero value makes _translatekey and
 * _getvalue pass their result through _convertcodes; 0 returns codes untouched.
 */
public int _carrieroffset = 0;
/**
 * Gates _builddefaults, which does nothing until this is true, and makes getDeviceName return the
 * translated placeholder while it is false.
 */
public boolean configured = false;
/**
 * Set true by _expandcodemap once it has normalized every code; _setcorrected can also change it.
 */
public boolean _corrected = false;
/**
 * Only stored and returned by this class.
 */
public boolean _hidden = false;
// The maps under the names _putentry takes: _commands = EventMap, buttonMap = (Device)ButtonMap, _labelmap =
// LabelMap, altNames = DefaultLabelMap, buttonLayout = ButtonLayout, commandMap = DefaultButtonLayout, colorMap = ColorMap.
public Map _commands = null;
/**
 * Values are raw codes. A value may hold two alternatives joined by "*" or "^", which _getvalue
 * swaps between and _expandcodemap rejoins with "* ".
 */
public Map buttonMap = null;
public Map _labelmap = null;
public Map altNames = null;
/**
 * Values may be macro strings starting with "{", which _expandmacros rewrites in place.
 */
public Map buttonLayout = null;
/**
 * An empty map means the defaults are not built yet: _getlabel, _getcodeforkey, getCommandValue
 * and getAltName call _builddefaults while it is empty, and _expandmacros empties it to force a
 * rebuild.
 */
public Map commandMap = null;
public Map colorMap = null;
public httputils2service _httputils2service = null;
public main _main = null;
public common _common = null;
public zcommand _zcommand = null;
public ini _ini = null;
public dbase _dbase = null;
public widget _widget = null;
public widget2 _widget2 = null;
public kpwidget _kpwidget = null;
public grwidget _grwidget = null;
public batterystate _batterystate = null;
public map16 _map16 = null;
public rf _rf = null;

private void innerInitialize(BA _ba) throws Exception {
  // ba is created only once per instance, so a second _initialize reuses it together with the
  // shared sub table.
  if (ba == null) {
    ba = new BA(_ba, this, htSubs, "remote.zappir.free.deviceprofile");
    if (htSubs == null) {
      ba.loadHtSubs(this.getClass());
      htSubs = ba.htSubs;
    }
    
  }
  // Either branch runs the class_globals step, which resets the fields and creates new Map
  // objects. In shell mode it is called through reflection; otherwise it is raised as an event
  // through ba.
  if (BA.isShellModeRuntimeCheck(ba)) 
      this.getClass().getMethod("_class_globals", remote.zappir.free.deviceprofile.class).invoke(this, new Object[] {null});
  else
      ba.raiseEvent2(null, true, "class_globals", false);
}

				 
    
    
	public String  _putentry(String _mapname,String _key,String _entry) throws Exception{
// ButtonMap and DeviceButtonMap both go to buttonMap. DefaultLabelMap goes to altNames,
// DefaultButtonLayout to commandMap and EventMap to _commands. Any other map name is ignored. A
// repeated key overwrites the earlier entry.
switch (BA.switchObjectToInt(_mapname,"ButtonMap","DeviceButtonMap","LabelMap","DefaultLabelMap","ButtonLayout","DefaultButtonLayout","ColorMap","EventMap")) {
case 0: 
case 1: {
// This brand and type check needs brand and deviceType set before the entries are loaded;
// otherwise matching POWER ON codes are stored without passing through dbase._normalizeircode. The
// key only has to contain "POWER ON", so longer names such as "POWER ON TV" qualify too.
if ((brand.equals("Panasonic") && deviceType.equals("TV")) && (_key.contains("POWER ON"))) { 
_entry = dbase._normalizeircode(getActivityBA(),_entry);
 };
buttonMap.Put(_key,_entry);
 break; }
case 2: {
_labelmap.Put(_key,_entry);
 break; }
case 3: {
altNames.Put(_key,_entry);
 break; }
case 4: {
buttonLayout.Put(_key,_entry);
 break; }
case 5: {
commandMap.Put(_key,_entry);
 break; }
case 6: {
colorMap.Put(_key,_entry);
 break; }
case 7: {
_commands.Put(_key,_entry);
 break; }
}
;
return "";
}



/**
 * Splits a code list into codes separated by a "[...]" delay, "*" or "^", runs each code through
 * _adjustcode and joins them again. Example: "A*B" gives _adjustcode(A) + "* " + _adjustcode(B),
 * and "A[300]B" gives _adjustcode(A) + "[300]" + _adjustcode(B). Each code must have at least 9
 * characters or _adjustcode throws; an empty list returns "" without any adjustment.
 */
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
// For "[" the separator kept is the whole "[...]" delay, and the remainder starts after "]".
_op = _original.substring(_original.indexOf("["),_original.indexOf("]")+1);
_code = _original.substring(0,_original.indexOf("["));
 };
// A "*" replaces the "[" choice only when it comes before the "["; with no "[" in the string it
// always applies.
if (_original.contains("*")) { 
if (_original.contains("[")) { 
if (_original.indexOf("*")<_original.indexOf("[")) { 
_op = "* ";
_code = _original.substring(0,_original.indexOf("*"));
 };
 }else {
_op = "* ";
_code = _original.substring(0,_original.indexOf("*"));
 };
 };
// Checked last, so when there is no "[" a "^" takes precedence over any "*", wherever the "*"
// stands.
if (_original.contains("^")) { 
if (_original.contains("[")) { 
if (_original.indexOf("^")<_original.indexOf("[")) { 
_op = "^ ";
_code = _original.substring(0,_original.indexOf("^"));
 };
 }else {
_op = "^ ";
_code = _original.substring(0,_original.indexOf("^"));
 };
 };
// Only the part after the separator is trimmed, so spaces after a separator are dropped and the
// output writes "* " or "^ " itself; spaces before a separator stay on the code.
if (_op.startsWith("[")) { 
_original = _original.substring(_original.indexOf("]")+1).trim();};
if (_op.startsWith("*")) { 
_original = _original.substring(_original.indexOf("*")+1).trim();};
if (_op.startsWith("^")) { 
_original = _original.substring(_original.indexOf("^")+1).trim();};
// With no separator left, the rest is the last code, and emptying _original ends the loop. A list
// ending in a separator, such as "A*", ends after one pass with a trailing "* ".
if ((_op).equals("")) { 
_code = _original;
_original = "";};
_code = _adjustcode(_code);
_codelist = _codelist+_code+_op;
 }
;
 };
return _codelist;
}



/**
 * Rewrites the carrier word at characters 5..9 by _carrieroffset. Example with an offset of 3:
 * "006D" is 109, plus 3 is 112, which _topaddedhex writes as "0070", so "0000 006D 0022 ..."
 * becomes "0000 0070 0022 ...". The code needs at least 9 characters and a hex word there,
 * otherwise it throws.
 */
public String  _adjustcode(String _code) throws Exception{
int _i = 0;
String _s = "";
// Shift the 4-digit hex value at positions 5..9, clamped to 9..240
_s = _code.substring(5,9);
_i = anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_s,16)+_carrieroffset;
// Clamp example: "0005" with an offset of 2 is 7, which is raised to 9 and written as "0009".
if (_i<9) { 
_i = 9;};
if (_i>240) { 
_i = 240;};
_s = _topaddedhex(_i);
_code = _code.substring(0,5)+_s+_code.substring(9);
return _code;
}



/**
 * Resets every field to its zero value and replaces each map with a new, uninitialized Map object;
 * _initialize follows by calling Initialize on each map before any use.
 */
public String  _class_globals() throws Exception{
brand = "";
_devtype = "";
deviceType = "";
deviceName = "";
_model = "";
_topcolor = "";
_rosecolor = "";
_backgroundcolor = "";
unitNumber = 0;
deviceId = 0;
_repeats = 0;
_carrieroffset = 0;
configured = false;
_corrected = false;
_hidden = false;
_commands = new anywheresoftware.b4a.objects.collections.Map();
buttonMap = new anywheresoftware.b4a.objects.collections.Map();
_labelmap = new anywheresoftware.b4a.objects.collections.Map();
altNames = new anywheresoftware.b4a.objects.collections.Map();
buttonLayout = new anywheresoftware.b4a.objects.collections.Map();
commandMap = new anywheresoftware.b4a.objects.collections.Map();
colorMap = new anywheresoftware.b4a.objects.collections.Map();
return "";
}



/**
 * Decides whether two codes are close enough to count as the same button, ignoring case and outer
 * spaces. Codes whose lengths differ by more than one are never similar, while two codes shorter
 * than 2 characters always are, so "" matches "". Any exception, such as a code too short for the
 * substrings or a word that is not hex, is stored on ba and gives false.
 */
public boolean  _issimilarcode(String _src,String _code) throws Exception{
int _len = 0;
String _s1 = "";
String _s2 = "";
int _n1 = 0;
int _n2 = 0;
int _z = 0;
int _x = 0;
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
_s1 = _src.substring(5,9);
_s2 = _code.substring(5,9);
_n1 = anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_s1,16);
_n2 = anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_s2,16);
// Carrier words must differ by less than 8: for example "006D" (109) and "0073" (115) pass, but
// "006D" and "0075" (117) do not.
if (anywheresoftware.b4a.keywords.Common.Abs(_n1-_n2)<8) { 
// Compare the 5-character words after the 20-character header one by one
_s1 = _code.substring(20);
_s2 = _src.substring(20);
// _len is the number of words in _code after the 20-character header: n words of 4 hex characters
// separated by single spaces span 5n-1 characters, so (5n-1+1)/5 gives n.
_len = (int) ((_s1.length()+1)/5.0);
_z = 0;
{
final int step22 = 1;
final int limit22 = (int) (_len-1);
_x = 0 ;
// _z counts the words matched so far and moves in step with _x, because any mismatch returns false
// at once.
for (;_x <= limit22 ;_x = _x + step22 ) {
if (_x<(_code.length()-20+1)/5.0) { 
_s1 = _code.substring(20).substring(_z*5,_z*5+4);
_s2 = _src.substring(20).substring(_z*5,_z*5+4);
 }else {
_s1 = _code.substring(20).substring(_z*5);
_s2 = _src.substring(20).substring(_z*5);
 };
_n1 = anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_s1,16);
_n2 = anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_s2,16);
// A word matches when the difference is under 11 percent of either value, or under 2. Example:
// 0x0016 (22) and 0x0018 (24) differ by 2, which is below 0.11*22 = 2.42, so they match; 0x0010
// (16) and 0x0014 (20) differ by 4, above both 1.76 and 2.2, so the codes are not similar.
if (anywheresoftware.b4a.keywords.Common.Abs(_n1-_n2)<0.11*_n1) { 
_z = _z+1;
 }else if(anywheresoftware.b4a.keywords.Common.Abs(_n1-_n2)<0.11*_n2) { 
_z = _z+1;
 }else if(anywheresoftware.b4a.keywords.Common.Abs(_n1-_n2)<2) { 
_z = _z+1;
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
			ba.setLastException(e54);
return anywheresoftware.b4a.keywords.Common.False;
 };
 };
// Reached for codes that are equal after trimming, for two codes shorter than 2 characters, and
// when every word matched.
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Normalizes every stored code in place through dbase._normalizeircode. A code starting with
 * "0000" that holds "*" or "^" is split into two parts, each part is normalized, and the parts are
 * joined again with "* ", so a "^" separator ends up written as "*". Labels containing LONG are
 * left as they are.
 */
public String  _expandcodemap() throws Exception{
int _i = 0;
String _label = "";
String _code = "";
String _alt = "";
{
final int step3 = 1;
final int limit3 = (int) (buttonMap.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_alt = "";
_label = BA.ObjectToString(buttonMap.GetKeyAt(_i));
if (_label.contains("LONG")==anywheresoftware.b4a.keywords.Common.False) { 
_code = BA.ObjectToString(buttonMap.GetValueAt(_i));
if (_code.startsWith("0000") && _code.contains("*")) { 
_alt = _code.substring(_code.indexOf("*")+1);
_code = _code.substring(0,_code.indexOf("*"));
 };
if (_code.startsWith("0000") && _code.contains("^")) { 
_alt = _code.substring(_code.indexOf("^")+1);
_code = _code.substring(0,_code.indexOf("^"));
 };
if ((_alt).equals("")) { 
_code = dbase._normalizeircode(getActivityBA(),_code);
// Putting an existing key replaces its value without changing the map size, so the index loop
// still visits every entry once.
buttonMap.Put((Object)(_label),(Object)(_code));
 }else {
_code = dbase._normalizeircode(getActivityBA(),_code);
_alt = dbase._normalizeircode(getActivityBA(),_alt);
_code = _code+"* "+_alt;
buttonMap.Put((Object)(_label),(Object)(_code));
 };
 };
 }
};
_corrected = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Rewrites every buttonLayout entry that begins with "{" by building a macro from it, removing
 * unit _unitnum through _removeremote and storing the resulting macro string under the same key.
 */
public String  _expandmacros(int _unitnum) throws Exception{
String _key = "";
remote.zappir.free.macro _m = null;
int _i = 0;
String _label = "";
// A unit number of 0 means 10.
_unitnum = (int) (BA.ObjectToNumber((_unitnum==0 ? 10 : _unitnum)));
{
final int step6 = 1;
final int limit6 = (int) (buttonLayout.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
_key = BA.ObjectToString(buttonLayout.GetKeyAt(_i));
_label = BA.ObjectToString(buttonLayout.Get((Object)(_key)));
if (_label.startsWith("{")) { 
_m = new remote.zappir.free.macro();
_m._initialize(ba,_label);
_m._removeremote(_unitnum);
_label = _m._getmacrostring();
// A "[...]" delay left at the end of the macro string is cut off, from the last "[" onward.
if (_label.endsWith("]")) { 
_label = _label.substring(0,_label.lastIndexOf("["));};
buttonLayout.Put((Object)(_key),(Object)(_label));
 };
 }
};
// Emptying commandMap makes the next _getlabel, _getcodeforkey, getCommandValue or getAltName call
// rebuild the defaults from the rewritten layout.
commandMap.Initialize();
return "";
}
public String  _getbackgroundcolor() throws Exception{
return _backgroundcolor;
}
public String  _getbrandordefault() throws Exception{
// While no brand is set, the translated "SelectBrand" text is shown; _setbrand stores that same
// text as an empty brand, so the two stay in step.
return BA.ObjectToString((brand.equals("") ? common._language._translate("SelectBrand") : (Object)(brand)));
}

    /**
     * Returns a "{unit|button|flag}" command token for the button, not its raw code; the raw code
     * only decides whether a token is made. An unmapped button gives "" unless it is one of the
     * three screen commands handled below.
     */
    public String getCommand(String buttonName) throws Exception {
        String command = "";
        // For this brand text, POWER OFF is built as a macro: the console button token with flag
        // 10 and a 100 delay, then CURSOR ENTER twice with a 500 delay between. Example with unit
        // 3: "{3|PLAYSTATION|10}[100]{3|CURSOR ENTER|00}[500]{3|CURSOR ENTER|00}". Without a
        // CURSOR ENTER mapping only "{3|PLAYSTATION|10}[100]" is returned, and without the console
        // entry the result is "".
        if (this.brand.toUpperCase().contains("HARMONY TO PS3") && buttonName.equals("POWER OFF")) {
            String ps3code = "";
            if (this.buttonMap.ContainsKey("PLAYSTATION")) {
                ps3code = BA.ObjectToString(this.buttonMap.Get("PLAYSTATION"));
            }
            // The nested call already applies the 0-to-10 unit default when CURSOR ENTER is
            // mapped, before the check below does the same.
            String enterCode = getCommand("CURSOR ENTER");
            if (!ps3code.equals("")) {
                if (this.unitNumber == 0) {
                    this.unitNumber = 10;
                }
                command = new StringBuilder().append("{").append(Common.NumberFormat(this.unitNumber, 1, 0)).append("|").append("PLAYSTATION").append("|10}[100]").toString();
                if (!enterCode.equals("") && !command.equals("")) {
                    command = new StringBuilder().append(command).append(enterCode).append("[500]").append(enterCode).toString();
                }
            }
        } else {
            if (this.buttonMap.ContainsKey(buttonName)) {
                command = BA.ObjectToString(this.buttonMap.Get(buttonName));
            }
            // A "DIGIT n" button prefers the stored "DIGIT nA" entry when one exists.
            if (buttonName.startsWith("DIGIT") && this.buttonMap.ContainsKey(new StringBuilder().append(buttonName).append("A").toString())) {
                command = BA.ObjectToString(this.buttonMap.Get(new StringBuilder().append(buttonName).append("A").toString()));
            }
            // FIRST CODE stands for the first entry of buttonMap: an empty map, or one whose only
            // value is "Remove", gives ""; otherwise the token is built for the first key.
            // Example: a first key of MUTE with unit 4 gives "{4|MUTE|00}".
            if (buttonName.equals("FIRST CODE")) {
                if (this.buttonMap.getSize() == 0) {
                    return "";
                }
            }
            if (buttonName.equals("FIRST CODE")) {
                if (this.buttonMap.getSize() == 1 && this.buttonMap.GetValueAt(0).equals("Remove")) {
                    return "";
                }
            }
            if (buttonName.equals("FIRST CODE")) {
                command = BA.ObjectToString(this.buttonMap.GetValueAt(0));
                buttonName = BA.ObjectToString(this.buttonMap.GetKeyAt(0));
            }
            if (buttonName.equals("SHOW KEYBOARD") || buttonName.equals("SHOW NUMPAD") || buttonName.equals("JUMP TO REMOTE")) {
                // These three screens get a command even with no mapping. unitNumber is not
                // defaulted on this path, so a 0 yields "{0|SHOW NUMPAD|00}".
                command = new StringBuilder().append("{").append(Common.NumberFormat(this.unitNumber, 1, 0)).append("|").append(buttonName).append("|00}").toString();
            } else if (!command.equals("")) {
                // A unitNumber of 0 is replaced with 10 and kept in the field, so later calls see
                // 10. For example, POWER gives "{10|POWER|00}".
                if (this.unitNumber == 0) {
                    this.unitNumber = 10;
                }
                // For this brand and TV type, POWER ON is sent as four tokens with flag 03 joined
                // by "[1]". Example with unit 2: "{2|POWER ON|03}[1]{2|POWER ON|03}[1]{2|POWER
                // ON|03}[1]{2|POWER ON|03}".
                if (this.brand.equals("Panasonic") && this.deviceType.equals("TV") && buttonName.equals("POWER ON")) {
                    command = new StringBuilder().append("{").append(Common.NumberFormat(this.unitNumber, 1, 0)).append("|").append(buttonName).append("|03}").toString();
                    command = new StringBuilder().append(command).append("[1]").append(command).append("[1]").append(command).append("[1]").append(command).toString();
                } else {
                    command = new StringBuilder().append("{").append(Common.NumberFormat(this.unitNumber, 1, 0)).append("|").append(buttonName).append("|00}").toString();
                }
            }
        }
        return command;
    }

    public Map getButtonLayout() throws Exception {
        return this.buttonLayout;
    }

    public Map getButtonMap() throws Exception {
        return this.buttonMap;
    }

    public String getKeyName(int index) throws Exception {
        // An index at or past the size of the map gives "" instead of a key.
        String name = index < this.buttonMap.getSize() ? BA.ObjectToString(this.buttonMap.GetKeyAt(index)) : "";
        return name;
    }

    /**
     * Chains every back-style button the device has, in the fixed order CIRCLE(BACK), BACK, EXIT
     * MENU, BACK EXIT, EXIT, CANCEL, CURSOR CANCEL, each token followed by "[100]". Example with
     * BACK and EXIT mapped at unit 10: "{10|BACK|00}[100]{10|EXIT|00}[100]". With none mapped the
     * result is "".
     */
    public String getBackCommands() throws Exception {
        String command = "";
        if (this.buttonMap.ContainsKey("CIRCLE(BACK)")) {
            command = new StringBuilder().append(getCommand("CIRCLE(BACK)")).append("[100]").toString();
        }
        if (this.buttonMap.ContainsKey("BACK")) {
            command = new StringBuilder().append(command).append(getCommand("BACK")).append("[100]").toString();
        }
        if (this.buttonMap.ContainsKey("EXIT MENU")) {
            command = new StringBuilder().append(command).append(getCommand("EXIT MENU")).append("[100]").toString();
        }
        if (this.buttonMap.ContainsKey("BACK EXIT")) {
            command = new StringBuilder().append(command).append(getCommand("BACK EXIT")).append("[100]").toString();
        }
        if (this.buttonMap.ContainsKey("EXIT")) {
            command = new StringBuilder().append(command).append(getCommand("EXIT")).append("[100]").toString();
        }
        if (this.buttonMap.ContainsKey("CANCEL")) {
            command = new StringBuilder().append(command).append(getCommand("CANCEL")).append("[100]").toString();
        }
        if (this.buttonMap.ContainsKey("CURSOR CANCEL")) {
            command = new StringBuilder().append(command).append(getCommand("CURSOR CANCEL")).append("[100]").toString();
        }
        return command;
    }

    public Map getColorMap() throws Exception {
        return this.colorMap;
    }

    public String getColor(String colorName) throws Exception {
        if (Common.Not(this.colorMap.ContainsKey(colorName))) {
            // A missing colour triggers _builddefaults. A name still absent afterwards gives "".
            _builddefaults();
        }
        String color = this.colorMap.ContainsKey(colorName) ? BA.ObjectToString(this.colorMap.Get(colorName)) : "";
        return color;
    }

    /**
     * Finds the button whose stored code matches a received code and returns that button's token.
     * Texts naming NUMPAD, KEYBOARD or JUMP TO REMOTE map straight to those screen tokens.
     * Otherwise buttonMap is scanned in order and the first similar entry wins; no match gives "".
     * The unit default of 0 to 10 is applied and kept even when nothing matches.
     */
    public String getNumpadCode(String msCode) throws Exception {
        String numpadCode = msCode;
        String code = "";
        if (this.unitNumber == 0) {
            this.unitNumber = 10;
        }
        if (numpadCode.contains("NUMPAD")) {
            code = new StringBuilder().append("{").append(Common.NumberFormat(this.unitNumber, 1, 0)).append("|").append("SHOW NUMPAD").append("|00}").toString();
        } else if (numpadCode.contains("KEYBOARD")) {
            code = new StringBuilder().append("{").append(Common.NumberFormat(this.unitNumber, 1, 0)).append("|").append("SHOW KEYBOARD").append("|00}").toString();
        } else if (numpadCode.contains("JUMP TO REMOTE")) {
            code = new StringBuilder().append("{").append(Common.NumberFormat(this.unitNumber, 1, 0)).append("|").append("JUMP TO REMOTE").append("|00}").toString();
        } else {
            int lastItem = this.buttonMap.getSize() - 1;
            int i = 0;
            while (i <= lastItem) {
                // Both sides are compared with "^" turned into "*" and anything from the first "["
                // cut off, so the current alternation direction and trailing delays don't affect
                // the match.
                String entryCode = BA.ObjectToString(this.buttonMap.GetValueAt(i)).replace("^", "*");
                String inputCode = numpadCode.replace("^", "*");
                if (entryCode.contains("[")) {
                    entryCode = entryCode.substring(0, entryCode.indexOf("["));
                }
                if (inputCode.contains("[")) {
                    inputCode = inputCode.substring(0, inputCode.indexOf("["));
                }
                if (BA.ObjectToString(this.buttonMap.GetKeyAt(i)).equals("VOLUME UP")) {
                    Common.DoEvents();
                }
                // When both codes hold two alternatives, the input's first part is compared with
                // the entry's first part and then with its second; when neither holds one, the
                // whole codes are compared.
                if (entryCode.contains("*") && inputCode.contains("*")) {
                    if (_issimilarcode(inputCode.substring(0, entryCode.indexOf("*")), entryCode.substring(0, entryCode.indexOf("*")))) {
                        return new StringBuilder().append("{").append(Common.NumberFormat(this.unitNumber, 1, 0)).append("|").append(BA.ObjectToString(this.buttonMap.GetKeyAt(i))).append("|00}").toString();
                    } else if (_issimilarcode(inputCode.substring(0, entryCode.indexOf("*")), entryCode.substring(entryCode.indexOf("*") + 1))) {
                        return new StringBuilder().append("{").append(Common.NumberFormat(this.unitNumber, 1, 0)).append("|").append(BA.ObjectToString(this.buttonMap.GetKeyAt(i))).append("|00}").toString();
                    }
                } else {
                    if (Common.Not(entryCode.contains("*"))) {
                        if (Common.Not(inputCode.contains("*")) && _issimilarcode(inputCode, entryCode)) {
                            return new StringBuilder().append("{").append(Common.NumberFormat(this.unitNumber, 1, 0)).append("|").append(BA.ObjectToString(this.buttonMap.GetKeyAt(i))).append("|00}").toString();
                        }
                    }
                }
                // The whole codes are compared once more in every case, so a pair where only one
                // side holds "*" can still match as a whole.
                if (_issimilarcode(inputCode, entryCode)) {
                    return new StringBuilder().append("{").append(Common.NumberFormat(this.unitNumber, 1, 0)).append("|").append(BA.ObjectToString(this.buttonMap.GetKeyAt(i))).append("|00}").toString();
                }
                i = i + 1;
                numpadCode = inputCode;
            }
        }
        return code;
    }

    public int getButtonCount() throws Exception {
        return this.buttonMap.getSize();
    }

    public String getCommandValue(String commandName) throws Exception {
        // While the profile is not configured, _builddefaults leaves commandMap empty, so each
        // call here retries it and returns "".
        if (this.commandMap.getSize() == 0) {
            _builddefaults();
        }
        String command = this.commandMap.ContainsKey(commandName) ? BA.ObjectToString(this.commandMap.Get(commandName)) : "";
        return command;
    }

    public Map getCommandMap() throws Exception {
        return this.commandMap;
    }

    /**
     * Returns the default caption for a button, or "" when there is none. A caption stored as
     * "FUNCTION RED" comes back as "RED" and is saved that way, so the prefix is stripped only
     * once.
     */
    public String getAltName(String buttonName) throws Exception {
        if (this.commandMap.getSize() == 0) {
            _builddefaults();
        }
        String adjustedCommand = "";
        if (this.altNames.ContainsKey(buttonName)) {
            adjustedCommand = BA.ObjectToString(this.altNames.Get(buttonName));
            if (adjustedCommand.startsWith("FUNCTION ")) {
                adjustedCommand = adjustedCommand.substring("FUNCTION ".length());
                this.altNames.Put(buttonName, adjustedCommand);
            }
        }
        return adjustedCommand;
    }

    public Map getAltNames() throws Exception {
        return this.altNames;
    }

    public int getDeviceId() throws Exception {
        return this.deviceId;
    }

    public String getDeviceName() throws Exception {
        // When not configured, the translated "DeviceName" text wins over deviceName and brand.
        if (Common.Not(this.configured)) {
            return common._language._translate("DeviceName");
        } else if (!this.deviceName.trim().equals("")) {
            return this.deviceName;
        } else {
            // The fallback joins the trimmed brand and type, so brand "B" and type "TV" give "B
            // TV"; with both empty the result is a single space.
            return new StringBuilder().append(new StringBuilder().append(this.brand.trim()).append(" ").toString()).append(this.deviceType.trim()).toString();
        }
    }

	/**
	 * An explicit unit number of 10 also returns 0, because it cannot be told apart from the
	 * default set in _initialize.
	 */
	public int  _getunitnumber() throws Exception{
// a unit number of 10 is the default set when none was given
if (unitNumber==10) { 
return 0;
 }else {
return unitNumber;
 }
}
public String  _getdevtype() throws Exception{
return _devtype;
}
public anywheresoftware.b4a.objects.collections.Map  _getcommands() throws Exception{
return _commands;
}
public boolean  _hascommand(String _key) throws Exception{
// True only when _togglecommand, an EventMap entry from _putentry or _setcommands has put the key
// into _commands.
return _commands.ContainsKey((Object)(_key));
}
/**
 * Returns the button names in a new list passed through common._sortnumericlist; an empty
 * buttonMap returns an empty list without that call.
 */
public anywheresoftware.b4a.objects.collections.List  _getbuttonnames() throws Exception{
anywheresoftware.b4a.objects.collections.List _klist = null;
int _i = 0;
_klist = new anywheresoftware.b4a.objects.collections.List();
_klist.Initialize();
if (buttonMap.getSize()!=0) { 
{
final int step5 = 1;
final int limit5 = (int) (buttonMap.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_klist.Add(BA.ObjectToString(buttonMap.GetKeyAt(_i)));
 }
};
_klist = remote.zappir.free.common._sortnumericlist(getActivityBA(), _klist);
 }
return _klist;
}
/**
 * Groups the many device type names into a few categories. The match is exact and case-sensitive,
 * which is why "Game" and "GAME" are both listed. "Empty" is returned as itself, climate and
 * lighting types become "Other", and any type not listed, including "", gives "All".
 */
public String  _getdevicecategory() throws Exception{
String _s = "";
// The case number is the position of deviceType in the list; no match gives -1 and so the default
// branch.
switch (BA.switchObjectToInt(deviceType,"TV","TV/DVD Combo","TV/DVD/VCR Combo","TV/VCR Combo","Projector","Set Top Box","Cable","Satellite","DTV Converter","STB","CD","DVD","VCR","DVD/VCR Combo","Blu Ray","Media Player","Laser Disc","IPod","AV System","Home Theater System","Receiver/Preamp","AUD","Audio Box","SoundBar","Soundbar","SubWoofer","Subwoofer","Tuner","Multizone System","Aux","Game","Media Manager","GAME","Console","Input Switcher","Switcher","Video Processor","Switch","DeviceTypeSwitch","Empty","Climate Control","Lighting")) {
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
case 39:
_s = deviceType;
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
// Defaults are built lazily on the first lookup while commandMap is still empty.
if (commandMap.getSize()==0) { 
_builddefaults();
 }
// Lookup order is _labelmap, then altNames, then "OK" for itself, otherwise "".
return BA.ObjectToString((_labelmap.ContainsKey((Object)(_shortkeyid)) ? _labelmap.Get((Object)(_shortkeyid)) : (altNames.ContainsKey((Object)(_shortkeyid)) ? altNames.Get((Object)(_shortkeyid)) : (_shortkeyid.equals("OK") ? (Object)("OK") : (Object)("")))));
}
public anywheresoftware.b4a.objects.collections.Map  _getlabelmap() throws Exception{
return _labelmap;
}
public String  _getcodeforkey(String _key) throws Exception{
if (commandMap.getSize()==0) { 
_builddefaults();
 }
// An entry in buttonLayout overrides commandMap for the same key; a key in neither gives "".
return BA.ObjectToString((buttonLayout.ContainsKey((Object)(_key)) ? buttonLayout.Get((Object)(_key)) : (commandMap.ContainsKey((Object)(_key)) ? commandMap.Get((Object)(_key)) : (Object)(""))));
}
public String  _getmodel() throws Exception{
return _model;
}
/**
 * A lookup that finds nothing returns "", which still goes through _convertcodes when
 * _carrieroffset is nonzero.
 */
public String  _translatekey(String _cmd) throws Exception{
String _retval = "";
// Unlike getCommand, this returns the raw stored code. This brand's POWER OFF gives "" here, while
// getCommand builds a macro for it, and the two screen commands return their own name.
if ((brand.toUpperCase().contains("HARMONY TO PS3") && _cmd.equals("POWER OFF"))) { 
_retval = "";
 }else 
{
if ((_cmd.equals("SHOW KEYBOARD") || _cmd.equals("SHOW NUMPAD"))) { 
_retval = _cmd;
 }else {
_retval = "";
// FIRST CODE resolves to the first entry's value and key; the lookup below then finds that same
// key again.
if ((_cmd.equals("FIRST CODE"))) { 
if (buttonMap.getSize()==0) { 
return "";
 }else if(buttonMap.getSize()==1 && (buttonMap.GetValueAt(0).equals("Remove"))) { 
return "";
 };
_retval = BA.ObjectToString(buttonMap.GetValueAt(0));
_cmd = BA.ObjectToString(buttonMap.GetKeyAt(0));
 }
if (buttonMap.ContainsKey((Object)(_cmd))) { 
_retval = BA.ObjectToString(buttonMap.Get((Object)(_cmd)));
 }
// digit keys may be stored with an "A" suffix
if (_cmd.startsWith("DIGIT") && buttonMap.ContainsKey((Object)(_cmd+"A"))) { 
_retval = BA.ObjectToString(buttonMap.Get((Object)(_cmd+"A")));
 }
// Codes are expanded only when _carrieroffset is nonzero, which stays 0 after _initialize.
if (_carrieroffset!=0) { 
_retval = _convertcodes(_retval);
 }
 }}
return _retval;
}
public int  _getrepeats() throws Exception{
return _repeats;
}
public int  _getcarrieroffset() throws Exception{
return _carrieroffset;
}
public String  _gettopcolor() throws Exception{
return _topcolor;
}
public String  _getrosecolor() throws Exception{
return _rosecolor;
}
public String  _getdevicetype() throws Exception{
return deviceType;
}
/**
 * Tests deviceType, compared in upper case, against the group named by a one-letter code: T
 * televisions, G game, M media manager or console, C set-top boxes, A audio, D disc and tape
 * players. "X" fills the unused slots. Example: a deviceType of "tv/vcr combo" matches both T and
 * D.
 */
public boolean  _matchestype(String _type) throws Exception{
String _ty1 = "";
String _ty2 = "";
String _ty3 = "";
String _ty4 = "";
String _ty5 = "";
String _ty6 = "";
String _ty7 = "";
String _ty8 = "";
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
return buttonMap.ContainsKey((Object)("RECORD"));
}
;
if ((deviceType.toUpperCase().equals(_ty1) || deviceType.toUpperCase().equals(_ty2) || deviceType.toUpperCase().equals(_ty3) || deviceType.toUpperCase().equals(_ty4) || deviceType.toUpperCase().equals(_ty5) || deviceType.toUpperCase().equals(_ty6) || deviceType.toUpperCase().equals(_ty7) || deviceType.toUpperCase().equals(_ty8))) { 
return __c.True;
 }else {
return __c.False;
 }
}
/**
 * Has to run before any other method: innerInitialize creates ba and the Map objects, and the
 * Initialize calls at the end make every map usable and empty. A unit number of 10 and one of 0
 * both end as 10. configured starts false, so no defaults are built until _setconfigured(true).
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,int _unitnumber) throws Exception{
innerInitialize(_ba);
unitNumber = _unitnumber;
anywheresoftware.b4a.keywords.Common.DoEvents();
// A unit number of 0 means none was given and becomes 10.
if (unitNumber==0) { 
unitNumber = 10;
 }
brand = "";
deviceId = 0;
anywheresoftware.b4a.keywords.Common.DoEvents();
_carrieroffset = 0;
_model = "";
_devtype = "";
deviceType = "";
deviceName = "";
configured = __c.False;
anywheresoftware.b4a.keywords.Common.DoEvents();
_hidden = __c.False;
_corrected = __c.False;
_repeats = 3;
anywheresoftware.b4a.keywords.Common.DoEvents();
_topcolor = "60|60|60";
_rosecolor = "30|30|30";
_backgroundcolor = "60|60|80";
buttonMap.Initialize();
_labelmap.Initialize();
altNames.Initialize();
buttonLayout.Initialize();
commandMap.Initialize();
colorMap.Initialize();
_commands.Initialize();
return "";
}

	// Fills in default commands, captions and colours for the fixed remote buttons.
	public boolean _builddefaults() throws Exception{
		// Returns false and leaves every map untouched when not configured. True is returned
		// only after all defaults have been applied.
		if (Common.Not(configured)) {
			return false;
		};
		buildKeyMap();
		// PWR1..PWR3 start with empty captions and are filled in order from the power buttons that
		// exist. Example: POWER ON and POWER OFF without POWER TOGGLE give PWR1 = ON and PWR2 =
		// OFF, leaving PWR3 with no command and an empty caption.
		altNames.Put("PWR1","");
		altNames.Put("PWR2","");
		altNames.Put("PWR3","");
		if (buttonMap.ContainsKey("POWER TOGGLE")) {
			commandMap.Put("PWR1",getCommand("POWER TOGGLE"));
			altNames.Put("PWR1","I/O");
			if (buttonMap.ContainsKey("POWER ON")) {
				commandMap.Put("PWR2",getCommand("POWER ON"));
				altNames.Put("PWR2",common._language._translate("ON"));
				if (buttonMap.ContainsKey("POWER OFF")) {
					commandMap.Put("PWR3",getCommand("POWER OFF"));
					altNames.Put("PWR3",common._language._translate("OFF"));
				};
			}
			else {
				if (buttonMap.ContainsKey("POWER OFF")) {
					commandMap.Put("PWR2",getCommand("POWER OFF"));
					altNames.Put("PWR2",common._language._translate("OFF"));
				};
			};
		}
		else {
			if (buttonMap.ContainsKey("POWER ON")) {
				commandMap.Put("PWR1",getCommand("POWER ON"));
				altNames.Put("PWR1",common._language._translate("ON"));
				if (buttonMap.ContainsKey("POWER OFF")) {
					commandMap.Put("PWR2",getCommand("POWER OFF"));
					altNames.Put("PWR2",common._language._translate("OFF"));
				};
			}
			else {
				if (buttonMap.ContainsKey("POWER OFF")) {
					commandMap.Put("PWR1",getCommand("POWER OFF"));
					altNames.Put("PWR1",common._language._translate("OFF"));
				};
			};
		};
		commandMap.Put("TEST","");
		altNames.Put("L1","");
		altNames.Put("R1","");
		altNames.Put("L2","");
		altNames.Put("R2","");
		altNames.Put("L3","");
		altNames.Put("R3","");
		altNames.Put("L4","");
		altNames.Put("R4","");
		altNames.Put("L5","");
		altNames.Put("R5","");
		altNames.Put("L6","");
		altNames.Put("R6","");
		altNames.Put("L7","");
		altNames.Put("R7","");
		altNames.Put("FORMAT",common._language._translate("FMT"));
		// The translated LAST and OK captions are cut to 6 characters; a failure here is logged,
		// with a DP1 or DP2 entry in debug mode, and the text is kept as it was.
		String _s = common._language._translate("LAST");
		try {
			if (_s.length()>6) { _s = _s.substring(0,6); }} 
       catch (Exception e0) {
			ba.setLastException(e0); Common.Log(Common.LastException(getActivityBA()).getMessage());
			if (ini._debugmode) { 
				common._logger._writelog("DP1: "+Common.LastException(getActivityBA()).getMessage());};};
		altNames.Put("PREVIOUS",_s);
		altNames.Put("CH",common._language._translate("CH"));
		altNames.Put("VOL",common._language._translate("VOL"));
		_s = common._language._translate("OK");
		try {
			if (_s.length()>6) { _s = _s.substring(0,6); }} 
       catch (Exception e0) {
			ba.setLastException(e0); Common.Log(Common.LastException(getActivityBA()).getMessage());
			if (ini._debugmode) { 
				common._logger._writelog("DP2: "+Common.LastException(getActivityBA()).getMessage());};};
		altNames.Put("OK",_s);
		// MENU fills both L4 and CUSTOM; without MENU, CUSTOM still gets an empty command and
		// caption, so CUSTOM exists in both maps after every configured run.
		if (commandMap.ContainsKey("MENU")) {
			commandMap.Put("L4",commandMap.Get("MENU"));
			altNames.Put("L4",common._language._translate("Menu"));
			commandMap.Put("CUSTOM",commandMap.Get("MENU"));
			altNames.Put("CUSTOM",common._language._translate("Menu"));
		}
		else {
			commandMap.Put("CUSTOM","");
			altNames.Put("CUSTOM","");
		};
		if (commandMap.ContainsKey("GUIDE")) {
			commandMap.Put("L5",commandMap.Get("GUIDE"));
			altNames.Put("L5",common._language._translate("GUIDE"));
		};
		if (commandMap.ContainsKey("INFO")) {
			commandMap.Put("R4",commandMap.Get("INFO"));
			altNames.Put("R4",common._language._translate("INFO"));
		};
		if (commandMap.ContainsKey("PVR")) {
			commandMap.Put("R5",commandMap.Get("PVR"));
			altNames.Put("R5",common._language._translate("PVR"));
		};
		// The FUNCTION RED, GREEN, YELLOW and BLUE buttons go to L1, L2, R1 and R2. Their colour
		// is set only when the slot has no layout entry and no colour yet, so colours already
		// saved are kept.
		if (commandMap.ContainsKey("FUNCTION RED")) {
			commandMap.Put("L1",commandMap.Get("FUNCTION RED"));
			if (Common.Not(buttonLayout.ContainsKey("L1"))) {  if (Common.Not(colorMap.ContainsKey("L1"))) {  colorMap.Put("L1","255|0|0");}}}
		;
		if (commandMap.ContainsKey("FUNCTION GREEN")) {
			commandMap.Put("L2",commandMap.Get("FUNCTION GREEN"));
			if (Common.Not(buttonLayout.ContainsKey("L2"))) {  if (Common.Not(colorMap.ContainsKey("L2"))) {  colorMap.Put("L2","0|255|0");}}}
		;
		if (commandMap.ContainsKey("FUNCTION YELLOW")) {
			commandMap.Put("R1",commandMap.Get("FUNCTION YELLOW"));
			if (Common.Not(buttonLayout.ContainsKey("R1"))) {  if (Common.Not(colorMap.ContainsKey("R1"))) {  colorMap.Put("R1","255|255|0");}}}
		;
		if (commandMap.ContainsKey("FUNCTION BLUE")) {
			commandMap.Put("R2",commandMap.Get("FUNCTION BLUE"));
			if (Common.Not(buttonLayout.ContainsKey("R2"))) {  if (Common.Not(colorMap.ContainsKey("R2"))) {  colorMap.Put("R2","0|0|255");}}}
		;
		// Buttons literally named L1 to R3 override the colour-button commands placed above and
		// show their own name as caption.
		if (buttonMap.ContainsKey("L1")) {
			commandMap.Put("L1",buttonMap.Get("L1"));
			altNames.Put("L1","L1");
		};
		if (buttonMap.ContainsKey("L2")) {
			commandMap.Put("L2",buttonMap.Get("L2"));
			altNames.Put("L2","L2");
		};
		if (buttonMap.ContainsKey("L3")) {
			commandMap.Put("L3",buttonMap.Get("L3"));
			altNames.Put("L3","L3");
		};
		if (buttonMap.ContainsKey("R1")) {
			commandMap.Put("R1",buttonMap.Get("R1"));
			altNames.Put("R1","R1");
		};
		if (buttonMap.ContainsKey("R2")) {
			commandMap.Put("R2",buttonMap.Get("R2"));
			altNames.Put("R2","R2");
		};
		if (buttonMap.ContainsKey("R3")) {
			commandMap.Put("R3",buttonMap.Get("R3"));
			altNames.Put("R3","R3");
		};
		// This button replaces L1, L2, R1 and R2 with the fixed texts "FUNCTION X", "FUNCTION Y",
		// "FUNCTION A" and "FUNCTION B" rather than tokens, and relabels FORMAT and PREVIOUS.
		if (buttonMap.ContainsKey("XBOX")) {
			commandMap.Put("L1","FUNCTION X");
			if (Common.Not(colorMap.ContainsKey("L1"))) {
				colorMap.Put("L1","0|0|255");
			};
			commandMap.Put("L2","FUNCTION Y");
			if (Common.Not(colorMap.ContainsKey("L2"))) {
				colorMap.Put("L2","255|255|0");
			};
			commandMap.Put("R1","FUNCTION A");
			if (Common.Not(colorMap.ContainsKey("R1"))) {
				colorMap.Put("R1","0|255|0");
			};
			commandMap.Put("R2","FUNCTION B");
			if (Common.Not(colorMap.ContainsKey("R2"))) {
				colorMap.Put("R2","255|0|0");
			};
			altNames.Put("FORMAT","WIN");
			altNames.Put("PREVIOUS","XBOX");
			if (Common.Not(colorMap.ContainsKey("FORMAT"))) {
				colorMap.Put("FORMAT","0|0|200");
			};
			if (Common.Not(colorMap.ContainsKey("PREVIOUS"))) {
				colorMap.Put("PREVIOUS","0|200|0");
			};
		};
		if (commandMap.ContainsKey("INPUT SCROLL")) {
			commandMap.Put("L3",commandMap.Get("INPUT SCROLL"));
			altNames.Put("L3","→□");
		};
		String _defcol = "";
		String _buttcol = "";
		// Glossy gives 30|30|30 to the slots and the media buttons; Subtle gives 60|60|60 to the
		// slots and 30|30|30 to the media buttons. Any other theme leaves both empty, so missing
		// colours are stored as "".
		switch (BA.switchObjectToInt(ini._theme,"Glossy","Subtle")) {
		case 0: 
			_defcol = "30|30|30";
			_buttcol = "30|30|30";
			break;
		case 1: 
			_defcol = "60|60|60";
			_buttcol = "30|30|30";
			break;
		}
;
		// Each slot and media button gets a colour only where colorMap has none, so running this
		// again, or after _putcolorentry, never overwrites an existing colour.
		if (Common.Not(colorMap.ContainsKey("L1"))) {
			colorMap.Put("L1",_defcol);
		};
		if (Common.Not(colorMap.ContainsKey("L2"))) {
			colorMap.Put("L2",_defcol);
		};
		if (Common.Not(colorMap.ContainsKey("L3"))) {
			colorMap.Put("L3",_defcol);
		};
		if (Common.Not(colorMap.ContainsKey("FORMAT"))) {
			colorMap.Put("FORMAT",_defcol);
		};
		if (Common.Not(colorMap.ContainsKey("L4"))) {
			colorMap.Put("L4",_defcol);
		};
		if (Common.Not(colorMap.ContainsKey("L5"))) {
			colorMap.Put("L5",_defcol);
		};
		if (Common.Not(colorMap.ContainsKey("L6"))) {
			colorMap.Put("L6",_defcol);
		};
		if (Common.Not(colorMap.ContainsKey("L7"))) {
			colorMap.Put("L7",_defcol);
		};
		if (Common.Not(colorMap.ContainsKey("R1"))) {
			colorMap.Put("R1",_defcol);
		};
		if (Common.Not(colorMap.ContainsKey("R2"))) {
			colorMap.Put("R2",_defcol);
		};
		if (Common.Not(colorMap.ContainsKey("R3"))) {
			colorMap.Put("R3",_defcol);
		};
		if (Common.Not(colorMap.ContainsKey("PREVIOUS"))) {
			colorMap.Put("PREVIOUS",_defcol);
		};
		if (Common.Not(colorMap.ContainsKey("R4"))) {
			colorMap.Put("R4",_defcol);
		};
		if (Common.Not(colorMap.ContainsKey("R5"))) {
			colorMap.Put("R5",_defcol);
		};
		if (Common.Not(colorMap.ContainsKey("R6"))) {
			colorMap.Put("R6",_defcol);
		};
		if (Common.Not(colorMap.ContainsKey("R7"))) {
			colorMap.Put("R7",_defcol);
		};
		if (Common.Not(colorMap.ContainsKey("EXIT"))) {
			colorMap.Put("EXIT","210|140|5");
		};
		if (Common.Not(colorMap.ContainsKey("MUTE"))) {
			colorMap.Put("MUTE","120|20|0");
		};
		if (Common.Not(colorMap.ContainsKey("OK"))) {
			colorMap.Put("OK","30|60|30");
		};
		if (Common.Not(colorMap.ContainsKey("EJECT"))) {
			colorMap.Put("EJECT",_buttcol);
		};
		if (Common.Not(colorMap.ContainsKey("PREVIOUS CHAPTER"))) {
			colorMap.Put("PREVIOUS CHAPTER",_buttcol);
		};
		if (Common.Not(colorMap.ContainsKey("REVERSE"))) {
			colorMap.Put("REVERSE",_buttcol);
		};
		if (Common.Not(colorMap.ContainsKey("REPLAY"))) {
			colorMap.Put("REPLAY",_buttcol);
		};
		if (Common.Not(colorMap.ContainsKey("PAUSE"))) {
			colorMap.Put("PAUSE",_buttcol);
		};
		if (Common.Not(colorMap.ContainsKey("PLAY"))) {
			colorMap.Put("PLAY",_buttcol);
		};
		if (Common.Not(colorMap.ContainsKey("STOP"))) {
			colorMap.Put("STOP",_buttcol);
		};
		if (Common.Not(colorMap.ContainsKey("SKIP"))) {
			colorMap.Put("SKIP",_buttcol);
		};
		if (Common.Not(colorMap.ContainsKey("FORWARD"))) {
			colorMap.Put("FORWARD",_buttcol);
		};
		if (Common.Not(colorMap.ContainsKey("NEXT CHAPTER"))) {
			colorMap.Put("NEXT CHAPTER",_buttcol);
		};
		if (Common.Not(colorMap.ContainsKey("RECORD"))) {
			colorMap.Put("RECORD",_buttcol);
		};
		if (Common.Not(colorMap.ContainsKey("PWR1"))) {
			colorMap.Put("PWR1",_defcol);
		};
		if (Common.Not(colorMap.ContainsKey("PWR2"))) {
			colorMap.Put("PWR2",_defcol);
		};
		if (Common.Not(colorMap.ContainsKey("PWR3"))) {
			colorMap.Put("PWR3",_defcol);
		};
		if (Common.Not(colorMap.ContainsKey("KEYPAD"))) {
			colorMap.Put("KEYPAD",_buttcol);
		};
		if (Common.Not(colorMap.ContainsKey("DEVICES"))) {
			colorMap.Put("DEVICES",_buttcol);
		};
		return true;
	}
	// Puts the command of every button in buttonMap into commandMap under the button's name, so the
	// MENU, GUIDE, INFO, PVR, FUNCTION colour and INPUT SCROLL commands above reach their slots.
	public void buildKeyMap() throws Exception{
		// Each value is a getCommand token, so this also turns a unit of 0 into 10 whenever any
		// button is mapped; existing commandMap entries with the same name are replaced.
		for (int _i = 0; _i <= buttonMap.getSize()-1; _i++) {
			String _key = BA.ObjectToString(buttonMap.GetKeyAt(_i));
			commandMap.Put(_key,getCommand(_key));
		};
	}
	/**
	* TRUE if the unit is configured, otherwise false.
	*/
    public boolean _isconfigured() throws Exception{
return configured;
    }
	/**
	* TRUE if the device's codes have been corrected, otherwise false.
	*/
    public boolean _iscorrected() throws Exception{
return _corrected;
    }
	/**
	* TRUE if the device is hidden, otherwise false.
	*/
    public boolean _ishidden() throws Exception{
return _hidden;
    }
	/**
	* Converts the value to a hex string left-padded with zeros to 4 characters. Longer or empty results become "0000".
	*/
    public String _topaddedhex(int _value) throws Exception{
String _result = "";
int _spaces = 0;
_result = __c.Bit.ToHexString(_value);
// Example: 112 gives "70", which is padded to "0070"; 65536 gives the 5-character "10000", which
// falls through to "0000".
if (_result.length()!=4) { 
_spaces = (4-_result.length());
if (_spaces==1) { 
_result = "0"+_result;
 }else if(_spaces==2) { 
_result = "00"+_result;
 }else if(_spaces==3) { 
_result = "000"+_result;
 }else {
_result = "0000";
 };
 };
return _result;
    }
	/**
	* Removes the specified entry from the label map.
	*/
    public String _clearlabelentry(String _name) throws Exception{
if (_labelmap.ContainsKey((Object)(_name))) { 
_labelmap.Remove((Object)(_name));
 };
return "";
    }
	/**
	* Removes the specified entry from the button layout.
	*/
    public String _clearbuttonlayoutentry(String _name) throws Exception{
// Removing a layout entry lets _getcodeforkey fall back to commandMap for that key.
if (buttonLayout.ContainsKey((Object)(_name))) { 
buttonLayout.Remove((Object)(_name));
 };
return "";
    }
	/**
	* Removes the specified entry from both the button layout and the label map.
	*/
    public String _clearentry(String _name) throws Exception{
if (buttonLayout.ContainsKey((Object)(_name))) { 
buttonLayout.Remove((Object)(_name));
 };
if (_labelmap.ContainsKey((Object)(_name))) { 
_labelmap.Remove((Object)(_name));
 };
return "";
    }
	/**
	* Sets the background colour, an "R|G|B" string.
	*/
    public String _setbackgroundcolor(String _value) throws Exception{
_backgroundcolor = _value;
return "";
    }
	/**
	* The specific brand of the device. The localized "SelectBrand" placeholder is stored as an empty brand.
	*/
    public String _setbrand(String _name) throws Exception{
brand = _name;
if ((_name).equals(common._language._translate("SelectBrand"))) { 
brand = "";};
return "";
    }
	/**
	* Sets the button layout map.
	*/
    public String _setbuttonlayout(Map _map) throws Exception{
// The Map object passed in is kept, not copied, so later changes through either reference show up
// in both.
buttonLayout = _map;
return "";
    }
	/**
	* Sets the map holding the IR codes for all buttons.
	*/
    public String _setbuttonmap(Map _map) throws Exception{
// Replacing buttonMap does not clear commandMap; defaults already built from the old map stay
// until commandMap is emptied again.
buttonMap = _map;
return "";
    }
	/**
	* Sets the map of button colours for this device.
	*/
    public String _setcolormap(Map _map) throws Exception{
// Colours already in this map survive _builddefaults, which only adds the missing ones.
colorMap = _map;
return "";
    }
	/**
	* Updates the specified button colour.
	*/
    public String _putcolorentry(String _key,String _value) throws Exception{
// Overwrites any colour set by _builddefaults, which never replaces an existing entry.
colorMap.Put((Object)(_key),(Object)(_value));
return "";
    }
	/**
	* Marks the unit as configured or not configured.
	*/
    public String _setconfigured(boolean _value) throws Exception{
configured = _value;
return "";
    }
	/**
	* Marks the device's codes as corrected or not corrected.
	*/
    public String _setcorrected(boolean _value) throws Exception{
_corrected = _value;
return "";
    }
	/**
	* Sets the map of default button commands.
	*/
    public String _setcommandmap(Map _map) throws Exception{
// A non-empty map here stops the lazy _builddefaults call in the lookups, since they only build
// while commandMap is empty.
commandMap = _map;
return "";
    }
	/**
	* Sets the map of default button captions.
	*/
    public String _setaltnames(Map _map) throws Exception{
altNames = _map;
return "";
    }
	/**
	* Sets the device id.
	*/
    public String _setdeviceid(int _value) throws Exception{
deviceId = _value;
return "";
    }
	/**
	* Sets the displayed device name. A name equal to the brand and device type, or to the localized "DeviceName" default, is stored as empty.
	*/
    public String _setdevicename(String _value) throws Exception{
// Example: with brand "B" and type "TV", the value "B TV" is stored as "", so getDeviceName keeps
// deriving the name and follows later brand or type changes.
if ((_value.trim()).equals(brand.trim()+" "+deviceType.trim()) == false && (_value.trim()).equals(common._language._translate("DeviceName")) == false) { 
deviceName = _value;
 }else {
deviceName = "";
 };
return "";
    }
	/**
	* The unit number that this device's commands carry, as in "{3|POWER|00}". A value of 10 is stored as 0.
	*/
    public String _setunitnumber(int _value) throws Exception{
// Stored as 0 so _getunitnumber returns 0; the next getCommand for a mapped button writes 10 back
// into the field.
if (_value==10) { 
unitNumber = 0;
 }else {
unitNumber = _value;
 };
return "";
    }
	/**
	* The device category, such as "STB" or "Audio Box".
	*/
    public String _setdevtype(String _value) throws Exception{
_devtype = _value;
return "";
    }
	/**
	* Sets the map of toggled commands.
	*/
    public String _setcommands(Map _value) throws Exception{
// The keys of this map mark toggled commands for _togglecommand and _hascommand; the map is kept
// as passed.
_commands = _value;
return "";
    }
	/**
	* Hides or shows the device.
	*/
    public String _sethidden(boolean _value) throws Exception{
_hidden = _value;
return "";
    }
	/**
	 * Adds or replaces the value for the key in the label map.
	 */
	public String _putlabelentry(String _key,String _value) throws Exception{
// _getlabel checks _labelmap before altNames, so an entry here overrides the default caption for
// that key.
_labelmap.Put((Object)(_key),(Object)(_value));
return "";
    }
	/**
	* Sets the label map.
	*/
    public String _setlabelmap(Map _map) throws Exception{
_labelmap = _map;
return "";
    }
	/**
	* Adds or replaces an entry in the button layout.
	*/
    public String _putbuttonlayoutentry(String _key,String _value) throws Exception{
// A layout entry for L1, L2, R1 or R2 also stops _builddefaults from giving that slot a
// colour-button colour.
buttonLayout.Put((Object)(_key),(Object)(_value));
return "";
    }
	/**
	* Sets the model name.
	*/
    public String _setmodel(String _value) throws Exception{
_model = _value;
return "";
    }
	/**
	* How often the repeat part of each code is sent.
	*/
    public String _setrepeats(int _value) throws Exception{
_repeats = _value;
return "";
    }
	/**
	* Sets the rose colour, an "R|G|B" string.
	*/
    public String _setrosecolor(String _value) throws Exception{
_rosecolor = _value;
return "";
    }
	/**
	* Sets the carrier offset, added to the carrier word of each code. When it is not 0, values returned by GetValue are passed through the code conversion.
	*/
    public String _setcarrieroffset(int _value) throws Exception{
_carrieroffset = _value;
return "";
    }
	/**
	* Sets the top colour, an "R|G|B" string.
	*/
    public String _settopcolor(String _value) throws Exception{
_topcolor = _value;
return "";
    }
	/**
	* Sets the device type name.
	*/
    public String _setdevicetype(String _value) throws Exception{
deviceType = _value;
return "";
    }
	/**
	* Returns the value stored for the key. A value holding two alternatives separated by "*" or "^" has its separator flipped on each call, so the first and the second alternative are returned in turn.
	*/
    public String _getvalue(String _key) throws Exception{
String _value = "";
String _flipped = "";
// A missing key leaves the result empty. That empty string still goes through the code conversion
// when the carrier offset is not 0.
if (buttonMap.ContainsKey((Object)(_key))) { 
_value = BA.ObjectToString(buttonMap.Get((Object)(_key)));};
// Example: "A*B" is stored back as "A^B" and "A" is returned; the next call finds "A^B", stores
// "A*B" and returns "B".
if (_value.contains("*")) { 
_flipped = _value.replace("*","^");
buttonMap.Put((Object)(_key),(Object)(_flipped));
_value = _flipped.substring(0,_flipped.indexOf("^"));
 }else if(_value.contains("^")) { 
_flipped = _value.replace("^","*");
buttonMap.Put((Object)(_key),(Object)(_flipped));
_value = _flipped.substring(_flipped.indexOf("*")+1,_flipped.length());
 };
if (_carrieroffset==0) { 
return _value.trim();
 }else {
return _convertcodes(_value.trim());
 }
    }
	/**
	* Adds the command to the toggle map, or removes it if it is already there.
	*/
	public String _togglecommand(String _value) throws Exception{
// Only the presence of the key marks a toggled command; the stored "1" is never read here.
if (_commands.ContainsKey((Object)(_value))) { 
_commands.Remove((Object)(_value));
 }else {
_commands.Put((Object)(_value),(Object)("1"));
 };
return "";
    }

// Feature codes: T channels, D playback, R recording, A tuner, G and M game/media playback.
// Captured and serial devices qualify by the button they carry; other devices by their class and buttons.
public boolean  supportsFeature(String _feature) throws Exception{
boolean _retvalue = false;
String _cDeviceClass = "";
_cDeviceClass = _getdevicetype();
switch (BA.switchObjectToInt(_feature,"T","D","R","A","G","M")) {
// Channels: captured or serial devices need CHANNEL UP; otherwise the TV, set-top box and VCR
// types qualify by type alone.
case 0: {
if ((_cDeviceClass.equals("Captured") || _cDeviceClass.equals("Serial")) && buttonMap.ContainsKey((Object)("CHANNEL UP"))) { 
_retvalue = __c.True;}
else {
_retvalue = (_cDeviceClass.equals("TV") || _cDeviceClass.equals("TV/DVD Combo") || _cDeviceClass.equals("TV/DVD/VCR Combo") || _cDeviceClass.equals("TV/VCR Combo") || _cDeviceClass.equals("Set Top Box") || _cDeviceClass.equals("Cable") || _cDeviceClass.equals("Satellite") || _cDeviceClass.equals("DTV Converter") || _cDeviceClass.equals("VCR") || _cDeviceClass.equals("DVD/VCR Combo"));
 };
 break; }
// Playback needs both a matching type and one of the four play buttons listed; captured and serial
// devices only need PLAY.
case 1: {
if ((_cDeviceClass.equals("Captured") || _cDeviceClass.equals("Serial")) && buttonMap.ContainsKey((Object)("PLAY"))) { 
_retvalue = __c.True;}
else {
_retvalue = (_cDeviceClass.equals("TV/DVD Combo") || _cDeviceClass.equals("TV/DVD/VCR Combo") || _cDeviceClass.equals("TV/VCR Combo") || _cDeviceClass.equals("DVD") || _cDeviceClass.equals("VCR") || _cDeviceClass.equals("DVD/VCR Combo") || _cDeviceClass.equals("Blu Ray") || _cDeviceClass.equals("AV System") || _cDeviceClass.equals("Home Theater System") || _cDeviceClass.equals("Game") || _cDeviceClass.equals("Receiver/Preamp") || _cDeviceClass.equals("Media Manager")) && (buttonMap.ContainsKey((Object)("PLAY")) || buttonMap.ContainsKey((Object)("BRAVIA PLAY")) || buttonMap.ContainsKey((Object)("PLAY PAUSE")) || buttonMap.ContainsKey((Object)("PLAY PAUSE TOGGLE")));
 };
 break; }
// Recording needs a disc or tape type plus a RECORD button; captured and serial devices only need
// RECORD.
case 2: {
if ((_cDeviceClass.equals("Captured") || _cDeviceClass.equals("Serial")) && buttonMap.ContainsKey((Object)("RECORD"))) { 
_retvalue = __c.True;}
else {
_retvalue = (_cDeviceClass.equals("TV/DVD Combo") || _cDeviceClass.equals("TV/DVD/VCR Combo") || _cDeviceClass.equals("TV/VCR Combo") || _cDeviceClass.equals("DVD") || _cDeviceClass.equals("VCR") || _cDeviceClass.equals("DVD/VCR Combo") || _cDeviceClass.equals("Blu Ray")) && buttonMap.ContainsKey((Object)("RECORD"));
 };
 break; }
case 3: {
// Tuner support ignores the device type and only checks for any of the listed band and tuner
// buttons.
_retvalue = ((buttonMap.ContainsKey((Object)("FM/AM")) || buttonMap.ContainsKey((Object)("TUNER BAND SCROLL")) || buttonMap.ContainsKey((Object)("TUNER BAND TOGGLE")) || buttonMap.ContainsKey((Object)("BAND NEXT"))) || (buttonMap.ContainsKey((Object)("TUNER TOGGLE")) || buttonMap.ContainsKey((Object)("BAND TOGGLE")) || buttonMap.ContainsKey((Object)("SOURCE TUNER FM")) || buttonMap.ContainsKey((Object)("FM MONO"))) || (buttonMap.ContainsKey((Object)("INPUT FM")) || buttonMap.ContainsKey((Object)("BAND FM")) || buttonMap.ContainsKey((Object)("TUNER FM")) || buttonMap.ContainsKey((Object)("TUNER BAND FM"))) || (buttonMap.ContainsKey((Object)("HD RADIO FM")) || buttonMap.ContainsKey((Object)("TUNER FM MONO")) || buttonMap.ContainsKey((Object)("TUNER FM STEREO")) || buttonMap.ContainsKey((Object)("TUNER FM MODE"))) || (buttonMap.ContainsKey((Object)("FM MODE")) || buttonMap.ContainsKey((Object)("FM")) || buttonMap.ContainsKey((Object)("AM")) || buttonMap.ContainsKey((Object)("XM")))) || (buttonMap.ContainsKey((Object)("INPUT TUNER")) || buttonMap.ContainsKey((Object)("XM MODE")) || buttonMap.ContainsKey((Object)("AM MODE")) || buttonMap.ContainsKey((Object)("TUNER")));
 break; }
case 4: 
case 5: {
// G and M give the same answer: a Game or Media Manager type, or PLAY on a captured or serial
// device.
if ((_cDeviceClass.equals("Captured") || _cDeviceClass.equals("Serial")) && buttonMap.ContainsKey((Object)("PLAY"))) { 
_retvalue = __c.True;}
else {
_retvalue = (_cDeviceClass.equals("Game") || _cDeviceClass.equals("Media Manager"));
 };
 break; }
default: {
// Any other feature code gives false.
_retvalue = __c.False;
 break; }
}
;
return _retvalue;
}
/**
 * The raw code of digit key "DIGIT n" (or its "A" variant), "" when the digit has no code.
 */
public String  getDigitCode(int _digit) throws Exception{
// Goes through _translatekey, so the "DIGIT nA" variant and any carrier offset apply. Example: 5
// looks up "DIGIT 5".
return _translatekey("DIGIT "+BA.NumberToString(_digit));
}
/**
 * The key's Pronto unit word (the carrier word at chars 5..9, in which the burst pairs are
 * counted), "" when the key has no code.
 */
public String  getUnit(String _key) throws Exception{
String _code = _translatekey(_key);
// A code shorter than 9 characters, including "", gives "" rather than throwing.
return (_code.length()>=9) ? _code.substring(5,9) : "";
}
/**
 * The key's Pronto format word (the first four chars, e.g. "0000" for a learned code), "" when the
 * key has no code.
 */
public String  getFormat(String _key) throws Exception{
String _code = _translatekey(_key);
// A code shorter than 4 characters gives "".
return (_code.length()>=4) ? _code.substring(0,4) : "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Only records the sender; every sub name is reported as not found, so no sub runs through this
// delegator.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
