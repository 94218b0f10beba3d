/*
 * Click listener for ServiceAgreementConfirmationFragment whose behaviour is fixed by the action
 * code given at construction. One class therefore serves two kinds of click: opening the service
 * agreement text, or closing the app.
 */
package app.staticcontent;

import android.view.View;

import de.miritra.byk.additiveguide.staticcontent.ServiceAgreementConfirmationFragment;
import de.miritra.byk.additiveguide.staticcontent.StaticContentType;

public final class ConfirmationClickListener implements View.OnClickListener {
    public final int action;
    public final ServiceAgreementConfirmationFragment fragment;

    @Override
    public final void onClick(View v) {
        // Action 0 navigates to the service agreement. Any other value calls finish() on the
        // fragment's activity and then ends the process.
        switch(this.action) {
            case 0: {
                ServiceAgreementConfirmationFragment fragment = this.fragment;
                // The navigation action carries StaticContentType.SERVICE_AGREEMENT as its
                // argument.
                e0.b_2.l(fragment).navigate(new ServiceAgreementConfirmationToStaticContentAction(StaticContentType.SERVICE_AGREEMENT));
                return;
            }

            default: {
                ServiceAgreementConfirmationFragment fragment = this.fragment;
                fragment.requireActivity().finish();
                System.exit(0);
                // Reached only if System.exit returns; the throw also ends the branch without
                // falling through.
                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
            }
        }
    }

    /**
     * The fragment must be non-null when clicked, since both branches use it.
     */
    public ConfirmationClickListener(ServiceAgreementConfirmationFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
