// Stand-in for the HTC One IR library (touchsquid HTC1IR). There is no HTC IR module here: every
// transmitIRCmd is recorded in SENT so a run can print it and a test can assert on it.
package com.touchsquid.touchsquidhtc1ir;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import anywheresoftware.b4a.BA;

public class HTC1IR {
	/** One entry per transmission: {Integer frequencyHz, int[] pattern}. */
	public static final List<Object[]> SENT = Collections.synchronizedList(new ArrayList<Object[]>());

	public void ir_initialize(BA ba) {
	}

	public void start() {
	}

	public void transmitIRCmd(int repeat, int frequency, int[] pattern, boolean b) {
		SENT.add(new Object[] { frequency, pattern.clone() });
	}
}
