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

import androidx.fragment.app.m_2;
import androidx.lifecycle.q_2;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseRecyclerFragment;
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
import f8.t_2;

import java.util.List;

import app.view.r_2;

import coroutines.i1_2;

import p2.b0_2;
import p2.p1_2;
import p2.r0_2;
import p2.u_2;

import t7.i_2;

import u7.n_2;

/**
 * Settings screen listing document languages. A row tap opens that language's dialog, and the
 * header starts a download through the view model.
 */
public final class LanguagePackageSettingsFragment extends BaseRecyclerFragment implements r0_2, DocumentLanguageAdapter.Listener, r_2 {

    public final t7.c_2 viewModelLazy;

    public final m_2 permissionLauncher;
    public DialogInterface progressDialog;
    /**
     * Holds a single entry, the viewModel property. The constructor reads index 0 and hands it to
     * the view model delegate.
     */
    public static final k8.e_2<Object>[] PROPERTIES;

    static {
        k8.e_2[] properties = new k8.e_2[1];
        properties[0] = new o_2(LanguagePackageSettingsFragment.class, "viewModel",
                "getViewModel()Lde/miritra/byk/additiveguide/settings/LanguagePackageSettingsViewModel;");
        PROPERTIES = properties;
    }

    public LanguagePackageSettingsFragment() {
        super(RecyclerLanguagePackageProperty.INSTANCE, FragmentBindingInflater.INSTANCE);
        f8.e_2 viewModelClass = t_2.a(LanguagePackageSettingsViewModel.class);
        // The same class is passed twice: once as the view model type and once as the key class.
        ViewModelFactory factory = new ViewModelFactory(viewModelClass, this, viewModelClass);
        this.viewModelLazy = new ViewModelDelegate(viewModelClass, factory, viewModelClass).E(this, PROPERTIES[0]);
        c.c_2 contract = new c.c_2();
        // Kept as a field so onHeaderClicked can run it on API 33 and later instead of starting
        // the download directly.
        this.permissionLauncher = Z(new MenuOrCallbackListener(2, this), contract);
    }

    @Override
    public final i1_2 b(p2.m_2 viewModel, o_2 property, u_2 deliveryMode, p_2 onFail, p_2 onSuccess) {
        return r0_2.a_2.c(this, viewModel, property, deliveryMode, onFail, onSuccess);
    }

    @Override
    public final RecyclerView.e_2 createAdapter() {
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
                LanguagePackageSettingsState state = (LanguagePackageSettingsState) o;
                j_2.f(state, "state");
                p2.b_2<List<DocumentLanguage>> languages = state.languages;
                LanguagePackageSettingsFragment fragment = LanguagePackageSettingsFragment.this;
                // Only a loaded list updates the adapter. Any other state of languages leaves the
                // current rows as they are.
                if (languages instanceof p1_2) {
                    RecyclerView.e_2 adapter = fragment.adapter;
                    j_2.c(adapter);
                    DocumentLanguageAdapter languageAdapter = (DocumentLanguageAdapter) adapter;
                    List list = (List) ((p1_2) languages).b;
                    j_2.f(list, "languages");
                    // Becomes true once any language has at least one downloaded item. An empty
                    // list leaves it false.
                    boolean hasDownloads = false;
                    for (Object item : list) {
                        if (((DocumentLanguage) item).downloadedCount > 0) {
                            hasDownloads = true;
                            break;
                        }
                    }
                    // The first row is refreshed when the download state of the list changes
                    if (hasDownloads != languageAdapter.hasDownloads) {
                        languageAdapter.hasDownloads = hasDownloads;
                        // Row 0 is notified only when the adapter holds at least one item, so an
                        // empty adapter gets no change event.
                        if (languageAdapter.a() > 0) {
                            languageAdapter.a_5.d(0, 1, null);
                        }
                    }
                    languageAdapter.o(n_2.V(list, c9.u_2.z(null)));
                }
                if (state.download instanceof b0_2) {
                    // The null check stops repeated downloading states from stacking a second
                    // dialog on top of the first.
                    if (fragment.progressDialog == null) {
                        Context context = fragment.b0();
                        Dialog dialog = new Dialog(context);
                        dialog.setContentView(LayoutInflater.from(context)
                                .inflate(R.layout.progress_dialog, null, false));
                        // The dialog cannot be cancelled, so it stays up until a state arrives
                        // that is no longer downloading.
                        dialog.setCancelable(false);
                        Window window = dialog.getWindow();
                        j_2.c(window);
                        int color = d0.a_2.b(context, R.color.dialogBackground);
                        window.setBackgroundDrawable(new ColorDrawable(color));
                        dialog.show();
                        fragment.progressDialog = dialog;
                    }
                } else {
                    // Any state other than downloading closes the dialog and clears the field, so
                    // the next download builds a fresh one.
                    DialogInterface dialogInterface = fragment.progressDialog;
                    if (dialogInterface != null) {
                        dialogInterface.dismiss();
                    }
                    fragment.progressDialog = null;
                }
                return i_2.a;
            }
        }
        a9.f_2.Q((LanguagePackageSettingsViewModel) viewModelLazy.getValue(), new StateObserver());
    }

    @Override
    public final void f(Menu menu, MenuInflater menuInflater) {
        j_2.f(menu, "menu");
        j_2.f(menuInflater, "menuInflater");
        // Search and settings are hidden on this screen. The other menu callbacks do nothing, and
        // k reports every item as unhandled.
        menu.findItem(R.id.search).setVisible(false);
        menu.findItem(R.id.settings).setVisible(false);
    }

    @Override
    public final void h(Menu menu) {
    }

    @Override
    public final boolean k(MenuItem menuItem) {
        j_2.f(menuItem, "menuItem");
        return false;
    }

    @Override
    public final void m(Menu menu) {
    }

    @Override
    public final void W(View view, Bundle bundle) {
        j_2.f(view, "view");
        super.W(view, bundle);
        RecyclerView recyclerView = this.recyclerView;
        j_2.c(recyclerView);
        recyclerView.g(new androidx.recyclerview.widget.o_2(b0()));
        a0().H(this, D());
    }

    @Override
    public final String p() {
        return r0_2.a_2.a(this).d;
    }

    @Override
    public final void onLanguageSelected(String languageCode) {
        j_2.f(languageCode, "languageCode");
        // Opens the per-language dialog, passing the selected code as its argument.
        e0.b_2.l(this).n(new ActionToLanguagePackageSettingsDialog(languageCode));
    }

    @Override
    public final void onHeaderClicked() {
        // On API 33 and later the launcher runs first. Older versions call download(null) right
        // away and apply the result with SetDownloadReducer.
        if (Build.VERSION.SDK_INT >= 33) {
            this.permissionLauncher.a();
        } else {
            LanguagePackageSettingsViewModel viewModel = (LanguagePackageSettingsViewModel) viewModelLazy.getValue();
            viewModel.l(viewModel.languageRepository.download(null), SetDownloadReducer.INSTANCE);
        }
    }

    @Override
    public final q_2 A() {
        return r0_2.a_2.b(this);
    }

    @Override
    public final void u() {
        r0_2.a_2.e(this);
    }
}
