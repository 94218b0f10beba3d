/*
 * Shows the document languages in a recycler list with a header row at position 0, and keeps that
 * header in step with whether any language has downloaded documents. State comes from a lazily
 * created LanguagePackageSettingsViewModel, which is built through ViewModelFactory and
 * LanguagePackageViewModelDelegate. The state observer registered in t() pushes each languages
 * Success into the adapter. It also opens a non-cancelable progress dialog while the download is
 * Loading and closes it otherwise. Adapter callbacks lead either to a per-language dialog or to a
 * download start. On API 33 and above, that start goes through a notification permission request
 * first.
 */
package de.miritra.byk.additiveguide.settings;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseRecyclerFragment;
import app.di.MenuOrCallbackListener;
import app.document.db.DocumentLanguage;
import app.settings.ActionToLanguagePackageSettingsDialog;
import app.settings.LanguagePackageSettingsState;
import app.settings.LanguagePackageSettingsViewModel;
import app.settings.SetDownloadReducer;

import com.byk.additiveguide.R;

import e8.l_2;
import e8.p_2;

import f8.j_2;
import f8.k_2;
import f8.o_2;
import kotlin.jvm.internal.Reflection;

import java.util.List;

import app.view.r_2;

import kotlinx.coroutines.Job;

import com.airbnb.mvrx.Loading;
import com.airbnb.mvrx.Success;
import p2.r0_2;
import com.airbnb.mvrx.DeliveryMode;

import t7.i_2;

import kotlin.collections.CollectionsKt;

public final class LanguagePackageSettingsFragment extends BaseRecyclerFragment implements r0_2, DocumentLanguageAdapter.Listener, r_2 {

    /**
     * Filled in the constructor and read through getValue() in t() and onHeaderClicked(), so the
     * view model is only built on first use.
     */
    public final kotlin.Lazy viewModelLazy;

    /**
     * Registered in the constructor because AndroidX requires result launchers to be registered
     * before the fragment is created; launching is done only from onHeaderClicked().
     */
    public final ActivityResultLauncher<String> permissionLauncher;
    /**
     * Non-null exactly while the progress dialog opened by the state observer is showing; reset to
     * null after dismissal so a later Loading opens a new one.
     */
    public DialogInterface progressDialog;
    public static final kotlin.reflect.KProperty<Object>[] PROPERTIES;

    static {
        // Single property descriptor for "viewModel", used as PROPERTIES[0] when the lazy view
        // model delegate is bound in the constructor.
        kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[1];
        properties[0] = new o_2(LanguagePackageSettingsFragment.class, "viewModel",
                "getViewModel()Lde/miritra/byk/additiveguide/settings/LanguagePackageSettingsViewModel;");
        PROPERTIES = properties;
    }

    public LanguagePackageSettingsFragment() {
        // The base class receives the binding's recycler property and the binding inflater, so it
        // can find and set up the list itself.
        super(RecyclerLanguagePackageProperty.INSTANCE, FragmentLanguagePackageSettingsBindingInflater.INSTANCE);
        kotlin.reflect.KClass viewModelClass = Reflection.getOrCreateKotlinClass(LanguagePackageSettingsViewModel.class);
        // The same KClass serves as both the view model class and the key class, so the key name
        // equals the view model's class name.
        ViewModelFactory factory = new ViewModelFactory(viewModelClass, this, viewModelClass);
        this.viewModelLazy = new LanguagePackageViewModelDelegate(viewModelClass, factory, viewModelClass).E(this, PROPERTIES[0]);
        androidx.activity.result.contract.ActivityResultContracts.RequestPermission contract = new androidx.activity.result.contract.ActivityResultContracts.RequestPermission();
        // The permission result is handed to MenuOrCallbackListener with the tag 2 and this
        // fragment.
        this.permissionLauncher = registerForActivityResult(contract, new MenuOrCallbackListener(2, this));
    }

    @Override
    public final Job onAsync(com.airbnb.mvrx.MavericksViewModel viewModel, kotlin.reflect.KProperty1 property, DeliveryMode deliveryMode, kotlin.jvm.functions.Function2 onFail, kotlin.jvm.functions.Function2 onSuccess) {
        // Forwards to the shared r0_2.a_2 helper, passing this fragment along with the given view
        // model, property, delivery mode and callbacks.
        return r0_2.a_2.c(this, viewModel, property, deliveryMode, onFail, onSuccess);
    }

    @Override
    public final RecyclerView.Adapter createAdapter() {
        return new DocumentLanguageAdapter(this);
    }

    @Override
    public final void t() {
        final class StateObserver extends k_2 implements l_2 {
            StateObserver() {
                super(1);
            }

            @Override
            public final Object q(Object o) {
                // Runs for each state passed in; the list and the dialog are handled separately,
                // so a state can change both.
                LanguagePackageSettingsState state = (LanguagePackageSettingsState) o;
                j_2.f(state, "state");
                com.airbnb.mvrx.Async<List<DocumentLanguage>> languages = state.getLanguages();
                LanguagePackageSettingsFragment fragment = LanguagePackageSettingsFragment.this;
                if (languages instanceof Success) {
                    RecyclerView.Adapter adapter = fragment.adapter;
                    j_2.c(adapter);
                    DocumentLanguageAdapter languageAdapter = (DocumentLanguageAdapter) adapter;
                    List list = (List) languages.invoke();
                    j_2.f(list, "languages");
                    // Example: downloadedDocuments of 0 and 3 give true at the second item and
                    // stop the loop; an empty list leaves false.
                    boolean hasDownloads = false;
                    for (Object item : list) {
                        if (((DocumentLanguage) item).downloadedDocuments > 0) {
                            hasDownloads = true;
                            break;
                        }
                    }
                    // The first row is refreshed when the download state of the list changes
                    if (hasDownloads != languageAdapter.getHeaderVisible()) {
                        languageAdapter.setHeaderVisible(hasDownloads);
                        // Skips the change notice while the adapter still holds no rows, for
                        // example before the first list was submitted.
                        if (languageAdapter.getItemCount() > 0) {
                            languageAdapter.notifyItemChanged(0);
                        }
                    }
                    // The adapter receives the entries from u_2.z(null) ahead of the languages,
                    // which keeps the header at position 0.
                    languageAdapter.submitList(CollectionsKt.plus(c9.u_2.z(null), list));
                }
                if (state.getDownload() instanceof Loading) {
                    // Repeated Loading states arrive while the dialog is already open; the null
                    // check stops a second dialog being stacked on the first.
                    if (fragment.progressDialog == null) {
                        Context context = fragment.requireContext();
                        Dialog dialog = new Dialog(context);
                        dialog.setContentView(LayoutInflater.from(context)
                                .inflate(R.layout.progress_dialog, null, false));
                        // Not cancelable, so the user cannot dismiss it while the download is
                        // running; only a non-Loading state closes it.
                        dialog.setCancelable(false);
                        Window window = dialog.getWindow();
                        j_2.c(window);
                        int color = androidx.core.content.ContextCompat.getColor(context, R.color.dialogBackground);
                        window.setBackgroundDrawable(new ColorDrawable(color));
                        dialog.show();
                        fragment.progressDialog = dialog;
                    }
                } else {
                    // Any non-Loading download state, including the first one, ends up here; with
                    // no dialog open this only clears the field.
                    DialogInterface dialogInterface = fragment.progressDialog;
                    if (dialogInterface != null) {
                        dialogInterface.dismiss();
                    }
                    fragment.progressDialog = null;
                }
                return i_2.a;
            }
        }
        // Passes the view model and the observer above to a9.f_2.Q; calling getValue() here
        // creates the view model if it does not exist yet.
        a9.f_2.Q((LanguagePackageSettingsViewModel) viewModelLazy.getValue(), new StateObserver());
    }

    @Override
    public final void f(Menu menu, MenuInflater menuInflater) {
        j_2.f(menu, "menu");
        j_2.f(menuInflater, "menuInflater");
        // Hides the search and settings entries from the shared menu while this screen is shown.
        menu.findItem(R.id.search).setVisible(false);
        menu.findItem(R.id.settings).setVisible(false);
    }

    @Override
    public final void h(Menu menu) {
    }

    @Override
    public final boolean k(MenuItem menuItem) {
        j_2.f(menuItem, "menuItem");
        // Returns false for every item, so this fragment handles no menu selection itself.
        return false;
    }

    @Override
    public final void m(Menu menu) {
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        j_2.f(view, "view");
        // The base setup runs first, since recyclerView is read and decorated only afterwards.
        super.onViewCreated(view, bundle);
        RecyclerView recyclerView = this.recyclerView;
        j_2.c(recyclerView);
        recyclerView.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(requireContext(), androidx.recyclerview.widget.DividerItemDecoration.VERTICAL));
        // Tied to the view lifecycle owner, so AndroidX removes the menu provider when this
        // fragment's view is destroyed.
        requireActivity().addMenuProvider(this, getViewLifecycleOwner());
    }

    @Override
    public final String p() {
        // Returns field d of the object that r0_2.a_2.a builds for this fragment.
        return r0_2.a_2.a(this).d;
    }

    @Override
    public final void onLanguageSelected(String languageCode) {
        j_2.f(languageCode, "languageCode");
        // Navigates to the per-language dialog, carrying the selected language code as its
        // argument.
        e0.b_2.l(this).navigate(new ActionToLanguagePackageSettingsDialog(languageCode));
    }

    @Override
    public final void onHeaderClicked() {
        // From API 33 on, the notification permission is requested first, and the launcher's
        // callback decides what follows.
        if (Build.VERSION.SDK_INT >= 33) {
            this.permissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS);
        } else {
            LanguagePackageSettingsViewModel viewModel = (LanguagePackageSettingsViewModel) viewModelLazy.getValue();
            // Below API 33 the download starts at once: updateLanguage(null) runs through execute,
            // and SetDownloadReducer writes its progress into state.
            viewModel.execute(viewModel.getDocumentRepository().updateLanguage(null), SetDownloadReducer.INSTANCE);
        }
    }

    @Override
    public final LifecycleOwner A() {
        // Lifecycle owner supplied by the shared r0_2.a_2 helper.
        return r0_2.a_2.b(this);
    }

    @Override
    public final void u() {
        // Delegates to r0_2.a_2.e with this fragment.
        r0_2.a_2.e(this);
    }
}
