package androidx.viewbinding;

import android.view.View;

/**
 * Stand-in for androidx.viewbinding.ViewBinding (androidx.databinding:viewbinding), which Maven
 * Central does not serve: a generated binding's access to its root view.
 */
public interface ViewBinding {

	View getRoot();
}
