package app.di;

import android.content.DialogInterface;

/**
 * An OnClickListener that delegates to the listener that is held by the enclosing dialog fragment.
 */
public final class CellularWarningConfirmListener implements DialogInterface.OnClickListener {
  public final CellularWarningDialogFragment parent;

  public CellularWarningConfirmListener(CellularWarningDialogFragment parent) {
    this.parent = parent;
  }

  /**
   * Runs the fragment's confirm action for the positive button; dialog and which are ignored.
   */
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    parent.onConfirm.k();
  }
}
