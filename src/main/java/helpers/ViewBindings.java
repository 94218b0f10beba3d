/*
 * Static entry points that forward to androidx view binding and Mavericks: finding a child view by
 * id, running a block on a view model's current state, and obtaining a view model from the
 * Mavericks provider. Each call passes its arguments straight on and returns the library's result.
 */
package helpers;

import android.view.View;

import com.airbnb.mvrx.MavericksStateFactory;
import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MavericksViewModelProvider;
import com.airbnb.mvrx.ViewModelContext;
import com.airbnb.mvrx.ViewModelStateContainerKt;

import kotlin.jvm.functions.Function1;

/**
 * Library statics that the shrinker merged into one class (a9.f_2), under the names the settings
 * files call them by.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ViewBindings {

    // Private constructor, since the class holds only statics.
    private ViewBindings() {
    }

    /** androidx.viewbinding.ViewBindings.findChildViewById(rootView, id). */
    public static View findChildViewById(View rootView, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }

    /** withState(viewModel, block): runs block on the view model's current state. */
    public static Object withState(MavericksViewModel viewModel, Function1 block) {
        return ViewModelStateContainerKt.withState(viewModel, block);
    }

    /** MavericksViewModelProvider.get(...) with forExistingViewModel = false (the mask 16). */
    public static MavericksViewModel createViewModel(Class viewModelClass, Class stateClass,
            ViewModelContext viewModelContext, String key, MavericksStateFactory stateFactory, int mask) {
        // forExistingViewModel is always passed as false, so the provider may create the view
        // model under key when none exists yet, seeding its state through stateFactory.
        return MavericksViewModelProvider.INSTANCE.get(viewModelClass, stateClass, viewModelContext, key, false, stateFactory);
    }
}
