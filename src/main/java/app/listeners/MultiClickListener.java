/*
 * Dispatches a click by the integer action stored at construction, with codes 0 to 9 plus a
 * default. Branches 0 to 2 serve about-screen header and library rows: they show a dialog built
 * from config HTML, open the library website, or show the license as text or open it as a link.
 * The other branches forward an id, locale or language code from data to a callback on the owner.
 * They can also toggle a favorite through the view model's repository, navigate to a document, or
 * start the language download flow. Owner and data are cast per branch, so the action code must
 * match their types.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.about.LibsConfig;

import de.miritra.byk.additiveguide.additives.Family;
import de.miritra.byk.additiveguide.additives.Product;
import de.miritra.byk.additiveguide.favorites.FavoritesFragment;
import de.miritra.byk.additiveguide.settings.DocumentLanguageAdapter;
import de.miritra.byk.additiveguide.settings.LanguagePackageSettingsDialogFragment;
import de.miritra.byk.additiveguide.settings.StateRenderer;
import de.miritra.byk.additiveguide.settings.DownloadLanguageAction;

import dialogs.MessageDialogBuilder;

import app.document.db.DocumentLanguage;

import extensions.LibraryExtensions;

import additives.list.FamilyAdapter;

import app.favorites.FavoritesAdapter;
import app.favorites.FavoritesViewModel;

import java.util.UUID;

import libraries.License;

import app.markets.ActionProductPageFragmentToOpenDocumentFragment;
import app.markets.CategoryProductsListAdapter;
import app.markets.DocumentItem;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.settings.AppLanguageAdapterItem;
import app.settings.LanguagePackageSettingsDialogState;
import app.settings.SettingsAdapter;

import io.reactivex.disposables.Disposable;

import text.HtmlText;

public final class MultiClickListener implements View.OnClickListener {

    /**
     * Chooses the branch; any value outside 0 to 9 runs the default language-download branch.
     */
    public final int action;
    public final Object owner;
    public final Object data;

    public MultiClickListener(Object owner, int action, Object data) {
        this.action = action;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {

            case 0: {
                HeaderItem me = (HeaderItem)this.owner;
                Context ctx = (Context)this.data;

                final LibsConfig config = me.config;
                // The dialog appears only when appIcon holds text, and that text is rendered as
                // HTML in the message.
                if (!TextUtils.isEmpty(config.appIcon)) {
                    try {
                        final MessageDialogBuilder builder = new MessageDialogBuilder(ctx);
                        String appIcon = config.appIcon;
                        Spanned message = HtmlText.fromHtml(appIcon != null ? appIcon : "");
                        builder.params.message = message;
                        final AlertDialog am = builder.create();
                        am.show();
                        // Looked up after show() because the message view exists only then;
                        // LinkMovementMethod makes HTML links tappable.
                        TextView tv = (TextView) am.findViewById(android.R.id.message);
                        if (tv != null) {
                            tv.setMovementMethod(LinkMovementMethod.getInstance());
                        }
                    } catch (Exception ignored) {
                    }
                }
                break;
            }

            case 1: {
                LibraryItem me = (LibraryItem)this.owner;
                Context ctx = (Context)this.data;

                String website = me.library.getWebsite();
                // Unlike branch 1 of ItemClickListener there is no repository fallback; a null
                // website becomes an empty string to parse.
                if (website == null) {
                    website = "";
                }
                try {
                    ctx.startActivity((new Intent("android.intent.action.VIEW", Uri.parse(website))));
                } catch (Exception ignored) {
                }
                break;
            }

            case 2: {
                LibraryItem me = (LibraryItem)this.owner;
                Context ctx = (Context)this.data;

                try {

                    // Shows the license text in a dialog when it is available.
                    if (me.libsBuilder.autoDetectLanguage) {
                        License htmlLibraryInfo1 = LibraryExtensions.firstLicense(me.library);
                        if (htmlLibraryInfo1 != null) {
                            String htmlContent = htmlLibraryInfo1.content;
                            if ((htmlContent != null) && (htmlContent.length() > 0)) {
                                String textLicense = null;
                                MessageDialogBuilder dialog = (new MessageDialogBuilder(ctx));

                                License license = LibraryExtensions.firstLicense(me.library);
                                if (license != null) {
                                    textLicense = license.content;
                                    if (textLicense != null) {
                                        // Newlines become <br /> because the text is rendered as
                                        // HTML, where plain line breaks collapse; "A\nB" shows as
                                        // two lines.
                                        textLicense = textLicense.replace("\n", "<br />");
                                    }
                                }

                                if (textLicense == null) {
                                    textLicense = "";
                                }

                                dialog.params.message = HtmlText.fromHtml(textLicense);
                                dialog.create().show();
                                // Returning here skips the link launch, so a license shown as text
                                // never also opens its URL.
                                return;
                            }
                        }
                    }

                    // Otherwise opens the license link.
                    License linkLicense = LibraryExtensions.firstLicense(me.library);
                    String licenseUrl = linkLicense != null ? linkLicense.url : null;
                    ctx.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(licenseUrl)));
                } catch (Exception ex) {
                    // A missing or invalid link is ignored.
                }
                break;
            }



            case 3: {
                FamilyAdapter me = (FamilyAdapter) owner;
                Family item = (Family) data;

                me.onFamilyClick.invoke(item.id);
                break;
            }

            case 4: {
                FavoritesFragment me = (FavoritesFragment)this.owner;
                UUID id = (UUID)this.data;

                FavoritesViewModel viewModel = me.getViewModel();
                // toggleFavorite is subscribed without handlers, and its Disposable is added to
                // the view model's disposables rather than dropped.
                Disposable removal = viewModel.favoritesRepository.toggleFavorite(id).subscribe();
                viewModel.disposables.add(removal);
                break;
            }

            case 5: {
                FavoritesAdapter me = (FavoritesAdapter)this.owner;
                FavoritesAdapter.Item item = (FavoritesAdapter.Item)this.data;
                // Sends the favorite item's id to the favorites adapter's onFamilyClick callback.
                me.onFamilyClick.invoke(item.id);
                break;
            }

            case 6: {
                CategoryProductsListAdapter me = (CategoryProductsListAdapter)this.owner;
                Product item = (Product)this.data;

                // Sends a Product's id, whereas ItemClickListener's branch 2 sends an
                // ExtendedProduct's productId to the same callback.
                me.onSubcategorySelected.invoke(item.id);

                break;
            }

            case 7: {
                Button button = (Button)this.owner;
                DocumentItem document = (DocumentItem)this.data;

                // The NavController is looked up from the clicked button's view hierarchy;
                // findNavController throws IllegalStateException when none is found, and nothing
                // here catches it.
                NavController navController = Navigation.findNavController(button);
                UUID documentId = document.id;
                // The action object carries the document's UUID to the destination.
                navController.navigate((new ActionProductPageFragmentToOpenDocumentFragment(documentId)));
                break;
            }

            case 8: {
                SettingsAdapter me = (SettingsAdapter) this.owner;

                AppLanguageAdapterItem item = (AppLanguageAdapterItem) this.data;

                me.onLocaleSelected.invoke(item.locale);
                break;
            }

            case 9: {
                DocumentLanguageAdapter me = (DocumentLanguageAdapter) this.owner;
                DocumentLanguage langData = (DocumentLanguage) this.data;
                // Only the language code string is forwarded, not the DocumentLanguage object.
                String language = langData.code;

                me.getListener().onLanguageSelected(language);
                break;
            }

            default: {
                // Any action outside 0 to 9 lands here and expects a language package dialog
                // fragment and its state.
                LanguagePackageSettingsDialogFragment me = (LanguagePackageSettingsDialogFragment)this.owner;
                LanguagePackageSettingsDialogState buttonData = (LanguagePackageSettingsDialogState)this.data;

                // The download action is handed to showDialogOrProceed rather than run here.
                StateRenderer.showDialogOrProceed(buttonData, me, new DownloadLanguageAction(me));
            }

        }

    }


}
