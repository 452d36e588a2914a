package remote.zappir.free;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

/**
 * Holds one profile per unit 1 to 15, with unit 0 aliased to unit 10. Every lookup below repeats
 * the same switch, so any change to the numbering must be made in all of them alike. If a field is
 * still null when its unit is asked for, the call on it throws.
 */
public class unitprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator{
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
	public deviceprofile device10Profile = null;
	public deviceprofile deviceProfile11 = null;
	public deviceprofile deviceProfile12 = null;
	public deviceprofile deviceProfile13 = null;
	public deviceprofile deviceProfile14 = null;
	public deviceprofile deviceProfile15 = null;

public String  _choosebuttongroup(int _unitnum,String _buttonname) throws Exception{
boolean _hascommand = false;
_hascommand = __c.False;
// units 0 and 10 share the same profile
switch (_unitnum) {
case 0: case 10: {
_hascommand = device10Profile._hascommand(_buttonname);
 break; }
case 1: {
_hascommand = deviceProfile1._hascommand(_buttonname);
 break; }
case 2: {
_hascommand = deviceProfile2._hascommand(_buttonname);
 break; }
case 3: {
_hascommand = deviceProfile3._hascommand(_buttonname);
 break; }
case 4: {
_hascommand = deviceProfile4._hascommand(_buttonname);
 break; }
case 5: {
_hascommand = deviceProfile5._hascommand(_buttonname);
 break; }
case 6: {
_hascommand = deviceProfile6._hascommand(_buttonname);
 break; }
case 7: {
_hascommand = deviceProfile7._hascommand(_buttonname);
 break; }
case 8: {
_hascommand = deviceProfile8._hascommand(_buttonname);
 break; }
case 9: {
_hascommand = deviceProfile9._hascommand(_buttonname);
 break; }
case 11: {
_hascommand = deviceProfile11._hascommand(_buttonname);
 break; }
case 12: {
_hascommand = deviceProfile12._hascommand(_buttonname);
 break; }
case 13: {
_hascommand = deviceProfile13._hascommand(_buttonname);
 break; }
case 14: {
_hascommand = deviceProfile14._hascommand(_buttonname);
 break; }
case 15: {
_hascommand = deviceProfile15._hascommand(_buttonname);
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
// A unit outside 0 to 15 leaves the flag false, so ordinary buttons get MainWatchButtons while the
// four volume and channel names get SamsungRepeatButtons.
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
 * Returns the captions of ready units in ascending unit order. The list is empty, not null, when
 * no unit is ready.
 */
public List  _listsupportedbuttons() throws Exception{
List _buttons = null;
int _i = 0;
_buttons = new List();
_buttons.Initialize();
// units are numbered 1 to 15
{
final int step5 = 1;
final int limit5 = (int) (14);
// The index runs 0 to 14 and the unit is index plus one, so unit 0 is never listed and the shared
// profile appears once, under unit 10. Units that are not ready leave no gap, so a caption's
// position in the list is not its unit number.
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
if (_isunitready((int) (_i+1))) { 
_buttons.Add((Object)(_getunitcaption((int) (_i+1))));};
 }
};
return _buttons;
}
public String  _getbuttonname(int _unitnum) throws Exception{
String _buttonname = "";
switch (_unitnum) {
case 0: case 10: {
_buttonname = device10Profile._getdefaultrate();
 break; }
case 1: {
_buttonname = deviceProfile1._getdefaultrate();
 break; }
case 2: {
_buttonname = deviceProfile2._getdefaultrate();
 break; }
case 3: {
_buttonname = deviceProfile3._getdefaultrate();
 break; }
case 4: {
_buttonname = deviceProfile4._getdefaultrate();
 break; }
case 5: {
_buttonname = deviceProfile5._getdefaultrate();
 break; }
case 6: {
_buttonname = deviceProfile6._getdefaultrate();
 break; }
case 7: {
_buttonname = deviceProfile7._getdefaultrate();
 break; }
case 8: {
_buttonname = deviceProfile8._getdefaultrate();
 break; }
case 9: {
_buttonname = deviceProfile9._getdefaultrate();
 break; }
case 11: {
_buttonname = deviceProfile11._getdefaultrate();
 break; }
case 12: {
_buttonname = deviceProfile12._getdefaultrate();
 break; }
case 13: {
_buttonname = deviceProfile13._getdefaultrate();
 break; }
case 14: {
_buttonname = deviceProfile14._getdefaultrate();
 break; }
case 15: {
_buttonname = deviceProfile15._getdefaultrate();
 break; }
// An unknown unit yields an empty name rather than an exception.
default: {
_buttonname = "";
 break; }
}
;
return _buttonname;
}
public remote.zappir.free.deviceprofile  _getprofile(int _unitnum) throws Exception{
remote.zappir.free.deviceprofile _result = null;
switch (_unitnum) {
case 0: case 10: {
_result = _cloneprofile(device10Profile);
 break; }
case 1: {
_result = _cloneprofile(deviceProfile1);
 break; }
case 2: {
_result = _cloneprofile(deviceProfile2);
 break; }
case 3: {
_result = _cloneprofile(deviceProfile3);
 break; }
case 4: {
_result = _cloneprofile(deviceProfile4);
 break; }
case 5: {
_result = _cloneprofile(deviceProfile5);
 break; }
case 6: {
_result = _cloneprofile(deviceProfile6);
 break; }
case 7: {
_result = _cloneprofile(deviceProfile7);
 break; }
case 8: {
_result = _cloneprofile(deviceProfile8);
 break; }
case 9: {
_result = _cloneprofile(deviceProfile9);
 break; }
case 11: {
_result = _cloneprofile(deviceProfile11);
 break; }
case 12: {
_result = _cloneprofile(deviceProfile12);
 break; }
case 13: {
_result = _cloneprofile(deviceProfile13);
 break; }
case 14: {
_result = _cloneprofile(deviceProfile14);
 break; }
case 15: {
_result = _cloneprofile(deviceProfile15);
 break; }
default: {
// unknown unit: hand back a fresh empty profile
_result = new remote.zappir.free.deviceprofile();
// This way an out-of-range unit never yields null from this method.
_result._initialize(ba, 0);
 break; }
}
;
return _result;
}
public int  _getbuttonid(int _unitnum) throws Exception{
int _buttonid = 0;
_buttonid = 0;
switch (_unitnum) {
case 0: case 10: {
_buttonid = device10Profile._retrycount();
 break; }
case 1: {
_buttonid = deviceProfile1._retrycount();
 break; }
case 2: {
_buttonid = deviceProfile2._retrycount();
 break; }
case 3: {
_buttonid = deviceProfile3._retrycount();
 break; }
case 4: {
_buttonid = deviceProfile4._retrycount();
 break; }
case 5: {
_buttonid = deviceProfile5._retrycount();
 break; }
case 6: {
_buttonid = deviceProfile6._retrycount();
 break; }
case 7: {
_buttonid = deviceProfile7._retrycount();
 break; }
case 8: {
_buttonid = deviceProfile8._retrycount();
 break; }
case 9: {
_buttonid = deviceProfile9._retrycount();
 break; }
case 11: {
_buttonid = deviceProfile11._retrycount();
 break; }
case 12: {
_buttonid = deviceProfile12._retrycount();
 break; }
case 13: {
_buttonid = deviceProfile13._retrycount();
 break; }
case 14: {
_buttonid = deviceProfile14._retrycount();
 break; }
case 15: {
_buttonid = deviceProfile15._retrycount();
 break; }
// A profile may also return zero, so this value alone cannot tell an unknown unit from a known one
// whose count is zero.
default: {
_buttonid = (int) (0);
 break; }
}
;
return _buttonid;
}
public String  _getbuttonkey(int _unitnum) throws Exception{
String _buttonkey = "";
_buttonkey = "";
switch (_unitnum) {
case 0: case 10: {
_buttonkey = device10Profile._getkey();
 break; }
case 1: {
_buttonkey = deviceProfile1._getkey();
 break; }
case 2: {
_buttonkey = deviceProfile2._getkey();
 break; }
case 3: {
_buttonkey = deviceProfile3._getkey();
 break; }
case 4: {
_buttonkey = deviceProfile4._getkey();
 break; }
case 5: {
_buttonkey = deviceProfile5._getkey();
 break; }
case 6: {
_buttonkey = deviceProfile6._getkey();
 break; }
case 7: {
_buttonkey = deviceProfile7._getkey();
 break; }
case 8: {
_buttonkey = deviceProfile8._getkey();
 break; }
case 9: {
_buttonkey = deviceProfile9._getkey();
 break; }
case 11: {
_buttonkey = deviceProfile11._getkey();
 break; }
case 12: {
_buttonkey = deviceProfile12._getkey();
 break; }
case 13: {
_buttonkey = deviceProfile13._getkey();
 break; }
case 14: {
_buttonkey = deviceProfile14._getkey();
 break; }
case 15: {
_buttonkey = deviceProfile15._getkey();
 break; }
// As with the name, an unknown unit gives an empty key.
default: {
_buttonkey = "";
 break; }
}
;
return _buttonkey;
}
}
