/*
 * Opens a library's page on long click. It uses the website, or the source repository URL when the
 * website is null or empty, and always reports the long click as handled.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import libraries.Library;
import libraries.SourceRepository;

public final class ReferenceLongClickListener implements View.OnLongClickListener {

    public final LibraryItem owner;
    public final Context context;

    public ReferenceLongClickListener(LibraryItem owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final boolean onLongClick(View it) {
        LibraryItem me = this.owner;
        Context ctx = this.context;

        // Falls back to the source repository link when there is no website.
        Library library = me.library;
        String url = library.website;
        // An empty website counts as missing; with no repository URL either, an empty string is
        // parsed.
        if (url != null && url.length() == 0) {
            url = null;
        }
        if (url == null) {
            String repositoryUrl = null;
            SourceRepository repository = library.repository;
            if (repository != null) {
                repositoryUrl = repository.url;
            }
            url = repositoryUrl != null ? repositoryUrl : "";
        }
        try {
            ctx.startActivity((new Intent("android.intent.action.VIEW", Uri.parse(url))));
        } catch (Exception ignored) {
        }
        // True even when the launch failed and was swallowed, so the long click is consumed either
        // way.
        return true;
    }

}
