/*
 * Keeps an ordered list of the mode numbers 1 to 15, a current mode and a text label per mode, and
 * lets callers cycle, select, reorder and remove modes. Whether a mode is ready or hidden comes
 * from _common._unitprofile, which the navigation, selection and reorder methods consult before
 * accepting a mode. _initialize must run first: it builds the runtime context, resets the globals,
 * then fills the list and clears the labels. Modes 0 and 10 act as one slot: they share a label
 * field, and cycling from 0 starts at 10. _selectmode also asks the widget module to refresh.
 */
package remote.zappir.free;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import java.lang.reflect.Method;
import java.util.HashMap;

public class modeprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator{
/**
 * Static, so the sub lookup table is loaded by the first instance and reused by every later one.
 */
private static HashMap<String, Method> htSubs;
public Common __c = null;
/**
 * Set to -1 by _initialize to mean no mode chosen yet; navigation treats 0 as 10.
 */
public int _currentmode = 0;
public anywheresoftware.b4a.objects.collections.List _modes = null;
public String _modelabel0 = "";
public String _modelabel1 = "";
public String _modelabel2 = "";
public String _modelabel3 = "";
public String _modelabel4 = "";
public String _modelabel5 = "";
public String _modelabel6 = "";
public String _modelabel7 = "";
public String _modelabel8 = "";
public String _modelabel9 = "";
public String _modelabel11 = "";
public String _modelabel12 = "";
public String _modelabel13 = "";
public String _modelabel14 = "";
public String _modelabel15 = "";
/**
 * -1 means no mode is being recorded.
 */
public int _recordingmode = -1;
public httputils2service _httputils2service = null;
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
 * Creates the BA context only once per instance, then runs class_globals: by reflection in shell
 * mode, or as a raised event otherwise.
 */
private void innerInitialize(BA ba) throws Exception{
if (this.ba == null) {
this.ba = new BA(ba, this, htSubs, "remote.zappir.free.modeprofile");
if (htSubs == null) {
this.ba.loadHtSubs(this.getClass());
htSubs = this.ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(this.ba)) {
this.getClass().getMethod("_class_globals", remote.zappir.free.modeprofile.class).invoke(this, new Object[] {null});
}else {
this.ba.raiseEvent2(null, true, "class_globals", false);
};
}
public String  _class_globals() throws Exception{
_currentmode = 0;
// The list is only created here; _initialize must still call Initialize on it before it is used.
_modes = new anywheresoftware.b4a.objects.collections.List();
_modelabel0 = "";
_modelabel1 = "";
_modelabel2 = "";
_modelabel3 = "";
_modelabel4 = "";
_modelabel5 = "";
_modelabel6 = "";
_modelabel7 = "";
_modelabel8 = "";
_modelabel9 = "";
_modelabel11 = "";
_modelabel12 = "";
_modelabel13 = "";
_modelabel14 = "";
_modelabel15 = "";
return "";
}
public String  _initialize(anywheresoftware.b4a.BA ba) throws Exception{
innerInitialize(ba);
_currentmode = -1;
_modes.Initialize();
// The default order is 1 to 15, so list index i holds mode i+1 until the user reorders or removes
// modes.
_modes.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new int[]{1,2,3,4,5,6,7,8,9,10,11,12,13,14,15}));
_setmodelabel(0,"");
_setmodelabel(1,"");
_setmodelabel(2,"");
_setmodelabel(3,"");
_setmodelabel(4,"");
_setmodelabel(5,"");
_setmodelabel(6,"");
_setmodelabel(7,"");
_setmodelabel(8,"");
_setmodelabel(9,"");
_setmodelabel(11,"");
_setmodelabel(12,"");
_setmodelabel(13,"");
_setmodelabel(14,"");
_setmodelabel(15,"");
// Mode 10 writes the same field as mode 0, so this call clears _modelabel0 a second time.
_setmodelabel(10,"");
return "";
}
public int  _getcurrentmode() throws Exception{
// An unset mode (-1) becomes the first listed mode; a mode that is no longer ready also falls back
// to it. With the default list, both cases return 1.
if (_currentmode<0) { 
_currentmode = (int)(BA.ObjectToNumber(_modes.Get((int) (0))));};
// fall back to the first mode when the current one is not ready
if (__c.Not(_common._unitprofile.isUnitReady(_currentmode))) { 
_currentmode = (int)(BA.ObjectToNumber(_modes.Get((int) (0))));};
return _currentmode;
}
public String  _getmodelabel(int _mode) throws Exception{
String _label = "";
_label = "";
// modes 0 and 10 share the same label
switch (_mode) {
// Any number outside 0 to 15 gets the empty label from the default branch.
case 0:
case 10: {
_label = _modelabel0;
 break; }
case 1: {
_label = _modelabel1;
 break; }
case 2: {
_label = _modelabel2;
 break; }
case 3: {
_label = _modelabel3;
 break; }
case 4: {
_label = _modelabel4;
 break; }
case 5: {
_label = _modelabel5;
 break; }
case 6: {
_label = _modelabel6;
 break; }
case 7: {
_label = _modelabel7;
 break; }
case 8: {
_label = _modelabel8;
 break; }
case 9: {
_label = _modelabel9;
 break; }
case 11: {
_label = _modelabel11;
 break; }
case 12: {
_label = _modelabel12;
 break; }
case 13: {
_label = _modelabel13;
 break; }
case 14: {
_label = _modelabel14;
 break; }
case 15: {
_label = _modelabel15;
 break; }
default: {
_label = "";
 break; }
}
;
return _label;
}
public int  _nextmode() throws Exception{
int _mode = 0;
boolean _found = false;
int _skipped = 0;
_mode = 0;
_found = anywheresoftware.b4a.keywords.Common.False;
_skipped = (int) (0);
if (_currentmode<0) { 
_mode = (int)(BA.ObjectToNumber(_modes.Get((int) (0))));};
if (_currentmode==0) { 
_currentmode = (int) (10);};
_mode = _currentmode;
// step forward (wrapping around) until a ready, unselected mode is found
while (_found==anywheresoftware.b4a.keywords.Common.False) {
// A mode missing from the list restarts at the first entry. Example with the default list: current
// 15 sits at index 14, the last index, so the search wraps to mode 1.
if (_modes.IndexOf((Object)(_mode))<0) { 
_mode = (int)(BA.ObjectToNumber(_modes.Get((int) (0))));
 }else {
if (_modes.IndexOf((Object)(_mode))>=_modes.getSize()-1) { 
_mode = (int)(BA.ObjectToNumber(_modes.Get((int) (0))));
 }else {
_mode = (int)(BA.ObjectToNumber(_modes.Get(_modes.IndexOf((Object)(_mode))+1)));
 };
 };
// Only a mode that is both ready and not hidden ends the loop; each rejected candidate counts as
// skipped.
if (_common._unitprofile.isUnitReady(_mode)) { 
if (__c.Not(_common._unitprofile.isUnitHidden(_mode))) { 
_found = __c.True;
 }else {
_skipped = (int) (_skipped+1);
 };
 }else {
_skipped = (int) (_skipped+1);
 };
// after more than 16 skipped modes the unit state is reset
if (_skipped>16) { 
// Unhiding unit 1 gives the loop a candidate it can accept once unit 1 is ready.
_common._unitprofile._setunithidden((int) (1),__c.False);};
 }
;
return _mode;
}
public int  _previousmode() throws Exception{
int _mode = 0;
boolean _found = false;
int _skipped = 0;
_mode = 0;
_found = anywheresoftware.b4a.keywords.Common.False;
_skipped = (int) (0);
if (_currentmode<0) { 
_mode = (int)(BA.ObjectToNumber(_modes.Get((int) (0))));};
if (_currentmode==0) { 
_currentmode = (int) (10);};
_mode = _currentmode;
// step backward (wrapping around) until a ready, unselected mode is found
while (_found==anywheresoftware.b4a.keywords.Common.False) {
// Index 0, or a mode not in the list (-1), wraps to the last entry. Example: current 1 at index 0
// yields mode 15 with the default list.
if (_modes.IndexOf((Object)(_mode))<=0) { 
_mode = (int)(BA.ObjectToNumber(_modes.Get(_modes.getSize()-1)));
 }else {
_mode = (int)(BA.ObjectToNumber(_modes.Get(_modes.IndexOf((Object)(_mode))-1)));
 };
if (_common._unitprofile.isUnitReady(_mode)) { 
if (__c.Not(_common._unitprofile.isUnitHidden(_mode))) { 
_found = __c.True;
 }else {
_skipped = (int) (_skipped+1);
 };
 }else {
_skipped = (int) (_skipped+1);
 };
// after more than 16 skipped modes the unit state is reset
if (_skipped>16) { 
_common._unitprofile._setunithidden((int) (1),__c.False);};
 }
;
return _mode;
}
public String  _removemode(int _mode) throws Exception{
int _i = 0;
// _mode must be present in the list, because its index is passed straight to RemoveAt.
_modes.RemoveAt(_modes.IndexOf((Object)(_mode)));
// shift higher mode numbers down by one, then append mode 15 again
{
final int step = 1;
final int limit = (int) (_modes.getSize()-1);
// Example: removing 5 from 1..15 leaves 1,2,3,4,6,...,15; each entry above 5 drops by one to give
// 1..14, and appending 15 restores 1..15 with the new order kept.
for (_i = (int) (0) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step)) ) {
if ((int)(BA.ObjectToNumber(_modes.Get(_i)))>_mode) { 
_modes.Set(_i,(int)(BA.ObjectToNumber(_modes.Get(_i)))-1);};
 }
};
_modes.Add((Object)(15));
return "";
}
public String  _selectmode(int _modeno) throws Exception{
// A mode that is not ready is never stored as current; the first listed mode is used instead.
if (__c.Not(_common._unitprofile.isUnitReady(_modeno))) { 
_currentmode = (int)(BA.ObjectToNumber(_modes.Get((int) (0))));}else {
_currentmode = _modeno;};
// Asks the widget module to redraw so the new current mode shows.
__c.CallSubNew(getActivityBA(),(Object)("widget"),"rv_RequestUpdate");
return "";
}
public String  _setmodelabel(int _mode,String _label) throws Exception{
switch (_mode) {
case 0:
case 10: {
_modelabel0 = _label;
 break; }
case 1: {
_modelabel1 = _label;
 break; }
case 2: {
_modelabel2 = _label;
 break; }
case 3: {
_modelabel3 = _label;
 break; }
case 4: {
_modelabel4 = _label;
 break; }
case 5: {
_modelabel5 = _label;
 break; }
case 6: {
_modelabel6 = _label;
 break; }
case 7: {
_modelabel7 = _label;
 break; }
case 8: {
_modelabel8 = _label;
 break; }
case 9: {
_modelabel9 = _label;
 break; }
case 11: {
_modelabel11 = _label;
 break; }
case 12: {
_modelabel12 = _label;
 break; }
case 13: {
_modelabel13 = _label;
 break; }
case 14: {
_modelabel14 = _label;
 break; }
case 15: {
_modelabel15 = _label;
 break; }
// Numbers outside 0 to 15 are ignored and no label changes.
default: {
 };
}
;
return "";
}
public String  _movemode(int _mode,boolean _up) throws Exception{
int _from = 0;
int _to = 0;
int _frommode = 0;
int _tomode = 0;
_from = 0;
_to = 0;
_frommode = 0;
_tomode = 0;
// swaps the mode with its neighbour in the list when both are ready
if (_modes.IndexOf((Object)(_mode))<=0) { 
if (_up || __c.Not(_common._unitprofile.isUnitReady((int)(BA.ObjectToNumber(_modes.Get((int) (1)))))))
 {return "";}
else {
_from = (int) (0);
_to = (int) (1);};
 }else {
// The last entry has no neighbour below, so moving it down changes nothing, as moving the first up.
if (__c.Not(_common._unitprofile.isUnitReady(_mode)) || (!_up && _modes.IndexOf((Object)(_mode))>=_modes.getSize()-1)) { 
return "";
 };
// Example with the list 1,2,3: moving 2 up gives to=1, from=0, and the swap yields 2,1,3.
if (_up) { 
_to = _modes.IndexOf((Object)(_mode));
_from = (int) (_to-1);
 }else {
_from = _modes.IndexOf((Object)(_mode));
_to = (int) (_from+1);
 };
 };
_frommode = (int)(BA.ObjectToNumber(_modes.Get(_from)));
_tomode = (int)(BA.ObjectToNumber(_modes.Get(_to)));
// Both modes being swapped must be ready, or the order stays unchanged.
if (__c.Not(_common._unitprofile.isUnitReady(_frommode)) || __c.Not(_common._unitprofile.isUnitReady(_tomode))) { 
return "";
 };
_modes.Set(_from,(Object)(_tomode));
_modes.Set(_to,(Object)(_frommode));
return "";
}
/**
 * The position of the current mode in the mode order, -1 when it is not in the list.
 */
public int  _getcurrentmodeindex() throws Exception{
return _modes.IndexOf((Object)(_currentmode));
}
/**
 * Marks the mode that is being recorded; stopping (False) clears the mark to -1.
 */
public String  _setmodeprofilerecording(int _mode,boolean _recording) throws Exception{
// Only one mode can be marked at a time; a new recording mode replaces the previous one.
if (_recording) { 
_recordingmode = _mode;
 }else {
_recordingmode = (int) (-1);
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender for the runtime and reports that no sub is handled by name here.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
