/*
 * Routes a view click to one of several handlers, chosen by the integer action given at
 * construction, so one listener class serves many rows and buttons. Each branch casts owner and
 * data to the types it expects. The creator must therefore pair each action code with matching
 * objects, or the click fails with ClassCastException. Branches 0 and 1 show a dialog or open a
 * link. Branch 5 starts the language update flow, and the rest pass an id from data to a callback
 * held by the owner.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.about.LibsConfig;

import de.miritra.byk.additiveguide.additives.Product;
import de.miritra.byk.additiveguide.markets.Category;
import de.miritra.byk.additiveguide.settings.UpdateLanguageAction;
import de.miritra.byk.additiveguide.settings.LanguagePackageSettingsDialogFragment;
import de.miritra.byk.additiveguide.settings.StateRenderer;

import dialogs.MessageDialogBuilder;

import com.mikepenz.aboutlibraries.entity.Library;
import com.mikepenz.aboutlibraries.entity.Scm;

import app.markets.CategoryProductsListAdapter;
import app.markets.ExtendedProduct;
import app.markets.MarketsListAdapter;

import app.settings.LanguagePackageSettingsDialogState;

import app.search.ProductAdapter;

import app.adapter.items.FamilyItem;
import app.adapter.items.NewestProductsAdapter;
import app.adapter.items.SelectionListAdapter;

import text.HtmlText;

public final class ItemClickListener implements View.OnClickListener {

    /**
     * Selects the switch branch in onClick; 0 to 6 have their own branches and every other value
     * falls to the default branch.
     */
    public final int action;
    /**
     * The object whose config or callback the branch uses; its expected type depends on action.
     */
    public final Object owner;
    /**
     * Per-click payload: a Context for actions 0 and 1, otherwise the row item or dialog state
     * read by the branch.
     */
    public final Object data;

    public ItemClickListener(Object owner, int action, Object data) {
        this.action = action;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void onClick(View it) {
        switch (action) {

            case 0: {
                HeaderItem me = (HeaderItem) this.owner;
                Context ctx = (Context) this.data;
                final LibsConfig config = me.config;
                // A null or empty footer text skips the dialog, so the click then does nothing
                // visible.
                if (!TextUtils.isEmpty(config.footerText)) {
                    try {
                        final MessageDialogBuilder builder = new MessageDialogBuilder(ctx);
                        String footerText = config.footerText;
                        Spanned message = HtmlText.fromHtml(footerText != null ? footerText : "");
                        builder.params.message = message;
                        final AlertDialog dialog = builder.create();
                        // The message view exists only once the dialog is shown, so the lookup
                        // comes after show(); the movement method makes links in the HTML footer
                        // respond to taps.
                        dialog.show();
                        TextView tv = (TextView) dialog.findViewById(android.R.id.message);
                        if (tv != null) {
                            tv.setMovementMethod(LinkMovementMethod.getInstance());
                        }
                    } catch (Exception ignored) {
                    }
                }
                break;
            }

            case 1: {
                LibraryItem me = (LibraryItem) this.owner;
                Context ctx = (Context) this.data;

                // Falls back to the source repository link when there is no website.
                Library library = me.library;
                String url = library.getWebsite();
                // An empty website counts as missing: website "" with an Scm URL opens the Scm
                // URL, and with neither an empty string is parsed.
                if (url != null && url.length() == 0) {
                    url = null;
                }
                if (url == null) {
                    String repositoryUrl = null;
                    Scm repository = library.getScm();
                    if (repository != null) {
                        repositoryUrl = repository.getUrl();
                    }
                    url = repositoryUrl != null ? repositoryUrl : "";
                }

                try {
                    // A missing handling activity makes startActivity throw; the catch keeps that
                    // from ending the app.
                    ctx.startActivity((new Intent("android.intent.action.VIEW", Uri.parse(url))));
                } catch (Exception ignored) {
                }
                break;

            }


            case 2: {
                CategoryProductsListAdapter me = (CategoryProductsListAdapter) this.owner;
                ExtendedProduct item = (ExtendedProduct) this.data;

                // Forwards productId, not the item itself, to the adapter's subcategory callback.
                me.onSubcategorySelected.invoke(item.productId);

                break;
            }


            case 3: {
                MarketsListAdapter me = (MarketsListAdapter) this.owner;
                Category item = (Category) this.data;

                me.onCategoryClick.invoke(item.id);

                break;
            }

            case 4: {
                ProductAdapter me = (ProductAdapter) this.owner;
                Product item = (Product) this.data;

                me.onItemClick.invoke(item.id);

                break;
            }


            // Passes UpdateLanguageAction, where MultiClickListener's default branch passes the
            // download action.
            case 5: {
                LanguagePackageSettingsDialogFragment me = (LanguagePackageSettingsDialogFragment) this.owner;
                LanguagePackageSettingsDialogState buttonData = (LanguagePackageSettingsDialogState) this.data;

                StateRenderer.showDialogOrProceed(buttonData, me, new UpdateLanguageAction(me));

                break;
            }

            case 6: {
                SelectionListAdapter me = (SelectionListAdapter) this.owner;
                FamilyItem item = (FamilyItem) this.data;

                me.onCategorySelected.invoke(item.id);

                break;
            }
            default: {
                // Reached by any action other than 0 to 6, so an unexpected code is handled as a
                // newest-products click.
                NewestProductsAdapter me = (NewestProductsAdapter) this.owner;
                Product item = (Product) this.data;

                me.clickListener.invoke(item.id);

            }

        }

    }
}
