// Stand-in for the AdColony SDK's ad: every show() ends at once as not shown, for lack of fill.
package com.jirbo.adcolony;

public class AdColonyAd {
	AdColonyAdListener listener;
	private boolean attempted;

	public void show() {
		attempted = true;
		if (listener != null)
			listener.onAdColonyAdAttemptFinished(this);
	}

	public boolean shown() {
		return false;
	}

	public boolean notShown() {
		return attempted;
	}

	public boolean skipped() {
		return false;
	}

	public boolean canceled() {
		return false;
	}

	public boolean noFill() {
		return attempted;
	}
}
