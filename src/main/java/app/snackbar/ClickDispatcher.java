/*
 * Routes a view click to one of ten actions chosen by an integer kind, casting the stored target
 * and payload to the types that kind expects. Most branches pass an id, target or destination to a
 * callback field held by an adapter. The others dismiss a snackbar after running a wrapped
 * listener, show an HTML dialog from the about-libraries header, open a download warning dialog,
 * start a document download, or forward a FastAdapter row click to an event hook.
 */
package app.snackbar;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.listeners.ClickEventHook;
import com.mikepenz.fastadapter.listeners.EventHook;
import app.adapter.items.NewestProductsAdapter;
import app.di.DocumentDownloadWarningDialogFragment;
import app.favorites.FavoritesAdapter;
import com.mikepenz.aboutlibraries.ui.item.HeaderItem;
import app.markets.DocumentItem;
import app.markets.ProductPageViewModel;
import app.settings.AppSetting;
import app.settings.AppSettingsAdapter;
import app.settings.HomepageAdapterItem;
import app.settings.HomepageSettingsAdapter;
import androidx.core.text.HtmlCompat;

import com.byk.additiveguide.R;
import com.google.android.material.snackbar.Snackbar;

import additives.list.ProductAdapter;

import de.miritra.byk.additiveguide.additives.Product;
import de.miritra.byk.additiveguide.favorites.FavoritesFragment;
import de.miritra.byk.additiveguide.favorites.TutorialDismissAction;
import de.miritra.byk.additiveguide.markets.ProductPageFragment;

import java.util.List;
import java.util.UUID;

/**
 * Click listener shared by several screens; {@code kind} selects which action runs.
 */
public final class ClickDispatcher implements View.OnClickListener{

    /**
     * Chooses the branch in onClick, and with it the types that target and payload must have.
     */
    public final int kind;

    /**
     * Object the chosen action works on; every branch casts it, so a mismatched type throws
     * ClassCastException at click time, not at construction.
     */
    public final Object target;

    /**
     * Second input of the action, such as a wrapped listener, a Context or a list item; it is cast
     * per kind, like target.
     */
    public final Object payload;

    /**
     * Arguments come in the order target, kind, payload, which differs from the order the fields
     * are declared in.
     */
    public ClickDispatcher(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view){
        final int kind = this.kind;
        final Object payload = this.payload;
        final Object target = this.target;

        // Kinds not listed below (2, and values above 9) take the default comparison branch.
        switch(kind){

            case 0:
                // Wraps a snackbar action so that one tap both runs the caller's listener and
                // closes the bar.
                Snackbar snackbar = (Snackbar) target;

                View.OnClickListener onClickListener = (View.OnClickListener) payload;

                // The wrapped listener runs before dismiss(). If the listener throws, dismiss() is skipped.
                onClickListener.onClick(view);
                snackbar.dismiss();
                break;

            case 1:
                HeaderItem headerItem = (HeaderItem) target;
                Context context = (Context) payload;

                // Nothing is shown when the subtitle is null or empty.
                // The third of the header's three special buttons.
                if (!TextUtils.isEmpty(headerItem.getLibsBuilder().getAboutAppSpecial3Description())) {
                    // Any exception while building or showing the dialog is swallowed below, so a
                    // failure leaves no dialog and does not end the click handling.
                    try {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                        // The description is read a second time here; the null check keeps
                        // fromHtml from ever receiving null.
                        String string = headerItem.getLibsBuilder().getAboutAppSpecial3Description();
                        // Flag 0 is HtmlCompat's legacy parsing mode.
                        alertDialogBuilder.setMessage(HtmlCompat.fromHtml(string != null ? string : "", 0));
                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();

                        // The dialog's message view exists only after show(), so this lookup must
                        // come after it; the movement method makes HTML links in the text respond
                        // to taps.
                        TextView textView = (TextView) alertDialog.findViewById(android.R.id.message);
                        if (textView != null) {
                            textView.setMovementMethod(LinkMovementMethod.getInstance());
                        }
                    } catch (Exception exception) {
                        // the dialog is optional; failures are ignored
                    }
                    break;
                }
                break;

            case 5:
                // Only the list's size is used: it is passed to the warning dialog, and the
                // elements are not read.
                List list = (List) target;
                FavoritesFragment favoritesFragment = (FavoritesFragment) payload;

                // requireActivity throws IllegalStateException if the fragment is not attached;
                // the dialog is added under the tag FavoritesFragment in the activity's fragment
                // manager.
                new DocumentDownloadWarningDialogFragment(list.size(), new TutorialDismissAction(favoritesFragment)).show(favoritesFragment.requireActivity().getSupportFragmentManager(), "FavoritesFragment");
                break;

            case 8:
                AppSettingsAdapter appSettingsAdapter = (AppSettingsAdapter) target;
                AppSetting appSetting = (AppSetting) payload;

                // Forwards the setting's target to the adapter's selection callback.
                appSettingsAdapter.onSettingSelected.invoke(appSetting.target);
                break;

            case 6:
                FavoritesAdapter favoritesAdapter = (FavoritesAdapter) target;
                FavoritesAdapter.Item favoriteItem = (FavoritesAdapter.Item) payload;

                // Only the item's id reaches the category callback.
                favoritesAdapter.onCategoryClick.invoke(favoriteItem.id);
                break;

            case 9:
                HomepageSettingsAdapter homepageSettingsAdapter = (HomepageSettingsAdapter) target;
                HomepageAdapterItem homepageSetting = (HomepageAdapterItem) payload;

                // Passes the item's destination to the adapter's click callback.
                homepageSettingsAdapter.onSettingClick.invoke(homepageSetting.destination);
                break;

            case 7:
                ProductPageFragment productPageFragment = (ProductPageFragment) target;
                DocumentItem documentItem = (DocumentItem) payload;

                // getValue on the fragment's viewModel holder yields the view model, which is cast
                // to ProductPageViewModel.
                ProductPageViewModel viewModel = (ProductPageViewModel) productPageFragment.viewModel.getValue();
                UUID uuid = documentItem.id;
                // Downloads the document by id; the result lands in ProductPageState.download.
                viewModel.downloadDocument(uuid);
                break;

            case 3:
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) target;
                EventHook viewHolderHooks = (EventHook) payload;

                View itemView = viewHolder.itemView;
                // The adapter and the item are read from view tags on the item view; if either tag
                // is missing or of another type, the click is ignored.
                Object tag = itemView.getTag(R.id.fastadapter_item_adapter);
                FastAdapter itemAdapter = tag instanceof FastAdapter ? (FastAdapter) tag : null;
                if (itemAdapter != null) {
                    int position = itemAdapter.getHolderAdapterPosition(viewHolder);
                    // NO_POSITION (-1) means the holder has no current adapter position; such
                    // clicks are dropped.
                    if (position != RecyclerView.NO_POSITION) {
                        Object itemTag = itemView.getTag(R.id.fastadapter_item);
                        IItem adapterItem = itemTag instanceof IItem ? (IItem) itemTag : null;
                        // The hooks object must also be a ClickEventHook, or the cast below
                        // throws.
                        if (adapterItem != null) {
                            ((ClickEventHook) viewHolderHooks).onClick(view, position, itemAdapter, adapterItem);
                        }
                    }
                }
                break;

            case 4:
                ProductAdapter productAdapter = (ProductAdapter) target;
                Product product = (Product) payload;

                // Forwards the product's id to the adapter's click callback.
                productAdapter.onProductClick.invoke(product.id);
                break;

            default:
                // Negative kinds also land here; target must be a NewestProductsAdapter and
                // payload a Product.
                NewestProductsAdapter comparisonAdapter = (NewestProductsAdapter) target;
                Product productLeft = (Product) payload;

                comparisonAdapter.clickListener.invoke(productLeft.id);
        }
    }
}
