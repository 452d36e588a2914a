/*
 * Fetches the Google Play advertising ID off the calling thread and returns it to B4A code as an
 * event. Initialize hands BA.runAsync a Callable that queries AdvertisingIdClient with the BA's
 * context. The array it returns, the ID and then the limit-tracking flag, becomes the event's
 * arguments.
 */
package com.obrelor.GoogleAdvertiserId;

import anywheresoftware.b4a.BA;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.concurrent.Callable;

@BA.Author("Sam Example")
@BA.ShortName("GoogleAdvertiserID")
@BA.Version(1.00f)
@BA.ActivityObject
public class AdvertiserId {

	public void Initialize(final BA ba, final String eventName) {

		// The event is the lowercased prefix plus "_ready". The array { "", false } is runAsync's
		// result for a failed call, so the event keeps its two-argument shape.
		BA.runAsync(ba, this, eventName.toLowerCase(BA.cul) + "_ready", new Object[] { "", false },
				new Callable<Object[]>() {

					public Object[] call() throws IOException,
							IllegalStateException,
							GooglePlayServicesNotAvailableException,
							GooglePlayServicesRepairableException {

						// getAdvertisingIdInfo blocks, which is why it runs inside the Callable
						// rather than on the caller's thread.
						AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(ba.context);
						return new Object[] { adInfo.getId(),
								adInfo.isLimitAdTrackingEnabled() };
					}

				});

	}

}
