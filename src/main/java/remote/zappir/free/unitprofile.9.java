package remote.zappir.free;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Maps a profile number from 0 to 15 onto one of fifteen deviceprofile fields. For any other
 * number, each getter returns a fixed fallback instead of calling a profile.
 */
public class unitprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * All fifteen fields start null. A lookup whose number maps to a field that is still null throws
 * NullPointerException, so each field must be assigned before it is used. Number 0 has no field of
 * its own.
 */
public remote.zappir.free.deviceprofile _deviceprofile1 = null;
public remote.zappir.free.deviceprofile _deviceprofile2 = null;
public remote.zappir.free.deviceprofile _deviceprofile3 = null;
public remote.zappir.free.deviceprofile _deviceprofile4 = null;
public remote.zappir.free.deviceprofile _deviceprofile5 = null;
public remote.zappir.free.deviceprofile _deviceprofile6 = null;
public remote.zappir.free.deviceprofile _deviceprofile7 = null;
public remote.zappir.free.deviceprofile _deviceprofile8 = null;
public remote.zappir.free.deviceprofile _deviceprofile9 = null;
public remote.zappir.free.deviceprofile _deviceprofile10 = null;
public remote.zappir.free.deviceprofile _deviceprofile11 = null;
public remote.zappir.free.deviceprofile _deviceprofile12 = null;
public remote.zappir.free.deviceprofile _deviceprofile13 = null;
public remote.zappir.free.deviceprofile _deviceprofile14 = null;
public remote.zappir.free.deviceprofile _deviceprofile15 = null;
// Profile numbers 0 and 10 both use _deviceprofile10.
public String  _getprofiletext(int _profileno,String _name) throws Exception{
// switchObjectToInt returns the position of _profileno in the list that follows, or -1 when it is
// not there. The case labels below are therefore positions, not profile numbers: profile 10 is
// position 1 and profile 9 is position 15. Adding a profile number means extending both this list
// and the inner switch.
switch (BA.switchObjectToInt(_profileno,(int) (0),(int) (10),(int) (1),(int) (11),(int) (2),(int) (12),(int) (3),(int) (13),(int) (4),(int) (14),(int) (5),(int) (15),(int) (6),(int) (7),(int) (8),(int) (9))) {
// Every listed number, 0 to 15, goes on to the inner switch. A result of -1 skips straight to the
// fallback after the switch.
case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 10: case 11: case 12: case 13: case 14: case 15:
// The inner switch tests the actual number again, because the outer result only says whether the
// number was found.
switch (_profileno) {
case 0: case 10:
 return _deviceprofile10._getprofiletext(_name);
case 1:
return _deviceprofile1._getprofiletext(_name);
case 2:
return _deviceprofile2._getprofiletext(_name);
case 3:
return _deviceprofile3._getprofiletext(_name);
case 4:
return _deviceprofile4._getprofiletext(_name);
case 5:
return _deviceprofile5._getprofiletext(_name);
case 6:
return _deviceprofile6._getprofiletext(_name);
case 7:
return _deviceprofile7._getprofiletext(_name);
case 8:
return _deviceprofile8._getprofiletext(_name);
case 9:
return _deviceprofile9._getprofiletext(_name);
case 11:
return _deviceprofile11._getprofiletext(_name);
case 12:
return _deviceprofile12._getprofiletext(_name);
case 13:
return _deviceprofile13._getprofiletext(_name);
case 14:
return _deviceprofile14._getprofiletext(_name);
case 15:
return _deviceprofile15._getprofiletext(_name);
}
// This is reached only when a listed number has no inner case. It then falls through to the
// fallback.
break;
}
// Numbers outside 0 to 15, such as -1 or 16, get an empty string.
return "";
}
public int  _getprofilecount(int _profileno) throws Exception{
switch (BA.switchObjectToInt(_profileno,(int) (0),(int) (10),(int) (1),(int) (11),(int) (2),(int) (12),(int) (3),(int) (13),(int) (4),(int) (14),(int) (5),(int) (15),(int) (6),(int) (7),(int) (8),(int) (9))) {
case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 10: case 11: case 12: case 13: case 14: case 15:
switch (_profileno) {
case 0: case 10:
 return _deviceprofile10._getcount();
case 1:
return _deviceprofile1._getcount();
case 2:
return _deviceprofile2._getcount();
case 3:
return _deviceprofile3._getcount();
case 4:
return _deviceprofile4._getcount();
case 5:
return _deviceprofile5._getcount();
case 6:
return _deviceprofile6._getcount();
case 7:
return _deviceprofile7._getcount();
case 8:
return _deviceprofile8._getcount();
case 9:
return _deviceprofile9._getcount();
case 11:
return _deviceprofile11._getcount();
case 12:
return _deviceprofile12._getcount();
case 13:
return _deviceprofile13._getcount();
case 14:
return _deviceprofile14._getcount();
case 15:
return _deviceprofile15._getcount();
}
break;
}
// Numbers outside 0 to 15 report a count of 3 without consulting any profile.
return (int) (3);
}
public String  _getprofilesetting(int _profileno) throws Exception{
switch (BA.switchObjectToInt(_profileno,(int) (0),(int) (10),(int) (1),(int) (11),(int) (2),(int) (12),(int) (3),(int) (13),(int) (4),(int) (14),(int) (5),(int) (15),(int) (6),(int) (7),(int) (8),(int) (9))) {
case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 10: case 11: case 12: case 13: case 14: case 15:
switch (_profileno) {
case 0: case 10:
 return _deviceprofile10._getrate30();
case 1:
return _deviceprofile1._getrate30();
case 2:
return _deviceprofile2._getrate30();
case 3:
return _deviceprofile3._getrate30();
case 4:
return _deviceprofile4._getrate30();
case 5:
return _deviceprofile5._getrate30();
case 6:
return _deviceprofile6._getrate30();
case 7:
return _deviceprofile7._getrate30();
case 8:
return _deviceprofile8._getrate30();
case 9:
return _deviceprofile9._getrate30();
case 11:
return _deviceprofile11._getrate30();
case 12:
return _deviceprofile12._getrate30();
case 13:
return _deviceprofile13._getrate30();
case 14:
return _deviceprofile14._getrate30();
case 15:
return _deviceprofile15._getrate30();
}
break;
}
// Numbers outside 0 to 15 get the fixed string "30|30|30".
return "30|30|30";
}
public String  _getprofilevalue(int _profileno,String _name) throws Exception{
// This stays empty when the number is outside 0 to 15 or no inner case matches.
String _str = "";
// Same routing as _getprofiletext, but the result is stored in _str and returned once after the
// switch.
switch (BA.switchObjectToInt(_profileno,(int) (0),(int) (10),(int) (1),(int) (11),(int) (2),(int) (12),(int) (3),(int) (13),(int) (4),(int) (14),(int) (5),(int) (15),(int) (6),(int) (7),(int) (8),(int) (9))) {
case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 10: case 11: case 12: case 13: case 14: case 15:
switch (_profileno) {
case 0: case 10:
 _str = _deviceprofile10._getpropertyvalue(_name);
break;
case 1:
_str = _deviceprofile1._getpropertyvalue(_name);
break;
case 2:
_str = _deviceprofile2._getpropertyvalue(_name);
break;
case 3:
_str = _deviceprofile3._getpropertyvalue(_name);
break;
case 4:
_str = _deviceprofile4._getpropertyvalue(_name);
break;
case 5:
_str = _deviceprofile5._getpropertyvalue(_name);
break;
case 6:
_str = _deviceprofile6._getpropertyvalue(_name);
break;
case 7:
_str = _deviceprofile7._getpropertyvalue(_name);
break;
case 8:
_str = _deviceprofile8._getpropertyvalue(_name);
break;
case 9:
_str = _deviceprofile9._getpropertyvalue(_name);
break;
case 11:
_str = _deviceprofile11._getpropertyvalue(_name);
break;
case 12:
_str = _deviceprofile12._getpropertyvalue(_name);
break;
case 13:
_str = _deviceprofile13._getpropertyvalue(_name);
break;
case 14:
_str = _deviceprofile14._getpropertyvalue(_name);
break;
case 15:
_str = _deviceprofile15._getpropertyvalue(_name);
break;
}
}
;
return _str;
}
public String  _getprofilelabel(int _profileno) throws Exception{
switch (BA.switchObjectToInt(_profileno,(int) (0),(int) (10),(int) (1),(int) (11),(int) (2),(int) (12),(int) (3),(int) (13),(int) (4),(int) (14),(int) (5),(int) (15),(int) (6),(int) (7),(int) (8),(int) (9))) {
case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 10: case 11: case 12: case 13: case 14: case 15:
switch (_profileno) {
case 0: case 10:
 return _deviceprofile10._getprofilelabel();
case 1:
return _deviceprofile1._getprofilelabel();
case 2:
return _deviceprofile2._getprofilelabel();
case 3:
return _deviceprofile3._getprofilelabel();
case 4:
return _deviceprofile4._getprofilelabel();
case 5:
return _deviceprofile5._getprofilelabel();
case 6:
return _deviceprofile6._getprofilelabel();
case 7:
return _deviceprofile7._getprofilelabel();
case 8:
return _deviceprofile8._getprofilelabel();
case 9:
return _deviceprofile9._getprofilelabel();
case 11:
return _deviceprofile11._getprofilelabel();
case 12:
return _deviceprofile12._getprofilelabel();
case 13:
return _deviceprofile13._getprofilelabel();
case 14:
return _deviceprofile14._getprofilelabel();
case 15:
return _deviceprofile15._getprofilelabel();
}
break;
}
// Numbers outside 0 to 15 get "30|30|30", the same fallback string as _getprofilesetting.
return "30|30|30";
}
public boolean  _hasprofileflag(int _profileno,String _name) throws Exception{
switch (BA.switchObjectToInt(_profileno,(int) (0),(int) (10),(int) (1),(int) (11),(int) (2),(int) (12),(int) (3),(int) (13),(int) (4),(int) (14),(int) (5),(int) (15),(int) (6),(int) (7),(int) (8),(int) (9))) {
case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 10: case 11: case 12: case 13: case 14: case 15:
switch (_profileno) {
case 0: case 10:
 return _deviceprofile10._hasflag(_name);
case 1:
return _deviceprofile1._hasflag(_name);
case 2:
return _deviceprofile2._hasflag(_name);
case 3:
return _deviceprofile3._hasflag(_name);
case 4:
return _deviceprofile4._hasflag(_name);
case 5:
return _deviceprofile5._hasflag(_name);
case 6:
return _deviceprofile6._hasflag(_name);
case 7:
return _deviceprofile7._hasflag(_name);
case 8:
return _deviceprofile8._hasflag(_name);
case 9:
return _deviceprofile9._hasflag(_name);
case 11:
return _deviceprofile11._hasflag(_name);
case 12:
return _deviceprofile12._hasflag(_name);
case 13:
return _deviceprofile13._hasflag(_name);
case 14:
return _deviceprofile14._hasflag(_name);
case 15:
return _deviceprofile15._hasflag(_name);
}
break;
}
// Numbers outside 0 to 15 report that no flag is set.
return false;
}
}
