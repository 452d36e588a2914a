// Stand-in for LG's QRemote IR SDK wrapper. No LG device is present: the SDK is reported unsupported.
// A pattern it is asked to send anyway is recorded in SENT.
package com.obrelor.LGQRemote;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import anywheresoftware.b4a.BA;

public class lgqremote {
	/** One entry per transmission: {Integer frequencyHz, int[] pattern}. */
	public static final List<Object[]> SENT = Collections.synchronizedList(new ArrayList<Object[]>());

	public void initialize(BA ba, String eventName) {
	}

	public boolean isSdkSupported() {
		return false;
	}

	public void sendIRPattern(int frequency, int[] pattern) {
		SENT.add(new Object[] { frequency, pattern.clone() });
	}
}
