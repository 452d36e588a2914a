// Stand-in for LG's QRemote IR SDK wrapper. No LG device is present: the SDK is reported unsupported.
package com.obrelor.LGQRemote;

import anywheresoftware.b4a.BA;

public class lgqremote {
	public void initialize(BA ba, String eventName) {
	}

	public boolean isSdkSupported() {
		return false;
	}

	public void sendIRPattern(int frequency, int[] pattern) {
		throw new UnsupportedOperationException("No LG IR device");
	}
}
