/*
 * Launches main through Host as the launcher would and checks what the start chain leaves behind:
 * process globals, settings from Ini.map, the language file, the unit profile and the zcommand
 * service. The first test writes a profile that maps every key to one code, then sends each key as
 * a broadcast action prefixed with Z and counts the emitter's transmissions. The second test saves
 * settings, starts a fresh process and reads them back.
 */
package remote.zappir.free;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** main started from the launcher, and the settings it loads. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
	/**
	 * One code serves every key, so each handled action adds exactly one transmission.
	 */
	static final String K = "0000 006D 0000 0003 0157 00AC 0015 0016 0015 0E94";
	/**
	 * The 38 key names zcommand answers; each is broadcast as the action "Z" + name.
	 */
	static final String[] KEYS = {"L1", "L2", "L3", "FORMAT", "L4", "L5", "L6", "L7", "R1", "R2", "R3", "PREVIOUS", "R4", "R5",
			"R6", "R7", "OK", "UP", "DOWN", "LEFT", "RIGHT", "EXIT", "MUTE", "VOLUME UP", "VOLUME DOWN", "CHANNEL UP",
			"CHANNEL DOWN", "EJECT", "PREVIOUS CHAPTER", "REVERSE", "REPLAY", "PAUSE", "PLAY", "STOP", "SKIP", "FORWARD",
			"NEXT CHAPTER", "RECORD"};

	@Test
	public void launchStartsEverythingAndZcommandTakesTheKeys() throws Exception {
		Host h = new Host(true, false);
		List<String> p = new ArrayList<>(List.of("Device1_Brand=Acme", "Device1_Configured=true", "Device1_Corrected=true",
				"Device1_DeviceButtonMap_POWER=" + K));
		for (String k : KEYS)
			p.add("Device1_DeviceButtonMap_" + k + "=" + K);
		h.writeZap("Default.ZAP", p.toArray(new String[0]));
		Files.writeString(new File(h.zap, "Ini.map").toPath(), "Theme=Glossy\nVibrate=false\n");
		h.launch();
		assertNotNull(main._licensetimer);
		assertNotNull(zcommand._ir_consumer);
		assertEquals("Glossy", ini._theme);
		assertFalse(ini._vibrate);
		assertTrue(common._language.IsInitialized());
		assertTrue(new File(h.zap, "en.lang").exists());
		assertEquals(K, common._unitprofile._getprofiletext(1, "OK"));
		assertNotNull(zcommand.processBA.service);
		for (String k : KEYS)
			h.key("Z" + k);
		// Each of the 38 actions sent its mapped code once.
		assertEquals(38, h.emitter.sent.size());
		// an action outside the 38 reaches nobody
		h.key("ZPOWER");
		assertEquals(38, h.emitter.sent.size());
	}

	@Test
	public void settingsSavedComeBackOnNextStart() throws Exception {
		new Host(false, false).launch();
		ini._topcolor = "1|2|3";
		ini._backgroundcolor = "4|5|6";
		ini._rosecolor = "7|8|9";
		ini._muteoncall = true;
		ini._pauseoncall = true;
		ini._theme = "Glossy";
		ini._adid = "ad-1";
		ini._screenorientation = 2;
		ini._vibrate = false;
		ini._langid = "en";
		ini._debugmode = true;
		ini._setmail2 = 5;
		ini._nowarn1 = true;
		ini._nowarn2 = true;
		ini._nowarn3 = true;
		ini._inverted = true;
		ini._widgettextheight = 12;
		ini._savesettings(main.processBA);
		// A new Host restores every static to its class-load value, so the values checked below
		// can only come from the saved settings.
		new Host(false, false).launch();
		assertEquals("1|2|3 4|5|6 7|8|9 Glossy ad-1 2 en 5 12", String.join(" ", ini._topcolor, ini._backgroundcolor,
				ini._rosecolor, ini._theme, ini._adid, "" + ini._screenorientation, ini._langid, "" + ini._setmail2,
				"" + ini._widgettextheight));
		assertTrue(ini._muteoncall && ini._pauseoncall && ini._debugmode && ini._nowarn1 && ini._nowarn2 && ini._nowarn3 && ini._inverted);
		assertFalse(ini._vibrate);
		assertEquals(10, ini._getOrientationFlags(main.processBA));
	}
}
