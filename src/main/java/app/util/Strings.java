/*
 * Appends a value and a suffix to a builder the caller has already started, and returns the whole
 * text as one string.
 */
package app.util;

/** Kotlin's string building as the shrinker left it for toString methods. */
public final class Strings {

	private Strings() {
	}

	/** builder, then value, then suffix, as one string. */
	public static String append(StringBuilder builder, Object value, String suffix) {
		builder.append(value);
		builder.append(suffix);
		return builder.toString();
	}
}
