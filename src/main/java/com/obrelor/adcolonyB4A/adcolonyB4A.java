/*
 * Wraps the AdColony SDK for B4A code. The outer object configures the SDK, forwards zone
 * availability changes as events and passes pause and resume on to the SDK. Two nested classes
 * each show one kind of ad for a zone, an interstitial video or a V4VC ad, and turn the SDK's
 * listener callbacks into B4A events. Only the outer Initialize calls AdColony.configure; the
 * nested classes just build ads for their zone. Event names are the given prefix, lowercased, plus
 * a fixed suffix such as "_adshow".
 */
package com.obrelor.adcolonyB4A;

import android.text.TextUtils;

import anywheresoftware.b4a.BA;

import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdAvailabilityListener;
import com.jirbo.adcolony.AdColonyAdListener;
import com.jirbo.adcolony.AdColonyV4VCAd;
import com.jirbo.adcolony.AdColonyV4VCListener;
import com.jirbo.adcolony.AdColonyV4VCReward;
import com.jirbo.adcolony.AdColonyVideoAd;

@BA.Author("Sam Example")
@BA.ShortName("AdColonyB4A")
@BA.Version(1.1f)
@BA.ActivityObject
public class adcolonyB4A {

	/**
	 * Set by Initialize. onResume uses its activity and events are raised on it, and
	 * adcolonyB4AListener reads it through package access.
	 */
	@BA.Hide
	BA myba;
	/**
	 * Lowercased event prefix, also package-private so adcolonyB4AListener can read it.
	 */
	@BA.Hide
	String eventName;
	@BA.Hide
	private String zoneId;
	/** The one availability listener registered; a later Initialize, e.g. of a recreated activity, replaces it. */
	@BA.Hide
	private static AdColonyAdAvailabilityListener availabilityListener;

	/**
	 * The device and custom IDs are applied before configure, and only when they are given.
	 */
	public void Initialize(BA ba, String clientOptions, String appId,
			String[] zoneIds, String eventName, String deviceId, String customId) {
		myba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);

		// TextUtils.isEmpty is true for both null and "", so either value skips the setter.
		if (!TextUtils.isEmpty(deviceId)) {
			AdColony.setDeviceID(deviceId);
		}
		if (!TextUtils.isEmpty(customId)) {
			AdColony.setCustomID(customId);
		}

		// configure takes ba.activity, so this needs a BA that is bound to an activity.
		AdColony.configure(ba.activity, clientOptions, appId, zoneIds);

		// Removing the earlier listener first keeps a single one registered, so each change raises
		// one event rather than one per Initialize.
		if (availabilityListener != null) {
			AdColony.removeAdAvailabilityListener(availabilityListener);
		}
		AdColony.addAdAvailabilityListener(availabilityListener = new AdColonyAdAvailabilityListener() {

			@Override
			public void onAdColonyAdAvailabilityChange(final boolean available,
					final String zone_id) {
				// The prefix is read through adcolonyB4A.this when the callback fires, so a later
				// Initialize changes the name used. The arguments are the zone ID and then the
				// availability flag.
				myba.raiseEvent(myba, adcolonyB4A.this.eventName + "_adavailabilitychange", zone_id,
						available);
			}

		});
	}

	public boolean isTablet() {
		return AdColony.isTablet();
	}

	public String getDeviceID() {
		return AdColony.getDeviceID();
	}

	public String getCustomID() {
		return AdColony.getCustomID();
	}

	public String statusForZone(String zoneId) {
		return AdColony.statusForZone(zoneId);
	}

	public int getRemainingV4VCForZone(String zoneId) {
		return AdColony.getRemainingV4VCForZone(zoneId);
	}

	/**
	 * Passes the pause straight to the SDK.
	 */
	public void onPause() {
		AdColony.pause();
	}

	/**
	 * Needs Initialize first, because myba is null until then.
	 */
	public void onResume() {
		AdColony.resume(myba.activity);
	}

	/**
	 * Stores a zone and an event prefix; show builds a new AdColonyVideoAd each time it is called.
	 */
	@BA.ShortName("adColonyInterstitialVideo")
	@BA.ActivityObject
	public static class adColonyInterstitialVideo {

		@BA.Hide
		private BA myba;
		@BA.Hide
		private String eventName;
		@BA.Hide
		private String zoneId;
		@BA.Hide
		private AdColonyVideoAd ad;

		public void Initialize(BA ba, String zoneId, String eventName) {
			myba = ba;
			this.eventName = eventName.toLowerCase(BA.cul);
			this.zoneId = zoneId;
		}

		public void show() {

			new AdColonyVideoAd(zoneId).withListener(new AdColonyAdListener() {

				@Override
				public void onAdColonyAdStarted(AdColonyAd ad) {
					// The started event goes through raiseEventFromDifferentThread with a null
					// sender and no arguments, while the finish events use raiseEvent directly.
					myba.raiseEventFromDifferentThread(null, null, 0,
							eventName + "_adstarted", false, null);
				}

				@Override
				public void onAdColonyAdAttemptFinished(AdColonyAd ad) {
					// These are independent ifs, so an ad in several states raises each matching
					// event, in the order shown, notShown, skipped, canceled, noFill.
					if (ad.shown()) {
						myba.raiseEvent(myba, eventName + "_adshow");
					}
					if (ad.notShown()) {
						myba.raiseEvent(myba, eventName + "_adnotshow");
					}
					if (ad.skipped()) {
						myba.raiseEvent(myba, eventName + "_adskipped");
					}
					if (ad.canceled()) {
						myba.raiseEvent(myba, eventName + "_adcanceled");
					}
					if (ad.noFill()) {
						myba.raiseEvent(myba, eventName + "_adnofill");
					}
				}

			}).show();

		}

	}

	/**
	 * Works like the interstitial class, but also keeps the ad in v4vc_ad and registers the reward
	 * listener during Initialize.
	 */
	@BA.ShortName("adColonyV4VAd")
	@BA.ActivityObject
	public static class adColonyV4VAd {

		@BA.Hide
		private BA myba;
		@BA.Hide
		private String eventName;
		@BA.Hide
		private String zoneId;
		@BA.Hide
		private AdColonyV4VCAd v4vc_ad;
		/** The one reward listener registered; a later Initialize, of this or another object, replaces it. */
		@BA.Hide
		private static AdColonyV4VCListener rewardListener;

		public void Initialize(BA ba, String zoneId, String eventName) {
			myba = ba;
			this.eventName = eventName.toLowerCase(BA.cul);
			this.zoneId = zoneId;

			// Each Initialize replaces the listener registered before, so a reward is raised once, on
			// the latest object. Nothing here checks the zone, so any V4VC reward raises _reward with
			// success, name and amount.
			if (rewardListener != null) {
				AdColony.removeV4VCListener(rewardListener);
			}
			AdColony.addV4VCListener(rewardListener = new AdColonyV4VCListener() {
				public void onAdColonyV4VCReward(AdColonyV4VCReward reward) {
					myba.raiseEventFromDifferentThread(null, null, 0,
							adColonyV4VAd.this.eventName + "_reward", false,
							new Object[] { reward.success(), reward.name(),
									reward.amount() });
				}
			});

		}

		public void show() {

			// Each show replaces the ad held from the previous call.
			v4vc_ad = new AdColonyV4VCAd(zoneId);

			v4vc_ad.withListener(new AdColonyAdListener() {

				@Override
				public void onAdColonyAdStarted(AdColonyAd ad) {
					myba.raiseEventFromDifferentThread(null, null, 0,
							eventName + "_adstarted", false, null);

				}

				@Override
				public void onAdColonyAdAttemptFinished(AdColonyAd ad) {
					if (ad.shown()) {
						myba.raiseEvent(myba, eventName + "_adshow");
					}
					if (ad.notShown()) {
						myba.raiseEvent(myba, eventName + "_adnotshow");
					}
					if (ad.skipped()) {
						myba.raiseEvent(myba, eventName + "_adskipped");
					}
					if (ad.canceled()) {
						myba.raiseEvent(myba, eventName + "_adcanceled");
					}
					if (ad.noFill()) {
						myba.raiseEvent(myba, eventName + "_adnofill");
					}
				}
			});

			// The ad is shown only after its listener is attached, so the start and finish
			// callbacks reach this object.
			v4vc_ad.show();

		}

	}

}
