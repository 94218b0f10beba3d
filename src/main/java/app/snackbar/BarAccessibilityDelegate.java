package app.snackbar;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import app.accessibility.NodeInfo;
import app.view.BaseAccessibilityDelegate;

import com.google.android.material.snackbar.BaseTransientBottomBar;

/**
 * Marks the bar as dismissable for accessibility services and sends the dismiss action to a().
 */
public final class BarAccessibilityDelegate extends BaseAccessibilityDelegate {

    public final BaseTransientBottomBar bar;
    public BarAccessibilityDelegate(BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    @Override
    public final void initializeNodeInfo(View view, NodeInfo nodeInfo){
        AccessibilityNodeInfo accessibilityNodeInfo = nodeInfo.info;
        // Platform defaults are filled in first, so the added action extends them instead of
        // replacing them.
        this.platformDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        // 1048576 is the dismiss action
        nodeInfo.addAction(1048576);
        nodeInfo.setDismissable(true);
    }

    @Override
    public final boolean performAction(View view, int action, Bundle bundle){
        if(action == 1048576){
            this.bar.a();
            return true;
        }
        // Every other action falls back to the base delegate.
        return super.performAction(view, action, bundle);
    }
}
