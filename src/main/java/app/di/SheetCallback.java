/*
 * Bottom sheet callback on the host activity that lifts the floating action button as the sheet
 * slides and shows the scrim in every state except collapsed.
 */
package app.di;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.miritra.byk.additiveguide.core.HostActivity;

public final class SheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final HostActivity activity;
    public final float density;

    public SheetCallback(HostActivity activity) {
        super();
        this.activity = activity;
        this.density = androidx.activity.p_2.r(56.0f, activity);
    }

    // Moves the button up with the sheet once the sheet is taller than the offset
    @Override
    public final void onSlide(View view, float f) {
        // Between collapsed and hidden the offset is below 0, so height is negative and the
        // translation stays 0. For example, a 400-pixel sheet at offset 0.5 gives 200, and with a
        // density of 150 the button rises 50 pixels.
        float height = view.getHeight() * f;
        FloatingActionButton f2 = HostActivity.bindingOf(activity).fab;
        float f3 = height - this.density;
        f2.setTranslationY(-(f3 < 0.0f ? 0.0f : f3));
    }

    @Override
    public final void onStateChanged(View view, int i) {
        HostActivity activity = this.activity;
        View view2;
        int i1;
        // 4 is BottomSheetBehavior.STATE_COLLAPSED, which hides the scrim with GONE (8); every
        // other state, hidden included, sets VISIBLE (0).
        if (i == 4) {
            view2 = HostActivity.bindingOf(activity).scrim;
            i1 = 8;
        } else {
            view2 = HostActivity.bindingOf(activity).scrim;
            i1 = 0;
        }
        view2.setVisibility(i1);
    }
}
