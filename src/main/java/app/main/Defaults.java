/*
 * Holds DEFAULT_VALUE, set to zero in a static block rather than inline.
 */
package app.main;

public final class Defaults {
	public static final int DEFAULT_VALUE;

	static {
		DEFAULT_VALUE = 0;
	}
}
