package remote.zappir.free;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import host.Devices;
import host.Servers;

/**
 * The host's part, for the start driver and the tests: a fresh process (the modules' statics as
 * loaded), the IR devices and servers, the services the app starts, the widgets on a home screen.
 */
public class Host {
	static final String PKG = "remote.zappir.free";
	static final String[] WIDGETS = {"widget", "widget2", "kpwidget", "grwidget"};
	private static Map<Field, Object> loaded;
	public final Application app = RuntimeEnvironment.getApplication();
	public final Devices.Emitter emitter = new Devices.Emitter();
	public final Devices.Irda irda = new Devices.Irda();
	final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
	public final File zap = new File(Environment.getExternalStorageDirectory(), "ZAP");

	/** A new process on a phone with a ZAP folder, the given IR services and the servers reachable. */
	public Host(boolean consumerIr, boolean samsung) throws Exception {
		freshProcess();
		zap.mkdirs();
		Devices.register(app, consumerIr ? emitter : null, samsung ? irda : null);
		Servers.start();
	}

	/** Puts every static of the app and its libraries back to its value at class load. */
	private static void freshProcess() throws Exception {
		if (loaded == null) {
			loaded = new HashMap<>();
			Path root = Path.of(System.getProperty("classes.dir", "target/classes"));
			try (Stream<Path> s = Files.walk(root)) {
				for (Path p : (Iterable<Path>) s.filter(f -> f.toString().endsWith(".class"))::iterator) {
					String name = root.relativize(p).toString().replace('/', '.').replaceAll("\\.class$", "");
					Class<?> c = Class.forName(name, true, Host.class.getClassLoader());
					for (Field f : c.getDeclaredFields())
						if (Modifier.isStatic(f.getModifiers())) {
							f.setAccessible(true);
							loaded.put(f, f.get(null));
						}
				}
			}
		}
		for (Map.Entry<Field, Object> e : loaded.entrySet())
			if (!Modifier.isFinal(e.getKey().getModifiers()))
				e.getKey().set(null, e.getValue());
			else if (e.getValue() instanceof java.util.Collection<?> c)
				c.clear();
			else if (e.getValue() instanceof Map<?, ?> m)
				m.clear();
	}

	/** Writes a UTF-16 key=value file under ZAP, as the app keeps its profiles. */
	public void writeZap(String file, String... lines) throws Exception {
		Files.write(new File(zap, file).toPath(), (String.join("\r\n", lines) + "\r\n").getBytes(StandardCharsets.UTF_16));
	}

	/** Runs the main looper until quiet: what is due, then the services the app started, then the next delayed task. */
	public void pump() {
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		for (int round = 0; round < 200; round++) {
			looper.idle();
			Intent i = shadowOf(app).getNextStartedService();
			if (i != null)
				start(i);
			else if (looper.getNextScheduledTaskTime().isZero())
				return;
			else
				looper.runOneTask();
		}
	}

	@SuppressWarnings("unchecked")
	private void start(Intent i) {
		try {
			Class<? extends Service> c = (Class<? extends Service>) Class.forName(i.getComponent().getClassName());
			ServiceController<? extends Service> sc = services.get(c);
			if (sc == null)
				services.put(c, sc = Robolectric.buildService(c, i).create());
			sc.withIntent(i).startCommand(0, 1);
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}

	/** Launches main as the launcher does. */
	public main launch() {
		Intent i = app.getPackageManager().getLaunchIntentForPackage(PKG);
		main m = Robolectric.buildActivity(main.class, i).setup().get();
		pump();
		return m;
	}

	/** Broadcasts a key action as another app would. */
	public void key(String action) {
		app.sendBroadcast(new Intent(action));
		pump();
	}

	/** Places a widget on the home screen and lets the launcher ask it to update. */
	public void addWidget(String module) throws Exception {
		shadowOf(AppWidgetManager.getInstance(app)).bindAppWidgetId(widgetId(module), provider(module));
		update(module);
	}

	/** APPWIDGET_UPDATE to the widget's provider alone, as the system sends it (Robolectric's sendBroadcast
	 * would also hand it to the other widgets' receivers, whose filters name the action). */
	public void update(String module) throws Exception {
		ComponentName cn = provider(module);
		((BroadcastReceiver) Class.forName(cn.getClassName()).getDeclaredConstructor().newInstance())
				.onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(cn));
		pump();
	}

	static ComponentName provider(String module) {
		return new ComponentName(PKG, PKG + "." + module + "$" + module + "_BR");
	}

	static int widgetId(String module) {
		return java.util.Arrays.asList(WIDGETS).indexOf(module) + 1;
	}

	/** The widget's views as the home screen shows them. */
	public View widget(String module) {
		return shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widgetId(module));
	}

	/** A view of a widget by its name in the code, e.g. ("kpwidget", "B_SWAP"). */
	public View view(String module, String name) {
		int id = app.getResources().getIdentifier(module + "_" + name.toLowerCase(java.util.Locale.ROOT), "id", PKG);
		return widget(module).findViewById(id);
	}

	/** Presses a widget's key as the user would. */
	public void press(String module, String name) {
		view(module, name).performClick();
		pump();
	}

	/** The views of a widget that show, with their texts: "button1=PWR ..." (name only for images). */
	public String texts(String module) {
		StringBuilder out = new StringBuilder();
		if (widget(module) != null)
			texts(widget(module), out);
		return out.toString().trim();
	}

	private void texts(View v, StringBuilder out) {
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (v instanceof android.view.ViewGroup g)
			for (int i = 0; i < g.getChildCount(); i++)
				texts(g.getChildAt(i), out);
		else if (v.getId() != View.NO_ID) {
			String name = app.getResources().getResourceEntryName(v.getId());
			name = name.substring(name.indexOf('_') + 1);
			if (v instanceof android.widget.TextView t)
				out.append(name).append('=').append(t.getText()).append(' ');
			else if (v instanceof android.widget.ImageView iv && iv.getDrawable() != null)
				out.append(name).append(' ');
		}
	}

	/** What the consumer IR emitter was sent, one line each. */
	public List<String> sent() {
		List<String> out = new ArrayList<>();
		for (Devices.Tx t : emitter.sent)
			out.add(t.toString());
		return out;
	}
}
