/*
 * Static helpers that pass straight through to Room, Kotlin and Hilt: a Room query, the conversion
 * from KClass to Java class, Kotlin's listOf over varargs, and the Hilt component for a context.
 * The private constructor keeps the class from being instantiated.
 */
package app.util;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

/** Room's DBUtil under the name the document query classes call it by. */
public final class DbUtil {

	private DbUtil() {
	}

	/** Runs the query on the database; maybeCopy as in DBUtil.query. */
	public static Cursor query(RoomDatabase database, SupportSQLiteQuery query, boolean maybeCopy) {
		// The null fourth argument is Room's cancellation signal, so a query run through here
		// cannot be cancelled.
		return DBUtil.query(database, query, maybeCopy, null);
	}

	/** The Java class of a Kotlin class reference, as JvmClassMappingKt.getJavaClass. */
	public static <T> Class<T> toJavaClass(kotlin.reflect.KClass<T> kClass) {
		return kotlin.jvm.JvmClassMappingKt.getJavaClass(kClass);
	}

	/** Kotlin's listOf(elements): a fixed-size list over the elements. */
	@SafeVarargs
	public static <T> java.util.List<T> asList(T... elements) {
		return kotlin.collections.CollectionsKt.listOf(elements);
	}

	/** The application's Hilt component, the entry point a broadcast receiver injects itself from. */
	public static Object getEntryPoint(android.content.Context context) {
		return dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager.generatedComponent(context);
	}
}
