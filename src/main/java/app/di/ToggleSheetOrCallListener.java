/*
 * Click listener on the host activity. Any nonzero index passes the current contact's
 * technicalService value to androidx.activity.p_2.I. Index 0 toggles the activity's bottom sheet
 * between two of the library's state values. The state and the behavior are read at click time, so
 * nothing is kept here.
 */
package app.di;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import de.miritra.byk.additiveguide.contact.Contact;
import de.miritra.byk.additiveguide.core.HostActivity;

import java.util.Set;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import p2.v0_2;

public final class ToggleSheetOrCallListener implements View.OnClickListener {
    public final int index;
    public final HostActivity activity;

    public ToggleSheetOrCallListener(HostActivity activity, int i) {
        this.index = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (this.index != 0) {
            Set<Integer> set = HostActivity.topLevelDestinationIds;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            v0_2 repository = activity.getViewModel();
            Intrinsics.checkNotNullParameter(repository, "repository1");
            // The cast throws ClassCastException if the state is not a HostState; without a
            // contact nothing happens.
            HostState state = (HostState) repository.i_3.c.b();
            Intrinsics.checkNotNullParameter(state, "state");
            Contact contact = state.contact.a();
            if (contact != null) {
                androidx.activity.p_2.I(activity, contact.technicalService);
                Unit unit = Unit.INSTANCE;
                Unit unit1 = Unit.INSTANCE;
                return;
            }
            return;
        }
        Set<Integer> set2 = HostActivity.topLevelDestinationIds;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Expand the sheet when it is collapsed or hidden, collapse it otherwise
        Set states = ArraysKt.toSet(new Integer[]{BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_HIDDEN});
        // bottomSheetBehavior is lateinit; a click before it is set throws
        // UninitializedPropertyAccessException.
        BottomSheetBehavior behavior = activity.bottomSheetBehavior;
        if (behavior == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehavior");
            throw null;
        }
        // The set is rebuilt on every click, and behavior.L is tested against the collapsed and
        // hidden constants. For example, STATE_HIDDEN leads to E(3), while STATE_EXPANDED or
        // STATE_DRAGGING leads to E(4).
        if (states.contains(behavior.L)) {
            BottomSheetBehavior bottomSheetBehavior = activity.bottomSheetBehavior;
            if (bottomSheetBehavior != null) {
                // 3 equals BottomSheetBehavior.STATE_EXPANDED.
                bottomSheetBehavior.E(3);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehavior");
                throw null;
            }
        } else {
            BottomSheetBehavior bottomSheetBehavior2 = activity.bottomSheetBehavior;
            if (bottomSheetBehavior2 != null) {
                // 4 equals BottomSheetBehavior.STATE_COLLAPSED.
                bottomSheetBehavior2.E(4);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehavior");
                throw null;
            }
        }
    }
}
