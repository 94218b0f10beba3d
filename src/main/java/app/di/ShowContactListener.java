/*
 * Click listener on the host activity. Index 0 runs OpenContactUrlFunction through the activity's
 * withContact; any other index passes the current contact's customerService value to
 * androidx.activity.p_2.I.
 */
package app.di;

import android.view.View;

import de.miritra.byk.additiveguide.contact.Contact;
import de.miritra.byk.additiveguide.core.HostActivity;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import p2.v0_2;

public final class ShowContactListener implements View.OnClickListener {
    public final int index;
    public final HostActivity activity;

    public ShowContactListener(HostActivity activity, int i) {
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
            // The state is read at click time; the cast throws ClassCastException if it is not a
            // HostState.
            HostState state = (HostState) repository.i_3.c.b();
            Intrinsics.checkNotNullParameter(state, "state");
            Contact contact = state.contact.a();
            // Without a contact in the state, the click does nothing.
            if (contact != null) {
                androidx.activity.p_2.I(activity, contact.customerService);
                Unit unit = Unit.INSTANCE;
                Unit unit1 = Unit.INSTANCE;
                return;
            }
            return;
        }
        Set<Integer> set2 = HostActivity.topLevelDestinationIds;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Here withContact does the contact lookup instead of this listener reading the state
        // directly.
        activity.withContact(new OpenContactUrlFunction(activity));
    }
}
