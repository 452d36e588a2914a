package remote.zappir.free;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Button data for one device, kept in maps keyed by slot name such as L1, R4 or PWR2. Colours are
 * stored as "R|G|B" strings, for example "255|0|0".
 */
public class deviceprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Common __c = null;
public boolean autoSelect = false;
public Map buttonMap = null;
public Map altNames = null;
public Map buttonLayout = null;
public Map commandMap = null;
public Map colorMap = null;
public remote.zappir.free.common _common = null;
public remote.zappir.free.ini _ini = null;

	// Fills in default commands, captions and colours for the fixed remote buttons.
	public boolean _builddefaults() throws Exception{
		// Returns false and leaves every map untouched when autoSelect is off. True is returned
		// only after all defaults have been applied.
		if (Common.Not(autoSelect)) {
			return false;
		};
		buildKeyMap();
		// Power captions are blanked first, so a slot left unfilled below shows no text. Its
		// command entry is not cleared.
		altNames.Put("PWR1","");
		altNames.Put("PWR2","");
		altNames.Put("PWR3","");
		// Toggle, on and off fill PWR1 to PWR3 in that order, and a missing one shifts the rest
		// down. With only toggle and off, PWR1 gets toggle, PWR2 gets off, and PWR3 stays blank.
		if (buttonMap.ContainsKey("POWER TOGGLE")) {
			commandMap.Put("PWR1",readEntry("POWER TOGGLE"));
			altNames.Put("PWR1","I/O");
			if (buttonMap.ContainsKey("POWER ON")) {
				commandMap.Put("PWR2",readEntry("POWER ON"));
				altNames.Put("PWR2",common._language.translate("ON"));
				if (buttonMap.ContainsKey("POWER OFF")) {
					commandMap.Put("PWR3",readEntry("POWER OFF"));
					altNames.Put("PWR3",common._language.translate("OFF"));
				};
			}
			else {
				if (buttonMap.ContainsKey("POWER OFF")) {
					commandMap.Put("PWR2",readEntry("POWER OFF"));
					altNames.Put("PWR2",common._language.translate("OFF"));
				};
			};
		}
		else {
			if (buttonMap.ContainsKey("POWER ON")) {
				commandMap.Put("PWR1",readEntry("POWER ON"));
				altNames.Put("PWR1",common._language.translate("ON"));
				if (buttonMap.ContainsKey("POWER OFF")) {
					commandMap.Put("PWR2",readEntry("POWER OFF"));
					altNames.Put("PWR2",common._language.translate("OFF"));
				};
			}
			else {
				if (buttonMap.ContainsKey("POWER OFF")) {
					commandMap.Put("PWR1",readEntry("POWER OFF"));
					altNames.Put("PWR1",common._language.translate("OFF"));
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
		altNames.Put("FORMAT",common._language.translate("FMT"));
		// Cuts the caption to six characters, so a nine-letter translation keeps its first six. If
		// this throws, the error is logged (prefixed DP1 in debug mode) and the uncut text is
		// still stored.
		String _s = common._language.translate("LAST");
		try {
			if (_s.length()>6) { _s = _s.substring(0,6); }} 
       catch (Exception e0) {
			ba.setLastException(e0); Common.Log(Common.LastException(getActivityBA()).getMessage());
			if (ini._debugmode) { 
				common._logger._writeline("DP1: "+Common.LastException(getActivityBA()).getMessage());};};
		altNames.Put("PREVIOUS",_s);
		altNames.Put("CH",common._language.translate("CH"));
		altNames.Put("VOL",common._language.translate("VOL"));
		_s = common._language.translate("OK");
		try {
			if (_s.length()>6) { _s = _s.substring(0,6); }} 
       catch (Exception e0) {
			ba.setLastException(e0); Common.Log(Common.LastException(getActivityBA()).getMessage());
			if (ini._debugmode) { 
				common._logger._writeline("DP2: "+Common.LastException(getActivityBA()).getMessage());};};
		altNames.Put("OK",_s);
		// MENU feeds both L4 and CUSTOM. Without it, CUSTOM is set to empty rather than left as it
		// was.
		if (commandMap.ContainsKey("MENU")) {
			commandMap.Put("L4",commandMap.Get("MENU"));
			altNames.Put("L4",common._language.translate("Menu"));
			commandMap.Put("CUSTOM",commandMap.Get("MENU"));
			altNames.Put("CUSTOM",common._language.translate("Menu"));
		}
		else {
			commandMap.Put("CUSTOM","");
			altNames.Put("CUSTOM","");
		};
		if (commandMap.ContainsKey("GUIDE")) {
			commandMap.Put("L5",commandMap.Get("GUIDE"));
			altNames.Put("L5",common._language.translate("GUIDE"));
		};
		if (commandMap.ContainsKey("INFO")) {
			commandMap.Put("R4",commandMap.Get("INFO"));
			altNames.Put("R4",common._language.translate("INFO"));
		};
		if (commandMap.ContainsKey("PVR")) {
			commandMap.Put("R5",commandMap.Get("PVR"));
			altNames.Put("R5",common._language.translate("PVR"));
		};
		// A colour function sets only the command. Its colour is added only when neither
		// buttonLayout nor colorMap already has the slot, so a saved layout or colour wins.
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
		// This runs after the colour functions, so an explicit L1 to R3 entry replaces their
		// command and uses the slot name as its caption. Any colour set above is kept.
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
		// The XBOX entry overrides L1, L2, R1 and R2 again with fixed command names. Unlike the
		// colour functions, it checks only colorMap, not buttonLayout. It also replaces the FORMAT
		// and PREVIOUS captions set earlier.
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
		// This is applied last, so it replaces any L3 command set from buttonMap.
		if (commandMap.ContainsKey("INPUT SCROLL")) {
			commandMap.Put("L3",commandMap.Get("INPUT SCROLL"));
			altNames.Put("L3","→□");
		};
		String _defcol = "";
		String _buttcol = "";
		// Glossy gives "30|30|30" for both colours. Subtle lifts only the slot default to
		// "60|60|60". Any other theme leaves both as empty strings, and empty strings are what get
		// stored below.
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
		// This fills only slots that still lack a colour. It must stay after the function and XBOX
		// steps: those only add a colour when none exists, so filling defaults first would block
		// them.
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
		// These colours are fixed and do not depend on the theme.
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
}
