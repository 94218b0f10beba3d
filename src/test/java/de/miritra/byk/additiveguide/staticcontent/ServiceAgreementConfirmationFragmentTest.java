/*
 * Shows ServiceAgreementConfirmationFragment as the harness's start destination, with a view model
 * whose repository reads the static content saved in setUp. The content is saved and the factory
 * registered before gate() builds the screen. The test then checks only the texts and that cancel
 * has a click listener.
 */
package de.miritra.byk.additiveguide.staticcontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import app.staticcontent.StaticContentRepositoryImpl;

import com.airbnb.mvrx.hilt.AssistedViewModelFactory;
import com.byk.additiveguide.R;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import de.miritra.byk.additiveguide.databinding.FragmentServiceAgreementConfirmationBinding;
import de.miritra.byk.additiveguide.start.NavTestHarness;
import de.miritra.byk.additiveguide.start.StartTestData;
import de.miritra.byk.additiveguide.start.ViewModelTestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The service-agreement gate shows its message and buttons (the agreement and the privacy
 * statement, agreeing and cancel are tried through the host: HostActivityTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ViewModelTestApp.class)
public class ServiceAgreementConfirmationFragmentTest {

	private StartTestData data;
	private SharedPreferences preferences;
	private StaticContentRepositoryImpl repository;

	@Before
	public void setUp() {
		Context context = RuntimeEnvironment.getApplication();
		data = new StartTestData(context);
		data.saveStaticContent(new StaticContent("<p>Imprint</p>", "<p>Privacy</p>", "<p>You agree to the terms.</p>"));
		// The same "settings" file name StartTestData.staticContent uses, so repositories built
		// either way share those settings.
		preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
		// Built over data.models, so the view model sees the agreement saved just above.
		repository = new StaticContentRepositoryImpl(data.models, RxSharedPreferences.create(preferences));
		ViewModelTestApp.factories.put(ServiceAgreementConfirmationViewModel.class,
				(AssistedViewModelFactory<ServiceAgreementConfirmationViewModel, ServiceAgreementConfirmationState>) state ->
						new ServiceAgreementConfirmationViewModel(state, repository));
	}

	@After
	public void tearDown() {
		data.db.close();
	}

	/** The gate as the start destination. */
	private static NavTestHarness gate() {
		NavTestHarness screen = new NavTestHarness();
		screen.startClass = ServiceAgreementConfirmationFragment.class;
		screen.start(NavTestHarness.START, null);
		return screen;
	}

	@Test
	public void theGateShowsItsMessageAndButtons() {
		ServiceAgreementConfirmationFragment gate = (ServiceAgreementConfirmationFragment) gate().shown();
		FragmentServiceAgreementConfirmationBinding binding = gate.binding;
		TextView message = binding.getRoot().findViewById(R.id.message);
		// The message is checked only for being non-empty, not for its wording.
		assertFalse(message.getText().toString().isEmpty());
		assertEquals("Service agreement", binding.serviceAgreement.getText().toString());
		assertEquals("Privacy statement", binding.privacy.getText().toString());
		assertFalse(binding.agree.getText().toString().isEmpty());
		assertFalse(binding.cancel.getText().toString().isEmpty());
		assertTrue(binding.cancel.hasOnClickListeners());
	}
}
