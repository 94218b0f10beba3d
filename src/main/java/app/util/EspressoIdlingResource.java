/*
 * A static, thread-safe counter of open work: increment and decrement bracket each unit, and
 * isIdle reports true at zero.
 */
package app.util;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counts the work a UI test has to wait for (the first sync): idle while the count is zero.
 */
public final class EspressoIdlingResource {
	private static final AtomicInteger COUNT = new AtomicInteger();

	private EspressoIdlingResource() {
	}

	public static void increment() {
		COUNT.incrementAndGet();
	}

	public static void decrement() {
		// Clamped, so an unmatched decrement at 0 leaves 0 rather than -1.
		COUNT.updateAndGet(count -> count > 0 ? count - 1 : 0);
	}

	public static boolean isIdle() {
		return COUNT.get() == 0;
	}
}
