// Stand-in for B4A's Phone library (Phone, PhoneIntents, PhoneVibrate); written from the app's calls.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import anywheresoftware.b4a.BA;

/**
 * Reads phone type, SDK level and secure settings; GetPhoneType gives NONE without telephony
 * service or for other types.
 */
public class Phone {
	/** "GSM", "CDMA", "SIP" or "NONE" (no radio). */
	public String GetPhoneType() {
		TelephonyManager tm = (TelephonyManager) BA.applicationContext.getSystemService(Context.TELEPHONY_SERVICE);
		int t = tm == null ? TelephonyManager.PHONE_TYPE_NONE : tm.getPhoneType();
		return t == TelephonyManager.PHONE_TYPE_GSM ? "GSM" : t == TelephonyManager.PHONE_TYPE_CDMA ? "CDMA"
				: t == TelephonyManager.PHONE_TYPE_SIP ? "SIP" : "NONE";
	}

	public int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	public String GetSettings(String name) {
		return Settings.Secure.getString(BA.applicationContext.getContentResolver(), name);
	}

	public static class PhoneIntents {
		public Intent OpenBrowser(String url) {
			return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		}
	}

	public static class PhoneVibrate {
		public void Vibrate(BA ba, long ms) {
			((Vibrator) ba.context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(ms);
		}
	}
}
