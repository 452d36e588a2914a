package remote.zappir.free;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Holds one device profile per slot, 1 to 15; slot 0 has no field of its own and shares slot 10's
 * profile. Every field starts null, so any method that reaches an unassigned profile throws
 * NullPointerException. hasDigitOne and findFirstSetSlot may touch all fifteen.
 */
public class unitprofile   extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	
	public Common __c = null;
	public deviceprofile deviceProfile1 = null;
	public deviceprofile deviceProfile2 = null;
	public deviceprofile deviceProfile3 = null;
	public deviceprofile deviceProfile4 = null;
	public deviceprofile deviceProfile5 = null;
	public deviceprofile deviceProfile6 = null;
	public deviceprofile deviceProfile7 = null;
	public deviceprofile deviceProfile8 = null;
	public deviceprofile deviceProfile9 = null;
	/**
	 * This is the slot-10 profile despite the differing name. Slot 0 also reads it in every switch
	 * below.
	 */
	public deviceprofile device10Profile = null;
	public deviceprofile deviceProfile11 = null;
	public deviceprofile deviceProfile12 = null;
	public deviceprofile deviceProfile13 = null;
	public deviceprofile deviceProfile14 = null;
	public deviceprofile deviceProfile15 = null;
	
	/**
	 * Returns the profile's auto-select flag as it stands. Any slot outside 0 to 15 gives false
	 * without touching a field.
	 */
	public boolean isSlotFilled(int slot) throws Exception{
			switch (slot) {
			// slot 0 uses the profile of slot 10
			case 0:
			case 10: {
				return device10Profile.isAutoSelect();
			}
			case 1: {
				return deviceProfile1.isAutoSelect();
			}
			case 2: {
				return deviceProfile2.isAutoSelect();
			}
			case 3: {
				return deviceProfile3.isAutoSelect();
			}
			case 4: {
				return deviceProfile4.isAutoSelect();
			}
			case 5: {
				return deviceProfile5.isAutoSelect();
			}
			case 6: {
				return deviceProfile6.isAutoSelect();
			}
			case 7: {
				return deviceProfile7.isAutoSelect();
			}
			case 8: {
				return deviceProfile8.isAutoSelect();
			}
			case 9: {
				return deviceProfile9.isAutoSelect();
			}
			case 11: {
				return deviceProfile11.isAutoSelect();
			}
			case 12: {
				return deviceProfile12.isAutoSelect();
			}
			case 13: {
				return deviceProfile13.isAutoSelect();
			}
			case 14: {
				return deviceProfile14.isAutoSelect();
			}
			case 15: {
				return deviceProfile15.isAutoSelect();
			}
			default: {
				return false;
			}
		}
	}
	
	/**
	 * Empty only when both the brand and the "FIRST CODE" entry are empty strings. A brand alone
	 * makes the profile non-empty.
	 */
	public boolean isProfileEmpty(deviceprofile prof) throws Exception{
		if (prof.getBrandOrDefault().equals("")) {
			if (prof.getCode("FIRST CODE").equals("")) {
				return __c.True;};
			return __c.False;
		};
		return false;
	}
	
	/**
	 * Scans slots 1 to 15 in order and stops at the first non-empty "DIGIT 1" code. Slot 0 is
	 * covered through slot 10.
	 */
	public boolean hasDigitOne() throws Exception{
		if (deviceProfile1.getCode("DIGIT 1").equals("") == false) {
			return __c.True;}
		else if(deviceProfile2.getCode("DIGIT 1").equals("") == false) {
			return __c.True;}
		else if(deviceProfile3.getCode("DIGIT 1").equals("") == false) {
			return __c.True;}
		else if(deviceProfile4.getCode("DIGIT 1").equals("") == false) {
			return __c.True;}
		else if(deviceProfile5.getCode("DIGIT 1").equals("") == false) {
			return __c.True;}
		else if(deviceProfile6.getCode("DIGIT 1").equals("") == false) {
			return __c.True;}
		else if(deviceProfile7.getCode("DIGIT 1").equals("") == false) {
			return __c.True;}
		else if(deviceProfile8.getCode("DIGIT 1").equals("") == false) {
			return __c.True;}
		else if(deviceProfile9.getCode("DIGIT 1").equals("") == false) {
			return __c.True;}
		else if(device10Profile.getCode("DIGIT 1").equals("") == false) {
			return __c.True;}
		else if(deviceProfile11.getCode("DIGIT 1").equals("") == false) {
			return __c.True;}
		else if(deviceProfile12.getCode("DIGIT 1").equals("") == false) {
			return __c.True;}
		else if(deviceProfile13.getCode("DIGIT 1").equals("") == false) {
			return __c.True;}
		else if(deviceProfile14.getCode("DIGIT 1").equals("") == false) {
			return __c.True;}
		else if(deviceProfile15.getCode("DIGIT 1").equals("") == false) {
			return __c.True;}
		else 
            return __c.False;
	}
	
	/**
	 * Returns the lowest slot whose auto-select flag is false; this is the opposite sense of
	 * isSlotFilled. For example, if slots 1 and 2 auto-select and slot 3 does not, the result is
	 * 3. It gives -1 when all fifteen auto-select, and never returns 0.
	 */
	public int findFirstSetSlot() throws Exception{
		if (__c.Not(deviceProfile1.isAutoSelect())) {return (int)(1);}
		else if(__c.Not(deviceProfile2.isAutoSelect())) {return (int)(2);}
		else if(__c.Not(deviceProfile3.isAutoSelect())) {return (int)(3);}
		else if(__c.Not(deviceProfile4.isAutoSelect())) {return (int)(4);}
		else if(__c.Not(deviceProfile5.isAutoSelect())) {return (int)(5);}
		else if(__c.Not(deviceProfile6.isAutoSelect())) {return (int)(6);}
		else if(__c.Not(deviceProfile7.isAutoSelect())) {return (int)(7);}
		else if(__c.Not(deviceProfile8.isAutoSelect())) {return (int)(8);}
		else if(__c.Not(deviceProfile9.isAutoSelect())) {return (int)(9);}
		else if(__c.Not(device10Profile.isAutoSelect())) {return (int)(10);}
		else if(__c.Not(deviceProfile11.isAutoSelect())) {return (int)(11);}
		else if(__c.Not(deviceProfile12.isAutoSelect())) {return (int)(12);}
		else if(__c.Not(deviceProfile13.isAutoSelect())) {return (int)(13);}
		else if(__c.Not(deviceProfile14.isAutoSelect())) {return (int)(14);}
		else if(__c.Not(deviceProfile15.isAutoSelect())) {return (int)(15);}
		else  
            return (int)(-1);
	}
	
	/**
	 * Unknown slots yield the fixed three-part string "60|60|60" rather than null.
	 */
	public String getSlotSummary(int slot) throws Exception{
		switch (slot) {
			case 0:
			case 10: {
				return device10Profile.getCodeBase();
			}
			case 1: {
				return deviceProfile1.getCodeBase();
			}
			case 2: {
				return deviceProfile2.getCodeBase();
			}
			case 3: {
				return deviceProfile3.getCodeBase();
			}
			case 4: {
				return deviceProfile4.getCodeBase();
			}
			case 5: {
				return deviceProfile5.getCodeBase();
			}
			case 6: {
				return deviceProfile6.getCodeBase();
			}
			case 7: {
				return deviceProfile7.getCodeBase();
			}
			case 8: {
				return deviceProfile8.getCodeBase();
			}
			case 9: {
				return deviceProfile9.getCodeBase();
			}
			case 11: {
				return deviceProfile11.getCodeBase();
			}
			case 12: {
				return deviceProfile12.getCodeBase();
			}
			case 13: {
				return deviceProfile13.getCodeBase();
			}
			case 14: {
				return deviceProfile14.getCodeBase();
			}
			case 15: {
				return deviceProfile15.getCodeBase();
			}
			default: {
				return "60|60|60";
			}
		}
	}
	
	/**
	 * The digit is passed through unchecked. An unknown slot yields "" and the digit is ignored.
	 */
	public String getSlotDigits(int slot,int digit) throws Exception{
		switch (slot) {
			case 0:
			case 10: {
				return device10Profile.getDigitCode(digit);
			}
			case 1: {
				return deviceProfile1.getDigitCode(digit);
			}
			case 2: {
				return deviceProfile2.getDigitCode(digit);
			}
			case 3: {
				return deviceProfile3.getDigitCode(digit);
			}
			case 4: {
				return deviceProfile4.getDigitCode(digit);
			}
			case 5: {
				return deviceProfile5.getDigitCode(digit);
			}
			case 6: {
				return deviceProfile6.getDigitCode(digit);
			}
			case 7: {
				return deviceProfile7.getDigitCode(digit);
			}
			case 8: {
				return deviceProfile8.getDigitCode(digit);
			}
			case 9: {
				return deviceProfile9.getDigitCode(digit);
			}
			case 11: {
				return deviceProfile11.getDigitCode(digit);
			}
			case 12: {
				return deviceProfile12.getDigitCode(digit);
			}
			case 13: {
				return deviceProfile13.getDigitCode(digit);
			}
			case 14: {
				return deviceProfile14.getDigitCode(digit);
			}
			case 15: {
				return deviceProfile15.getDigitCode(digit);
			}
			default: {
				return "";
			}
		}
	}
}
