/*
 * Static null checks that throw Kotlin's null-pointer exceptions naming the parameter or
 * expression, plus a string join that puts the prefix first.
 */
package runtime;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's Intrinsics checks, and its string concatenation, under the names app/sync3 calls. */
public final class Checks {

	private Checks() {
	}

	public static void checkParameter(Object value, String parameterName) {
		Intrinsics.checkNotNullParameter(value, parameterName);
	}

	public static void checkExpression(Object value, String expression) {
		Intrinsics.checkNotNullExpressionValue(value, expression);
	}

	/** prefix followed by value's string form. */
	public static String withPrefix(Object value, String prefix) {
		// The value comes first in the arguments but last in the result: withPrefix(3, "id=")
		// gives "id=3", and a null value gives "id=null".
		return prefix + value;
	}

	/** Intrinsics.checkNotNull(value): throws NullPointerException for null. */
	public static void checkNotNull(Object value) {
		Intrinsics.checkNotNull(value);
	}
}
