// Stand-in for the B4A runtime's objects.Timer: while enabled, raises <event>_tick on the BA it was
// initialised with, every Interval ms, on the main looper.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer implements Runnable {
	private BA ba;
	private String event;
	private long interval;
	private boolean enabled;

	/** Leaves the timer disabled. */
	public void Initialize(BA ba, String eventName, long interval) {
		setEnabled(false);
		this.ba = ba;
		this.event = eventName.toLowerCase(BA.cul) + "_tick";
		this.interval = interval;
	}

	public boolean getEnabled() {
		return enabled;
	}

	public void setEnabled(boolean value) {
		enabled = value;
		BA.mainHandler().removeCallbacks(this);
		if (value)
			BA.mainHandler().postDelayed(this, interval);
	}

	public long getInterval() {
		return interval;
	}

	/** Restarts the countdown when enabled. */
	public void setInterval(long value) {
		interval = value;
		setEnabled(enabled);
	}

	public void run() {
		BA.mainHandler().postDelayed(this, interval);
		ba.raiseEvent(this, event);
	}
}
