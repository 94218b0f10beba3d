/*
 * Keeps Kotlin's Unit instance in a static constant; the private constructor blocks instances.
 */
package t7;

import kotlin.Unit;

/** The shrinker's name for Kotlin's Unit, whose single value the code reads as a. */
public final class i_2 {

	public static final Unit a = Unit.INSTANCE;

	private i_2() {
	}
}
