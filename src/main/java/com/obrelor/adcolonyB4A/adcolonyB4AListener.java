/*
 * Turns AdColony ad callbacks into B4A events for an outer adcolonyB4A, using its package-private
 * myba and eventName as they stand when each callback fires. It raises the same events, with the
 * same suffixes, as the nested classes' listeners.
 */
package com.obrelor.adcolonyB4A;

import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdListener;

class adcolonyB4AListener implements AdColonyAdListener {
	final adcolonyB4A outer;

	adcolonyB4AListener(adcolonyB4A caller) {
		this.outer = caller;
	}

	@Override
	public void onAdColonyAdAttemptFinished(AdColonyAd ad) {

		// Each state is checked on its own, so an ad can raise more than one event.
		if (ad.shown()) {
			outer.myba.raiseEvent(outer.myba, outer.eventName + "_adshow");
		}
		if (ad.notShown()) {
			outer.myba.raiseEvent(outer.myba, outer.eventName + "_adnotshow");
		}
		if (ad.skipped()) {
			outer.myba.raiseEvent(outer.myba, outer.eventName + "_adskipped");
		}
		if (ad.canceled()) {
			outer.myba.raiseEvent(outer.myba, outer.eventName + "_adcanceled");
		}
		if (ad.noFill()) {
			outer.myba.raiseEvent(outer.myba, outer.eventName + "_adnofill");
		}

	}

	@Override
	public void onAdColonyAdStarted(AdColonyAd ad) {
		// Raised with a null sender and no arguments.
		outer.myba.raiseEventFromDifferentThread(null, null, 0, outer.eventName
				+ "_adstarted", false, null);

	}

}
