/*
 * Gives a bottom app bar a CoordinatorLayout behavior. Whenever a dependent snackbar changes, it
 * anchors the snackbar to the bar's top, lifts it to z 100 and moves it up by the extra_large
 * dimension.
 */
package de.miritra.byk.additiveguide.core

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.byk.additiveguide.R
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.snackbar.Snackbar

class BottomAppBarBehavior(context: Context, attrs: AttributeSet) : BottomAppBar.Behavior(context, attrs) {

    // Anchors a snackbar to the top of the bottom app bar
    override fun onDependentViewChanged(parent: CoordinatorLayout, child: BottomAppBar, dependency: View): Boolean {
        // The layout-params check guards the cast on the next line.
        if (dependency is Snackbar.SnackbarLayout &&
                dependency.layoutParams is CoordinatorLayout.LayoutParams) {
            val params = dependency.layoutParams as CoordinatorLayout.LayoutParams
            params.apply {
                anchorId = child.id
                anchorGravity = Gravity.TOP
                gravity = Gravity.TOP
                dependency.z = 100f
                // The negative translation moves the snackbar upward, clear of the bar's top edge.
                dependency.translationY = -dependency.resources.getDimension(R.dimen.extra_large)
            }.also {
                dependency.layoutParams = it
            }
        }
        // False reports that the bar itself was not changed.
        return false
    }
}
