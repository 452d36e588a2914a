// Stand-in for the B4A runtime's keywords.Bit (the members the app calls; all static).
package anywheresoftware.b4a.keywords;

public class Bit {
	/** Throws NumberFormatException on bad text or a value out of int range. */
	public static int ParseInt(String value, int radix) {
		return Integer.parseInt(value, radix);
	}

	/** Lower case, unpadded. */
	public static String ToHexString(int value) {
		return Integer.toHexString(value);
	}
}
