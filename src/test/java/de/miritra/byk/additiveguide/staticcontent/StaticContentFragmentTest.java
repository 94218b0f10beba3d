/*
 * Checks how a static page's web view client routes link taps once the page has loaded: tel links
 * start a dial intent, mailto links start a send-to intent with the address moved into the email
 * extra, and other links start a view intent, each reported as handled. setUp stores the page HTML
 * in a fresh test database. It also registers the start and static-content view-model factories on
 * ViewModelTestApp before any screen starts, because the fragments' view models are built from
 * those factories. The test then starts the start screen through NavTestHarness, taps the imprint
 * button, waits for the HTML to reach the web view, and only then asks the client about links.
 */
package de.miritra.byk.additiveguide.staticcontent;

import static de.miritra.byk.additiveguide.start.NavTestHarness.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.adapter.items.StartState;
import app.adapter.items.StartViewModel;
import app.staticcontent.StaticContentState;
import app.staticcontent.StaticContentViewModel;

import com.airbnb.mvrx.hilt.AssistedViewModelFactory;
import com.byk.additiveguide.R;

import de.miritra.byk.additiveguide.start.NavTestHarness;
import de.miritra.byk.additiveguide.start.StartFragment;
import de.miritra.byk.additiveguide.start.StartTestData;
import de.miritra.byk.additiveguide.start.ViewModelTestApp;

import java.util.Collections;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

/**
 * The links of a static page, opened from the start screen (titles, the server's pages and the
 * licences button: StartScreenInAppTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ViewModelTestApp.class)
public class StaticContentFragmentTest {

	/**
	 * Test database and repositories, shared by setUp, the factory lambdas (which read it when a
	 * view model is created) and tearDown.
	 */
	private StartTestData data;

	@Before
	public void setUp() {
		data = new StartTestData(RuntimeEnvironment.getApplication());
		// The imprint holds a tel link; the three strings fill, in order, the imprint, the privacy
		// statement and the service agreement.
		data.saveStaticContent(new StaticContent(
				"<p>BYK-Chemie GmbH</p><a href=\"tel:+49281670\">Phone</a>",
				"<p>We store no personal data.</p>", "<p>You agree to the terms.</p>"));
		// The factories map is static, so each test overwrites these entries; they must be in
		// place before startScreen, when the fragments first ask for their view models.
		ViewModelTestApp.factories.put(StartViewModel.class,
				(AssistedViewModelFactory<StartViewModel, StartState>) state -> new StartViewModel(state,
						data.additives(), data.staticContent()));
		ViewModelTestApp.factories.put(StaticContentViewModel.class,
				(AssistedViewModelFactory<StaticContentViewModel, StaticContentState>) state ->
						new StaticContentViewModel(state, data.staticContent()));
	}

	@After
	public void tearDown() {
		// Runs after every test, failed ones too, and closes the database that StartTestData
		// opened.
		data.db.close();
	}

	private static NavTestHarness startScreen() {
		NavTestHarness screen = new NavTestHarness();
		// Set before start so that navigating to the static page creates this fragment class.
		screen.staticContentClass = StaticContentFragment.class;
		return screen.start(NavTestHarness.START, null);
	}

	/** Taps a start-screen button and waits for the page's HTML in the web view. */
	private static StaticContentFragment open(NavTestHarness screen, int button) {
		StartFragment start = (StartFragment) screen.shown();
		View view = start.binding.getRoot().findViewById(button);
		waitFor(() -> view.getVisibility() == View.VISIBLE);
		view.performClick();
		// The cast comes right after the click, so navigation to the page must have finished
		// synchronously within performClick.
		StaticContentFragment page = (StaticContentFragment) screen.shown();
		ShadowWebView web = shadowOf(page.binding.content);
		// Stays null until the fragment calls loadDataWithBaseURL, so a non-null value means the
		// page's HTML was handed to the web view.
		waitFor(() -> web.getLastLoadDataWithBaseURL() != null);
		return page;
	}

	/** The web view client reports the page loaded, as the web view does. */
	private static WebViewClient loaded(StaticContentFragment page) {
		WebView content = page.binding.content;
		// Must follow open: the shadow returns the client that the shown fragment installed on its
		// web view.
		WebViewClient client = shadowOf(content).getWebViewClient();
		client.onPageFinished(content, "about:blank");
		return client;
	}

	/**
	 * Builds a main-frame GET request with a user gesture and no redirect, for the
	 * shouldOverrideUrlLoading overload that takes a request rather than a URL string.
	 */
	private static WebResourceRequest request(String url) {
		return new WebResourceRequest() {
			@Override
			public Uri getUrl() {
				return Uri.parse(url);
			}

			@Override
			public boolean isForMainFrame() {
				return true;
			}

			@Override
			public boolean isRedirect() {
				return false;
			}

			@Override
			public boolean hasGesture() {
				return true;
			}

			@Override
			public String getMethod() {
				return "GET";
			}

			@Override
			public Map<String, String> getRequestHeaders() {
				return Collections.emptyMap();
			}
		};
	}

	@Test
	public void phoneAndMailLinksOpenTheDialerAndMailAndOthersTheBrowser() {
		NavTestHarness screen = startScreen();
		StaticContentFragment page = open(screen, R.id.imprint);
		WebView content = page.binding.content;
		WebViewClient client = loaded(page);

		assertTrue(client.shouldOverrideUrlLoading(content, request("tel:+49281670")));
		// getNextStartedActivity removes the intent it returns, so each check reads the intent
		// started by the step just before it.
		Intent dial = shadowOf(screen.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals(Uri.parse("tel:+49281670"), dial.getData());

		assertTrue(client.shouldOverrideUrlLoading(content, request("mailto:info@example.com")));
		Intent mail = shadowOf(screen.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		// The intent's data is a bare mailto scheme; the address travels only in EXTRA_EMAIL.
		assertEquals(Uri.parse("mailto:"), mail.getData());
		assertArrayEquals(new String[] {"info@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

		assertTrue(client.shouldOverrideUrlLoading(content, request("https://www.byk.com/")));
		// Read from the application's shadow, not the activity's, and checked for non-null before
		// its fields are read.
		Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertNotNull(browser);
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals(Uri.parse("https://www.byk.com/"), browser.getData());

		// Without a dialer (a Wi-Fi-only tablet) a phone link does nothing.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		assertTrue(client.shouldOverrideUrlLoading(content, request("tel:+49281670")));
	}
}
