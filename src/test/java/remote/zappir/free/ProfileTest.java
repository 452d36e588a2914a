/*
 * Loads Default.ZAP profiles through a launched main and checks unitprofile, modeprofile,
 * deviceprofile and macro against them. Each test starts a fresh Host, writes the profile lines
 * with writeZap and launches, so the common._unitprofile it reads is the one built from that file.
 * Files are read back as UTF-16 to match how they are written. A and B are two codes whose closing
 * gap the loader rounds down unless the device is marked Corrected.
 */
package remote.zappir.free;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Profiles (Default.ZAP), modes, macros and the debug log. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
	// A as stored, and A' as dbase._normalizeircode gives it: the closing gap 0500 (> 03A0) snaps to 0400.
	static final String A = "0000 006D 0002 0000 0010 0020 0010 0500", A1 = "0000 006D 0002 0000 0010 0020 0010 0400";
	// B's closing gap 0A00 (> 08C0) snaps to 0900.
	static final String B = "0000 0070 0002 0000 0030 0040 0030 0A00", B1 = "0000 0070 0002 0000 0030 0040 0030 0900";
	/**
	 * Two configured devices: 1 is not corrected, so its codes are normalised on load, and 2 is
	 * corrected, so its codes are kept as stored. Device 2 is the current one, and DS1 and DS2
	 * label the modes.
	 */
	static final String[] TWO = {"Act1_CurrentDeviceRemote=2", "Device1_Brand=Acme", "Device1_TypeName=TV",
			"Device1_Configured=true", "Device1_DeviceButtonMap_OK=" + A, "Device1_LabelMap_L1=Menu", "Device2_Brand=Other",
			"Device2_Configured=true", "Device2_Corrected=true", "Device2_DeviceButtonMap_PLAY=" + A, "DS1=TV", "DS2=DVD"};

	static unitprofile launch(Host h, String... profile) throws Exception {
		h.writeZap("Default.ZAP", profile);
		h.launch();
		// Returns the profile the launch built; a later launch replaces it.
		return common._unitprofile;
	}

	static String read(File f) throws Exception {
		// Reads as UTF-16, matching writeZap and the app's own writes.
		return new String(Files.readAllBytes(f.toPath()), "UTF-16");
	}

	@Test
	public void loadsTwoDeviceProfile() throws Exception {
		Host h = new Host(false, false);
		unitprofile up = launch(h, TWO);
		assertEquals("Acme TV", up._getunitcaption(1));
		assertEquals("Menu", up.getLabelForDevice(1, "L1"));
		assertEquals(A1, up._getprofiletext(1, "OK")); // ready, not yet corrected: normalised
		assertEquals(A, up._getprofiletext(2, "PLAY")); // Corrected: left as stored
		// A command names its remote slot and key, with 00 as the extra field.
		assertEquals("{2|PLAY|00}", up.getCommand(2, "PLAY"));
		assertEquals(2, up._getcurrentmode());
		assertEquals("DVD", up._modeprofile._getmodelabel(2));
		// Each theme folder is unpacked with a .nomedia file, and its zip is not left behind.
		for (String t : new String[] {"Glossy", "Subtle"}) {
			assertTrue(new File(h.zap, t + "/NamedViews/ok.png").exists());
			assertTrue(new File(h.zap, t + "/NamedViews/.nomedia").exists());
			assertFalse(new File(h.zap, t + ".zip").exists());
		}
		String backup = read(new File(h.zap, "Backup.ZAP"));
		assertEquals(read(new File(h.zap, "Default.ZAP")), backup);
		// The new Host uses the same ZAP folder, so the first launch's Backup.ZAP is still there
		// to compare.
		launch(new Host(false, false), "Device1_Brand=Else", "Device1_Configured=true");
		assertEquals(backup, read(new File(h.zap, "Backup.ZAP"))); // made once
	}

	@Test
	public void savedProfileLoadsBackEqual() throws Exception {
		Host h = new Host(false, false);
		// Includes slots 0 and 12 beside 1 to 4, and slot 4 marked corrected but never configured.
		List<String> in = Arrays.asList("Act1_CurrentDeviceRemote=3", "Act1_2=3", "Act1_3=2", "Device1_Brand=One",
				"Device1_Configured=true", "Device1_Corrected=true", "Device3_Brand=Acme", "Device3_TypeName=TV/VCR Combo",
				"Device3_DevType=TV", "Device3_DeviceLabel=Den", "Device3_Model=X1", "Device3_SignalOffset=2", "Device3_DeviceID=7",
				"Device3_Configured=true", "Device3_Hidden=true", "Device3_Corrected=true", "Device3_Repeats=5",
				"Device3_TopColor=1|2|3", "Device3_RoseColor=4|5|6", "Device3_BackgroundColor=7|8|9",
				"Device3_DeviceButtonMap_OK=" + A + "* " + B, "Device3_LabelMap_L1=Menu", "Device3_ButtonLayout_L1={3|OK|00}",
				"Device3_ColorMap_L1=9|9|9", "Device3_EventMap_OK=x", "Device0_Brand=Ten", "Device0_Configured=true",
				"Device0_Corrected=true", "Device0_DeviceButtonMap_UP=" + A, "Device12_Brand=Twelve", "Device12_Configured=true",
				"Device12_Corrected=true", "Device4_Brand=Four", "Device4_Corrected=true");
		unitprofile up = launch(h, in.toArray(new String[0]));
		// The 30 letters become 15 two-letter labels, DS1=AA through DS15=OO.
		up._setmodelabels("AABBCCDDEEFFGGHHIIJJKKLLMMNNOO");
		File ext = new File(h.zap, "Default.ZAP"), internal = new File(h.app.getFilesDir(), "Default.ZAP");
		String saved = read(ext);
		List<String> lines = Arrays.asList(saved.split("\r?\n"));
		assertTrue(lines.containsAll(in));
		// Device3's lines come back in the same order, not just as a set.
		assertEquals(in.stream().filter(l -> l.startsWith("Device3_")).toList(), lines.stream().filter(l -> l.startsWith("Device3_")).toList());
		assertFalse(lines.contains("Device4_Configured=true")); // corrected but not configured
		assertTrue(lines.containsAll(Arrays.asList("DS1=AA", "DS14=NN", "DS15=OO")));
		assertEquals(saved, read(internal)); // slot 1 set: the internal copy too
		Host first = new Host(false, false); // a first run: no ZAP folder, so the file is copied from the internal one
		try (java.util.stream.Stream<java.nio.file.Path> s = Files.walk(h.zap.toPath())) {
			// Deletes deepest paths first so each directory is empty when its turn comes.
			s.sorted(java.util.Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
		}
		first.launch();
		// Saving writes the profile back to the ZAP folder, and the result must equal the first
		// save.
		common._unitprofile._saveprofiles();
		assertEquals(saved, read(ext));
	}

	@Test
	public void modeStepSkipsHiddenUnit() throws Exception {
		Host h = new Host(false, false);
		unitprofile up = launch(h, "Act1_CurrentDeviceRemote=1", "Device1_Brand=Acme", "Device1_Configured=true",
				"Device2_Brand=Hid", "Device2_Configured=true", "Device2_Hidden=true", "Device3_Brand=Third",
				"Device3_Configured=true", "Device15_Brand=Last", "Device15_Configured=true");
		h.addWidget("widget"); // its service loads the profile again
		modeprofile mp = up._modeprofile;
		assertEquals(3, mp._nextmode()); // 2 is hidden
		assertEquals(15, mp._previousmode()); // wraps past the unready 4..14
		assertFalse(widget._updatetimer.getEnabled());
		mp._selectmode(3);
		assertTrue(widget._updatetimer.getEnabled()); // the widget was asked to redraw
		assertEquals(3, up._getcurrentmode());
		assertEquals(15, mp._nextmode());
		assertEquals(1, mp._previousmode());
		mp._selectmode(5); // not ready: back to the first mode
		assertEquals(1, up._getcurrentmode());
		// With true, a mode swaps with the one before it; 3 moves ahead of 2.
		mp._movemode(3, true);
		mp._movemode(1, true); // first stays first
		mp._movemode(15, false); // last stays last
		assertEquals("1,3,2,4", order(mp));
		assertEquals(15, (int) mp._modes.Get(14));
		// After the removal the first four read 1,2,3,4 again, and index 14 still holds 15.
		mp._removemode(3);
		assertEquals("1,2,3,4", order(mp));
		assertEquals(15, (int) mp._modes.Get(14));
	}

	@Test
	public void macroEditedAndWrittenBack() throws Exception {
		Host h = new Host(false, false);
		launch(h, TWO);
		macro m = new macro();
		// A step is {remote|key|extra} followed by [delay in ms].
		m._initialize(main.processBA, "{1|OK|00}[200]{12|UP|02}[300]");
		assertEquals(2, m._getsize());
		assertEquals(12, m._getremote(1));
		assertEquals("UP", m._getcommand(1));
		assertEquals(2, m._getextra(1));
		assertEquals(3, m._getextra(0)); // 00: the remote's Repeats, default 3
		assertEquals("Acme TV: OK: 200 ms", m._getdescription(0));
		// A' sent 3 times: no repeat part, so all 3 x 2 pairs go in the repeat count
		assertEquals("0000 006D 0000 0006" + A1.substring(19) + A1.substring(19) + A1.substring(19), m._getircodeat(0));
		assertEquals("0000 006D 0000 0004" + A1.substring(19) + A1.substring(19), m._repeatcode(A1, 2)); // twice: the same
		m._addstep(2, "PLAY", 150, "00");
		m._moveup(2);
		m._setduration(0, 250);
		m._removeremote(3); // none of its steps; remotes above it move down
		assertEquals("{1|OK|00}[250]{2|PLAY|00}[150]{11|UP|02}[300]", m._getmacrostring());
		// Index -1 removes the last step, the UP one.
		m._removestep(-1);
		// Replaces step 1, the PLAY step, in place.
		m._setstep(1, 1, "OK", 100, "01");
		assertEquals("{1|OK|00}[250]{1|OK|01}[100]", m._getmacrostring());
	}

	@Test
	public void storesClonesAndTranslatesKeyboardText() throws Exception {
		Host h = new Host(false, false);
		unitprofile up = launch(h, TWO);
		deviceprofile d = new deviceprofile();
		d._initialize(main.processBA, 1);
		d._setbrand("Newco");
		d._setconfigured(true);
		d._putentry("LabelMap", "L1", "Guide");
		up._storeprofile(d, 2); // the device's settings over the slot's codes
		assertEquals("Newco", up._getunitbrand(2));
		assertEquals("Guide", up.getLabelForDevice(2, "L1"));
		assertEquals("{2|PLAY|00}", up.getCommand(2, "PLAY"));
		deviceprofile c = up._getprofile(1);
		c._putentry("DeviceButtonMap", "STOP", A);
		assertEquals("{1|STOP|00}", c.getCommand("STOP"));
		assertEquals("", up.getCommand(1, "STOP")); // a copy
		// On remote 12, KEYBOARD maps to SHOW KEYBOARD; with -1 the remote and name are read from
		// the text itself.
		assertEquals("{12|SHOW KEYBOARD|00}", up._findcommand(12, "KEYBOARD"));
		assertEquals("{12|SHOW NUMPAD|00}", up._findcommand(-1, "{12|x}SHOW NUMPAD"));
		macro m = new macro();
		// A step given by a number and a code resolves to device 1's key with a similar code, OK.
		// Steps without a delay get 100 ms.
		m._initialize(main.processBA, "{1|001|00}" + A1.replace("0010 0400", "0011 0400") + "{2|002|00}SHOW NUMPAD");
		assertEquals("{1|OK|00}[100]{2|SHOW NUMPAD|00}[100]", m._getmacrostring());
		m._addstep(1, "OK", 100, "00"); // nothing follows a step that leaves the remote screen
		assertEquals(2, m._getsize());
	}

	@Test
	public void debugModeLogsFromInternalSettings() throws Exception {
		Host h = new Host(false, false);
		// Settings in the app's internal files folder are read too, and DebugMode there turns on
		// the log.
		Files.writeString(new File(h.app.getFilesDir(), "Ini.map").toPath(), "DebugMode=true\n");
		launch(h, TWO);
		File log = new File(h.zap, "Zaplog.txt");
		assertTrue(ini._debugmode);
		// The log records the load steps in the order they ran.
		assertTrue(Files.readString(log.toPath()).contains("Default.ZAP found\nReading Default.ZAP\nCreating Backup.ZAP\n"));
		common._logger._deletelog();
		assertFalse(log.exists());
	}

	@Test
	public void codeAlternatesAndOffset() throws Exception {
		Host h = new Host(false, false);
		unitprofile up = launch(h, "Device1_Configured=true", "Device3_Configured=true", "Device3_SignalOffset=2",
				"Device3_DeviceButtonMap_OK=" + A + "^" + B, "Device3_DeviceButtonMap_UP=" + A + "[100]" + B,
				"Device4_Corrected=true", "Device4_SignalOffset=200", "Device4_DeviceButtonMap_OK=" + A);
		// Loading normalises both alternates and joins them with "* "; the offset adds 2 to each carrier
		// word, written back in lower-case hex.
		String a = A1.replace("006D", "006f"), b = B1.replace("0070", "0072");
		assertEquals(a + "* " + b, up._getprofiletext(3, "OK"));
		// Each call steps through the alternates in turn: a, b, then a again.
		assertEquals(a, up.getValueForDevice(3, "OK"));
		assertEquals(b, up.getValueForDevice(3, "OK"));
		assertEquals(a, up.getValueForDevice(3, "OK"));
		// A chain keeps its delay; codes with "[" are not normalised.
		assertEquals(A.replace("006D", "006f") + "[100]" + B.replace("0070", "0072"), up._getprofiletext(3, "UP"));
		assertEquals(A.replace("006D", "00f0"), up._getprofiletext(4, "OK")); // 109 + 200 is held at 240
	}

	@Test
	public void similarCodes() throws Exception {
		deviceprofile d = launch(new Host(false, false), TWO)._deviceprofile1;
		// Letter case and a leading space do not count.
		assertTrue(d._issimilarcode(" " + A.toLowerCase(), A));
		assertTrue(d._issimilarcode(A.replace("0020", "0023"), A)); // 3 < 11% of 0x20
		assertFalse(d._issimilarcode(A.replace("0020", "0024"), A));
		assertTrue(d._issimilarcode(A.replace("006D", "0074"), A)); // carrier words 7 apart
		assertFalse(d._issimilarcode(A.replace("006D", "0075"), A));
		assertFalse(d._issimilarcode(A1, A)); // last word 0400 against 0500
		// A shortened code is never similar.
		assertFalse(d._issimilarcode(A.substring(0, A.length() - 2), A));
	}

	@Test
	public void macroRenumbersRemotesTenToFifteen() throws Exception {
		launch(new Host(false, false), TWO);
		macro m = new macro();
		// Remote 0 reads as 10.
		m._initialize(main.processBA, "{0|A|00}[100]{11|B|00}[100]{15|C|00}[100]{2|D|00}[100]");
		assertEquals(10, m._getremote(0));
		// Removing remote 10 drops its steps and moves 11 to 15 down by one; remotes below 10 stay
		// as they are.
		m._removeremote(10);
		assertEquals("{10|B|00}[100]{14|C|00}[100]{2|D|00}[100]", m._getmacrostring());
	}

	/**
	 * Gives the first four entries of the mode list for order checks.
	 */
	static String order(modeprofile mp) {
		return mp._modes.Get(0) + "," + mp._modes.Get(1) + "," + mp._modes.Get(2) + "," + mp._modes.Get(3);
	}
}
