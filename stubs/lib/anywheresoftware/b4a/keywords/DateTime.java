// Stand-in for the B4A runtime's keywords.DateTime (the members the app calls; all static).
package anywheresoftware.b4a.keywords;

public class DateTime {
	public static final long TicksPerSecond = 1000;

	/** Now, in ms since the epoch. */
	public static long getNow() {
		return System.currentTimeMillis();
	}
}
