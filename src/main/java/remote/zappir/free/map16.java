/*
 * Static helpers that store string maps in UTF-16 text files, one key=value line per entry, and
 * reinterpret Latin-1 strings as UTF-8. The reader and writer use the same encoding and line
 * format, so a map that lang saves to a language file loads back through the reader.
 */
package remote.zappir.free;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class map16{
    private static map16 mostCurrent = new map16();

 public anywheresoftware.b4a.keywords.Common __c = null;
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
public remote.zappir.free.rf _rf = null;
/**
 * There is no instance to return, so this always throws.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
 public static String  _process_globals() throws Exception{
return "";
}
/**
 * A missing file gives an empty, initialized map. Lines without '=' are skipped, and a repeated
 * key keeps its last value.
 */
public static anywheresoftware.b4a.objects.collections.Map  _readpropertiesfile(anywheresoftware.b4a.BA _ba,String _dirname,String _filename) throws Exception{
anywheresoftware.b4a.objects.collections.Map _properties = null;
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _reader = null;
String _line = "";
String _entry = "";
_properties = new anywheresoftware.b4a.objects.collections.Map();
_properties.Initialize();
if (Common.File.Exists(_dirname,_filename)) { 
_reader = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_reader.Initialize2((java.io.InputStream)(Common.File.OpenInput(_dirname,_filename).getObject()),"UTF-16");
while (true) {
_line = _reader.ReadLine();
if (_line== null) { 
break;};
if (_line.contains("=")) { 
// Each "\ " in the whole line becomes a space before it is split at the first '='. For example,
// "a\ b=c=d" gives key "a b" with value "c=d".
_entry = _line.replace("\\ "," ");
try {
_properties.Put((Object)(_entry.substring(0,_entry.indexOf("="))),(Object)(_entry.substring(_entry.indexOf("=")+1)));
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
// If splitting fails, the key is stored with an empty value.
_properties.Put((Object)(_entry.substring(0,_entry.indexOf("="))),(Object)(""));
 };
 };
 }
;
_reader.Close();
 };
return _properties;
}
/**
 * Example: the two characters U+00C3 U+00A9 become bytes C3 A9, which decode to "é". Plain ASCII
 * passes through unchanged.
 */
public static String  _latin1toutf8(anywheresoftware.b4a.BA _ba,String _text) throws Exception{
byte[] _raw = null;
 // reinterprets the string's Latin-1 bytes as UTF-8
_raw = _text.getBytes("ISO-8859-1");
return Common.BytesToString(_raw,(int) (0),_raw.length,"UTF-8");
}
public static String  _writepropertiesfile(anywheresoftware.b4a.BA _ba,String _dirname,String _filename,anywheresoftware.b4a.objects.collections.Map _properties) throws Exception{
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _writer = null;
int _i = 0;
_writer = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
// The append flag is False, so an existing file is overwritten.
_writer.Initialize2((java.io.OutputStream)(Common.File.OpenOutput(_dirname,_filename,Common.False).getObject()),"UTF-16");
{
final int step3 = 1;
// For an empty map the limit is -1, so the loop writes no lines and the file ends up empty.
final int limit3 = (int) (_properties.getSize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
// Entries are written in the map's index order. A value containing '=' reads back intact, because
// the reader splits at the first '='.
_writer.WriteLine(BA.ObjectToString(_properties.GetKeyAt(_i))+"="+BA.ObjectToString(_properties.GetValueAt(_i)));
 }
};
_writer.Close();
return "";
}
}
