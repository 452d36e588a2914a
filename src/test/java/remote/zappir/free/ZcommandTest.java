package remote.zappir.free;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import com.touchsquid.touchsquidhtc1ir.HTC1IR;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** zcommand, the command service: blaster probe, broadcast keys, macros, Run_App and the code rules. */
@RunWith(RobolectricTestRunner.class)
public class ZcommandTest {
	// A: 3 first pairs + 2 repeat pairs; B: 3 repeat pairs; C: 5 first pairs at 0x70; all end in gap 0E94
	static final String A = "0000 006D 0003 0002 0157 00AC 0015 0016 0015 0689 0157 0056 0015 0E94";
	static final String B = "0000 006D 0000 0003 0157 00AC 0015 0016 0015 0E94";
	static final String C = "0000 0070 0005 0000 0040 0020 0040 0020 0040 0020 0040 0020 0040 0E94";
	// OK's two sets built with the device's 2 repeats; gaps over 0900 clamp to 0900 (0010 in the last
	// word when the back-end is not HTC). Press 1 sends set B (RC2A), press 2 set A (RC1A).
	static final int[] B2 = {343, 172, 21, 22, 21, 2304, 343, 172, 21, 22, 21, 2304};
	static final int[] A2 = {343, 172, 21, 22, 21, 1673, 343, 86, 21, 2304, 343, 86, 21, 2304};
	static final int[] A1 = {343, 172, 21, 22, 21, 1673, 343, 86, 21, 3732};
	static final int[] C1 = {64, 32, 64, 32, 64, 32, 64, 32, 64, 3732};

	static Host start(boolean consumerIr, boolean samsung, String... extra) throws Exception {
		Host h = new Host(consumerIr, samsung);
		List<String> p = new ArrayList<>(Arrays.asList("Device1_Brand=Acme", "Device1_Configured=true", "Device1_Corrected=true",
				"Device1_Repeats=2", "Device1_DeviceButtonMap_OK=" + A + "*" + B, "Device1_DeviceButtonMap_PWR1=" + C,
				"Device1_DeviceButtonMap_L1=" + C + "[200]" + A));
		p.addAll(Arrays.asList(extra));
		h.writeZap("Default.ZAP", p.toArray(new String[0]));
		h.launch();
		// Samsung's and HTC's probes time a send of the stand-in, which answers at once: a slow first
		// call on a loaded machine is not a slow blaster
		if (!consumerIr)
			common._sendblocks = false;
		return h;
	}

	/** The words as the consumer IR emitter gets them unscaled: the last one becomes a gap of 100. */
	static String tx(int freq, int[] words) {
		int[] p = words.clone();
		p[p.length - 1] = 100;
		return freq + " Hz " + Arrays.toString(p);
	}

	static int[] twice(int[] w) {
		int[] r = Arrays.copyOf(w, w.length * 2);
		System.arraycopy(w, 0, r, w.length, w.length);
		return r;
	}

	@Test
	public void broadcastKeyReachesConsumerIr() throws Exception {
		Host h = start(true, false);
		h.key("ZOK");
		h.key("ZOK");
		h.key("ZOK");
		// carrier 1e6 / (0x6D x 0.241246) = 38028 Hz; sets alternate B, A, B. Counts go out unscaled:
		// main saved Ini.map first, so zcommand's probe did not run and scaling stays off
		assertEquals(Arrays.asList(tx(38028, B2), tx(38028, A2), tx(38028, B2)), h.sent());
	}

	@Test
	public void samsungGetsFrequencyAndValues() throws Exception {
		Host h = start(false, true);
		h.key("ZOK");
		String probe = "37010," + "64,".repeat(20) + "0";
		assertEquals(Arrays.asList("", probe, "38028,343,172,21,22,21,2304,343,172,21,22,21,16,0"), h.irda.sent);
		assertTrue(h.emitter.sent.isEmpty());
	}

	@Test
	public void htcModuleSendsStoredWords() throws Exception {
		PackageInfo pi = new PackageInfo();
		pi.packageName = "com.htc.cirmodule";
		shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pi);
		HTC1IR.SENT.clear();
		Host h = start(false, false);
		h.key("ZOK");
		h.key("ZOK");
		int[] probe = new int[20];
		Arrays.fill(probe, 64);
		probe[19] = 16;
		List<String> sent = new ArrayList<>();
		for (Object[] s : HTC1IR.SENT)
			sent.add(s[0] + " " + Arrays.toString((int[]) s[1]));
		// no 0010 rewrite on HTC: the stored words go out as they are
		assertEquals(Arrays.asList("37010 " + Arrays.toString(probe), "38028 " + Arrays.toString(B2), "38028 " + Arrays.toString(A2)), sent);
		assertTrue(h.irda.sent.isEmpty());
	}

	@Test
	public void macroSendsStepsWithChainedCodeAndDelays() throws Exception {
		Host h = start(true, false);
		long t0 = System.currentTimeMillis();
		Common.CallSubDelayed2(zcommand.processBA, "Zcommand", "Transmit_Command", "{1|OK|02}[300]{1|L1|01}");
		h.pump();
		long took = System.currentTimeMillis() - t0;
		// step 1: OK's main set A with 2 repeats (extra 02); step 2: the chained entry C[200]A as
		// stored, each part at its own carrier
		assertEquals(Arrays.asList(tx(38028, A2), tx(37010, C1), tx(38028, A1)), h.sent());
		// delays: step 1's code 0x6D x 0.000241246 x 7760 + 1.5 = 205 ms and its 300; inside step 2
		// C's 114 + 200; after the last step its first code's 114
		assertTrue("took " + took, took >= 205 + 300 + 114 + 200 + 114);
	}

	@Test
	public void runAppOpensUrlOrTellsUnknownPackage() throws Exception {
		Host h = start(true, false);
		Common.CallSubDelayed2(zcommand.processBA, "Zcommand", "Run_App", "HTTP://example.com/tv");
		h.pump();
		Intent i = shadowOf(h.app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("HTTP://example.com/tv", i.getDataString());
		Common.CallSubDelayed2(zcommand.processBA, "Zcommand", "Run_App", "com.example.none");
		h.pump();
		assertNull(shadowOf(h.app).getNextStartedActivity());
		assertEquals("Failed to launch com.example.none! Is the name correct?", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void publicSubsSendWhenCalled() throws Exception {
		Host h = start(true, false, "Device1_DeviceButtonMap_MUTE=" + C, "Device1_DeviceButtonMap_POWER=" + C,
				"Device2_Configured=true", "Device2_Corrected=true", "Device2_Repeats=2", "Device2_DeviceButtonMap_MUTE=" + C);
		int[] c2 = twice(C1); // C twice (Repeats=2), its last gaps clamped to 0900
		c2[9] = 2304;
		String sent = tx(37010, c2);
		zcommand._send_command("PWR1");
		assertEquals(Arrays.asList(sent), h.sent());
		ini._muteoncall = true; // MUTE of each profile that has one: 1 and 2
		zcommand._send_oncallcommands();
		assertEquals(3, h.sent().size());
		anywheresoftware.b4a.objects.collections.Map m = new anywheresoftware.b4a.objects.collections.Map();
		m.Initialize();
		m.Put("ZPOWER", "");
		zcommand._update_commands(m);
		h.key("ZPOWER");
		assertEquals(java.util.Collections.nCopies(4, sent), h.sent());
	}

	@Test
	public void probeAndCodeRules() throws Exception {
		// first start of zcommand alone (its receiver starts it): the consumer IR probe times a
		// 26-pair sample at 0x70; a fast transmit stores scaled counts (2)
		Host h = new Host(true, false);
		h.app.sendBroadcast(new Intent().setComponent(new ComponentName(h.app, zcommand.zcommand_BR.class)));
		h.pump();
		int[] sample = new int[52];
		Arrays.fill(sample, 256);
		assertEquals(Arrays.asList(tx(37010, sample)), h.sent());
		assertEquals(2, ini._carrierscalingmode);
		zcommand._transmit_onecode(C, 0);
		// counts x carrier period (1e6 / 37010 us); the last gap is 100 periods
		assertEquals("37010 Hz [1729, 864, 1729, 864, 1729, 864, 1729, 864, 1729, 2701]", h.sent().get(1));

		BA ba = zcommand.processBA;
		assertEquals("0000 006D 0000 0007 0157 00AC 0015 0016 0015 0689 0157 0056 0015 0900 0157 0056 0015 0900",
				common._buildircode(ba, A, 2));
		assertEquals("0000 0070 0000 000f" + C.substring(19, 64) + " 0900" + (C.substring(19, 64) + " 0900").repeat(2),
				common._buildircode(ba, C, 3));
		assertEquals("0000 0070 0000 000a" + (C.substring(19, 64) + " 0900").repeat(2), common._buildircode(ba, C, 2));
		assertEquals("0000 006D 0000 0002 0157 0056 0015 0900", common._normalizecode(ba, A));
		assertEquals("0000 006D 0000 0003 0157 00AC 0015 0016 0015 0900", common._normalizecode(ba, B));
		// 0x70 x 0.000241246 ms x (5x0x40 + 4x0x20 + 0xE94 = 4180) + 1.5 = 114; not hex: 500
		assertEquals(114, common._getcodedelay(ba, C));
		assertEquals(500, common._getcodedelay(ba, "0900"));
		assertEquals("Error", common._buildircode(ba, B.replace("0016", "016"), 2));
	}

	@Test
	public void badCodeAndBusyService() throws Exception {
		Host h = start(false, true, "Device1_DeviceButtonMap_EXIT=" + B.replace("0016", "016"));
		h.irda.sent.clear();
		h.key("ZEXIT");
		assertEquals("Bad IR Code", ShadowToast.getTextOfLatestToast());
		zcommand._isbusy = true;
		h.key("ZOK");
		assertTrue(h.irda.sent.isEmpty());
		zcommand._isbusy = false;
		h.key("ZOK");
		assertEquals(1, h.irda.sent.size());
	}

	@Test
	public void unmappedOrFailingKeysSendNothingAndFreeTheService() throws Exception {
		String bad = C.replace("0005 0000", "0005 0002"); // names a repeat part that it lacks
		Host h = start(true, false, "Device1_DeviceButtonMap_EXIT=" + bad, "Device1_DeviceButtonMap_MUTE=" + bad);
		h.key("ZOK");
		h.key("ZSTOP"); // no entry, twice: nothing is sent, not OK's codes again
		h.key("ZSTOP");
		assertEquals(1, h.sent().size());
		h.key("ZEXIT");
		ini._muteoncall = true;
		zcommand._send_oncallcommands();
		h.key("ZOK");
		assertEquals(2, h.sent().size());
	}
}
