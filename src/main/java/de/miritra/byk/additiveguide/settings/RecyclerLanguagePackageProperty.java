/*
 * Reads the recycler view from a FragmentLanguagePackageSettingsBinding and exposes it as the
 * property "recyclerLanguagePackage"; the single INSTANCE is passed to the base recycler fragment.
 */
package de.miritra.byk.additiveguide.settings;

import de.miritra.byk.additiveguide.databinding.FragmentLanguagePackageSettingsBinding;

import f8.o_2;

public final class RecyclerLanguagePackageProperty extends o_2 {
    public static final RecyclerLanguagePackageProperty INSTANCE = new RecyclerLanguagePackageProperty();

    public RecyclerLanguagePackageProperty() {
        super(FragmentLanguagePackageSettingsBinding.class, "recyclerLanguagePackage",
                "getRecyclerLanguagePackage()Landroidx/recyclerview/widget/RecyclerView;");
    }

    @Override
    public final Object get(Object obj) {
        return ((FragmentLanguagePackageSettingsBinding) obj).recyclerLanguagePackage;
    }
}
