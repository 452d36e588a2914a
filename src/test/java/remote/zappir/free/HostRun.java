package remote.zappir.free;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start driver (not a test; surefire runs it only when named): runs the app in its host.
 * -Dprofile=FILE is copied to ZAP/Default.ZAP; -Dwidgets=true adds the four widgets and prints them;
 * -Dpress=widget:View,... presses widget keys; -Dkeys=OK,VOLUME UP,... broadcasts key actions.
 * Every IR transmission is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class HostRun {
	@Test
	public void run() throws Exception {
		Host h = new Host(true, false);
		String profile = System.getProperty("profile", "");
		if (!profile.isEmpty())
			Files.copy(Path.of(profile), h.zap.toPath().resolve("Default.ZAP"));
		h.launch();
		System.out.println("main started; zcommand " + (zcommand.mostCurrent != null ? "started" : "not started"));
		if (Boolean.getBoolean("widgets"))
			for (String w : Host.WIDGETS) {
				h.addWidget(w);
				System.out.println(w + ": " + h.texts(w));
			}
		for (String p : System.getProperty("press", "").split(",")) {
			if (p.isEmpty())
				continue;
			String[] wv = p.split(":");
			h.press(wv[0], wv[1]);
			System.out.println("pressed " + p + " -> " + h.texts(wv[0]));
		}
		for (String k : System.getProperty("keys", "").split(",")) {
			if (!k.isEmpty())
				h.key("Z" + k);
		}
		for (String t : h.sent())
			System.out.println("IR " + t);
	}
}
