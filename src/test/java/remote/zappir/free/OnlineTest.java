/*
 * Runs the online jobs of tsirdb, lang and six against the servers Host starts, along with
 * tsirdb's offline parsing helpers. A tsirdb query delivers its result by calling the sub named by
 * its event ("Got") on the module passed in. This class is passed as that module, so _got stores
 * the list in a static field; query clears the field first and await polls it. await alternates
 * pumping the main looper with short sleeps so that HTTP results can arrive. Offline cases are
 * forced by setting http.proxyPort to 1, and the port is restored in a finally block.
 */
package remote.zappir.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

/** The online jobs (IR-code database, language service, time service) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class OnlineTest {
	/**
	 * Written by _got and read by query. It is static because the module passed is the class
	 * itself, not an instance.
	 */
	static List got;

	/** The callback tsirdb delivers to (this class is passed as the module, as B4A passes Me). */
	public static void _got(List l) {
		got = l;
	}

	/** Pumps the main looper until done, waiting for the HTTP thread in between. */
	static void await(Host h, BooleanSupplier done) throws Exception {
		// Allows at most 200 rounds of a pump and a 25 ms sleep, about 5 s, before the assertion
		// below fails with "timed out".
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			h.pump();
			if (!done.getAsBoolean())
				Thread.sleep(25);
		}
		assertTrue("timed out", done.getAsBoolean());
	}

	interface Call { void run() throws Exception; }

	/** Runs a tsirdb request and waits for the list it delivers to _got. */
	static java.util.List<Object> query(Host h, Call c) throws Exception {
		// Cleared first so a result left by an earlier query cannot end the wait.
		got = null;
		c.run();
		await(h, () -> got != null);
		return items(got);
	}

	/**
	 * Copies the B4A list into a java.util.List so assertEquals can compare it with Arrays.asList.
	 */
	static java.util.List<Object> items(List l) {
		java.util.List<Object> out = new java.util.ArrayList<>();
		for (int i = 0; i < l.getSize(); i++)
			out.add(l.Get(i));
		return out;
	}

	static tsirdb db(Host h, main m) throws Exception {
		tsirdb db = new tsirdb();
		// With no launched main, a bare BA on the application serves the offline helpers;
		// otherwise the activity's BA is used.
		db._initialize(m == null ? new BA(h.app, null, null, Host.PKG, "t") : m.activityBA);
		return db;
	}

	@Test
	public void brandsModelsAndCodesOfASeededDevice() throws Exception {
		Host h = new Host(false, false);
		tsirdb db = db(h, h.launch());
		assertEquals(Arrays.asList("Humax,Set Top Box", "Samsung,TV", "Sony,TV", "Yamaha,Receiver/Preamp"),
				query(h, () -> db._brand_get(OnlineTest.class, "Got")));
		// _brand_get2 filters by type and returns brand names only. An unknown type such as
		// Toaster gives every brand.
		assertEquals(Arrays.asList("Samsung", "Sony"), query(h, () -> db._brand_get2(OnlineTest.class, "Got", "tv")));
		assertEquals(Arrays.asList("Humax", "Samsung", "Sony", "Yamaha"),
				query(h, () -> db._brand_get2(OnlineTest.class, "Got", "Toaster")));

		java.util.List<Object> rows = query(h, () -> db._models_get(OnlineTest.class, "Got", "AUD", "Yamaha"));
		assertEquals(1, rows.size());
		// Splits the row into the fields of common._irdevice; Notes is empty for this seeded
		// device.
		common._irdevice d = db._parseirdevice((String) rows.get(0));
		assertEquals(3, d.SetofCodesID);
		assertEquals("Yamaha|RX-V373, RX-V375|Receiver/Preamp|seed|2014-06-20|",
				String.join("|", d.Brand, d.Model, d.Dtype, d.AddedBy, d.date, d.Notes));
		rows = query(h, () -> db._models_get(OnlineTest.class, "Got", "TV", "Sony"));
		assertEquals("Bravia<COMMA> 2014", db._parseirdevice((String) rows.get(0)).Notes); // only Model is restored

		rows = query(h, () -> db._codes_get(OnlineTest.class, "Got", 2));
		assertEquals(4, rows.size());
		String row = (String) rows.get(0);
		// Of the row's fields, the second is the key name, the fourth who added it, and the last
		// is empty here.
		assertEquals("POWER TOGGLE", db._getsecondfield(row));
		assertEquals("seed", db._getfourthfield(row));
		assertEquals("", db._getlastfield(row));
		// 13 pairs read back to front from the compact alphabet; the closing 03f0 rounds to 0400
		assertEquals("0000 0067 000d 0000 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018"
				+ " 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0400", db._encodethirdfield(row, true));
		// The latest dialog is no longer showing once the queries are done.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void aLanguageIsFetchedStoredAndUsedByTranslate() throws Exception {
		Host h = new Host(false, false);
		// With LangID=de and no de.lang yet, start-up fetches the de strings from the language
		// service.
		Files.writeString(new File(h.zap, "Ini.map").toPath(), "LangID=de\n");
		main m = h.launch();
		lang l = common._language;
		// The fetch finishes after launch returns, so the test waits for the file.
		await(h, () -> new File(h.zap, "de.lang").exists());
		assertEquals("Ein", l._translate("ON"));
		assertTrue(new String(Files.readAllBytes(new File(h.zap, "de.lang").toPath()), StandardCharsets.UTF_16)
				.contains("SelectBrand=Marke wählen"));
		// The en file also exists after the launch.
		assertTrue(new File(h.zap, "en.lang").exists());

		l._changelanguage("en", false); // stored file: loaded at once
		assertEquals("On", l._translate("ON"));
		// An unknown key is returned unchanged.
		assertEquals("NoSuchKey", l._translate("NoSuchKey"));
		// Lists the stored languages, en then de.
		assertEquals(Arrays.asList("en", "de"), items(l._listlanguages()));

		l._changelanguage("xx", false); // the service has no such language
		// A failed fetch shows this toast and keeps the current language.
		await(h, () -> "Internet Failure".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("On", l._translate("ON"));
		assertFalse(new File(h.zap, "xx.lang").exists());
		l._changelanguage("nn", false); // known to the service, without strings: nothing is stored
		// Waits on the job's success flag, since no file or toast marks the end.
		await(h, () -> l._httpjob._success);
		assertEquals("On", l._translate("ON"));
		assertFalse(new File(h.zap, "nn.lang").exists());

		String port = System.getProperty("http.proxyPort");
		System.setProperty("http.proxyPort", "1"); // offline: the saved language still loads
		try {
			lang again = new lang();
			again._initialize(m.activityBA, "Lang_Updated");
			assertEquals("Ein", again._translate("ON"));
		} finally {
			// Restores the port so later tests reach the servers Host started.
			System.setProperty("http.proxyPort", port);
		}
	}

	@Test
	public void sixIsRefusedAndNoLicenceFollows() throws Exception {
		Host h = new Host(false, false);
		main m = h.launch();
		// Sets up the device identity six reads: a Wi-Fi MAC address, the android_id setting and a
		// Google account.
		WifiManager wm = (WifiManager) h.app.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wi = ShadowWifiInfo.newInstance();
		shadowOf(wi).setMacAddress("00:11:22:33:44:55");
		shadowOf(wm).setConnectionInfo(wi);
		Settings.Secure.putString(h.app.getContentResolver(), "android_id", "a1b2c3");
		shadowOf(AccountManager.get(h.app)).addAccount(new Account("user@example.com", "com.google"));
		six s = new six();
		s._initialize(m.activityBA, "Time_Result");
		assertEquals("00:11:22:33:44:55", s._macaddress);
		assertEquals("user@example.com", s._accountemail);
		wm.setWifiEnabled(false);
		// With Wi-Fi off, the id comes from android_id.
		assertEquals("a1b2c3", s._getdeviceid());

		int before = ShadowToast.shownToastCount();
		s._sendtimerequest(1234);
		s._sendomaderequest();
		s._sendmailstate(1);
		// Each of the three requests ends in a toast, so the wait is on the count rising by three
		// rather than on any one text.
		await(h, () -> ShadowToast.shownToastCount() == before + 3);
		assertEquals("No Internet Access", ShadowToast.getTextOfLatestToast());
		// After the refusal no licence file is written and the licence check fails.
		assertFalse(new File(h.app.getFilesDir(), "LC.EXP").exists());
		assertFalse(new File(h.app.getFilesDir(), "LC.TSP").exists());
		assertFalse(common._islicensevalid(m.activityBA));
	}

	@Test
	public void encodeReadsTheCompactAlphabetFromTheEnd() throws Exception {
		// Uses the offline helpers only, so no launch is needed; the Host still resets the
		// statics.
		tsirdb db = db(new Host(false, false), null);
		// from the end: "s7" = 0*64+63, "sb" = 1, then the five markers; "7s" = 63*64; "!s" has no index
		assertEquals("003f 0001 0030 0020 0010 0016 0040", db._encode("~;.'^sbs7", false));
		assertEquals("0fc0 0000", db._encode("!s7s", false));
		// Both inputs come back unchanged from _encodeifncode.
		assertEquals("0000 1 2", db._encodeifncode("0000 1 2", true));
		assertEquals("x state", db._encodeifncode("x state", true));
		common._screenwidth = 1; // 015x/016x values read as 020x
		assertEquals("0208", db._encode("Fy", false));
	}

	@Test
	public void buildIrCodeDropsAMatchingRepeatAndRoundsEnds() throws Exception {
		tsirdb db = db(new Host(false, false), null);
		// repeat 0011 against 0010 is within 15%: dropped; 0300 ends a sequence as 0200
		assertEquals("0000 006D 0002 0000 0010 0020 0010 0200",
				db._buildircode("0000 006D 0002 0002 0010 0020 0010 0300 0011 0020 0010 0300"));
		assertEquals("0000 006D 0002 0002 0010 0020 0010 0200 0011 0030 0010 0200",
				db._buildircode("0000 006D 0002 0002 0010 0020 0010 0300 0011 0030 0010 0300"));
		// a second group below 0021 raises the end threshold to 08C0; above it, 0900
		assertEquals("0000 0020 0002 0000 0010 0300 0010 0900", db._buildircode("0000 0020 0000 0000 0010 0300 0010 0A00"));
		// Each part split on ^ or * is built on its own, and the separator is kept right after the
		// code before it.
		assertEquals("0000 006D 0002 0000 0010 0020 0010 0200^ 0000 006D 0001 0000 0010 0900",
				db._formatirstring("0000 006D 0002 0000 0010 0020 0010 0300 ^ 0000 006D 0001 0000 0010 0900"));
		assertEquals("0000 006D 0001 0000 0010 0400* 0000 006D 0001 0000 0010 0400",
				db._formatirstring("0000 006D 0001 0000 0010 0500 * 0000 006D 0001 0000 0010 0500"));
		// Text holding "[" is returned unchanged.
		assertEquals("0000 [5]", db._formatirstring("0000 [5]"));
		assertEquals("0000 006D [0010 0020 0030]", db._formatirstring("0000 006D [0010 0020 0030]"));
	}

	@Test
	public void typesForCategory() throws Exception {
		tsirdb db = db(new Host(false, false), null);
		// Category names match regardless of case, and "All" gives an empty list.
		assertEquals(Arrays.asList("TV", "TV/DVD Combo", "TV/DVD/VCR Combo", "TV/VCR Combo", "Projector"),
				items(db._typesforcategory("video display")));
		assertEquals(Arrays.asList("Game", "Media Manager"), items(db._typesforcategory("Console/Media Manager")));
		assertEquals(Arrays.asList("Climate Control", "Lighting", "Aux"), items(db._typesforcategory("OTHER")));
		assertEquals(0, db._typesforcategory("All").getSize());
	}

	@Test
	public void extractXmlValue() throws Exception {
		Host h = new Host(false, false);
		BA ba = new BA(h.app, null, null, Host.PKG, "t");
		main.initializeProcessGlobals();
		lang l = new lang();
		l._initialize(ba, "Lang_Updated");
		six s = new six();
		s._initialize(ba, "Time_Result");
		// Each case holds an input and the expected text of the first A element, returned still
		// escaped; an unclosed element or empty input gives an empty string.
		for (String[] c : new String[][] {{"<r><A>x&lt;y</A><A>z</A></r>", "x&lt;y"}, {"<A>xy", ""}, {"", ""}}) {
			assertEquals(c[1], l._extractxmlvalue("A", c[0]));
			assertEquals(c[1], s._extractxmlvalue("A", c[0]));
		}
	}

	@Test
	public void aFailedQueryGivesAnEmptyListAndALimitLineWarns() throws Exception {
		Host h = new Host(false, false);
		tsirdb db = db(h, h.launch());
		String port = System.getProperty("http.proxyPort");
		// Port 1 makes the connection fail, yet the query still delivers, with an empty list.
		System.setProperty("http.proxyPort", "1");
		try {
			assertEquals(0, query(h, () -> db._brand_get(OnlineTest.class, "Got")).size());
		} finally {
			System.setProperty("http.proxyPort", port);
		}
		assertEquals("Network Connection Not Found", ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		// A row reading "Daily limit reached" is passed on as data and also raises the limit
		// toast.
		assertEquals(Arrays.asList("Daily limit reached"),
				query(h, () -> db._tsquery._runquery("GetBrand", "select 'Daily limit reached'")));
		assertEquals("Daily Limit Exceeded!", ShadowToast.getTextOfLatestToast());
	}
}
