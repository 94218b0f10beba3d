/*
 * Static one-line forwards to Kotlin, Room, Dagger and Hilt functions; each one returns the
 * library call's result unchanged and adds no logic of its own.
 */
package c9;

import android.content.Context;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.internal.Preconditions;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

/** Library statics that the shrinker merged into one class; each hands on to the real one. */
public final class u_2 {

	private u_2() {
	}

	@SafeVarargs
	public static <T> List<T> A(T... elements) {
		return CollectionsKt.listOf(elements);
	}

	public static int B(int expectedSize) {
		// Turns an expected entry count into a HashMap capacity that holds that many entries
		// without a resize at load factor 0.75; for example, 6 gives 6 / 0.75 + 1 = 9.
		return MapsKt.mapCapacity(expectedSize);
	}

	public static Cursor E(RoomDatabase database, SupportSQLiteQuery query, boolean maybeCopy) {
		return DBUtil.query(database, query, maybeCopy, null);
	}

	public static <T> T h(T instance) {
		// Throws NullPointerException for a null instance and otherwise returns the instance
		// unchanged.
		return Preconditions.checkNotNullFromProvides(instance);
	}

	public static <T extends Comparable<?>> int j(T first, T second) {
		// Null sorts before any non-null value, and two nulls compare as equal.
		return ComparisonsKt.compareValues(first, second);
	}

	/** createCoroutineUnintercepted(block, receiver, completion), whose parameters the shrinker moved. */
	public static <R, T> Continuation<kotlin.Unit> l(R receiver, Continuation<? super T> completion,
			Function2<? super R, ? super Continuation<? super T>, ?> block) {
		// The continuation is created but not started; resuming it runs block on receiver and
		// delivers the result to completion.
		return IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion);
	}

	public static Object p(Context context) {
		return BroadcastReceiverComponentManager.generatedComponent(context);
	}

	public static <T> Class<T> q(KClass<T> kClass) {
		return JvmClassMappingKt.getJavaClass(kClass);
	}

	public static <T> Class<T> getJavaClass(KClass<T> kClass) {
		return JvmClassMappingKt.getJavaClass(kClass);
	}

	public static <T> Continuation<T> x(Continuation<T> continuation) {
		// The result dispatches through the context's ContinuationInterceptor, so resuming it can
		// run on another thread.
		return IntrinsicsKt.intercepted(continuation);
	}

	public static <T> List<T> z(T element) {
		// The returned single-element list cannot be modified.
		return CollectionsKt.listOf(element);
	}
}
