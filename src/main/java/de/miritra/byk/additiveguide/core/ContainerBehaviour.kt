/*
 * A scrolling-view behavior that fixes its child's bottom margin, computing the value once on
 * attach and writing it on every layout.
 */
package de.miritra.byk.additiveguide.core

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.activity.p_2
import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.appbar.AppBarLayout

open class ContainerBehaviour(private val context: Context, attrs: AttributeSet) : AppBarLayout.ScrollingViewBehavior(context, attrs) {
    private var bottomInset = 0
    override fun onAttachedToLayoutParams(params: CoordinatorLayout.LayoutParams) {
        val navigationBottomHeight = p_2.r(56f, context).toInt()
        // Combines the margin set at attach time with the p_2.r result truncated to Int;
        // onLayoutChild assigns this value rather than adding it, so repeated layouts do not grow
        // it.
        bottomInset = params.bottomMargin + navigationBottomHeight
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int): Boolean {
        super.onLayoutChild(parent, child, layoutDirection)
        val layoutParams = (child.layoutParams as CoordinatorLayout.LayoutParams)
        layoutParams.bottomMargin = bottomInset
        // True tells CoordinatorLayout that this behavior laid out the child.
        return true
    }
}
