package app.di;

import android.content.DialogInterface;

/**
 * A no-op OnClickListener for the negative button.
 */
public final class CellularWarningCancelListener implements DialogInterface.OnClickListener {
  /**
   * Does nothing; AlertDialog already dismisses itself after any button press.
   */
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    int defaultCode = CellularWarningDialogFragment.DEFAULT_CODE;
  }
}
