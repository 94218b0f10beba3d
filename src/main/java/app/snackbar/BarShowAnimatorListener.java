/*
 * Animator listener for showing a bar. When the animation starts, it fades the content layout's g
 * view, and its h view when visible, from transparent to opaque over the bar's a duration. When
 * the animation ends, it calls the bar's d method.
 */
package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public final class BarShowAnimatorListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar bar;

    public BarShowAnimatorListener(BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        bar.d();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        SnackbarContentLayout layout = (SnackbarContentLayout) bar.j;
        int fadeDuration = bar.a;
        long duration = fadeDuration;
        // the fade starts so that it ends together with the bar animation
        long startDelay = bar.c - fadeDuration;
        TimeInterpolator interpolator = layout.i;
        // Alpha is forced to zero before animating, so the views start hidden even if they were
        // opaque before.
        layout.g.setAlpha(0.0F);
        layout.g.animate().alpha(1.0F).setDuration(duration).setInterpolator(interpolator).setStartDelay(startDelay).start();
        if (layout.h.getVisibility() == View.VISIBLE) {
            layout.h.setAlpha(0.0F);
            layout.h.animate().alpha(1.0F).setDuration(duration).setInterpolator(interpolator).setStartDelay(startDelay).start();
        }
    }
}
