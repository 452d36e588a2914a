/*
 * Writes log lines to the file Zaplog.txt, kept in a folder under the external storage root, and
 * can delete that file. Each _writelog call creates the folder if it is missing, opens the file in
 * append mode, writes one line and closes it, so no file handle stays open between calls.
 * _initialize sets the folder to "ZAP/"; until then the folder is empty, and the paths resolve
 * directly under the root.
 */
package remote.zappir.free;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class zaplog extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "remote.zappir.free.zaplog");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", remote.zappir.free.zaplog.class).invoke(this, new Object[] {null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }
 
    public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The folder path is relative to the external root and ends with "/", because the file name is
 * joined to it directly.
 */
public String _logfolder = "";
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
_logfolder = "";
return "";
}
public String  _deletelog() throws Exception{
// The result of Delete is ignored, so a missing log file causes no error.
__c.File.Delete(__c.File.getDirRootExternal(),_logfolder+"Zaplog.txt");
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_logfolder = "ZAP/";
return "";
}
// Appends a line to the log file on external storage, creating the log folder if needed.
public String  _writelog(String _line) throws Exception{
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _logwriter = null;
// The folder is created before the file is opened, because OpenOutput needs the directory to
// exist.
if (__c.File.Exists(__c.File.getDirRootExternal(),_logfolder)==__c.False) { 
__c.File.MakeDir(__c.File.getDirRootExternal(),_logfolder);
 };
_logwriter = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
// Each line also goes to the system log, even when writing the file fails.
__c.Log(_line);
// Append mode is true, so earlier lines are kept. The file is reopened for every line.
_logwriter.Initialize((java.io.OutputStream)(__c.File.OpenOutput(__c.File.getDirRootExternal(),_logfolder+"Zaplog.txt",__c.True).getObject()));
_logwriter.WriteLine(_line);
_logwriter.Close();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// No sub is dispatched here; the call only records the sender.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
