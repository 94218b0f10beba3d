/*
 * Handles clicks for five fragment types, choosing the behaviour by an integer code fixed at
 * construction. Code 0 moves a document viewer forward one page and code 1 pops the application
 * selection dialog. Codes 2 and 3 open static content for the service agreement and the data
 * privacy statement. Any other code goes from the static content screen to the licences screen.
 * The fragment is stored as a plain Fragment and cast inside each branch, so a code paired with
 * the wrong fragment type throws ClassCastException when clicked.
 */
package app.document.db;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;

import com.byk.additiveguide.R;

import app.adapter.items.StartToStaticContentAction;
import androidx.navigation.fragment.NavHostFragment;
import app.staticcontent.ServiceAgreementConfirmationToStaticContentAction;
import de.miritra.byk.additiveguide.documents.OpenDocumentFragment;
import de.miritra.byk.additiveguide.start.ApplicationSelectionDialogFragment;
import de.miritra.byk.additiveguide.start.StartFragment;
import de.miritra.byk.additiveguide.staticcontent.ServiceAgreementConfirmationFragment;
import de.miritra.byk.additiveguide.staticcontent.StaticContentFragment;
import de.miritra.byk.additiveguide.staticcontent.StaticContentType;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {

    public ActionClickListener(int i, Fragment fragment) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Fragment fragment = this.fragment;

        // The code is read on each click, but both fields are final, so a listener always takes
        // the same branch.
        switch (action) {
            case 0:
                OpenDocumentFragment nextFragment = (OpenDocumentFragment)fragment;
                Intrinsics.checkNotNullParameter(nextFragment, "this$0");
                // No bounds check happens here; the target is simply the current index plus one,
                // e.g. index 2 becomes 3.
                nextFragment.showPage(nextFragment.currentPageIndex + 1);
                return;
            case 1:
                ApplicationSelectionDialogFragment selectFragment = (
                        ApplicationSelectionDialogFragment
                )fragment;
                Intrinsics.checkNotNullParameter(selectFragment, "this$0");
                // Finding the controller this way requires the fragment to be inside a navigation
                // host when the click arrives, or the lookup throws.
                NavController dialogNavController = NavHostFragment.findNavController(selectFragment);
                NavDirections popDirections = new ActionOnlyNavDirections(R.id.action_applicationSelectionDialogFragment_pop);
                dialogNavController.navigate(popDirections);
                return;
            case 2:
                StartFragment startFragment = (StartFragment)fragment;
                Intrinsics.checkNotNullParameter(startFragment, "this$0");
                NavController navController = NavHostFragment.findNavController(startFragment);
                StaticContentType type = StaticContentType.SERVICE_AGREEMENT;
                Intrinsics.checkNotNullParameter(type, "mavericksArg");
                // The content type travels inside the directions object to the destination, so
                // this branch opens the static content screen for the service agreement.
                NavDirections directions = new StartToStaticContentAction(type);
                navController.navigate(directions);
                return;
            case 3:
                ServiceAgreementConfirmationFragment agreementFragment = (
                        ServiceAgreementConfirmationFragment
                )fragment;
                Intrinsics.checkNotNullParameter(agreementFragment, "this$0");
                NavController controller = NavHostFragment.findNavController(agreementFragment);
                StaticContentType statement = StaticContentType.DATA_PRIVACY_STATEMENT;
                Intrinsics.checkNotNullParameter(statement, "mavericksArg");
                // Follows the same pattern as code 2, but starts from the confirmation screen and
                // passes the data privacy statement.
                NavDirections direction = new ServiceAgreementConfirmationToStaticContentAction(statement);
                controller.navigate(direction);
                return;
            default:
                // Codes above 3 and negative codes all land here, so any unexpected code is
                // treated as a StaticContentFragment.
                StaticContentFragment contentFragment = (StaticContentFragment)fragment;
                Intrinsics.checkNotNullParameter(contentFragment, "this$0");
                NavController _navController = NavHostFragment.findNavController(contentFragment);
                NavDirections _directions = new ActionOnlyNavDirections(R.id.action_staticContentFragment_to_licencesFragment);
                _navController.navigate(_directions);
                return;
        }
    }

    final int action;
    final Fragment fragment;
}
