/*
 * Reads the recyclerAppLanguage view from an app-language settings binding; the shared instance is
 * the property reference handed to the fragment's base class.
 */
package de.miritra.byk.additiveguide.settings;

import de.miritra.byk.additiveguide.databinding.FragmentAppLanguageSettingsBinding;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class RecyclerAppLanguageProperty extends PropertyReference1Impl {
    public static final RecyclerAppLanguageProperty INSTANCE = new RecyclerAppLanguageProperty();

    public RecyclerAppLanguageProperty() {
        super(FragmentAppLanguageSettingsBinding.class, "recyclerAppLanguage", "getRecyclerAppLanguage()Landroidx/recyclerview/widget/RecyclerView;", 0);
    }

    @Override
    public Object get(Object t) {
        // The cast is unchecked, so any object other than that binding raises ClassCastException.
        return ((FragmentAppLanguageSettingsBinding) t).recyclerAppLanguage;
    }
}
