package remote.zappir.free;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;

public class unitprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	// variables
	public Common __c = null;
	public modeprofile modeProfile = null;

	// Applies the "Device<n>_<Param>" entries of the map to the devices, removing each handled key,
	// then reads the current device and the per-mode settings.
	public String applyConfigMap(Map DeviceMap) throws Exception{
		int input;
		String Payload;
		int last = (int) (DeviceMap.getSize() - 1);
		// walk backwards so that removing handled keys does not shift the entries still to visit
		for (int counter = (int) (0); (counter <= last); counter++) {
			input = ((int) (last - counter));
			if (input < DeviceMap.getSize()) {
				Payload = BA.ObjectToString(DeviceMap.GetKeyAt(input));
				String value = BA.ObjectToString(DeviceMap.GetValueAt(input));
				if (value.equals("@@@@@")) {
					value = "\u2192\uf00a";
				}
				// Values hold line breaks as a "<CRLF>" token, which becomes a real CRLF here.
				value = value.replace("<CRLF>", __c.CRLF);
				if (Payload.startsWith("Device")) {
					int DevID = 0;

					// Position 6 must be a digit, or the exception leaves this method; e.g.
					// "DeviceX_Brand" aborts the whole apply.
					DevID = (int) (__c.Bit.ParseInt(BA.ObjectToString(Payload.charAt((int) (6))), (int) (10)));
					try {
						// Two-digit ids come first: "Device12_Brand" gives 12, while
						// "Device3_Brand" fails on "3_" and falls back to the single digit 3.
						DevID = (int) (__c.Bit.ParseInt(Payload.substring((int) (6), (int) (8)), (int) (10)));
					} catch (Exception e) {
						ba.setLastException(e); // single-digit device id
						DevID = (int) (__c.Bit.ParseInt(BA.ObjectToString(Payload.charAt((int) (6))), (int) (10)));
					}
					// Param is the text between the first and second underscore, e.g.
					// "Device2_ColorMap_Power" gives "ColorMap". A key with no underscore keeps
					// its whole text and matches no case.
					String Param = Payload.substring((int) (Payload.indexOf("_") + 1));
					if (Param.contains("_"))
						Param = Param.substring((int) (0), (int) (Param.indexOf("_")));
					switch (BA.switchObjectToInt(
							Param, "Brand", "TypeName", "DevType", "DeviceLabel", "Model", "DeviceID", "Repeats",
							"SignalOffset", "Configured", "Hidden", "Corrected", "TopColor", "RoseColor",
							"BackgroundColor", "DeviceButtonMap", "ButtonLayout", "ColorMap", "LabelMap", "EventMap")) {
					case 0: {
						dispatchValue(DevID, value);
						break;
					}
					case 1: {
						setTypeName(DevID, value);
						break;
					}
					case 2: {
						setDevType(DevID, value);
						break;
					}
					case 3: {
						setDeviceLabel(DevID, value);
						break;
					}
					case 4: {
						setModel(DevID, value);
						break;
					}
					case 5: {
						setDeviceId(DevID, (int) (__c.Bit.ParseInt(value, (int) (10))));
						break;
					}
					case 6: {
						sendDeviceNumber(DevID, (int) (__c.Bit.ParseInt(value, (int) (10))));
						break;
					}
					case 7: {
						setSignalOffset(DevID, (int) (__c.Bit.ParseInt(value, (int) (10))));
						break;
					}
					case 8: {
						dispatchFlag(DevID, (boolean) (BA.ObjectToBoolean(value.toLowerCase())));
						break;
					}
					case 9: {
						setHidden(DevID, (boolean) (BA.ObjectToBoolean(value.toLowerCase())));
						break;
					}
					case 10: {
						dispatchFlagAlt(DevID, (boolean) (BA.ObjectToBoolean(value.toLowerCase())));
						break;
					}
					case 11: {
						sendDeviceName(DevID, value);
						break;
					}
					case 12: {
						sendDeviceLabel(DevID, value);
						break;
					}
					case 13: {
						queryDevice(DevID, value);
						break;
					}
					case 14: {
						// Map entries also pass the part after the last underscore, "Power" in the
						// example above.
						dispatchProfileCall(DevID, Param,
								Payload.substring((int) (Payload.lastIndexOf("_") + 1)), value);
						break;
					}
					case 15: {
						dispatchProfileCall(DevID, Param,
								Payload.substring((int) (Payload.lastIndexOf("_") + 1)), value);
						break;
					}
					case 16: {
						dispatchProfileCall(DevID, Param,
								Payload.substring((int) (Payload.lastIndexOf("_") + 1)), value);
						break;
					}
					case 17: {
						dispatchProfileCall(DevID, Param,
								Payload.substring((int) (Payload.lastIndexOf("_") + 1)), value);
						break;
					}
					case 18: {
						dispatchProfileCall(DevID, Param,
								Payload.substring((int) (Payload.lastIndexOf("_") + 1)), value);
						break;
					}
					}
					// Every "Device" key is removed, matched or not; other keys stay so the
					// "Act1_" and "DS" lookups below still find them.
					DeviceMap.Remove(Payload); // remove handled key
				}
			}
		}

		if (DeviceMap.ContainsKey("Act1_CurrentDeviceRemote")) {
			setCurrentDevice(
					(int) (__c.Bit.ParseInt(BA.ObjectToString(DeviceMap.Get("Act1_CurrentDeviceRemote")), (int) (10))));
		} else {
			// Device 1 is used when no current device is stored.
			setCurrentDevice((int) (1));
		}
		// Covers modes 1 to 15, read from keys "Act1_1".."Act1_15" and "DS1".."DS15".
		for (int index = (int) (0); (index <= ((int) 14)); index = index + ((int) (0)) + 1) {
			if (DeviceMap.ContainsKey("Act1_" + __c.NumberFormat((int) (index + 1), (int) (1), (int) (0)))) {
				modeProfile.modeMapping.Set((int) (index),
						__c.Bit.ParseInt((BA.ObjectToString(
								DeviceMap.Get("Act1_" + __c.NumberFormat((int) (index + 1), (int) (1), (int) (0))))),
								(int) (10)));
			} else {
				// A missing entry maps the mode to itself, e.g. index 0 to 1.
				modeProfile.modeMapping.Set((int) (index), (int) (index + 1)); // reset
			}
			if (DeviceMap.ContainsKey("DS" + __c.NumberFormat((int) (index + 1), (int) (1), (int) (0)))) {
				modeProfile.setModeName((int) (index + 1), (BA.ObjectToString(
						DeviceMap.Get("DS" + __c.NumberFormat((int) (index + 1), (int) (1), (int) (0))))));
			} else {
				modeProfile.setModeName((int) (index + 1),
						BA.NumberToString((int) (index + 1))); // reset
			}
		}
		return "";
	}

	// Builds a new profile from the user's device settings and the stored profile's data.
	public deviceprofile mergeDeviceProfiles(deviceprofile UserDevice, deviceprofile DeviceProfile) throws Exception{
		deviceprofile dp = new deviceprofile();

		// Lets pending UI messages run before the profile is built.
		Common.DoEvents();
		dp._initialize(ba, (int) (1));
		dp.setDeviceLabel(UserDevice.getDeviceLabel());
		dp.setBrand(UserDevice.getBrand());
		dp.setModel(UserDevice.getModel());
		dp.setTypeName(
				UserDevice.getTypeName());
		dp.setDevType(
				UserDevice.getDevType());
		dp.setDeviceId(UserDevice.getDeviceId());
		dp.setRepeats(UserDevice.getRepeats());
		dp.setSignalOffset(
				UserDevice.getSignalOffset());
		dp.setConfigured(
				UserDevice.getConfigured());
		dp.setHidden(
				UserDevice.getHidden());
		dp.setCorrected(
				UserDevice.getCorrected());
		dp.setTopColor(
				UserDevice.getTopColor());

		// Colours and the profile-side maps come from the stored profile; all other settings and
		// the user-side maps come from the user device.
		dp.setRoseColor(DeviceProfile.getRoseColor());
		dp.setBackgroundColor(DeviceProfile.getBackgroundColor());
		dp.setUserButtonMap(copyMap(
				UserDevice.getUserButtonMap()));
		dp.setProfileButtonMap(copyMap(
				DeviceProfile.getProfileButtonMap()));
		dp.setUserColorMap(copyMap(
				UserDevice.getUserColorMap()));
		dp.setProfileColorMap(copyMap(
				DeviceProfile.getProfileColorMap()));
		dp.setUserLabelMap(copyMap(
				UserDevice.getUserLabelMap()));
		dp.setProfileLabelMap(copyMap(
				DeviceProfile.getProfileLabelMap()));
		return dp;
	}
	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		// No subs are handled here, so every call reports SubNotFound.
		return BA.SubDelegator.SubNotFound;
	}

}
