/*
 * Waits until a view is attached, then removes itself and asks the view to dispatch its window
 * insets again; detaching does nothing.
 */
package aboutlibraries.internal;

import android.view.View;

import f8.j_2;

public final
class AttachStateListener implements View.OnAttachStateChangeListener {
    @Override
    public final void onViewAttachedToWindow(final View view) {
        j_2.f(view, "v");
        view.removeOnAttachStateChangeListener(this);
        view.requestApplyInsets();
    }

    @Override
    public final void onViewDetachedFromWindow(final View view) {
        j_2.f(view, "v");
    }
}
