/*
 * Builds an OK/cancel alert that warns about using a cellular connection. The OK button goes
 * through CellularWarningConfirmListener, which reaches back into this fragment's onConfirm. The
 * cancel button's CellularWarningCancelListener changes nothing, so the dialog just closes.
 */
package app.di;

import android.app.AlertDialog;
import android.app.Dialog;

import com.byk.additiveguide.R;

/**
 * A dialog that warns the user before an action is performed on a cellular connection.
 */
public final class CellularWarningDialogFragment extends androidx.fragment.app.DialogFragment {

  /**
   * CellularWarningConfirmListener reads this field when OK is pressed; the fragment never calls
   * it itself.
   */
  public final e8.a_2<kotlin.Unit> onConfirm;

  public CellularWarningDialogFragment(e8.a_2<kotlin.Unit> onConfirm) {
    this.onConfirm = onConfirm;
  }

  @Override
  public final Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
    AlertDialog dialog = null;

    androidx.fragment.app.FragmentActivity activity = getActivity();
    if (activity != null) {
      AlertDialog.Builder builder = new AlertDialog.Builder(activity);
      builder.setMessage(getResources().getString(R.string.cellular_warning_message))
          .setPositiveButton(R.string.ok_buttontext, new CellularWarningConfirmListener(this))
          .setNegativeButton(getResources().getString(R.string.cancel_buttontext), new CellularWarningCancelListener());
      dialog = builder.create();
    }

    // dialog is still null only when getActivity() returned null, meaning the fragment has no
    // activity.
    if (dialog == null) {
      throw new IllegalStateException("Activity cannot be null");
    }

    return dialog;
  }

  public static final int DEFAULT_CODE = 0;
}
