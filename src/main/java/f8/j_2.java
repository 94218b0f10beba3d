/*
 * Static wrappers over Kotlin's Intrinsics, each passing its arguments on unchanged except k. The
 * checks throw as Intrinsics does, so f throws on a null parameter and l always throws.
 */
package f8;

import kotlin.jvm.internal.Intrinsics;

/**
 * The shrinker's name for Kotlin's Intrinsics, kept for the many lines that call it: each member
 * hands on to the real one.
 */
public final class j_2 {

	private j_2() {
	}

	public static boolean a(Object first, Object second) {
		return Intrinsics.areEqual(first, second);
	}

	public static void c(Object value) {
		Intrinsics.checkNotNull(value);
	}

	public static void e(Object value, String expression) {
		Intrinsics.checkNotNullExpressionValue(value, expression);
	}

	public static void f(Object value, String parameterName) {
		Intrinsics.checkNotNullParameter(value, parameterName);
	}

	public static int h(int first, int second) {
		return Intrinsics.compare(first, second);
	}

	/** Intrinsics.stringPlus(self, other), whose parameters the shrinker swapped. */
	public static String k(Object other, String self) {
		// The order is swapped back, so k(" world", "hello") returns "hello world".
		return Intrinsics.stringPlus(self, other);
	}

	public static void l(String propertyName) {
		Intrinsics.throwUninitializedPropertyAccessException(propertyName);
	}
}
