/*
 * Sends infrared codes through an HTC IR device. _initialize turns the device on only when the HTC
 * IR module package is installed. _setbuttoncodes then parses four hex code strings into stored
 * lists of numbers and one carrier frequency, and _sendremotebutton sends those lists by button
 * name. _sendircode parses and sends a single code at the time of the call. Both send paths copy
 * the parsed words into an int array for transmitIRCmd.
 */
package remote.zappir.free;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import com.touchsquid.touchsquidhtc1ir.HTC1IR;

public class htcclass extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static method lookup table shared by all instances; the first instance to initialize fills
     * it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	public Common __c = null;
	public HTC1IR _irdevice = null;
	public boolean _iravailable = false;
	public int _irfrequency = 0;
	public List _rc1acodes = null;
	public List _rc1bcodes = null;
	public List _rc2acodes = null;
	public List _rc2bcodes = null;
	public httputils2service _httputils2service = null;
	public main _main = null;
	public common _common = null;
	public zcommand _zcommand = null;
	public ini _ini = null;
	public dbase _dbase = null;
	public widget _widget = null;
	public widget2 _widget2 = null;
	public kpwidget _kpwidget = null;
	public grwidget _grwidget = null;
	public batterystate _batterystate = null;
	public map16 _map16 = null;
	public rf _rf = null;

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // Records the sender but handles no sub by name, so every call returns SubNotFound.
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is created only on the first initialization, so later _initialize calls reuse it.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "remote.zappir.free.htcclass");
        if (htSubs == null) {
            ba.loadHtSubs(this.getClass());
            htSubs = ba.htSubs;
        }
        
        }
        // Both branches run _class_globals, which creates a new IR device object, clears the
        // frequency to 0 and replaces the four code lists with new ones.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", htcclass.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
    public java.lang.String  _class_globals() throws Exception{
_irdevice = new com.touchsquid.touchsquidhtc1ir.HTC1IR();
_iravailable = false;
_irfrequency = 0;
_rc1acodes = new anywheresoftware.b4a.objects.collections.List();
_rc1bcodes = new anywheresoftware.b4a.objects.collections.List();
_rc2acodes = new anywheresoftware.b4a.objects.collections.List();
_rc2bcodes = new anywheresoftware.b4a.objects.collections.List();
return "";
}
public anywheresoftware.b4a.objects.collections.List  _parsehexwords(String _data) throws Exception{
anywheresoftware.b4a.objects.collections.List _result = null;
String _remaining = "";
String _word = "";
_result = new anywheresoftware.b4a.objects.collections.List();
_result.Initialize();
// Short codes give an empty list
if (_data.length()<60) { 
}else {
_remaining = _data.replace(" ","");
// Once spaces are removed, the first 16 characters (four 4-char header words) are skipped. The
// rest is read as 4-char hex words, so "0155" becomes 341.
_remaining = _remaining.substring(16);
while (_remaining.length()>0) {
_word = _remaining.substring(0,4);
if (_remaining.length()>4) { 
_remaining = _remaining.substring(4,_remaining.length());
 }else {
_remaining = "";
 };
_result.Add(anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_word,16));
 }
;
 };
return _result;
}
public int  _parsefrequency(String _data) throws Exception{
String _hex = "";
// Characters 5 to 8 are the second word when words are split by single spaces. For "006D" (109)
// the result is 1000000/(109*0.241246) = 38028.9, which the int cast truncates to 38028.
_hex = _data.substring(5,9);
return (int) (1000000/(double)(anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_hex,16)*0.241246));
}
public java.lang.String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
anywheresoftware.b4a.objects.collections.List _packages = null;
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
// Installed package names are searched for the HTC IR module.
_packages = _pm.GetInstalledPackages();
// The IR device is used only when the HTC IR module is installed
if (_packages.IndexOf("com.htc.cirmodule")>-1) { 
// _irdevice exists here because innerInitialize has already run _class_globals.
_irdevice.ir_initialize(ba);
_irdevice.start();
_iravailable = anywheresoftware.b4a.keywords.Common.True;
 }else {
_iravailable = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
public boolean  _isavailable() throws Exception{
return _iravailable;
}
public java.lang.String  _sendremotebutton(String _button) throws Exception{
anywheresoftware.b4a.objects.collections.List _buffer = null;
int[] _ir_buffer = null;
int _last = 0;
int _i = 0;
// Pick the stored code list of the given button
switch (anywheresoftware.b4a.BA.switchObjectToInt(_button,"RC1A","RC1B","RC2A","RC2B")) {
case 0: {
_buffer = _rc1acodes;
 break; }
case 1: {
_buffer = _rc1bcodes;
 break; }
case 2: {
_buffer = _rc2acodes;
 break; }
case 3: {
_buffer = _rc2bcodes;
 break; }
default: {
return "";
 }
}
;
// The codes and frequency come from the last _setbuttoncodes call. Before that call the lists are
// empty and the frequency is 0.
_ir_buffer = new int[_buffer.getSize()];
;
_last = _buffer.getSize()-1;
{
final int step = 1;
final int limit = _last;
_i = (int) (0) ;
for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit) ;_i = ((int)(0 + _i + step))  ) {
_ir_buffer[_i] = (int) (BA.ObjectToNumber(_buffer.Get(_i)));
 }
};
_irdevice.transmitIRCmd(1,_irfrequency,_ir_buffer,anywheresoftware.b4a.keywords.Common.False);
return "";
}
public java.lang.String  _sendircode(String _rawcode) throws Exception{
int _frequency = 0;
anywheresoftware.b4a.objects.collections.List _buffer = null;
int[] _ir_buffer = null;
int _last = 0;
int _i = 0;
// A code that contains "error" in any letter case is not parsed; a toast is shown instead.
if (_rawcode.toLowerCase().contains("error")==anywheresoftware.b4a.keywords.Common.False) { 
_frequency = _parsefrequency(_rawcode);
_buffer = _parsehexwords(_rawcode);
_ir_buffer = new int[_buffer.getSize()];
;
_last = _buffer.getSize()-1;
{
final int step = 1;
final int limit = _last;
_i = (int) (0) ;
for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit) ;_i = ((int)(0 + _i + step))  ) {
// The last value is sent as a fixed gap of 16
if (_i==_last) { 
_ir_buffer[_i] = 16;
 }else {
_ir_buffer[_i] = (int) (BA.ObjectToNumber(_buffer.Get(_i)));
 };
 }
};
_irdevice.transmitIRCmd(1,_frequency,_ir_buffer,anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Bad IR Code"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public java.lang.String  _setbuttoncodes(String _rc1a,String _rc1b,String _rc2a,String _rc2b) throws Exception{
// Only the first code's frequency is kept, and it is used for all four buttons.
_irfrequency = _parsefrequency(_rc1a);
_rc1acodes = _parsehexwords(_rc1a);
_rc1bcodes = _parsehexwords(_rc1b);
_rc2acodes = _parsehexwords(_rc2a);
_rc2bcodes = _parsehexwords(_rc2b);
return "";
}
}
