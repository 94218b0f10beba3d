/*
 * Animator listener for hiding a bar. When the animation starts, it fades the content layout's g
 * view, and its h view when visible, from opaque to transparent over the bar's b duration. When
 * the animation ends, it calls the bar's c method.
 */
package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public final class BarHideAnimatorListener extends AnimatorListenerAdapter {

    public final BaseTransientBottomBar bar;
    public BarHideAnimatorListener(BaseTransientBottomBar bar, int event) {
        this.bar = bar;
    }

    @Override
    public final void onAnimationEnd(Animator animator){
        bar.c();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // The cast throws ClassCastException if the bar's j view is not a SnackbarContentLayout.
        SnackbarContentLayout layout = (SnackbarContentLayout) bar.j;
        long duration = bar.b;
        // With no start delay the fade begins at once and uses the layout's own interpolator i.
        long startDelay = 0;
        TimeInterpolator interpolator = layout.i;
        // fade the message and, if shown, the action out
        layout.g.setAlpha(1.0F);
        layout.g.animate().alpha(0.0F).setDuration(duration).setInterpolator(interpolator).setStartDelay(startDelay).start();
        // An h view that is invisible or gone is left untouched, so its alpha is not reset either.
        if (layout.h.getVisibility() == View.VISIBLE) {
            layout.h.setAlpha(1.0F);
            layout.h.animate().alpha(0.0F).setDuration(duration).setInterpolator(interpolator).setStartDelay(startDelay).start();
        }
    }
}
