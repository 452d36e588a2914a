package remote.zappir.free;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Holds the display strings of one language, read from /ZAP/<id>.lang on external storage and
 * downloaded from the web service when that file is missing.
 */
public class lang extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is created only once per instance, and the sub table is loaded once and shared by
        // all instances.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "remote.zappir.free.lang");
        if (htSubs == null) {
            ba.loadHtSubs(this.getClass());
            htSubs = ba.htSubs;
        }
        
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", remote.zappir.free.lang.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.collections.Map _langstrings = null;
public anywheresoftware.b4a.samples.httputils2.httpjob _httpjob = null;
public String _serviceurl = "";
public String _language = "";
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
_langstrings = new anywheresoftware.b4a.objects.collections.Map();
_httpjob = new anywheresoftware.b4a.samples.httputils2.httpjob();
_serviceurl = "http://service.example/api/service.asmx";
_language = "";
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,String _lang) throws Exception{
innerInitialize(_ba);
_language = _lang;
// en.lang is copied from assets on every initialize and loaded first, so English is shown until
// another language's file is read or downloaded. A first run has no ZAP folder yet.
__c.File.MakeDir(__c.File.getDirRootExternal(),"/ZAP");
__c.File.Copy(__c.File.getDirAssets(),"en.lang",__c.File.getDirRootExternal(),"/ZAP/en.lang");
_langstrings = _map16._readpropertiesfile(getActivityBA(),__c.File.getDirRootExternal(),"/ZAP/en.lang");
// With no saved language, English is used.
if (_ini._langid.equals("")) {
_ini._langid = "en";
 };
// The same normalisation as in _fetchlanguage, so the saved id matches the file name a download is
// stored under.
_ini._langid = _map16._latin1toutf8(getActivityBA(),_ini._langid);
_ini._langid = _ini._langid.replace("?","");
_ini._savesettings(getActivityBA());
try {
// The download is asynchronous; until JobDone stores it, the English strings stay loaded.
if (__c.File.Exists(__c.File.getDirRootExternal(),"/ZAP/"+_ini._langid+".lang")) { 
_langstrings = _map16._readpropertiesfile(getActivityBA(),__c.File.getDirRootExternal(),"/ZAP/"+_ini._langid+".lang");
 }else {
 // no local file for this language yet: download it
_fetchlanguage(_ini._langid);
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.ToastMessageShow(BA.ObjectToCharSequence("Language not available."),__c.True);
 };
return "";
}
public String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
String _s = "";
__c.Log("JobName = "+_job._jobname+", Success = "+BA.ObjectToString(_job._success));
// The job name is the language id, so the result is written to that language's file. _language
// holds the name of the sub in Main that gets the result, and it gets "" on failure. A reply
// without strings stores nothing, so the loaded strings stay and a later load downloads again.
if (_job._success==__c.True) { 
_s = "";
_s = _extractxmlvalue("OneLangResult",_job._getstring());
if (_s.equals("")==__c.False) { 
_storelanguage(_job._jobname,_s);};
__c.CallSubNew2(getActivityBA(),"Main",_language,(Object)(_s));
 } else {
__c.ToastMessageShow(BA.ObjectToCharSequence("Internet Failure"),__c.False);
__c.CallSubNew2(getActivityBA(),"Main",_language,(Object)(""));
 };
_job._release();
return "";
}
public anywheresoftware.b4a.objects.collections.List  _listlanguages() throws Exception{
anywheresoftware.b4a.objects.collections.List _rao = null;
_rao = new anywheresoftware.b4a.objects.collections.List();
_rao = __c.File.ReadList(__c.File.getDirAssets(),"langs.list");
return _rao;
}
public String  _changelanguage(String _lang,boolean _force) throws Exception{
String _file = "";
_file = "";
_file = _map16._latin1toutf8(getActivityBA(),_lang);
_file = _file.replace("?","");
// A missing file or _force starts a download, and Main is then told from JobDone. Only a local
// load calls Main directly, with the requested id.
if (__c.Not(__c.File.Exists(__c.File.getDirRootExternal(),"/ZAP/"+_file+".lang"))) { 
_fetchlanguage(_lang);
 }else if(_force) { 
_fetchlanguage(_lang);
 }else {
try {
_file = "/ZAP/"+_file+".lang";
_langstrings = _map16._readpropertiesfile(getActivityBA(),__c.File.getDirRootExternal(),_file);
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.ToastMessageShow(BA.ObjectToCharSequence("Language not available."),__c.True);
 };
__c.CallSubNew2(getActivityBA(),"Main",_language,(Object)(_lang));
 };
return "";
}
public String  _translate(String _i) throws Exception{
String _res = "";
_res = "";
// Null, "" and the literal text "null" all translate to "".
if (_i!= null && _i.equals("")==__c.False && _i.equals("null")==__c.False) { 
_res = BA.ObjectToString(_langstrings.Get((Object)(_i)));
if (_res== null) { 
__c.Log(_i+" > "+_res);
 };
_res = BA.ObjectToString(_langstrings.Get((Object)(_i)));
 // untranslated keys are returned unchanged
if (_res!= null && _res.equals("null")==__c.False) {
_i = _res;
 };
 }else {
_i = "";
 };
return _i;
}
public boolean  _storelanguage(String _name,String _dat) throws Exception{
int _ie = 0;
int _is = 0;
int _is2 = 0;
String _k = "";
String _v = "";
_ie = 0;
_is = 0;
_is2 = 0;
_k = "";
_v = "";
if (_langstrings.IsInitialized()==__c.False) { 
_langstrings.Initialize();
 };
// The previous language's entries are dropped, not merged.
_langstrings.Clear();
 // the response holds key=value entries, each terminated by an encoded line break
_dat = _dat.replace("&lt;CRLF&gt;","|");
// Splits at the first "=", so "a=1|b=x=y" gives a -> 1 and b -> x=y. An entry with no "=" before
// its "|" is skipped.
while (_dat.length()>0) {
_ie = _dat.indexOf("=");
_is = _dat.indexOf("|");
// The last entry needs no trailing separator.
if (_is==-1) { 
_is = _dat.length();
 };
_is2 = _is;
if (_ie>=0 && _ie<_is2) { 
_k = _dat.substring((int) (0),(int) (_ie));
_v = _dat.substring((int) (_ie+1),(int) (_is2));
_langstrings.Put((Object)(_k),(Object)(_v));
 };
// Dropping the consumed entry each pass makes the loop end.
if (_is>=_dat.length()) { 
_dat = "";
 }else {
_dat = _dat.substring((int) (_is+1));
 };
 }
;
// Written under the job's language id so later loads find it without downloading.
_map16._writepropertiesfile(getActivityBA(),__c.File.getDirRootExternal(),"/ZAP/"+_name+".lang",_langstrings);
return __c.True;
}
public boolean  _fetchlanguage(String _lid) throws Exception{
String _prg = "";
_lid = _map16._latin1toutf8(getActivityBA(),_lid);
_lid = _lid.replace("?","");
 // the job is named after the language so JobDone can store the result under it
_httpjob._initialize(ba,_lid,this);
_prg = __c.File.ReadString(__c.File.getDirAssets(),"onelang.txt");
// onelang.txt is the request body, with $LangID$ replaced by the normalised id.
_prg = _prg.replace("$LangID$",_lid);
_httpjob._poststring(_serviceurl,_prg);
_httpjob._getrequest().SetContentType("application/soap+xml;  charset=utf-8");
return __c.True;
}
public String  _reset() throws Exception{
return "";
}
public String  _extractxmlvalue(String _tag,String _dat) throws Exception{
String _pref = "";
int _ts = 0;
String _sub = "";
int _te = 0;
String _ret = "";
_pref = "";
_sub = "";
_ret = "";
_ts = 0;
_te = 0;
if (_dat.equals("")) {
return "";
 }else {
_pref = "<"+_tag+">";
try {
// Only the first occurrence of the tag is used. For example, tag "A" in "<A>xy</A>" gives "xy".
_ts = _dat.indexOf(_pref);
_sub = _dat.substring((int) (_ts+_pref.length()));
_te = _sub.indexOf("</"+_tag+">");
// A missing closing tag gives "", and so does any exception below.
if (_te==-1) { 
_ret = "";
 }else {
_ret = _sub.substring((int) (0),(int) (_te));
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.Log(__c.LastException(getActivityBA()).getMessage());
_ret = "";
 };
 };
return _ret;
}
/**
 * Always reports SubNotFound, so no sub is run here. The sender is still recorded.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
