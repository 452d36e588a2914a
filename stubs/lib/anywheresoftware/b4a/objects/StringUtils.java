// Stand-in for the B4A runtime's objects.StringUtils (the member the app calls).
package anywheresoftware.b4a.objects;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class StringUtils {
	/** Form-encodes text in the given charset (spaces become "+"). */
	public String EncodeUrl(String text, String charset) throws UnsupportedEncodingException {
		return URLEncoder.encode(text, charset);
	}
}
