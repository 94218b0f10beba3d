/*
 * Builds a single-button alert with the general connection error message. Its OK button hands this
 * fragment to DialogClickListener with kind 1. Creating the dialog needs an attached activity;
 * without one an IllegalStateException is thrown.
 */
package app.di;

import android.app.AlertDialog;
import android.app.Dialog;

import com.byk.additiveguide.R;

/**
 * A dialog that shows a general connection error warning.
 */
public final class ConnectionErrorDialogFragment extends androidx.fragment.app.DialogFragment {

  @Override
  public final Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
    AlertDialog dialog = null;

    androidx.fragment.app.FragmentActivity activity = getActivity();
    if (activity != null) {
      AlertDialog.Builder builder = new AlertDialog.Builder(activity);
      builder.setMessage(getResources().getString(R.string.connectionerror_generalwarning_message))
              .setPositiveButton(R.string.ok_buttontext, new DialogClickListener(1, this));
      dialog = builder.create();
    }

    // dialog is still null only when getActivity() returned null.
    if (dialog == null) {
      throw new IllegalStateException("Activity cannot be null");
    }

    return dialog;
  }

  public static final int DEFAULT_CODE = 0;
}
