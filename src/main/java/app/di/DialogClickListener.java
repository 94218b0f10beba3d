/*
 * Dialog button listener whose index decides both the payload type and the action. Index 0 expects
 * a HostActivity and snoozes the update; any other index expects the error dialog fragment and
 * ends the app.
 */
package app.di;

import android.content.DialogInterface;

import de.miritra.byk.additiveguide.core.HostActivity;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int index;
    public final Object payload;

    public DialogClickListener(int i, Object obj) {
        this.index = i;
        this.payload = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (this.index != 0) {
            androidx.fragment.app.Fragment connectionErrorDialogFragment = (ConnectionErrorDialogFragment) this.payload;
            Intrinsics.checkNotNullParameter(connectionErrorDialogFragment, "this$0");
            // finish() only asks the activity to close; System.exit(0) then stops the process at
            // once.
            connectionErrorDialogFragment.requireActivity().finish();
            System.exit(0);
            // Never reached when System.exit halts the process; the throw keeps this branch from
            // falling through into the index-0 code.
            throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
        }
        HostActivity activity = (HostActivity) this.payload;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Set<Integer> set = HostActivity.topLevelDestinationIds;
        // Puts the update prompt off (SnoozeUpdate).
        activity.getViewModel().snoozeUpdate();
    }
}
