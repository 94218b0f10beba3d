/*
 * Caches RxJava's shared computation and io schedulers in static fields, fetched once when the
 * class is first initialized.
 */
package q7;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** The shrinker's name for RxJava's Schedulers, whose fields the code reads directly. */
public final class a_2 {

	/** Schedulers.computation(). */
	public static final Scheduler b = Schedulers.computation();

	/** Schedulers.io(). */
	public static final Scheduler c = Schedulers.io();

	private a_2() {
	}
}
