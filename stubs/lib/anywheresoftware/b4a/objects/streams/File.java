// Stand-in for the B4A runtime's objects.streams.File: static file helpers over the app's folders
// and its APK assets, plus the stream/text wrappers the app uses. Written from the call sites.
package anywheresoftware.b4a.objects.streams;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

public class File {
	/** Marks the APK's assets, read through the context's AssetManager. */
	private static final String ASSETS = "AssetsDir";

	public static String getDirAssets() {
		return ASSETS;
	}

	public static String getDirInternal() {
		return BA.applicationContext.getFilesDir().toString();
	}

	public static String getDirInternalCache() {
		return BA.applicationContext.getCacheDir().toString();
	}

	public static String getDirRootExternal() {
		return Environment.getExternalStorageDirectory().toString();
	}

	private static String assetName(String name) {
		return name.startsWith("/") ? name.substring(1) : name;
	}

	/** True for files and folders. */
	public static boolean Exists(String dir, String name) {
		if (ASSETS.equals(dir)) {
			try {
				BA.applicationContext.getAssets().open(assetName(name)).close();
				return true;
			} catch (IOException e) {
				return false;
			}
		}
		return new java.io.File(dir, name).exists();
	}

	public static boolean IsDirectory(String dir, String name) {
		return new java.io.File(dir, name).isDirectory();
	}

	public static void MakeDir(String parent, String name) {
		new java.io.File(parent, name).mkdirs();
	}

	public static boolean Delete(String dir, String name) {
		return new java.io.File(dir, name).delete();
	}

	/** Names of the folder's entries; empty if it is no folder. */
	public static List ListFiles(String dir) {
		List l = new List();
		l.Initialize();
		// With File.DirAssets this lists nothing, because "AssetsDir" is taken as a folder path on
		// disk; B4A instead lists the APK's asset files for that folder.
		String[] names = new java.io.File(dir).list();
		if (names != null)
			for (String n : names)
				l.Add(n);
		return l;
	}

	public static InputStreamWrapper OpenInput(String dir, String name) throws IOException {
		InputStreamWrapper w = new InputStreamWrapper();
		w.stream = ASSETS.equals(dir) ? BA.applicationContext.getAssets().open(assetName(name))
				: new FileInputStream(new java.io.File(dir, name));
		return w;
	}

	public static OutputStreamWrapper OpenOutput(String dir, String name, boolean append) throws FileNotFoundException {
		OutputStreamWrapper w = new OutputStreamWrapper();
		w.stream = new FileOutputStream(new java.io.File(dir, name), append);
		return w;
	}

	/** Copies everything from in to out, then closes in (out stays open). */
	public static void Copy2(InputStream in, OutputStream out) throws IOException {
		byte[] buf = new byte[8192];
		int n;
		while ((n = in.read(buf)) > 0)
			out.write(buf, 0, n);
		in.close();
	}

	public static void Copy(String dir1, String name1, String dir2, String name2) throws IOException {
		OutputStream out = OpenOutput(dir2, name2, false).getObject();
		try {
			Copy2(OpenInput(dir1, name1).getObject(), out);
		} finally {
			out.close();
		}
	}

	/** The whole file as UTF-8 text. */
	public static String ReadString(String dir, String name) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Copy2(OpenInput(dir, name).getObject(), out);
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	public static void WriteString(String dir, String name, String text) throws IOException {
		OutputStream out = OpenOutput(dir, name, false).getObject();
		try {
			out.write(text.getBytes(StandardCharsets.UTF_8));
		} finally {
			out.close();
		}
	}

	/** The file's UTF-8 lines. */
	public static List ReadList(String dir, String name) throws IOException {
		TextReaderWrapper r = new TextReaderWrapper();
		r.Initialize(OpenInput(dir, name).getObject());
		List l = new List();
		l.Initialize();
		for (String line; (line = r.ReadLine()) != null;)
			l.Add(line);
		r.Close();
		return l;
	}

	/** Reads a key=value (java.util.Properties) file; keys and values are Strings. */
	public static Map ReadMap(String dir, String name) throws IOException {
		Properties p = new Properties();
		InputStream in = OpenInput(dir, name).getObject();
		try {
			p.load(in);
		} finally {
			in.close();
		}
		Map m = new Map();
		m.Initialize();
		for (String k : p.stringPropertyNames())
			m.Put(k, p.getProperty(k));
		return m;
	}

	/** Writes the map as a key=value (java.util.Properties) file; values are stored as text. */
	public static void WriteMap(String dir, String name, Map map) throws IOException {
		Properties p = new Properties();
		for (int i = 0; i < map.getSize(); i++)
			p.setProperty(String.valueOf(map.GetKeyAt(i)), String.valueOf(map.GetValueAt(i)));
		OutputStream out = OpenOutput(dir, name, false).getObject();
		try {
			p.store(out, null);
		} finally {
			out.close();
		}
	}

	public static class InputStreamWrapper {
		private InputStream stream;

		public InputStream getObject() {
			return stream;
		}
	}

	public static class OutputStreamWrapper {
		private OutputStream stream;

		public OutputStream getObject() {
			return stream;
		}

		public boolean IsInitialized() {
			return stream != null;
		}

		public void Close() throws IOException {
			stream.close();
		}
	}

	public static class TextReaderWrapper {
		private BufferedReader reader;

		public void Initialize(InputStream in) {
			Initialize2(in, "UTF-8");
		}

		public void Initialize2(InputStream in, String charset) {
			reader = new BufferedReader(new InputStreamReader(in, java.nio.charset.Charset.forName(charset)));
		}

		/** The next line, or null at the end. */
		public String ReadLine() throws IOException {
			return reader.readLine();
		}

		public void Close() throws IOException {
			reader.close();
		}
	}

	public static class TextWriterWrapper {
		private BufferedWriter writer;

		public void Initialize(OutputStream out) {
			Initialize2(out, "UTF-8");
		}

		public void Initialize2(OutputStream out, String charset) {
			writer = new BufferedWriter(new OutputStreamWriter(out, java.nio.charset.Charset.forName(charset)));
		}

		public void WriteLine(String text) throws IOException {
			writer.write(text);
			writer.write('\n');
		}

		public void Close() throws IOException {
			writer.close();
		}
	}
}
