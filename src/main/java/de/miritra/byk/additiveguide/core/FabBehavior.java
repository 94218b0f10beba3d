/*
 * Moves the view it is attached to up out of the way of a Snackbar inside a CoordinatorLayout, and
 * back to its rest position once that Snackbar is removed. AppBarLayout is also declared as a
 * dependency, but the changes it reports are left to the parent behaviour.
 */
package de.miritra.byk.additiveguide.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;

/**
 * Behaviour for the floating action button.
 */
public final class FabBehavior extends ContainerBehaviour {

	/**
	 * Creates a new instance.
	 *
	 * @param context The context.
	 * @param attrs The attribute set.
	 */
	public FabBehavior(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public final boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
		return dependency instanceof AppBarLayout ||
				dependency instanceof Snackbar.SnackbarLayout;
	}

	@Override
	public final boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
		super.onDependentViewChanged(parent, child, dependency);

		if (dependency instanceof Snackbar.SnackbarLayout) {
			Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) dependency;

			float translationY = child.getTranslationY();
			float snackBarHeight = snackbarLayout.getHeight();

			// Places the child one Snackbar height above the Snackbar's own offset: a 144 px
			// Snackbar at translation 0 gives the child -144, and as the Snackbar slides down to
			// 144 the child returns to 0.
			float newTranslationY = snackbarLayout.getTranslationY() - snackBarHeight;
			child.setTranslationY(newTranslationY);

			// Reports a change only when the offset really moved, so the layout is not told of a
			// change that did not happen.
			return !(translationY == newTranslationY);
		}

		return false;
	}

	@Override
	public final void onDependentViewRemoved(CoordinatorLayout parent, View child, View dependency) {
		child.setTranslationY(0);
	}

}
