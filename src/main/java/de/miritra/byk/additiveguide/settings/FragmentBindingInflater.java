/*
 * Inflates the app-language settings layout and wraps it in a binding holding the root, the
 * progress bar and the recycler view, throwing if either child is absent. One shared instance
 * serves as a three-argument function reference to the binding's inflate method, taking inflater,
 * parent and attach flag.
 */
package de.miritra.byk.additiveguide.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.byk.additiveguide.R;

import de.miritra.byk.additiveguide.databinding.FragmentAppLanguageSettingsBinding;

import kotlin.jvm.functions.Function3;
import runtime.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentBindingInflater extends FunctionReferenceImpl implements Function3<LayoutInflater, ViewGroup, Boolean, FragmentAppLanguageSettingsBinding> {
    public static final FragmentBindingInflater INSTANCE = new FragmentBindingInflater();

    public FragmentBindingInflater() {
        super(3, FragmentAppLanguageSettingsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lde/miritra/byk/additiveguide/databinding/FragmentAppLanguageSettingsBinding;", 0);
    }

    @Override
    public FragmentAppLanguageSettingsBinding invoke(LayoutInflater p1, ViewGroup p2, Boolean p3) {
        Intrinsics.checkNotNullParameter(p1, "p0");
        // Inflated without attaching, so the root joins the parent only when the attach flag is
        // true.
        View root = p1.inflate(R.layout.fragment_app_language_settings, p2, false);
        if (p3.booleanValue()) {
            p2.addView(root);
        }
        // Id reported if a required child view is missing.
        int missingId = R.id.progress;
        ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(root, R.id.progress);
        if (progress != null) {
            // Advanced before the next lookup so the error names whichever child was not found,
            // progress first, then the recycler.
            missingId = R.id.recyclerAppLanguage;
            RecyclerView recyclerAppLanguage = (RecyclerView) ViewBindings.findChildViewById(root, R.id.recyclerAppLanguage);
            if (recyclerAppLanguage != null) {
                return new FragmentAppLanguageSettingsBinding((ConstraintLayout) root, progress, recyclerAppLanguage);
            }
        }
        // E.g. with the progress bar absent, the message ends with the full resource name of
        // R.id.progress.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
