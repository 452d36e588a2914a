package remote.zappir.free;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Maps a numeric device type (0..15) to one of fifteen deviceprofile slots. It forwards the
 * per-key value, unit, default, label and format lookups to that profile. The five lookup methods
 * must keep the same type-to-slot mapping. Adding a type means a new field and a new case in each
 * of them.
 */
public class unitprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    /**
     * Every profile slot starts null and nothing in this class assigns one. A profile must be set
     * before its type is queried, or the getValue/getUnit/getDefault/getLabel/getFormat call
     * throws NullPointerException.
     */
    public deviceprofile deviceProfile1=null;
    public deviceprofile deviceProfile2=null;
    public deviceprofile deviceProfile3=null;
    public deviceprofile deviceProfile4=null;
    public deviceprofile deviceProfile5=null;
    public deviceprofile deviceProfile6=null;
    public deviceprofile deviceProfile7=null;
    public deviceprofile deviceProfile8=null;
    public deviceprofile deviceProfile9=null;
    // Shared by device types 0 and 10
    public deviceprofile device10Profile=null;
    public deviceprofile deviceProfile11=null;
    public deviceprofile deviceProfile12=null;
    public deviceprofile deviceProfile13=null;
    public deviceprofile deviceProfile14=null;
    public deviceprofile deviceProfile15=null;

    /**
     * Returns the profile's value for key on the given device type. Throws NullPointerException if
     * that type's profile is unset. A type outside 0..15 matches no case and yields "".
     */
    public String getValueForDevice(int deviceType, String key) throws Exception
    {
        // Stays "" only when deviceType matches no case. Any matched case overwrites it with the
        // profile's result.
        String ans="";
        switch(deviceType)
        {
            case 0:
            {
                // Type 0 reads device10Profile, not a slot of its own. Remapping either 0 or 10
                // means changing this case in all five methods, or the lookups will disagree.
                ans=device10Profile.getValue(key);
                break;
            }
            case 1:
            {
                ans=deviceProfile1.getValue(key);
                break;
            }
            case 2:
            {
                ans=deviceProfile2.getValue(key);
                break;
            }
            case 3:
            {
                ans=deviceProfile3.getValue(key);
                break;
            }
            case 4:
            {
                ans=deviceProfile4.getValue(key);
                break;
            }
            case 5:
            {
                ans=deviceProfile5.getValue(key);
                break;
            }
            case 6:
            {
                ans=deviceProfile6.getValue(key);
                break;
            }
            case 7:
            {
                ans=deviceProfile7.getValue(key);
                break;
            }
            case 8:
            {
                ans=deviceProfile8.getValue(key);
                break;
            }
            case 9:
            {
                ans=deviceProfile9.getValue(key);
                break;
            }
            case 10:
            {
                ans=device10Profile.getValue(key);
                break;
            }
            case 11:
            {
                ans=deviceProfile11.getValue(key);
                break;
            }
            case 12:
            {
                ans=deviceProfile12.getValue(key);
                break;
            }
            case 13:
            {
                ans=deviceProfile13.getValue(key);
                break;
            }
            case 14:
            {
                ans=deviceProfile14.getValue(key);
                break;
            }
            case 15:
            {
                ans=deviceProfile15.getValue(key);
                break;
            }

        }
        return ans;
    }

    /**
     * Returns the unit string for key on the given device type. It uses the same slot mapping as
     * getValueForDevice, with type 0 sharing type 10's profile. An unknown type yields "" and an
     * unset profile throws.
     */
    public String getUnitForDevice(int deviceType, String key) throws Exception
    {
        String ans="";
        switch(deviceType)
        {
            case 0:
            {
                ans=device10Profile.getUnit(key);
                break;
            }
            case 1:
            {
                ans=deviceProfile1.getUnit(key);
                break;
            }
            case 2:
            {
                ans=deviceProfile2.getUnit(key);
                break;
            }
            case 3:
            {
                ans=deviceProfile3.getUnit(key);
                break;
            }
            case 4:
            {
                ans=deviceProfile4.getUnit(key);
                break;
            }
            case 5:
            {
                ans=deviceProfile5.getUnit(key);
                break;
            }
            case 6:
            {
                ans=deviceProfile6.getUnit(key);
                break;
            }
            case 7:
            {
                ans=deviceProfile7.getUnit(key);
                break;
            }
            case 8:
            {
                ans=deviceProfile8.getUnit(key);
                break;
            }
            case 9:
            {
                ans=deviceProfile9.getUnit(key);
                break;
            }
            case 10:
            {
                ans=device10Profile.getUnit(key);
                break;
            }
            case 11:
            {
                ans=deviceProfile11.getUnit(key);
                break;
            }
            case 12:
            {
                ans=deviceProfile12.getUnit(key);
                break;
            }
            case 13:
            {
                ans=deviceProfile13.getUnit(key);
                break;
            }
            case 14:
            {
                ans=deviceProfile14.getUnit(key);
                break;
            }
            case 15:
            {
                ans=deviceProfile15.getUnit(key);
                break;
            }

        }
        return ans;
    }

    /**
     * Returns the default for key on the given device type. It is the only lookup whose fallback
     * for an unknown type is not "".
     */
    public String getDefaultForDevice(int deviceType, String key) throws Exception
    {
        // Only a deviceType outside 0..15 returns this fallback. Every type in that range returns
        // whatever its profile supplies, even if empty. Unlike the other four lookups, callers
        // therefore never get "" for an unknown type here.
        String ans="60|60|60";
        switch(deviceType)
        {
            case 0:
            {
                ans=device10Profile.getDefault(key);
                break;
            }
            case 1:
            {
                ans=deviceProfile1.getDefault(key);
                break;
            }
            case 2:
            {
                ans=deviceProfile2.getDefault(key);
                break;
            }
            case 3:
            {
                ans=deviceProfile3.getDefault(key);
                break;
            }
            case 4:
            {
                ans=deviceProfile4.getDefault(key);
                break;
            }
            case 5:
            {
                ans=deviceProfile5.getDefault(key);
                break;
            }
            case 6:
            {
                ans=deviceProfile6.getDefault(key);
                break;
            }
            case 7:
            {
                ans=deviceProfile7.getDefault(key);
                break;
            }
            case 8:
            {
                ans=deviceProfile8.getDefault(key);
                break;
            }
            case 9:
            {
                ans=deviceProfile9.getDefault(key);
                break;
            }
            case 10:
            {
                ans=device10Profile.getDefault(key);
                break;
            }
            case 11:
            {
                ans=deviceProfile11.getDefault(key);
                break;
            }
            case 12:
            {
                ans=deviceProfile12.getDefault(key);
                break;
            }
            case 13:
            {
                ans=deviceProfile13.getDefault(key);
                break;
            }
            case 14:
            {
                ans=deviceProfile14.getDefault(key);
                break;
            }
            case 15:
            {
                ans=deviceProfile15.getDefault(key);
                break;
            }

        }
        return ans;
    }

    /**
     * Returns the label for key on the given device type. Types 0 and 10 give the same label
     * because they share one profile. An unknown type yields "".
     */
    public String getLabelForDevice(int deviceType, String key) throws Exception
    {
        String ans="";
        switch(deviceType)
        {
            case 0:
            {
                ans=device10Profile.getLabel(key);
                break;
            }
            case 1:
            {
                ans=deviceProfile1.getLabel(key);
                break;
            }
            case 2:
            {
                ans=deviceProfile2.getLabel(key);
                break;
            }
            case 3:
            {
                ans=deviceProfile3.getLabel(key);
                break;
            }
            case 4:
            {
                ans=deviceProfile4.getLabel(key);
                break;
            }
            case 5:
            {
                ans=deviceProfile5.getLabel(key);
                break;
            }
            case 6:
            {
                ans=deviceProfile6.getLabel(key);
                break;
            }
            case 7:
            {
                ans=deviceProfile7.getLabel(key);
                break;
            }
            case 8:
            {
                ans=deviceProfile8.getLabel(key);
                break;
            }
            case 9:
            {
                ans=deviceProfile9.getLabel(key);
                break;
            }
            case 10:
            {
                ans=device10Profile.getLabel(key);
                break;
            }
            case 11:
            {
                ans=deviceProfile11.getLabel(key);
                break;
            }
            case 12:
            {
                ans=deviceProfile12.getLabel(key);
                break;
            }
            case 13:
            {
                ans=deviceProfile13.getLabel(key);
                break;
            }
            case 14:
            {
                ans=deviceProfile14.getLabel(key);
                break;
            }
            case 15:
            {
                ans=deviceProfile15.getLabel(key);
                break;
            }

        }
        return ans;
    }

    /**
     * Returns the format string for key on the given device type. An unknown type yields "". An
     * unset profile for a known type throws instead of falling back.
     */
    public String getFormatForDevice(int deviceType, String key) throws Exception
    {
        String ans="";
        switch(deviceType)
        {
            case 0:
            {
                ans=device10Profile.getFormat(key);
                break;
            }
            case 1:
            {
                ans=deviceProfile1.getFormat(key);
                break;
            }
            case 2:
            {
                ans=deviceProfile2.getFormat(key);
                break;
            }
            case 3:
            {
                ans=deviceProfile3.getFormat(key);
                break;
            }
            case 4:
            {
                ans=deviceProfile4.getFormat(key);
                break;
            }
            case 5:
            {
                ans=deviceProfile5.getFormat(key);
                break;
            }
            case 6:
            {
                ans=deviceProfile6.getFormat(key);
                break;
            }
            case 7:
            {
                ans=deviceProfile7.getFormat(key);
                break;
            }
            case 8:
            {
                ans=deviceProfile8.getFormat(key);
                break;
            }
            case 9:
            {
                ans=deviceProfile9.getFormat(key);
                break;
            }
            case 10:
            {
                ans=device10Profile.getFormat(key);
                break;
            }
            case 11:
            {
                ans=deviceProfile11.getFormat(key);
                break;
            }
            case 12:
            {
                ans=deviceProfile12.getFormat(key);
                break;
            }
            case 13:
            {
                ans=deviceProfile13.getFormat(key);
                break;
            }
            case 14:
            {
                ans=deviceProfile14.getFormat(key);
                break;
            }
            case 15:
            {
                ans=deviceProfile15.getFormat(key);
                break;
            }

        }
        return ans;
    }
	
}
