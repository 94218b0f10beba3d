/*
 * Handles a dialog button click according to kind. Kind 0 treats owner as a
 * DocumentDownloadWarningDialogFragment and calls its onConfirm. Any other kind treats owner as a
 * HostActivity, snoozes the pending update and opens the language package settings. The owner
 * passed in must have the type its kind selects, or the cast throws ClassCastException.
 */
package app.di;

import android.content.DialogInterface;

import com.byk.additiveguide.R;

import de.miritra.byk.additiveguide.core.HostActivity;

import java.util.Set;

public final class DialogClickListener2
  implements DialogInterface.OnClickListener
{
  public final int kind;
  public final Object owner;

  public DialogClickListener2(int kind, Object owner)
  {
    this.kind = kind;

    this.owner = owner;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {

    switch ( kind )
    {
      case 0:
        confirmDocumentDownload(
          (DocumentDownloadWarningDialogFragment)owner
        );

        return;
      case 1:
      // Kind 1 and any unknown kind both fall into this branch.
      default:
        openLanguagePackageSettings(
          (HostActivity)owner
        );
    }
  }

  private static void openLanguagePackageSettings(HostActivity self)
  {
    f8.j_2.f(self, "this$0");

    Set<Integer> topLevelDestinations = HostActivity.topLevelDestinationIds;

    self.getViewModel().snoozeUpdate();

    androidx.navigation.NavController navController = self.navController;
    if ( navController == null )
      f8.j_2.l("navController");

    // snoozeUpdate has already run when navigation starts, so the update stays snoozed even if
    // navigate throws.
    navController.navigate(R.id.languagePackageSettingsFragment, null, null);

  }


  private static void confirmDocumentDownload(
    DocumentDownloadWarningDialogFragment self)
  {
    f8.j_2.f(self, "this$0");

    self.onConfirm.k();
  }
}
