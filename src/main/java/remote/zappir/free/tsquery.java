/*
 * Sends a URL-encoded query over HTTP with HttpUtils2 and writes the response body to query.csv in
 * the internal cache directory. _initialize must run first, to set the base URL, the target object
 * and the completion event name. _runquery reuses the single _job and names this object as the
 * job's target, so _jobdone handles the reply. _jobdone reports the outcome to the target by a
 * delayed call that carries True or False, then releases the job.
 */
package remote.zappir.free;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class tsquery extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "remote.zappir.free.tsquery");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", remote.zappir.free.tsquery.class).invoke(this, new Object[] {null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }
 
    public anywheresoftware.b4a.keywords.Common __c = null;
public String _baseurl = "";
/**
 * One job object serves every query, and _runquery re-initializes it each time.
 */
public anywheresoftware.b4a.samples.httputils2.httpjob _job = null;
public Object _target = null;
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
/**
 * These are defaults only; _initialize overwrites _baseurl and _eventname.
 */
public String  _class_globals() throws Exception{
_baseurl = "HTTP://query.example/ts/";
_job = new anywheresoftware.b4a.samples.httputils2.httpjob();
_target = new Object();
_eventname = "";
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _module,String _event,String _url) throws Exception{
innerInitialize(_ba);
_baseurl = _url;
// _module is the object that later receives the completion event.
_target = _module;
// This is the completion event name, e.g. "Lookup" becomes "Lookup_Complete". It is called on _target
// with a Boolean.
_eventname = _event+"_Complete";
return "";
}
public String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job1) throws Exception{
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
// The job name is the one passed to _runquery.
__c.Log(_job1._jobname);
if (_job1._success==__c.True) { 
try {
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// Append is false, so each successful reply overwrites the previous query.csv.
_out = __c.File.OpenOutput(__c.File.getDirInternalCache(),"query.csv",__c.False);
__c.Log("query.csv");
_in = _job1._getinputstream();
__c.File.Copy2((java.io.InputStream)(_in.getObject()),(java.io.OutputStream)(_out.getObject()));
_out.Close();
// True is sent only after the file is copied and closed. If copying throws, the exception is
// logged, False is sent and the file is closed.
__c.CallSubDelayed2(getActivityBA(),_target,_eventname,__c.True);
 } 
       catch (Exception e) {
			ba.setLastException(e);
// The caller receives False for any exception raised while opening, copying or closing.
__c.Log(__c.LastException(getActivityBA()).getMessage());
__c.CallSubDelayed2(getActivityBA(),_target,_eventname,__c.False);
// _out counts as initialized only if OpenOutput succeeded, so the close is skipped when the file
// never opened.
if (_out.IsInitialized()) { 
_out.Close();};
 };
 }else {
// A failed download shows a toast, then reports False to the target.
__c.Log("Error: "+_job1._errormessage);
__c.ToastMessageShow(BA.ObjectToCharSequence("Network Connection Not Found"),__c.False);
__c.CallSubDelayed2(getActivityBA(),_target,_eventname,__c.False);
 };
// The job is released on every path, after its outcome has been reported.
_job1._release();
return "";
}
public String  _runquery(String _jobname,String _query) throws Exception{
anywheresoftware.b4a.objects.StringUtils _strutils = null;
String _versionpart = "";
String _url = "";
_strutils = new anywheresoftware.b4a.objects.StringUtils();
// Example: a version name of "2.5" gives 250, so the suffix is "&VNX=ZAP250". A version name that
// is not numeric throws NumberFormatException.
_versionpart = "&VNX=ZAP"+BA.NumberToString(Double.parseDouble(_common._versionname)*100.0);
// The suffix is added after encoding, so its "&" and "=" stay literal and form a separate URL
// parameter.
_query = _strutils.EncodeUrl(_query,"UTF8")+_versionpart;
// The single _job is re-initialized for every query. Passing this as target makes JobDone arrive
// here, under _jobname.
_job._initialize(ba,_jobname,this);
// The base URL needs a trailing slash, because the page name is joined to it directly.
_url = _baseurl+"sql3c.aspx?query="+_query;
_job._download(_url);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// No sub is dispatched here; the call only records the sender.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
