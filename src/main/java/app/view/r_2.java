/*
 * Bridges MenuProvider to four short-named methods: each MenuProvider callback is a default method
 * that forwards to its counterpart, so an implementation writes only f, h, k and m.
 * onMenuItemSelected returns whatever k returns, so k decides whether the click counts as handled.
 */
package app.view;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.view.MenuProvider;

/**
 * The shrinker's name for androidx's MenuProvider, which its implementations implement under the
 * names f (onCreateMenu), k (onMenuItemSelected), h (onPrepareMenu) and m (onMenuClosed).
 */
public interface r_2 extends MenuProvider {

	void f(Menu menu, MenuInflater menuInflater);

	void h(Menu menu);

	boolean k(MenuItem menuItem);

	void m(Menu menu);

	@Override
	default void onCreateMenu(Menu menu, MenuInflater menuInflater) {
		f(menu, menuInflater);
	}

	@Override
	default void onPrepareMenu(Menu menu) {
		h(menu);
	}

	@Override
	default boolean onMenuItemSelected(MenuItem menuItem) {
		return k(menuItem);
	}

	@Override
	default void onMenuClosed(Menu menu) {
		m(menu);
	}
}
