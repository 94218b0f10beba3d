/*
 * A minimal message dialog builder. Callers write params.message, then call create, which builds
 * an AppCompat AlertDialog with that message through AlertDialog.Builder.
 */
package dialogs;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * The message dialog of the AboutLibraries copies (the click cases 0 to 2 of
 * app.listeners.MultiClickListener and ItemClickListener): they set the message on the builder's
 * params, as AlertDialog.Builder.setMessage does, then create the dialog.
 */
public final class MessageDialogBuilder {
    /**
     * Public and mutable. The message is read only when create runs, so it must be set first.
     */
    public final Params params = new Params();
    private final Context context;

    public MessageDialogBuilder(Context context) {
        this.context = context;
    }

    public AlertDialog create() {
        // Each call builds a new dialog from the message held at that moment.
        return new AlertDialog.Builder(context).setMessage(params.message).create();
    }

    public static final class Params {
        public CharSequence message;
    }
}
