package app.snackbar;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AdapterItem;
import app.adapter.ItemAdapter;
import app.adapter.hooks.ItemClickHook;
import app.adapter.hooks.ViewHolderHooks;
import app.adapter.items.ProductComparisonAdapter;
import app.di.DocumentDownloadWarningDialogFragment;
import app.dialog.DialogBuilder;
import app.favorites.FavoritesAdapter;
import app.listeners.AboutDialogListener;
import app.listeners.AboutLinkListener;
import app.markets.DocumentItem;
import app.markets.ProductPageViewModel;
import app.markets.SetProductsReducer;
import app.settings.AppSetting;
import app.settings.AppSettingsAdapter;
import app.settings.HomepageAdapterItem;
import app.settings.HomepageSettingsAdapter;
import app.text.HtmlText;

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

    public final int kind;

    public final Object target;

    public final Object payload;

    /**
     * Target and payload must have the types that onClick casts to for this kind. Otherwise the
     * click throws ClassCastException.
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

        // Kinds not listed below, including values above 9, take the default comparison branch.
        switch(kind){

            case 0:
                Snackbar snackbar = (Snackbar) target;

                View.OnClickListener onClickListener = (View.OnClickListener) payload;

                // The wrapped listener runs before b(1). If the listener throws, b(1) is skipped.
                onClickListener.onClick(view);
                snackbar.b(1);
                break;

            case 1:
                AboutDialogListener aboutDialogListener = (AboutDialogListener) target;
                Context context = (Context) payload;

                // Nothing is shown when the subtitle is null or empty.
                if (!TextUtils.isEmpty(aboutDialogListener.config.subtitleText)) {
                    try {
                        DialogBuilder alertDialogBuilder = new DialogBuilder(context);
                        String string = aboutDialogListener.config.subtitleText;
                        alertDialogBuilder.params.message = HtmlText.parse(string != null ? string : "");
                        AlertDialog alertDialog = alertDialogBuilder.create();
                        // show() comes before findViewById because the message view is only found
                        // once the dialog has been shown.
                        alertDialog.show();

                        TextView textView = (TextView) alertDialog.findViewById(android.R.id.message);
                        if (textView != null) {
                            // LinkMovementMethod makes the links in the parsed HTML clickable.
                            textView.setMovementMethod(LinkMovementMethod.getInstance());
                        }
                    } catch (Exception exception) {
                        // the dialog is optional; failures are ignored
                    }
                    break;
                }
                break;

            case 5:
                List list = (List) target;
                FavoritesFragment favoritesFragment = (FavoritesFragment) payload;

                // The dialog gets the list's size and is shown under the tag "FavoritesFragment".
                new DocumentDownloadWarningDialogFragment(list.size(), new TutorialDismissAction(favoritesFragment)).l0(favoritesFragment.a0().K(), "FavoritesFragment");
                break;

            case 8:
                AppSettingsAdapter appSettingsAdapter = (AppSettingsAdapter) target;
                AppSetting appSetting = (AppSetting) payload;

                appSettingsAdapter.onSettingSelected.invoke(appSetting.target);
                break;

            case 6:
                FavoritesAdapter favoritesAdapter = (FavoritesAdapter) target;
                FavoritesAdapter.Item favoriteItem = (FavoritesAdapter.Item) payload;

                favoritesAdapter.onProductClick.invoke(favoriteItem.id);
                break;

            case 9:
                HomepageSettingsAdapter homepageSettingsAdapter = (HomepageSettingsAdapter) target;
                HomepageAdapterItem homepageSetting = (HomepageAdapterItem) payload;

                homepageSettingsAdapter.onSettingClick.invoke(homepageSetting.destination);
                break;

            case 7:
                ProductPageFragment productPageFragment = (ProductPageFragment) target;
                DocumentItem documentItem = (DocumentItem) payload;

                ProductPageViewModel viewModel = (ProductPageViewModel) productPageFragment.viewModel.getValue();
                UUID uuid = documentItem.documentId;
                // Finds the document by id and loads it. The result is applied through
                // SetProductsReducer.
                viewModel.execute(viewModel.documentRepository.find(uuid).load(uuid), SetProductsReducer.instance);
                break;

            case 3:
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) target;
                ViewHolderHooks viewHolderHooks = (ViewHolderHooks) payload;

                View itemView = viewHolder.itemView;
                // The adapter and item come from view tags. If either tag is missing or has
                // another type, the click is ignored.
                Object tag = itemView.getTag(R.id.fastadapter_item_adapter);
                ItemAdapter itemAdapter = tag instanceof ItemAdapter ? (ItemAdapter) tag : null;
                if (itemAdapter != null) {
                    int position = viewHolder.c();
                    // A NO_POSITION result drops the click.
                    if (position != RecyclerView.NO_POSITION) {
                        Object itemTag = itemView.getTag(R.id.fastadapter_item);
                        AdapterItem adapterItem = itemTag instanceof AdapterItem ? (AdapterItem) itemTag : null;
                        // The hooks object must also implement ItemClickHook, or the cast below
                        // throws.
                        if (adapterItem != null) {
                            ((ItemClickHook) viewHolderHooks).onClick(view, position, itemAdapter, adapterItem);
                        }
                    }
                }
                break;

            case 4:
                ProductAdapter productAdapter = (ProductAdapter) target;
                Product product = (Product) payload;

                productAdapter.onProductClick.invoke(product.id);
                break;

            case 2:
                AboutLinkListener aboutLinkListener = (AboutLinkListener) target;
                Context linkContext = (Context) payload;

                aboutLinkListener.openLink(linkContext, aboutLinkListener.entry, aboutLinkListener.config);
                break;

            // Handles every kind not matched above.
            default:
                ProductComparisonAdapter comparisonAdapter = (ProductComparisonAdapter) target;
                Product productLeft = (Product) payload;

                comparisonAdapter.clickListener.invoke(productLeft.id);
        }
    }
}
