/*
 * Opens the library's website on long click, with no repository fallback, and reports the event as
 * handled.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class UrlLongClickListener implements View.OnLongClickListener {

    public UrlLongClickListener(LibraryItem owner, Context context) {
        this.owner = owner;
        this.context = context;
    }
    public final LibraryItem owner;
    public final Context context;

    @Override
    public final boolean onLongClick(View v) {
        LibraryItem me = this.owner;
        Context ctx = this.context;

        String website = me.library.getWebsite();
        // A null website is parsed as an empty string; a failed launch is swallowed and true is
        // still returned.
        if (website == null) {
            website = "";
        }
        try {
            ctx.startActivity((new Intent("android.intent.action.VIEW", Uri.parse(website))));
        } catch (Exception ignored) {
        }
        return true;
    }

}
