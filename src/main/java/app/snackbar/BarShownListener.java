/*
 * Animator listener that calls the bar's d method when an animation ends, without fading any
 * content views the way the show listener does.
 */
package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class BarShownListener extends AnimatorListenerAdapter {

    public final BaseTransientBottomBar bar;
    public BarShownListener(BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    @Override
    public final void onAnimationEnd(Animator animator){
        bar.d();
    }
}
