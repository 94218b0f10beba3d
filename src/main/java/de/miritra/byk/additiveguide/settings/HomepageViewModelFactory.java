package de.miritra.byk.additiveguide.settings;

import androidx.activity.p_2;
import androidx.fragment.app.n_2;

import functions.OneArgFunction;

import helpers.ViewBindings;

import mavericks.FragmentContext;
import mavericks.StateFactory;

import reflect.ClassHandle;

import runtime.ClassRef;
import runtime.LambdaBase;

import app.settings.HomepageSettingsState;

import utils.DbUtil;

/**
 * Builds the start screen view model from a state factory. The view model uses the host fragment's
 * context.
 */
public final class HomepageViewModelFactory extends LambdaBase implements OneArgFunction
{
    public final ClassHandle viewModelClass;
    public final n_2 fragment;
    public final ClassHandle stateClass;

    public HomepageViewModelFactory(final ClassRef viewModelClass, final n_2 fragment, final ClassRef stateClass) {
        super(1);
        this.viewModelClass = viewModelClass;
        this.fragment = fragment;
        this.stateClass = stateClass;
    }
    
    @Override
    public final Object invoke(final Object o) {
        final StateFactory stateFactory = (StateFactory) o;
        final n_2 hostFragment = this.fragment;
        // The key is the stateClass name. The fragment passes its view model class there, so this
        // is the view model's class name.
        return ViewBindings.createViewModel(DbUtil.javaClassOf(this.viewModelClass), HomepageSettingsState.class, new FragmentContext(hostFragment.a0(), p_2.d(hostFragment), hostFragment), DbUtil.javaClassOf(this.stateClass).getName(), stateFactory, 16);
    }
}
