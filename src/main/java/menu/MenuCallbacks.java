/*
 * Lets a class written against option-menu callback names be registered as an androidx
 * MenuProvider. Each MenuProvider default forwards to the matching callback, so implementers write
 * only the four abstract methods.
 */
package menu;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.view.MenuProvider;

/**
 * androidx's MenuProvider under the option-menu names the settings fragments implement:
 * onCreateOptionsMenu for onCreateMenu, onPrepareOptionsMenu for onPrepareMenu,
 * onOptionsItemSelected for onMenuItemSelected and onDestroyOptionsMenu for onMenuClosed.
 */
public interface MenuCallbacks extends MenuProvider {

    void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater);

    void onPrepareOptionsMenu(Menu menu);

    boolean onOptionsItemSelected(MenuItem menuItem);

    void onDestroyOptionsMenu(Menu menu);

    @Override
    default void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    default void onPrepareMenu(Menu menu) {
        onPrepareOptionsMenu(menu);
    }

    @Override
    default boolean onMenuItemSelected(MenuItem menuItem) {
        // Return true when the item was handled, so the menu host stops offering it to other
        // providers.
        return onOptionsItemSelected(menuItem);
    }

    @Override
    default void onMenuClosed(Menu menu) {
        // onMenuClosed goes to onDestroyOptionsMenu, so any teardown there runs each time the menu
        // closes.
        onDestroyOptionsMenu(menu);
    }
}
