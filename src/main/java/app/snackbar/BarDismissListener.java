/*
 * Animator listener that calls the bar's c method once an animation ends; of the constructor
 * arguments, only the bar is stored.
 */
package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class BarDismissListener extends AnimatorListenerAdapter {

    public final BaseTransientBottomBar bar;
    public BarDismissListener(BaseTransientBottomBar bar, int event) {
        this.bar = bar;
    }

    @Override
    public final void onAnimationEnd(Animator animator){
        bar.c();
    }
}
