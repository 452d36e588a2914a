// Stand-in for the B4A runtime's keywords.Common: the static keyword functions the app calls
// (reached through a never-set field, so every member is static). Written from the call sites.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.util.DisplayMetrics;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.Charset;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

/**
 * Provides the static keyword functions that the app's modules call: number and text conversion,
 * toasts and dialogs, bitmap loading, and starting or calling other modules. Module calls turn a
 * name into a class in the app's package, and skip a service module whose static processBA has no
 * running service.
 */
public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final String CRLF = "\n";
	/** Screen density; set when the first BA gets a context. */
	public static float Density = 1f;
	public static File File;
	public static Bit Bit;
	public static DateTime DateTime;
	public static anywheresoftware.b4a.keywords.constants.Colors Colors;
	private static ProgressDialog progressDialog;

	public static boolean Not(boolean value) {
		return !value;
	}

	public static void Log(String message) {
		android.util.Log.i("B4A", message);
	}

	public static Exception LastException(BA ba) {
		return BA.getLastException();
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static List ArrayToList(Object[] array) {
		List l = new List();
		l.Initialize();
		for (Object o : array)
			l.Add(o);
		return l;
	}

	public static List ArrayToList(int[] array) {
		List l = new List();
		l.Initialize();
		for (int i : array)
			l.Add(i);
		return l;
	}

	/**
	 * Unlike B4A's DoEvents, which handles waiting messages before it returns, this stub returns
	 * at once without handling any.
	 */
	public static void DoEvents() {
		// Android gives a library no way to run queued messages from inside a handler; they run
		// when the current one returns.
	}

	public static String NumberFormat(double number, int minInt, int maxFrac) {
		return NumberFormat2(number, minInt, maxFrac, 0, true);
	}

	public static String NumberFormat2(double number, int minInt, int maxFrac, int minFrac, boolean grouping) {
		java.text.NumberFormat nf = java.text.NumberFormat.getInstance(BA.cul);
		nf.setMinimumIntegerDigits(minInt);
		nf.setMaximumFractionDigits(maxFrac);
		nf.setMinimumFractionDigits(minFrac);
		nf.setGroupingUsed(grouping);
		return nf.format(number);
	}

	public static boolean IsNumber(String text) {
		try {
			Double.parseDouble(text);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public static double Abs(double value) {
		return Math.abs(value);
	}

	public static int DipToCurrent(int dip) {
		return (int) (dip * Density);
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
		LayoutValues lv = new LayoutValues();
		// Only Height is filled here, so Width, Scale and the other fields keep their defaults.
		// B4A's GetDeviceLayoutValues fills those from the display too.
		lv.Height = dm.heightPixels;
		return lv;
	}

	public static String BytesToString(byte[] data, int start, int length, String charset) {
		return new String(data, start, length, Charset.forName(charset));
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
		return LoadBitmapSample(dir, fileName, 0, 0);
	}

	/** Decodes the file, subsampled by powers of 2 while it stays at least width x height; throws if it cannot. */
	public static CanvasWrapper.BitmapWrapper LoadBitmapSample(String dir, String fileName, int width, int height) throws IOException {
		BitmapFactory.Options o = new BitmapFactory.Options();
		if (width > 0 && height > 0) {
			o.inJustDecodeBounds = true;
			decode(dir, fileName, o);
			o.inJustDecodeBounds = false;
			while (o.outWidth / (o.inSampleSize * 2) >= width && o.outHeight / (o.inSampleSize * 2) >= height)
				o.inSampleSize = Math.max(1, o.inSampleSize) * 2;
		}
		Bitmap b = decode(dir, fileName, o);
		if (b == null)
			throw new IOException("Error loading bitmap: " + fileName);
		CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
		bw.setObject(b);
		return bw;
	}

	private static Bitmap decode(String dir, String fileName, BitmapFactory.Options o) throws IOException {
		InputStream in = anywheresoftware.b4a.objects.streams.File.OpenInput(dir, fileName).getObject();
		try {
			return BitmapFactory.decodeStream(in, null, o);
		} finally {
			in.close();
		}
	}

	/** Modal list dialog: the chosen index, or -3 (DialogResponse.CANCEL) when dismissed. */
	public static int InputList(List items, CharSequence title, int checkedItem, BA ba) throws Exception {
		CharSequence[] a = new CharSequence[items.getSize()];
		for (int i = 0; i < a.length; i++)
			a[i] = BA.ObjectToCharSequence(items.Get(i));
		final int[] result = { -3 };
		final boolean[] done = { false };
		AlertDialog d = new AlertDialog.Builder(dialogContext(ba)).setTitle(title)
				.setSingleChoiceItems(a, checkedItem, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						result[0] = which;
						dialog.dismiss();
					}
				}).create();
		d.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface dialog) {
				done[0] = true;
			}
		});
		d.show();
		// Modal: this thread's messages are handled here until the dialog closes.
		Method next = MessageQueue.class.getDeclaredMethod("next");
		next.setAccessible(true);
		while (!done[0]) {
			Message m = (Message) next.invoke(Looper.myQueue());
			m.getTarget().dispatchMessage(m);
		}
		return result[0];
	}

	private static Context dialogContext(BA ba) {
		return ba.activity != null ? ba.activity : ba.context;
	}

	public static void ProgressDialogShow(BA ba, CharSequence text) {
		ProgressDialogHide();
		progressDialog = ProgressDialog.show(dialogContext(ba), "", text, true);
	}

	public static void ProgressDialogHide() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	// ---- modules: a name ("Zcommand" -> <package>.zcommand), a Class, or a class instance ----

	private static Class<?> module(Object component) throws ClassNotFoundException {
		if (component instanceof Class)
			return (Class<?>) component;
		String pkg = BA.packageName != null ? BA.packageName : BA.applicationContext.getPackageName();
		return Class.forName(pkg + "." + ((String) component).toLowerCase(BA.cul));
	}

	/** A service module runs while its static processBA has a service; other modules always run. */
	private static boolean running(Class<?> c) {
		if (!Service.class.isAssignableFrom(c))
			return true;
		try {
			BA b = (BA) c.getField("processBA").get(null);
			return b != null && b.service != null;
		} catch (ReflectiveOperationException e) {
			return false;
		}
	}

	private static Context context(BA ba) {
		return ba != null && ba.context != null ? ba.context : BA.applicationContext;
	}

	public static void StartService(BA ba, Object service) throws ClassNotFoundException {
		Context ctx = context(ba);
		ctx.startService(new Intent(ctx, module(service)));
	}

	/** "" stops the service that owns ba. */
	public static void StopService(BA ba, Object service) throws ClassNotFoundException {
		BA root = ba.processBA == null ? ba : ba.processBA;
		Context ctx = context(ba);
		ctx.stopService(new Intent(ctx, "".equals(service) ? root.service.getClass() : module(service)));
	}

	public static boolean IsPaused(BA ba, Object component) throws ClassNotFoundException {
		// Any module that is not a service counts as running, so for an activity this stub always
		// gives false. In B4A, IsPaused is true while that activity is paused.
		return !running(module(component));
	}

	public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
		Context ctx = context(ba);
		Intent i = activity instanceof Intent ? (Intent) activity : new Intent(ctx, module(activity));
		if (!(ctx instanceof Activity))
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ctx.startActivity(i);
	}

	public static Object CallSubNew(BA ba, Object component, String sub) throws Exception {
		return callSub(ba, component, sub);
	}

	public static Object CallSubNew2(BA ba, Object component, String sub, Object arg) throws Exception {
		return callSub(ba, component, sub, arg);
	}

	/** Runs the sub later on the main thread; a stopped service is started first and gets the call once created. */
	public static void CallSubDelayed2(final BA ba, final Object component, final String sub, final Object arg) throws Exception {
		Runnable call = new Runnable() {
			public void run() {
				try {
					callSub(ba, component, sub, arg);
				} catch (Exception e) {
					throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
				}
			}
		};
		Class<?> c = component instanceof B4AClass.ImplB4AClass ? null : module(component);
		if (c != null && !running(c)) {
			ServiceHelper.callWhenStarted(c, call);
			StartService(ba, c);
		} else
			BA.mainHandler().post(call);
	}

	/** Calls the sub now; a module that is not running is skipped (returns ""). */
	private static Object callSub(BA ba, Object component, String sub, Object... args) throws Exception {
		sub = sub.toLowerCase(BA.cul);
		if (component instanceof B4AClass.ImplB4AClass) {
			B4AClass.ImplB4AClass instance = (B4AClass.ImplB4AClass) component;
			Object r = instance.callSub(sub, ba, args);
			if (r != BA.SubDelegator.SubNotFound)
				return r;
			return instance.getActivityBA().raiseEvent2(ba, true, sub, false, args);
		}
		Class<?> c = module(component);
		if (!running(c))
			return "";
		for (Method m : c.getMethods()) {
			if (Modifier.isStatic(m.getModifiers()) && m.getName().toLowerCase(BA.cul).equals("_" + sub)) {
				try {
					return m.invoke(null, args);
				} catch (InvocationTargetException e) {
					throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
				}
			}
		}
		return "";
	}
}
