/*
 * Lets accessibility services dismiss a transient bottom bar. The node info advertises a dismiss
 * action and marks the view dismissable, and performing that action dismisses the bar.
 */
package app.snackbar;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class BarAccessibilityDelegate extends AccessibilityDelegateCompat {

    public final BaseTransientBottomBar bar;
    public BarAccessibilityDelegate(BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat nodeInfo){
        // The superclass fills in the standard node info first, so the dismiss action is added to
        // it rather than replacing it.
        super.onInitializeAccessibilityNodeInfo(view, nodeInfo);
        nodeInfo.addAction(AccessibilityNodeInfoCompat.ACTION_DISMISS);
        nodeInfo.setDismissable(true);
    }

    @Override
    public final boolean performAccessibilityAction(View view, int action, Bundle bundle){
        if(action == AccessibilityNodeInfoCompat.ACTION_DISMISS){
            this.bar.dismiss();
            return true;
        }
        // Any other action falls through to the default handling, whose result reports whether it
        // was performed.
        return super.performAccessibilityAction(view, action, bundle);
    }
}
