package app.listeners;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.byk.additiveguide.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.about.LibsConfig;
import app.about.ThemeAttrs;
import com.mikepenz.aboutlibraries.entity.Library;
import com.mikepenz.aboutlibraries.entity.License;
import com.mikepenz.aboutlibraries.util.LibraryExtensionsKt;
import widget.list.LayoutInflatingAdapter;

/**
 * List item showing a library by its name
 */
public final class LibraryItem extends LayoutInflatingAdapter<LibraryItem.LibraryViewHolder> {

    public final Library library;
    public final LibsConfig libsBuilder;

    /**
     * @param library     The library to display
     * @param libsBuilder The builder whose settings are read when binding
     */
    public LibraryItem(Library library, LibsConfig libsBuilder) {
        this.library = library;
        this.libsBuilder = libsBuilder;
    }

    /**
     * binds the data of this item onto the viewHolder
     *
     * @param v        the corresponding ViewHolder for this item
     * @param payloads an empty list or a list of payloads
     */
    @Override
    public final void bindView(LibraryViewHolder v, List<? extends Object> payloads) {
        // The base class binds first, so the name and click setup below are applied on top of it.
        super.bindView(v, payloads);
        final View view = v.itemView;
        final Context ctx = view.getContext();
        String libraryName = library.getName();

        v.nameView.setText(libraryName);

        // A click listener is set only when the library has a license and either the license text
        // is non-empty or autoDetectLanguage is on. Otherwise no listener is set in this call.
        if (LibraryExtensionsKt.getLicense(library) != null) {

            boolean hasRestrictiveLicense = false;

            License license = LibraryExtensionsKt.getLicense(library);
            if (license != null) {
                String licenseText = license.getLicenseContent();
                if (licenseText != null) {
                    hasRestrictiveLicense = licenseText.length() > 0;
                }
            }

            if (hasRestrictiveLicense || libsBuilder.autoDetectLanguage) {
                view.setOnClickListener(new MultiClickListener(this, 2, ctx));
            }
        }
    }

    /**
     * returns the type by which this item identifies itself
     *
     * @return this types integer id
     */
    @Override
    public final int getType() {
        return R.id.library_simple_item_id;
    }

    /**
     * returns the layout
     *
     * @return this types layout
     */
    @Override
    public final int getLayoutRes() {
        return R.layout.listitem_minimal_opensource;
    }

    /**
     * returns our viewHolder
     *
     * @param v the view
     * @return the viewholder
     */
    @Override
    public final LibraryViewHolder createViewHolder(View v) {
        return new LibraryViewHolder(v);
    }

    /**
     * The ViewHolder for the minimal library item
     */
    public static final class LibraryViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;

        public LibraryViewHolder(View view) {
            super(view);
            // The inflated root must itself be a TextView, or this cast throws.
            this.nameView = (TextView) view;

            Context ctx = view.getContext();
            Intrinsics.checkNotNullExpressionValue(ctx, "ctx");
            TypedArray ta = ctx.obtainStyledAttributes(null, ThemeAttrs.attrIds, R.attr.aboutLibrariesStyle, R.style.AboutLibrariesStyle);
            Intrinsics.checkNotNullExpressionValue(ta, "obtainStyledAttributes(n…efStyleAttr, defStyleRes)");
            // Index 6 is a position within ThemeAttrs.attrIds. Reordering that array changes which
            // color is read here.
            this.nameView.setTextColor(ta.getColorStateList(6));
            // The TypedArray is recycled once the color has been read, and it must not be used
            // afterwards.
            ta.recycle();
        }
    }
}
