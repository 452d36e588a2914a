// Stand-in for the B4A runtime's objects.IntentWrapper: holds an android Intent.
package anywheresoftware.b4a.objects;

import android.content.Intent;

public class IntentWrapper {
	private Intent intent;

	public void setObject(Intent intent) {
		this.intent = intent;
	}

	/** The wrapped intent; null when none was set. */
	public Intent getObject() {
		return intent;
	}
}
