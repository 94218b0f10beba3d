/*
 * Holds a helper that joins a string and an int, and an RxJava Predicate that lets through only
 * true upload results.
 */
package androidx.activity;

import io.reactivex.functions.Predicate;

/**
 * A shrinker-made class: an outlined string concatenation, and the filter of
 * app.sync2.SyncManager.uploadersStream that keeps the uploads that returned true.
 */
public final class o_2 implements Predicate<Boolean> {

	public static String c(String text, int number) {
		// "page" and 3 give "page3".
		return text + number;
	}

	@Override
	public boolean test(Boolean uploaded) {
		// Auto-unboxes, so a null Boolean would throw NullPointerException.
		return uploaded;
	}
}
