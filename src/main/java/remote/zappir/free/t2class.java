/*
 * Sends infrared codes through the Samsung "irda" system service, reached by reflection. _is_t2
 * points the shared reflection object _r at that service and probes it with an empty write_irsend
 * call. _sendsamsungir then calls write_irsend on the same _r target, so _is_t2 must run first.
 * _send_ir_sam turns a Pronto code into the string "frequency,burst,...,0" by combining
 * _getcarrierfrequency and _t2_frompr, then passes it on.
 */
package remote.zappir.free;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class t2class extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * The method table is static and shared by all instances; only the first instance to
     * initialize loads it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA context is built only once per instance, so a second _initialize reuses it.
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "remote.zappir.free.t2class");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Both branches run _class_globals, which replaces _r with a fresh Reflection object, so
        // each _initialize call clears the target set by _is_t2.
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", remote.zappir.free.t2class.class).invoke(this, new Object[] {null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }
 
    public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public remote.zappir.free.main _main = null;
public remote.zappir.free.common _common = null;
public remote.zappir.free.zcommand _zcommand = null;
public remote.zappir.free.ini _ini = null;
public remote.zappir.free.dbase _dbase = null;
public remote.zappir.free.widget _widget = null;
public remote.zappir.free.widget2 _widget2 = null;
public remote.zappir.free.kpwidget _kpwidget = null;
public remote.zappir.free.grwidget _grwidget = null;
public remote.zappir.free.batterystate _batterystate = null;
public remote.zappir.free.map16 _map16 = null;
public remote.zappir.free.rf _rf = null;
public String  _class_globals() throws Exception{
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
return "";
}
// Converts the frequency word of a Pronto code (characters 5-8, hex) into a carrier frequency in Hz.
public int  _getcarrierfrequency(String _code) throws Exception{
String _frequencyword = _code.substring(5,9);
// Example: for "0000 006D ..." the word is "006D" = 109; 109 × 0.241246 = 26.2958, and 1e6 /
// 26.2958 = 38028.9, which the cast truncates to 38028 Hz. The code must be at least 9 characters
// long, or substring throws.
return (int) (1E06/(__c.Bit.ParseInt(_frequencyword,16)*0.241246));
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
// Checks whether the device offers the Samsung "irda" system service.
public boolean  _is_t2() throws Exception{
boolean _check = false;
try {
// The target goes from the context to the service object. If the service is missing, a later call
// throws, and the catch returns false.
_r.Target = _r.GetContext(ba);
_r.Target = _r.RunMethod2("getSystemService","irda","java.lang.String");
// The empty write is only a probe: success means the service accepts write_irsend.
_r.RunMethod2("write_irsend","","java.lang.String");
_check = __c.True;
 } 
       catch (Exception e24) {
			ba.setLastException(e24);
_check = __c.False;
 };
return _check;
}
public boolean  _sendsamsungir(String _command) throws Exception{
boolean _success = false;
if (ini._debugmode /*boolean*/ ) {
_common._logger._writelog(_command);};
try {
// This call needs _r.Target to be the irda service, as left by _is_t2.
_r.RunMethod2("write_irsend",_command,"java.lang.String");
if (ini._debugmode /*boolean*/ ) {
__c.ToastMessageShow(BA.ObjectToCharSequence("Samsung IR Sent"),__c.False);};
_success = __c.True;
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
if (ini._debugmode /*boolean*/ ) {
__c.ToastMessageShow(BA.ObjectToCharSequence("Samsung IR Error"),__c.False);};
_success = __c.False;
 };
return _success;
}
public String  _send_ir_sam(String _code) throws Exception{
// The match ignores case. The toast always shows, but the log line is written only in debug mode.
if (_code.toLowerCase().contains("error")) { 
if (ini._debugmode /*boolean*/ ) {
_common._logger._writelog("Bad IR Code");};
__c.ToastMessageShow(BA.ObjectToCharSequence("Bad IR Code"),__c.False);
 }else if(!_code.equals("")) { 
_sendsamsungir(BA.NumberToString(_getcarrierfrequency(_code))+","+_t2_frompr(_code));
 };
return "";
}
// Converts a Pronto hex code into a comma-separated list of burst values, ending in ",0".
public String  _t2_frompr(String _input) throws Exception{
anywheresoftware.b4a.objects.collections.List _values = null;
int _length = 0;
String _packet = "";
String _result = "";
int _i = 0;
_values = new anywheresoftware.b4a.objects.collections.List();
_values.Initialize();
_result = "";
_length = _input.length();
// Inputs shorter than 60 characters give an empty burst list.
if (_length>=60) { 
// Only spaces are removed. The first 16 hex digits (four 4-digit header words) are skipped. The
// rest must be a multiple of four digits, or substring(0,4) throws on a short leftover.
_packet = _input.replace(" ","").substring(16);
while (_packet.length()>0) {
_values.Add(__c.Bit.ParseInt(_packet.substring(0,4),16));
if (_packet.length()>4) { 
_packet = _packet.substring(4);
 }else {
_packet = "";
 };
 }
;
{
final int step16 = 1;
final int limit16 = (int) (_values.getSize()-1);
for (_i = (int) (0); (step16 > 0 && _i <= limit16) || (step16 < 0 && _i >= limit16); _i = ((int)(0 + _i + step16))) {
_result = _result+BA.ObjectToString(_values.Get(_i))+",";
 }
};
// The trailing comma is kept and "0" follows it, e.g. values 343 and 172 give "343,172,0". Values
// appear in decimal.
_result = _result.substring(0,_result.lastIndexOf(","))+",0";
 }else {
_result = "";
 };
return _result;
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// No sub is dispatched here; the call only records the sender.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
