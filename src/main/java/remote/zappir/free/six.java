/*
 * Client for a SOAP web service at _zapurl. _initialize must run first: it sets up the BA context,
 * stores the event name and fills the device id and Google account email. Each send method reads a
 * template from the assets folder, replaces its $...$ placeholders and posts it as a named HttpJob
 * with this object as the callback target. _jobdone reports to the Main activity's sub named by
 * _eventname: a parsed result for "User" jobs and -5 for any failed job. _sendtimerequest also
 * reports -3 when no email is known.
 */
package remote.zappir.free;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.phone.Phone;

import com.AB.ABWifi.ABWifi;

import java.lang.reflect.Method;
import java.util.HashMap;

public class six extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    static private HashMap<String, Method> htSubs;

    /**
     * Creates the BA only once per instance; the sub lookup table is static, loaded once per class
     * and then shared. Running class_globals afterwards resets the fields to their defaults.
     */
    private void innerInitialize(BA _ba) throws Exception{
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "remote.zappir.free.six");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			this.getClass().getMethod("_class_globals", remote.zappir.free.six.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _accountemail = "";
public String _macaddress = "";
public String _zapurl = "";
public String _eventname = "";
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
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public String  _class_globals() throws Exception{
_accountemail = "";
_macaddress = "";
_zapurl = "http://zaptime.example/zap/zaptime.asmx";
_eventname = "";
return "";
}
public boolean  _sendtimerequest(long _isdstable0) throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _job2 = null;
String _s = "";
// Reporting -3 does not stop the method; the request is still posted with an empty email.
if (_accountemail.equals("")) { 
__c.CallSubNew2(getActivityBA(),"Main",_eventname,(int) (-3));
 };
_job2 = new anywheresoftware.b4a.samples.httputils2.httpjob();
_job2._initialize(ba,"User",six.this);
_s = __c.File.ReadString(__c.File.getDirAssets(),"zapclient2.txt");
_s = _s.replace("$mac$",_macaddress).replace("$email$",_accountemail).replace("$time$",BA.NumberToString(_isdstable0)).replace("$adid$",_ini._adid);
_job2._poststring(_zapurl,_s);
_job2._getrequest().SetContentType("application/soap+xml;  charset=utf-8");
return __c.True;
}
// Name of the first Google account, or an empty string
public String  _getaccountemail() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _rf = null;
Object[] _accounts = null;
Object[] _params = null;
String _s = "";
_rf = new anywheresoftware.b4a.agraham.reflection.Reflection();
// AccountManager.get(context) is called by reflection and becomes the target for the next call.
_rf.Target = _rf.RunStaticMethod("android.accounts.AccountManager","get",new Object[]{(Object)(_rf.GetContext(ba))},new String[]{"android.content.Context"});
_params = new Object[(int) (0)];
{
int d0 = _params.length;
for (int i0 = 0;i0 < d0;i0++) {
_params[i0] = new Object();
}
}
;
// Only accounts of type com.google are read, and only the first one's name field is used; an empty
// list or a null name gives an empty string.
_accounts = (Object[])(_rf.RunMethod2("getAccountsByType","com.google","java.lang.String"));
if (_accounts.length>0) { 
_rf.Target = _accounts[(int) (0)];
_s = BA.ObjectToString(_rf.GetField("name"));
if (_s== null) { 
if (_ini._debugmode) { 
_common._logger._writelog("Null email");
 };
return "";
 };
return _s;
 }else {
return "";
 }
}
public String  _initialize(anywheresoftware.b4a.BA _ba,String _evtname) throws Exception{
innerInitialize(_ba);
_eventname = _evtname;
_macaddress = _getdeviceid();
_accountemail = _getaccountemail();
return "";
}
public String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job1) throws Exception{
String _res = "";
String _errormessage = "";
__c.Log("JobName = "+_job1._jobname+", Success = "+BA.ObjectToString(_job1._success));
// Only a successful "User" job is parsed; successful Omade and Mail jobs report nothing.
if (_job1._success) { 
if (_job1._jobname.equals("User")) { 
_res = _extractxmlvalue("ZapClient2Result",_job1._getstring());
// The result text is parsed as a double and truncated toward zero, so "12.9" becomes 12.
__c.CallSubNew2(getActivityBA(),"Main",_eventname,(int) (Double.parseDouble(_res)));
 };
 }else {
_errormessage = "";
// Any failed job, whatever its name, reports -5 and shows a short toast.
__c.CallSubNew2(getActivityBA(),"Main",_eventname,(int) (-5));
_errormessage = "No Internet Access";
__c.ToastMessageShow(BA.ObjectToCharSequence(_errormessage),__c.False);
 };
return "";
}
public String  _sendomaderequest() throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _job2 = null;
String _s = "";
_job2 = new anywheresoftware.b4a.samples.httputils2.httpjob();
_job2._initialize(ba,"Omade",six.this);
_s = __c.File.ReadString(__c.File.getDirAssets(),"omade.txt");
// The device id is read again at call time rather than taken from _macaddress.
_s = _s.replace("$uniqueid$",_getdeviceid());
_job2._poststring(_zapurl,_s);
_job2._getrequest().SetContentType("application/soap+xml;  charset=utf-8");
return "";
}
public String  _sendmailstate(int _state) throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _job2 = null;
String _s = "";
_job2 = new anywheresoftware.b4a.samples.httputils2.httpjob();
_job2._initialize(ba,"Mail",six.this);
_s = __c.File.ReadString(__c.File.getDirAssets(),"setmail.txt");
_s = _s.replace("$state$",BA.NumberToString(_state)).replace("$email$",_accountemail);
_job2._poststring(_zapurl,_s);
_job2._getrequest().SetContentType("application/soap+xml;  charset=utf-8");
return "";
}
// Wifi MAC address, else the Android id, else an empty string
public String  _getdeviceid() throws Exception{
Phone _phone = null;
ABWifi _adb = null;
String _s = "";
try { 
_adb = new ABWifi();
// Tries the wifi MAC first; a failed load or a null MAC falls through to the Android id, and
// exceptions are stored as the last exception and logged only in debug mode.
if (_adb.ABLoadWifi(ba)) { 
_s = _adb.ABGetCurrentWifiInfo().MacAddress;
if (_s!= null) { 
return _s;
 }else {
if (_ini._debugmode) { 
_common._logger._writelog("Null MAC");
 };
 };
 };
 } 
catch (Exception e) {
			ba.setLastException(e);if (_ini._debugmode) { 
_common._logger._writelog("No MAC");
 };
 };
try { 
_phone = new Phone();
_s = _phone.GetSettings("android_id");
if (_s!= null) { 
return _s;
 }else {
if (_ini._debugmode) { 
_common._logger._writelog("Null ID");
 };
 };
 } 
catch (Exception e) {
			ba.setLastException(e);if (_ini._debugmode) { 
_common._logger._writelog("No ID");
 };
 };
return "";
}
public String  _extractxmlvalue(String _tag,String _source) throws Exception{
int _posopen = 0;
int _posclose = 0;
String _start = "";
// Example: tag "X" and source "<X>42</X>" give an open index 0, a 3-character start tag, a close
// index 2 in the remainder, and the result "42".
if (_source.equals("")) { 
return "";}
_start = "";
_start = "<"+_tag+">";
try { 
_posopen = (int) (_source.indexOf(_start));
_posclose = (int) (_source.substring(_posopen+_start.length()).indexOf(("</"+_tag+">")));
// A missing closing tag yields an empty string, as does an empty source or any exception below.
if (_posclose==-1) { 
return "";}
_source = _source.substring(_posopen+_start.length(),_posopen+_start.length()+_posclose);
 } 
catch (Exception e) {
			ba.setLastException(e);_source = "";
__c.Log("Six|111: "+__c.LastException(getActivityBA()).getMessage());
 };
return _source;
}
}
