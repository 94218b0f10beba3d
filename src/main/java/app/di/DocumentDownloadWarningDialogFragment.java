/*
 * Builds an OK/cancel alert warning that documentCount documents are about to be downloaded. OK
 * goes through DialogClickListener2 with kind DEFAULT_CODE (0), and that kind's branch calls back
 * into this fragment's onConfirm. Cancel uses DocumentDownloadCancelListener, which does nothing.
 * An attached activity is required.
 */
package app.di;

import android.app.AlertDialog;
import android.app.Dialog;

import com.byk.additiveguide.R;

import de.miritra.byk.additiveguide.favorites.TutorialDismissAction;

/**
 * A dialog that warns the user before several documents are downloaded at once.
 */
public final class DocumentDownloadWarningDialogFragment extends androidx.fragment.app.DialogFragment {

  /**
   * Filled into the message through String.valueOf, so a count of 3 becomes the format argument
   * "3".
   */
  public final int documentCount;
  public final e8.a_2<t7.i_2> onConfirm;

  public DocumentDownloadWarningDialogFragment(int documentCount, TutorialDismissAction onConfirm) {
    this.documentCount = documentCount;
    this.onConfirm = onConfirm;
  }

  @Override
  public final Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
    AlertDialog dialog = null;

    androidx.fragment.app.FragmentActivity activity = getActivity();
    if (activity != null) {
      AlertDialog.Builder builder = new AlertDialog.Builder(activity);
      builder.setMessage(getResources().getString(R.string.document_download_warning, String.valueOf(this.documentCount)))
          .setPositiveButton(R.string.ok_buttontext, new DialogClickListener2(DEFAULT_CODE, this))
          .setNegativeButton(getResources().getString(R.string.cancel_buttontext), new DocumentDownloadCancelListener());
      dialog = builder.create();
    }

    if (dialog == null) {
      throw new IllegalStateException("Activity cannot be null");
    }

    return dialog;
  }

  /**
   * DialogClickListener2 treats 0 as the kind that confirms this fragment, so changing this value
   * reroutes the OK button.
   */
  public static final int DEFAULT_CODE = 0;
}
