/*
 * Confirms the service agreement on every click. The view model is read through the fragment's
 * viewModelDelegate at click time, cast to ServiceAgreementConfirmationViewModel and told to
 * confirm(). The listener holds only the fragment and never keeps a view model of its own.
 */
package click;

import android.view.View;

import de.miritra.byk.additiveguide.staticcontent.ServiceAgreementConfirmationFragment;
import de.miritra.byk.additiveguide.staticcontent.ServiceAgreementConfirmationViewModel;

/**
 * The agree button of the service-agreement gate (case 4 of the shrinker's merged click listener,
 * the only one it is built with): confirms the agreement through the fragment's view model.
 */
public final class AgreeClickListener implements View.OnClickListener {
	public final int action;
	public final ServiceAgreementConfirmationFragment fragment;

	public AgreeClickListener(int action, ServiceAgreementConfirmationFragment fragment) {
		this.action = action;
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		((ServiceAgreementConfirmationViewModel) fragment.viewModelDelegate.getValue()).confirm();
	}
}
