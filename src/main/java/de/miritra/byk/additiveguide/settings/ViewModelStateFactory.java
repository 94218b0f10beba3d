/*
 * Obtains the AppLanguageSettingsViewModel for a fragment through MavericksViewModelProvider,
 * given the state factory it is invoked with. The fragment's activity, the fragment itself and its
 * saved-state registry form the view model context, and the naming class's name is the key under
 * which the view model is stored.
 */
package de.miritra.byk.additiveguide.settings;

import androidx.fragment.app.Fragment;

import com.airbnb.mvrx.FragmentViewModelContext;
import com.airbnb.mvrx.MavericksStateFactory;
import com.airbnb.mvrx.MavericksViewModelProvider;

import app.settings.AppLanguageSettingsState;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class ViewModelStateFactory extends Lambda implements Function1 {
    public final KClass $viewModelClass;
    public final Fragment $this_fragmentViewModel;
    public final KClass $viewModelNameClass;

    public ViewModelStateFactory(KClass $receiver, Fragment $receiver2, KClass $receiver3) {
        super(1);
        this.$viewModelClass = $receiver;
        this.$this_fragmentViewModel = $receiver2;
        this.$viewModelNameClass = $receiver3;
    }

    @Override
    public final Object invoke(Object o) {
        MavericksStateFactory stateFactory = (MavericksStateFactory) o;
        Intrinsics.checkNotNullParameter(stateFactory, "stateFactory");
        Fragment fragment = this.$this_fragmentViewModel;
        // requireActivity throws if the fragment is not attached, so invoke must run while it is;
        // false is passed as the forExistingViewModel argument.
        return MavericksViewModelProvider.INSTANCE.get(JvmClassMappingKt.getJavaClass(this.$viewModelClass), AppLanguageSettingsState.class, new FragmentViewModelContext(fragment.requireActivity(), androidx.activity.p_2.d(fragment), fragment, fragment, fragment.getSavedStateRegistry()), JvmClassMappingKt.getJavaClass(this.$viewModelNameClass).getName(), false, stateFactory);
    }
}
