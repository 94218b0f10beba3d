/*
 * Reads the recyclerHomepage view from a FragmentHomepageSettingsBinding. The singleton INSTANCE
 * lets the base recycler fragment find its recycler in the homepage binding.
 */
package de.miritra.byk.additiveguide.settings;

import de.miritra.byk.additiveguide.databinding.FragmentHomepageSettingsBinding;

import runtime.PropertyReference;

public final class RecyclerHomepageProperty extends PropertyReference {

    public static final RecyclerHomepageProperty INSTANCE;
    
    @Override
    public Object get(final Object o) {
        // The argument must be a FragmentHomepageSettingsBinding, or the cast throws.
        return ((FragmentHomepageSettingsBinding)o).recyclerHomepage;
    }
    
    static {
        INSTANCE = new RecyclerHomepageProperty();
    }
    
    public RecyclerHomepageProperty() {
        super(FragmentHomepageSettingsBinding.class, "recyclerHomepage", "getRecyclerHomepage()Landroidx/recyclerview/widget/RecyclerView;");
    }
}
