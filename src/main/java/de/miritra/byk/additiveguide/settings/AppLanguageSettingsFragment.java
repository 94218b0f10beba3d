/*
 * Shows a settings list of five app languages under a header, with the current language marked,
 * and swaps the list for a progress bar while a language update is loading. The Mavericks view
 * model's state drives invalidate, which reads its language and update fields and rebuilds the
 * adapter list on each render. The adapter gets an AppLanguageChangeHandler bound to this
 * fragment. A successful update whose value is false sets showError, which is saved in the
 * instance state and turned into a snackbar when the fragment is rebuilt from that state.
 */
package de.miritra.byk.additiveguide.settings;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.core.view.MenuProvider;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.mvrx.Async;
import com.airbnb.mvrx.DeliveryMode;
import com.airbnb.mvrx.Loading;
import com.airbnb.mvrx.MavericksView;
import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.ViewModelStateContainerKt;
import com.airbnb.mvrx.Success;
import com.airbnb.mvrx.UniqueOnly;
import com.byk.additiveguide.R;
import com.google.android.material.snackbar.Snackbar;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;
import kotlin.reflect.KProperty1;
import kotlinx.coroutines.Job;

import java.util.ArrayList;
import java.util.Locale;

import app.settings.AppLanguageAdapterItem;
import app.settings.AppLanguageChangeHandler;
import app.settings.AppLanguageSettingsState;
import app.settings.AppLanguageSettingsViewModel;
import app.settings.SettingsAdapter;

import base.BaseRecyclerFragment;

import de.miritra.byk.additiveguide.databinding.FragmentAppLanguageSettingsBinding;

import mavericks.StateView;

public final class AppLanguageSettingsFragment extends BaseRecyclerFragment implements StateView, MenuProvider {

    /**
     * Holds the reflected viewModel property built in the static block; the constructor reads
     * index 0 when creating the delegate, which works because static initialisation finishes
     * before any instance exists.
     */
    public static final KProperty<Object>[] $$delegatedProperties;
    /**
     * True after the latest delivered update reported failure; written by the update handler,
     * saved in onSaveInstanceState and cleared once the snackbar is shown.
     */
    public boolean showError;
    /**
     * Lazy holder of the AppLanguageSettingsViewModel; onViewCreated and invalidate call
     * getValue(), so the view model is resolved on first use rather than at construction.
     */
    public final Lazy viewModel$delegate;

    public AppLanguageSettingsFragment() {
        // The base class receives the property that picks recyclerAppLanguage out of a binding and
        // the function that inflates that binding.
        super(RecyclerAppLanguageProperty.INSTANCE, FragmentBindingInflater.INSTANCE);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(AppLanguageSettingsViewModel.class);
        // The same class is passed both as the class to create and as the class whose name keys
        // it, so the view model is stored under AppLanguageSettingsViewModel's class name.
        ViewModelStateFactory stateFactory = new ViewModelStateFactory(viewModelClass, this, viewModelClass);
        // E receives this fragment and the reflected viewModel property and returns the Lazy kept
        // in viewModel$delegate.
        viewModel$delegate = new ViewModelDelegateProvider(viewModelClass, stateFactory, viewModelClass).E(this, $$delegatedProperties[0]);
    }

    @Override
    public LifecycleOwner getSubscriptionLifecycleOwner() {
        return MavericksView.DefaultImpls.getSubscriptionLifecycleOwner(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved under the key that onActivityCreated reads back; a missing key reads there as
        // false.
        outState.putBoolean("showError", this.showError);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ((FragmentAppLanguageSettingsBinding) this.binding).recyclerAppLanguage.setItemAnimator(null);
        FragmentAppLanguageSettingsBinding recyclerBinding = (FragmentAppLanguageSettingsBinding) this.binding;
        // Adds a vertical divider between rows, including between the header and the first
        // language.
        recyclerBinding.recyclerAppLanguage.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(requireContext(), androidx.recyclerview.widget.DividerItemDecoration.VERTICAL));

        // Remembers a failed update so the error can be shown again after recreation.
        @DebugMetadata(c = "de.miritra.byk.additiveguide.settings.AppLanguageSettingsFragment$onViewCreated$2", f = "AppLanguageSettingsFragment.kt", l = {}, m = "invokeSuspend")
        final class UpdateResultHandler extends SuspendLambda implements Function2<Object, Object, Object> {
            // Boolean of the successful update, set in create before invokeSuspend reads it.
            public boolean updated;

            public UpdateResultHandler(Continuation<? super UpdateResultHandler> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                // Each delivery gets a fresh handler, so the captured value is never shared
                // between deliveries.
                UpdateResultHandler handler = new UpdateResultHandler((Continuation) completion);
                handler.updated = (Boolean) value;
                return (Continuation<Unit>) (Continuation) handler;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // Rethrows if the coroutine resumed with a failure instead of a value.
                ResultKt.throwOnFailure(result);
                // updated false means the update reported failure, so the flag becomes true; a
                // true result clears any earlier error.
                boolean failed = !updated;
                AppLanguageSettingsFragment.this.showError = failed;
                return Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object value, Object continuation) {
                // Unboxes the Boolean, builds a handler for it and runs its body at once with Unit
                // as the resume value.
                boolean booleanValue = (Boolean) value;
                Continuation completion = (Continuation) continuation;
                return ((UpdateResultHandler) (Object) create(booleanValue, completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Subscribes to the state's update field with a uniqueOnly delivery mode, no failure
        // callback and UpdateResultHandler as the success callback, so only a Success value
        // changes showError; loading or failed updates leave the flag as it was.
        MavericksView.DefaultImpls.onAsync(this, (AppLanguageSettingsViewModel) viewModel$delegate.getValue(), UpdateStateProperty.INSTANCE, uniqueOnly(null), null, new UpdateResultHandler(null));
        // Tied to the view lifecycle, so the provider is removed when the view is destroyed and
        // not added twice after view recreation.
        requireActivity().addMenuProvider(this, getViewLifecycleOwner());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A null bundle means a fresh start with no snackbar; otherwise the saved flag decides.
        if (savedInstanceState == null ? false : savedInstanceState.getBoolean("showError")) {
            // -1 is Snackbar.LENGTH_SHORT.
            Snackbar.make(requireView(), getResources().getString(R.string.connectionerror_stateneedsupdate_message), -1).show();
            // Clears the flag so the next save does not carry the same error into another
            // recreation.
            this.showError = false;
        }
    }

    @Override
    public Job onAsync(MavericksViewModel mavericksViewModel, KProperty1 propertyReference1, DeliveryMode delivery, Function2 function2, Function2 function22) {
        // Forwards to Mavericks' default onAsync, which invokes the success callback only for
        // Success values of the given property.
        return MavericksView.DefaultImpls.onAsync(this, mavericksViewModel, propertyReference1, delivery, function2, function22);
    }

    @Override
    public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(menuInflater, "menuInflater");
        // Hides search and settings on this screen; both items must already be in the menu, since
        // a null from findItem would throw here.
        menu.findItem(R.id.search).setVisible(false);
        menu.findItem(R.id.settings).setVisible(false);
    }

    @Override
    public void onPrepareMenu(Menu menu) {
    }

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        // Returning false consumes no item, so selections fall through to other handlers.
        return false;
    }

    @Override
    public void onMenuClosed(Menu menu) {
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        // The change handler holds this fragment, so adapter callbacks can reach it.
        return new SettingsAdapter(new AppLanguageChangeHandler(this));
    }

    public final UniqueOnly uniqueOnly(String customId) {
        // Delegates to Mavericks' default uniqueOnly for this view and the given customId.
        return MavericksView.DefaultImpls.uniqueOnly(this, customId);
    }

    @Override
    public String getMvrxViewId() {
        return MavericksView.DefaultImpls.getMvrxViewId(this);
    }

    @Override
    public void invalidate() {
        // Renders one state snapshot: rebuilds the language list when the language is loaded, then
        // shows either the list or the progress bar.
        final class StateRenderer extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                AppLanguageSettingsState state = (AppLanguageSettingsState) o;
                Intrinsics.checkNotNullParameter(state, "state");
                Async<Locale> language = state.getLanguage();
                AppLanguageSettingsFragment fragment = AppLanguageSettingsFragment.this;
                // Only a Success language rebuilds the list; while loading or failed, the adapter
                // keeps the list it last received.
                if (language instanceof Success) {
                    String label = fragment.getResources().getString(R.string.language_setting_label);
                    String string = fragment.getResources().getString(R.string.language_setting_description);
                    Pair<String, String> pair = new Pair<>(label, string);
                    // Fixed order: German, English, Simplified Chinese, Japanese, Korean, each
                    // first created unselected.
                    AppLanguageAdapterItem[] languageItems = new AppLanguageAdapterItem[5];
                    Locale german = Locale.GERMAN;
                    // A locale's display language in its own locale names it natively, e.g.
                    // Locale.GERMAN gives Deutsch.
                    String germanName = german.getDisplayLanguage(german);
                    Intrinsics.checkNotNullExpressionValue(germanName, "GERMAN.getDisplayLanguage(GERMAN)");
                    Locale germanLocale = Locale.GERMAN;
                    Intrinsics.checkNotNullExpressionValue(germanLocale, "GERMAN");
                    languageItems[0] = new AppLanguageAdapterItem(germanName, germanLocale, false);
                    Locale english = Locale.ENGLISH;
                    String englishName = english.getDisplayLanguage(english);
                    Intrinsics.checkNotNullExpressionValue(englishName, "ENGLISH.getDisplayLanguage(ENGLISH)");
                    languageItems[1] = new AppLanguageAdapterItem(englishName, english, false);
                    Locale chinese = Locale.SIMPLIFIED_CHINESE;
                    String chineseName = chinese.getDisplayLanguage(chinese);
                    Intrinsics.checkNotNullExpressionValue(chineseName, "SIMPLIFIED_CHINESE.getDi\u2026guage(SIMPLIFIED_CHINESE)");
                    Locale chineseLocale = Locale.SIMPLIFIED_CHINESE;
                    Intrinsics.checkNotNullExpressionValue(chineseLocale, "SIMPLIFIED_CHINESE");
                    languageItems[2] = new AppLanguageAdapterItem(chineseName, chineseLocale, false);
                    Locale japanese = Locale.JAPANESE;
                    String japaneseName = japanese.getDisplayLanguage(japanese);
                    Intrinsics.checkNotNullExpressionValue(japaneseName, "JAPANESE.getDisplayLanguage(JAPANESE)");
                    Locale japaneseLocale = Locale.JAPANESE;
                    Intrinsics.checkNotNullExpressionValue(japaneseLocale, "JAPANESE");
                    languageItems[3] = new AppLanguageAdapterItem(japaneseName, japaneseLocale, false);
                    Locale korean = Locale.KOREAN;
                    String koreanName = korean.getDisplayLanguage(korean);
                    Intrinsics.checkNotNullExpressionValue(koreanName, "KOREAN.getDisplayLanguage(KOREAN)");
                    Locale koreanLocale = Locale.KOREAN;
                    Intrinsics.checkNotNullExpressionValue(koreanLocale, "KOREAN");
                    languageItems[4] = new AppLanguageAdapterItem(koreanName, koreanLocale, false);
                    Iterable<AppLanguageAdapterItem> availableLanguages = CollectionsKt.listOf(languageItems);
                    // Capacity comes from the source size, 5 here, since the source is a
                    // collection.
                    ArrayList<AppLanguageAdapterItem> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(availableLanguages, 10));
                    // Marks the entry whose locale is the currently selected one.
                    for (AppLanguageAdapterItem item : availableLanguages) {
                        // Locale equality compares language, country and variant, so a current
                        // locale of en_US matches no entry, while Locale.ENGLISH marks the English
                        // one.
                        boolean selected = Intrinsics.areEqual(item.getLocale(), language.invoke());
                        String itemLabel = item.getLabel();
                        Intrinsics.checkNotNullParameter(itemLabel, "label");
                        Locale itemLocale = item.getLocale();
                        Intrinsics.checkNotNullParameter(itemLocale, "locale");
                        // Entries are copied with the computed selected flag instead of being
                        // changed in place.
                        list.add(new AppLanguageAdapterItem(itemLabel, itemLocale, selected));
                    }
                    RecyclerView.Adapter adapter = fragment.adapter;
                    // The adapter field must be set before a Success state renders; the check
                    // throws otherwise.
                    Intrinsics.checkNotNull(adapter);
                    ArrayList settingsList = new ArrayList();
                    // The header carrying label and description comes first, then one SettingItem
                    // per language, six items in total.
                    settingsList.add(new SettingsAdapter.SettingsListItem.HeaderItem(pair));
                    for (AppLanguageAdapterItem item : list) {
                        settingsList.add(new SettingsAdapter.SettingsListItem.SettingItem(item));
                    }
                    ((SettingsAdapter) adapter).submitList(settingsList);
                }
                // Shows the progress bar while an update runs, the list otherwise.
                View shownView;
                // Only Loading hides the list; Uninitialized, Success and Fail all show it.
                if (state.getUpdate() instanceof Loading) {
                    ((FragmentAppLanguageSettingsBinding) fragment.binding).recyclerAppLanguage.setVisibility(8);
                    shownView = ((FragmentAppLanguageSettingsBinding) fragment.binding).progress;
                } else {
                    ((FragmentAppLanguageSettingsBinding) fragment.binding).progress.setVisibility(8);
                    shownView = ((FragmentAppLanguageSettingsBinding) fragment.binding).recyclerAppLanguage;
                }
                // 0 is View.VISIBLE and 8 is View.GONE, so exactly one of the two views ends up
                // visible.
                shownView.setVisibility(0);
                return Unit.INSTANCE;
            }

            public StateRenderer() {
                super(1);
            }
        }
        // withState runs the renderer synchronously with the view model's current state.
        ViewModelStateContainerKt.withState((AppLanguageSettingsViewModel) viewModel$delegate.getValue(), new StateRenderer());
    }

    @Override
    public void postInvalidate() {
        // Forwards to Mavericks' default postInvalidate.
        MavericksView.DefaultImpls.postInvalidate(this);
    }

    static {
        // Builds the single reflected property passed to the delegate; Reflection.property1
        // registers it with Kotlin reflection.
        KProperty<Object>[] kPropertyArr = new KProperty[1];
        PropertyReference1Impl viewModelProperty = new PropertyReference1Impl(AppLanguageSettingsFragment.class, "viewModel", "getViewModel()Lde/miritra/byk/additiveguide/settings/AppLanguageSettingsViewModel;", 0);
        Reflection.property1(viewModelProperty);
        kPropertyArr[0] = viewModelProperty;
        $$delegatedProperties = kPropertyArr;
    }
}
