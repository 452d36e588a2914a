// Stand-in for the AdColony SDK's interstitial video ad (never filled, see AdColonyAd).
package com.jirbo.adcolony;

public class AdColonyVideoAd extends AdColonyAd {
	public final String zoneId;

	public AdColonyVideoAd(String zoneId) {
		this.zoneId = zoneId;
	}

	public AdColonyVideoAd withListener(AdColonyAdListener l) {
		listener = l;
		return this;
	}
}
