/*
 * Runnable that calls the bar's c method, so the call can be posted or scheduled as a task.
 */
package app.snackbar;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class BarDismissRunnable implements Runnable {

    public final BaseTransientBottomBar bar;
    public BarDismissRunnable(BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    @Override
    public final void run(){
        bar.c();
    }
}
