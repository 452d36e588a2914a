package remote.zappir.free;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import java.lang.reflect.Method;
import java.util.HashMap;

// Holds the numbered device profile slots and the helpers that store, copy and dispatch calls to them.
public class unitprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public String _profilename = "";
    public deviceprofile _primaryprofile = null;
    public deviceprofile _secondaryprofile = null;
    public deviceprofile _tertiaryprofile = null;
    public deviceprofile _quaternaryprofile = null;
    public deviceprofile _quinaryprofile = null;
    public deviceprofile _senaryprofile = null;
    public deviceprofile _septenaryprofile = null;
    public deviceprofile _octonaryprofile = null;
    public deviceprofile _nonaryprofile = null;
    public deviceprofile _denaryprofile = null;
    public deviceprofile _undenaryprofile = null;
    public deviceprofile _duodenaryprofile = null;
    public deviceprofile _tredenaryprofile = null;
    public deviceprofile _quattuordenaryprofile = null;
    public deviceprofile _quindenaryprofile = null;
    public modeprofile _modeprofile = null;
    public httputils2service _httpservice = null;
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

/**
 * Runs once per instance; the BA wrapper is built only on the first call, so later calls just
 * rerun the class globals.
 */
private void innerInitialize(BA _ba) throws Exception{
if (ba == null) {
ba = new BA(_ba, this, htSubs, "remote.zappir.free.unitprofile");
// The sub table is static, so it is loaded by reflection once per class and shared by every
// instance after that.
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
// In shell mode the globals sub is called by reflection; otherwise it is raised as the
// class_globals event.
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", unitprofile.class).invoke(this, new Object[] {null});
} else {
ba.raiseEvent2(null, true, "class_globals", false);
}
}
/**
 * Stores or merges a device into the slot field matching its slot number, which runs 0 to 15; this
 * always returns an empty string.
 */
public String  _storeprofile(deviceprofile _thedevice,int _slot) throws Exception{
// a negative slot means: use the first free slot
if (_slot<0) { 
_slot = _findfirstsetslot();
 };
// The index is set before the switch, so a slot outside 0 to 15 still changes the device but
// stores it nowhere.
_thedevice._setindex(_slot);
switch (_slot) {
// slots 0 and 10 share the denary profile
case 0: 
case 10: {
_denaryprofile = _mergedeviceprofiles(_thedevice,_denaryprofile);
 break; }
case 1: {
_primaryprofile = _mergedeviceprofiles(_thedevice,_primaryprofile);
 break; }
case 2: {
_secondaryprofile = _mergedeviceprofiles(_thedevice,_secondaryprofile);
 break; }
case 3: {
_tertiaryprofile = _mergedeviceprofiles(_thedevice,_tertiaryprofile);
 break; }
case 4: {
_quaternaryprofile = _mergedeviceprofiles(_thedevice,_quaternaryprofile);
 break; }
case 5: {
_quinaryprofile = _mergedeviceprofiles(_thedevice,_quinaryprofile);
 break; }
case 6: {
_senaryprofile = _mergedeviceprofiles(_thedevice,_senaryprofile);
 break; }
case 7: {
_septenaryprofile = _mergedeviceprofiles(_thedevice,_septenaryprofile);
 break; }
case 8: {
_octonaryprofile = _mergedeviceprofiles(_thedevice,_octonaryprofile);
 break; }
case 9: {
_nonaryprofile = _mergedeviceprofiles(_thedevice,_nonaryprofile);
 break; }
case 11: {
_undenaryprofile = _mergedeviceprofiles(_thedevice,_undenaryprofile);
 break; }
case 12: {
_duodenaryprofile = _mergedeviceprofiles(_thedevice,_duodenaryprofile);
 break; }
case 13: {
_tredenaryprofile = _mergedeviceprofiles(_thedevice,_tredenaryprofile);
 break; }
case 14: {
_quattuordenaryprofile = _mergedeviceprofiles(_thedevice,_quattuordenaryprofile);
 break; }
case 15: {
_quindenaryprofile = _mergedeviceprofiles(_thedevice,_quindenaryprofile);
 break; }
}
;
return "";
}
/**
 * Forwards a call to the profile held in the given slot; a slot outside 0 to 15 is silently
 * ignored.
 */
public String  _dispatchprofilecall(int _profileslot,String _subname,String _calledfrom,String _params) throws Exception{
// This must use the same slot-to-field mapping as the store method, or calls reach a different
// profile than the one stored.
switch (_profileslot) {
case 0: 
case 10: {
_denaryprofile._handlecall(_subname,_calledfrom,_params);
 break; }
case 1: {
_primaryprofile._handlecall(_subname,_calledfrom,_params);
 break; }
case 2: {
_secondaryprofile._handlecall(_subname,_calledfrom,_params);
 break; }
case 3: {
_tertiaryprofile._handlecall(_subname,_calledfrom,_params);
 break; }
case 4: {
_quaternaryprofile._handlecall(_subname,_calledfrom,_params);
 break; }
case 5: {
_quinaryprofile._handlecall(_subname,_calledfrom,_params);
 break; }
case 6: {
_senaryprofile._handlecall(_subname,_calledfrom,_params);
 break; }
case 7: {
_septenaryprofile._handlecall(_subname,_calledfrom,_params);
 break; }
case 8: {
_octonaryprofile._handlecall(_subname,_calledfrom,_params);
 break; }
case 9: {
_nonaryprofile._handlecall(_subname,_calledfrom,_params);
 break; }
case 11: {
_undenaryprofile._handlecall(_subname,_calledfrom,_params);
 break; }
case 12: {
_duodenaryprofile._handlecall(_subname,_calledfrom,_params);
 break; }
case 13: {
_tredenaryprofile._handlecall(_subname,_calledfrom,_params);
 break; }
case 14: {
_quattuordenaryprofile._handlecall(_subname,_calledfrom,_params);
 break; }
case 15: {
_quindenaryprofile._handlecall(_subname,_calledfrom,_params);
 break; }
}
;
return "";
}
/**
 * Every slot gets a new profile object, but none of them is initialized here.
 */
public String  _class_globals() throws Exception{
_profilename = "";
_primaryprofile = new deviceprofile();
_secondaryprofile = new deviceprofile();
_tertiaryprofile = new deviceprofile();
_quaternaryprofile = new deviceprofile();
_quinaryprofile = new deviceprofile();
_senaryprofile = new deviceprofile();
_septenaryprofile = new deviceprofile();
_octonaryprofile = new deviceprofile();
_nonaryprofile = new deviceprofile();
_denaryprofile = new deviceprofile();
_undenaryprofile = new deviceprofile();
_duodenaryprofile = new deviceprofile();
_tredenaryprofile = new deviceprofile();
_quattuordenaryprofile = new deviceprofile();
_quindenaryprofile = new deviceprofile();
_modeprofile = new modeprofile();
return "";
}
/**
 * Builds a new profile and copies every value from the source into it, including its index, so the
 * copy points at the same slot.
 */
public deviceprofile  _cloneprofile(deviceprofile _sourceprofile) throws Exception{
deviceprofile _copy = null;
_copy = new deviceprofile();
// Lets pending events run before the new profile is initialized.
Common.DoEvents();
_copy._initialize(ba,(int) (1));
_copy._setindex(_sourceprofile._getindex());
_copy._setserialnumber(_sourceprofile._getserialnumber());
_copy._setdevicename(_sourceprofile._getdevicename());
_copy._setcodebase(_sourceprofile._getcodebase());
_copy._setproduct(_sourceprofile._getproduct());
_copy._setretries(_sourceprofile._getretries());
_copy._setlastkey(_sourceprofile._getlastkey());
_copy._setdefaultrate(_sourceprofile._getdefaultrate());
_copy._setrate60(_sourceprofile._getrate60());
_copy._setrate30(_sourceprofile._getrate30());
_copy._setcount(_sourceprofile._getcount());
_copy._settimeout(_sourceprofile._gettimeout());
_copy._setsubtype(_sourceprofile._getsubtype());
_copy._setcommands(_sourceprofile._getcommands());
_copy._setprimarynames(_sourceprofile._getprimarynames());
// maps are copied so the clone does not share them with the source
_copy._setidmap(_copymap(_sourceprofile._getidmap()));
_copy._setnamemap(_copymap(_sourceprofile._getnamemap()));
_copy._setvaluemap(_copymap(_sourceprofile._getvaluemap()));
_copy._setproperties(_copymap(_sourceprofile._getproperties()));
_copy._setsettings(_copymap(_sourceprofile._getsettings()));
_copy._settogglemap(_copymap(_sourceprofile._gettogglemap()));
_copy._setremovemap(_copymap(_sourceprofile._getremovemap()));
return _copy;
}
/**
 * Returns a new initialized map even when the source is empty.
 */
public Map  _copymap(Map _source) throws Exception{
Map _dest = null;
int _index = 0;
_dest = new Map();
_dest.Initialize();
// keys and values are stored as strings in the copy
if (_source.getSize()>0) { 
{
final int limit3 = _source.getSize()-1;
for (_index = 0;_index <= limit3 ;_index++ ) {
// Yields once per entry so that copying a large map does not block other events.
Common.DoEvents();
// Keys whose string forms match collapse into one entry, and the later value wins; for example, a
// number key 5 and a text key "5" both become "5".
_dest.Put(BA.ObjectToString(_source.GetKeyAt(_index)),BA.ObjectToString(_source.GetValueAt(_index)));
 }
};
return _dest;
 };
return _dest;
}
}
