/*
 * Handles the web view of a static content page. When a page finishes loading, it shows the
 * imprint view only for the imprint type. It takes every link that has a URL out of the web view:
 * tel links go to a dialer, mailto links go to a mail app, and everything else goes to p_2.I with
 * the fragment's context.
 */
package de.miritra.byk.additiveguide.staticcontent;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.p_2;

import app.staticcontent.StaticContentConfig;

import de.miritra.byk.additiveguide.databinding.FragmentStaticContentBinding;

import kotlin.jvm.internal.Intrinsics;

public final class StaticContentWebViewClient extends WebViewClient {
    public final StaticContentConfig contentConfig;
    public final StaticContentFragment fragment;

    public StaticContentWebViewClient(StaticContentFragment staticContentFragment, StaticContentConfig staticContentConfig) {
        this.fragment = staticContentFragment;
        this.contentConfig = staticContentConfig;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        // binding is read from the fragment on each call, and the check fails if a page finishes
        // after the view has been destroyed.
        FragmentStaticContentBinding fragmentStaticContentBinding = (FragmentStaticContentBinding) this.fragment.binding;
        Intrinsics.checkNotNull(fragmentStaticContentBinding);
        // The imprint view shows only for the IMPRINT type.
        fragmentStaticContentBinding.imprintView.setVisibility(this.contentConfig.type == StaticContentType.IMPRINT ? View.VISIBLE : View.GONE);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        Uri uri = null;
        // A null request or a request without a URL returns false, so the web view loads it
        // itself.
        if (webResourceRequest != null) {
            uri = webResourceRequest.getUrl();
        }
        if (uri == null) {
            return false;
        }
        String scheme = uri.getScheme();
        if (scheme != null) {
            // The hash comparison only chooses which equals check runs. equals makes the decision,
            // so a scheme with a colliding hash falls through to the general case below.
            int hashCode = scheme.hashCode();
            if (hashCode != -1081572750) {
                if (hashCode == 114715 && scheme.equals("tel")) {
                    String schemeSpecificPart = uri.getSchemeSpecificPart();
                    Intrinsics.checkNotNullExpressionValue(schemeSpecificPart, "url.schemeSpecificPart");
                    StaticContentFragment staticContentFragment = this.fragment;
                    Intrinsics.checkNotNullParameter(staticContentFragment, "<this>");
                    // As for mail: without a dialer (a Wi-Fi-only tablet) the link does nothing.
                    try {
                        // p_2.A turns the number part after "tel:" into the Intent that is
                        // started.
                        staticContentFragment.startActivity(p_2.A(schemeSpecificPart));
                    } catch (ActivityNotFoundException ignored) {
                    }
                    return true;
                }
            } else if (scheme.equals("mailto")) {
                String schemeSpecificPart = uri.getSchemeSpecificPart();
                Intrinsics.checkNotNullExpressionValue(schemeSpecificPart, "url.schemeSpecificPart");
                StaticContentFragment staticContentFragment = this.fragment;
                Intrinsics.checkNotNullParameter(staticContentFragment, "<this>");
                // SENDTO with a bare mailto: data URI leaves only mail apps to choose from. The
                // address, the part after "mailto:", travels in the EMAIL extra as a one-element
                // array.
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra("android.intent.extra.EMAIL", new String[]{schemeSpecificPart});
                try {
                    staticContentFragment.startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                }
                // true is returned even when no app took the intent, so the web view never
                // navigates to a mailto link.
                return true;
            }
        }
        // Any other scheme, or a URL with no scheme, leaves the web view: the full URL string goes
        // to p_2.I, and returning true keeps the current page loaded.
        StaticContentFragment staticContentFragment = this.fragment;
        String urlString = uri.toString();
        p_2.I(staticContentFragment.requireContext(), urlString);
        return true;
    }
}
