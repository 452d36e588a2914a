package remote.zappir.free;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Holds a profile name, fifteen device profiles addressed by index 0 to 15, and a mode profile.
 * All profile fields start null, so each one must be assigned before a per-device method reaches
 * it, or that call throws NullPointerException.
 */
public class unitprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    public String _profile_name = "";
    public deviceprofile _primaryprofile = null;
    public deviceprofile _secondaryprofile = null;
    public deviceprofile _tertiaryprofile = null;
    public deviceprofile _quaternaryprofile = null;
    public deviceprofile _quinaryprofile = null;
    public deviceprofile _senaryprofile = null;
    public deviceprofile _septenaryprofile = null;
    public deviceprofile _octonaryprofile = null;
    public deviceprofile _nonaryprofile = null;
    public deviceprofile _denaryprofile = null;
    public deviceprofile _undenaryprofile = null;
    public deviceprofile _duodenaryprofile = null;
    public deviceprofile _tredenaryprofile = null;
    public deviceprofile _quattuordenaryprofile = null;
    public deviceprofile _quindenaryprofile = null;
    public remote.zappir.free.modeprofile _modeprofile = null;
public String  setdevicename(int _dev,String _devicename) throws Exception{
// Index 0 and index 10 both address the denary profile. Any index outside 0 to 15 is ignored
// without error. The other per-device methods below use the same mapping.
switch (_dev) {
case 0: case 10: {
_denaryprofile.setSerialNumber(_devicename);
 break; }
case 1: {
_primaryprofile.setSerialNumber(_devicename);
 break; }
case 2: {
_secondaryprofile.setSerialNumber(_devicename);
 break; }
case 3: {
_tertiaryprofile.setSerialNumber(_devicename);
 break; }
case 4: {
_quaternaryprofile.setSerialNumber(_devicename);
 break; }
case 5: {
_quinaryprofile.setSerialNumber(_devicename);
 break; }
case 6: {
_senaryprofile.setSerialNumber(_devicename);
 break; }
case 7: {
_septenaryprofile.setSerialNumber(_devicename);
 break; }
case 8: {
_octonaryprofile.setSerialNumber(_devicename);
 break; }
case 9: {
_nonaryprofile.setSerialNumber(_devicename);
 break; }
case 11: {
_undenaryprofile.setSerialNumber(_devicename);
 break; }
case 12: {
_duodenaryprofile.setSerialNumber(_devicename);
 break; }
case 13: {
_tredenaryprofile.setSerialNumber(_devicename);
 break; }
case 14: {
_quattuordenaryprofile.setSerialNumber(_devicename);
 break; }
case 15: {
_quindenaryprofile.setSerialNumber(_devicename);
 break; }
default:
 break;
}
;
return "";
}
public String  applytodefault(String _device,String _value) throws Exception{
_applytodevice(_getcurrentmode(),_device,_value);
return "";
}
public String  setname(String _value) throws Exception{
_profile_name = _value;
return "";
}
/**
 * The password must hold at least 28 characters, because fourteen two-character cuts are taken
 * before slot 15. A shorter or null value throws, and nothing is saved. For example, 30 characters
 * fill slots 1 to 14 with pairs and give slot 15 the last 2. Exactly 28 characters leave slot 15
 * an empty string.
 */
public String  senddevices(String _password) throws Exception{
 int _i = 0;
 String _b = "";
// Slots 1 to 14 take two characters each; slot 15 takes the rest.
{
final int step3 = 1;
final int limit3 = (int) (14);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
if (_i==14) { 
_modeprofile.setCode((int) (_i+1),_password);
 }else {
_b = _password.substring((int) (0),(int) (2));
// This reassigns the local parameter only; the caller's string is unchanged.
_password = _password.substring((int) (2));
_modeprofile.setCode((int) (_i+1),_b);
 };
 }
};
// Saving happens once, after all fifteen slots are set. If a cut throws partway, the earlier slots
// keep their new codes but are not saved here.
_saveprofiles();
return "";
}
public String  setdeviceretry(int _dev,int _value) throws Exception{
switch (_dev) {
case 0: case 10: {
_denaryprofile.setRetryCount(_value);
 break; }
case 1: {
_primaryprofile.setRetryCount(_value);
 break; }
case 2: {
_secondaryprofile.setRetryCount(_value);
 break; }
case 3: {
_tertiaryprofile.setRetryCount(_value);
 break; }
case 4: {
_quaternaryprofile.setRetryCount(_value);
 break; }
case 5: {
_quinaryprofile.setRetryCount(_value);
 break; }
case 6: {
_senaryprofile.setRetryCount(_value);
 break; }
case 7: {
_septenaryprofile.setRetryCount(_value);
 break; }
case 8: {
_octonaryprofile.setRetryCount(_value);
 break; }
case 9: {
_nonaryprofile.setRetryCount(_value);
 break; }
case 11: {
_undenaryprofile.setRetryCount(_value);
 break; }
case 12: {
_duodenaryprofile.setRetryCount(_value);
 break; }
case 13: {
_tredenaryprofile.setRetryCount(_value);
 break; }
case 14: {
_quattuordenaryprofile.setRetryCount(_value);
 break; }
case 15: {
_quindenaryprofile.setRetryCount(_value);
 break; }
default:
 break;
}
;
return "";
}
public String  dolabeldevice(int _dev,String _label) throws Exception{
switch (_dev) {
case 0: case 10: {
_denaryprofile.setLabel(_label);
 break; }
case 1: {
_primaryprofile.setLabel(_label);
 break; }
case 2: {
_secondaryprofile.setLabel(_label);
 break; }
case 3: {
_tertiaryprofile.setLabel(_label);
 break; }
case 4: {
_quaternaryprofile.setLabel(_label);
 break; }
case 5: {
_quinaryprofile.setLabel(_label);
 break; }
case 6: {
_senaryprofile.setLabel(_label);
 break; }
case 7: {
_septenaryprofile.setLabel(_label);
 break; }
case 8: {
_octonaryprofile.setLabel(_label);
 break; }
case 9: {
_nonaryprofile.setLabel(_label);
 break; }
case 11: {
_undenaryprofile.setLabel(_label);
 break; }
case 12: {
_duodenaryprofile.setLabel(_label);
 break; }
case 13: {
_tredenaryprofile.setLabel(_label);
 break; }
case 14: {
_quattuordenaryprofile.setLabel(_label);
 break; }
case 15: {
_quindenaryprofile.setLabel(_label);
 break; }
default:
 break;
}
;
return "";
}
public String  setdevicedata(int _dev,String _data) throws Exception{
switch (_dev) {
case 0: case 10: {
_denaryprofile.setData(_data);
 break; }
case 1: {
_primaryprofile.setData(_data);
 break; }
case 2: {
_secondaryprofile.setData(_data);
 break; }
case 3: {
_tertiaryprofile.setData(_data);
 break; }
case 4: {
_quaternaryprofile.setData(_data);
 break; }
case 5: {
_quinaryprofile.setData(_data);
 break; }
case 6: {
_senaryprofile.setData(_data);
 break; }
case 7: {
_septenaryprofile.setData(_data);
 break; }
case 8: {
_octonaryprofile.setData(_data);
 break; }
case 9: {
_nonaryprofile.setData(_data);
 break; }
case 11: {
_undenaryprofile.setData(_data);
 break; }
case 12: {
_duodenaryprofile.setData(_data);
 break; }
case 13: {
_tredenaryprofile.setData(_data);
 break; }
case 14: {
_quattuordenaryprofile.setData(_data);
 break; }
case 15: {
_quindenaryprofile.setData(_data);
 break; }
default:
 break;
}
;
return "";
}
public String  lookupdevice(int _dev,String _key) throws Exception{
 String _result;
switch (_dev) {
case 0: case 10:
_result = _denaryprofile.lookup(_key);
 break;
case 1:
_result = _primaryprofile.lookup(_key);
 break;
case 2:
_result = _secondaryprofile.lookup(_key);
 break;
case 3:
_result = _tertiaryprofile.lookup(_key);
 break;
case 4:
_result = _quaternaryprofile.lookup(_key);
 break;
case 5:
_result = _quinaryprofile.lookup(_key);
 break;
case 6:
_result = _senaryprofile.lookup(_key);
 break;
case 7:
_result = _septenaryprofile.lookup(_key);
 break;
case 8:
_result = _octonaryprofile.lookup(_key);
 break;
case 9:
_result = _nonaryprofile.lookup(_key);
 break;
case 11:
_result = _undenaryprofile.lookup(_key);
 break;
case 12:
_result = _duodenaryprofile.lookup(_key);
 break;
case 13:
_result = _tredenaryprofile.lookup(_key);
 break;
case 14:
_result = _quattuordenaryprofile.lookup(_key);
 break;
case 15:
_result = _quindenaryprofile.lookup(_key);
 break;
default:
// An unmapped index yields an empty string rather than an error, so an empty result alone does not
// show the index was valid.
_result = "";
 break;
}
return _result;
}
}
