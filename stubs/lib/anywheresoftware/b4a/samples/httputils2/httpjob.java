// Stand-in for the httputils2 HttpJob class module: one HTTP GET or POST. The request leaves after the
// caller's current sub returns (so _getrequest().SetContentType still applies); JobDone(job) is then
// raised on the target, on the main thread.
package anywheresoftware.b4a.samples.httputils2;

import java.io.IOException;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

public class httpjob {
	public String _jobname = "";
	public boolean _success;
	public String _errormessage = "";
	private BA ba;
	private Object target;
	private Request request;
	/** The response body, kept in the cache folder until _release. */
	private String file;

	public static class Request {
		String contentType;

		public void SetContentType(String type) {
			contentType = type;
		}
	}

	public String _initialize(BA ba, String name, Object target) {
		this.ba = ba;
		_jobname = name;
		this.target = target;
		return "";
	}

	public String _download(String url) {
		return send(url, null);
	}

	public String _poststring(String url, String text) {
		return send(url, text);
	}

	public Request _getrequest() {
		return request;
	}

	private String send(String url, String body) {
		Request r = request = new Request();
		BA.mainHandler().post(() -> httputils2service.submit(this, url, body, r.contentType));
		return "";
	}

	/** Called on the main thread with the response file name, or an error. */
	void done(String file, String error) {
		this.file = file;
		_success = error == null;
		_errormessage = _success ? "" : error;
		BA t = target instanceof B4AClass.ImplB4AClass ? ((B4AClass.ImplB4AClass) target).getActivityBA() : ba;
		t.raiseEvent(this, "jobdone", this);
	}

	public String _getstring() throws IOException {
		return File.ReadString(File.getDirInternalCache(), file);
	}

	public File.InputStreamWrapper _getinputstream() throws IOException {
		return File.OpenInput(File.getDirInternalCache(), file);
	}

	public String _release() {
		File.Delete(File.getDirInternalCache(), file);
		return "";
	}
}
