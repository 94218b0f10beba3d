/*
 * Builders of the Rx types that Room queries return: a() wraps RxRoom's table-watching observable
 * in o_2, and b() wraps a one-shot Single over the callable in a_2.
 */
package k1;

import androidx.room.RoomDatabase;
import androidx.room.RxRoom;

import g7.o_2;

import h7.a_2;

import io.reactivex.Single;

import java.util.concurrent.Callable;

/**
 * The shrinker's name for Room's RxRoom. Maven Central serves RxRoom only at 2.0.0, whose
 * observable runs its query on the query executor, also where the query asked for a transaction.
 */
public final class w_2 {

	private w_2() {
	}

	/**
	 * The observable reruns callable each time Room reports a change in any of the named tables.
	 */
	public static <T> o_2<T> a(RoomDatabase database, boolean inTransaction, String[] tables, Callable<T> callable) {
		return new o_2<>(RxRoom.createObservable(database, tables, callable));
	}

	/**
	 * The Single runs callable once per subscription.
	 */
	public static <T> a_2<T> b(Callable<? extends T> callable) {
		return new a_2<>(Single.fromCallable(callable));
	}
}
