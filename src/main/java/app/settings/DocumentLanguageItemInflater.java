/*
 * Inflates the document-language list row and builds its binding. It acts as a three-argument
 * function reference to ItemDocumentLanguageItemBinding.inflate, so it can be passed wherever an
 * inflater function is expected. Before building the binding, it looks up the description, options
 * and title child views in that order. If one is absent, it throws with the resource name of the
 * first one not found.
 */
package app.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import de.miritra.byk.additiveguide.databinding.ItemDocumentLanguageItemBinding;
import kotlin.jvm.functions.Function3;
import runtime.FunctionReferenceImpl;

public final class DocumentLanguageItemInflater extends FunctionReferenceImpl implements Function3<LayoutInflater, ViewGroup, Boolean, ItemDocumentLanguageItemBinding> {
    public static final DocumentLanguageItemInflater instance = new DocumentLanguageItemInflater();

    public DocumentLanguageItemInflater() {
        // Passes arity 3, the binding class, and the name and JVM signature of the inflate method
        // that this object represents.
        super(3, ItemDocumentLanguageItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lde/miritra/byk/additiveguide/databinding/ItemDocumentLanguageItemBinding;", 0);
    }

    @Override
    public final ItemDocumentLanguageItemBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean bool) {
        boolean booleanValue = bool.booleanValue();
        // Inflates with attachToParent false and adds the view below only when the flag is true.
        // viewGroup must therefore be non-null whenever the flag is set.
        View inflate = layoutInflater.inflate(com.byk.additiveguide.R.layout.item_document_language_item, viewGroup, false);
        if (booleanValue) {
            viewGroup.addView(inflate);
        }
        // missingId is advanced before each lookup, so at the throw it holds the first id that was
        // not found. For example, if description and options exist but title does not, the message
        // names title.
        int missingId = com.byk.additiveguide.R.id.description;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, com.byk.additiveguide.R.id.description);
        if (textView != null) {
            missingId = com.byk.additiveguide.R.id.options;
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(inflate, com.byk.additiveguide.R.id.options);
            if (imageButton != null) {
                missingId = com.byk.additiveguide.R.id.title;
                TextView titleView = (TextView) ViewBindings.findChildViewById(inflate, com.byk.additiveguide.R.id.title);
                if (titleView != null) {
                    // The root view is cast to ConstraintLayout, so the layout's root element must
                    // be one.
                    return new ItemDocumentLanguageItemBinding((ConstraintLayout) inflate, textView, imageButton, titleView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
