/*
 * A one-argument function that creates the homepage settings view model from a
 * MavericksStateFactory. invoke wraps the stored fragment, its activity and its saved state
 * registry in a FragmentViewModelContext. It then asks createViewModel for the stored view model
 * class with HomepageSettingsState as the state type, keyed by the Java name of the stored state
 * class.
 */
package de.miritra.byk.additiveguide.settings;

import androidx.activity.p_2;
import androidx.fragment.app.Fragment;

import functions.OneArgFunction;

import helpers.ViewBindings;

import com.airbnb.mvrx.FragmentViewModelContext;
import com.airbnb.mvrx.MavericksStateFactory;

import kotlin.reflect.KClass;

import runtime.LambdaBase;

import app.settings.HomepageSettingsState;

import app.util.DbUtil;

public final class HomepageViewModelFactory extends LambdaBase implements OneArgFunction
{
    public final KClass viewModelClass;
    public final Fragment fragment;
    public final KClass stateClass;

    public HomepageViewModelFactory(final KClass viewModelClass, final Fragment fragment, final KClass stateClass) {
        super(1);
        this.viewModelClass = viewModelClass;
        this.fragment = fragment;
        this.stateClass = stateClass;
    }
    
    @Override
    public final Object invoke(final Object o) {
        // The argument must be a MavericksStateFactory, or this cast throws.
        final MavericksStateFactory stateFactory = (MavericksStateFactory) o;
        final Fragment hostFragment = this.fragment;
        // requireActivity throws when the fragment is not attached, so the factory may run only
        // while it is attached to an activity.
        return ViewBindings.createViewModel(DbUtil.toJavaClass(this.viewModelClass), HomepageSettingsState.class, new FragmentViewModelContext(hostFragment.requireActivity(), p_2.d(hostFragment), hostFragment, hostFragment, hostFragment.getSavedStateRegistry()), DbUtil.toJavaClass(this.stateClass).getName(), stateFactory, 16);
    }
}
