// Stand-in for the AdColony SDK's entry point. No ad network here: zones never have ads, nothing is ever available.
package com.jirbo.adcolony;

import android.app.Activity;
import android.content.res.Configuration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AdColony {
	private static String deviceId, customId;
	private static Activity activity;
	private static final List<String> zones = new ArrayList<String>();

	public static void setDeviceID(String id) {
		deviceId = id;
	}

	public static void setCustomID(String id) {
		customId = id;
	}

	public static String getDeviceID() {
		return deviceId;
	}

	public static String getCustomID() {
		return customId;
	}

	public static void configure(Activity a, String clientOptions, String appId, String... zoneIds) {
		activity = a;
		zones.addAll(Arrays.asList(zoneIds));
	}

	/** The listeners registered now. Availability never changes (always none) and no reward is ever earned, so none is called. */
	public static final List<Object> LISTENERS = new ArrayList<Object>();

	public static void addAdAvailabilityListener(AdColonyAdAvailabilityListener l) {
		LISTENERS.add(l);
	}

	public static void removeAdAvailabilityListener(AdColonyAdAvailabilityListener l) {
		LISTENERS.remove(l);
	}

	public static void addV4VCListener(AdColonyV4VCListener l) {
		LISTENERS.add(l);
	}

	public static void removeV4VCListener(AdColonyV4VCListener l) {
		LISTENERS.remove(l);
	}

	public static boolean isTablet() {
		return activity != null && activity.getResources().getConfiguration().smallestScreenWidthDp >= 600;
	}

	/** "invalid" for a zone not given to configure, else "off": no ads are served. */
	public static String statusForZone(String zoneId) {
		return zones.contains(zoneId) ? "off" : "invalid";
	}

	public static int getRemainingV4VCForZone(String zoneId) {
		return 0;
	}

	public static void pause() {
	}

	public static void resume(Activity a) {
		activity = a;
	}
}
