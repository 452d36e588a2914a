package remote.zappir.free;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;

public class deviceprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator  {
	public Common __c = null;
	public Map buttonMap = null;

// Feature codes: T channels, D playback, R recording, A tuner, G and M game/media playback.
// Captured and serial devices qualify by the button they carry; other devices by their class and buttons.
public boolean  supportsFeature(String _feature) throws Exception{
boolean _retvalue = false;
String _cDeviceClass = "";
_cDeviceClass = getDeviceClass();
switch (BA.switchObjectToInt(_feature,"T","D","R","A","G","M")) {
case 0: {
// Class names and button keys are compared exactly, so a difference in case or spacing does not
// match.
if ((_cDeviceClass.equals("Captured") || _cDeviceClass.equals("Serial")) && buttonMap.ContainsKey((Object)("CHANNEL UP"))) { 
_retvalue = __c.True;}
else {
// Captured or serial devices without the button fall through to this list, which never names them,
// so they get false.
_retvalue = (_cDeviceClass.equals("TV") || _cDeviceClass.equals("TV/DVD Combo") || _cDeviceClass.equals("TV/DVD/VCR Combo") || _cDeviceClass.equals("TV/VCR Combo") || _cDeviceClass.equals("Set Top Box") || _cDeviceClass.equals("Cable") || _cDeviceClass.equals("Satellite") || _cDeviceClass.equals("DTV Converter") || _cDeviceClass.equals("VCR") || _cDeviceClass.equals("DVD/VCR Combo"));
 };
 break; }
case 1: {
if ((_cDeviceClass.equals("Captured") || _cDeviceClass.equals("Serial")) && buttonMap.ContainsKey((Object)("PLAY"))) { 
_retvalue = __c.True;}
else {
// Class alone is not enough here; the device must also carry one of the four play-button names.
_retvalue = (_cDeviceClass.equals("TV/DVD Combo") || _cDeviceClass.equals("TV/DVD/VCR Combo") || _cDeviceClass.equals("TV/VCR Combo") || _cDeviceClass.equals("DVD") || _cDeviceClass.equals("VCR") || _cDeviceClass.equals("DVD/VCR Combo") || _cDeviceClass.equals("Blu Ray") || _cDeviceClass.equals("AV System") || _cDeviceClass.equals("Home Theater System") || _cDeviceClass.equals("Game") || _cDeviceClass.equals("Receiver/Preamp") || _cDeviceClass.equals("Media Manager")) && (buttonMap.ContainsKey((Object)("PLAY")) || buttonMap.ContainsKey((Object)("BRAVIA PLAY")) || buttonMap.ContainsKey((Object)("PLAY PAUSE")) || buttonMap.ContainsKey((Object)("PLAY PAUSE TOGGLE")));
 };
 break; }
case 2: {
if ((_cDeviceClass.equals("Captured") || _cDeviceClass.equals("Serial")) && buttonMap.ContainsKey((Object)("Record"))) { 
_retvalue = __c.True;}
else {
_retvalue = (_cDeviceClass.equals("TV/DVD Combo") || _cDeviceClass.equals("TV/DVD/VCR Combo") || _cDeviceClass.equals("TV/VCR Combo") || _cDeviceClass.equals("DVD") || _cDeviceClass.equals("VCR") || _cDeviceClass.equals("DVD/VCR Combo") || _cDeviceClass.equals("Blu Ray")) && buttonMap.ContainsKey((Object)("RECORD"));
 };
 break; }
case 3: {
// Tuner support ignores the device class, so any device carrying one of these buttons qualifies,
// including captured and serial ones.
_retvalue = ((buttonMap.ContainsKey((Object)("FM/AM")) || buttonMap.ContainsKey((Object)("TUNER BAND SCROLL")) || buttonMap.ContainsKey((Object)("TUNER BAND TOGGLE")) || buttonMap.ContainsKey((Object)("BAND NEXT"))) || (buttonMap.ContainsKey((Object)("TUNER TOGGLE")) || buttonMap.ContainsKey((Object)("BAND TOGGLE")) || buttonMap.ContainsKey((Object)("SOURCE TUNER FM")) || buttonMap.ContainsKey((Object)("FM MONO"))) || (buttonMap.ContainsKey((Object)("INPUT FM")) || buttonMap.ContainsKey((Object)("BAND FM")) || buttonMap.ContainsKey((Object)("TUNER FM")) || buttonMap.ContainsKey((Object)("TUNER BAND FM"))) || (buttonMap.ContainsKey((Object)("HD RADIO FM")) || buttonMap.ContainsKey((Object)("TUNER FM MONO")) || buttonMap.ContainsKey((Object)("TUNER FM STEREO")) || buttonMap.ContainsKey((Object)("TUNER FM MODE"))) || (buttonMap.ContainsKey((Object)("FM MODE")) || buttonMap.ContainsKey((Object)("FM")) || buttonMap.ContainsKey((Object)("AM")) || buttonMap.ContainsKey((Object)("XM")))) || (buttonMap.ContainsKey((Object)("INPUT TUNER")) || buttonMap.ContainsKey((Object)("XM MODE")) || buttonMap.ContainsKey((Object)("AM MODE")) || buttonMap.ContainsKey((Object)("TUNER")));
 break; }
// Game and media share one test.
case 4: 
case 5: {
if ((_cDeviceClass.equals("Captured") || _cDeviceClass.equals("Serial")) && buttonMap.ContainsKey((Object)("PLAY"))) { 
_retvalue = __c.True;}
else {
_retvalue = (_cDeviceClass.equals("Game") || _cDeviceClass.equals("Media Manager"));
 };
 break; }
// Any code other than the six listed yields false.
default: {
_retvalue = __c.False;
 break; }
}
;
return _retvalue;
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is recorded, but every sub name is reported as not found.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
