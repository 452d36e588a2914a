/*
 * Keeps fifteen device profile slots and one mode profile, and routes each per-unit query or
 * change to the slot a unit number names; every dispatcher with a case for 0 sends it to slot 10.
 * _initialize has to run before the rest, because it builds the BA context the profiles are
 * initialized with and gives each slot its unit number. Unless an empty setup is asked for, it
 * then reads Default.ZAP through _readsettings and spreads the "Device<n>_..." entries over the
 * slots with _applyconfigmap. _saveprofiles goes the other way: putDevice and the mode labels fill
 * one map, which is written as UTF-16 key=value lines. _findcommand and the getters turn key names
 * into command text by asking the slot's profile.
 */
package remote.zappir.free;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import java.lang.reflect.Method;
import java.util.HashMap;

// Holds the numbered device profile slots and the helpers that store, copy and dispatch calls to them.
public class unitprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub table loaded for the first instance is handed to the BA of every later
     * instance instead of being loaded again.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    /**
     * Set to "Default" by _initialize and changed afterwards only through setProfileName;
     * _saveprofiles does not write it into the settings file.
     */
    public String _profilename = "";
    /**
     * _deviceprofile1 to _deviceprofile15 are slots 1 to 15. Slot 10 also serves unit 0, and
     * _initialize gives it unit number 0 rather than 10. _class_globals creates these objects,
     * _initialize initializes them, and _storeprofile and setDeviceProfile replace them with new
     * objects, so a reference held elsewhere can go stale.
     */
    public deviceprofile _deviceprofile1 = null;
    public deviceprofile _deviceprofile2 = null;
    public deviceprofile _deviceprofile3 = null;
    public deviceprofile _deviceprofile4 = null;
    public deviceprofile _deviceprofile5 = null;
    public deviceprofile _deviceprofile6 = null;
    public deviceprofile _deviceprofile7 = null;
    public deviceprofile _deviceprofile8 = null;
    public deviceprofile _deviceprofile9 = null;
    public deviceprofile _deviceprofile10 = null;
    public deviceprofile _deviceprofile11 = null;
    public deviceprofile _deviceprofile12 = null;
    public deviceprofile _deviceprofile13 = null;
    public deviceprofile _deviceprofile14 = null;
    public deviceprofile _deviceprofile15 = null;
    /**
     * Holds the current mode, the _modes list that _saveprofiles reads and _applyconfigmap fills,
     * and the fifteen mode labels behind getModeLabels and the DS keys.
     */
    public modeprofile _modeprofile = null;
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

/**
 * Runs once per _initialize call. The BA setup happens only while ba is still null, but the
 * globals step after it runs on every call, and it replaces all sixteen profile objects.
 */
private void innerInitialize(BA _ba) throws Exception{
if (ba == null) {
// The context is bound to this instance and to the shared sub table, which may still be null for
// the very first instance.
ba = new BA(_ba, this, htSubs, "remote.zappir.free.unitprofile");
if (htSubs == null) {
// Only the first instance pays for loading the sub table; the static field then passes it to every
// later BA.
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
// In shell mode _class_globals is reached by reflection, otherwise through raiseEvent2 with the
// name class_globals; either way the slots are rebuilt blank here, before _initialize initializes
// them.
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", unitprofile.class).invoke(this, new Object[] {null});
} else {
ba.raiseEvent2(null, true, "class_globals", false);
}
}
/**
 * Tags the caller's device with the chosen slot, then replaces that slot's object with a new
 * profile merged from the device and the slot's previous contents. Any negative slot asks for the
 * first free one: when only slots 1 to 4 are configured, -2 stores into slot 5. When all fifteen
 * are configured the slot stays -1, the device is tagged -1, no case matches and nothing is
 * stored, yet "" is still returned.
 */
public String  _storeprofile(deviceprofile _device,int _slot) throws Exception{
// a negative slot means: use the first free slot
if (_slot<0) { 
_slot = _findfirstfreeslot();
 };
// The unit number has to be set on the caller's object before the merge, because
// _mergedeviceprofiles initializes the new profile with device._getunitnumber().
_device._setunitnumber(_slot);
switch (_slot) {
// slots 0 and 10 share the denary profile
case 0: 
case 10: {
// For slot 10 the merged profile is initialized with unit 10; for slot 0 it gets 0, the number
// _initialize gives this slot.
_deviceprofile10 = _mergedeviceprofiles(_device,_deviceprofile10);
 break; }
case 1: {
_deviceprofile1 = _mergedeviceprofiles(_device,_deviceprofile1);
 break; }
case 2: {
_deviceprofile2 = _mergedeviceprofiles(_device,_deviceprofile2);
 break; }
case 3: {
_deviceprofile3 = _mergedeviceprofiles(_device,_deviceprofile3);
 break; }
case 4: {
_deviceprofile4 = _mergedeviceprofiles(_device,_deviceprofile4);
 break; }
case 5: {
_deviceprofile5 = _mergedeviceprofiles(_device,_deviceprofile5);
 break; }
case 6: {
_deviceprofile6 = _mergedeviceprofiles(_device,_deviceprofile6);
 break; }
case 7: {
_deviceprofile7 = _mergedeviceprofiles(_device,_deviceprofile7);
 break; }
case 8: {
_deviceprofile8 = _mergedeviceprofiles(_device,_deviceprofile8);
 break; }
case 9: {
_deviceprofile9 = _mergedeviceprofiles(_device,_deviceprofile9);
 break; }
case 11: {
_deviceprofile11 = _mergedeviceprofiles(_device,_deviceprofile11);
 break; }
case 12: {
_deviceprofile12 = _mergedeviceprofiles(_device,_deviceprofile12);
 break; }
case 13: {
_deviceprofile13 = _mergedeviceprofiles(_device,_deviceprofile13);
 break; }
case 14: {
_deviceprofile14 = _mergedeviceprofiles(_device,_deviceprofile14);
 break; }
case 15: {
_deviceprofile15 = _mergedeviceprofiles(_device,_deviceprofile15);
 break; }
}
;
return "";
}
/**
 * _applyconfigmap calls this for the five map settings, with the map name taken from the key, such
 * as "DeviceButtonMap". The profile's _putentry decides which map that name selects. A slot
 * outside 0 to 15 is ignored without an error.
 */
public String  _putunitmapentry(int _profileslot,String _mapname,String _key,String _value) throws Exception{
switch (_profileslot) {
case 0: 
case 10: {
_deviceprofile10._putentry(_mapname,_key,_value);
 break; }
case 1: {
_deviceprofile1._putentry(_mapname,_key,_value);
 break; }
case 2: {
_deviceprofile2._putentry(_mapname,_key,_value);
 break; }
case 3: {
_deviceprofile3._putentry(_mapname,_key,_value);
 break; }
case 4: {
_deviceprofile4._putentry(_mapname,_key,_value);
 break; }
case 5: {
_deviceprofile5._putentry(_mapname,_key,_value);
 break; }
case 6: {
_deviceprofile6._putentry(_mapname,_key,_value);
 break; }
case 7: {
_deviceprofile7._putentry(_mapname,_key,_value);
 break; }
case 8: {
_deviceprofile8._putentry(_mapname,_key,_value);
 break; }
case 9: {
_deviceprofile9._putentry(_mapname,_key,_value);
 break; }
case 11: {
_deviceprofile11._putentry(_mapname,_key,_value);
 break; }
case 12: {
_deviceprofile12._putentry(_mapname,_key,_value);
 break; }
case 13: {
_deviceprofile13._putentry(_mapname,_key,_value);
 break; }
case 14: {
_deviceprofile14._putentry(_mapname,_key,_value);
 break; }
case 15: {
_deviceprofile15._putentry(_mapname,_key,_value);
 break; }
}
;
return "";
}
/**
 * Replaces every slot and the mode profile with new, uninitialized objects, so nothing here can be
 * used until _initialize calls their own _initialize. _profilename goes back to "" and becomes
 * "Default" only in _initialize.
 */
public String  _class_globals() throws Exception{
_profilename = "";
_deviceprofile1 = new deviceprofile();
_deviceprofile2 = new deviceprofile();
_deviceprofile3 = new deviceprofile();
_deviceprofile4 = new deviceprofile();
_deviceprofile5 = new deviceprofile();
_deviceprofile6 = new deviceprofile();
_deviceprofile7 = new deviceprofile();
_deviceprofile8 = new deviceprofile();
_deviceprofile9 = new deviceprofile();
_deviceprofile10 = new deviceprofile();
_deviceprofile11 = new deviceprofile();
_deviceprofile12 = new deviceprofile();
_deviceprofile13 = new deviceprofile();
_deviceprofile14 = new deviceprofile();
_deviceprofile15 = new deviceprofile();
_modeprofile = new modeprofile();
return "";
}
/**
 * Builds a separate profile by copying each value from the source through its setter. _getprofile
 * and setDeviceProfile both go through here, so a profile handed out or taken in is never the
 * slot's own object, and the six maps it copies reach the clone as new Map objects from _copymap.
 */
public deviceprofile  _cloneprofile(deviceprofile _sourceprofile) throws Exception{
deviceprofile _copy = null;
_copy = new deviceprofile();
Common.DoEvents();
// The unit number passed to _initialize here is overwritten straight after by the source's own
// number.
_copy._initialize(ba,(int) (1));
_copy._setunitnumber(_sourceprofile._getunitnumber());
_copy._settopcolor(_sourceprofile._gettopcolor());
_copy._setdevicename(_sourceprofile.getDeviceName());
_copy._setbackgroundcolor(_sourceprofile._getbackgroundcolor());
_copy._setdevtype(_sourceprofile._getdevtype());
_copy._setrepeats(_sourceprofile._getrepeats());
_copy._setbackgroundcolor(_sourceprofile._getbackgroundcolor());
_copy._setmodel(_sourceprofile._getmodel());
_copy._settopcolor(_sourceprofile._gettopcolor());
_copy._setrosecolor(_sourceprofile._getrosecolor());
_copy._setcarrieroffset(_sourceprofile._getcarrieroffset());
_copy._setdeviceid(_sourceprofile.getDeviceId());
_copy._setdevtype(_sourceprofile._getdevtype());
_copy._setcommands(_sourceprofile._getcommands());
_copy._setlabelmap(_sourceprofile._getlabelmap());
// maps are copied so the clone does not share them with the source
_copy._setaltnames(_copymap(_sourceprofile.getAltNames()));
_copy._setbuttonlayout(_copymap(_sourceprofile.getButtonLayout()));
_copy._setbuttonmap(_copymap(_sourceprofile.getButtonMap()));
_copy._setcolormap(_copymap(_sourceprofile.getColorMap()));
_copy._setcommandmap(_copymap(_sourceprofile.getCommandMap()));
_copy._setcommands(_copymap(_sourceprofile._getcommands()));
_copy._setlabelmap(_copymap(_sourceprofile._getlabelmap()));
return _copy;
}
/**
 * Reads the source by position, 0 to size-1, and puts each entry into a new initialized map. An
 * empty source skips the loop and returns that map empty. If two source keys convert to the same
 * string, such as the number 5 and the text "5", the later entry overwrites the earlier one.
 */
public Map  _copymap(Map _source) throws Exception{
Map _dest = null;
int _index = 0;
_dest = new Map();
_dest.Initialize();
// keys and values are stored as strings in the copy
if (_source.getSize()>0) { 
{
final int limit3 = _source.getSize()-1;
for (_index = 0;_index <= limit3 ;_index++ ) {
// DoEvents runs once per entry, so a large map keeps the message queue moving while it is copied.
Common.DoEvents();
_dest.Put(BA.ObjectToString(_source.GetKeyAt(_index)),BA.ObjectToString(_source.GetValueAt(_index)));
 }
};
return _dest;
 };
return _dest;
}
	
	/**
	 * A profile counts as empty only when both its brand-or-default text and its FIRST CODE
	 * translation are ""; either one set gives false. The brand test comes first, so FIRST CODE is
	 * looked up only for profiles without a brand.
	 */
	public boolean isProfileEmpty(deviceprofile prof) throws Exception{
		if (prof._getbrandordefault().equals("")) {
			if (prof._translatekey("FIRST CODE").equals("")) {
				return __c.True;};
			return __c.False;
		};
		return false;
	}
	
	/**
	 * Asks slots 1 to 15 in order whether DIGIT 1 translates to non-empty text and stops at the
	 * first that does. Only when all fifteen give "" is the answer false. Unit 0 needs no check of
	 * its own, since it is slot 10.
	 */
	public boolean hasDigitOne() throws Exception{
		if (_deviceprofile1._translatekey("DIGIT 1").equals("") == false) {
			return __c.True;}
		else if(_deviceprofile2._translatekey("DIGIT 1").equals("") == false) {
			return __c.True;}
		else if(_deviceprofile3._translatekey("DIGIT 1").equals("") == false) {
			return __c.True;}
		else if(_deviceprofile4._translatekey("DIGIT 1").equals("") == false) {
			return __c.True;}
		else if(_deviceprofile5._translatekey("DIGIT 1").equals("") == false) {
			return __c.True;}
		else if(_deviceprofile6._translatekey("DIGIT 1").equals("") == false) {
			return __c.True;}
		else if(_deviceprofile7._translatekey("DIGIT 1").equals("") == false) {
			return __c.True;}
		else if(_deviceprofile8._translatekey("DIGIT 1").equals("") == false) {
			return __c.True;}
		else if(_deviceprofile9._translatekey("DIGIT 1").equals("") == false) {
			return __c.True;}
		else if(_deviceprofile10._translatekey("DIGIT 1").equals("") == false) {
			return __c.True;}
		else if(_deviceprofile11._translatekey("DIGIT 1").equals("") == false) {
			return __c.True;}
		else if(_deviceprofile12._translatekey("DIGIT 1").equals("") == false) {
			return __c.True;}
		else if(_deviceprofile13._translatekey("DIGIT 1").equals("") == false) {
			return __c.True;}
		else if(_deviceprofile14._translatekey("DIGIT 1").equals("") == false) {
			return __c.True;}
		else if(_deviceprofile15._translatekey("DIGIT 1").equals("") == false) {
			return __c.True;}
		else 
            return __c.False;
	}
	
	/**
	 * Returns the lowest slot whose configured flag is false; this is the opposite sense of
	 * isUnitReady. For example, if slots 1 and 2 are configured and slot 3 is not, the result is
	 * 3. It gives -1 when all fifteen are configured, and never returns 0.
	 */
	public int _findfirstfreeslot() throws Exception{
		if (__c.Not(_deviceprofile1._isconfigured())) {return 1;}
		else if(__c.Not(_deviceprofile2._isconfigured())) {return 2;}
		else if(__c.Not(_deviceprofile3._isconfigured())) {return 3;}
		else if(__c.Not(_deviceprofile4._isconfigured())) {return 4;}
		else if(__c.Not(_deviceprofile5._isconfigured())) {return 5;}
		else if(__c.Not(_deviceprofile6._isconfigured())) {return 6;}
		else if(__c.Not(_deviceprofile7._isconfigured())) {return 7;}
		else if(__c.Not(_deviceprofile8._isconfigured())) {return 8;}
		else if(__c.Not(_deviceprofile9._isconfigured())) {return 9;}
		else if(__c.Not(_deviceprofile10._isconfigured())) {return 10;}
		else if(__c.Not(_deviceprofile11._isconfigured())) {return 11;}
		else if(__c.Not(_deviceprofile12._isconfigured())) {return 12;}
		else if(__c.Not(_deviceprofile13._isconfigured())) {return 13;}
		else if(__c.Not(_deviceprofile14._isconfigured())) {return 14;}
		else if(__c.Not(_deviceprofile15._isconfigured())) {return 15;}
		else  
            return -1;
	}
	
	/**
	 * Returns the slot's background colour string; a unit outside 0 to 15 gets the fixed
	 * "60|60|60" from the default case.
	 */
	public String _getunitbackgroundcolor(int slot) throws Exception{
		switch (slot) {
			case 0:
			case 10: {
				return _deviceprofile10._getbackgroundcolor();
			}
			case 1: {
				return _deviceprofile1._getbackgroundcolor();
			}
			case 2: {
				return _deviceprofile2._getbackgroundcolor();
			}
			case 3: {
				return _deviceprofile3._getbackgroundcolor();
			}
			case 4: {
				return _deviceprofile4._getbackgroundcolor();
			}
			case 5: {
				return _deviceprofile5._getbackgroundcolor();
			}
			case 6: {
				return _deviceprofile6._getbackgroundcolor();
			}
			case 7: {
				return _deviceprofile7._getbackgroundcolor();
			}
			case 8: {
				return _deviceprofile8._getbackgroundcolor();
			}
			case 9: {
				return _deviceprofile9._getbackgroundcolor();
			}
			case 11: {
				return _deviceprofile11._getbackgroundcolor();
			}
			case 12: {
				return _deviceprofile12._getbackgroundcolor();
			}
			case 13: {
				return _deviceprofile13._getbackgroundcolor();
			}
			case 14: {
				return _deviceprofile14._getbackgroundcolor();
			}
			case 15: {
				return _deviceprofile15._getbackgroundcolor();
			}
			default: {
				return "60|60|60";
			}
		}
	}
	
	/**
	 * The digit is passed on unchecked to the slot profile's getDigitCode; a unit outside 0 to 15
	 * gives "".
	 */
	public String getUnitDigitCode(int slot,int digit) throws Exception{
		switch (slot) {
			case 0:
			case 10: {
				return _deviceprofile10.getDigitCode(digit);
			}
			case 1: {
				return _deviceprofile1.getDigitCode(digit);
			}
			case 2: {
				return _deviceprofile2.getDigitCode(digit);
			}
			case 3: {
				return _deviceprofile3.getDigitCode(digit);
			}
			case 4: {
				return _deviceprofile4.getDigitCode(digit);
			}
			case 5: {
				return _deviceprofile5.getDigitCode(digit);
			}
			case 6: {
				return _deviceprofile6.getDigitCode(digit);
			}
			case 7: {
				return _deviceprofile7.getDigitCode(digit);
			}
			case 8: {
				return _deviceprofile8.getDigitCode(digit);
			}
			case 9: {
				return _deviceprofile9.getDigitCode(digit);
			}
			case 11: {
				return _deviceprofile11.getDigitCode(digit);
			}
			case 12: {
				return _deviceprofile12.getDigitCode(digit);
			}
			case 13: {
				return _deviceprofile13.getDigitCode(digit);
			}
			case 14: {
				return _deviceprofile14.getDigitCode(digit);
			}
			case 15: {
				return _deviceprofile15.getDigitCode(digit);
			}
			default: {
				return "";
			}
		}
	}
/**
 * With a mode from 0 to 15, the whole text goes to that profile's getNumpadCode. With -1, the text is
 * split into tokens and each is sent to the profile its token names.
 */
public String  _findcommand(int _devicemode,String _txt) throws Exception{
// _token holds one "{mode|...}text" piece cut from the front of _txt, and _tokenmode holds the
// number between its "{" and its first "|".
String _token;
String _tokenmode;
// In the -1 branch _result collects each token's translation in order; otherwise it holds the
// single translation. Either way the keypad rewrite below works on it.
String _result = "";
// A mode of -1 means the text carries its own modes; any other value picks one slot for the whole
// text.
if (_devicemode==-1) { 
_result = "";
 // Mode -1: the text holds tokens "{mode|...}text", each translated by the profile of its own mode (at most 16 tokens)
for (int _pass = 0; _pass <= 15; _pass++) {
// Each pass cuts _txt only up to a token's "}", so the next pass first meets that token's text. It
// is dropped here, except that the part from "[" up to the next "{" is appended to the result as
// it stands. For "{1|a}UP[x]{2|b}OK" the second pass appends "[x]" and leaves "{2|b}OK".
if (_txt.contains("{") && __c.Not(_txt.startsWith("{"))) { 
if (_txt.contains("[")) { 
_result = _result+_txt.substring(_txt.indexOf("["),_txt.indexOf("{"));
 };
_txt = _txt.substring(_txt.indexOf("{"));
 };
// A token is handled only when _txt starts with "{"; once no "{" is left, the remaining passes do
// nothing.
if (_txt.startsWith("{")) { 
 // Cut out the first token when more follow
if (_txt.lastIndexOf("{")>0) { 
// Searching from index 2 skips the token's own "{" at index 0, so the token ends just before the
// next "{". For "{1|a}UP{2|b}OK" it is "{1|a}UP".
_token = _txt.substring((int) (0),_txt.indexOf("{",(int) (2)));
 }else {
_token = _txt;
 };
// The mode is the text from index 1 up to the first "|", so "{12|a}OK" gives "12". A token with no
// "|", or with non-digits there, throws and ends the whole method.
_tokenmode = _token.substring((int) (1),_token.indexOf("|"));
// Only the text after the token's first "}" is translated, by the profile of the token's mode. A
// mode outside 0 to 15 adds nothing to the result.
switch (__c.Bit.ParseInt(_tokenmode,(int) (10))) {
case 0: case 10: {
_result = _result+_deviceprofile10.getNumpadCode(_token.substring(_token.indexOf("}")+1));
 break; }
case 1: {
_result = _result+_deviceprofile1.getNumpadCode(_token.substring(_token.indexOf("}")+1));
 break; }
case 2: {
_result = _result+_deviceprofile2.getNumpadCode(_token.substring(_token.indexOf("}")+1));
 break; }
case 3: {
_result = _result+_deviceprofile3.getNumpadCode(_token.substring(_token.indexOf("}")+1));
 break; }
case 4: {
_result = _result+_deviceprofile4.getNumpadCode(_token.substring(_token.indexOf("}")+1));
 break; }
case 5: {
_result = _result+_deviceprofile5.getNumpadCode(_token.substring(_token.indexOf("}")+1));
 break; }
case 6: {
_result = _result+_deviceprofile6.getNumpadCode(_token.substring(_token.indexOf("}")+1));
 break; }
case 7: {
_result = _result+_deviceprofile7.getNumpadCode(_token.substring(_token.indexOf("}")+1));
 break; }
case 8: {
_result = _result+_deviceprofile8.getNumpadCode(_token.substring(_token.indexOf("}")+1));
 break; }
case 9: {
_result = _result+_deviceprofile9.getNumpadCode(_token.substring(_token.indexOf("}")+1));
 break; }
case 11: {
_result = _result+_deviceprofile11.getNumpadCode(_token.substring(_token.indexOf("}")+1));
 break; }
case 12: {
_result = _result+_deviceprofile12.getNumpadCode(_token.substring(_token.indexOf("}")+1));
 break; }
case 13: {
_result = _result+_deviceprofile13.getNumpadCode(_token.substring(_token.indexOf("}")+1));
 break; }
case 14: {
_result = _result+_deviceprofile14.getNumpadCode(_token.substring(_token.indexOf("}")+1));
 break; }
case 15: {
_result = _result+_deviceprofile15.getNumpadCode(_token.substring(_token.indexOf("}")+1));
 break; }
}
;
// Cutting at the first "}" leaves the token's own text at the front: "UP{2|b}OK" in the example
// above. The next pass skips that text before reading the next token.
_txt = _txt.substring((int) (_txt.indexOf("}")+1));
 };
 }
}else {
// The whole text goes to one profile. A mode outside 0 to 15 leaves _result "", which passes
// unchanged through the checks below.
switch (_devicemode) {
case 0: case 10: {
_result = _deviceprofile10.getNumpadCode(_txt);
 break; }
case 1: {
_result = _deviceprofile1.getNumpadCode(_txt);
 break; }
case 2: {
_result = _deviceprofile2.getNumpadCode(_txt);
 break; }
case 3: {
_result = _deviceprofile3.getNumpadCode(_txt);
 break; }
case 4: {
_result = _deviceprofile4.getNumpadCode(_txt);
 break; }
case 5: {
_result = _deviceprofile5.getNumpadCode(_txt);
 break; }
case 6: {
_result = _deviceprofile6.getNumpadCode(_txt);
 break; }
case 7: {
_result = _deviceprofile7.getNumpadCode(_txt);
 break; }
case 8: {
_result = _deviceprofile8.getNumpadCode(_txt);
 break; }
case 9: {
_result = _deviceprofile9.getNumpadCode(_txt);
 break; }
case 11: {
_result = _deviceprofile11.getNumpadCode(_txt);
 break; }
case 12: {
_result = _deviceprofile12.getNumpadCode(_txt);
 break; }
case 13: {
_result = _deviceprofile13.getNumpadCode(_txt);
 break; }
case 14: {
_result = _deviceprofile14.getNumpadCode(_txt);
 break; }
case 15: {
_result = _deviceprofile15.getNumpadCode(_txt);
 break; }
}
;
 };
 // Numpad and keyboard keys are replaced by the command that shows them
if (_result.startsWith("{")) { 
if (_result.toUpperCase().contains("NUMPAD")) { 
// Everything before the first "|" is kept. So "{12|NUMPAD}" becomes "{12|SHOW NUMPAD|00}".
_result = _result.substring((int) (0),_result.indexOf("|"))+"|SHOW NUMPAD|00}";
 };
// A result naming KEYPAD keeps its prefix up to the first "|" and gets SHOW KEYBOARD. The KEYBOARD
// test below then matches this new text and rebuilds the same string.
if (_result.toUpperCase().contains("KEYPAD")) { 
_result = _result.substring((int) (0),_result.indexOf("|"))+"|SHOW KEYBOARD|00}";
 };
if (_result.toUpperCase().contains("KEYBOARD")) { 
_result = _result.substring((int) (0),_result.indexOf("|"))+"|SHOW KEYBOARD|00}";
 };
 }else {
// Without a leading "{", the mode is the single character right after the last ":" in the result.
// With no ":" at all, lastIndexOf gives -1 and the first character is taken. For "7:3 NUMPAD" this
// builds "{3|SHOW NUMPAD|00}"; the tests are case-insensitive, so "numpad" matches too.
if (_result.toUpperCase().contains("NUMPAD")) { 
_result = "{"+BA.ObjectToString(_result.charAt((int) (_result.lastIndexOf(":")+1)))+"|SHOW NUMPAD|00}";
 };
if (_result.toUpperCase().contains("KEYPAD")) { 
_result = "{"+BA.ObjectToString(_result.charAt((int) (_result.lastIndexOf(":")+1)))+"|SHOW KEYBOARD|00}";
 };
if (_result.toUpperCase().contains("KEYBOARD")) { 
_result = "{"+BA.ObjectToString(_result.charAt((int) (_result.lastIndexOf(":")+1)))+"|SHOW KEYBOARD|00}";
 };
 };
return _result;
}
/**
 * getCurrentCommand and _putcurrentunitproperty use this mode directly as a unit number.
 */
public int  _getcurrentmode() throws Exception{
return _modeprofile._getcurrentmode /*int*/ ();
}
/**
 * The key's command in the form "{n|KEY|ff}" from the unit's profile, or "" when the unit is
 * unknown or the key has no code. Units 0 and 10 share a profile.
 */
public String  getCommand(int _unit,String _key) throws Exception{
// getCurrentCommand comes here with the current mode as the unit; the profile builds the command
// text.
switch (_unit) {
case 0: case 10: return _deviceprofile10.getCommand(_key);
case 1: return _deviceprofile1.getCommand(_key);
case 2: return _deviceprofile2.getCommand(_key);
case 3: return _deviceprofile3.getCommand(_key);
case 4: return _deviceprofile4.getCommand(_key);
case 5: return _deviceprofile5.getCommand(_key);
case 6: return _deviceprofile6.getCommand(_key);
case 7: return _deviceprofile7.getCommand(_key);
case 8: return _deviceprofile8.getCommand(_key);
case 9: return _deviceprofile9.getCommand(_key);
case 11: return _deviceprofile11.getCommand(_key);
case 12: return _deviceprofile12.getCommand(_key);
case 13: return _deviceprofile13.getCommand(_key);
case 14: return _deviceprofile14.getCommand(_key);
case 15: return _deviceprofile15.getCommand(_key);
}
return "";
}
/**
 * A widget key's action: the unit's ButtonLayout entry for the key, else its default command,
 * or "" when the unit is unknown. Units 0 and 10 share a profile.
 */
public String  _getkeyaction(int _unit,String _key) throws Exception{
switch (_unit) {
case 0: case 10: return _deviceprofile10._getcodeforkey(_key);
case 1: return _deviceprofile1._getcodeforkey(_key);
case 2: return _deviceprofile2._getcodeforkey(_key);
case 3: return _deviceprofile3._getcodeforkey(_key);
case 4: return _deviceprofile4._getcodeforkey(_key);
case 5: return _deviceprofile5._getcodeforkey(_key);
case 6: return _deviceprofile6._getcodeforkey(_key);
case 7: return _deviceprofile7._getcodeforkey(_key);
case 8: return _deviceprofile8._getcodeforkey(_key);
case 9: return _deviceprofile9._getcodeforkey(_key);
case 11: return _deviceprofile11._getcodeforkey(_key);
case 12: return _deviceprofile12._getcodeforkey(_key);
case 13: return _deviceprofile13._getcodeforkey(_key);
case 14: return _deviceprofile14._getcodeforkey(_key);
case 15: return _deviceprofile15._getcodeforkey(_key);
}
return "";
}
/**
 * Hands back the map object the slot's profile returns, not a copy made here. The new Map built
 * first is kept only for an unknown mode, where it is initialized empty so callers can read its
 * size.
 */
public anywheresoftware.b4a.objects.collections.Map  _getbuttonlayout(int _devicemode) throws Exception{
anywheresoftware.b4a.objects.collections.Map _map = null;
_map = new anywheresoftware.b4a.objects.collections.Map();
switch (_devicemode) {
case 0: case 10: {
_map = _deviceprofile10.getButtonLayout /*anywheresoftware.b4a.objects.collections.Map*/ ();
 break; }
case 1: {
_map = _deviceprofile1.getButtonLayout /*anywheresoftware.b4a.objects.collections.Map*/ ();
 break; }
case 2: {
_map = _deviceprofile2.getButtonLayout /*anywheresoftware.b4a.objects.collections.Map*/ ();
 break; }
case 3: {
_map = _deviceprofile3.getButtonLayout /*anywheresoftware.b4a.objects.collections.Map*/ ();
 break; }
case 4: {
_map = _deviceprofile4.getButtonLayout /*anywheresoftware.b4a.objects.collections.Map*/ ();
 break; }
case 5: {
_map = _deviceprofile5.getButtonLayout /*anywheresoftware.b4a.objects.collections.Map*/ ();
 break; }
case 6: {
_map = _deviceprofile6.getButtonLayout /*anywheresoftware.b4a.objects.collections.Map*/ ();
 break; }
case 7: {
_map = _deviceprofile7.getButtonLayout /*anywheresoftware.b4a.objects.collections.Map*/ ();
 break; }
case 8: {
_map = _deviceprofile8.getButtonLayout /*anywheresoftware.b4a.objects.collections.Map*/ ();
 break; }
case 9: {
_map = _deviceprofile9.getButtonLayout /*anywheresoftware.b4a.objects.collections.Map*/ ();
 break; }
case 11: {
_map = _deviceprofile11.getButtonLayout /*anywheresoftware.b4a.objects.collections.Map*/ ();
 break; }
case 12: {
_map = _deviceprofile12.getButtonLayout /*anywheresoftware.b4a.objects.collections.Map*/ ();
 break; }
case 13: {
_map = _deviceprofile13.getButtonLayout /*anywheresoftware.b4a.objects.collections.Map*/ ();
 break; }
case 14: {
_map = _deviceprofile14.getButtonLayout /*anywheresoftware.b4a.objects.collections.Map*/ ();
 break; }
case 15: {
_map = _deviceprofile15.getButtonLayout /*anywheresoftware.b4a.objects.collections.Map*/ ();
 break; }
default: {
_map.Initialize();
 break; }
}
;
return _map;
}
/**
 * Reads each slot's alt-names map, not the label map that getLabelMap returns through
 * _getlabelmap.
 */
public anywheresoftware.b4a.objects.collections.Map  _getdefaultlabelmap(int _devicemode) throws Exception{
anywheresoftware.b4a.objects.collections.Map _map = null;
_map = new anywheresoftware.b4a.objects.collections.Map();
switch (_devicemode) {
case 0: case 10: {
_map = _deviceprofile10.getAltNames /*anywheresoftware.b4a.objects.collections.Map*/ ();
 break; }
case 1: {
_map = _deviceprofile1.getAltNames /*anywheresoftware.b4a.objects.collections.Map*/ ();
 break; }
case 2: {
_map = _deviceprofile2.getAltNames /*anywheresoftware.b4a.objects.collections.Map*/ ();
 break; }
case 3: {
_map = _deviceprofile3.getAltNames /*anywheresoftware.b4a.objects.collections.Map*/ ();
 break; }
case 4: {
_map = _deviceprofile4.getAltNames /*anywheresoftware.b4a.objects.collections.Map*/ ();
 break; }
case 5: {
_map = _deviceprofile5.getAltNames /*anywheresoftware.b4a.objects.collections.Map*/ ();
 break; }
case 6: {
_map = _deviceprofile6.getAltNames /*anywheresoftware.b4a.objects.collections.Map*/ ();
 break; }
case 7: {
_map = _deviceprofile7.getAltNames /*anywheresoftware.b4a.objects.collections.Map*/ ();
 break; }
case 8: {
_map = _deviceprofile8.getAltNames /*anywheresoftware.b4a.objects.collections.Map*/ ();
 break; }
case 9: {
_map = _deviceprofile9.getAltNames /*anywheresoftware.b4a.objects.collections.Map*/ ();
 break; }
case 11: {
_map = _deviceprofile11.getAltNames /*anywheresoftware.b4a.objects.collections.Map*/ ();
 break; }
case 12: {
_map = _deviceprofile12.getAltNames /*anywheresoftware.b4a.objects.collections.Map*/ ();
 break; }
case 13: {
_map = _deviceprofile13.getAltNames /*anywheresoftware.b4a.objects.collections.Map*/ ();
 break; }
case 14: {
_map = _deviceprofile14.getAltNames /*anywheresoftware.b4a.objects.collections.Map*/ ();
 break; }
case 15: {
_map = _deviceprofile15.getAltNames /*anywheresoftware.b4a.objects.collections.Map*/ ();
 break; }
// An unknown mode returns a new, initialized, empty default label map, the same as for the button layout.
default: {
_map.Initialize();
 break; }
}
;
return _map;
}
    // Each getter dispatches to the profile of the given unit; units 0 and 10 share profile 10.
    public int _getbuttoncount(int _index) throws Exception {
        // An index outside 0 to 15 counts as zero buttons.
        switch (_index) {
            case 0:
            case 10:
                return _deviceprofile10.getButtonCount();
            case 1:
                return _deviceprofile1.getButtonCount();
            case 2:
                return _deviceprofile2.getButtonCount();
            case 3:
                return _deviceprofile3.getButtonCount();
            case 4:
                return _deviceprofile4.getButtonCount();
            case 5:
                return _deviceprofile5.getButtonCount();
            case 6:
                return _deviceprofile6.getButtonCount();
            case 7:
                return _deviceprofile7.getButtonCount();
            case 8:
                return _deviceprofile8.getButtonCount();
            case 9:
                return _deviceprofile9.getButtonCount();
            case 11:
                return _deviceprofile11.getButtonCount();
            case 12:
                return _deviceprofile12.getButtonCount();
            case 13:
                return _deviceprofile13.getButtonCount();
            case 14:
                return _deviceprofile14.getButtonCount();
            case 15:
                return _deviceprofile15.getButtonCount();
            default:
                return 0;
        }
    }

    /**
     * Category "Button" in _getmapkeyat, _getmapsize and _getmapvalue resolves here, so
     * putDevice's button-map export reads these maps. An unknown index gets a new, empty,
     * initialized map, which those helpers report as size 0.
     */
    public Map _getbuttonmap(int _index) throws Exception {
        switch (_index) {
            case 0:
            case 10:
                return _deviceprofile10.getButtonMap();
            case 1:
                return _deviceprofile1.getButtonMap();
            case 2:
                return _deviceprofile2.getButtonMap();
            case 3:
                return _deviceprofile3.getButtonMap();
            case 4:
                return _deviceprofile4.getButtonMap();
            case 5:
                return _deviceprofile5.getButtonMap();
            case 6:
                return _deviceprofile6.getButtonMap();
            case 7:
                return _deviceprofile7.getButtonMap();
            case 8:
                return _deviceprofile8.getButtonMap();
            case 9:
                return _deviceprofile9.getButtonMap();
            case 11:
                return _deviceprofile11.getButtonMap();
            case 12:
                return _deviceprofile12.getButtonMap();
            case 13:
                return _deviceprofile13.getButtonMap();
            case 14:
                return _deviceprofile14.getButtonMap();
            case 15:
                return _deviceprofile15.getButtonMap();
            default:
                Map _m = new Map();
                _m.Initialize();
                return _m;
        }
    }

    /**
     * A unit's event map is its profile's commands map. Out-of-range units get a fresh empty map,
     * just as in _getbuttonmap.
     */
    public Map _geteventmap(int _index) throws Exception {
        // Category "Event" in the map helpers resolves here, and putDevice saves its non-empty
        // entries under "EventMap_" keys.
        switch (_index) {
            case 0:
            case 10:
                return _deviceprofile10._getcommands();
            case 1:
                return _deviceprofile1._getcommands();
            case 2:
                return _deviceprofile2._getcommands();
            case 3:
                return _deviceprofile3._getcommands();
            case 4:
                return _deviceprofile4._getcommands();
            case 5:
                return _deviceprofile5._getcommands();
            case 6:
                return _deviceprofile6._getcommands();
            case 7:
                return _deviceprofile7._getcommands();
            case 8:
                return _deviceprofile8._getcommands();
            case 9:
                return _deviceprofile9._getcommands();
            case 11:
                return _deviceprofile11._getcommands();
            case 12:
                return _deviceprofile12._getcommands();
            case 13:
                return _deviceprofile13._getcommands();
            case 14:
                return _deviceprofile14._getcommands();
            case 15:
                return _deviceprofile15._getcommands();
            default:
                Map _m = new Map();
                _m.Initialize();
                return _m;
        }
    }

    /**
     * The unit's colour map; an unknown unit gets a fresh empty map, as in _getbuttonmap.
     */
    public Map getColorMap(int _index) throws Exception {
        // Category "Color" in the map helpers reads this map; putDevice compares each value with a
        // theme or key default before saving it.
        switch (_index) {
            case 0: case 10: return _deviceprofile10.getColorMap();
            case 1: return _deviceprofile1.getColorMap();
            case 2: return _deviceprofile2.getColorMap();
            case 3: return _deviceprofile3.getColorMap();
            case 4: return _deviceprofile4.getColorMap();
            case 5: return _deviceprofile5.getColorMap();
            case 6: return _deviceprofile6.getColorMap();
            case 7: return _deviceprofile7.getColorMap();
            case 8: return _deviceprofile8.getColorMap();
            case 9: return _deviceprofile9.getColorMap();
            case 11: return _deviceprofile11.getColorMap();
            case 12: return _deviceprofile12.getColorMap();
            case 13: return _deviceprofile13.getColorMap();
            case 14: return _deviceprofile14.getColorMap();
            case 15: return _deviceprofile15.getColorMap();
        }
        Map _m = new Map();
        _m.Initialize();
        return _m;
    }

    /**
     * The whole text goes to the slot profile's _convertcodes and its result comes back unchanged;
     * a unit outside 0 to 15 gives "" without converting anything.
     */
    public String _convertunittext(int _unit, String _txt) throws Exception {
        switch (_unit) {
            case 0:
            case 10:
                return _deviceprofile10._convertcodes(_txt);
            case 1:
                return _deviceprofile1._convertcodes(_txt);
            case 2:
                return _deviceprofile2._convertcodes(_txt);
            case 3:
                return _deviceprofile3._convertcodes(_txt);
            case 4:
                return _deviceprofile4._convertcodes(_txt);
            case 5:
                return _deviceprofile5._convertcodes(_txt);
            case 6:
                return _deviceprofile6._convertcodes(_txt);
            case 7:
                return _deviceprofile7._convertcodes(_txt);
            case 8:
                return _deviceprofile8._convertcodes(_txt);
            case 9:
                return _deviceprofile9._convertcodes(_txt);
            case 11:
                return _deviceprofile11._convertcodes(_txt);
            case 12:
                return _deviceprofile12._convertcodes(_txt);
            case 13:
                return _deviceprofile13._convertcodes(_txt);
            case 14:
                return _deviceprofile14._convertcodes(_txt);
            case 15:
                return _deviceprofile15._convertcodes(_txt);
            default:
                return "";
        }
    }

    /**
     * Returns the brand-or-default text, the same value isProfileEmpty tests. putDevice writes it
     * even when it is "".
     */
    public String _getunitbrand(int _unit) throws Exception {
        switch (_unit) {
            case 0:
            case 10:
                return _deviceprofile10._getbrandordefault();
            case 1:
                return _deviceprofile1._getbrandordefault();
            case 2:
                return _deviceprofile2._getbrandordefault();
            case 3:
                return _deviceprofile3._getbrandordefault();
            case 4:
                return _deviceprofile4._getbrandordefault();
            case 5:
                return _deviceprofile5._getbrandordefault();
            case 6:
                return _deviceprofile6._getbrandordefault();
            case 7:
                return _deviceprofile7._getbrandordefault();
            case 8:
                return _deviceprofile8._getbrandordefault();
            case 9:
                return _deviceprofile9._getbrandordefault();
            case 11:
                return _deviceprofile11._getbrandordefault();
            case 12:
                return _deviceprofile12._getbrandordefault();
            case 13:
                return _deviceprofile13._getbrandordefault();
            case 14:
                return _deviceprofile14._getbrandordefault();
            case 15:
                return _deviceprofile15._getbrandordefault();
            default:
                return "";
        }
    }

/**
 * A failed profile call, such as one on a null slot, is caught here: the exception is stored
 * through setLastException and false is returned. Units outside 0 to 15 also give false.
 * _listreadyunits, _initialize's map expansion and _saveprofiles' internal copy all depend on this
 * flag.
 */
public boolean  isUnitReady(int _index) throws Exception{
boolean _retval = false;
try { switch (_index) {
case 0: {
 // index 0 shares the profile of index 10
_retval = _deviceprofile10._isconfigured();
 break; }
case 1: {
_retval = _deviceprofile1._isconfigured();
 break; }
case 2: {
_retval = _deviceprofile2._isconfigured();
 break; }
case 3: {
_retval = _deviceprofile3._isconfigured();
 break; }
case 4: {
_retval = _deviceprofile4._isconfigured();
 break; }
case 5: {
_retval = _deviceprofile5._isconfigured();
 break; }
case 6: {
_retval = _deviceprofile6._isconfigured();
 break; }
case 7: {
_retval = _deviceprofile7._isconfigured();
 break; }
case 8: {
_retval = _deviceprofile8._isconfigured();
 break; }
case 9: {
_retval = _deviceprofile9._isconfigured();
 break; }
case 10: {
_retval = _deviceprofile10._isconfigured();
 break; }
case 11: {
_retval = _deviceprofile11._isconfigured();
 break; }
case 12: {
_retval = _deviceprofile12._isconfigured();
 break; }
case 13: {
_retval = _deviceprofile13._isconfigured();
 break; }
case 14: {
_retval = _deviceprofile14._isconfigured();
 break; }
case 15: {
_retval = _deviceprofile15._isconfigured();
 break; }
default: {
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
 };
return _retval;
}
/**
 * The rules of the configured query apply here. Out-of-range indices and failed calls give false,
 * with the exception kept through setLastException.
 */
public boolean  _isunitcorrected(int _index) throws Exception{
// _initialize expands a configured slot's code map only while this returns false for it, and
// putDevice writes "Corrected" only when it is true.
boolean _retval = false;
try { switch (_index) {
case 0: {
 // index 0 shares the profile of index 10
_retval = _deviceprofile10._iscorrected();
 break; }
case 1: {
_retval = _deviceprofile1._iscorrected();
 break; }
case 2: {
_retval = _deviceprofile2._iscorrected();
 break; }
case 3: {
_retval = _deviceprofile3._iscorrected();
 break; }
case 4: {
_retval = _deviceprofile4._iscorrected();
 break; }
case 5: {
_retval = _deviceprofile5._iscorrected();
 break; }
case 6: {
_retval = _deviceprofile6._iscorrected();
 break; }
case 7: {
_retval = _deviceprofile7._iscorrected();
 break; }
case 8: {
_retval = _deviceprofile8._iscorrected();
 break; }
case 9: {
_retval = _deviceprofile9._iscorrected();
 break; }
case 10: {
_retval = _deviceprofile10._iscorrected();
 break; }
case 11: {
_retval = _deviceprofile11._iscorrected();
 break; }
case 12: {
_retval = _deviceprofile12._iscorrected();
 break; }
case 13: {
_retval = _deviceprofile13._iscorrected();
 break; }
case 14: {
_retval = _deviceprofile14._iscorrected();
 break; }
case 15: {
_retval = _deviceprofile15._iscorrected();
 break; }
default: {
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
 };
return _retval;
}
public String  _getunitdevtype(int _index) throws Exception{
// With no try block here, a call on a null slot throws to the caller, unlike isUnitReady.
String _retval = "";
// There is no default case, so an index outside 0 to 15 leaves the result "", the same as a
// profile whose devtype is empty.
switch (_index) {
case 0: {
 // index 0 shares the profile of index 10
_retval = _deviceprofile10._getdevtype();
 break; }
case 1: {
_retval = _deviceprofile1._getdevtype();
 break; }
case 2: {
_retval = _deviceprofile2._getdevtype();
 break; }
case 3: {
_retval = _deviceprofile3._getdevtype();
 break; }
case 4: {
_retval = _deviceprofile4._getdevtype();
 break; }
case 5: {
_retval = _deviceprofile5._getdevtype();
 break; }
case 6: {
_retval = _deviceprofile6._getdevtype();
 break; }
case 7: {
_retval = _deviceprofile7._getdevtype();
 break; }
case 8: {
_retval = _deviceprofile8._getdevtype();
 break; }
case 9: {
_retval = _deviceprofile9._getdevtype();
 break; }
case 10: {
_retval = _deviceprofile10._getdevtype();
 break; }
case 11: {
_retval = _deviceprofile11._getdevtype();
 break; }
case 12: {
_retval = _deviceprofile12._getdevtype();
 break; }
case 13: {
_retval = _deviceprofile13._getdevtype();
 break; }
case 14: {
_retval = _deviceprofile14._getdevtype();
 break; }
case 15: {
_retval = _deviceprofile15._getdevtype();
 break; }
}
;
return _retval;
}
/**
 * Has the same guard as isUnitReady: unknown units and failed calls both give false, and a failure
 * is kept through setLastException. putDevice writes "Hidden"="true" only when this is true.
 */
public boolean  isUnitHidden(int _index) throws Exception{
boolean _retval = false;
try { switch (_index) {
case 0: {
 // index 0 shares the profile of index 10
_retval = _deviceprofile10._ishidden();
 break; }
case 1: {
_retval = _deviceprofile1._ishidden();
 break; }
case 2: {
_retval = _deviceprofile2._ishidden();
 break; }
case 3: {
_retval = _deviceprofile3._ishidden();
 break; }
case 4: {
_retval = _deviceprofile4._ishidden();
 break; }
case 5: {
_retval = _deviceprofile5._ishidden();
 break; }
case 6: {
_retval = _deviceprofile6._ishidden();
 break; }
case 7: {
_retval = _deviceprofile7._ishidden();
 break; }
case 8: {
_retval = _deviceprofile8._ishidden();
 break; }
case 9: {
_retval = _deviceprofile9._ishidden();
 break; }
case 10: {
_retval = _deviceprofile10._ishidden();
 break; }
case 11: {
_retval = _deviceprofile11._ishidden();
 break; }
case 12: {
_retval = _deviceprofile12._ishidden();
 break; }
case 13: {
_retval = _deviceprofile13._ishidden();
 break; }
case 14: {
_retval = _deviceprofile14._ishidden();
 break; }
case 15: {
_retval = _deviceprofile15._ishidden();
 break; }
default: {
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
 };
return _retval;
}
/**
 * This follows the devtype lookup: a null profile throws to the caller. An index outside 0 to 15
 * returns 0, which the caller cannot tell from a profile reporting device id 0.
 */
public int  _getunitdeviceid(int _index) throws Exception{
// putDevice writes DeviceID only when this is non-zero, so an id of 0 is never saved and a slot
// loaded without the key keeps the id it had.
int _retval = 0;
switch (_index) {
case 0: {
 // index 0 shares the profile of index 10
_retval = _deviceprofile10.getDeviceId();
 break; }
case 1: {
_retval = _deviceprofile1.getDeviceId();
 break; }
case 2: {
_retval = _deviceprofile2.getDeviceId();
 break; }
case 3: {
_retval = _deviceprofile3.getDeviceId();
 break; }
case 4: {
_retval = _deviceprofile4.getDeviceId();
 break; }
case 5: {
_retval = _deviceprofile5.getDeviceId();
 break; }
case 6: {
_retval = _deviceprofile6.getDeviceId();
 break; }
case 7: {
_retval = _deviceprofile7.getDeviceId();
 break; }
case 8: {
_retval = _deviceprofile8.getDeviceId();
 break; }
case 9: {
_retval = _deviceprofile9.getDeviceId();
 break; }
case 10: {
_retval = _deviceprofile10.getDeviceId();
 break; }
case 11: {
_retval = _deviceprofile11.getDeviceId();
 break; }
case 12: {
_retval = _deviceprofile12.getDeviceId();
 break; }
case 13: {
_retval = _deviceprofile13.getDeviceId();
 break; }
case 14: {
_retval = _deviceprofile14.getDeviceId();
 break; }
case 15: {
_retval = _deviceprofile15.getDeviceId();
 break; }
}
;
return _retval;
}
/**
 * The device name serves as the caption: _listreadyunits lists these strings and putDevice saves
 * them as "DeviceLabel". With no default case an unknown index returns "", and a null slot throws.
 */
public String  _getunitcaption(int _index) throws Exception{
String _retval = "";
switch (_index) {
case 0: {
 // index 0 shares the profile of index 10
_retval = _deviceprofile10.getDeviceName();
 break; }
case 1: {
_retval = _deviceprofile1.getDeviceName();
 break; }
case 2: {
_retval = _deviceprofile2.getDeviceName();
 break; }
case 3: {
_retval = _deviceprofile3.getDeviceName();
 break; }
case 4: {
_retval = _deviceprofile4.getDeviceName();
 break; }
case 5: {
_retval = _deviceprofile5.getDeviceName();
 break; }
case 6: {
_retval = _deviceprofile6.getDeviceName();
 break; }
case 7: {
_retval = _deviceprofile7.getDeviceName();
 break; }
case 8: {
_retval = _deviceprofile8.getDeviceName();
 break; }
case 9: {
_retval = _deviceprofile9.getDeviceName();
 break; }
case 10: {
_retval = _deviceprofile10.getDeviceName();
 break; }
case 11: {
_retval = _deviceprofile11.getDeviceName();
 break; }
case 12: {
_retval = _deviceprofile12.getDeviceName();
 break; }
case 13: {
_retval = _deviceprofile13.getDeviceName();
 break; }
case 14: {
_retval = _deviceprofile14.getDeviceName();
 break; }
case 15: {
_retval = _deviceprofile15.getDeviceName();
 break; }
}
;
return _retval;
}
    /**
     * Looks up a key with the slot profile's _getvalue; a type outside 0 to 15 leaves ans at "".
     */
    public String getValueForDevice(int deviceType, String key) throws Exception
    {
        String ans="";
        switch(deviceType)
        {
            case 0:
            {
                // Type 0 reads _deviceprofile10, not a slot of its own. Remapping either 0 or 10
                // means changing this case in all five methods, or the lookups will disagree.
                ans=_deviceprofile10._getvalue(key);
                break;
            }
            case 1:
            {
                ans=_deviceprofile1._getvalue(key);
                break;
            }
            case 2:
            {
                ans=_deviceprofile2._getvalue(key);
                break;
            }
            case 3:
            {
                ans=_deviceprofile3._getvalue(key);
                break;
            }
            case 4:
            {
                ans=_deviceprofile4._getvalue(key);
                break;
            }
            case 5:
            {
                ans=_deviceprofile5._getvalue(key);
                break;
            }
            case 6:
            {
                ans=_deviceprofile6._getvalue(key);
                break;
            }
            case 7:
            {
                ans=_deviceprofile7._getvalue(key);
                break;
            }
            case 8:
            {
                ans=_deviceprofile8._getvalue(key);
                break;
            }
            case 9:
            {
                ans=_deviceprofile9._getvalue(key);
                break;
            }
            case 10:
            {
                ans=_deviceprofile10._getvalue(key);
                break;
            }
            case 11:
            {
                ans=_deviceprofile11._getvalue(key);
                break;
            }
            case 12:
            {
                ans=_deviceprofile12._getvalue(key);
                break;
            }
            case 13:
            {
                ans=_deviceprofile13._getvalue(key);
                break;
            }
            case 14:
            {
                ans=_deviceprofile14._getvalue(key);
                break;
            }
            case 15:
            {
                ans=_deviceprofile15._getvalue(key);
                break;
            }

        }
        return ans;
    }

    /**
     * Has the same shape as getValueForDevice but asks the profile's getUnit; a type outside 0 to
     * 15 gives "".
     */
    public String getUnitForDevice(int deviceType, String key) throws Exception
    {
        String ans="";
        switch(deviceType)
        {
            case 0:
            {
                ans=_deviceprofile10.getUnit(key);
                break;
            }
            case 1:
            {
                ans=_deviceprofile1.getUnit(key);
                break;
            }
            case 2:
            {
                ans=_deviceprofile2.getUnit(key);
                break;
            }
            case 3:
            {
                ans=_deviceprofile3.getUnit(key);
                break;
            }
            case 4:
            {
                ans=_deviceprofile4.getUnit(key);
                break;
            }
            case 5:
            {
                ans=_deviceprofile5.getUnit(key);
                break;
            }
            case 6:
            {
                ans=_deviceprofile6.getUnit(key);
                break;
            }
            case 7:
            {
                ans=_deviceprofile7.getUnit(key);
                break;
            }
            case 8:
            {
                ans=_deviceprofile8.getUnit(key);
                break;
            }
            case 9:
            {
                ans=_deviceprofile9.getUnit(key);
                break;
            }
            case 10:
            {
                ans=_deviceprofile10.getUnit(key);
                break;
            }
            case 11:
            {
                ans=_deviceprofile11.getUnit(key);
                break;
            }
            case 12:
            {
                ans=_deviceprofile12.getUnit(key);
                break;
            }
            case 13:
            {
                ans=_deviceprofile13.getUnit(key);
                break;
            }
            case 14:
            {
                ans=_deviceprofile14.getUnit(key);
                break;
            }
            case 15:
            {
                ans=_deviceprofile15.getUnit(key);
                break;
            }

        }
        return ans;
    }

    /**
     * ans starts as "60|60|60", so that string comes back unasked only for a type outside 0 to 15.
     * A known type returns whatever the profile's getColor gives, even "".
     */
    public String getColorForDevice(int deviceType, String key) throws Exception
    {
        String ans="60|60|60";
        switch(deviceType)
        {
            case 0:
            {
                ans=_deviceprofile10.getColor(key);
                break;
            }
            case 1:
            {
                ans=_deviceprofile1.getColor(key);
                break;
            }
            case 2:
            {
                ans=_deviceprofile2.getColor(key);
                break;
            }
            case 3:
            {
                ans=_deviceprofile3.getColor(key);
                break;
            }
            case 4:
            {
                ans=_deviceprofile4.getColor(key);
                break;
            }
            case 5:
            {
                ans=_deviceprofile5.getColor(key);
                break;
            }
            case 6:
            {
                ans=_deviceprofile6.getColor(key);
                break;
            }
            case 7:
            {
                ans=_deviceprofile7.getColor(key);
                break;
            }
            case 8:
            {
                ans=_deviceprofile8.getColor(key);
                break;
            }
            case 9:
            {
                ans=_deviceprofile9.getColor(key);
                break;
            }
            case 10:
            {
                ans=_deviceprofile10.getColor(key);
                break;
            }
            case 11:
            {
                ans=_deviceprofile11.getColor(key);
                break;
            }
            case 12:
            {
                ans=_deviceprofile12.getColor(key);
                break;
            }
            case 13:
            {
                ans=_deviceprofile13.getColor(key);
                break;
            }
            case 14:
            {
                ans=_deviceprofile14.getColor(key);
                break;
            }
            case 15:
            {
                ans=_deviceprofile15.getColor(key);
                break;
            }

        }
        return ans;
    }

    /**
     * Returns the profile's _getlabel result for the key, or "" for a type outside 0 to 15.
     */
    public String getLabelForDevice(int deviceType, String key) throws Exception
    {
        String ans="";
        switch(deviceType)
        {
            case 0:
            {
                ans=_deviceprofile10._getlabel(key);
                break;
            }
            case 1:
            {
                ans=_deviceprofile1._getlabel(key);
                break;
            }
            case 2:
            {
                ans=_deviceprofile2._getlabel(key);
                break;
            }
            case 3:
            {
                ans=_deviceprofile3._getlabel(key);
                break;
            }
            case 4:
            {
                ans=_deviceprofile4._getlabel(key);
                break;
            }
            case 5:
            {
                ans=_deviceprofile5._getlabel(key);
                break;
            }
            case 6:
            {
                ans=_deviceprofile6._getlabel(key);
                break;
            }
            case 7:
            {
                ans=_deviceprofile7._getlabel(key);
                break;
            }
            case 8:
            {
                ans=_deviceprofile8._getlabel(key);
                break;
            }
            case 9:
            {
                ans=_deviceprofile9._getlabel(key);
                break;
            }
            case 10:
            {
                ans=_deviceprofile10._getlabel(key);
                break;
            }
            case 11:
            {
                ans=_deviceprofile11._getlabel(key);
                break;
            }
            case 12:
            {
                ans=_deviceprofile12._getlabel(key);
                break;
            }
            case 13:
            {
                ans=_deviceprofile13._getlabel(key);
                break;
            }
            case 14:
            {
                ans=_deviceprofile14._getlabel(key);
                break;
            }
            case 15:
            {
                ans=_deviceprofile15._getlabel(key);
                break;
            }

        }
        return ans;
    }

    /**
     * Returns the profile's getFormat result for the key, or "" for a type outside 0 to 15.
     */
    public String getFormatForDevice(int deviceType, String key) throws Exception
    {
        String ans="";
        switch(deviceType)
        {
            case 0:
            {
                ans=_deviceprofile10.getFormat(key);
                break;
            }
            case 1:
            {
                ans=_deviceprofile1.getFormat(key);
                break;
            }
            case 2:
            {
                ans=_deviceprofile2.getFormat(key);
                break;
            }
            case 3:
            {
                ans=_deviceprofile3.getFormat(key);
                break;
            }
            case 4:
            {
                ans=_deviceprofile4.getFormat(key);
                break;
            }
            case 5:
            {
                ans=_deviceprofile5.getFormat(key);
                break;
            }
            case 6:
            {
                ans=_deviceprofile6.getFormat(key);
                break;
            }
            case 7:
            {
                ans=_deviceprofile7.getFormat(key);
                break;
            }
            case 8:
            {
                ans=_deviceprofile8.getFormat(key);
                break;
            }
            case 9:
            {
                ans=_deviceprofile9.getFormat(key);
                break;
            }
            case 10:
            {
                ans=_deviceprofile10.getFormat(key);
                break;
            }
            case 11:
            {
                ans=_deviceprofile11.getFormat(key);
                break;
            }
            case 12:
            {
                ans=_deviceprofile12.getFormat(key);
                break;
            }
            case 13:
            {
                ans=_deviceprofile13.getFormat(key);
                break;
            }
            case 14:
            {
                ans=_deviceprofile14.getFormat(key);
                break;
            }
            case 15:
            {
                ans=_deviceprofile15.getFormat(key);
                break;
            }

        }
        return ans;
    }
/**
 * Picks one of two button-group names, based on whether the unit's profile has a command for the
 * button. Volume and channel buttons get "MainWatchButtons" when a command exists and the other
 * name when not; every other button gets the reverse. An unknown unit counts as having no command,
 * so "VOLUME UP" then gets the other name and "POWER" gets "MainWatchButtons".
 */
public String  _choosebuttongroup(int _unitnum,String _buttonname) throws Exception{
boolean _hascommand = false;
_hascommand = __c.False;
// units 0 and 10 share the same profile
switch (_unitnum) {
case 0: case 10: {
_hascommand = _deviceprofile10._hascommand(_buttonname);
 break; }
case 1: {
_hascommand = _deviceprofile1._hascommand(_buttonname);
 break; }
case 2: {
_hascommand = _deviceprofile2._hascommand(_buttonname);
 break; }
case 3: {
_hascommand = _deviceprofile3._hascommand(_buttonname);
 break; }
case 4: {
_hascommand = _deviceprofile4._hascommand(_buttonname);
 break; }
case 5: {
_hascommand = _deviceprofile5._hascommand(_buttonname);
 break; }
case 6: {
_hascommand = _deviceprofile6._hascommand(_buttonname);
 break; }
case 7: {
_hascommand = _deviceprofile7._hascommand(_buttonname);
 break; }
case 8: {
_hascommand = _deviceprofile8._hascommand(_buttonname);
 break; }
case 9: {
_hascommand = _deviceprofile9._hascommand(_buttonname);
 break; }
case 11: {
_hascommand = _deviceprofile11._hascommand(_buttonname);
 break; }
case 12: {
_hascommand = _deviceprofile12._hascommand(_buttonname);
 break; }
case 13: {
_hascommand = _deviceprofile13._hascommand(_buttonname);
 break; }
case 14: {
_hascommand = _deviceprofile14._hascommand(_buttonname);
 break; }
case 15: {
_hascommand = _deviceprofile15._hascommand(_buttonname);
 break; }
default: {
 break; }
}
;
// volume and channel buttons pick the group the other way round
switch (BA.switchObjectToInt(_buttonname,"VOLUME UP","VOLUME DOWN","CHANNEL UP","CHANNEL DOWN")) {
case 0: 
case 1: 
case 2: 
case 3: {
if (_hascommand) { 
return "MainWatchButtons";
 }else {
return "SamsungRepeatButtons";
 }
 }
default: {
if (_hascommand) { 
return "SamsungRepeatButtons";
 }else {
return "MainWatchButtons";
 }
 }
}
}
/**
 * Adds the caption of each configured unit to a new list, lowest number first. With units 2 and 5
 * ready, the list holds those two captions, unit 2's first. Unit 0 is not asked separately, since
 * it is slot 10.
 */
public List  _listreadyunits() throws Exception{
List _buttons = null;
int _i = 0;
_buttons = new List();
_buttons.Initialize();
// units are numbered 1 to 15
{
final int step5 = 1;
final int limit5 = (int) (14);
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
if (isUnitReady((int) (_i+1))) { 
_buttons.Add((Object)(_getunitcaption((int) (_i+1))));};
 }
};
return _buttons;
}
/**
 * Returns the slot's model string; putDevice writes it as "Model" even when it is "", and an
 * unknown unit gives "".
 */
public String  _getunitmodel(int _unitnum) throws Exception{
String _model = "";
switch (_unitnum) {
case 0: case 10: {
_model = _deviceprofile10._getmodel();
 break; }
case 1: {
_model = _deviceprofile1._getmodel();
 break; }
case 2: {
_model = _deviceprofile2._getmodel();
 break; }
case 3: {
_model = _deviceprofile3._getmodel();
 break; }
case 4: {
_model = _deviceprofile4._getmodel();
 break; }
case 5: {
_model = _deviceprofile5._getmodel();
 break; }
case 6: {
_model = _deviceprofile6._getmodel();
 break; }
case 7: {
_model = _deviceprofile7._getmodel();
 break; }
case 8: {
_model = _deviceprofile8._getmodel();
 break; }
case 9: {
_model = _deviceprofile9._getmodel();
 break; }
case 11: {
_model = _deviceprofile11._getmodel();
 break; }
case 12: {
_model = _deviceprofile12._getmodel();
 break; }
case 13: {
_model = _deviceprofile13._getmodel();
 break; }
case 14: {
_model = _deviceprofile14._getmodel();
 break; }
case 15: {
_model = _deviceprofile15._getmodel();
 break; }
default: {
_model = "";
 break; }
}
;
return _model;
}
/**
 * The result is a new object from _cloneprofile, not the slot itself. Changes made on it have to
 * be passed back through setDeviceProfile or _storeprofile to reach a slot.
 */
public remote.zappir.free.deviceprofile  _getprofile(int _unitnum) throws Exception{
remote.zappir.free.deviceprofile _result = null;
switch (_unitnum) {
case 0: case 10: {
_result = _cloneprofile(_deviceprofile10);
 break; }
case 1: {
_result = _cloneprofile(_deviceprofile1);
 break; }
case 2: {
_result = _cloneprofile(_deviceprofile2);
 break; }
case 3: {
_result = _cloneprofile(_deviceprofile3);
 break; }
case 4: {
_result = _cloneprofile(_deviceprofile4);
 break; }
case 5: {
_result = _cloneprofile(_deviceprofile5);
 break; }
case 6: {
_result = _cloneprofile(_deviceprofile6);
 break; }
case 7: {
_result = _cloneprofile(_deviceprofile7);
 break; }
case 8: {
_result = _cloneprofile(_deviceprofile8);
 break; }
case 9: {
_result = _cloneprofile(_deviceprofile9);
 break; }
case 11: {
_result = _cloneprofile(_deviceprofile11);
 break; }
case 12: {
_result = _cloneprofile(_deviceprofile12);
 break; }
case 13: {
_result = _cloneprofile(_deviceprofile13);
 break; }
case 14: {
_result = _cloneprofile(_deviceprofile14);
 break; }
case 15: {
_result = _cloneprofile(_deviceprofile15);
 break; }
default: {
// unknown unit: hand back a fresh empty profile
_result = new remote.zappir.free.deviceprofile();
_result._initialize(ba, 0);
 break; }
}
;
return _result;
}
/**
 * Returns the slot's repeat count; an unknown unit gives 0, the same value a slot reporting 0
 * gives.
 */
public int  _getunitrepeats(int _unitnum) throws Exception{
int _repeats = 0;
_repeats = 0;
switch (_unitnum) {
case 0: case 10: {
_repeats = _deviceprofile10._getrepeats();
 break; }
case 1: {
_repeats = _deviceprofile1._getrepeats();
 break; }
case 2: {
_repeats = _deviceprofile2._getrepeats();
 break; }
case 3: {
_repeats = _deviceprofile3._getrepeats();
 break; }
case 4: {
_repeats = _deviceprofile4._getrepeats();
 break; }
case 5: {
_repeats = _deviceprofile5._getrepeats();
 break; }
case 6: {
_repeats = _deviceprofile6._getrepeats();
 break; }
case 7: {
_repeats = _deviceprofile7._getrepeats();
 break; }
case 8: {
_repeats = _deviceprofile8._getrepeats();
 break; }
case 9: {
_repeats = _deviceprofile9._getrepeats();
 break; }
case 11: {
_repeats = _deviceprofile11._getrepeats();
 break; }
case 12: {
_repeats = _deviceprofile12._getrepeats();
 break; }
case 13: {
_repeats = _deviceprofile13._getrepeats();
 break; }
case 14: {
_repeats = _deviceprofile14._getrepeats();
 break; }
case 15: {
_repeats = _deviceprofile15._getrepeats();
 break; }
default: {
_repeats = (int) (0);
 break; }
}
;
return _repeats;
}
/**
 * Reads _getdevicetype, the value saved as "TypeName". It is kept apart from the devtype that
 * _getunitdevtype returns and putDevice saves as "DevType".
 */
public String  _getunittypename(int _unitnum) throws Exception{
String _typename = "";
_typename = "";
switch (_unitnum) {
case 0: case 10: {
_typename = _deviceprofile10._getdevicetype();
 break; }
case 1: {
_typename = _deviceprofile1._getdevicetype();
 break; }
case 2: {
_typename = _deviceprofile2._getdevicetype();
 break; }
case 3: {
_typename = _deviceprofile3._getdevicetype();
 break; }
case 4: {
_typename = _deviceprofile4._getdevicetype();
 break; }
case 5: {
_typename = _deviceprofile5._getdevicetype();
 break; }
case 6: {
_typename = _deviceprofile6._getdevicetype();
 break; }
case 7: {
_typename = _deviceprofile7._getdevicetype();
 break; }
case 8: {
_typename = _deviceprofile8._getdevicetype();
 break; }
case 9: {
_typename = _deviceprofile9._getdevicetype();
 break; }
case 11: {
_typename = _deviceprofile11._getdevicetype();
 break; }
case 12: {
_typename = _deviceprofile12._getdevicetype();
 break; }
case 13: {
_typename = _deviceprofile13._getdevicetype();
 break; }
case 14: {
_typename = _deviceprofile14._getdevicetype();
 break; }
case 15: {
_typename = _deviceprofile15._getdevicetype();
 break; }
default: {
_typename = "";
 break; }
}
;
return _typename;
}
    // Mode 0 shares the profile of mode 10.
    public Map getLabelMap(int mode) throws Exception{
        // This new map is returned only for an unknown mode, after it is initialized empty; other
        // modes return the profile's own label map. Category "Label" in the map helpers resolves
        // here.
        Map map = new Map();
        switch (mode) {
            case 1:
                    map = _deviceprofile1._getlabelmap();
                    break;
            case 2:
                    map = _deviceprofile2._getlabelmap();
                    break;
            case 3:
                    map = _deviceprofile3._getlabelmap();
                    break;
            case 4:
                    map = _deviceprofile4._getlabelmap();
                    break;
            case 5:
                    map = _deviceprofile5._getlabelmap();
                    break;
            case 6:
                    map = _deviceprofile6._getlabelmap();
                    break;
            case 7:
                    map = _deviceprofile7._getlabelmap();
                    break;
            case 8:
                    map = _deviceprofile8._getlabelmap();
                    break;
            case 9:
                    map = _deviceprofile9._getlabelmap();
                    break;
            case 10:
            case 0:
                    map = _deviceprofile10._getlabelmap();
                    break;
            case 11:
                    map = _deviceprofile11._getlabelmap();
                    break;
            case 12:
                    map = _deviceprofile12._getlabelmap();
                    break;
            case 13:
                    map = _deviceprofile13._getlabelmap();
                    break;
            case 14:
                    map = _deviceprofile14._getlabelmap();
                    break;
            case 15:
                    map = _deviceprofile15._getlabelmap();
                    break;
            default:
                map.Initialize();
        }
        return map;
    }
    /**
     * Returns the slot's button-name list, with mode 0 reading slot 10; an unknown mode gets a
     * new, empty, initialized list.
     */
    public List getLabelList(int mode) throws Exception{
        List list = new List();
        switch (mode) {
            case 1:
                    list = _deviceprofile1._getbuttonnames();
                    break;
            case 2:
                    list = _deviceprofile2._getbuttonnames();
                    break;
            case 3:
                    list = _deviceprofile3._getbuttonnames();
                    break;
            case 4:
                    list = _deviceprofile4._getbuttonnames();
                    break;
            case 5:
                    list = _deviceprofile5._getbuttonnames();
                    break;
            case 6:
                    list = _deviceprofile6._getbuttonnames();
                    break;
            case 7:
                    list = _deviceprofile7._getbuttonnames();
                    break;
            case 8:
                    list = _deviceprofile8._getbuttonnames();
                    break;
            case 9:
                    list = _deviceprofile9._getbuttonnames();
                    break;
            case 10:
            case 0:
                    list = _deviceprofile10._getbuttonnames();
                    break;
            case 11:
                    list = _deviceprofile11._getbuttonnames();
                    break;
            case 12:
                    list = _deviceprofile12._getbuttonnames();
                    break;
            case 13:
                    list = _deviceprofile13._getbuttonnames();
                    break;
            case 14:
                    list = _deviceprofile14._getbuttonnames();
                    break;
            case 15:
                    list = _deviceprofile15._getbuttonnames();
                    break;
            default:
                list.Initialize();

        }
        return list;
    }   
    /**
     * With no default case, an unknown mode leaves the category "".
     */
    public String getDeviceCategory(int mode) throws Exception{
        String category = "";
        switch (mode) {
            case 1:
                category = _deviceprofile1._getdevicecategory();
                break;
            case 2:
                category = _deviceprofile2._getdevicecategory();
                break;
            case 3:
                category = _deviceprofile3._getdevicecategory();
                break;
            case 4:
                category = _deviceprofile4._getdevicecategory();
                break;
            case 5:
                category = _deviceprofile5._getdevicecategory();
                break;
            case 6:
                category = _deviceprofile6._getdevicecategory();
                break;
            case 7:
                category = _deviceprofile7._getdevicecategory();
                break;
            case 8:
                category = _deviceprofile8._getdevicecategory();
                break;
            case 9:
                category = _deviceprofile9._getdevicecategory();
                break;
            case 10:
            case 0:
                category = _deviceprofile10._getdevicecategory();
                break;
            case 11:
                category = _deviceprofile11._getdevicecategory();
                break;
            case 12:
                category = _deviceprofile12._getdevicecategory();
                break;
            case 13:
                category = _deviceprofile13._getdevicecategory();
                break;
            case 14:
                category = _deviceprofile14._getdevicecategory();
                break;
            case 15:
                category = _deviceprofile15._getdevicecategory();
                break;
        }
        return category;
    }   
    /**
     * The current mode is used as a unit number, so with current mode 4 the key is looked up in
     * slot 4; a mode outside 0 to 15 gives "".
     */
    public String getCurrentCommand(String key) throws Exception{
        return getCommand(_getcurrentmode(),key);
    }
    /**
     * Returns the same fixed text for every instance, whatever the slots hold.
     */
    public String getTypeName() throws Exception{
        return "Button Macro";
    }
    // Returns the key at the given index of the map selected by category, or "" if there is none.
    public String _getmapkeyat(int mode,String category,int index) throws Exception{
        if (index<0)
            return "";
        String key = "";
        Map map =new Map();
        // An unknown category leaves this new, uninitialized map in place; IsInitialized then
        // fails and the key stays "".
        switch (BA.switchObjectToInt(category,"Button","Label","ButtonLayout","Color","Event")) {
            case 0:
                map = _getbuttonmap(mode);
                break;
            case 1:
                map = getLabelMap(mode);
                break;
            case 2:
                map = _getbuttonlayout(mode);
                break;
            case 3:
                map = getColorMap(mode);
                break;
            case 4:
                map = _geteventmap(mode);
                break;
            default:
                break;
        }
        if (map.IsInitialized()){
            // With 3 entries, index 2 returns the last key and index 3 returns "".
            if (map.getSize()>index)
                key = BA.ObjectToString(map.GetKeyAt(index));
        }
        return key;
    }
    /**
     * Resolves the map the same way _getmapkeyat does. An unknown category gives 0 because the map
     * stays uninitialized, and an unknown mode gives 0 because the getters return an empty map.
     */
    public int _getmapsize(int mode,String category) throws Exception{
        Map Map1 = new Map();
        switch (BA.switchObjectToInt(category,"Button","Label","ButtonLayout","Color","Event")) {
            case 0:
                Map1 = _getbuttonmap(mode);
                break;
            case 1:
                Map1 = getLabelMap(mode);
                break;
            case 2:
                Map1 = _getbuttonlayout(mode);
                break;
            case 3:
                Map1 = getColorMap(mode);
                break;
            case 4:
                Map1 = _geteventmap(mode);
                break;
            default:
                break;
        }
        // For a map of 3 entries this returns 3, and valid indexes for _getmapkeyat are 0 to 2.
        if (Map1.IsInitialized()==true)
	        return Map1.getSize();
        else
	        return 0;
    }   
    // Returns "DNCK.DNCK" when the key is not present.
    public String _getmapvalue(int mode,String category,String key) throws Exception{
        Map map = new Map();
        switch (BA.switchObjectToInt(category,"Button","Label","ButtonLayout","Color","Event")) {
            case 0:
                map = _getbuttonmap(mode);
                break;
            case 1:
                map = getLabelMap(mode);
                break;
            case 2:
                map = _getbuttonlayout(mode);
                break;
            case 3:
                map = getColorMap(mode);
                break;
            case 4:
                map = _geteventmap(mode);
                break;
            default:
                break;
        }
        // The marker lets putDevice tell a missing key from a key stored with "", so label and
        // layout entries with empty values are still saved. An unknown category also yields the
        // marker, since its map is never initialized.
        if (map.IsInitialized() && map.ContainsKey(key))
            return BA.ObjectToString(map.Get(key));
        else
            return "DNCK.DNCK";
    }
    public String getProfileName() throws Exception{
        return _profilename;
    }
    // Concatenates the codes of modes 1 to 15.
    public String getModeLabels() throws Exception{
        // When every label is exactly two characters the result is 30 characters long, and
        // _setmodelabels can split it back into the same fifteen labels.
        return _modeprofile._getmodelabel(1)
                + _modeprofile._getmodelabel(2)
                + _modeprofile._getmodelabel(3)
                + _modeprofile._getmodelabel(4)
                + _modeprofile._getmodelabel(5)
                + _modeprofile._getmodelabel(6)
                + _modeprofile._getmodelabel(7)
                + _modeprofile._getmodelabel(8)
                + _modeprofile._getmodelabel(9)
                + _modeprofile._getmodelabel(10)
                + _modeprofile._getmodelabel(11)
                + _modeprofile._getmodelabel(12)
                + _modeprofile._getmodelabel(13)
                + _modeprofile._getmodelabel(14)
                + _modeprofile._getmodelabel(15);
    }
    public int _getcurrentmodeindex() throws Exception{
        return _modeprofile._getcurrentmodeindex();
    }
// Profile numbers 0 and 10 both use _deviceprofile10.
public String  _getprofiletext(int _profileno,String _name) throws Exception{
// switchObjectToInt gives the number's position in the list of sixteen values, or -1 when it is
// not there, so the outer switch only lets 0 to 15 through and the inner switch picks the slot.
// For 12 the position is 5, a listed case; any other number reaches the "" at the end. The text
// comes from the same _translatekey that isProfileEmpty and hasDigitOne use.
switch (BA.switchObjectToInt(_profileno,0,10,1,11,2,12,3,13,4,14,5,15,6,7,8,9)) {
case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 10: case 11: case 12: case 13: case 14: case 15:
switch (_profileno) {
case 0: case 10:
 return _deviceprofile10._translatekey(_name);
case 1:
return _deviceprofile1._translatekey(_name);
case 2:
return _deviceprofile2._translatekey(_name);
case 3:
return _deviceprofile3._translatekey(_name);
case 4:
return _deviceprofile4._translatekey(_name);
case 5:
return _deviceprofile5._translatekey(_name);
case 6:
return _deviceprofile6._translatekey(_name);
case 7:
return _deviceprofile7._translatekey(_name);
case 8:
return _deviceprofile8._translatekey(_name);
case 9:
return _deviceprofile9._translatekey(_name);
case 11:
return _deviceprofile11._translatekey(_name);
case 12:
return _deviceprofile12._translatekey(_name);
case 13:
return _deviceprofile13._translatekey(_name);
case 14:
return _deviceprofile14._translatekey(_name);
case 15:
return _deviceprofile15._translatekey(_name);
}
break;
}
return "";
}
/**
 * Unknown numbers get 3. putDevice saves the offset whenever it is not 0, so a slot's offset of 3
 * is written to the file.
 */
public int  _getunitsignaloffset(int _profileno) throws Exception{
switch (BA.switchObjectToInt(_profileno,0,10,1,11,2,12,3,13,4,14,5,15,6,7,8,9)) {
case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 10: case 11: case 12: case 13: case 14: case 15:
switch (_profileno) {
case 0: case 10:
 return _deviceprofile10._getcarrieroffset();
case 1:
return _deviceprofile1._getcarrieroffset();
case 2:
return _deviceprofile2._getcarrieroffset();
case 3:
return _deviceprofile3._getcarrieroffset();
case 4:
return _deviceprofile4._getcarrieroffset();
case 5:
return _deviceprofile5._getcarrieroffset();
case 6:
return _deviceprofile6._getcarrieroffset();
case 7:
return _deviceprofile7._getcarrieroffset();
case 8:
return _deviceprofile8._getcarrieroffset();
case 9:
return _deviceprofile9._getcarrieroffset();
case 11:
return _deviceprofile11._getcarrieroffset();
case 12:
return _deviceprofile12._getcarrieroffset();
case 13:
return _deviceprofile13._getcarrieroffset();
case 14:
return _deviceprofile14._getcarrieroffset();
case 15:
return _deviceprofile15._getcarrieroffset();
}
break;
}
return (int) (3);
}
/**
 * An unknown number gets "30|30|30", the same string putDevice leaves out, so that value is never
 * written to the file.
 */
public String  _getunitrosecolor(int _profileno) throws Exception{
switch (BA.switchObjectToInt(_profileno,0,10,1,11,2,12,3,13,4,14,5,15,6,7,8,9)) {
case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 10: case 11: case 12: case 13: case 14: case 15:
switch (_profileno) {
case 0: case 10:
 return _deviceprofile10._getrosecolor();
case 1:
return _deviceprofile1._getrosecolor();
case 2:
return _deviceprofile2._getrosecolor();
case 3:
return _deviceprofile3._getrosecolor();
case 4:
return _deviceprofile4._getrosecolor();
case 5:
return _deviceprofile5._getrosecolor();
case 6:
return _deviceprofile6._getrosecolor();
case 7:
return _deviceprofile7._getrosecolor();
case 8:
return _deviceprofile8._getrosecolor();
case 9:
return _deviceprofile9._getrosecolor();
case 11:
return _deviceprofile11._getrosecolor();
case 12:
return _deviceprofile12._getrosecolor();
case 13:
return _deviceprofile13._getrosecolor();
case 14:
return _deviceprofile14._getrosecolor();
case 15:
return _deviceprofile15._getrosecolor();
}
break;
}
return "30|30|30";
}
/**
 * Returns the slot profile's colour for the named key; an unknown number returns the initial "".
 */
public String  _getunitkeycolor(int _profileno,String _name) throws Exception{
String _str = "";
switch (BA.switchObjectToInt(_profileno,0,10,1,11,2,12,3,13,4,14,5,15,6,7,8,9)) {
case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 10: case 11: case 12: case 13: case 14: case 15:
switch (_profileno) {
case 0: case 10:
 _str = _deviceprofile10.getColor(_name);
break;
case 1:
_str = _deviceprofile1.getColor(_name);
break;
case 2:
_str = _deviceprofile2.getColor(_name);
break;
case 3:
_str = _deviceprofile3.getColor(_name);
break;
case 4:
_str = _deviceprofile4.getColor(_name);
break;
case 5:
_str = _deviceprofile5.getColor(_name);
break;
case 6:
_str = _deviceprofile6.getColor(_name);
break;
case 7:
_str = _deviceprofile7.getColor(_name);
break;
case 8:
_str = _deviceprofile8.getColor(_name);
break;
case 9:
_str = _deviceprofile9.getColor(_name);
break;
case 11:
_str = _deviceprofile11.getColor(_name);
break;
case 12:
_str = _deviceprofile12.getColor(_name);
break;
case 13:
_str = _deviceprofile13.getColor(_name);
break;
case 14:
_str = _deviceprofile14.getColor(_name);
break;
case 15:
_str = _deviceprofile15.getColor(_name);
break;
}
}
;
return _str;
}
/**
 * putDevice saves the top colour only when it is neither "" nor "60|60|60".
 */
public String  _getunittopcolor(int _profileno) throws Exception{
switch (BA.switchObjectToInt(_profileno,0,10,1,11,2,12,3,13,4,14,5,15,6,7,8,9)) {
case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 10: case 11: case 12: case 13: case 14: case 15:
switch (_profileno) {
case 0: case 10:
 return _deviceprofile10._gettopcolor();
case 1:
return _deviceprofile1._gettopcolor();
case 2:
return _deviceprofile2._gettopcolor();
case 3:
return _deviceprofile3._gettopcolor();
case 4:
return _deviceprofile4._gettopcolor();
case 5:
return _deviceprofile5._gettopcolor();
case 6:
return _deviceprofile6._gettopcolor();
case 7:
return _deviceprofile7._gettopcolor();
case 8:
return _deviceprofile8._gettopcolor();
case 9:
return _deviceprofile9._gettopcolor();
case 11:
return _deviceprofile11._gettopcolor();
case 12:
return _deviceprofile12._gettopcolor();
case 13:
return _deviceprofile13._gettopcolor();
case 14:
return _deviceprofile14._gettopcolor();
case 15:
return _deviceprofile15._gettopcolor();
}
break;
}
// Numbers outside 0 to 15 get "30|30|30", the same fallback string as _getunitrosecolor.
return "30|30|30";
}
/**
 * Asks the slot profile's _hascommand, the same test _choosebuttongroup uses; unknown numbers give
 * false.
 */
public boolean  _hasunitcommand(int _profileno,String _name) throws Exception{
switch (BA.switchObjectToInt(_profileno,0,10,1,11,2,12,3,13,4,14,5,15,6,7,8,9)) {
case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 10: case 11: case 12: case 13: case 14: case 15:
switch (_profileno) {
case 0: case 10:
 return _deviceprofile10._hascommand(_name);
case 1:
return _deviceprofile1._hascommand(_name);
case 2:
return _deviceprofile2._hascommand(_name);
case 3:
return _deviceprofile3._hascommand(_name);
case 4:
return _deviceprofile4._hascommand(_name);
case 5:
return _deviceprofile5._hascommand(_name);
case 6:
return _deviceprofile6._hascommand(_name);
case 7:
return _deviceprofile7._hascommand(_name);
case 8:
return _deviceprofile8._hascommand(_name);
case 9:
return _deviceprofile9._hascommand(_name);
case 11:
return _deviceprofile11._hascommand(_name);
case 12:
return _deviceprofile12._hascommand(_name);
case 13:
return _deviceprofile13._hascommand(_name);
case 14:
return _deviceprofile14._hascommand(_name);
case 15:
return _deviceprofile15._hascommand(_name);
}
break;
}
return false;
}
/**
 * With _empty true all file work is skipped and every slot stays initialized but blank. Otherwise
 * the order matters: the slots are initialized before _applyconfigmap writes into them, and code
 * maps are expanded only after the Device keys have been applied.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,boolean _empty) throws Exception{
innerInitialize(_ba);
_profilename = "Default";
_deviceprofile1._initialize(ba,(int) (1));
_deviceprofile2._initialize(ba,(int) (2));
_deviceprofile3._initialize(ba,(int) (3));
_deviceprofile4._initialize(ba,(int) (4));
_deviceprofile5._initialize(ba,(int) (5));
_deviceprofile6._initialize(ba,(int) (6));
_deviceprofile7._initialize(ba,(int) (7));
_deviceprofile8._initialize(ba,(int) (8));
_deviceprofile9._initialize(ba,(int) (9));
// Slot 10 is given unit number 0, not 10, which matches the dispatchers that send 0 here.
_deviceprofile10._initialize(ba,(int) (0));
_deviceprofile11._initialize(ba,(int) (11));
_deviceprofile12._initialize(ba,(int) (12));
_deviceprofile13._initialize(ba,(int) (13));
_deviceprofile14._initialize(ba,(int) (14));
_deviceprofile15._initialize(ba,(int) (15));
_modeprofile._initialize(ba);
if (_empty==__c.False) { 
anywheresoftware.b4a.objects.collections.Map _settings = new anywheresoftware.b4a.objects.collections.Map();
// A missing file only shows a toast and, in debug mode, a log line; reading still goes ahead, and
// _readsettings may first copy the file in from internal storage.
if (__c.Not(__c.File.Exists(__c.File.getDirRootExternal(),"/ZAP/Default.ZAP"))) { 
__c.ToastMessageShow(BA.ObjectToCharSequence("Default.ZAP is missing"),__c.False);
if (_ini._debugmode) { 
_common._logger._writelog("Default.ZAP is missing");
 };
 }else {
if (_ini._debugmode) { 
_common._logger._writelog("Default.ZAP found");
 };
 };
if (_ini._debugmode) { 
_common._logger._writelog("Reading Default.ZAP");
 };
// _readsettings also unpacks the themes whenever their images are missing, so it does that work
// even when no settings come back.
_settings = _readsettings("Default.ZAP");
// An empty map means the file was absent or had no key=value lines; the slots then keep their
// blank initialized state and no backup is made.
if (_settings.getSize()==0) { 
if (_ini._debugmode) { 
_common._logger._writelog("Default.ZAP is empty!");
 };
 }else {
_settings.Put((Object)("Name"),(Object)(_profilename));
// Device1_Configured decides the format. When it is present, the Device, Act1 and DS keys all go
// through _applyconfigmap. When it is absent, only the DS labels are read and the _modes list is
// left as it was.
if (_settings.ContainsKey((Object)("Device1_Configured"))) { 
_applyconfigmap(_settings);
 // Expand the code maps of devices that are ready but not active
if (_common._unitprofile.isUnitReady(1)) { 
// The ready and corrected checks go to the instance in common's _unitprofile field, while the
// expansion runs on this instance's own slots; the two agree only when that field holds this
// instance.
if (__c.Not(_common._unitprofile._isunitcorrected(1))) { 
_deviceprofile1._expandcodemap();
 };
 };
if (_common._unitprofile.isUnitReady(2)) { 
if (__c.Not(_common._unitprofile._isunitcorrected(2))) { 
_deviceprofile2._expandcodemap();
 };
 };
if (_common._unitprofile.isUnitReady(3)) { 
if (__c.Not(_common._unitprofile._isunitcorrected(3))) { 
_deviceprofile3._expandcodemap();
 };
 };
if (_common._unitprofile.isUnitReady(4)) { 
if (__c.Not(_common._unitprofile._isunitcorrected(4))) { 
_deviceprofile4._expandcodemap();
 };
 };
if (_common._unitprofile.isUnitReady(5)) { 
if (__c.Not(_common._unitprofile._isunitcorrected(5))) { 
_deviceprofile5._expandcodemap();
 };
 };
if (_common._unitprofile.isUnitReady(6)) { 
if (__c.Not(_common._unitprofile._isunitcorrected(6))) { 
_deviceprofile6._expandcodemap();
 };
 };
if (_common._unitprofile.isUnitReady(7)) { 
if (__c.Not(_common._unitprofile._isunitcorrected(7))) { 
_deviceprofile7._expandcodemap();
 };
 };
if (_common._unitprofile.isUnitReady(8)) { 
if (__c.Not(_common._unitprofile._isunitcorrected(8))) { 
_deviceprofile8._expandcodemap();
 };
 };
if (_common._unitprofile.isUnitReady(9)) { 
if (__c.Not(_common._unitprofile._isunitcorrected(9))) { 
_deviceprofile9._expandcodemap();
 };
 };
if (_common._unitprofile.isUnitReady(10)) { 
if (__c.Not(_common._unitprofile._isunitcorrected(10))) { 
_deviceprofile10._expandcodemap();
 };
 };
if (_common._unitprofile.isUnitReady(11)) { 
if (__c.Not(_common._unitprofile._isunitcorrected(11))) { 
_deviceprofile11._expandcodemap();
 };
 };
if (_common._unitprofile.isUnitReady(12)) { 
if (__c.Not(_common._unitprofile._isunitcorrected(12))) { 
_deviceprofile12._expandcodemap();
 };
 };
if (_common._unitprofile.isUnitReady(13)) { 
if (__c.Not(_common._unitprofile._isunitcorrected(13))) { 
_deviceprofile13._expandcodemap();
 };
 };
if (_common._unitprofile.isUnitReady(14)) { 
if (__c.Not(_common._unitprofile._isunitcorrected(14))) { 
_deviceprofile14._expandcodemap();
 };
 };
if (_common._unitprofile.isUnitReady(15)) { 
if (__c.Not(_common._unitprofile._isunitcorrected(15))) { 
_deviceprofile15._expandcodemap();
 };
 };
 }else {
 // No device configuration: apply mode names from the DS1..DS15 keys, else their numbers
{
final int step61 = 1;
final int limit61 = (int) (14);
int _n = (int) (0) ;
for (;_n <= limit61 ;_n = _n + step61 ) {
// For n = 3 the key is "DS4"; without it, mode 4 is labelled "4".
if (_settings.ContainsKey((Object)("DS"+__c.NumberFormat((double) (_n+1),(int) (1),(int) (0))))) { 
_modeprofile._setmodelabel(_n+1,BA.ObjectToString(_settings.Get((Object)("DS"+__c.NumberFormat((double) (_n+1),(int) (1),(int) (0))))));
 }else {
_modeprofile._setmodelabel(_n+1,BA.NumberToString(_n+1));
 };
 }
};
 };
// The backup is made only when Backup.ZAP does not exist yet, unit 1 is configured, and
// Default.ZAP held entries; an existing backup is never overwritten here.
if (__c.Not(__c.File.Exists(__c.File.getDirRootExternal(),"/ZAP/Backup.ZAP"))) { 
if (_common._unitprofile.isUnitReady(1)) { 
if (_ini._debugmode) { 
_common._logger._writelog("Creating Backup.ZAP");
 };
__c.File.Copy(__c.File.getDirRootExternal(),"/ZAP/Default.ZAP",__c.File.getDirRootExternal(),"/ZAP/Backup.ZAP");
 };
 };
 };
 };
return "";
}

/**
 * Passes the mode and recording flag straight to the mode profile.
 */
public String  _applymodeprofile(int _mode,boolean _recording) throws Exception{
_modeprofile._setmodeprofilerecording(_mode,_recording);
return "";
}
    // Writes the settings of one device slot into the settings map under "Device<n>_..." keys; slot 10 is stored as "Device0_".
    public String  putDevice(int _idx,anywheresoftware.b4a.objects.collections.Map _settings) throws Exception{
String _prefix = "";
// Only 10 matches the single listed value. _applyconfigmap later reads "Device0_" as unit 0, which
// its setters send back to slot 10, so the slot's values come back where they were saved.
switch (BA.switchObjectToInt(_idx,(int) (10))) {
case 0: {
_prefix = "Device"+"0_";
 break; }
default: {
_prefix = "Device"+BA.NumberToString(_idx)+"_";
 break; }
}
;
// Brand, type name, devtype, label and model are written even when empty. The values after them
// are written only when set, or when they differ from a fixed string.
_settings.Put((Object)(_prefix+"Brand"),(Object)(_getunitbrand(_idx)));
_settings.Put((Object)(_prefix+"TypeName"),(Object)(_getunittypename(_idx)));
_settings.Put((Object)(_prefix+"DevType"),(Object)(_getunitdevtype(_idx)));
_settings.Put((Object)(_prefix+"DeviceLabel"),(Object)(_getunitcaption(_idx)));
_settings.Put((Object)(_prefix+"Model"),(Object)(_getunitmodel(_idx)));
// Each getter runs a second time for the value it saves, so the slot is read twice for every value
// that gets written.
if (_getunitsignaloffset(_idx)!=0) { 
_settings.Put((Object)(_prefix+"SignalOffset"),(Object)(_getunitsignaloffset(_idx)));};
if (_getunitdeviceid(_idx)!=0) { 
_settings.Put((Object)(_prefix+"DeviceID"),(Object)(_getunitdeviceid(_idx)));};
if (isUnitReady(_idx)) { 
_settings.Put((Object)(_prefix+"Configured"),(Object)("true"));};
if (isUnitHidden(_idx)) { 
_settings.Put((Object)(_prefix+"Hidden"),(Object)("true"));};
// Corrected is stored as the boolean itself; when _saveprofiles writes it with ObjectToString it
// becomes "true", the same text Configured and Hidden get.
if (_isunitcorrected(_idx)) { 
_settings.Put((Object)(_prefix+"Corrected"),(Object)(_isunitcorrected(_idx)));};
// Repeat counts of 0 and 3 are both left out, so only other counts reach the settings map.
if (_getunitrepeats(_idx)!=0 && _getunitrepeats(_idx)!=3) { 
_settings.Put((Object)(_prefix+"Repeats"),(Object)(_getunitrepeats(_idx)));};
anywheresoftware.b4a.objects.collections.List _keylist = new anywheresoftware.b4a.objects.collections.List();
anywheresoftware.b4a.objects.collections.List _tvkeylist = new anywheresoftware.b4a.objects.collections.List();
anywheresoftware.b4a.objects.collections.List _allkeylist = new anywheresoftware.b4a.objects.collections.List();
_keylist.Initialize();
_tvkeylist.Initialize();
_allkeylist.Initialize();
// _keylist holds 19 keys: FORMAT, PREVIOUS, L1 to L7, R1 to R7 and PWR1 to PWR3. _tvkeylist gets
// 22 more on the next lines, and _allkeylist joins both with KEYPAD and DEVICES, 43 keys in all.
_keylist.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"FORMAT","PREVIOUS","L1","L2","L3","L4","L5","L6","L7","R1","R2","R3","R4","R5","R6","R7"}));
_keylist.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"PWR1","PWR2","PWR3"}));
// navigation, volume/channel and playback keys
_tvkeylist.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"UP","DOWN","LEFT","RIGHT","OK","EXIT","VOLUME UP","VOLUME DOWN","MUTE","CHANNEL UP","CHANNEL DOWN"}));
_tvkeylist.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"PLAY","PAUSE","STOP","FORWARD","REVERSE","NEXT CHAPTER","PREVIOUS CHAPTER","SKIP","REPLAY","RECORD","EJECT"}));
_allkeylist.AddAll(_keylist);
_allkeylist.AddAll(_tvkeylist);
_allkeylist.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"KEYPAD","DEVICES"}));
// A colour is left out when it is empty or equal to the string it is compared with here.
// _applyconfigmap then never calls that setter, so the slot keeps the value it had before loading.
if ((_getunittopcolor(_idx)).equals("") == false && (_getunittopcolor(_idx)).equals("60|60|60") == false) { 
_settings.Put((Object)(_prefix+"TopColor"),(Object)(_getunittopcolor(_idx)));};
if ((_getunitrosecolor(_idx)).equals("") == false && (_getunitrosecolor(_idx)).equals("30|30|30") == false) { 
_settings.Put((Object)(_prefix+"RoseColor"),(Object)(_getunitrosecolor(_idx)));};
if ((_getunitbackgroundcolor(_idx)).equals("") == false && (_getunitbackgroundcolor(_idx)).equals("60|60|80") == false) { 
_settings.Put((Object)(_prefix+"BackgroundColor"),(Object)(_getunitbackgroundcolor(_idx)));};
// "DNCK.DNCK" stands for a key without a stored value
if (_getmapsize(_idx,"Button")>0) { 
anywheresoftware.b4a.objects.collections.List _storedkeys = new anywheresoftware.b4a.objects.collections.List();
_storedkeys.Initialize();
// _lastbutton is size-1, so a map of 4 entries collects the keys at positions 0 to 3.
final int _lastbutton = (int) (_getmapsize(_idx,"Button")-1);
for (int _i = 0;_i <= _lastbutton ;_i++ ) {
_storedkeys.Add((Object)(_getmapkeyat(_idx,"Button",_i)));
}
// The stored keys are reordered by _sortnumericlist before they are written.
_storedkeys = common._sortnumericlist(getActivityBA(),_storedkeys);
// The fixed lists are written first and then every stored key, so keys outside the lists are saved
// too; a key already written is put again with the same value.
for (int _n = 0; _n < _keylist.getSize(); _n++){
String _key = BA.ObjectToString(_keylist.Get(_n));
String _value = _getmapvalue(_idx,"Button",_key);
// For button-map entries, a missing key and an empty value are both skipped.
if ((_value).equals("DNCK.DNCK")) { 
_value = "";};
if ((_value).equals("") == false) { 
_settings.Put((Object)(_prefix+"DeviceButtonMap_"+_key),(Object)(_value));};
}
for (int _n = 0; _n < _tvkeylist.getSize(); _n++){
String _key = BA.ObjectToString(_tvkeylist.Get(_n));
String _value = _getmapvalue(_idx,"Button",_key);
if ((_value).equals("DNCK.DNCK")) { 
_value = "";};
if ((_value).equals("") == false) { 
_settings.Put((Object)(_prefix+"DeviceButtonMap_"+_key),(Object)(_value));};
}
for (int _n = 0; _n < _storedkeys.getSize(); _n++){
String _key = BA.ObjectToString(_storedkeys.Get(_n));
String _value = _getmapvalue(_idx,"Button",_key);
if ((_value).equals("DNCK.DNCK")) { 
_value = "";};
if ((_value).equals("") == false) { 
_settings.Put((Object)(_prefix+"DeviceButtonMap_"+_key),(Object)(_value));};
}
 };
// Label entries go out only for _keylist plus OK, VOL and CH. An empty label is still saved,
// because only the marker is skipped.
if (_getmapsize(_idx,"Label")>0) { 
for (int _n = 0; _n < _keylist.getSize(); _n++){
String _key = BA.ObjectToString(_keylist.Get(_n));
String _value = _getmapvalue(_idx,"Label",_key);
if ((_value).equals("DNCK.DNCK") == false) { 
_settings.Put((Object)(_prefix+"LabelMap_"+_key),(Object)(_value));};
}
String _value = _getmapvalue(_idx,"Label","OK");
if ((_value).equals("DNCK.DNCK") == false) { 
_settings.Put((Object)(_prefix+"LabelMap_OK"),(Object)(_value));};
_value = _getmapvalue(_idx,"Label","VOL");
if ((_value).equals("DNCK.DNCK") == false) { 
_settings.Put((Object)(_prefix+"LabelMap_VOL"),(Object)(_value));};
_value = _getmapvalue(_idx,"Label","CH");
if ((_value).equals("DNCK.DNCK") == false) { 
_settings.Put((Object)(_prefix+"LabelMap_CH"),(Object)(_value));};
 };
// Layout entries cover all 43 keys and, like labels, keep empty values.
if (_getmapsize(_idx,"ButtonLayout")>0) { 
for (int _n = 0; _n < _allkeylist.getSize(); _n++){
String _key = BA.ObjectToString(_allkeylist.Get(_n));
String _value = _getmapvalue(_idx,"ButtonLayout",_key);
if ((_value).equals("DNCK.DNCK") == false) { 
_settings.Put((Object)(_prefix+"ButtonLayout_"+_key),(Object)(_value));};
}
 };
String _defaultfg = "";
String _defaultbk = "";
// The theme sets the defaults each key colour is compared with. Glossy uses "30|30|30" for both;
// Subtle uses "60|60|60" for the side and power keys and "30|30|30" for the rest. Any other theme
// leaves both "", so every non-empty colour is saved.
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
if (_getmapsize(_idx,"Color")>0) { 
for (int _n = 0; _n < _allkeylist.getSize(); _n++){
String _key = BA.ObjectToString(_allkeylist.Get(_n));
String _value = _getmapvalue(_idx,"Color",_key);
if ((_value).equals("DNCK.DNCK")) { 
_value = "";};
// only colors that differ from the theme or key default are stored
switch (BA.switchObjectToInt(_key,"L1","L2","L3","R1","R2","R3","FORMAT","PREVIOUS","L4","L5","L6","L7","R4","R5","R6","R7","PWR1","PWR2","PWR3","EXIT","MUTE","OK")) {
// Positions 0 to 18 are the 19 side, format and power keys, compared with the theme's foreground
// default. EXIT, MUTE and OK each have a fixed default of their own, and all other keys use the
// background default. Under Subtle, L1 at "60|60|60" is skipped while "90|0|0" is saved as
// ColorMap_L1.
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
_settings.Put((Object)(_prefix+"ColorMap_"+_key),(Object)(_value));};
 break; }
case 19: {
if ((_value).equals("") == false && (_value).equals("210|140|5") == false) { 
_settings.Put((Object)(_prefix+"ColorMap_"+_key),(Object)(_value));};
 break; }
case 20: {
if ((_value).equals("") == false && (_value).equals("120|20|0") == false) { 
_settings.Put((Object)(_prefix+"ColorMap_"+_key),(Object)(_value));};
 break; }
case 21: {
if ((_value).equals("") == false && (_value).equals("30|60|30") == false) { 
_settings.Put((Object)(_prefix+"ColorMap_"+_key),(Object)(_value));};
 break; }
default: {
if ((_value).equals("") == false && (_value).equals(_defaultbk) == false) { 
_settings.Put((Object)(_prefix+"ColorMap_"+_key),(Object)(_value));};
 break; }
}
;
}
 };
// Both paths return an empty string, so callers only get the entries put into the settings map.
if (_getmapsize(_idx,"Event")>0) { 
// Event entries cover all 43 keys; a missing key and an empty value are both skipped.
for (int _n = 0; _n < _allkeylist.getSize(); _n++){
String _key = BA.ObjectToString(_allkeylist.Get(_n));
String _value = _getmapvalue(_idx,"Event",_key);
if ((_value).equals("DNCK.DNCK")) { 
_value = "";};
if ((_value).equals("") == false) { 
_settings.Put((Object)(_prefix+"EventMap_"+_key),(Object)(_value));};
}
return "";
 };
return "";
}
// Reads the key=value settings file (UTF-16) into a map and unpacks the bundled themes when they are missing.
public anywheresoftware.b4a.objects.collections.Map _readsettings(String _fname) throws Exception{
// _settings starts empty and is returned even when no file is found; _initialize then treats it as
// an empty file.
anywheresoftware.b4a.objects.collections.Map _settings;
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _reader = null;
String _line = "";
anywheresoftware.b4a.objects.collections.List _files = null;
int _i1 = 0;
String _file = "";
String _extension = "";
com.AB.ABZipUnzip.ABZipUnzip _unzip = null;
_settings = new anywheresoftware.b4a.objects.collections.Map();
_settings.Initialize();
// Settings file missing on external storage: copy any .ZAP files over from internal storage.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/ZAP/"+_fname)==anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.True)) { 
// The copy runs only when internal storage holds a file of the requested name, and it then copies
// every .ZAP file there, not just that one.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_fname)) { 
// the copies need the ZAP folder, which a first run does not have yet
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/ZAP");
_files = anywheresoftware.b4a.keywords.Common.File.ListFiles(anywheresoftware.b4a.keywords.Common.File.getDirInternal());
_files = _common._sortnumericlist(getActivityBA(),_files);
if (_files.getSize()>0) { 
{
final int step7 = 1;
final int limit7 = (int) (_files.getSize()-1);
for (_i1 = (int) (0) ; (step7 > 0 && _i1 <= limit7) || (step7 < 0 && _i1 >= limit7) ; _i1 = ((int)(0 + _i1 + step7)) ) {
_file = BA.ObjectToString(_files.Get(_i1));
anywheresoftware.b4a.keywords.Common.DoEvents();
_extension = "";
if (_file.contains(".")) { 
// The extension is everything after the first ".", compared case-sensitively. "Default.ZAP" is
// copied, while "a.b.ZAP" gives "b.ZAP" and "x.zap" gives "zap", so neither of those is.
_extension = _file.substring((int) (_file.indexOf(".")+1));};
if ((_extension).equals("ZAP")) { 
try {
// A failed copy is logged and the loop moves on to the next file.
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_file,anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/ZAP",_file);
 } 
       catch (Exception e32) {
			ba.setLastException(e32);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage());
 };
 };
 }
};
 };
 };
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/ZAP/"+_fname)) { 
_reader = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
// The file is read as UTF-16, the encoding _saveprofiles writes.
_reader.Initialize2(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/ZAP/"+_fname).getObject(),"UTF-16");
_line = _reader.ReadLine();
while (_line!= null) {
// Lines without "=" are skipped. The key is the text before the first "=" and the value is all the
// rest, so "Device2_DeviceLabel=A=B" stores "A=B". A repeated key keeps the value from its last
// line.
if (_line.contains("=")) { 
// A backslash followed by a space becomes a plain space before the split, in keys and values
// alike.
_line = _line.replace("\\ "," ");
try {
_settings.Put((Object)(_line.substring((int) (0),_line.indexOf("="))),(Object)(_line.substring((int) (_line.indexOf("=")+1))));
 } 
       catch (Exception e48) {
			ba.setLastException(e48);
_settings.Put((Object)(_line.substring((int) (0),_line.indexOf("="))),(Object)(""));
 };
 };
_line = _reader.ReadLine();
 }
;
_reader.Close();
 };
// The ZAP folder is made whether or not a settings file was read.
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/ZAP"))) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/ZAP");
 };
// Unpack the Glossy theme from the assets.
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/ZAP/Glossy/NamedViews/ok.png"))) { 
// ok.png under NamedViews marks an unpacked theme. The check runs on every call, so a failed
// unpack is tried again the next time settings are read.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Loading Themes"),anywheresoftware.b4a.keywords.Common.False);
_unzip = new com.AB.ABZipUnzip.ABZipUnzip();
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.IsDirectory(_common._getzapdir(getActivityBA()),"Glossy"))) { 
try {
anywheresoftware.b4a.keywords.Common.File.MakeDir(_common._getzapdir(getActivityBA()),"Glossy");
 } 
       catch (Exception e65) {
			ba.setLastException(e65);
anywheresoftware.b4a.keywords.Common.Log("UP|121: "+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage());
 };
 };
try {
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Glossy.zip",_common._getzapdir(getActivityBA()),"Glossy.zip");
_unzip.ABUnzip(_common._getzapdir(getActivityBA())+"Glossy.zip",_common._getzapdir(getActivityBA())+"Glossy");
anywheresoftware.b4a.keywords.Common.File.Delete(_common._getzapdir(getActivityBA()),"Glossy.zip");
 } 
       catch (Exception e73) {
			ba.setLastException(e73);
// A failed copy or unpack removes any leftover zip, so the next attempt starts again from the
// asset.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_common._getzapdir(getActivityBA()),"Glossy.zip")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(_common._getzapdir(getActivityBA()),"Glossy.zip");
 };
 };
// files left in the old theme folder are moved into the ZAP one, unless it has them already
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"Glossy")) { 
_files = anywheresoftware.b4a.keywords.Common.File.ListFiles(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Glossy/");
if (_files.getSize()>0) { 
{
final int step94 = 1;
final int limit94 = (int) (_files.getSize()-1);
for (_i1 = (int) (0) ; (step94 > 0 && _i1 <= limit94) || (step94 < 0 && _i1 >= limit94) ; _i1 = ((int)(0 + _i1 + step94)) ) {
// A file already present in the new folder is neither copied nor deleted, so its old copy stays
// where it is.
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(_common._getzapdir(getActivityBA())+"Glossy/",BA.ObjectToString(_files.Get(_i1))))) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Glossy/",BA.ObjectToString(_files.Get(_i1)),_common._getzapdir(getActivityBA())+"Glossy/",BA.ObjectToString(_files.Get(_i1)));
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Glossy/",BA.ObjectToString(_files.Get(_i1)));
 };
 }
};
 };
 };
 };
// Unpack the Subtle theme from the assets.
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/ZAP/Subtle/NamedViews/ok.png"))) { 
// Does the same steps as the Glossy block, for the Subtle theme and its own zip.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Loading Themes"),anywheresoftware.b4a.keywords.Common.False);
_unzip = new com.AB.ABZipUnzip.ABZipUnzip();
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.IsDirectory(_common._getzapdir(getActivityBA()),"Subtle"))) { 
try {
anywheresoftware.b4a.keywords.Common.File.MakeDir(_common._getzapdir(getActivityBA()),"Subtle");
 } 
       catch (Exception e109) {
			ba.setLastException(e109);
anywheresoftware.b4a.keywords.Common.Log("UP|153: "+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage());
 };
 };
try {
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Subtle.zip",_common._getzapdir(getActivityBA()),"Subtle.zip");
_unzip.ABUnzip(_common._getzapdir(getActivityBA())+"Subtle.zip",_common._getzapdir(getActivityBA())+"Subtle");
anywheresoftware.b4a.keywords.Common.File.Delete(_common._getzapdir(getActivityBA()),"Subtle.zip");
 } 
       catch (Exception e118) {
			ba.setLastException(e118);
if (anywheresoftware.b4a.keywords.Common.File.Exists(_common._getzapdir(getActivityBA()),"Subtle.zip")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(_common._getzapdir(getActivityBA()),"Subtle.zip");
 };
 };
// files left in the old theme folder are moved into the ZAP one, unless it has them already
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"Subtle")) { 
_files = anywheresoftware.b4a.keywords.Common.File.ListFiles(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Subtle/");
if (_files.getSize()>0) { 
{
final int step128 = 1;
final int limit128 = (int) (_files.getSize()-1);
for (_i1 = (int) (0) ; (step128 > 0 && _i1 <= limit128) || (step128 < 0 && _i1 >= limit128) ; _i1 = ((int)(0 + _i1 + step128)) ) {
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(_common._getzapdir(getActivityBA())+"Subtle/",BA.ObjectToString(_files.Get(_i1))))) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Subtle/",BA.ObjectToString(_files.Get(_i1)),_common._getzapdir(getActivityBA())+"Subtle/",BA.ObjectToString(_files.Get(_i1)));
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Subtle/",BA.ObjectToString(_files.Get(_i1)));
 };
 }
};
 };
 };
 };
// Keep the theme images out of the media scanner.
try {
// If the NamedViews folder does not exist the write fails, and the failure is only logged.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/ZAP/Glossy/NamedViews/",".nomedia"," ");
 } 
       catch (Exception e147) {
			ba.setLastException(e147);
anywheresoftware.b4a.keywords.Common.Log("UP|175: "+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage());
 };
try {
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/ZAP/Subtle/NamedViews/",".nomedia"," ");
 } 
       catch (Exception e154) {
			ba.setLastException(e154);
anywheresoftware.b4a.keywords.Common.Log("UP|176: "+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage());
 };
return _settings;
}
/**
 * Selects a mode, rebuilds some slots from clones, then expands macros in all fifteen slots with
 * one profile number.
 */
public String  _initprofiles(int _profilenum) throws Exception{
int _d = 0;
// A profile number of 0 falls back to 10.
if (_profilenum==0) { 
_profilenum = (int) (10);};
// The number is remapped before the mode is selected, so a call with 0 selects mode 10.
_modeprofile._selectmode(_profilenum);
{
final int step63 = 1;
final int limit63 = (int) (15);
for (_d = (int) (0) ; (step63 > 0 && _d <= limit63) || (step63 < 0 && _d >= limit63) ; _d = ((int)(0 + _d + step63)) ) {
// Only indexes where d+1 exceeds the profile number pass: for 13 these are d = 13, 14 and 15, and
// for 15 none. setDeviceProfile stamps each clone with d before storing it.
if (_d+1>_profilenum) { 
setDeviceProfile(_d,_getprofile((int) (_d+1)));
 };
 }
};
_listreadyunits();
// All fifteen device profiles expand with the same profile number. Any of them still null throws
// here.
_deviceprofile1._expandmacros(_profilenum);
_deviceprofile2._expandmacros(_profilenum);
_deviceprofile3._expandmacros(_profilenum);
_deviceprofile4._expandmacros(_profilenum);
_deviceprofile5._expandmacros(_profilenum);
_deviceprofile6._expandmacros(_profilenum);
_deviceprofile7._expandmacros(_profilenum);
_deviceprofile8._expandmacros(_profilenum);
_deviceprofile9._expandmacros(_profilenum);
_deviceprofile10._expandmacros(_profilenum);
_deviceprofile11._expandmacros(_profilenum);
_deviceprofile12._expandmacros(_profilenum);
_deviceprofile13._expandmacros(_profilenum);
_deviceprofile14._expandmacros(_profilenum);
_deviceprofile15._expandmacros(_profilenum);
return "";
}
    // Passes the string to clearEntry of the device profile in the given slot (0 maps to slot 10)
    public String _clearunitentry(int unit, String name) throws Exception {
        // An unknown unit does nothing, and "" is still returned.
        switch (unit) {
            case 1:
                _deviceprofile1._clearentry(name);
                break;
            case 2:
                _deviceprofile2._clearentry(name);
                break;
            case 3:
                _deviceprofile3._clearentry(name);
                break;
            case 4:
                _deviceprofile4._clearentry(name);
                break;
            case 5:
                _deviceprofile5._clearentry(name);
                break;
            case 6:
                _deviceprofile6._clearentry(name);
                break;
            case 7:
                _deviceprofile7._clearentry(name);
                break;
            case 8:
                _deviceprofile8._clearentry(name);
                break;
            case 9:
                _deviceprofile9._clearentry(name);
                break;
            case 10:
            case 0:
                _deviceprofile10._clearentry(name);
                break;
            case 11:
                _deviceprofile11._clearentry(name);
                break;
            case 12:
                _deviceprofile12._clearentry(name);
                break;
            case 13:
                _deviceprofile13._clearentry(name);
                break;
            case 14:
                _deviceprofile14._clearentry(name);
                break;
            case 15:
                _deviceprofile15._clearentry(name);
                break;
        }
        return "";
    }

    /**
     * Rebuilds the whole settings map from scratch and overwrites Default.ZAP on external storage,
     * so a key read earlier but not produced here is not carried over. The internal copy is
     * written only when unit 1 is configured.
     */
    public String _saveprofiles() throws Exception {
        Map settings = new Map();
        settings.Initialize();
        int i;
        int endVal;
        int loopStep;

        // The current mode goes first, under the key that _applyconfigmap reads back into
        // setCurrentDevice.
        settings.Put("Act1_CurrentDeviceRemote", _getcurrentmode());

        endVal = 14;
        loopStep = 1;
        // With endVal 14 and a step of 1 this covers _modes indexes 0 to 14, one for each of the 15
        // slots.
        for (i = 0; (loopStep >= 0 && i <= endVal) || (loopStep < 0 && i >= endVal); i += loopStep) {
            // Index i belongs to slot i+1. An entry still equal to i+1 is skipped, so only changed
            // slots are saved. For example, _modes.Get(2) = 5 writes "Act1_3=5". A null entry here
            // throws.
            if (!_modeprofile._modes.Get(i).equals(i + 1)) {
                settings.Put("Act1_" + BA.NumberToString(i + 1), _modeprofile._modes.Get(i));
            }

        }

        // Each slot's Device keys are followed by its DS label. The DS keys are written for every
        // slot, configured or not.
        putDevice(1, settings);
        settings.Put("DS1", _modeprofile._getmodelabel(1));

        putDevice(2, settings);
        settings.Put("DS2", _modeprofile._getmodelabel(2));

        putDevice(3, settings);
        settings.Put("DS3", _modeprofile._getmodelabel(3));

        putDevice(4, settings);
        settings.Put("DS4", _modeprofile._getmodelabel(4));

        putDevice(5, settings);
        settings.Put("DS5", _modeprofile._getmodelabel(5));

        putDevice(6, settings);
        settings.Put("DS6", _modeprofile._getmodelabel(6));

        putDevice(7, settings);
        settings.Put("DS7", _modeprofile._getmodelabel(7));

        putDevice(8, settings);
        settings.Put("DS8", _modeprofile._getmodelabel(8));

        putDevice(9, settings);
        settings.Put("DS9", _modeprofile._getmodelabel(9));

        putDevice(10, settings);
        settings.Put("DS10", _modeprofile._getmodelabel(10));

        putDevice(11, settings);
        settings.Put("DS11", _modeprofile._getmodelabel(11));

        putDevice(12, settings);
        settings.Put("DS12", _modeprofile._getmodelabel(12));

        putDevice(13, settings);
        settings.Put("DS13", _modeprofile._getmodelabel(13));

        putDevice(14, settings);
        settings.Put("DS14", _modeprofile._getmodelabel(14));

        putDevice(15, settings);
        settings.Put("DS15", _modeprofile._getmodelabel(15));

        try {
            File.TextWriterWrapper writer;
            writer = new File.TextWriterWrapper();
            // OpenOutput with append false truncates the file before the lines are written.
            writer.Initialize2(File.OpenOutput(File.getDirRootExternal(), "/ZAP/" + "Default.ZAP", false).getObject(), "UTF-16");
            for (i = 0; i <= settings.getSize() - 1; i += 1) {
                String key;
                String value;
                key = BA.ObjectToString(settings.GetKeyAt(i));
                value = BA.ObjectToString(settings.GetValueAt(i));
                // Newlines become "<CRLF>" so a value with several lines fits on one line, which
                // _readsettings needs, since it reads one entry per line.
                writer.WriteLine(key + "=" + value.replace("\n", "<CRLF>"));
            }

            writer.Close();

        } catch (Exception e) {
            // A write failure is logged, and the method goes on to the internal copy check.
            ba.setLastException(e);
            __c.Log("UP|1128: " + __c.LastException(getActivityBA()).getMessage());
        }

        // When unit 1 is not configured, only the external file is written.
        if (!isUnitReady(1)) {
            return "";
        }

        try {
            File.TextWriterWrapper writer;
            writer = new File.TextWriterWrapper();
            // The same lines go to internal storage, where _readsettings looks when the external
            // file is missing.
            writer.Initialize2(File.OpenOutput(File.getDirInternal(), "Default.ZAP", false).getObject(), "UTF-16");
            for (i = 0; i <= settings.getSize() - 1; i += 1) {
                String key;
                String value;
                key = BA.ObjectToString(settings.GetKeyAt(i));
                value = BA.ObjectToString(settings.GetValueAt(i));
                writer.WriteLine(key + "=" + value.replace("\n", "<CRLF>"));
            }

            writer.Close();

        } catch (Exception e) {
            ba.setLastException(e);
            __c.Log("UP|1143: " + __c.LastException(getActivityBA()).getMessage());
        }

        return "";
    }

    // Passes the string to _setbackgroundcolor of the device profile in the given slot (0 maps to slot 10)
    public String _setunitbackgroundcolor(int unit, String color) throws Exception {
        // An unknown unit does nothing. _applyconfigmap calls this for "BackgroundColor" keys.
        switch (unit) {
            case 1:
                _deviceprofile1._setbackgroundcolor(color);
                break;
            case 2:
                _deviceprofile2._setbackgroundcolor(color);
                break;
            case 3:
                _deviceprofile3._setbackgroundcolor(color);
                break;
            case 4:
                _deviceprofile4._setbackgroundcolor(color);
                break;
            case 5:
                _deviceprofile5._setbackgroundcolor(color);
                break;
            case 6:
                _deviceprofile6._setbackgroundcolor(color);
                break;
            case 7:
                _deviceprofile7._setbackgroundcolor(color);
                break;
            case 8:
                _deviceprofile8._setbackgroundcolor(color);
                break;
            case 9:
                _deviceprofile9._setbackgroundcolor(color);
                break;
            case 10:
            case 0:
                _deviceprofile10._setbackgroundcolor(color);
                break;
            case 11:
                _deviceprofile11._setbackgroundcolor(color);
                break;
            case 12:
                _deviceprofile12._setbackgroundcolor(color);
                break;
            case 13:
                _deviceprofile13._setbackgroundcolor(color);
                break;
            case 14:
                _deviceprofile14._setbackgroundcolor(color);
                break;
            case 15:
                _deviceprofile15._setbackgroundcolor(color);
                break;
        }
        return "";
    }

    /**
     * Only the mode profile changes; no slot is touched. _applyconfigmap calls this with the saved
     * current mode, or with 1 when none was saved.
     */
    public String setCurrentDevice(int modeNum) throws Exception {
        _modeprofile._selectmode(modeNum);
        return "";
    }
// Each dispatcher forwards to the profile in the given slot (1..15); slot 0 is handled like slot 10.
public String  _setunitbuttonmap(int _profile,anywheresoftware.b4a.objects.collections.Map _map) throws Exception{
switch (_profile) {
case 1: {
_deviceprofile1._setbuttonmap(_map);
 break; }
case 2: {
_deviceprofile2._setbuttonmap(_map);
 break; }
case 3: {
_deviceprofile3._setbuttonmap(_map);
 break; }
case 4: {
_deviceprofile4._setbuttonmap(_map);
 break; }
case 5: {
_deviceprofile5._setbuttonmap(_map);
 break; }
case 6: {
_deviceprofile6._setbuttonmap(_map);
 break; }
case 7: {
_deviceprofile7._setbuttonmap(_map);
 break; }
case 8: {
_deviceprofile8._setbuttonmap(_map);
 break; }
case 9: {
_deviceprofile9._setbuttonmap(_map);
 break; }
// Case 0 falls through into case 10, so both numbers reach _deviceprofile10. To give 0 its own
// target it needs a separate case with its own break, here and in every other dispatcher.
case 0: 
case 10: {
_deviceprofile10._setbuttonmap(_map);
 break; }
case 11: {
_deviceprofile11._setbuttonmap(_map);
 break; }
case 12: {
_deviceprofile12._setbuttonmap(_map);
 break; }
case 13: {
_deviceprofile13._setbuttonmap(_map);
 break; }
case 14: {
_deviceprofile14._setbuttonmap(_map);
 break; }
case 15: {
_deviceprofile15._setbuttonmap(_map);
 break; }
}
;
return "";
}
/**
 * Passes the unit's brand to setBrand.
 */
public String  _setunitbrand(int _profile,String _value) throws Exception{
// An unknown number does nothing. _applyconfigmap calls this for "Brand" keys.
switch (_profile) {
case 1: {
_deviceprofile1._setbrand(_value);
 break; }
case 2: {
_deviceprofile2._setbrand(_value);
 break; }
case 3: {
_deviceprofile3._setbrand(_value);
 break; }
case 4: {
_deviceprofile4._setbrand(_value);
 break; }
case 5: {
_deviceprofile5._setbrand(_value);
 break; }
case 6: {
_deviceprofile6._setbrand(_value);
 break; }
case 7: {
_deviceprofile7._setbrand(_value);
 break; }
case 8: {
_deviceprofile8._setbrand(_value);
 break; }
case 9: {
_deviceprofile9._setbrand(_value);
 break; }
case 0: 
case 10: {
_deviceprofile10._setbrand(_value);
 break; }
case 11: {
_deviceprofile11._setbrand(_value);
 break; }
case 12: {
_deviceprofile12._setbrand(_value);
 break; }
case 13: {
_deviceprofile13._setbrand(_value);
 break; }
case 14: {
_deviceprofile14._setbrand(_value);
 break; }
case 15: {
_deviceprofile15._setbrand(_value);
 break; }
}
;
return "";
}
/**
 * Sets the flag that isUnitReady, _findfirstfreeslot and _listreadyunits read. _applyconfigmap
 * passes it from the "Configured" value; an unknown number does nothing.
 */
public String  _setunitready(int _profile,boolean _configured) throws Exception{
switch (_profile) {
case 1: {
_deviceprofile1._setconfigured(_configured);
 break; }
case 2: {
_deviceprofile2._setconfigured(_configured);
 break; }
case 3: {
_deviceprofile3._setconfigured(_configured);
 break; }
case 4: {
_deviceprofile4._setconfigured(_configured);
 break; }
case 5: {
_deviceprofile5._setconfigured(_configured);
 break; }
case 6: {
_deviceprofile6._setconfigured(_configured);
 break; }
case 7: {
_deviceprofile7._setconfigured(_configured);
 break; }
case 8: {
_deviceprofile8._setconfigured(_configured);
 break; }
case 9: {
_deviceprofile9._setconfigured(_configured);
 break; }
case 0: 
case 10: {
_deviceprofile10._setconfigured(_configured);
 break; }
case 11: {
_deviceprofile11._setconfigured(_configured);
 break; }
case 12: {
_deviceprofile12._setconfigured(_configured);
 break; }
case 13: {
_deviceprofile13._setconfigured(_configured);
 break; }
case 14: {
_deviceprofile14._setconfigured(_configured);
 break; }
case 15: {
_deviceprofile15._setconfigured(_configured);
 break; }
}
;
return "";
}
/**
 * This method passes the flag to _setcorrected, while _setunitready passes it to _setconfigured. Mixing
 * up the two methods sets the other flag without any error.
 */
public String  _setunitcorrected(int _profile,boolean _corrected) throws Exception{
// An unknown number does nothing; _initialize skips expanding the code map of a slot whose flag is
// set.
switch (_profile) {
case 1: {
_deviceprofile1._setcorrected(_corrected);
 break; }
case 2: {
_deviceprofile2._setcorrected(_corrected);
 break; }
case 3: {
_deviceprofile3._setcorrected(_corrected);
 break; }
case 4: {
_deviceprofile4._setcorrected(_corrected);
 break; }
case 5: {
_deviceprofile5._setcorrected(_corrected);
 break; }
case 6: {
_deviceprofile6._setcorrected(_corrected);
 break; }
case 7: {
_deviceprofile7._setcorrected(_corrected);
 break; }
case 8: {
_deviceprofile8._setcorrected(_corrected);
 break; }
case 9: {
_deviceprofile9._setcorrected(_corrected);
 break; }
case 0: 
case 10: {
_deviceprofile10._setcorrected(_corrected);
 break; }
case 11: {
_deviceprofile11._setcorrected(_corrected);
 break; }
case 12: {
_deviceprofile12._setcorrected(_corrected);
 break; }
case 13: {
_deviceprofile13._setcorrected(_corrected);
 break; }
case 14: {
_deviceprofile14._setcorrected(_corrected);
 break; }
case 15: {
_deviceprofile15._setcorrected(_corrected);
 break; }
}
;
return "";
}
/**
 * This method passes the string to _setdevtype. The brand is set through _setunitbrand instead.
 */
public String  _setunitdevtype(int _profile,String _devtype) throws Exception{
switch (_profile) {
case 1: {
_deviceprofile1._setdevtype(_devtype);
 break; }
case 2: {
_deviceprofile2._setdevtype(_devtype);
 break; }
case 3: {
_deviceprofile3._setdevtype(_devtype);
 break; }
case 4: {
_deviceprofile4._setdevtype(_devtype);
 break; }
case 5: {
_deviceprofile5._setdevtype(_devtype);
 break; }
case 6: {
_deviceprofile6._setdevtype(_devtype);
 break; }
case 7: {
_deviceprofile7._setdevtype(_devtype);
 break; }
case 8: {
_deviceprofile8._setdevtype(_devtype);
 break; }
case 9: {
_deviceprofile9._setdevtype(_devtype);
 break; }
case 0: 
case 10: {
_deviceprofile10._setdevtype(_devtype);
 break; }
case 11: {
_deviceprofile11._setdevtype(_devtype);
 break; }
case 12: {
_deviceprofile12._setdevtype(_devtype);
 break; }
case 13: {
_deviceprofile13._setdevtype(_devtype);
 break; }
case 14: {
_deviceprofile14._setdevtype(_devtype);
 break; }
case 15: {
_deviceprofile15._setdevtype(_devtype);
 break; }
}
;
return "";
}
// Units 0 and 10 both map to the tenth profile.
public String _setunithidden(int _unit,boolean _value) throws Exception{
// isUnitHidden reads this flag back, and putDevice saves it only when it is true.
switch (_unit) {
case 0: 
case 10: {
		_deviceprofile10._sethidden(_value);
		break; }
case 1: {
		_deviceprofile1._sethidden(_value);
		break; }
case 2: {
		_deviceprofile2._sethidden(_value);
		break; }
case 3: {
		_deviceprofile3._sethidden(_value);
		break; }
case 4: {
		_deviceprofile4._sethidden(_value);
		break; }
case 5: {
		_deviceprofile5._sethidden(_value);
		break; }
case 6: {
		_deviceprofile6._sethidden(_value);
		break; }
case 7: {
		_deviceprofile7._sethidden(_value);
		break; }
case 8: {
		_deviceprofile8._sethidden(_value);
		break; }
case 9: {
		_deviceprofile9._sethidden(_value);
		break; }
case 11: {
		_deviceprofile11._sethidden(_value);
		break; }
case 12: {
		_deviceprofile12._sethidden(_value);
		break; }
case 13: {
		_deviceprofile13._sethidden(_value);
		break; }
case 14: {
		_deviceprofile14._sethidden(_value);
		break; }
case 15: {
		_deviceprofile15._sethidden(_value);
		break; }
}
;
return "";
}
/**
 * Sets the unit's signal offset, which its profile adds to the carrier word of each code it
 * converts. An unknown unit is ignored.
 */
public String _setunitsignaloffset(int _unit,int _offset) throws Exception{
switch (_unit) {
case 0: case 10: _deviceprofile10._setcarrieroffset(_offset); break;
case 1: _deviceprofile1._setcarrieroffset(_offset); break;
case 2: _deviceprofile2._setcarrieroffset(_offset); break;
case 3: _deviceprofile3._setcarrieroffset(_offset); break;
case 4: _deviceprofile4._setcarrieroffset(_offset); break;
case 5: _deviceprofile5._setcarrieroffset(_offset); break;
case 6: _deviceprofile6._setcarrieroffset(_offset); break;
case 7: _deviceprofile7._setcarrieroffset(_offset); break;
case 8: _deviceprofile8._setcarrieroffset(_offset); break;
case 9: _deviceprofile9._setcarrieroffset(_offset); break;
case 11: _deviceprofile11._setcarrieroffset(_offset); break;
case 12: _deviceprofile12._setcarrieroffset(_offset); break;
case 13: _deviceprofile13._setcarrieroffset(_offset); break;
case 14: _deviceprofile14._setcarrieroffset(_offset); break;
case 15: _deviceprofile15._setcarrieroffset(_offset); break;
}
return "";
}
/**
 * The caption, even a null or empty one, is passed on as given.
 */
public String _setunitcaption(int _unit,String _caption) throws Exception{
switch (_unit) {
case 0: 
case 10: {
		_deviceprofile10._setdevicename(_caption);
		break; }
case 1: {
		_deviceprofile1._setdevicename(_caption);
		break; }
case 2: {
		_deviceprofile2._setdevicename(_caption);
		break; }
case 3: {
		_deviceprofile3._setdevicename(_caption);
		break; }
case 4: {
		_deviceprofile4._setdevicename(_caption);
		break; }
case 5: {
		_deviceprofile5._setdevicename(_caption);
		break; }
case 6: {
		_deviceprofile6._setdevicename(_caption);
		break; }
case 7: {
		_deviceprofile7._setdevicename(_caption);
		break; }
case 8: {
		_deviceprofile8._setdevicename(_caption);
		break; }
case 9: {
		_deviceprofile9._setdevicename(_caption);
		break; }
case 11: {
		_deviceprofile11._setdevicename(_caption);
		break; }
case 12: {
		_deviceprofile12._setdevicename(_caption);
		break; }
case 13: {
		_deviceprofile13._setdevicename(_caption);
		break; }
case 14: {
		_deviceprofile14._setdevicename(_caption);
		break; }
case 15: {
		_deviceprofile15._setdevicename(_caption);
		break; }
}
;
return "";
}
/**
 * Adds or replaces the key's entry in the unit's button layout.
 */
public String _putbuttonlayoutentry(int _unit,String _key,String _value) throws Exception{
switch (_unit) {
case 0: 
case 10: {
		_deviceprofile10._putbuttonlayoutentry(_key,_value);
		break; }
case 1: {
		_deviceprofile1._putbuttonlayoutentry(_key,_value);
		break; }
case 2: {
		_deviceprofile2._putbuttonlayoutentry(_key,_value);
		break; }
case 3: {
		_deviceprofile3._putbuttonlayoutentry(_key,_value);
		break; }
case 4: {
		_deviceprofile4._putbuttonlayoutentry(_key,_value);
		break; }
case 5: {
		_deviceprofile5._putbuttonlayoutentry(_key,_value);
		break; }
case 6: {
		_deviceprofile6._putbuttonlayoutentry(_key,_value);
		break; }
case 7: {
		_deviceprofile7._putbuttonlayoutentry(_key,_value);
		break; }
case 8: {
		_deviceprofile8._putbuttonlayoutentry(_key,_value);
		break; }
case 9: {
		_deviceprofile9._putbuttonlayoutentry(_key,_value);
		break; }
case 11: {
		_deviceprofile11._putbuttonlayoutentry(_key,_value);
		break; }
case 12: {
		_deviceprofile12._putbuttonlayoutentry(_key,_value);
		break; }
case 13: {
		_deviceprofile13._putbuttonlayoutentry(_key,_value);
		break; }
case 14: {
		_deviceprofile14._putbuttonlayoutentry(_key,_value);
		break; }
case 15: {
		_deviceprofile15._putbuttonlayoutentry(_key,_value);
		break; }
}
;
return "";
}
/**
 * Adds or replaces the key's entry in the unit's label map.
 */
public String _putlabelentry(int _unit,String _key,String _value) throws Exception{
switch (_unit) {
case 0: 
case 10: {
		_deviceprofile10._putlabelentry(_key,_value);
		break; }
case 1: {
		_deviceprofile1._putlabelentry(_key,_value);
		break; }
case 2: {
		_deviceprofile2._putlabelentry(_key,_value);
		break; }
case 3: {
		_deviceprofile3._putlabelentry(_key,_value);
		break; }
case 4: {
		_deviceprofile4._putlabelentry(_key,_value);
		break; }
case 5: {
		_deviceprofile5._putlabelentry(_key,_value);
		break; }
case 6: {
		_deviceprofile6._putlabelentry(_key,_value);
		break; }
case 7: {
		_deviceprofile7._putlabelentry(_key,_value);
		break; }
case 8: {
		_deviceprofile8._putlabelentry(_key,_value);
		break; }
case 9: {
		_deviceprofile9._putlabelentry(_key,_value);
		break; }
case 11: {
		_deviceprofile11._putlabelentry(_key,_value);
		break; }
case 12: {
		_deviceprofile12._putlabelentry(_key,_value);
		break; }
case 13: {
		_deviceprofile13._putlabelentry(_key,_value);
		break; }
case 14: {
		_deviceprofile14._putlabelentry(_key,_value);
		break; }
case 15: {
		_deviceprofile15._putlabelentry(_key,_value);
		break; }
}
;
return "";
}
/**
 * Stamps the caller's profile with the index first, then stores a clone, so the slot never holds
 * the caller's object. With index 0 the clone lands in slot 10 carrying unit 0. An unknown index
 * still changes the caller's unit number but stores nothing.
 */
public String setDeviceProfile(int deviceIndex, deviceprofile deviceProfile) throws Exception{
deviceProfile._setunitnumber(deviceIndex);
switch (deviceIndex) {
case 10:
case 0: {
_deviceprofile10 = _cloneprofile(deviceProfile);
			break; }
case 1: {
_deviceprofile1 = _cloneprofile(deviceProfile);
			break; }
case 2: {
_deviceprofile2 = _cloneprofile(deviceProfile);
			break; }
case 3: {
_deviceprofile3 = _cloneprofile(deviceProfile);
			break; }
case 4: {
_deviceprofile4 = _cloneprofile(deviceProfile);
			break; }
case 5: {
_deviceprofile5 = _cloneprofile(deviceProfile);
			break; }
case 6: {
_deviceprofile6 = _cloneprofile(deviceProfile);
			break; }
case 7: {
_deviceprofile7 = _cloneprofile(deviceProfile);
			break; }
case 8: {
_deviceprofile8 = _cloneprofile(deviceProfile);
			break; }
case 9: {
_deviceprofile9 = _cloneprofile(deviceProfile);
			break; }
case 11: {
_deviceprofile11 = _cloneprofile(deviceProfile);
			break; }
case 12: {
_deviceprofile12 = _cloneprofile(deviceProfile);
			break; }
case 13: {
_deviceprofile13 = _cloneprofile(deviceProfile);
			break; }
case 14: {
_deviceprofile14 = _cloneprofile(deviceProfile);
			break; }
case 15: {
_deviceprofile15 = _cloneprofile(deviceProfile);
			break; }
default:
			break;
}
return "";
}
/**
 * Called for "DeviceID" keys with the parsed number; an unknown index does nothing.
 */
public String _setunitdeviceid(int deviceIndex, int deviceId) throws Exception{
switch (deviceIndex) {
case 10:
case 0: {
_deviceprofile10._setdeviceid(deviceId);
			break; }
case 1: {
_deviceprofile1._setdeviceid(deviceId);
			break; }
case 2: {
_deviceprofile2._setdeviceid(deviceId);
			break; }
case 3: {
_deviceprofile3._setdeviceid(deviceId);
			break; }
case 4: {
_deviceprofile4._setdeviceid(deviceId);
			break; }
case 5: {
_deviceprofile5._setdeviceid(deviceId);
			break; }
case 6: {
_deviceprofile6._setdeviceid(deviceId);
			break; }
case 7: {
_deviceprofile7._setdeviceid(deviceId);
			break; }
case 8: {
_deviceprofile8._setdeviceid(deviceId);
			break; }
case 9: {
_deviceprofile9._setdeviceid(deviceId);
			break; }
case 11: {
_deviceprofile11._setdeviceid(deviceId);
			break; }
case 12: {
_deviceprofile12._setdeviceid(deviceId);
			break; }
case 13: {
_deviceprofile13._setdeviceid(deviceId);
			break; }
case 14: {
_deviceprofile14._setdeviceid(deviceId);
			break; }
case 15: {
_deviceprofile15._setdeviceid(deviceId);
			break; }
default:
			break;
}
return "";
}
/**
 * An unknown index does nothing; putDevice reads the value back through _getunitmodel.
 */
public String _setunitmodel(int deviceIndex, String model) throws Exception{
switch (deviceIndex) {
case 10:
case 0: {
_deviceprofile10._setmodel(model);
			break; }
case 1: {
_deviceprofile1._setmodel(model);
			break; }
case 2: {
_deviceprofile2._setmodel(model);
			break; }
case 3: {
_deviceprofile3._setmodel(model);
			break; }
case 4: {
_deviceprofile4._setmodel(model);
			break; }
case 5: {
_deviceprofile5._setmodel(model);
			break; }
case 6: {
_deviceprofile6._setmodel(model);
			break; }
case 7: {
_deviceprofile7._setmodel(model);
			break; }
case 8: {
_deviceprofile8._setmodel(model);
			break; }
case 9: {
_deviceprofile9._setmodel(model);
			break; }
case 11: {
_deviceprofile11._setmodel(model);
			break; }
case 12: {
_deviceprofile12._setmodel(model);
			break; }
case 13: {
_deviceprofile13._setmodel(model);
			break; }
case 14: {
_deviceprofile14._setmodel(model);
			break; }
case 15: {
_deviceprofile15._setmodel(model);
			break; }
default:
			break;
}
return "";
}
/**
 * Every property goes into the slot's colour map through _putcolorentry. It then shows up under
 * category "Color" in the map helpers, and putDevice saves it as a ColorMap entry when its key is
 * one of the 43 listed.
 */
public String _putunitproperty(int deviceIndex, String propertyName, String propertyValue) throws Exception{
switch (deviceIndex) {
case 10:
case 0: {
_deviceprofile10._putcolorentry(propertyName,propertyValue);
			break; }
case 1: {
_deviceprofile1._putcolorentry(propertyName,propertyValue);
			break; }
case 2: {
_deviceprofile2._putcolorentry(propertyName,propertyValue);
			break; }
case 3: {
_deviceprofile3._putcolorentry(propertyName,propertyValue);
			break; }
case 4: {
_deviceprofile4._putcolorentry(propertyName,propertyValue);
			break; }
case 5: {
_deviceprofile5._putcolorentry(propertyName,propertyValue);
			break; }
case 6: {
_deviceprofile6._putcolorentry(propertyName,propertyValue);
			break; }
case 7: {
_deviceprofile7._putcolorentry(propertyName,propertyValue);
			break; }
case 8: {
_deviceprofile8._putcolorentry(propertyName,propertyValue);
			break; }
case 9: {
_deviceprofile9._putcolorentry(propertyName,propertyValue);
			break; }
case 11: {
_deviceprofile11._putcolorentry(propertyName,propertyValue);
			break; }
case 12: {
_deviceprofile12._putcolorentry(propertyName,propertyValue);
			break; }
case 13: {
_deviceprofile13._putcolorentry(propertyName,propertyValue);
			break; }
case 14: {
_deviceprofile14._putcolorentry(propertyName,propertyValue);
			break; }
case 15: {
_deviceprofile15._putcolorentry(propertyName,propertyValue);
			break; }
default:
			break;
}
return "";
}
/**
 * An unknown unit does nothing; _applyconfigmap calls this for "TopColor" keys.
 */
public String  _setunittopcolor(int _dev,String _color) throws Exception{
switch (_dev) {
case 0: case 10: {
_deviceprofile10._settopcolor(_color);
 break; }
case 1: {
_deviceprofile1._settopcolor(_color);
 break; }
case 2: {
_deviceprofile2._settopcolor(_color);
 break; }
case 3: {
_deviceprofile3._settopcolor(_color);
 break; }
case 4: {
_deviceprofile4._settopcolor(_color);
 break; }
case 5: {
_deviceprofile5._settopcolor(_color);
 break; }
case 6: {
_deviceprofile6._settopcolor(_color);
 break; }
case 7: {
_deviceprofile7._settopcolor(_color);
 break; }
case 8: {
_deviceprofile8._settopcolor(_color);
 break; }
case 9: {
_deviceprofile9._settopcolor(_color);
 break; }
case 11: {
_deviceprofile11._settopcolor(_color);
 break; }
case 12: {
_deviceprofile12._settopcolor(_color);
 break; }
case 13: {
_deviceprofile13._settopcolor(_color);
 break; }
case 14: {
_deviceprofile14._settopcolor(_color);
 break; }
case 15: {
_deviceprofile15._settopcolor(_color);
 break; }
default:
 break;
}
;
return "";
}
/**
 * The current mode serves as the unit, so the entry goes into the colour map of the slot that mode
 * names; a mode outside 0 to 15 drops it.
 */
public String  _putcurrentunitproperty(String _propertyname,String _value) throws Exception{
_putunitproperty(_getcurrentmode(),_propertyname,_value);
return "";
}
/**
 * Only the field changes; nothing is saved.
 */
public String  setProfileName(String _value) throws Exception{
_profilename = _value;
return "";
}
/**
 * The labels string must hold at least 28 characters, because fourteen two-character cuts are taken
 * before slot 15. A shorter or null value throws, and nothing is saved. For example, 30 characters
 * fill slots 1 to 14 with pairs and give slot 15 the last 2. Exactly 28 characters leave slot 15
 * an empty string.
 */
public String  _setmodelabels(String _labels) throws Exception{
 int _i = 0;
 String _label = "";
// Slots 1 to 14 take two characters each; slot 15 takes the rest.
{
final int step3 = 1;
final int limit3 = (int) (14);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
if (_i==14) { 
_modeprofile._setmodelabel((int) (_i+1),_labels);
 }else {
_label = _labels.substring((int) (0),(int) (2));
_labels = _labels.substring((int) (2));
_modeprofile._setmodelabel((int) (_i+1),_label);
 };
 }
};
// Saving runs only after all fifteen labels are set, and it rewrites the whole file through
// _saveprofiles.
_saveprofiles();
return "";
}
/**
 * An unknown unit does nothing; _applyconfigmap calls this for "Repeats" keys with the parsed
 * number.
 */
public String  _setunitrepeats(int _dev,int _value) throws Exception{
switch (_dev) {
case 0: case 10: {
_deviceprofile10._setrepeats(_value);
 break; }
case 1: {
_deviceprofile1._setrepeats(_value);
 break; }
case 2: {
_deviceprofile2._setrepeats(_value);
 break; }
case 3: {
_deviceprofile3._setrepeats(_value);
 break; }
case 4: {
_deviceprofile4._setrepeats(_value);
 break; }
case 5: {
_deviceprofile5._setrepeats(_value);
 break; }
case 6: {
_deviceprofile6._setrepeats(_value);
 break; }
case 7: {
_deviceprofile7._setrepeats(_value);
 break; }
case 8: {
_deviceprofile8._setrepeats(_value);
 break; }
case 9: {
_deviceprofile9._setrepeats(_value);
 break; }
case 11: {
_deviceprofile11._setrepeats(_value);
 break; }
case 12: {
_deviceprofile12._setrepeats(_value);
 break; }
case 13: {
_deviceprofile13._setrepeats(_value);
 break; }
case 14: {
_deviceprofile14._setrepeats(_value);
 break; }
case 15: {
_deviceprofile15._setrepeats(_value);
 break; }
default:
 break;
}
;
return "";
}
/**
 * An unknown unit does nothing. putDevice leaves out "30|30|30", so that rose colour is not
 * written back to the file.
 */
public String  _setunitrosecolor(int _dev,String _color) throws Exception{
switch (_dev) {
case 0: case 10: {
_deviceprofile10._setrosecolor(_color);
 break; }
case 1: {
_deviceprofile1._setrosecolor(_color);
 break; }
case 2: {
_deviceprofile2._setrosecolor(_color);
 break; }
case 3: {
_deviceprofile3._setrosecolor(_color);
 break; }
case 4: {
_deviceprofile4._setrosecolor(_color);
 break; }
case 5: {
_deviceprofile5._setrosecolor(_color);
 break; }
case 6: {
_deviceprofile6._setrosecolor(_color);
 break; }
case 7: {
_deviceprofile7._setrosecolor(_color);
 break; }
case 8: {
_deviceprofile8._setrosecolor(_color);
 break; }
case 9: {
_deviceprofile9._setrosecolor(_color);
 break; }
case 11: {
_deviceprofile11._setrosecolor(_color);
 break; }
case 12: {
_deviceprofile12._setrosecolor(_color);
 break; }
case 13: {
_deviceprofile13._setrosecolor(_color);
 break; }
case 14: {
_deviceprofile14._setrosecolor(_color);
 break; }
case 15: {
_deviceprofile15._setrosecolor(_color);
 break; }
default:
 break;
}
;
return "";
}
/**
 * Sets the type name that _getunittypename reads, not the devtype; an unknown unit does nothing.
 */
public String  _setunittypename(int _dev,String _typename) throws Exception{
switch (_dev) {
case 0: case 10: {
_deviceprofile10._setdevicetype(_typename);
 break; }
case 1: {
_deviceprofile1._setdevicetype(_typename);
 break; }
case 2: {
_deviceprofile2._setdevicetype(_typename);
 break; }
case 3: {
_deviceprofile3._setdevicetype(_typename);
 break; }
case 4: {
_deviceprofile4._setdevicetype(_typename);
 break; }
case 5: {
_deviceprofile5._setdevicetype(_typename);
 break; }
case 6: {
_deviceprofile6._setdevicetype(_typename);
 break; }
case 7: {
_deviceprofile7._setdevicetype(_typename);
 break; }
case 8: {
_deviceprofile8._setdevicetype(_typename);
 break; }
case 9: {
_deviceprofile9._setdevicetype(_typename);
 break; }
case 11: {
_deviceprofile11._setdevicetype(_typename);
 break; }
case 12: {
_deviceprofile12._setdevicetype(_typename);
 break; }
case 13: {
_deviceprofile13._setdevicetype(_typename);
 break; }
case 14: {
_deviceprofile14._setdevicetype(_typename);
 break; }
case 15: {
_deviceprofile15._setdevicetype(_typename);
 break; }
default:
 break;
}
;
return "";
}
	// Applies the "Device<n>_<Param>" entries of the map to the devices, removing each handled key,
	// then reads the current device and the per-mode settings.
	public String _applyconfigmap(Map settings) throws Exception{
		int position;
		String key;
		// last is fixed before the loop, so each original entry is visited once, starting from the
		// end. Each Device key is removed after its own step, which only shortens the map behind
		// the current position.
		int last = (int) (settings.getSize() - 1);
		// walk backwards so that removing handled keys does not shift the entries still to visit
		for (int counter = (int) (0); (counter <= last); counter++) {
			position = ((int) (last - counter));
			if (position < settings.getSize()) {
				key = BA.ObjectToString(settings.GetKeyAt(position));
				String value = BA.ObjectToString(settings.GetValueAt(position));
				// A value of exactly five "@" signs is replaced by the fixed string on the next
				// line before anything else is done with it.
				if (value.equals("@@@@@")) {
					value = "\u2192\uf00a";
				}
				// Turns the "<CRLF>" marker that _saveprofiles writes back into __c.CRLF.
				value = value.replace("<CRLF>", __c.CRLF);
				if (key.startsWith("Device")) {
					int unit = 0;

					// The character at index 6 has to parse as a digit: a key such as
					// "DeviceX_Brand" throws here, outside the try, and ends the whole apply.
					unit = (int) (__c.Bit.ParseInt(BA.ObjectToString(key.charAt((int) (6))), (int) (10)));
					try {
						// Two digits are tried next. "Device12_Brand" gives 12, while
						// "Device3_Brand" fails on "3_" and falls back to the single digit 3.
						// "Device0_" falls back to 0, which the setters send to slot 10.
						unit = (int) (__c.Bit.ParseInt(key.substring((int) (6), (int) (8)), (int) (10)));
					} catch (Exception e) {
						ba.setLastException(e); // single-digit device id
						unit = (int) (__c.Bit.ParseInt(BA.ObjectToString(key.charAt((int) (6))), (int) (10)));
					}
					// setting is the text between the first and second underscore, e.g.
					// "Device2_ColorMap_Power" gives "ColorMap". A key with no underscore keeps
					// its whole text and matches no case.
					String setting = key.substring((int) (key.indexOf("_") + 1));
					if (setting.contains("_"))
						setting = setting.substring((int) (0), (int) (setting.indexOf("_")));
					// A setting missing from this list matches no case, but the key is still
					// removed below. Units 16 and up, as in "Device16_Brand", match no slot in the
					// setters and are dropped the same way.
					switch (BA.switchObjectToInt(
							setting, "Brand", "TypeName", "DevType", "DeviceLabel", "Model", "DeviceID", "Repeats",
							"SignalOffset", "Configured", "Hidden", "Corrected", "TopColor", "RoseColor",
							"BackgroundColor", "DeviceButtonMap", "ButtonLayout", "ColorMap", "LabelMap", "EventMap")) {
					case 0: {
						_setunitbrand(unit, value);
						break;
					}
					case 1: {
						_setunittypename(unit, value);
						break;
					}
					case 2: {
						_setunitdevtype(unit, value);
						break;
					}
					case 3: {
						_setunitcaption(unit, value);
						break;
					}
					case 4: {
						_setunitmodel(unit, value);
						break;
					}
					case 5: {
						// DeviceID, Repeats and SignalOffset are parsed as base-10 integers; a
						// value that is not a plain integer throws and stops the apply.
						_setunitdeviceid(unit, __c.Bit.ParseInt(value, 10));
						break;
					}
					case 6: {
						_setunitrepeats(unit, __c.Bit.ParseInt(value, 10));
						break;
					}
					case 7: {
						_setunitsignaloffset(unit, __c.Bit.ParseInt(value, 10));
						break;
					}
					case 8: {
						// The value is lower-cased first, so "True" and "true" parse alike; the
						// same holds for Hidden and Corrected.
						_setunitready(unit, BA.ObjectToBoolean(value.toLowerCase()));
						break;
					}
					case 9: {
						_setunithidden(unit, BA.ObjectToBoolean(value.toLowerCase()));
						break;
					}
					case 10: {
						_setunitcorrected(unit, BA.ObjectToBoolean(value.toLowerCase()));
						break;
					}
					case 11: {
						_setunittopcolor(unit, value);
						break;
					}
					case 12: {
						_setunitrosecolor(unit, value);
						break;
					}
					case 13: {
						_setunitbackgroundcolor(unit, value);
						break;
					}
					case 14: {
						// The map name is the setting itself, and the entry key is everything
						// after the last "_". "Device3_DeviceButtonMap_VOLUME UP" puts key "VOLUME
						// UP" into map "DeviceButtonMap" of slot 3. A key that itself contains "_"
						// keeps only its last part.
						_putunitmapentry(unit, setting,
								key.substring((int) (key.lastIndexOf("_") + 1)), value);
						break;
					}
					case 15: {
						_putunitmapentry(unit, setting,
								key.substring((int) (key.lastIndexOf("_") + 1)), value);
						break;
					}
					case 16: {
						_putunitmapentry(unit, setting,
								key.substring((int) (key.lastIndexOf("_") + 1)), value);
						break;
					}
					case 17: {
						_putunitmapentry(unit, setting,
								key.substring((int) (key.lastIndexOf("_") + 1)), value);
						break;
					}
					case 18: {
						_putunitmapentry(unit, setting,
								key.substring((int) (key.lastIndexOf("_") + 1)), value);
						break;
					}
					}
					// Every Device key is removed, whether a case handled it or not, so none is
					// left for the Act1 and DS step.
					settings.Remove(key); // remove handled key
				}
			}
		}

		// Only non-Device keys remain by now; the saved current mode is parsed as a base-10
		// number.
		if (settings.ContainsKey("Act1_CurrentDeviceRemote")) {
			setCurrentDevice(
					(int) (__c.Bit.ParseInt(BA.ObjectToString(settings.Get("Act1_CurrentDeviceRemote")), (int) (10))));
		} else {
			setCurrentDevice((int) (1));
		}
		for (int index = (int) (0); (index <= ((int) 14)); index = index + ((int) (0)) + 1) {
			// Each index reads Act1_<n> and DS<n> for n = index+1, so index 2 reads "Act1_3" and
			// "DS3". A missing Act1 key sets the mode back to its own number, which is the value
			// _saveprofiles leaves out of the file.
			if (settings.ContainsKey("Act1_" + __c.NumberFormat((int) (index + 1), (int) (1), (int) (0)))) {
				_modeprofile._modes.Set((int) (index),
						__c.Bit.ParseInt((BA.ObjectToString(
								settings.Get("Act1_" + __c.NumberFormat((int) (index + 1), (int) (1), (int) (0))))),
								(int) (10)));
			} else {
				_modeprofile._modes.Set((int) (index), (int) (index + 1)); // reset
			}
			if (settings.ContainsKey("DS" + __c.NumberFormat((int) (index + 1), (int) (1), (int) (0)))) {
				_modeprofile._setmodelabel((int) (index + 1), (BA.ObjectToString(
						settings.Get("DS" + __c.NumberFormat((int) (index + 1), (int) (1), (int) (0))))));
			} else {
				_modeprofile._setmodelabel((int) (index + 1),
						BA.NumberToString((int) (index + 1))); // reset
			}
		}
		return "";
	}

	// Builds a new profile from the user's device settings and the stored profile's data.
	public deviceprofile _mergedeviceprofiles(deviceprofile device, deviceprofile slotProfile) throws Exception{
		// The user device supplies the names, brand, model, both types, id, repeats, offset, the
		// three flags, top colour, button layout and label map. The stored slot supplies the rose
		// and background colours, button map and alt names. Every map goes through _copymap, so
		// the result shares no map with either input.
		deviceprofile merged = new deviceprofile();

		Common.DoEvents();
		// The new profile keeps the slot _storeprofile gave the user device, so its commands name that slot.
		merged._initialize(ba, device._getunitnumber());
		merged._setdevicename(device.getDeviceName());
		merged._setbrand(device._getbrandordefault());
		merged._setmodel(device._getmodel());
		merged._setdevicetype(
				device._getdevicetype());
		merged._setdevtype(
				device._getdevtype());
		merged._setdeviceid(device.getDeviceId());
		merged._setrepeats(device._getrepeats());
		merged._setcarrieroffset(
				device._getcarrieroffset());
		merged._setconfigured(
				device._isconfigured());
		merged._sethidden(
				device._ishidden());
		merged._setcorrected(
				device._iscorrected());
		merged._settopcolor(
				device._gettopcolor());

		// These two colours come from the slot, so storing a device into an occupied slot keeps
		// the slot's rose and background colours.
		merged._setrosecolor(slotProfile._getrosecolor());
		merged._setbackgroundcolor(slotProfile._getbackgroundcolor());
		merged._setbuttonlayout(_copymap(
				device.getButtonLayout()));
		merged._setbuttonmap(_copymap(
				slotProfile.getButtonMap()));
		merged._setcolormap(_copymap(
				device.getColorMap()));
		merged._setcolormap(_copymap(
				slotProfile.getColorMap()));
		merged._setlabelmap(_copymap(
				device._getlabelmap()));
		merged._setaltnames(_copymap(
				slotProfile.getAltNames()));
		return merged;
	}
	/**
	 * The sender is recorded, but every sub name is answered with SubNotFound, so no sub is
	 * dispatched through this delegate.
	 */
	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
