package remote.zappir.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The four home-screen widgets, driven as the launcher drives them. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
	/** NEC-style Pronto code: carrier word 006D, 34 burst pairs, first pair 0157 00AC. */
	static final String CODE = "0000 006D 0022 0002 0157 00AC" + " 0015 0016 0015 0041".repeat(16) + " 0015 0689 0157 0056 0015 0E94";
	/** 1e6 / (0x6D * 0.241246) = 38028.9 Hz, then the burst words 0x157 0xAC 0x15 0x16 as counts. */
	static final String SENT = "38028 Hz [343, 172, 21, 22, ";

	/** Remote 1: Acme TV (power, OK, volume up, digit 1, a jump to remote 2 on PWR2);
	 * remote 2: Other DVD (power toggle, which the power slot PWR1 takes as "I/O", OK, digit 1, an app on PWR3). */
	static Host host() throws Exception {
		Host h = new Host(true, false);
		h.writeZap("Default.ZAP", "Act1_CurrentDeviceRemote=1", "DS1=TV", "DS2=DVD",
				"Device1_Brand=Acme", "Device1_TypeName=TV", "Device1_Configured=true", "Device1_Corrected=true",
				"Device1_DeviceButtonMap_PWR1=" + CODE, "Device1_LabelMap_PWR1=Power On", "Device1_DeviceButtonMap_OK=" + CODE,
				"Device1_DeviceButtonMap_VOLUME UP=" + CODE, "Device1_DeviceButtonMap_DIGIT 1=" + CODE,
				"Device1_ButtonLayout_PWR2={2|JUMP TO REMOTE|00}", "Device1_LabelMap_PWR2=DVD", "Device1_ButtonLayout_PWR3={3|JUMP TO REMOTE|00}",
				"Device2_Brand=Other", "Device2_TypeName=DVD", "Device2_Configured=true", "Device2_Corrected=true",
				"Device2_DeviceButtonMap_POWER TOGGLE=" + CODE, "Device2_DeviceButtonMap_OK=" + CODE, "Device2_DeviceButtonMap_DIGIT 1=" + CODE,
				"Device2_ButtonLayout_PWR3={2|RUNAPP:com.example.dvd|00}");
		return h;
	}

	/** Adds the widget. Its first draw is of the saved remote; every settings save leaves the hidden keys' one
	 * shared Ini.map entry holding the OS version ("35.15" here), so that is remote 35, which has no keys. The
	 * remote key (Button1 / But_Device) then steps past the last remote and wraps to remote 1. */
	static void addOnRemote1(Host h, String m, String remoteKey) throws Exception {
		h.addWidget(m);
		assertEquals("", text(h, m, remoteKey));
		assertFalse(shown(h, m, m.equals("kpwidget") ? "b_ok" : "PWR1"));
		h.press(m, remoteKey);
	}

	static String text(Host h, String m, String v) {
		return ((TextView) h.view(m, v)).getText().toString();
	}

	static boolean shown(Host h, String m, String v) {
		return h.view(m, v).getVisibility() == View.VISIBLE;
	}

	static String started(Host h) {
		Intent i = shadowOf(h.app).getNextStartedActivity();
		return i == null ? null : i.getComponent().getClassName();
	}

	static long vibrated(Host h) {
		return shadowOf((Vibrator) h.app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
	}

	@Test
	public void widgetShowsItsRemoteAndSendsAKey() throws Exception {
		Host h = host();
		addOnRemote1(h, "widget", "Button1");
		assertEquals("Acme TV", text(h, "widget", "Button1"));
		// labels are cut to 6 characters; a shorter one stays whole
		assertEquals("Power ", text(h, "widget", "PWR1"));
		assertEquals("DVD", text(h, "widget", "PWR2"));
		assertTrue(shown(h, "widget", "V_UP") && shown(h, "widget", "ImageView3"));
		assertFalse(shown(h, "widget", "V_DN") || shown(h, "widget", "CH_UP") || shown(h, "widget", "W_MUTE") || shown(h, "widget", "W_L3"));
		h.press("widget", "PWR1");
		assertEquals(1, h.sent().size());
		assertTrue(h.sent().get(0), h.sent().get(0).startsWith(SENT));
		assertEquals(30, vibrated(h));
	}

	@Test
	public void widget2ShowsItsRemoteAndSendsAKey() throws Exception {
		Host h = host();
		addOnRemote1(h, "widget2", "Button1");
		assertEquals("Acme TV", text(h, "widget2", "Button1"));
		assertEquals("Power ", text(h, "widget2", "PWR1"));
		assertTrue(shown(h, "widget2", "V_UP"));
		assertFalse(shown(h, "widget2", "V_DN") || shown(h, "widget2", "Label1"));
		h.press("widget2", "V_UP");
		assertEquals(1, h.sent().size());
		assertTrue(h.sent().get(0).startsWith(SENT));
		h.press("widget2", "Button1");
		assertEquals("Other DVD", text(h, "widget2", "Button1"));
		assertEquals("I/O", text(h, "widget2", "PWR1"));
	}

	@Test
	public void kpwidgetShowsNavigationSendsAKeyAndSwapsToDigits() throws Exception {
		Host h = host();
		addOnRemote1(h, "kpwidget", "But_Device");
		assertEquals("Acme TV", text(h, "kpwidget", "But_Device"));
		assertTrue(shown(h, "kpwidget", "b_ok") && shown(h, "kpwidget", "V_UP"));
		assertFalse(shown(h, "kpwidget", "b_up") || shown(h, "kpwidget", "Button1") || shown(h, "kpwidget", "buttone"));
		h.press("kpwidget", "b_ok");
		assertEquals(1, h.sent().size());
		assertTrue(h.sent().get(0).startsWith(SENT));
		// But_Device steps to the next ready remote; B_SWAP shows its digits (only the mapped ones) and OK as enter
		h.press("kpwidget", "But_Device");
		assertEquals("Other DVD", text(h, "kpwidget", "But_Device"));
		// zcommand's start reloaded the settings, whose hidden layout-mode key shares one Ini.map entry with
		// the OS version ("35.15" here): the first swap takes that mode to 0 (navigation), the next to 1 (digits)
		h.press("kpwidget", "B_SWAP");
		assertTrue(shown(h, "kpwidget", "b_ok"));
		h.press("kpwidget", "B_SWAP");
		assertTrue(shown(h, "kpwidget", "Button1") && shown(h, "kpwidget", "Label1") && shown(h, "kpwidget", "buttone"));
		assertFalse(shown(h, "kpwidget", "Button2") || shown(h, "kpwidget", "b_ok") || shown(h, "kpwidget", "buttonsep"));
		h.press("kpwidget", "B_SWAP");
		assertTrue(shown(h, "kpwidget", "b_ok"));
		assertFalse(shown(h, "kpwidget", "Button1"));
	}

	@Test
	public void gridShowsKeysWithImagesSendsAKeyAndTogglesDigits() throws Exception {
		Host h = host();
		h.addWidget("grwidget");
		assertEquals("Acme TV", text(h, "grwidget", "ButtonTitle"));
		// slot 13 is OK with w000.png; slot 1 (PWR1) shows its whole label; slot 2 holds a jump and slot 7 FORMAT is unmapped
		assertEquals("OK", text(h, "grwidget", "Button13"));
		assertTrue(((BitmapDrawable) ((ImageView) h.view("grwidget", "ImageView13")).getDrawable()).getBitmap()
				.sameAs(BitmapFactory.decodeStream(h.app.getAssets().open("w000.png"))));
		assertEquals("Power On", text(h, "grwidget", "Button1"));
		assertFalse(shown(h, "grwidget", "Button2") || shown(h, "grwidget", "ImageView2") || shown(h, "grwidget", "Button7"));
		h.press("grwidget", "ImageView13");
		assertEquals(1, h.sent().size());
		assertTrue(h.sent().get(0).startsWith(SENT));
		// The saved index (the hidden key's shared entry) names no ready remote, so the grid fell back to 1: a title
		// tap steps on from the remote shown, to 2, then past the last ready remote it wraps to 1.
		for (String title : new String[] {"Other DVD", "Acme TV", "Other DVD"}) {
			h.press("grwidget", "ButtonTitle");
			assertEquals(title, text(h, "grwidget", "ButtonTitle"));
			assertEquals(title.equals("Acme TV") ? "Power On" : "I/O", text(h, "grwidget", "Button1"));
		}
		// slot 5 toggles slot 21 between L1 (unmapped) and DIGIT 1
		assertFalse(shown(h, "grwidget", "Button21"));
		h.press("grwidget", "Button5");
		assertEquals("1", text(h, "grwidget", "Button21"));
		assertTrue(shown(h, "grwidget", "Button21") && shown(h, "grwidget", "ImageView21"));
		h.press("grwidget", "ImageView5");
		assertFalse(shown(h, "grwidget", "Button21"));
		assertEquals(1, h.sent().size());
	}

	@Test
	public void gridHidesItsPanelsWhenNoRemoteIsReady() throws Exception {
		Host h = new Host(true, false);
		h.writeZap("Default.ZAP", "Device1_Brand=Acme", "Device1_Configured=false");
		h.launch();
		h.addWidget("grwidget");
		assertFalse(shown(h, "grwidget", "Panel1") || shown(h, "grwidget", "PanelB"));
	}

	@Test
	public void button1StepsToTheNextReadyRemoteAndKeepsIt() throws Exception {
		Host h = host();
		addOnRemote1(h, "widget", "Button1");
		h.press("widget", "Button1");
		assertEquals("Other DVD", text(h, "widget", "Button1"));
		assertEquals("I/O", text(h, "widget", "PWR1"));
		assertFalse(shown(h, "widget", "V_UP") || shown(h, "widget", "PWR2"));
		// a later update from the launcher draws the same remote
		h.update("widget");
		assertEquals("Other DVD", text(h, "widget", "Button1"));
		// remote 3 is not ready, so the next press wraps to 1
		h.press("widget", "Button1");
		assertEquals("Acme TV", text(h, "widget", "Button1"));
	}

	@Test
	public void jumpEntrySwitchesTheRemoteAndRunAppEntryRunsTheApp() throws Exception {
		Host h = host();
		addOnRemote1(h, "widget", "Button1");
		h.press("widget", "PWR3"); // remote 3 is not ready: the keys stay on remote 1
		h.press("widget", "PWR1");
		assertEquals(1, h.sent().size());
		h.press("widget", "PWR2");
		assertEquals("Other DVD", text(h, "widget", "Button1"));
		assertTrue(shown(h, "widget", "PWR3"));
		// Run_App gets the text between ":" and the last "|"; no such package is installed
		h.press("widget", "PWR3");
		assertEquals("Failed to launch com.example.dvd! Is the name correct?", ShadowToast.getTextOfLatestToast());
		assertEquals(1, h.sent().size());
	}

	@Test
	public void goAndGridLaunchOpenMain() throws Exception {
		Host h = host();
		h.addWidget("widget");
		h.addWidget("grwidget");
		shadowOf(h.app).clearNextStartedActivities();
		h.press("widget", "GO");
		assertEquals(main.class.getName(), started(h));
		h.press("grwidget", "Button4");
		assertEquals(main.class.getName(), started(h));
		h.press("grwidget", "ImageView4");
		assertEquals(main.class.getName(), started(h));
		assertTrue(h.sent().isEmpty());
	}

	@Test
	public void keysDoNotVibrateWhenTheSettingIsOffAndDisablingStopsTheService() throws Exception {
		Host h = host();
		Files.writeString(new File(h.zap, "Ini.map").toPath(), "Vibrate=false\n");
		addOnRemote1(h, "widget", "Button1");
		h.press("widget", "PWR1");
		assertEquals(1, h.sent().size());
		assertEquals(0, vibrated(h));
		h.app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED).setComponent(Host.provider("widget")));
		h.pump();
		assertEquals(widget.class.getName(), shadowOf(h.app).getNextStoppedService().getComponent().getClassName());
	}
}

