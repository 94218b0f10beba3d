package de.miritra.byk.additiveguide.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Behaviour for the coordinator layout that does nothing.
 */
public final class NoOpBehavior extends CoordinatorLayout.Behavior<View> {

	/**
	 * Creates a new instance.
	 *
	 * @param context The context.
	 * @param attrs The attribute set.
	 */
	public NoOpBehavior(Context context, AttributeSet attrs) {
		// CoordinatorLayout creates behaviours named in layout XML through this (Context,
		// AttributeSet) constructor.
		super(context, attrs);
	}

	/**
	 * Creates a new instance.
	 */
	public NoOpBehavior() {}

}
