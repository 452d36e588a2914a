package remote.zappir.free;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Holds fifteen device profile slots, numbered 1 to 15, that start as null. Every method picks one
 * slot by unit number and forwards the call to it. A slot must be assigned before its unit is
 * used, or the call throws a NullPointerException.
 */
public class unitprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator{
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

// Units 0 and 10 both map to the tenth profile.
public String _setenabled(int _unit,boolean _value) throws Exception{
// Only units 0 to 15 match a case. Any other value, including negatives, falls through with no
// effect and no error.
switch (_unit) {
case 0: 
case 10: {
		_deviceprofile10.setEnabled(_value);
		break; }
case 1: {
		_deviceprofile1.setEnabled(_value);
		break; }
case 2: {
		_deviceprofile2.setEnabled(_value);
		break; }
case 3: {
		_deviceprofile3.setEnabled(_value);
		break; }
case 4: {
		_deviceprofile4.setEnabled(_value);
		break; }
case 5: {
		_deviceprofile5.setEnabled(_value);
		break; }
case 6: {
		_deviceprofile6.setEnabled(_value);
		break; }
case 7: {
		_deviceprofile7.setEnabled(_value);
		break; }
case 8: {
		_deviceprofile8.setEnabled(_value);
		break; }
case 9: {
		_deviceprofile9.setEnabled(_value);
		break; }
case 11: {
		_deviceprofile11.setEnabled(_value);
		break; }
case 12: {
		_deviceprofile12.setEnabled(_value);
		break; }
case 13: {
		_deviceprofile13.setEnabled(_value);
		break; }
case 14: {
		_deviceprofile14.setEnabled(_value);
		break; }
case 15: {
		_deviceprofile15.setEnabled(_value);
		break; }
}
;
// Always returns an empty string, whether or not a unit matched. Callers cannot tell from the
// result whether anything changed.
return "";
}
/**
 * The timeout reaches the profile unchanged. This method does no range or zero check.
 */
public String _settimeout(int _unit,int _timeout) throws Exception{
// As in the other setters, unit 0 shares slot 10. Changing the mapping here without changing it in
// every sibling method would split one unit across two profiles.
switch (_unit) {
case 0: 
case 10: {
		_deviceprofile10.setTimeout(_timeout);
		break; }
case 1: {
		_deviceprofile1.setTimeout(_timeout);
		break; }
case 2: {
		_deviceprofile2.setTimeout(_timeout);
		break; }
case 3: {
		_deviceprofile3.setTimeout(_timeout);
		break; }
case 4: {
		_deviceprofile4.setTimeout(_timeout);
		break; }
case 5: {
		_deviceprofile5.setTimeout(_timeout);
		break; }
case 6: {
		_deviceprofile6.setTimeout(_timeout);
		break; }
case 7: {
		_deviceprofile7.setTimeout(_timeout);
		break; }
case 8: {
		_deviceprofile8.setTimeout(_timeout);
		break; }
case 9: {
		_deviceprofile9.setTimeout(_timeout);
		break; }
case 11: {
		_deviceprofile11.setTimeout(_timeout);
		break; }
case 12: {
		_deviceprofile12.setTimeout(_timeout);
		break; }
case 13: {
		_deviceprofile13.setTimeout(_timeout);
		break; }
case 14: {
		_deviceprofile14.setTimeout(_timeout);
		break; }
case 15: {
		_deviceprofile15.setTimeout(_timeout);
		break; }
}
;
return "";
}
/**
 * The name, even a null or empty one, is passed on as given.
 */
public String _setdevicename(int _unit,String _name) throws Exception{
switch (_unit) {
case 0: 
case 10: {
		_deviceprofile10.setDeviceName(_name);
		break; }
case 1: {
		_deviceprofile1.setDeviceName(_name);
		break; }
case 2: {
		_deviceprofile2.setDeviceName(_name);
		break; }
case 3: {
		_deviceprofile3.setDeviceName(_name);
		break; }
case 4: {
		_deviceprofile4.setDeviceName(_name);
		break; }
case 5: {
		_deviceprofile5.setDeviceName(_name);
		break; }
case 6: {
		_deviceprofile6.setDeviceName(_name);
		break; }
case 7: {
		_deviceprofile7.setDeviceName(_name);
		break; }
case 8: {
		_deviceprofile8.setDeviceName(_name);
		break; }
case 9: {
		_deviceprofile9.setDeviceName(_name);
		break; }
case 11: {
		_deviceprofile11.setDeviceName(_name);
		break; }
case 12: {
		_deviceprofile12.setDeviceName(_name);
		break; }
case 13: {
		_deviceprofile13.setDeviceName(_name);
		break; }
case 14: {
		_deviceprofile14.setDeviceName(_name);
		break; }
case 15: {
		_deviceprofile15.setDeviceName(_name);
		break; }
}
;
return "";
}
/**
 * The method comes before dir here, which is the opposite order from _putremoveentry.
 */
public String _putnameentry(int _unit,String _method,String _dir) throws Exception{
switch (_unit) {
case 0: 
case 10: {
		_deviceprofile10.putNameEntry(_method,_dir);
		break; }
case 1: {
		_deviceprofile1.putNameEntry(_method,_dir);
		break; }
case 2: {
		_deviceprofile2.putNameEntry(_method,_dir);
		break; }
case 3: {
		_deviceprofile3.putNameEntry(_method,_dir);
		break; }
case 4: {
		_deviceprofile4.putNameEntry(_method,_dir);
		break; }
case 5: {
		_deviceprofile5.putNameEntry(_method,_dir);
		break; }
case 6: {
		_deviceprofile6.putNameEntry(_method,_dir);
		break; }
case 7: {
		_deviceprofile7.putNameEntry(_method,_dir);
		break; }
case 8: {
		_deviceprofile8.putNameEntry(_method,_dir);
		break; }
case 9: {
		_deviceprofile9.putNameEntry(_method,_dir);
		break; }
case 11: {
		_deviceprofile11.putNameEntry(_method,_dir);
		break; }
case 12: {
		_deviceprofile12.putNameEntry(_method,_dir);
		break; }
case 13: {
		_deviceprofile13.putNameEntry(_method,_dir);
		break; }
case 14: {
		_deviceprofile14.putNameEntry(_method,_dir);
		break; }
case 15: {
		_deviceprofile15.putNameEntry(_method,_dir);
		break; }
}
;
return "";
}
/**
 * The parameters come in the order dir, then method, which is the reverse of _putnameentry. Each
 * one is passed on in this same order, so swapping them at a call site silently stores the wrong
 * values.
 */
public String _putremoveentry(int _unit,String _dir,String _method) throws Exception{
switch (_unit) {
case 0: 
case 10: {
		_deviceprofile10.putRemoveEntry(_dir,_method);
		break; }
case 1: {
		_deviceprofile1.putRemoveEntry(_dir,_method);
		break; }
case 2: {
		_deviceprofile2.putRemoveEntry(_dir,_method);
		break; }
case 3: {
		_deviceprofile3.putRemoveEntry(_dir,_method);
		break; }
case 4: {
		_deviceprofile4.putRemoveEntry(_dir,_method);
		break; }
case 5: {
		_deviceprofile5.putRemoveEntry(_dir,_method);
		break; }
case 6: {
		_deviceprofile6.putRemoveEntry(_dir,_method);
		break; }
case 7: {
		_deviceprofile7.putRemoveEntry(_dir,_method);
		break; }
case 8: {
		_deviceprofile8.putRemoveEntry(_dir,_method);
		break; }
case 9: {
		_deviceprofile9.putRemoveEntry(_dir,_method);
		break; }
case 11: {
		_deviceprofile11.putRemoveEntry(_dir,_method);
		break; }
case 12: {
		_deviceprofile12.putRemoveEntry(_dir,_method);
		break; }
case 13: {
		_deviceprofile13.putRemoveEntry(_dir,_method);
		break; }
case 14: {
		_deviceprofile14.putRemoveEntry(_dir,_method);
		break; }
case 15: {
		_deviceprofile15.putRemoveEntry(_dir,_method);
		break; }
}
;
return "";
}
}
