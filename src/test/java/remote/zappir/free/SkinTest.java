package remote.zappir.free;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.collections.List;

/** bitmapbank's skins, common's device-type picker and the code and list rules of common, rf and dbase. */
@RunWith(RobolectricTestRunner.class)
public class SkinTest {
	static final int[] NORMAL = {android.R.attr.state_enabled};
	static final int[] PRESSED = {android.R.attr.state_pressed, android.R.attr.state_enabled};

	/** The app with its profile loaded (which unpacks the themes under ZAP) and a skin bank on the Glossy theme. */
	static bitmapbank bank(main m) throws Exception {
		ini._theme = "Glossy";
		bitmapbank bb = new bitmapbank();
		bb._initialize(m.activityBA, 480, 800);
		return bb;
	}

	static ButtonWrapper button(main m) {
		ButtonWrapper b = new ButtonWrapper();
		b.setObject(new Button(m));
		return b;
	}

	/** The drawable a button shows in the given state. */
	static Drawable shown(ButtonWrapper b, int[] state) {
		StateListDrawable s = (StateListDrawable) b.getObject().getBackground();
		return s.getStateDrawable(s.findStateDrawableIndex(state));
	}

	static boolean is(Drawable d, Bitmap expected) {
		return ((BitmapDrawable) d).getBitmap().sameAs(expected);
	}

	static Bitmap file(File dir, String name) {
		return BitmapFactory.decodeFile(new File(dir, name).getPath());
	}

	static Bitmap asset(Host h, String name) throws Exception {
		return BitmapFactory.decodeStream(h.app.getAssets().open(name));
	}

	static List list(String... s) {
		List l = new List();
		l.Initialize();
		for (String x : s)
			l.Add(x);
		return l;
	}

	@Test
	public void buttonSkinFromThemeFolderElseAsset() throws Exception {
		Host h = new Host(true, false);
		main m = h.launch();
		File nv = new File(h.zap, "Glossy/NamedViews");
		assertTrue(new File(nv, "mute.png").delete());
		bitmapbank bb = bank(m);
		ButtonWrapper exit = button(m), mute = button(m), none = button(m);
		bb._buttonbackground(exit, "exit");
		bb._buttonbackground(mute, "mute");
		bb._buttonbackground(none, "nosuchkey");
		assertTrue(is(shown(exit, NORMAL), file(nv, "exit.png")));
		assertFalse(is(shown(exit, NORMAL), asset(h, "exit.png")));
		assertTrue(is(shown(exit, PRESSED), file(nv, "pressed.png")));
		assertTrue(is(shown(mute, NORMAL), asset(h, "mute.png")));
		// no image anywhere: the key still shows, see-through, with the pressed image
		assertEquals(0, ((GradientDrawable) shown(none, NORMAL)).getColor().getDefaultColor());
		assertTrue(is(shown(none, PRESSED), file(nv, "pressed.png")));
		// width 800 > height 480: the landscape texture
		assertTrue(is(bb._getbacktexture().getObject(), file(nv, "background.png")));
	}

	@Test
	public void toggleButtonStatesAndColours() throws Exception {
		Host h = new Host(true, false);
		main m = h.launch();
		File nv = new File(h.zap, "Glossy/NamedViews");
		bitmapbank bb = bank(m);
		ButtonWrapper next = button(m), plain = button(m);
		bb._togglebutton(next, "nextfp");
		bb._togglebutton(plain, "toggle1");
		assertTrue(is(shown(next, NORMAL), file(nv, "nextfp.png")));
		assertTrue(is(shown(next, PRESSED), file(nv, "nextfp_dn.png")));
		// no toggle1_dn.png: the shared pressed image
		assertTrue(is(shown(plain, NORMAL), file(nv, "toggle1.png")));
		assertTrue(is(shown(plain, PRESSED), file(nv, "pressed.png")));
		// "R|G|B"; empty is transparent; unparsable is opaque 60|60|60
		assertEquals(0xFFFF8000, ((GradientDrawable) bb._getcolor("255|128|0").getObject()).getColor().getDefaultColor());
		assertEquals(0x003C3C3C, ((GradientDrawable) bb._getcolor("").getObject()).getColor().getDefaultColor());
		assertEquals(0xFF3C3C3C, ((GradientDrawable) bb._getcolor("10|20").getObject()).getColor().getDefaultColor());
		assertEquals(12f, ((GradientDrawable) bb._getroundcolor("1|2|3", 25).getObject()).getCornerRadius(), 0);
	}

	@Test
	public void deviceTypePickerChoosesOrCancels() throws Exception {
		Host h = new Host(true, false);
		main m = h.launch();
		Handler later = new Handler(Looper.getMainLooper());
		// the user picks "Audio Amp/Theater" while the dialog waits
		later.post(() -> shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4));
		common._pickdevicetype(m.activityBA, 2);
		assertEquals("Audio Box", common._unitprofile._getunitdevtype(2));
		assertEquals("Audio Box", common._unitprofile._deviceprofile2._getdevicetype());
		assertEquals("Aux", common._getdevicecategorylist(m.activityBA, 2).Get(0));
		later.post(() -> ShadowAlertDialog.getLatestAlertDialog().cancel());
		common._pickdevicetype(m.activityBA, 2);
		assertEquals("Audio Box", common._unitprofile._getunitdevtype(2));
		assertEquals("Audio Box", common._unitprofile._deviceprofile2._getdevicetype());
	}

	@Test
	public void listAndCodeRules() throws Exception {
		Host h = new Host(true, false);
		BA ba = h.launch().activityBA;
		// numbers sort by value and come back as Integers; a blank entry is dropped, not sorted as text
		assertEquals(Arrays.asList(9, 10, 100), OnlineTest.items(common._sortnumericlist(ba, list("100", "9", "10"))));
		assertEquals(Arrays.asList(9, 10), OnlineTest.items(common._sortnumericlist(ba, list("10", "", "9"))));
		assertEquals(Arrays.asList("10", "9", "A", "b"), OnlineTest.items(common._sortnumericlist(ba, list("b", "10", "A", "9"))));
		assertEquals("TV/DVD Combo", common._matchdevicetype(ba, "tv/dvd combo"));
		assertEquals("TV/DVD Combo", common._matchdevicetype(ba, "Tv Dvd Combo"));
		assertEquals("Blu Ray", common._matchdevicetype(ba, "BluRay Disc"));
		assertEquals("Toaster", common._matchdevicetype(ba, "Toaster"));
		assertEquals("00ff", common._tohexstring4(ba, 255));
		assertEquals("0abc", common._tohexstring4(ba, 0xabc));
		assertEquals("0000", common._tohexstring4(ba, 0x10000));
		assertEquals("0000", common._tohexstring4(ba, -1));
		// tokens padded to 4 digits, then the two halves of the body swapped
		assertEquals("0000 006D 0002 0000 003B 004C 0015 002A", rf._ci_rc(ba, "0 6D 2 0 15 2A 3B 4C"));
		assertEquals("0000 006D 0002 00", rf._ci_rc(ba, "0000 006D 0002 00"));
		// a long gap ends the first sequence (0500 -> 0400); a repeat within 15 % is dropped
		String a = "0000 006D 0002 0002 0010 0020 0010 0500 0010 0020 0010 0500";
		assertEquals("0000 006D 0002 0000 0010 0020 0010 0400", dbase._normalizeircode(ba, a));
		// a different repeat stays; both end with the smaller closing gap (0500 -> 0400, 0300 -> 0200)
		String b = "0000 006D 0001 0001 0100 0500 0010 0300";
		assertEquals("0000 006D 0001 0001 0100 0200 0010 0200", dbase._normalizeircode(ba, b));
		// two parts are joined as the profile's code lists join them ("code^ code", see deviceprofile)
		assertEquals("0000 006D 0002 0000 0010 0020 0010 0400^ 0000 006D 0001 0001 0100 0200 0010 0200",
				dbase._normalizeircode(ba, a + " ^ " + b));
		assertEquals(b + "[100]", dbase._normalizeircode(ba, b + "[100]"));
	}
}
