package remote.zappir.free;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Holds fifteen deviceprofile slots. Each dispatcher below calls one setter on the slot picked by
 * number and does nothing else.
 */
public class unitprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator{
/**
 * Every slot starts null and is public so it can be assigned from outside. Dispatching to a slot
 * that was never assigned throws a NullPointerException.
 */
public remote.zappir.free.deviceprofile _primaryprofile = null;
public remote.zappir.free.deviceprofile _secondaryprofile = null;
public remote.zappir.free.deviceprofile _tertiaryprofile = null;
public remote.zappir.free.deviceprofile _quaternaryprofile = null;
public remote.zappir.free.deviceprofile _quinaryprofile = null;
public remote.zappir.free.deviceprofile _senaryprofile = null;
public remote.zappir.free.deviceprofile _septenaryprofile = null;
public remote.zappir.free.deviceprofile _octonaryprofile = null;
public remote.zappir.free.deviceprofile _nonaryprofile = null;
public remote.zappir.free.deviceprofile _denaryprofile = null;
public remote.zappir.free.deviceprofile _undenaryprofile = null;
public remote.zappir.free.deviceprofile _duodenaryprofile = null;
public remote.zappir.free.deviceprofile _tredenaryprofile = null;
public remote.zappir.free.deviceprofile _quattuordenaryprofile = null;
public remote.zappir.free.deviceprofile _quindenaryprofile = null;

// Each dispatcher forwards to the profile in the given slot (1..15); slot 0 is handled like slot 10.
public String  _dispatchmap(int _profile,anywheresoftware.b4a.objects.collections.Map _map) throws Exception{
// Numbers outside 0..15 match no case and are ignored without error, since none of the dispatchers
// has a default branch.
switch (_profile) {
case 1: {
_primaryprofile.setValueMap(_map);
 break; }
case 2: {
_secondaryprofile.setValueMap(_map);
 break; }
case 3: {
_tertiaryprofile.setValueMap(_map);
 break; }
case 4: {
_quaternaryprofile.setValueMap(_map);
 break; }
case 5: {
_quinaryprofile.setValueMap(_map);
 break; }
case 6: {
_senaryprofile.setValueMap(_map);
 break; }
case 7: {
_septenaryprofile.setValueMap(_map);
 break; }
case 8: {
_octonaryprofile.setValueMap(_map);
 break; }
case 9: {
_nonaryprofile.setValueMap(_map);
 break; }
// Case 0 falls through into case 10, so both numbers reach _denaryprofile. To give 0 its own
// target it needs a separate case with its own break, here and in every other dispatcher.
case 0: 
case 10: {
_denaryprofile.setValueMap(_map);
 break; }
case 11: {
_undenaryprofile.setValueMap(_map);
 break; }
case 12: {
_duodenaryprofile.setValueMap(_map);
 break; }
case 13: {
_tredenaryprofile.setValueMap(_map);
 break; }
case 14: {
_quattuordenaryprofile.setValueMap(_map);
 break; }
case 15: {
_quindenaryprofile.setValueMap(_map);
 break; }
}
;
// The method always returns an empty string, so callers cannot tell whether the number matched a
// slot or was ignored.
return "";
}
/**
 * Despite its name, this method passes the string to setBrand.
 */
public String  _dispatchvalue(int _profile,String _value) throws Exception{
switch (_profile) {
case 1: {
_primaryprofile.setBrand(_value);
 break; }
case 2: {
_secondaryprofile.setBrand(_value);
 break; }
case 3: {
_tertiaryprofile.setBrand(_value);
 break; }
case 4: {
_quaternaryprofile.setBrand(_value);
 break; }
case 5: {
_quinaryprofile.setBrand(_value);
 break; }
case 6: {
_senaryprofile.setBrand(_value);
 break; }
case 7: {
_septenaryprofile.setBrand(_value);
 break; }
case 8: {
_octonaryprofile.setBrand(_value);
 break; }
case 9: {
_nonaryprofile.setBrand(_value);
 break; }
case 0: 
case 10: {
_denaryprofile.setBrand(_value);
 break; }
case 11: {
_undenaryprofile.setBrand(_value);
 break; }
case 12: {
_duodenaryprofile.setBrand(_value);
 break; }
case 13: {
_tredenaryprofile.setBrand(_value);
 break; }
case 14: {
_quattuordenaryprofile.setBrand(_value);
 break; }
case 15: {
_quindenaryprofile.setBrand(_value);
 break; }
}
;
return "";
}
public String  _dispatchflag(int _profile,boolean _autoselect) throws Exception{
switch (_profile) {
case 1: {
_primaryprofile.setAutoSelect(_autoselect);
 break; }
case 2: {
_secondaryprofile.setAutoSelect(_autoselect);
 break; }
case 3: {
_tertiaryprofile.setAutoSelect(_autoselect);
 break; }
case 4: {
_quaternaryprofile.setAutoSelect(_autoselect);
 break; }
case 5: {
_quinaryprofile.setAutoSelect(_autoselect);
 break; }
case 6: {
_senaryprofile.setAutoSelect(_autoselect);
 break; }
case 7: {
_septenaryprofile.setAutoSelect(_autoselect);
 break; }
case 8: {
_octonaryprofile.setAutoSelect(_autoselect);
 break; }
case 9: {
_nonaryprofile.setAutoSelect(_autoselect);
 break; }
case 0: 
case 10: {
_denaryprofile.setAutoSelect(_autoselect);
 break; }
case 11: {
_undenaryprofile.setAutoSelect(_autoselect);
 break; }
case 12: {
_duodenaryprofile.setAutoSelect(_autoselect);
 break; }
case 13: {
_tredenaryprofile.setAutoSelect(_autoselect);
 break; }
case 14: {
_quattuordenaryprofile.setAutoSelect(_autoselect);
 break; }
case 15: {
_quindenaryprofile.setAutoSelect(_autoselect);
 break; }
}
;
return "";
}
/**
 * This method passes the flag to setReady, while _dispatchflag passes it to setAutoSelect. Mixing
 * up the two methods sets the other flag without any error.
 */
public String  _dispatchflagalt(int _profile,boolean _active) throws Exception{
switch (_profile) {
case 1: {
_primaryprofile.setReady(_active);
 break; }
case 2: {
_secondaryprofile.setReady(_active);
 break; }
case 3: {
_tertiaryprofile.setReady(_active);
 break; }
case 4: {
_quaternaryprofile.setReady(_active);
 break; }
case 5: {
_quinaryprofile.setReady(_active);
 break; }
case 6: {
_senaryprofile.setReady(_active);
 break; }
case 7: {
_septenaryprofile.setReady(_active);
 break; }
case 8: {
_octonaryprofile.setReady(_active);
 break; }
case 9: {
_nonaryprofile.setReady(_active);
 break; }
case 0: 
case 10: {
_denaryprofile.setReady(_active);
 break; }
case 11: {
_undenaryprofile.setReady(_active);
 break; }
case 12: {
_duodenaryprofile.setReady(_active);
 break; }
case 13: {
_tredenaryprofile.setReady(_active);
 break; }
case 14: {
_quattuordenaryprofile.setReady(_active);
 break; }
case 15: {
_quindenaryprofile.setReady(_active);
 break; }
}
;
return "";
}
/**
 * This method passes the string to setProduct. The brand is set through _dispatchvalue instead.
 */
public String  _dispatchlabel(int _profile,String _product) throws Exception{
switch (_profile) {
case 1: {
_primaryprofile.setProduct(_product);
 break; }
case 2: {
_secondaryprofile.setProduct(_product);
 break; }
case 3: {
_tertiaryprofile.setProduct(_product);
 break; }
case 4: {
_quaternaryprofile.setProduct(_product);
 break; }
case 5: {
_quinaryprofile.setProduct(_product);
 break; }
case 6: {
_senaryprofile.setProduct(_product);
 break; }
case 7: {
_septenaryprofile.setProduct(_product);
 break; }
case 8: {
_octonaryprofile.setProduct(_product);
 break; }
case 9: {
_nonaryprofile.setProduct(_product);
 break; }
case 0: 
case 10: {
_denaryprofile.setProduct(_product);
 break; }
case 11: {
_undenaryprofile.setProduct(_product);
 break; }
case 12: {
_duodenaryprofile.setProduct(_product);
 break; }
case 13: {
_tredenaryprofile.setProduct(_product);
 break; }
case 14: {
_quattuordenaryprofile.setProduct(_product);
 break; }
case 15: {
_quindenaryprofile.setProduct(_product);
 break; }
}
;
return "";
}
}
