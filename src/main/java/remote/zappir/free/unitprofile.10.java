package remote.zappir.free;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Holds one profile name, fifteen device profiles, one mode profile, and the helpers used to read
 * and log its settings.
 */
public class unitprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator{

public anywheresoftware.b4a.keywords.Common __c = null;
public String _profilename = "";
public remote.zappir.free.deviceprofile _deviceprofile1 = null;
public remote.zappir.free.deviceprofile _deviceprofile2 = null;
public remote.zappir.free.deviceprofile _deviceprofile3 = null;
public remote.zappir.free.deviceprofile _deviceprofile4 = null;
public remote.zappir.free.deviceprofile _deviceprofile5 = null;
public remote.zappir.free.deviceprofile _deviceprofile6 = null;
public remote.zappir.free.deviceprofile _deviceprofile7 = null;
public remote.zappir.free.deviceprofile _deviceprofile8 = null;
public remote.zappir.free.deviceprofile _deviceprofile9 = null;
public remote.zappir.free.deviceprofile _device10profile = null;
public remote.zappir.free.deviceprofile _deviceprofile11 = null;
public remote.zappir.free.deviceprofile _deviceprofile12 = null;
public remote.zappir.free.deviceprofile _deviceprofile13 = null;
public remote.zappir.free.deviceprofile _deviceprofile14 = null;
public remote.zappir.free.deviceprofile _deviceprofile15 = null;
public remote.zappir.free.modeprofile _modeprofile = null;
public remote.zappir.free.common _commonhelper = null;
public remote.zappir.free.ini _iniconfig = null;

/**
 * Set _empty to true to get fresh profiles without reading Default.ZAP; the method always returns
 * an empty string.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,boolean _empty) throws Exception{
innerInitialize(_ba);
_profilename = "Default";
_deviceprofile1._initialize(ba,(int) (1));
_deviceprofile2._initialize(ba,(int) (2));
_deviceprofile3._initialize(ba,(int) (3));
_deviceprofile4._initialize(ba,(int) (4));
_deviceprofile5._initialize(ba,(int) (5));
_deviceprofile6._initialize(ba,(int) (6));
_deviceprofile7._initialize(ba,(int) (7));
_deviceprofile8._initialize(ba,(int) (8));
_deviceprofile9._initialize(ba,(int) (9));
_device10profile._initialize(ba,(int) (0));
_deviceprofile11._initialize(ba,(int) (11));
_deviceprofile12._initialize(ba,(int) (12));
_deviceprofile13._initialize(ba,(int) (13));
_deviceprofile14._initialize(ba,(int) (14));
_deviceprofile15._initialize(ba,(int) (15));
_modeprofile._initialize(ba);
if (_empty==__c.False) { 
anywheresoftware.b4a.objects.collections.Map _settings = new anywheresoftware.b4a.objects.collections.Map();
// A missing Default.ZAP only raises a toast and a log line; reading still goes ahead, and an empty
// result is handled below.
if (__c.Not(__c.File.Exists(__c.File.getDirRootExternal(),"/ZAP/Default.ZAP"))) { 
__c.ToastMessageShow(BA.ObjectToCharSequence("Default.ZAP is missing"),__c.False);
if (_iniconfig._debugmode) { 
_commonhelper._logger.Log("Default.ZAP is missing");
 };
 }else {
if (_iniconfig._debugmode) { 
_commonhelper._logger.Log("Default.ZAP found");
 };
 };
if (_iniconfig._debugmode) { 
_commonhelper._logger.Log("Reading Default.ZAP");
 };
_settings = _readsettings("Default.ZAP");
if (_settings.getSize()==0) { 
if (_iniconfig._debugmode) { 
_commonhelper._logger.Log("Default.ZAP is empty!");
 };
 }else {
// Whatever name the file holds is replaced by "Default" before the map is applied.
_settings.Put((Object)("Name"),(Object)(_profilename));
// Device1_Configured picks the path: full device settings when present, otherwise only the mode
// names.
if (_settings.ContainsKey((Object)("Device1_Configured"))) { 
_applyconfigmap(_settings);
 // Expand the code maps of devices that are ready but not active
if (_commonhelper._unitprofile.isUnitReady((int) (1))) { 
if (__c.Not(_commonhelper._unitprofile.isUnitActive((int) (1)))) { 
_deviceprofile1._expandcodemap();
 };
 };
if (_commonhelper._unitprofile.isUnitReady((int) (2))) { 
if (__c.Not(_commonhelper._unitprofile.isUnitActive((int) (2)))) { 
_deviceprofile2._expandcodemap();
 };
 };
if (_commonhelper._unitprofile.isUnitReady((int) (3))) { 
if (__c.Not(_commonhelper._unitprofile.isUnitActive((int) (3)))) { 
_deviceprofile3._expandcodemap();
 };
 };
if (_commonhelper._unitprofile.isUnitReady((int) (4))) { 
if (__c.Not(_commonhelper._unitprofile.isUnitActive((int) (4)))) { 
_deviceprofile4._expandcodemap();
 };
 };
if (_commonhelper._unitprofile.isUnitReady((int) (5))) { 
if (__c.Not(_commonhelper._unitprofile.isUnitActive((int) (5)))) { 
_deviceprofile5._expandcodemap();
 };
 };
if (_commonhelper._unitprofile.isUnitReady((int) (6))) { 
if (__c.Not(_commonhelper._unitprofile.isUnitActive((int) (6)))) { 
_deviceprofile6._expandcodemap();
 };
 };
if (_commonhelper._unitprofile.isUnitReady((int) (7))) { 
if (__c.Not(_commonhelper._unitprofile.isUnitActive((int) (7)))) { 
_deviceprofile7._expandcodemap();
 };
 };
if (_commonhelper._unitprofile.isUnitReady((int) (8))) { 
if (__c.Not(_commonhelper._unitprofile.isUnitActive((int) (8)))) { 
_deviceprofile8._expandcodemap();
 };
 };
if (_commonhelper._unitprofile.isUnitReady((int) (9))) { 
if (__c.Not(_commonhelper._unitprofile.isUnitActive((int) (9)))) { 
_deviceprofile9._expandcodemap();
 };
 };
if (_commonhelper._unitprofile.isUnitReady((int) (10))) { 
if (__c.Not(_commonhelper._unitprofile.isUnitActive((int) (10)))) { 
_device10profile._expandcodemap();
 };
 };
if (_commonhelper._unitprofile.isUnitReady((int) (11))) { 
if (__c.Not(_commonhelper._unitprofile.isUnitActive((int) (11)))) { 
_deviceprofile11._expandcodemap();
 };
 };
if (_commonhelper._unitprofile.isUnitReady((int) (12))) { 
if (__c.Not(_commonhelper._unitprofile.isUnitActive((int) (12)))) { 
_deviceprofile12._expandcodemap();
 };
 };
if (_commonhelper._unitprofile.isUnitReady((int) (13))) { 
if (__c.Not(_commonhelper._unitprofile.isUnitActive((int) (13)))) { 
_deviceprofile13._expandcodemap();
 };
 };
if (_commonhelper._unitprofile.isUnitReady((int) (14))) { 
if (__c.Not(_commonhelper._unitprofile.isUnitActive((int) (14)))) { 
_deviceprofile14._expandcodemap();
 };
 };
if (_commonhelper._unitprofile.isUnitReady((int) (15))) { 
if (__c.Not(_commonhelper._unitprofile.isUnitActive((int) (15)))) { 
_deviceprofile15._expandcodemap();
 };
 };
 }else {
 // No device configuration: apply mode names from the DS1..DS15 keys, else their numbers
{
// The loop runs _n from 0 to 14, so the key suffix is _n+1, from 1 to 15.
final int step61 = 1;
final int limit61 = (int) (14);
int _n = (int) (0) ;
for (;_n <= limit61 ;_n = _n + step61 ) {
// NumberFormat with one minimum digit and no decimals gives plain numbers, e.g. _n=9 looks up
// "DS10" and falls back to the name "10".
if (_settings.ContainsKey((Object)("DS"+__c.NumberFormat((double) (_n+1),(int) (1),(int) (0))))) { 
_modeprofile._applymodeprofileinfo(_n+1,BA.ObjectToString(_settings.Get((Object)("DS"+__c.NumberFormat((double) (_n+1),(int) (1),(int) (0))))));
 }else {
_modeprofile._applymodeprofileinfo(_n+1,BA.NumberToString(_n+1));
 };
 }
};
 };
// Backup.ZAP is only created when it does not exist yet and unit 1 is ready, so an existing backup
// is never overwritten.
if (__c.Not(__c.File.Exists(__c.File.getDirRootExternal(),"/ZAP/Backup.ZAP"))) { 
if (_commonhelper._unitprofile.isUnitReady((int) (1))) { 
if (_iniconfig._debugmode) { 
_commonhelper._logger.Log("Creating Backup.ZAP");
 };
__c.File.Copy(__c.File.getDirRootExternal(),"/ZAP/Default.ZAP",__c.File.getDirRootExternal(),"/ZAP/Backup.ZAP");
 };
 };
 };
 };
return "";
}

/**
 * Passes the sequence and recording flag straight to the mode profile.
 */
public String  _applymodeprofile(int _sequence,boolean _recording) throws Exception{
_modeprofile._setmodeprofilerecording(_sequence,_recording);
return "";
}
}
