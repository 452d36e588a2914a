// Stand-in for Google Play services' AdvertisingIdClient. Play services are absent here, so no id is given.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;

public class AdvertisingIdClient {
	public static Info getAdvertisingIdInfo(Context context) throws GooglePlayServicesNotAvailableException {
		throw new GooglePlayServicesNotAvailableException();
	}

	public static class Info {
		private final String id;
		private final boolean limitAdTracking;

		public Info(String id, boolean limitAdTracking) {
			this.id = id;
			this.limitAdTracking = limitAdTracking;
		}

		public String getId() {
			return id;
		}

		public boolean isLimitAdTrackingEnabled() {
			return limitAdTracking;
		}
	}
}
