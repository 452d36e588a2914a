// Stand-in for the AdColony SDK's interstitial video ad (never filled, see AdColonyAd).
package com.jirbo.adcolony;

public class AdColonyVideoAd extends AdColonyAd {
	public AdColonyVideoAd(String zoneId) {
	}

	public AdColonyVideoAd withListener(AdColonyAdListener l) {
		listener = l;
		return this;
	}
}
