/*
 * Returns false from every long click, so the event stays unconsumed for other handling.
 */
package app.listeners;

import android.view.View;

public final class NoOpLongClickListener implements View.OnLongClickListener {

    @Override
    public final boolean onLongClick(View it) {

        return false;
    }
}
