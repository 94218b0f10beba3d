/*
 * Listener for the cancel button of the document download dialog. A click only reads DEFAULT_CODE
 * into a local and changes no state, so the dialog simply closes.
 */
package app.di;

import android.content.DialogInterface;

/**
 * A no-op OnClickListener for the negative button.
 */
public final class DocumentDownloadCancelListener
  implements android.content.DialogInterface.
  OnClickListener
{
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    int defaultCode = DocumentDownloadWarningDialogFragment.DEFAULT_CODE;
  }
}
