/*
 * Keeps a view's padding on the chosen edges equal to the system window inset plus the padding the
 * view started with. InsetsUtils.applyInsetPadding builds it with the gravities and the captured
 * starting padding, and each inset dispatch recomputes the affected sides from those values.
 */
package aboutlibraries.internal;

import android.view.View;
import android.view.WindowInsets;

import f8.j_2;

import com.mikepenz.aboutlibraries.util.InitialPadding;

public final
class InsetsPaddingListener implements View.OnApplyWindowInsetsListener {
    /**
     * Edge codes chosen at setup; they are read in order on each dispatch, and any code other than
     * the six handled ones is skipped.
     */
    public final int[] gravities;
    public final InitialPadding initialPadding;

    public InsetsPaddingListener(final int[] gravities, final InitialPadding initialPadding) {
        this.gravities = gravities;
        this.initialPadding = initialPadding;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(final View view, final WindowInsets windowInsets) {
        final int[] $gravities = this.gravities;
        j_2.f($gravities, "$gravities");
        final InitialPadding $initialPadding = this.initialPadding;
        j_2.f($initialPadding, "$initialPadding");
        j_2.f(view, "v");
        j_2.f(windowInsets, "insets");
        // Each side is the inset plus the stored starting padding, never the current padding, so
        // repeated dispatches do not add up: a starting bottom of 16 with an inset of 48 gives 64,
        // and a later inset of 0 gives 16 again.
        for (final int n : $gravities) {
            switch (n) {
                default: {
                    continue;
                }
                case 80: {
                    view.setPadding(view.getPaddingLeft(),
                            view.getPaddingTop(),
                            view.getPaddingRight(),
                            windowInsets.getSystemWindowInsetBottom() + $initialPadding.getBottom());
                    continue;
                }
                case 48: {
                    view.setPadding(view.getPaddingLeft(),
                            windowInsets.getSystemWindowInsetTop() + $initialPadding.getTop(),
                            view.getPaddingRight(),
                            view.getPaddingBottom());
                    continue;
                }
                // Codes 3 and 8388611 both set the left side, and 5 and 8388613 below both set the
                // right side.
                case 3:
                case 8388611:
                    view.setPadding(windowInsets.getSystemWindowInsetLeft() + $initialPadding.getLeft(),
                            view.getPaddingTop(),
                            view.getPaddingRight(),
                            view.getPaddingBottom());
                    continue;
                case 5:
                case 8388613: {
                    view.setPadding(view.getPaddingLeft(),
                            view.getPaddingTop(),
                            windowInsets.getSystemWindowInsetRight() + $initialPadding.getRight(),
                            view.getPaddingBottom());
                }
            }
        }
        return windowInsets;
    }
}
