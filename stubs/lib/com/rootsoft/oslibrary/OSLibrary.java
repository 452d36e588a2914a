// Stand-in for the rootsoft OSLibrary (device/OS information); only getRelease is called.
package com.rootsoft.oslibrary;

import android.os.Build;

public class OSLibrary {
	/** The Android release, e.g. "4.4.2". */
	public String getRelease() {
		return Build.VERSION.RELEASE;
	}
}
