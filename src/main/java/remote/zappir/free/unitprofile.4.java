package remote.zappir.free;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * This class routes per-unit requests to one of fifteen deviceprofile fields by index. It holds no
 * state of its own beyond those references, so every result depends on the profile assigned to
 * that field.
 */
public class unitprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Every profile field starts null and has to be assigned before use. A getter for an index
     * from 0 to 15 whose profile is still null throws NullPointerException, because the default
     * branches only handle indices outside that range.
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

    // Each getter dispatches to the profile of the given unit; units 0 and 10 share profile 10.
    public int _getunitvalue(int _index) throws Exception {
        // All six switches must list the same cases. A unit added to one switch but not the others
        // quietly falls through to the default in the rest.
        switch (_index) {
            case 0:
            case 10:
                return _deviceprofile10._getvalue();
            case 1:
                return _deviceprofile1._getvalue();
            case 2:
                return _deviceprofile2._getvalue();
            case 3:
                return _deviceprofile3._getvalue();
            case 4:
                return _deviceprofile4._getvalue();
            case 5:
                return _deviceprofile5._getvalue();
            case 6:
                return _deviceprofile6._getvalue();
            case 7:
                return _deviceprofile7._getvalue();
            case 8:
                return _deviceprofile8._getvalue();
            case 9:
                return _deviceprofile9._getvalue();
            case 11:
                return _deviceprofile11._getvalue();
            case 12:
                return _deviceprofile12._getvalue();
            case 13:
                return _deviceprofile13._getvalue();
            case 14:
                return _deviceprofile14._getvalue();
            case 15:
                return _deviceprofile15._getvalue();
            default:
                // Negative indices and those above 15 end up here. A result of 0 cannot be told
                // apart from a profile whose value is really 0.
                return 0;
        }
    }

    public Map _getunitmap(int _index) throws Exception {
        switch (_index) {
            case 0:
            case 10:
                return _deviceprofile10._getdevicemap();
            case 1:
                return _deviceprofile1._getdevicemap();
            case 2:
                return _deviceprofile2._getdevicemap();
            case 3:
                return _deviceprofile3._getdevicemap();
            case 4:
                return _deviceprofile4._getdevicemap();
            case 5:
                return _deviceprofile5._getdevicemap();
            case 6:
                return _deviceprofile6._getdevicemap();
            case 7:
                return _deviceprofile7._getdevicemap();
            case 8:
                return _deviceprofile8._getdevicemap();
            case 9:
                return _deviceprofile9._getdevicemap();
            case 11:
                return _deviceprofile11._getdevicemap();
            case 12:
                return _deviceprofile12._getdevicemap();
            case 13:
                return _deviceprofile13._getdevicemap();
            case 14:
                return _deviceprofile14._getdevicemap();
            case 15:
                return _deviceprofile15._getdevicemap();
            default:
                // The default branch builds a new map on every call. Anything a caller writes into
                // it is lost, and two calls for the same bad index never return the same object.
                Map _m = new Map();
                // The map is initialized so callers can read it like a profile's map. An
                // out-of-range unit then looks like a unit with no entries.
                _m.Initialize();
                return _m;
        }
    }

    /**
     * A unit's settings are its profile's commands map. Out-of-range units get a fresh empty map,
     * just as in _getunitmap.
     */
    public Map _getunitsettings(int _index) throws Exception {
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
     * Unlike the other getters, this one also passes the caller's text through to the profile.
     */
    public String _convertunittext(int _unit, String _txt) throws Exception {
        switch (_unit) {
            case 0:
            case 10:
                return _deviceprofile10._converttext(_txt);
            case 1:
                return _deviceprofile1._converttext(_txt);
            case 2:
                return _deviceprofile2._converttext(_txt);
            case 3:
                return _deviceprofile3._converttext(_txt);
            case 4:
                return _deviceprofile4._converttext(_txt);
            case 5:
                return _deviceprofile5._converttext(_txt);
            case 6:
                return _deviceprofile6._converttext(_txt);
            case 7:
                return _deviceprofile7._converttext(_txt);
            case 8:
                return _deviceprofile8._converttext(_txt);
            case 9:
                return _deviceprofile9._converttext(_txt);
            case 11:
                return _deviceprofile11._converttext(_txt);
            case 12:
                return _deviceprofile12._converttext(_txt);
            case 13:
                return _deviceprofile13._converttext(_txt);
            case 14:
                return _deviceprofile14._converttext(_txt);
            case 15:
                return _deviceprofile15._converttext(_txt);
            default:
                // For an unknown unit the text is dropped rather than echoed back, so callers get
                // an empty string even when the input was not empty.
                return "";
        }
    }

    public String _getunitlabel(int _unit) throws Exception {
        switch (_unit) {
            case 0:
            case 10:
                return _deviceprofile10._getlabel();
            case 1:
                return _deviceprofile1._getlabel();
            case 2:
                return _deviceprofile2._getlabel();
            case 3:
                return _deviceprofile3._getlabel();
            case 4:
                return _deviceprofile4._getlabel();
            case 5:
                return _deviceprofile5._getlabel();
            case 6:
                return _deviceprofile6._getlabel();
            case 7:
                return _deviceprofile7._getlabel();
            case 8:
                return _deviceprofile8._getlabel();
            case 9:
                return _deviceprofile9._getlabel();
            case 11:
                return _deviceprofile11._getlabel();
            case 12:
                return _deviceprofile12._getlabel();
            case 13:
                return _deviceprofile13._getlabel();
            case 14:
                return _deviceprofile14._getlabel();
            case 15:
                return _deviceprofile15._getlabel();
            default:
                // An empty label stands for an unknown unit. Callers cannot tell this apart from a
                // profile whose label is empty.
                return "";
        }
    }

    public String _getunitname(int _unit) throws Exception {
        switch (_unit) {
            case 0:
            case 10:
                return _deviceprofile10._getname();
            case 1:
                return _deviceprofile1._getname();
            case 2:
                return _deviceprofile2._getname();
            case 3:
                return _deviceprofile3._getname();
            case 4:
                return _deviceprofile4._getname();
            case 5:
                return _deviceprofile5._getname();
            case 6:
                return _deviceprofile6._getname();
            case 7:
                return _deviceprofile7._getname();
            case 8:
                return _deviceprofile8._getname();
            case 9:
                return _deviceprofile9._getname();
            case 11:
                return _deviceprofile11._getname();
            case 12:
                return _deviceprofile12._getname();
            case 13:
                return _deviceprofile13._getname();
            case 14:
                return _deviceprofile14._getname();
            case 15:
                return _deviceprofile15._getname();
            default:
                // An empty name stands for an unknown unit, the same value a profile with an empty
                // name would return.
                return "";
        }
    }
}
