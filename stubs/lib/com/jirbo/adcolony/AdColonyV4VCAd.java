// Stand-in for the AdColony SDK's rewarded (V4VC) video ad (never filled, so never rewarded; see AdColonyAd).
package com.jirbo.adcolony;

public class AdColonyV4VCAd extends AdColonyAd {
	public AdColonyV4VCAd(String zoneId) {
	}

	public AdColonyV4VCAd withListener(AdColonyAdListener l) {
		listener = l;
		return this;
	}
}
