/*
 * Click listener for the host activity whose index picks one contact link. Index 0 passes the
 * contact's chat value, and any other index its regulatoryAffairs value, to
 * androidx.activity.p_2.I together with the activity. The contact is read from the view model's
 * current state on each click, so nothing is cached here.
 */
package app.di;

import android.view.View;

import de.miritra.byk.additiveguide.contact.Contact;
import de.miritra.byk.additiveguide.core.HostActivity;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import p2.v0_2;

public final class ContactLinkClickListener implements View.OnClickListener {
    public final int index;
    public final HostActivity activity;

    public ContactLinkClickListener(HostActivity activity, int i) {
        this.index = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Any nonzero index takes this branch; for example 1 and 5 behave the same.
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
            // Until the state holds a contact, a click does nothing.
            if (contact != null) {
                androidx.activity.p_2.I(activity, contact.regulatoryAffairs);
                Unit unit = Unit.INSTANCE;
                Unit unit1 = Unit.INSTANCE;
                return;
            }
            return;
        }
        Set<Integer> set2 = HostActivity.topLevelDestinationIds;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        v0_2 repository = activity.getViewModel();
        Intrinsics.checkNotNullParameter(repository, "repository1");
        HostState state = (HostState) repository.i_3.c.b();
        Intrinsics.checkNotNullParameter(state, "state");
        Contact contact = state.contact.a();
        // Same lookup as above; with no contact the chat click is ignored.
        if (contact != null) {
            androidx.activity.p_2.I(activity, contact.chat);
            Unit unit = Unit.INSTANCE;
            Unit unit1 = Unit.INSTANCE;
        }
    }
}
