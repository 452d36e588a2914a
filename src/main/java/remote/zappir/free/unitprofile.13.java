package remote.zappir.free;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

/**
 * Holds fifteen device profiles for slots 1 to 15 plus one mode profile. Every method returns an
 * empty string as its only result.
 */
public class unitprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public Common __c = null;

    public deviceprofile dp1 = null;
    public deviceprofile dp2 = null;
    public deviceprofile dp3 = null;
    public deviceprofile dp4 = null;
    public deviceprofile dp5 = null;
    public deviceprofile dp6 = null;
    public deviceprofile dp7 = null;
    public deviceprofile dp8 = null;
    public deviceprofile dp9 = null;
    public deviceprofile dp10 = null;
    public deviceprofile dp11 = null;
    public deviceprofile dp12 = null;
    public deviceprofile dp13 = null;
    public deviceprofile dp14 = null;
    public deviceprofile dp15 = null;
    public modeprofile mp = null;

    // Passes the string to clearEntry of the device profile in the given slot (0 maps to slot 10)
    public String clearDevice(int deviceId, String msg) throws Exception {
        // Ids outside 0 to 15 match no case, so nothing is cleared and no error is raised.
        switch (deviceId) {
            case 1:
                dp1.clearEntry(msg);
                break;
            case 2:
                dp2.clearEntry(msg);
                break;
            case 3:
                dp3.clearEntry(msg);
                break;
            case 4:
                dp4.clearEntry(msg);
                break;
            case 5:
                dp5.clearEntry(msg);
                break;
            case 6:
                dp6.clearEntry(msg);
                break;
            case 7:
                dp7.clearEntry(msg);
                break;
            case 8:
                dp8.clearEntry(msg);
                break;
            case 9:
                dp9.clearEntry(msg);
                break;
            case 10:
            case 0:
                dp10.clearEntry(msg);
                break;
            case 11:
                dp11.clearEntry(msg);
                break;
            case 12:
                dp12.clearEntry(msg);
                break;
            case 13:
                dp13.clearEntry(msg);
                break;
            case 14:
                dp14.clearEntry(msg);
                break;
            case 15:
                dp15.clearEntry(msg);
                break;
        }
        return "";
    }

    public String initDevices() throws Exception {
        // Each profile is told its own slot number. All fifteen fields must be non-null before
        // this runs.
        dp1.initializeSlot(1);

        dp2.initializeSlot(2);

        dp3.initializeSlot(3);

        dp4.initializeSlot(4);

        dp5.initializeSlot(5);

        dp6.initializeSlot(6);

        dp7.initializeSlot(7);

        dp8.initializeSlot(8);

        dp9.initializeSlot(9);

        dp10.initializeSlot(10);

        dp11.initializeSlot(11);

        dp12.initializeSlot(12);

        dp13.initializeSlot(13);

        dp14.initializeSlot(14);

        dp15.initializeSlot(15);

        return "";
    }

    public String Save() throws Exception {
        Map saveMap = new Map();
        Map ep;
        saveMap.Initialize();
        ep = new Map();
        ep.Initialize();
        int i;
        int endVal;
        int loopStep;

        saveMap.Put("Act1_CurrentDeviceRemote", getCurrentDevice());

        endVal = 14;
        loopStep = 1;
        // With endVal 14 and a step of 1 this covers dm indexes 0 to 14, one for each of the 15
        // slots.
        for (i = 0; (loopStep >= 0 && i <= endVal) || (loopStep < 0 && i >= endVal); i += loopStep) {
            // Index i belongs to slot i+1. An entry still equal to i+1 is skipped, so only changed
            // slots are saved. For example, dm.Get(2) = 5 writes "Act1_3=5". A null entry here
            // throws.
            if (!mp.dm.Get(i).equals(i + 1)) {
                saveMap.Put("Act1_" + BA.NumberToString(i + 1), mp.dm.Get(i));
            }

        }

        // The map keeps insertion order, so the file lists each device's entries followed by its
        // DS setting, from slot 1 to 15.
        putDevice(1, saveMap);
        saveMap.Put("DS1", mp.getDeviceSetting(1));

        putDevice(2, saveMap);
        saveMap.Put("DS2", mp.getDeviceSetting(2));

        putDevice(3, saveMap);
        saveMap.Put("DS3", mp.getDeviceSetting(3));

        putDevice(4, saveMap);
        saveMap.Put("DS4", mp.getDeviceSetting(4));

        putDevice(5, saveMap);
        saveMap.Put("DS5", mp.getDeviceSetting(5));

        putDevice(6, saveMap);
        saveMap.Put("DS6", mp.getDeviceSetting(6));

        putDevice(7, saveMap);
        saveMap.Put("DS7", mp.getDeviceSetting(7));

        putDevice(8, saveMap);
        saveMap.Put("DS8", mp.getDeviceSetting(8));

        putDevice(9, saveMap);
        saveMap.Put("DS9", mp.getDeviceSetting(9));

        putDevice(10, saveMap);
        saveMap.Put("DS10", mp.getDeviceSetting(10));

        putDevice(11, saveMap);
        saveMap.Put("DS11", mp.getDeviceSetting(11));

        putDevice(12, saveMap);
        saveMap.Put("DS12", mp.getDeviceSetting(12));

        putDevice(13, saveMap);
        saveMap.Put("DS13", mp.getDeviceSetting(13));

        putDevice(14, saveMap);
        saveMap.Put("DS14", mp.getDeviceSetting(14));

        putDevice(15, saveMap);
        saveMap.Put("DS15", mp.getDeviceSetting(15));

        try {
            File.TextWriterWrapper t;
            t = new File.TextWriterWrapper();
            // With append set to false, any existing file is overwritten. UTF-16 must match
            // whatever reads the file back.
            t.Initialize2(File.OpenOutput(File.getDirRootExternal(), "/ZAP/" + "Default.ZAP", false).getObject(), "UTF-16");
            for (i = 0; i <= saveMap.getSize() - 1; i += 1) {
                String k;
                String v;
                k = BA.ObjectToString(saveMap.GetKeyAt(i));
                v = BA.ObjectToString(saveMap.GetValueAt(i));
                // Newlines become <CRLF> so that each entry fits on one key=value line. A value
                // that already contains the text <CRLF> cannot be told apart after this.
                t.WriteLine(k + "=" + v.replace("\n", "<CRLF>"));
            }

            t.Close();

        } catch (Exception e) {
            // The error is stored on ba so that LastException can report it. It is only logged,
            // and saving carries on.
            ba.setLastException(e);
            __c.Log("UP|1128: " + __c.LastException(getActivityBA()).getMessage());
        }

        // The external copy has already been written at this point. The internal copy is written
        // only when slot 1 is set.
        if (!isDeviceSet(1)) {
            return "";
        }

        try {
            File.TextWriterWrapper t;
            t = new File.TextWriterWrapper();
            t.Initialize2(File.OpenOutput(File.getDirInternal(), "Default.ZAP", false).getObject(), "UTF-16");
            for (i = 0; i <= saveMap.getSize() - 1; i += 1) {
                String k;
                String v;
                k = BA.ObjectToString(saveMap.GetKeyAt(i));
                v = BA.ObjectToString(saveMap.GetValueAt(i));
                t.WriteLine(k + "=" + v.replace("\n", "<CRLF>"));
            }

            t.Close();

        } catch (Exception e) {
            ba.setLastException(e);
            __c.Log("UP|1143: " + __c.LastException(getActivityBA()).getMessage());
        }

        return "";
    }

    // Passes the string to setLastKey of the device profile in the given slot (0 maps to slot 10)
    public String queryDevice(int deviceId, String msg) throws Exception {
        // Ids outside 0 to 15 match no case and are silently ignored.
        switch (deviceId) {
            case 1:
                dp1.setLastKey(msg);
                break;
            case 2:
                dp2.setLastKey(msg);
                break;
            case 3:
                dp3.setLastKey(msg);
                break;
            case 4:
                dp4.setLastKey(msg);
                break;
            case 5:
                dp5.setLastKey(msg);
                break;
            case 6:
                dp6.setLastKey(msg);
                break;
            case 7:
                dp7.setLastKey(msg);
                break;
            case 8:
                dp8.setLastKey(msg);
                break;
            case 9:
                dp9.setLastKey(msg);
                break;
            case 10:
            case 0:
                dp10.setLastKey(msg);
                break;
            case 11:
                dp11.setLastKey(msg);
                break;
            case 12:
                dp12.setLastKey(msg);
                break;
            case 13:
                dp13.setLastKey(msg);
                break;
            case 14:
                dp14.setLastKey(msg);
                break;
            case 15:
                dp15.setLastKey(msg);
                break;
        }
        return "";
    }

    public String applyMode(int modeNum) throws Exception {
        mp.applyMode(modeNum);
        return "";
    }

}
