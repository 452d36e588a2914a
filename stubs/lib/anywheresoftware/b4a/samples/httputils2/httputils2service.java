// Stand-in for the httputils2 service module: runs each HttpJob's request on its own thread with
// HttpURLConnection (which honours the JVM's http.proxyHost/http.proxyPort) and hands the result back
// to the job on the main thread.
package anywheresoftware.b4a.samples.httputils2;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

public class httputils2service {
	private static int taskId;

	/** GET, or POST of body when it is not null; the response body goes to a file in the cache folder. */
	static void submit(httpjob job, String url, String body, String contentType) {
		String file = "httpjob" + ++taskId;
		new Thread(() -> {
			String error = null;
			try {
				HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
				if (body != null) {
					c.setRequestMethod("POST");
					c.setDoOutput(true);
					if (contentType != null)
						c.setRequestProperty("Content-Type", contentType);
					try (OutputStream o = c.getOutputStream()) {
						o.write(body.getBytes(StandardCharsets.UTF_8));
					}
				}
				int code = c.getResponseCode();
				if (code / 100 != 2)
					error = code + " " + c.getResponseMessage();
				InputStream in = error == null ? c.getInputStream() : c.getErrorStream();
				try (OutputStream out = File.OpenOutput(File.getDirInternalCache(), file, false).getObject()) {
					if (in != null)
						File.Copy2(in, out);
				}
			} catch (Exception e) {
				error = e.toString();
			}
			String err = error;
			BA.mainHandler().post(() -> job.done(file, err));
		}).start();
	}
}
