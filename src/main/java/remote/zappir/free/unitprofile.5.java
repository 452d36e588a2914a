package remote.zappir.free;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Holds the device profiles of the units and answers queries about a unit
 * by forwarding them to the profile that belongs to the given index.
 */
public class unitprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator{
 public Common __c = null;
/**
 * All fifteen profiles start null and must be assigned before any query reaches their index. Index
 * 10's profile also answers for index 0.
 */
public remote.zappir.free.deviceprofile _primaryprofile = null;
public remote.zappir.free.deviceprofile _secondaryprofile = null;
public remote.zappir.free.deviceprofile _tertiaryprofile = null;
public remote.zappir.free.deviceprofile _quaternaryprofile = null;
public remote.zappir.free.deviceprofile _quinaryprofile = null;
public remote.zappir.free.deviceprofile _senaryprofile = null;
public remote.zappir.free.deviceprofile _septenaryprofile = null;
public remote.zappir.free.deviceprofile _octonaryprofile = null;
public remote.zappir.free.deviceprofile _nonaryprofile = null;
public remote.zappir.free.deviceprofile _denaryprofile = null;
public remote.zappir.free.deviceprofile _undenaryprofile = null;
public remote.zappir.free.deviceprofile _duodenaryprofile = null;
public remote.zappir.free.deviceprofile _tredenaryprofile = null;
public remote.zappir.free.deviceprofile _quattuordenaryprofile = null;
public remote.zappir.free.deviceprofile _quindenaryprofile = null;
/**
 * This returns false for any index outside 0 to 15 and whenever the profile call throws.
 */
public boolean  _isunitautoselect(int _index) throws Exception{
boolean _retval = false;
try { switch (_index) {
case 0: {
 // index 0 shares the profile of index 10
_retval = _denaryprofile._isautoselect();
 break; }
case 1: {
_retval = _primaryprofile._isautoselect();
 break; }
case 2: {
_retval = _secondaryprofile._isautoselect();
 break; }
case 3: {
_retval = _tertiaryprofile._isautoselect();
 break; }
case 4: {
_retval = _quaternaryprofile._isautoselect();
 break; }
case 5: {
_retval = _quinaryprofile._isautoselect();
 break; }
case 6: {
_retval = _senaryprofile._isautoselect();
 break; }
case 7: {
_retval = _septenaryprofile._isautoselect();
 break; }
case 8: {
_retval = _octonaryprofile._isautoselect();
 break; }
case 9: {
_retval = _nonaryprofile._isautoselect();
 break; }
case 10: {
_retval = _denaryprofile._isautoselect();
 break; }
case 11: {
_retval = _undenaryprofile._isautoselect();
 break; }
case 12: {
_retval = _duodenaryprofile._isautoselect();
 break; }
case 13: {
_retval = _tredenaryprofile._isautoselect();
 break; }
case 14: {
_retval = _quattuordenaryprofile._isautoselect();
 break; }
case 15: {
_retval = _quindenaryprofile._isautoselect();
 break; }
// Indices outside 0 to 15, negatives included, land here and leave the result false.
default: {
 break; }
}
;
 } 
       catch (Exception e) {
			// The failure is only recorded, not rethrown. So false comes back both when a profile
			// answers false and when the call failed, for example on a field never assigned. The
			// last exception is the only way to tell the two apart.
			ba.setLastException(e);
 };
return _retval;
}
/**
 * The rules of the auto-select query apply here. Out-of-range indices and failed calls give false,
 * with the exception kept through setLastException.
 */
public boolean  _isunitready(int _index) throws Exception{
boolean _retval = false;
try { switch (_index) {
case 0: {
 // index 0 shares the profile of index 10
_retval = _denaryprofile._isready();
 break; }
case 1: {
_retval = _primaryprofile._isready();
 break; }
case 2: {
_retval = _secondaryprofile._isready();
 break; }
case 3: {
_retval = _tertiaryprofile._isready();
 break; }
case 4: {
_retval = _quaternaryprofile._isready();
 break; }
case 5: {
_retval = _quinaryprofile._isready();
 break; }
case 6: {
_retval = _senaryprofile._isready();
 break; }
case 7: {
_retval = _septenaryprofile._isready();
 break; }
case 8: {
_retval = _octonaryprofile._isready();
 break; }
case 9: {
_retval = _nonaryprofile._isready();
 break; }
case 10: {
_retval = _denaryprofile._isready();
 break; }
case 11: {
_retval = _undenaryprofile._isready();
 break; }
case 12: {
_retval = _duodenaryprofile._isready();
 break; }
case 13: {
_retval = _tredenaryprofile._isready();
 break; }
case 14: {
_retval = _quattuordenaryprofile._isready();
 break; }
case 15: {
_retval = _quindenaryprofile._isready();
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
 * Unlike the boolean queries, this has no try block. A profile field still null here makes the
 * call throw to the caller instead of returning "".
 */
public String  _getunitsubtype(int _index) throws Exception{
String _retval = "";
// There is no default case, so an index outside 0 to 15 leaves the result "", the same as a
// profile whose subtype is empty.
switch (_index) {
case 0: {
 // index 0 shares the profile of index 10
_retval = _denaryprofile._getsubtype();
 break; }
case 1: {
_retval = _primaryprofile._getsubtype();
 break; }
case 2: {
_retval = _secondaryprofile._getsubtype();
 break; }
case 3: {
_retval = _tertiaryprofile._getsubtype();
 break; }
case 4: {
_retval = _quaternaryprofile._getsubtype();
 break; }
case 5: {
_retval = _quinaryprofile._getsubtype();
 break; }
case 6: {
_retval = _senaryprofile._getsubtype();
 break; }
case 7: {
_retval = _septenaryprofile._getsubtype();
 break; }
case 8: {
_retval = _octonaryprofile._getsubtype();
 break; }
case 9: {
_retval = _nonaryprofile._getsubtype();
 break; }
case 10: {
_retval = _denaryprofile._getsubtype();
 break; }
case 11: {
_retval = _undenaryprofile._getsubtype();
 break; }
case 12: {
_retval = _duodenaryprofile._getsubtype();
 break; }
case 13: {
_retval = _tredenaryprofile._getsubtype();
 break; }
case 14: {
_retval = _quattuordenaryprofile._getsubtype();
 break; }
case 15: {
_retval = _quindenaryprofile._getsubtype();
 break; }
}
;
return _retval;
}
/**
 * Out-of-range or failing lookups come back as false here too, with the cause left in the last
 * exception.
 */
public boolean  _isunitenabled(int _index) throws Exception{
boolean _retval = false;
try { switch (_index) {
case 0: {
 // index 0 shares the profile of index 10
_retval = _denaryprofile._isenabled();
 break; }
case 1: {
_retval = _primaryprofile._isenabled();
 break; }
case 2: {
_retval = _secondaryprofile._isenabled();
 break; }
case 3: {
_retval = _tertiaryprofile._isenabled();
 break; }
case 4: {
_retval = _quaternaryprofile._isenabled();
 break; }
case 5: {
_retval = _quinaryprofile._isenabled();
 break; }
case 6: {
_retval = _senaryprofile._isenabled();
 break; }
case 7: {
_retval = _septenaryprofile._isenabled();
 break; }
case 8: {
_retval = _octonaryprofile._isenabled();
 break; }
case 9: {
_retval = _nonaryprofile._isenabled();
 break; }
case 10: {
_retval = _denaryprofile._isenabled();
 break; }
case 11: {
_retval = _undenaryprofile._isenabled();
 break; }
case 12: {
_retval = _duodenaryprofile._isenabled();
 break; }
case 13: {
_retval = _tredenaryprofile._isenabled();
 break; }
case 14: {
_retval = _quattuordenaryprofile._isenabled();
 break; }
case 15: {
_retval = _quindenaryprofile._isenabled();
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
 * This follows the subtype lookup: a null profile throws to the caller. An index outside 0 to 15
 * returns 0, which the caller cannot tell from a profile reporting level 0.
 */
public int  _getunitlevel(int _index) throws Exception{
int _retval = 0;
switch (_index) {
case 0: {
 // index 0 shares the profile of index 10
_retval = _denaryprofile._getlevel();
 break; }
case 1: {
_retval = _primaryprofile._getlevel();
 break; }
case 2: {
_retval = _secondaryprofile._getlevel();
 break; }
case 3: {
_retval = _tertiaryprofile._getlevel();
 break; }
case 4: {
_retval = _quaternaryprofile._getlevel();
 break; }
case 5: {
_retval = _quinaryprofile._getlevel();
 break; }
case 6: {
_retval = _senaryprofile._getlevel();
 break; }
case 7: {
_retval = _septenaryprofile._getlevel();
 break; }
case 8: {
_retval = _octonaryprofile._getlevel();
 break; }
case 9: {
_retval = _nonaryprofile._getlevel();
 break; }
case 10: {
_retval = _denaryprofile._getlevel();
 break; }
case 11: {
_retval = _undenaryprofile._getlevel();
 break; }
case 12: {
_retval = _duodenaryprofile._getlevel();
 break; }
case 13: {
_retval = _tredenaryprofile._getlevel();
 break; }
case 14: {
_retval = _quattuordenaryprofile._getlevel();
 break; }
case 15: {
_retval = _quindenaryprofile._getlevel();
 break; }
}
;
return _retval;
}
/**
 * An unassigned profile throws here as well, and an index outside 0 to 15 yields "".
 */
public String  _getunitcaption(int _index) throws Exception{
String _retval = "";
switch (_index) {
case 0: {
 // index 0 shares the profile of index 10
_retval = _denaryprofile._getcaption();
 break; }
case 1: {
_retval = _primaryprofile._getcaption();
 break; }
case 2: {
_retval = _secondaryprofile._getcaption();
 break; }
case 3: {
_retval = _tertiaryprofile._getcaption();
 break; }
case 4: {
_retval = _quaternaryprofile._getcaption();
 break; }
case 5: {
_retval = _quinaryprofile._getcaption();
 break; }
case 6: {
_retval = _senaryprofile._getcaption();
 break; }
case 7: {
_retval = _septenaryprofile._getcaption();
 break; }
case 8: {
_retval = _octonaryprofile._getcaption();
 break; }
case 9: {
_retval = _nonaryprofile._getcaption();
 break; }
case 10: {
_retval = _denaryprofile._getcaption();
 break; }
case 11: {
_retval = _undenaryprofile._getcaption();
 break; }
case 12: {
_retval = _duodenaryprofile._getcaption();
 break; }
case 13: {
_retval = _tredenaryprofile._getcaption();
 break; }
case 14: {
_retval = _quattuordenaryprofile._getcaption();
 break; }
case 15: {
_retval = _quindenaryprofile._getcaption();
 break; }
}
;
return _retval;
}
}
