/*
 * Reads the recyclerAppSettings view from a FragmentAppSettingsBinding. The singleton INSTANCE
 * lets the base recycler fragment find its recycler in this screen's binding.
 */
package de.miritra.byk.additiveguide.settings;

import de.miritra.byk.additiveguide.databinding.FragmentAppSettingsBinding;

import runtime.PropertyReference;

public final class RecyclerAppSettingsProperty extends PropertyReference {

    public static final RecyclerAppSettingsProperty INSTANCE;
    
    @Override
    public Object get(final Object o) {
        // The argument must be a FragmentAppSettingsBinding, or the cast throws.
        return ((FragmentAppSettingsBinding)o).recyclerAppSettings;
    }
    
    static {
        INSTANCE = new RecyclerAppSettingsProperty();
    }
    
    public RecyclerAppSettingsProperty() {
        super(FragmentAppSettingsBinding.class, "recyclerAppSettings", "getRecyclerAppSettings()Landroidx/recyclerview/widget/RecyclerView;");
    }
}
