/*
 * Converts an HTML string to styled text in HtmlCompat's legacy mode, which separates block
 * elements with blank lines.
 */
package text;

import android.text.Spanned;

import androidx.core.text.HtmlCompat;

/** HTML to styled text, as AboutLibraries' dialogs render it. */
public final class HtmlText {
    private HtmlText() {
    }

    public static Spanned fromHtml(String html) {
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }
}
