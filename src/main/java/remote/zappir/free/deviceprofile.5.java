package remote.zappir.free;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;

public class deviceprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public Common __c = null;
	public String _brand = "";
	public String _product = "";
	public String _devicetype = "";
	public String _devicename = "";
	public String _manufacturer = "";
	public String _serialnumber = "";
	public String _label = "";
	public String _lastkey = "";
	public int _columncount = 0;
	public int _timeout = 0;
	public int _retrycount = 0;
	public int _itemcount = 0;
	public boolean _autoselect = false;
	public boolean _ready = false;
	public boolean _enabled = false;
	public Map _values = null;
	public Map _removemap = null;
	public Map _idmap = null;
	public Map _namemap = null;
	public Map _settings = null;
	public Map _properties = null;
	public Map _toggles = null;
	public common _common = null;

	/**
	* TRUE if the autoselect feature is enabled, otherwise false.
	*/
    public boolean _isautoselect() throws Exception{
return _autoselect;
    }
	/**
	* TRUE if the device has been marked as ready, otherwise false.
	*/
    public boolean _isready() throws Exception{
return _ready;
    }
	/**
	* TRUE if the device is enabled, otherwise false.
	*/
    public boolean _isenabled() throws Exception{
return _enabled;
    }
	/**
	* Converts the value to a hex string left-padded with zeros to 4 characters. Longer or empty results become "0000".
	*/
    public String _topaddedhex(int _value) throws Exception{
String _result = "";
int _spaces = 0;
_result = __c.Bit.ToHexString(_value);
// For example, 255 has two hex digits and gets "00" in front, and 0 gives "0" and becomes "0000".
// Negative values and values from 0x10000 up have more than four digits and also become "0000", so
// different inputs can give the same result.
if (_result.length()!=4) { 
_spaces = (int) ((4-_result.length()));
if (_spaces==1) { 
_result = "0"+_result;
 }else if(_spaces==2) { 
_result = "00"+_result;
 }else if(_spaces==3) { 
_result = "000"+_result;
 }else {
_result = "0000";
 };
 };
return _result;
    }
	/**
	* Removes the specified entry from the remove map.
	*/
    public String _clearremoveentry(String _name) throws Exception{
// A name that is not in the map leaves it unchanged.
if (_removemap.ContainsKey((Object)(_name))) { 
_removemap.Remove((Object)(_name));
 };
return "";
    }
	/**
	* Removes the specified entry from the name map.
	*/
    public String _clearnameentry(String _name) throws Exception{
if (_namemap.ContainsKey((Object)(_name))) { 
_namemap.Remove((Object)(_name));
 };
return "";
    }
	/**
	* Removes the specified entry from both the name map and the remove map.
	*/
    public String _clearentry(String _name) throws Exception{
// The two maps are checked separately, so the name may be in either, both or neither.
if (_namemap.ContainsKey((Object)(_name))) { 
_namemap.Remove((Object)(_name));
 };
if (_removemap.ContainsKey((Object)(_name))) { 
_removemap.Remove((Object)(_name));
 };
return "";
    }
	/**
	* Stores the last button pressed.
	*/
    public String _setlastkey(String _value) throws Exception{
_lastkey = _value;
return "";
    }
	/**
	* The specific brand of the device. The localized "SelectBrand" placeholder is stored as an empty brand.
	*/
    public String _setbrand(String _name) throws Exception{
_brand = _name;
// The placeholder text comes from the current language, so a brand that matches it in that
// language is also stored as empty.
if ((_name).equals(common._language._gettext("SelectBrand"))) { 
_brand = "";};
return "";
    }
	/**
	* Sets the map of button names.
	*/
    public String _setnamemap(Map _map) throws Exception{
_namemap = _map;
return "";
    }
	/**
	* Sets the map holding the command values for all buttons.
	*/
    public String _setvaluemap(Map _map) throws Exception{
_values = _map;
return "";
    }
	/**
	* Sets the map of properties for this device.
	*/
    public String _setproperties(Map _map) throws Exception{
_properties = _map;
return "";
    }
	/**
	* Updates the specified property.
	*/
    public String _putproperty(String _item,String _value) throws Exception{
_properties.Put((Object)(_item),(Object)(_value));
return "";
    }
	/**
	* Enables or disables the autoselect feature.
	*/
    public String _setautoselect(boolean _value) throws Exception{
_autoselect = _value;
return "";
    }
	/**
	* Marks the device as ready or not ready.
	*/
    public String _setready(boolean _value) throws Exception{
_ready = _value;
return "";
    }
	/**
	* Stores any special per device settings.
	*/
    public String _setsettings(Map _map) throws Exception{
_settings = _map;
return "";
    }
	/**
	* Sets the map of button ids.
	*/
    public String _setidmap(Map _map) throws Exception{
_idmap = _map;
return "";
    }
	/**
	* Sets the timeout value.
	*/
    public String _settimeout(int _value) throws Exception{
_timeout = _value;
return "";
    }
	/**
	* Sets the displayed device name. A name equal to the brand and device type, or to the localized "DeviceName" default, is stored as empty.
	*/
    public String _setdevicename(String _value) throws Exception{
// Both sides are trimmed before comparing. The default check uses the current brand and device
// type, so set those before the name.
if ((_value.trim()).equals(_brand.trim()+" "+_devicetype.trim()) == false && (_value.trim()).equals(common._language._gettext("DeviceName")) == false) { 
_devicename = _value;
 }else {
_devicename = "";
 };
return "";
    }
	/**
	* Number of buttons per row. A value of 10 is stored as 0.
	*/
    public String _setcolumncount(int _value) throws Exception{
// Only exactly 10 is mapped. Every other value, including 0 and negatives, is stored as given.
if (_value==10) { 
_columncount = (int) (0);
 }else {
_columncount = _value;
 };
return "";
    }
	/**
	* The specific model of the device
	*/
    public String _setproduct(String _value) throws Exception{
_product = _value;
return "";
    }
	/**
	* Sets the map of toggled commands.
	*/
    public String _settogglemap(Map _value) throws Exception{
_toggles = _value;
return "";
    }
	/**
	* Enables or disables the device.
	*/
    public String _setenabled(boolean _value) throws Exception{
_enabled = _value;
return "";
    }
	/**
	 * Adds or replaces the value for the key in the remove map. The map must first be supplied
	 * through _setremovemap, because the field starts as null.
	 */
	public String _putremoveentry(String _key,String _value) throws Exception{
_removemap.Put((Object)(_key),(Object)(_value));
return "";
    }
	/**
	* Sets the remove map.
	*/
    public String _setremovemap(Map _map) throws Exception{
_removemap = _map;
return "";
    }
	/**
	* Adds or replaces an entry in the name map.
	*/
    public String _putnameentry(String _item,String _name) throws Exception{
_namemap.Put((Object)(_item),(Object)(_name));
return "";
    }
	/**
	* Sets the manufacturer name.
	*/
    public String _setmanufacturer(String _value) throws Exception{
_manufacturer = _value;
return "";
    }
	/**
	* On failure, the number of retry attempts to make.
	*/
    public String _setretrycount(int _value) throws Exception{
_retrycount = _value;
return "";
    }
	/**
	* Sets the label text.
	*/
    public String _setlabel(String _value) throws Exception{
_label = _value;
return "";
    }
	/**
	* Sets the item count. When it is not 0, values returned by GetValue are passed through the code conversion.
	*/
    public String _setitemcount(int _value) throws Exception{
_itemcount = _value;
return "";
    }
	/**
	* Sets the serial number.
	*/
    public String _setserialnumber(String _value) throws Exception{
_serialnumber = _value;
return "";
    }
	/**
	* Sets the device type name.
	*/
    public String _setdevicetype(String _value) throws Exception{
_devicetype = _value;
return "";
    }
	/**
	* Returns the value stored for the key. A value holding two alternatives separated by "*" or "^" has its separator flipped on each call, so the first and the second alternative are returned in turn.
	*/
    public String _getvalue(String _key) throws Exception{
String _vret = "";
String _vtemp = "";
// A missing key leaves the result empty. That empty string still goes through the code conversion
// when the item count is not 0.
if (_values.ContainsKey((Object)(_key))) { 
_vret = BA.ObjectToString(_values.Get((Object)(_key)));};
// "a*b" is stored back as "a^b" and "a" is returned. On the next call "a^b" becomes "a*b" again
// and "b" is returned, so the stored separator records which alternative comes next.
if (_vret.contains("*")) { 
_vtemp = _vret.replace("*","^");
_values.Put((Object)(_key),(Object)(_vtemp));
// Every separator in the value is flipped, but only the first one splits the result. With "a*b*c"
// the calls alternate between "a" and "b*c".
_vret = _vtemp.substring((int) (0),(int) (_vtemp.indexOf("^")));
 }else if(_vret.contains("^")) { 
_vtemp = _vret.replace("^","*");
_values.Put((Object)(_key),(Object)(_vtemp));
_vret = _vtemp.substring((int) (_vtemp.indexOf("*")+1),_vtemp.length());
 };
// Trimming comes after the split, so spaces around either alternative are dropped.
if (_itemcount==0) { 
return _vret.trim();
 }else {
return _convertcodes(_vret.trim());
 }
    }
	/**
	* Adds the command to the toggle map, or removes it if it is already there.
	*/
	public String _togglecommand(String _value) throws Exception{
// The toggle map starts as null until _settogglemap is called. Only the presence of the key marks
// a toggled command; the stored "1" is never read here.
if (_toggles.ContainsKey((Object)(_value))) { 
_toggles.Remove((Object)(_value));
 }else {
_toggles.Put((Object)(_value),(Object)("1"));
 };
return "";
    }
}
