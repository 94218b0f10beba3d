/*
 * Builds view models from a stored Context, database and database factory.
 */
package app.viewmodel;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.k0_2;
import androidx.lifecycle.n0_2;

import b1.c_2;

public final class ViewModelFactory implements n0_2.b_2 {
	@NonNull
	public final Context context;
	@NonNull
	public final e5.b_2 database;
	@NonNull
	public final e5.a_2.a_3 databaseFactory;

	public ViewModelFactory(
		@NonNull final Context context,
		@NonNull final e5.b_2 database,
		@NonNull final e5.a_2.a_3 databaseFactory
	) {
		this.context = context;
		this.database = database;
		this.databaseFactory = databaseFactory;
	}

	@NonNull
	@Override
	public final <T extends k0_2> T a(@NonNull final Class<T> modelClass) {
		// modelClass is not read: every call returns a new AboutViewModel built from the three
		// stored values, under an unchecked cast to T.
		return (T) new AboutViewModel(context, database, databaseFactory);
	}

	@Override
	public final k0_2 b(final Class modelClass, final c_2 extras) {
		// The extras argument is ignored, and the call goes straight to a.
		return a(modelClass);
	}
}
