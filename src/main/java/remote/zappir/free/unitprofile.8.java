package remote.zappir.free;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Holds one device profile per mode 1 to 15 plus a mode profile. Every lookup below dereferences
 * the field for the requested mode, so that field must be set before the call or it throws a
 * NullPointerException.
 */
public class unitprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public String profileName = "";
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
     * Mode 10 and mode 0 both read this field. Note that it is device10Profile, not
     * deviceProfile10.
     */
    public deviceprofile device10Profile = null;
    public deviceprofile deviceProfile11 = null;
    public deviceprofile deviceProfile12 = null;
    public deviceprofile deviceProfile13 = null;
    public deviceprofile deviceProfile14 = null;
    public deviceprofile deviceProfile15 = null;
    /**
     * getModeId, getModeOption and getModeString dereference this, so it must be set before any of
     * them is called.
     */
    public modeprofile modeProfile = null;

    // Mode 0 shares the profile of mode 10.
    public Map getLabelMap(int mode) throws Exception{
        // This map stays uninitialized unless the default branch initializes it. Modes outside 0
        // to 15 therefore get an empty map rather than an unusable one.
        Map map = new Map();
        switch (mode) {
            case 1:
                    map = deviceProfile1.getPrimaryNames();
                    break;
            case 2:
                    map = deviceProfile2.getPrimaryNames();
                    break;
            case 3:
                    map = deviceProfile3.getPrimaryNames();
                    break;
            case 4:
                    map = deviceProfile4.getPrimaryNames();
                    break;
            case 5:
                    map = deviceProfile5.getPrimaryNames();
                    break;
            case 6:
                    map = deviceProfile6.getPrimaryNames();
                    break;
            case 7:
                    map = deviceProfile7.getPrimaryNames();
                    break;
            case 8:
                    map = deviceProfile8.getPrimaryNames();
                    break;
            case 9:
                    map = deviceProfile9.getPrimaryNames();
                    break;
            case 10:
            case 0:
                    map = device10Profile.getPrimaryNames();
                    break;
            case 11:
                    map = deviceProfile11.getPrimaryNames();
                    break;
            case 12:
                    map = deviceProfile12.getPrimaryNames();
                    break;
            case 13:
                    map = deviceProfile13.getPrimaryNames();
                    break;
            case 14:
                    map = deviceProfile14.getPrimaryNames();
                    break;
            case 15:
                    map = deviceProfile15.getPrimaryNames();
                    break;
            default:
                map.Initialize();
        }
        return map;
    }
    public List getLabelList(int mode) throws Exception{
        // Modes outside 0 to 15 fall to the default branch and get an empty, initialized list.
        List list = new List();
        switch (mode) {
            case 1:
                    list = deviceProfile1.getLabelList();
                    break;
            case 2:
                    list = deviceProfile2.getLabelList();
                    break;
            case 3:
                    list = deviceProfile3.getLabelList();
                    break;
            case 4:
                    list = deviceProfile4.getLabelList();
                    break;
            case 5:
                    list = deviceProfile5.getLabelList();
                    break;
            case 6:
                    list = deviceProfile6.getLabelList();
                    break;
            case 7:
                    list = deviceProfile7.getLabelList();
                    break;
            case 8:
                    list = deviceProfile8.getLabelList();
                    break;
            case 9:
                    list = deviceProfile9.getLabelList();
                    break;
            case 10:
            case 0:
                    list = device10Profile.getLabelList();
                    break;
            case 11:
                    list = deviceProfile11.getLabelList();
                    break;
            case 12:
                    list = deviceProfile12.getLabelList();
                    break;
            case 13:
                    list = deviceProfile13.getLabelList();
                    break;
            case 14:
                    list = deviceProfile14.getLabelList();
                    break;
            case 15:
                    list = deviceProfile15.getLabelList();
                    break;
            default:
                list.Initialize();

        }
        return list;
    }   
    public String getLabelText(int mode) throws Exception{
        String category = "";
        // There is no default branch, so modes outside 0 to 15 return the empty string.
        switch (mode) {
            case 1:
                category = deviceProfile1.getDeviceCategory();
                break;
            case 2:
                category = deviceProfile2.getDeviceCategory();
                break;
            case 3:
                category = deviceProfile3.getDeviceCategory();
                break;
            case 4:
                category = deviceProfile4.getDeviceCategory();
                break;
            case 5:
                category = deviceProfile5.getDeviceCategory();
                break;
            case 6:
                category = deviceProfile6.getDeviceCategory();
                break;
            case 7:
                category = deviceProfile7.getDeviceCategory();
                break;
            case 8:
                category = deviceProfile8.getDeviceCategory();
                break;
            case 9:
                category = deviceProfile9.getDeviceCategory();
                break;
            case 10:
            case 0:
                category = device10Profile.getDeviceCategory();
                break;
            case 11:
                category = deviceProfile11.getDeviceCategory();
                break;
            case 12:
                category = deviceProfile12.getDeviceCategory();
                break;
            case 13:
                category = deviceProfile13.getDeviceCategory();
                break;
            case 14:
                category = deviceProfile14.getDeviceCategory();
                break;
            case 15:
                category = deviceProfile15.getDeviceCategory();
                break;
        }
        return category;
    }   
    public String getKey(String offset) throws Exception{
        // Uses the current mode rather than taking one as an argument.
        return getKeyForMode(getCurrentMode(),offset);
    }
    public String getTypeName() throws Exception{
        return "Button Macro";
    }
    // Returns the key at the given index of the map selected by category, or "" if there is none.
    public String getKeyAt(int mode,String category,int index) throws Exception{
        // A negative index returns "" before any map is fetched. An index equal to or above the
        // size also returns "". For example, with 3 entries, index 3 gives "".
        if (index<0)
            return "";
        String key = "";
        Map map =new Map();
        // An unrecognized category matches none of the five names and falls to default. The map
        // then stays uninitialized, and the IsInitialized check below returns "".
        switch (BA.switchObjectToInt(category,"Button","Label","ButtonLayout","Color","Event")) {
            case 0:
                map = getButtonMap(mode);
                break;
            case 1:
                map = getLabelMap(mode);
                break;
            case 2:
                map = getButtonLayoutMap(mode);
                break;
            case 3:
                map = getColorMap(mode);
                break;
            case 4:
                map = getEventMap(mode);
                break;
            default:
                break;
        }
        // Both guards are needed. An uninitialized map cannot be queried, and GetKeyAt needs the
        // index within the size.
        if (map.IsInitialized()){
            if (map.getSize()>index)
                key = BA.ObjectToString(map.GetKeyAt(index));
        }
        return key;
    }
    public int getEntryCount(int mode,String category) throws Exception{
        Map Map1 = new Map();
        // An unrecognized category leaves Map1 uninitialized, so the count is 0, the same as for
        // an empty map.
        switch (BA.switchObjectToInt(category,"Button","Label","ButtonLayout","Color","Event")) {
            case 0:
                Map1 = getButtonMap(mode);
                break;
            case 1:
                Map1 = getLabelMap(mode);
                break;
            case 2:
                Map1 = getButtonLayoutMap(mode);
                break;
            case 3:
                Map1 = getColorMap(mode);
                break;
            case 4:
                Map1 = getEventMap(mode);
                break;
            default:
                break;
        }
        // For a map of 3 entries this returns 3, and valid indexes for getKeyAt are 0 to 2.
        if (Map1.IsInitialized()==true)
	        return Map1.getSize();
        else
	        return 0;
    }   
    // Returns "DNCK.DNCK" when the key is not present.
    public String getValue(int mode,String category,String key) throws Exception{
        Map map = new Map();
        // An unrecognized category leaves the map uninitialized, which also yields the not-present
        // value below.
        switch (BA.switchObjectToInt(category,"Button","Label","ButtonLayout","Color","Event")) {
            case 0:
                map = getButtonMap(mode);
                break;
            case 1:
                map = getLabelMap(mode);
                break;
            case 2:
                map = getButtonLayoutMap(mode);
                break;
            case 3:
                map = getColorMap(mode);
                break;
            case 4:
                map = getEventMap(mode);
                break;
            default:
                break;
        }
        // Checking ContainsKey first means a missing key and an unknown category return the same
        // marker string. This keeps the marker apart from a stored value, which could itself be
        // "".
        if (map.IsInitialized() && map.ContainsKey(key))
            return BA.ObjectToString(map.Get(key));
        else
            return "DNCK.DNCK";
    }
    public String getProfileName() throws Exception{
        return profileName;
    }
    public int getModeId() throws Exception{
        return modeProfile.getModeId();
    }
    // Concatenates the codes of modes 1 to 15.
    public String getModeString() throws Exception{
        // The codes are joined in order from 1 to 15 with no separator. Mode 0 has no code here,
        // even though it shares mode 10's device profile elsewhere.
        return modeProfile.getModeCode(1)
                + modeProfile.getModeCode(2)
                + modeProfile.getModeCode(3)
                + modeProfile.getModeCode(4)
                + modeProfile.getModeCode(5)
                + modeProfile.getModeCode(6)
                + modeProfile.getModeCode(7)
                + modeProfile.getModeCode(8)
                + modeProfile.getModeCode(9)
                + modeProfile.getModeCode(10)
                + modeProfile.getModeCode(11)
                + modeProfile.getModeCode(12)
                + modeProfile.getModeCode(13)
                + modeProfile.getModeCode(14)
                + modeProfile.getModeCode(15);
    }
    public int getModeOption() throws Exception{
        return modeProfile.getModeOption();
    }

}
