/*
 * Loads and serves the app's interface strings for the language chosen in settings. Initialize
 * copies the bundled English file to external storage and loads it, then loads the selected
 * language's local file, or posts a SOAP request built from an asset template when there is none.
 * The HTTP job's completion comes back to jobdone, which cuts the result out of the XML reply,
 * parses its key=value entries into the shared map, writes them to that language's file and calls
 * the sub in Main named by the event name. Translate looks keys up in that map. Initialize must
 * run first, since it builds the BA and the map and job fields.
 */
package remote.zappir.free;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Every instance shares one static table of sub methods, and callSub handles no subs by name.
 */
public class lang extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    /**
     * The BA is built once per instance, and the sub table is filled by reflection only for the
     * first instance.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "remote.zappir.free.lang");
        if (htSubs == null) {
            ba.loadHtSubs(this.getClass());
            htSubs = ba.htSubs;
        }
        
        }
        // Both branches run _class_globals, so each initialize replaces _langstrings and _httpjob
        // with fresh objects.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", remote.zappir.free.lang.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Maps each key to its translated text, and is replaced whenever a language file is read or a
 * download is stored.
 */
public anywheresoftware.b4a.objects.collections.Map _langstrings = null;
/**
 * A single job object is reused, and fetchlanguage initializes it again for each request.
 */
public anywheresoftware.b4a.samples.httputils2.httpjob _httpjob = null;
public String _serviceurl = "";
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
public String  _class_globals() throws Exception{
_langstrings = new anywheresoftware.b4a.objects.collections.Map();
_httpjob = new anywheresoftware.b4a.samples.httputils2.httpjob();
_serviceurl = "http://service.example/api/service.asmx";
_eventname = "";
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,String _evtname) throws Exception{
innerInitialize(_ba);
_eventname = _evtname;
// en.lang is copied from assets on every initialize and loaded first, so English is shown until
// another language's file is read or downloaded. A first run has no ZAP folder yet.
__c.File.MakeDir(__c.File.getDirRootExternal(),"/ZAP");
__c.File.Copy(__c.File.getDirAssets(),"en.lang",__c.File.getDirRootExternal(),"/ZAP/en.lang");
_langstrings = _map16._readpropertiesfile(getActivityBA(),__c.File.getDirRootExternal(),"/ZAP/en.lang");
// An empty stored id becomes "en". The id is then reinterpreted as UTF-8 and stripped of '?'
// before it is saved and used in a file name, so "en" stays "en".
if (_ini._langid.equals("")) {
_ini._langid = "en";
 };
_ini._langid = _map16._latin1toutf8(getActivityBA(),_ini._langid);
_ini._langid = _ini._langid.replace("?","");
_ini._savesettings(getActivityBA());
// A failed read only shows a toast, and the English strings loaded above stay in place. A started
// download returns at once, and its strings arrive later through jobdone.
try {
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
// The job name is the language id, so the result is written to that language's file. _eventname
// holds the name of the sub in Main that gets the result, and it gets "" on failure. A reply
// without strings stores nothing, so the loaded strings stay and a later load downloads again.
if (_job._success==__c.True) { 
_s = "";
_s = _extractxmlvalue("OneLangResult",_job._getstring());
if (_s.equals("")==__c.False) { 
_storelanguage(_job._jobname,_s);};
__c.CallSubNew2(getActivityBA(),"Main",_eventname,_s);
 } else {
__c.ToastMessageShow(BA.ObjectToCharSequence("Internet Failure"),__c.False);
__c.CallSubNew2(getActivityBA(),"Main",_eventname,"");
 };
// Frees the job's resources; the shared job field is initialized again by the next fetch.
_job._release();
return "";
}
/**
 * Returns the bundled langs.list asset, read one entry per line.
 */
public anywheresoftware.b4a.objects.collections.List  _listlanguages() throws Exception{
anywheresoftware.b4a.objects.collections.List _languages = null;
_languages = __c.File.ReadList(__c.File.getDirAssets(),"langs.list");
return _languages;
}
/**
 * Downloads when there is no local file or when force is true. Otherwise it loads the local file
 * and tells Main at once, passing the language id. The id is not written back to the settings
 * here.
 */
public String  _changelanguage(String _lang,boolean _force) throws Exception{
String _file = "";
_file = "";
_file = _map16._latin1toutf8(getActivityBA(),_lang);
_file = _file.replace("?","");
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
__c.CallSubNew2(getActivityBA(),"Main",_eventname,_lang);
 };
return "";
}
/**
 * Null, "" and "null" give "".
 */
public String  _translate(String _key) throws Exception{
String _res = "";
_res = "";
if (_key!= null && _key.equals("")==__c.False && _key.equals("null")==__c.False) { 
_res = BA.ObjectToString(_langstrings.Get(_key));
if (_res== null) { 
__c.Log(_key+" > "+_res);
 };
// The lookup is kept only when it is neither null nor the text "null", so a key with no entry
// comes back unchanged. For example, translate("Save") with no "Save" entry returns "Save".
_res = BA.ObjectToString(_langstrings.Get(_key));
 // untranslated keys are returned unchanged
if (_res!= null && _res.equals("null")==__c.False) {
_key = _res;
 };
 }else {
_key = "";
 };
return _key;
}
/**
 * Replaces the whole map with the parsed entries and saves them, so the old strings are gone even
 * if few entries parse. Trace for "a=1|b=2": '=' is at 1 and '|' at 3, giving a → 1 and leaving
 * "b=2". No '|' remains, so the end is used, giving b → 2. Always returns true.
 */
public boolean  _storelanguage(String _name,String _data) throws Exception{
int _equalspos = 0;
int _separatorpos = 0;
String _key = "";
String _value = "";
_equalspos = 0;
_separatorpos = 0;
_key = "";
_value = "";
if (_langstrings.IsInitialized()==__c.False) { 
_langstrings.Initialize();
 };
_langstrings.Clear();
 // the response holds key=value entries, each terminated by an encoded line break
_data = _data.replace("&lt;CRLF&gt;","|");
while (_data.length()>0) {
_equalspos = _data.indexOf("=");
_separatorpos = _data.indexOf("|");
if (_separatorpos==-1) { 
_separatorpos = _data.length();
 };
// The '=' must come before the separator, so a segment such as "x" in "x|a=1" is skipped. A value
// keeps any later '=' characters.
if (_equalspos>=0 && _equalspos<_separatorpos) { 
_key = _data.substring(0,_equalspos);
_value = _data.substring(_equalspos+1,_separatorpos);
_langstrings.Put(_key,_value);
 };
// The last segment has no separator, so it uses up the rest of the data and ends the loop.
if (_separatorpos>=_data.length()) { 
_data = "";
 }else {
_data = _data.substring(_separatorpos+1);
 };
 }
;
_map16._writepropertiesfile(getActivityBA(),__c.File.getDirRootExternal(),"/ZAP/"+_name+".lang",_langstrings);
return __c.True;
}
/**
 * The request body is the onelang.txt asset with $LangID$ replaced by the normalized id. The
 * request object exists only after PostString, so the content type is set afterwards.
 */
public boolean  _fetchlanguage(String _langid) throws Exception{
String _request = "";
_langid = _map16._latin1toutf8(getActivityBA(),_langid);
_langid = _langid.replace("?","");
 // the job is named after the language so JobDone can store the result under it
_httpjob._initialize(ba,_langid,this);
_request = __c.File.ReadString(__c.File.getDirAssets(),"onelang.txt");
_request = _request.replace("$LangID$",_langid);
_httpjob._poststring(_serviceurl,_request);
_httpjob._getrequest().SetContentType("application/soap+xml;  charset=utf-8");
return __c.True;
}
/**
 * Does nothing and returns "".
 */
public String  _reset() throws Exception{
return "";
}
/**
 * Returns the text between the first opening tag and the next matching closing tag. Example with
 * tag "A" and source "<x><A>hi</A></x>": start is 3, rest is "hi</A></x>", end is 2, result "hi".
 * An empty source or a missing closing tag gives "", and so does any exception, which is logged.
 */
public String  _extractxmlvalue(String _tag,String _source) throws Exception{
String _opentag = "";
int _start = 0;
String _rest = "";
int _end = 0;
String _result = "";
_opentag = "";
_rest = "";
_result = "";
_start = 0;
_end = 0;
if (_source.equals("")) {
return "";
 }else {
_opentag = "<"+_tag+">";
try {
_start = _source.indexOf(_opentag);
_rest = _source.substring(_start+_opentag.length());
_end = _rest.indexOf("</"+_tag+">");
if (_end==-1) { 
_result = "";
 }else {
_result = _rest.substring(0,_end);
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.Log(__c.LastException(getActivityBA()).getMessage());
_result = "";
 };
 };
return _result;
}
/**
 * Records the sender, then reports that no sub was found.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
