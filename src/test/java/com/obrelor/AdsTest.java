/*
 * Checks under Robolectric that the ad wrappers report back through B4A event subs on a caller
 * module when nothing can be served. Each test first builds a fresh Host process and an activity,
 * then a BA whose event target is a Caller instance. loadHtSubs registers Caller's methods, so
 * raised events land in its heard list in order. The main looper is idled so posted work runs
 * before the assertions.
 */
package com.obrelor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import anywheresoftware.b4a.BA;
import com.obrelor.GoogleAdvertiserId.AdvertiserId;
import com.obrelor.adcolonyB4A.adcolonyB4A;
import remote.zappir.free.Host;

/** The ad wrappers raise their events on the caller's module: with nothing to serve, no-fill and no id. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	/** A caller module with the event subs under the names it gives. */
	public static class Caller {
		/**
		 * Records each event in arrival order, so the assertions also check the order in which the
		 * wrappers raise them.
		 */
		final List<String> heard = new ArrayList<>();
		public void _ads_adstarted() { heard.add("ads started"); }
		public void _ads_adshow() { heard.add("ads show"); }
		public void _ads_adnotshow() { heard.add("ads notshow"); }
		public void _ads_adnofill() { heard.add("ads nofill"); }
		public void _ads_adavailabilitychange(String zone, boolean available) { heard.add("ads " + zone + " " + available); }
		public void _rv_adstarted() { heard.add("rv started"); }
		public void _rv_adnotshow() { heard.add("rv notshow"); }
		public void _rv_adnofill() { heard.add("rv nofill"); }
		public void _rv_reward(boolean success, String name, int amount) { heard.add("rv reward"); }
		public void _adid_ready(String id, boolean limited) { heard.add("id '" + id + "' " + limited); }
	}

	final Caller caller = new Caller();
	BA ba;

	Activity start() throws Exception {
		new Host(false, false);
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		// The ads, rv and adid prefixes of Caller's subs follow the event names the tests pass to
		// Initialize ("Ads", "RV", "AdId").
		ba = new BA(a, caller, null, "remote.zappir.free", "remote.zappir.free.caller");
		ba.loadHtSubs(Caller.class);
		return a;
	}

	@Test
	public void adColonyShowsNothingAndSaysSo() throws Exception {
		start();
		adcolonyB4A ads = new adcolonyB4A();
		ads.Initialize(ba, "version:1.0,store:google", "app1", new String[] {"vz1", "vz2"}, "Ads", "", "");
		adcolonyB4A.adColonyInterstitialVideo video = new adcolonyB4A.adColonyInterstitialVideo();
		video.Initialize(ba, "vz1", "Ads");
		video.show();
		adcolonyB4A.adColonyV4VAd rewarded = new adcolonyB4A.adColonyV4VAd();
		rewarded.Initialize(ba, "vz2", "RV");
		rewarded.show();
		// Runs whatever the wrappers posted to the main looper before the list is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("ads notshow", "ads nofill", "rv notshow", "rv nofill"), caller.heard);
		// started again, as when the activity is recreated: the new listeners replace the old ones
		ads.Initialize(ba, "version:1.0,store:google", "app1", new String[] {"vz1", "vz2"}, "Ads", "", "");
		new adcolonyB4A.adColonyV4VAd().Initialize(ba, "vz2", "RV");
		assertEquals(2, com.jirbo.adcolony.AdColony.LISTENERS.size());
	}

	@Test
	public void advertiserIdFallsBackWithoutPlayServices() throws Exception {
		start();
		new AdvertiserId().Initialize(ba, "AdId");
		// Sleeps between idles so work finished elsewhere can post its result. The loop stops at
		// the first event or after about 2 s (200 × 10 ms).
		for (int i = 0; i < 200 && caller.heard.isEmpty(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// An empty id with limited set to false is what arrives without Play Services.
		assertEquals(Arrays.asList("id '' false"), caller.heard);
	}
}
