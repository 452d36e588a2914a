package remote.zappir.free;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Holds fourteen deviceprofile references, one modeprofile and the shared common module; all start
 * as null and must be set before _initprofiles runs.
 */
public class unitprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public anywheresoftware.b4a.keywords.Common __c = null;
public remote.zappir.free.deviceprofile _deviceprofile1 = null;
public remote.zappir.free.deviceprofile _deviceprofile2 = null;
public remote.zappir.free.deviceprofile _deviceprofile3 = null;
public remote.zappir.free.deviceprofile _deviceprofile4 = null;
public remote.zappir.free.deviceprofile _deviceprofile5 = null;
public remote.zappir.free.deviceprofile _deviceprofile6 = null;
public remote.zappir.free.deviceprofile _deviceprofile7 = null;
public remote.zappir.free.deviceprofile _deviceprofile8 = null;
public remote.zappir.free.deviceprofile _device10profile = null;
public remote.zappir.free.deviceprofile _deviceprofile11 = null;
public remote.zappir.free.deviceprofile _deviceprofile12 = null;
public remote.zappir.free.deviceprofile _deviceprofile13 = null;
public remote.zappir.free.deviceprofile _deviceprofile14 = null;
public remote.zappir.free.deviceprofile _deviceprofile15 = null;
public remote.zappir.free.modeprofile _modeprofile = null;
public remote.zappir.free.common _common = null;

// Reads the key=value settings file (UTF-16) into a map and unpacks the bundled themes when they are missing.
public anywheresoftware.b4a.objects.collections.Map _readsettings(String _fname) throws Exception{
anywheresoftware.b4a.objects.collections.Map _fmap;
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _astream = null;
String _readstring = "";
anywheresoftware.b4a.objects.collections.List _fls = null;
int _i1 = 0;
String _ptext = "";
String _fext = "";
com.AB.ABZipUnzip.ABZipUnzip _unzip = null;
_fmap = new anywheresoftware.b4a.objects.collections.Map();
_fmap.Initialize();
// Settings file missing on external storage: copy any .ZAP files over from internal storage.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/ZAP/"+_fname)==anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.True)) { 
// Copying only happens when the same settings file exists in internal storage.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_fname)) { 
_fls = new anywheresoftware.b4a.objects.collections.List();
_fls = anywheresoftware.b4a.keywords.Common.File.ListFiles(anywheresoftware.b4a.keywords.Common.File.getDirInternal());
// The list is sorted numerically, which sets the order the files are copied in.
_fls = _common._sortnumericlist(getActivityBA(),_fls);
if (_fls.getSize()>0) { 
{
final int step7 = 1;
final int limit7 = (int) (_fls.getSize()-1);
for (_i1 = (int) (0) ; (step7 > 0 && _i1 <= limit7) || (step7 < 0 && _i1 >= limit7) ; _i1 = ((int)(0 + _i1 + step7)) ) {
_ptext = BA.ObjectToString(_fls.Get(_i1));
// Yields to the message loop on every file so the UI keeps responding during a long copy.
anywheresoftware.b4a.keywords.Common.DoEvents();
_fext = "";
if (_ptext.contains(".")) { 
// The extension is everything after the first dot, so "a.b.ZAP" yields "b.ZAP" and is not copied.
// The match is case-sensitive, so ".zap" is skipped too.
_fext = _ptext.substring((int) (_ptext.indexOf(".")+1));};
if ((_fext).equals("ZAP")) { 
try {
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_ptext,anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/ZAP",_ptext);
 } 
       catch (Exception e32) {
			// A failed copy is logged and the loop moves on to the next file.
			ba.setLastException(e32);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage());
 };
 };
 }
};
 };
 };
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/ZAP/"+_fname)) { 
_astream = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
// The file must be UTF-16; ReadLine returns null at end of file, which ends the loop.
_astream.Initialize2(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/ZAP/"+_fname).getObject(),"UTF-16");
_readstring = _astream.ReadLine();
while (_readstring!= null) {
// Lines without "=" are skipped, so blank lines and free text are ignored.
if (_readstring.contains("=")) { 
// The "\ " to space replacement runs before the split, so it affects both key and value.
_readstring = _readstring.replace("\\ "," ");
try {
// Splits at the first "=", so a value may itself contain "=". A repeated key keeps the value from
// its last line.
_fmap.Put((Object)(_readstring.substring((int) (0),_readstring.indexOf("="))),(Object)(_readstring.substring((int) (_readstring.indexOf("=")+1))));
 } 
       catch (Exception e48) {
			ba.setLastException(e48);
// If storing the value fails, the key is still recorded with an empty value rather than dropped.
_fmap.Put((Object)(_readstring.substring((int) (0),_readstring.indexOf("="))),(Object)(""));
 };
 };
_readstring = _astream.ReadLine();
 }
;
_astream.Close();
 };
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/ZAP"))) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/ZAP");
 };
// Unpack the Glossy theme from the assets.
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/ZAP/Glossy/NamedViews/ok.png"))) { 
// The missing ok.png is the only trigger, so a partly unpacked theme is unpacked again in full.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Loading Themes"),anywheresoftware.b4a.keywords.Common.False);
_unzip = new com.AB.ABZipUnzip.ABZipUnzip();
new anywheresoftware.b4a.objects.collections.List();
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.IsDirectory(_common._getzapdir(getActivityBA()),"Glossy"))) { 
try {
anywheresoftware.b4a.keywords.Common.File.MakeDir(_common._getzapdir(getActivityBA()),"Glossy");
 } 
       catch (Exception e65) {
			// A failed MakeDir is only logged; the unzip below is still attempted.
			ba.setLastException(e65);
anywheresoftware.b4a.keywords.Common.Log("UP|121: "+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage());
 };
 };
// ABUnzip is given plain paths, so the asset zip is first copied out as a file. The temporary zip
// is deleted whether the unzip succeeds or fails.
try {
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Glossy.zip",_common._getzapdir(getActivityBA()),"Glossy.zip");
// _getzapdir is joined directly with the file name, so its result must end with a path separator.
_unzip.ABUnzip(_common._getzapdir(getActivityBA())+"Glossy.zip",_common._getzapdir(getActivityBA())+"Glossy");
anywheresoftware.b4a.keywords.Common.File.Delete(_common._getzapdir(getActivityBA()),"Glossy.zip");
 } 
       catch (Exception e73) {
			ba.setLastException(e73);
if (anywheresoftware.b4a.keywords.Common.File.Exists(_common._getzapdir(getActivityBA()),"Glossy.zip")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(_common._getzapdir(getActivityBA()),"Glossy.zip");
 };
 };
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(_common._getzapdir(getActivityBA()),"Glossy")) { 
_fls = anywheresoftware.b4a.keywords.Common.File.ListFiles(_common._getzapdir(getActivityBA())+"Glossy");
if (_fls.getSize()>0) { 
{
final int step94 = 1;
final int limit94 = (int) (_fls.getSize()-1);
for (_i1 = (int) (0) ; (step94 > 0 && _i1 <= limit94) || (step94 < 0 && _i1 >= limit94) ; _i1 = ((int)(0 + _i1 + step94)) ) {
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(_common._getzapdir(getActivityBA())+"Glossy/",BA.ObjectToString(_fls.Get(_i1))))) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Glossy/",BA.ObjectToString(_fls.Get(_i1)),_common._getzapdir(getActivityBA())+"Glossy/",BA.ObjectToString(_fls.Get(_i1)));
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Glossy/",BA.ObjectToString(_fls.Get(_i1)));
 };
 }
};
 };
 };
 };
// Unpack the Subtle theme from the assets.
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/ZAP/Subtle/NamedViews/ok.png"))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Loading Themes"),anywheresoftware.b4a.keywords.Common.False);
_unzip = new com.AB.ABZipUnzip.ABZipUnzip();
new anywheresoftware.b4a.objects.collections.List();
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.IsDirectory(_common._getzapdir(getActivityBA()),"Subtle"))) { 
try {
anywheresoftware.b4a.keywords.Common.File.MakeDir(_common._getzapdir(getActivityBA()),"Subtle");
 } 
       catch (Exception e109) {
			ba.setLastException(e109);
anywheresoftware.b4a.keywords.Common.Log("UP|153: "+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage());
 };
 };
try {
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Subtle.zip",_common._getzapdir(getActivityBA()),"Subtle.zip");
_unzip.ABUnzip(_common._getzapdir(getActivityBA())+"Subtle.zip",_common._getzapdir(getActivityBA())+"Subtle");
anywheresoftware.b4a.keywords.Common.File.Delete(_common._getzapdir(getActivityBA()),"Subtle.zip");
 } 
       catch (Exception e118) {
			ba.setLastException(e118);
if (anywheresoftware.b4a.keywords.Common.File.Exists(_common._getzapdir(getActivityBA()),"Subtle.zip")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(_common._getzapdir(getActivityBA()),"Subtle.zip");
 };
 };
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(_common._getzapdir(getActivityBA()),"Subtle")) { 
_fls = anywheresoftware.b4a.keywords.Common.File.ListFiles(_common._getzapdir(getActivityBA())+"Subtle");
if (_fls.getSize()>0) { 
{
final int step128 = 1;
final int limit128 = (int) (_fls.getSize()-1);
for (_i1 = (int) (0) ; (step128 > 0 && _i1 <= limit128) || (step128 < 0 && _i1 >= limit128) ; _i1 = ((int)(0 + _i1 + step128)) ) {
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(_common._getzapdir(getActivityBA())+"Subtle/",BA.ObjectToString(_fls.Get(_i1))))) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Subtle/",BA.ObjectToString(_fls.Get(_i1)),_common._getzapdir(getActivityBA())+"Subtle/",BA.ObjectToString(_fls.Get(_i1)));
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Subtle/",BA.ObjectToString(_fls.Get(_i1)));
 };
 }
};
 };
 };
 };
// Keep the theme images out of the media scanner.
try {
// The file content is a single space. If the theme folder does not exist, the failure is only
// logged.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/ZAP/Glossy/NamedViews/",".nomedia"," ");
 } 
       catch (Exception e147) {
			ba.setLastException(e147);
anywheresoftware.b4a.keywords.Common.Log("UP|175: "+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage());
 };
try {
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/ZAP/Subtle/NamedViews/",".nomedia"," ");
 } 
       catch (Exception e154) {
			ba.setLastException(e154);
anywheresoftware.b4a.keywords.Common.Log("UP|176: "+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage());
 };
// Returns an empty map when no settings file could be found or copied.
return _fmap;
}
public String  _initprofiles(int _profilenum) throws Exception{
int _d = 0;
// A profile number of 0 falls back to 10.
if (_profilenum==0) { 
_profilenum = (int) (10);};
// The mode is applied before any profile is described or expanded.
_modeprofile._applymode(_profilenum);
{
final int step63 = 1;
final int limit63 = (int) (15);
// Covers slots 0 to 15, sixteen iterations.
for (_d = (int) (0) ; (step63 > 0 && _d <= limit63) || (step63 < 0 && _d >= limit63) ; _d = ((int)(0 + _d + step63)) ) {
// Only slots above the profile number are described. For example, profile 10 describes slots 10 to
// 15 with profiles 11 to 16.
if (_d+1>_profilenum) { 
_describeprofile(_d,_getprofile((int) (_d+1)));
 };
 }
};
// The summary is built after describing, so it reflects the profiles described above.
_getsummary();
// All fourteen device profiles expand with the same profile number. Any of them still null throws
// here.
_deviceprofile1._expandmacros(_profilenum);
_deviceprofile2._expandmacros(_profilenum);
_deviceprofile3._expandmacros(_profilenum);
_deviceprofile4._expandmacros(_profilenum);
_deviceprofile5._expandmacros(_profilenum);
_deviceprofile6._expandmacros(_profilenum);
_deviceprofile7._expandmacros(_profilenum);
_deviceprofile8._expandmacros(_profilenum);
_device10profile._expandmacros(_profilenum);
_deviceprofile11._expandmacros(_profilenum);
_deviceprofile12._expandmacros(_profilenum);
_deviceprofile13._expandmacros(_profilenum);
_deviceprofile14._expandmacros(_profilenum);
_deviceprofile15._expandmacros(_profilenum);
// Always returns an empty string.
return "";
}
}
