/*
 * Shows the list of library licences through the aboutlibraries support fragment in its minimal
 * about design. While its view exists, it hides the host activity's search menu item.
 */
package de.miritra.byk.additiveguide.staticcontent;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.core.view.MenuProvider;

import com.byk.additiveguide.R;
import com.mikepenz.aboutlibraries.ui.LibsSupportFragment;

import kotlin.jvm.internal.Intrinsics;

public final class LicencesFragment extends LibsSupportFragment implements MenuProvider {
    public LicencesFragment() {
        Bundle bundle = new Bundle();
        com.mikepenz.aboutlibraries.LibsBuilder libsConfig = new com.mikepenz.aboutlibraries.LibsBuilder();
        libsConfig.setAboutMinimalDesign(true);
        // The settings are stored in the fragment arguments under the key "data". Because they are
        // set in the constructor, they are in place whenever the framework recreates the fragment.
        bundle.putSerializable("data", libsConfig);
        setArguments(bundle);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Registering with the view lifecycle owner removes the provider when the view is
        // destroyed, and each new view adds it again.
        requireActivity().addMenuProvider(this, getViewLifecycleOwner());
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(menuInflater, "menuInflater");
        // findItem returns null when the host menu has no search item, so this line needs the
        // activity's menu to define one.
        menu.findItem(R.id.search).setVisible(false);
    }

    @Override
    public final void onPrepareMenu(Menu menu) {
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        // Returning false leaves every menu click to other handlers.
        return false;
    }

    @Override
    public final void onMenuClosed(Menu menu) {
    }
}
