package remote.zappir.free;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Holds one profile slot for each device index 0–15, with 0 and 10 sharing device10Profile, so
 * fifteen fields cover sixteen indices.
 */
public class unitprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator {
// One profile slot per device index; indices 0 and 10 share the same slot.
public deviceprofile deviceProfile1 = null;
public deviceprofile deviceProfile2 = null;
public deviceprofile deviceProfile3 = null;
public deviceprofile deviceProfile4 = null;
public deviceprofile deviceProfile5 = null;
public deviceprofile deviceProfile6 = null;
public deviceprofile deviceProfile7 = null;
public deviceprofile deviceProfile8 = null;
public deviceprofile deviceProfile9 = null;
public deviceprofile device10Profile = null;
public deviceprofile deviceProfile11 = null;
public deviceprofile deviceProfile12 = null;
public deviceprofile deviceProfile13 = null;
public deviceprofile deviceProfile14 = null;
public deviceprofile deviceProfile15 = null;

public String setDeviceProfile(int deviceIndex, deviceprofile deviceProfile) throws Exception{
// This runs before the switch, so the caller's object gets the index even when deviceIndex matches
// no slot. A null profile throws here, before any slot changes.
deviceProfile.setIndex(deviceIndex);
switch (deviceIndex) {
case 10:
case 0: {
// Storing under 0 replaces whatever was stored under 10, and the reverse. The index set on the
// argument stays the raw 0 or 10 passed in.
device10Profile = cloneProfile(deviceProfile);
			break; }
case 1: {
deviceProfile1 = cloneProfile(deviceProfile);
			break; }
case 2: {
deviceProfile2 = cloneProfile(deviceProfile);
			break; }
case 3: {
deviceProfile3 = cloneProfile(deviceProfile);
			break; }
case 4: {
deviceProfile4 = cloneProfile(deviceProfile);
			break; }
case 5: {
deviceProfile5 = cloneProfile(deviceProfile);
			break; }
case 6: {
deviceProfile6 = cloneProfile(deviceProfile);
			break; }
case 7: {
deviceProfile7 = cloneProfile(deviceProfile);
			break; }
case 8: {
deviceProfile8 = cloneProfile(deviceProfile);
			break; }
case 9: {
deviceProfile9 = cloneProfile(deviceProfile);
			break; }
case 11: {
deviceProfile11 = cloneProfile(deviceProfile);
			break; }
case 12: {
deviceProfile12 = cloneProfile(deviceProfile);
			break; }
case 13: {
deviceProfile13 = cloneProfile(deviceProfile);
			break; }
case 14: {
deviceProfile14 = cloneProfile(deviceProfile);
			break; }
case 15: {
deviceProfile15 = cloneProfile(deviceProfile);
			break; }
// An index outside 0–15 stores nothing, and the caller is not told.
default:
			break;
}
// The result is always the empty string, so it never shows whether a slot was written.
return "";
}
/**
 * This updates the profile held in the slot, so that slot must first be filled by
 * setDeviceProfile. A null slot throws NullPointerException at the call.
 */
public String setDeviceLevel(int deviceIndex, int newLevel) throws Exception{
switch (deviceIndex) {
case 10:
case 0: {
device10Profile.setLevel(newLevel);
			break; }
case 1: {
deviceProfile1.setLevel(newLevel);
			break; }
case 2: {
deviceProfile2.setLevel(newLevel);
			break; }
case 3: {
deviceProfile3.setLevel(newLevel);
			break; }
case 4: {
deviceProfile4.setLevel(newLevel);
			break; }
case 5: {
deviceProfile5.setLevel(newLevel);
			break; }
case 6: {
deviceProfile6.setLevel(newLevel);
			break; }
case 7: {
deviceProfile7.setLevel(newLevel);
			break; }
case 8: {
deviceProfile8.setLevel(newLevel);
			break; }
case 9: {
deviceProfile9.setLevel(newLevel);
			break; }
case 11: {
deviceProfile11.setLevel(newLevel);
			break; }
case 12: {
deviceProfile12.setLevel(newLevel);
			break; }
case 13: {
deviceProfile13.setLevel(newLevel);
			break; }
case 14: {
deviceProfile14.setLevel(newLevel);
			break; }
case 15: {
deviceProfile15.setLevel(newLevel);
			break; }
// An unknown index is ignored silently, with no exception and no change.
default:
			break;
}
return "";
}
/**
 * This has the same rule as setDeviceLevel: the slot for the index must already be filled, and an
 * index outside 0–15 changes nothing.
 */
public String setDeviceBrand(int deviceIndex, String newBrand) throws Exception{
switch (deviceIndex) {
case 10:
case 0: {
device10Profile.setBrand(newBrand);
			break; }
case 1: {
deviceProfile1.setBrand(newBrand);
			break; }
case 2: {
deviceProfile2.setBrand(newBrand);
			break; }
case 3: {
deviceProfile3.setBrand(newBrand);
			break; }
case 4: {
deviceProfile4.setBrand(newBrand);
			break; }
case 5: {
deviceProfile5.setBrand(newBrand);
			break; }
case 6: {
deviceProfile6.setBrand(newBrand);
			break; }
case 7: {
deviceProfile7.setBrand(newBrand);
			break; }
case 8: {
deviceProfile8.setBrand(newBrand);
			break; }
case 9: {
deviceProfile9.setBrand(newBrand);
			break; }
case 11: {
deviceProfile11.setBrand(newBrand);
			break; }
case 12: {
deviceProfile12.setBrand(newBrand);
			break; }
case 13: {
deviceProfile13.setBrand(newBrand);
			break; }
case 14: {
deviceProfile14.setBrand(newBrand);
			break; }
case 15: {
deviceProfile15.setBrand(newBrand);
			break; }
default:
			break;
}
return "";
}
/**
 * The slot for the index must already be filled, or this throws NullPointerException. An index
 * outside 0–15 changes nothing.
 */
public String setDeviceManufacturer(int deviceIndex, String newManufacturer) throws Exception{
switch (deviceIndex) {
case 10:
case 0: {
device10Profile.setManufacturer(newManufacturer);
			break; }
case 1: {
deviceProfile1.setManufacturer(newManufacturer);
			break; }
case 2: {
deviceProfile2.setManufacturer(newManufacturer);
			break; }
case 3: {
deviceProfile3.setManufacturer(newManufacturer);
			break; }
case 4: {
deviceProfile4.setManufacturer(newManufacturer);
			break; }
case 5: {
deviceProfile5.setManufacturer(newManufacturer);
			break; }
case 6: {
deviceProfile6.setManufacturer(newManufacturer);
			break; }
case 7: {
deviceProfile7.setManufacturer(newManufacturer);
			break; }
case 8: {
deviceProfile8.setManufacturer(newManufacturer);
			break; }
case 9: {
deviceProfile9.setManufacturer(newManufacturer);
			break; }
case 11: {
deviceProfile11.setManufacturer(newManufacturer);
			break; }
case 12: {
deviceProfile12.setManufacturer(newManufacturer);
			break; }
case 13: {
deviceProfile13.setManufacturer(newManufacturer);
			break; }
case 14: {
deviceProfile14.setManufacturer(newManufacturer);
			break; }
case 15: {
deviceProfile15.setManufacturer(newManufacturer);
			break; }
default:
			break;
}
return "";
}
/**
 * The slot for the index must already be filled, or this throws NullPointerException. An index
 * outside 0–15 is ignored.
 */
public String putDeviceProperty(int deviceIndex, String propertyName, String propertyValue) throws Exception{
switch (deviceIndex) {
case 10:
case 0: {
device10Profile.putProperty(propertyName,propertyValue);
			break; }
case 1: {
deviceProfile1.putProperty(propertyName,propertyValue);
			break; }
case 2: {
deviceProfile2.putProperty(propertyName,propertyValue);
			break; }
case 3: {
deviceProfile3.putProperty(propertyName,propertyValue);
			break; }
case 4: {
deviceProfile4.putProperty(propertyName,propertyValue);
			break; }
case 5: {
deviceProfile5.putProperty(propertyName,propertyValue);
			break; }
case 6: {
deviceProfile6.putProperty(propertyName,propertyValue);
			break; }
case 7: {
deviceProfile7.putProperty(propertyName,propertyValue);
			break; }
case 8: {
deviceProfile8.putProperty(propertyName,propertyValue);
			break; }
case 9: {
deviceProfile9.putProperty(propertyName,propertyValue);
			break; }
case 11: {
deviceProfile11.putProperty(propertyName,propertyValue);
			break; }
case 12: {
deviceProfile12.putProperty(propertyName,propertyValue);
			break; }
case 13: {
deviceProfile13.putProperty(propertyName,propertyValue);
			break; }
case 14: {
deviceProfile14.putProperty(propertyName,propertyValue);
			break; }
case 15: {
deviceProfile15.putProperty(propertyName,propertyValue);
			break; }
default:
			break;
}
return "";
}
}
