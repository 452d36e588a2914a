// Stand-in for the ABWifi library (current Wi-Fi connection through WifiManager); written from six's calls.
package com.AB.ABWifi;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import anywheresoftware.b4a.BA;

public class ABWifi {
	private WifiInfo info;

	/** Reads the current connection; false when Wi-Fi is off or absent. */
	public boolean ABLoadWifi(BA ba) {
		WifiManager wm = (WifiManager) ba.context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		info = wm != null && wm.isWifiEnabled() ? wm.getConnectionInfo() : null;
		return info != null;
	}

	public WifiInfoWrapper ABGetCurrentWifiInfo() {
		WifiInfoWrapper w = new WifiInfoWrapper();
		w.MacAddress = info.getMacAddress();
		return w;
	}

	public static class WifiInfoWrapper {
		public String MacAddress;
	}
}
