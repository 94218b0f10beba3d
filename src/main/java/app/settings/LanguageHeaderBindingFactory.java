/*
 * Builds the binding for the document language header row, as a callable reference to
 * ItemDocumentLanguageHeaderBinding.inflate. It inflates item_document_language_header and
 * attaches it to the parent only when asked. It then checks that the description, title and
 * updateAll views exist, in that order, and keeps only the root and the updateAll view in the
 * binding.
 */
package app.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.byk.additiveguide.R;

import de.miritra.byk.additiveguide.databinding.ItemDocumentLanguageHeaderBinding;

import kotlin.jvm.functions.Function3;
import runtime.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class LanguageHeaderBindingFactory extends FunctionReferenceImpl implements Function3<LayoutInflater, ViewGroup, Boolean, ItemDocumentLanguageHeaderBinding> {

    public static final LanguageHeaderBindingFactory INSTANCE = new LanguageHeaderBindingFactory();

    public LanguageHeaderBindingFactory() {
        super(3, ItemDocumentLanguageHeaderBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lde/miritra/byk/additiveguide/databinding/ItemDocumentLanguageHeaderBinding;",
                0);
    }

    @Override
    public final ItemDocumentLanguageHeaderBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean attachToParent) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // attachToRoot is false, so the parent supplies layout params without the view being
        // added; the explicit addView below does that when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.item_document_language_header, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // missingId is advanced before each lookup, so a failure names the view that was not
        // found: with description and title present and updateAll absent, the message names
        // updateAll.
        int missingId = R.id.description;
        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.description)) != null) {
            missingId = R.id.title;
            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.title)) != null) {
                missingId = R.id.updateAll;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.updateAll);
                if (textView != null) {
                    return new ItemDocumentLanguageHeaderBinding((ConstraintLayout) inflate, textView);
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
