/*
 * An SQLite open-helper factory that creates a fresh framework helper for each configuration. It
 * also has two static helpers: one appends Room query placeholders, and one finds a fragment's
 * NavController.
 */
package e0;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

/**
 * Classes that the shrinker merged into one: as an instance, the factory of the database's open
 * helper (and the app's Date converter, whose conversions the DAOs write out); its statics hand
 * on to Room's and Navigation's.
 */
public final class b_2 implements SupportSQLiteOpenHelper.Factory {

	@Override
	public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
		// No helper is shared between calls, and each configuration gets its own instance.
		return new FrameworkSQLiteOpenHelperFactory().create(configuration);
	}

	public static void h(StringBuilder builder, int count) {
		// Appends count "?" markers separated by commas, so 3 gives "?,?,?".
		StringUtil.appendPlaceholders(builder, count);
	}

	public static NavController l(Fragment fragment) {
		// Throws IllegalStateException when the fragment is not inside a NavHostFragment.
		return NavHostFragment.findNavController(fragment);
	}
}
