/*
 * Checks the host activity from a cold start in Robolectric: each test builds HostActivity, then
 * waits on its MvRx HostState (sync, contact, start destination, update and language values)
 * through await before looking at the views. Its static helpers are shared with the other tests of
 * the package: await, shown and destination idle the main looper so queued state updates and
 * navigation land, preferences and component reach the storage the app reads, and
 * assertClosesTheApp catches System.exit with a temporary security manager. Tests that change
 * preferences, connectivity or the server's base URL do so before building the activity so the
 * first state already reflects them, and system properties are restored afterwards.
 */
package de.miritra.byk.additiveguide.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import app.di.AppComponent;
import app.di.HostState;
import app.document.db.DocumentDownload;
import app.document.db.DocumentType;
import testing.StandInServer;

import com.airbnb.mvrx.Fail;
import com.airbnb.mvrx.Success;
import com.airbnb.mvrx.ViewModelStateContainerKt;
import com.byk.additiveguide.R;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import de.miritra.byk.additiveguide.contact.Contact;
import de.miritra.byk.additiveguide.documents.Document;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;
import java.util.UUID;
import java.util.function.Predicate;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start as a new user sees it, against the stand-in server: the host screen with its
 * toolbar, tabs, menu items and Up, the first-run progress dialog until the first sync and the
 * connection error offline, the service-agreement gate and the homepage setting's screen after it,
 * the update prompt, the language migration and the contact sheet. startsToTheHostScreenAndSyncs
 * draws the screen to target/host-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HostActivityTest {

	@ClassRule
	public static final TestRule SERVER = StandInServer.RULE;

	/**
	 * withState reads the view model's current state synchronously; the lambda hands it back
	 * unchanged.
	 */
	private static HostState state(HostActivity activity) {
		return ViewModelStateContainerKt.withState(activity.getViewModel(), state -> state);
	}

	/** Runs the main looper until the host state meets the condition (the sync runs on io threads). */
	static void await(HostActivity activity, Predicate<HostState> condition) throws InterruptedException {
		// Up to 400 rounds of idling and 50 ms sleeps, about twenty seconds, because the sync runs
		// on io threads the looper cannot drive; the final idle delivers updates posted during the
		// last sleep, and a failure prints the whole state.
		for (int i = 0; i < 400 && !condition.test(state(activity)); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(String.valueOf(state(activity)), condition.test(state(activity)));
	}

	/** Draws the window as the user sees it. */
	static void draw(HostActivity activity, File png) throws Exception {
		View root = activity.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size, so the activity must have been set up
		// first; a zero width or height would make createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// Creates the target folder when it is missing; if that fails, opening the stream below
		// fails too.
		png.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** The texts of the visible text views and menu items, in layout order. */
	static java.util.List<String> texts(View view) {
		java.util.List<String> texts = new java.util.ArrayList<>();
		// A view's text counts only when it and its ancestors are visible, some part of it lies on
		// screen and it is not empty; children are walked either way, depth first, so the list
		// follows the layout's order.
		if (view.isShown() && view.getGlobalVisibleRect(new android.graphics.Rect()) && view instanceof android.widget.TextView) {
			CharSequence text = ((android.widget.TextView) view).getText();
			if (text.length() > 0) {
				texts.add(text.toString());
			}
		}
		if (view instanceof android.view.ViewGroup) {
			android.view.ViewGroup group = (android.view.ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				texts.addAll(texts(group.getChildAt(i)));
			}
		}
		return texts;
	}

	/** The preferences the app keeps (default shared preferences), set as a returning user has them. */
	public static SharedPreferences preferences() {
		// Tests write the keys the app reads here, such as "app_homepage",
		// "service_agreement_confirmed" and "app_language", before building the activity.
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	static AppComponent component() {
		// Its providers give the tests the cache, the download DAO and the settings repository the
		// app uses.
		return (AppComponent) ((BaseApplication) RuntimeEnvironment.getApplication()).m();
	}

	/** The screen the navigation host shows, once the main looper has run. */
	public static androidx.fragment.app.Fragment shown(HostActivity activity) {
		// Idles first so pending fragment transactions have run; finds the navigation host by its
		// id R.id.fragment and returns its primary navigation fragment.
		shadowOf(Looper.getMainLooper()).idle();
		return activity.getSupportFragmentManager().findFragmentById(R.id.fragment).getChildFragmentManager()
				.getPrimaryNavigationFragment();
	}

	static int destination(HostActivity activity) {
		// Idling first makes a click's navigation show in the current destination.
		shadowOf(Looper.getMainLooper()).idle();
		return activity.navController.getCurrentDestination().getId();
	}

	/** Runs the click and checks that it finishes the activity and ends the process (System.exit, stopped here). */
	@SuppressWarnings("removal")
	static void assertClosesTheApp(HostActivity activity, Runnable click) {
		// Allows every permission so the run goes on as before, and turns only exit calls into a
		// SecurityException carrying the status, which stops the exit and unwinds to the catch
		// below.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(java.security.Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			// Idling gives work posted by the click a chance to exit; reaching fail means no exit
			// came, and its AssertionError is not caught here.
			click.run();
			shadowOf(Looper.getMainLooper()).idle();
			fail("the app did not close");
		} catch (SecurityException exit) {
			// Only status 0 passes.
			assertEquals("exit 0", exit.getMessage());
		} finally {
			// Removed in finally so later tests run without it.
			System.setSecurityManager(null);
		}
		// Exiting alone is not enough: the activity must also be finishing.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void startsToTheHostScreenAndSyncs() throws Exception {
		HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();

		// The toolbar is the action bar, and the tabs are the four top-level screens
		assertNotNull(activity.getSupportActionBar());
		Menu tabs = activity.binding.bottomNav.getMenu();
		assertEquals(4, tabs.size());
		assertEquals(R.id.startFragment, tabs.getItem(0).getItemId());
		assertEquals(R.id.favoritesFragment, tabs.getItem(3).getItemId());

		// A first run shows the progress dialog until the first sync has succeeded
		Dialog progress = ShadowDialog.getLatestDialog();
		assertNotNull(progress);
		await(activity, state -> state.getSync() instanceof Success && state.getContact() instanceof Success);
		assertFalse(progress.isShowing());

		// The agreement the server gave is not confirmed yet, so its screen comes first, without tabs
		await(activity, state -> state.getStartDestination() instanceof Success
				&& state.getStartDestination().invoke().getFirst());
		assertEquals(R.id.serviceAgreementConfirmationFragment, activity.navController.getCurrentDestination().getId());
		// The tabs stay hidden on the agreement screen.
		assertFalse(activity.binding.bottomBar.isShown());

		// The class's NATIVE graphics mode is what lets this draw real pixels.
		draw(activity, new File("target/host-start.png"));
		System.out.println("The screen (target/host-start.png) shows: " + texts(activity.getWindow().getDecorView()));
	}

	@Test
	public void theContactSheetOpensTheServersContacts() throws Exception {
		HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
		// The sheet's buttons come from the contact the sync loaded, so it is awaited first.
		await(activity, state -> state.getContact() instanceof Success);

		// The contact button opens the sheet, whose buttons dial, chat and mail
		activity.binding.defaultNavigation.performClick();
		// Idling runs the sheet's expansion.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(BottomSheetBehavior.STATE_EXPANDED,
				BottomSheetBehavior.from(activity.binding.bottomSheet.rootView).getState());
		activity.binding.bottomSheet.call.performClick();
		// getNextStartedActivity takes recorded intents in order, so each click is matched to its
		// own intent.
		Intent dial = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:+4930555010", dial.getDataString());
		activity.binding.bottomSheet.generalContact.performClick();
		Intent mail = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertTrue(mail.getDataString().startsWith("mailto:"));
		activity.binding.bottomSheet.chat.performClick();
		assertEquals("https://chat.example.com/", shadowOf(activity).getNextStartedActivity().getDataString());
		// without a dialer or mail app (a Wi-Fi-only tablet) the buttons do nothing
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		activity.binding.bottomSheet.call.performClick();
		activity.binding.bottomSheet.generalContact.performClick();

		// only the entries the server gave show
		component().cacheProvider.get().saveModel(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Contact.class),
				new Contact("info@example.com", null, null, "+4930555010", null));
		await(activity, state -> state.getContact().invoke().chat == null);
		assertTrue(activity.binding.bottomSheet.call.isShown());
		assertTrue(activity.binding.bottomSheet.generalContact.isShown());
		assertFalse(activity.binding.bottomSheet.chat.isShown());
		assertFalse(activity.binding.bottomSheet.technicalService.isShown());
		assertFalse(activity.binding.bottomSheet.regulatoryAffairs.isShown());
	}

	@Test
	public void agreeingBringsTheHomepageFromTheSettingsWithItsTabs() throws Exception {
		// Set before start so agreeing leads to the markets tab rather than the start tab.
		preferences().edit().putString("app_homepage", "MARKETS").commit();
		HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
		await(activity, state -> destination(activity) == R.id.serviceAgreementConfirmationFragment);

		// Agreeing stores the confirmation, and the homepage setting's screen comes with the tabs
		activity.findViewById(R.id.agree).performClick();
		await(activity, state -> destination(activity) == R.id.marketsFragment);
		assertTrue(preferences().getBoolean("service_agreement_confirmed", false));
		assertTrue(activity.binding.bottomBar.isShown());
		assertEquals("Markets", activity.getSupportActionBar().getTitle().toString());

		// A tab opens its screen, the toolbar's items open search and settings, and Up goes back
		activity.binding.bottomNav.findViewById(R.id.startFragment).performClick();
		assertEquals(R.id.startFragment, destination(activity));
		activity.binding.bottomNav.findViewById(R.id.additivesFamilyFragment).performClick();
		assertEquals(R.id.additivesFamilyFragment, destination(activity));
		activity.binding.bottomNav.findViewById(R.id.favoritesFragment).performClick();
		assertEquals(R.id.favoritesFragment, destination(activity));
		assertTrue(shadowOf(activity).clickMenuItem(R.id.search));
		assertEquals(R.id.searchFragment, destination(activity));
		// onSupportNavigateUp returns true when it navigated; Up from search returns to the tab it
		// was opened from, and so does Up from settings below.
		assertTrue(activity.onSupportNavigateUp());
		assertEquals(R.id.favoritesFragment, destination(activity));
		assertTrue(shadowOf(activity).clickMenuItem(R.id.settings));
		assertEquals(R.id.settingsFragment, destination(activity));
		assertEquals("Settings", activity.getSupportActionBar().getTitle().toString());
		assertTrue(activity.onSupportNavigateUp());
		assertEquals(R.id.favoritesFragment, destination(activity));
	}

	@Test
	public void theGatesCancelClosesTheApp() throws Exception {
		HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
		await(activity, state -> destination(activity) == R.id.serviceAgreementConfirmationFragment);
		// Cancel ends the app without storing a confirmation
		assertClosesTheApp(activity, () -> activity.findViewById(R.id.cancel).performClick());
		// The confirmation flag stays at its default of false.
		assertFalse(preferences().getBoolean("service_agreement_confirmed", false));
	}

	@Test
	public void theGatesButtonsOpenTheAgreementAndThePrivacyStatementAndUpReturns() throws Exception {
		HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
		await(activity, state -> destination(activity) == R.id.serviceAgreementConfirmationFragment);
		// Each button opens its page, without the host's menu, with its title and the server's HTML
		int[] buttons = {R.id.serviceAgreement, R.id.privacy};
		// Parallel to buttons, index by index.
		String[] titles = {"Service agreement", "Privacy statement"};
		for (int i = 0; i < buttons.length; i++) {
			activity.findViewById(buttons[i]).performClick();
			assertEquals(R.id.staticContentFragment, destination(activity));
			android.webkit.WebView content = ((de.miritra.byk.additiveguide.staticcontent.StaticContentFragment)
					shown(activity)).binding.content;
			// The page's HTML comes from the server asynchronously; await is used here only for
			// its polling, the predicate ignores the host state and waits until the WebView's
			// shadow has recorded the load.
			await(activity, state -> shadowOf(content).getLastLoadDataWithBaseURL() != null);
			assertTrue(texts(activity.getWindow().getDecorView()).contains(titles[i]));
			assertEquals(titles[i], activity.getSupportActionBar().getTitle().toString());
			assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("<h2>" + titles[i] + "</h2>"));
			// Up returns to the gate each round, so the next button is on screen.
			assertTrue(activity.onSupportNavigateUp());
			assertEquals(R.id.serviceAgreementConfirmationFragment, destination(activity));
		}
	}

	@Test
	public void offlineAFirstRunShowsTheConnectionErrorWhoseButtonClosesTheApp() throws Exception {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the app see itself offline from its very start.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
		// The first-run value succeeding is the point by which the error dialog has been shown.
		await(activity, state -> state.getFirstRun() instanceof Success);

		// No progress dialog but the connection error, whose OK button closes the app
		AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(error);
		assertTrue(error.isShowing());
		assertEquals(activity.getString(R.string.connectionerror_generalwarning_message),
				shadowOf(error).getMessage().toString());
		assertClosesTheApp(activity, () -> error.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
	}

	@Test
	public void aFailedSyncSaysSo() throws Exception {
		String server = System.getProperty("additiveguide.baseUrl");
		// The app takes its server from additiveguide.baseUrl; port 1 on the loopback address is
		// where the sync cannot reach the server, and the old value is put back in finally.
		System.setProperty("additiveguide.baseUrl", "http://127.0.0.1:1/");
		try {
			HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
			// Without the server the sync fails, and a Snackbar tells the user
			await(activity, state -> state.getSync() instanceof Fail);
			TextView message = activity.findViewById(com.google.android.material.R.id.snackbar_text);
			assertEquals(activity.getString(R.string.connectionerror_stateneedsupdate_message), message.getText().toString());
			// The progress dialog is closed after a failed sync too.
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
		} finally {
			System.setProperty("additiveguide.baseUrl", server);
		}
	}

	@Test
	public void updatedDocumentsShowTheBadgeAndThePromptThatOpensTheLanguagePackages() throws Exception {
		// Skips the agreement gate, so the prompt can show over the app.
		preferences().edit().putBoolean("service_agreement_confirmed", true).commit();
		HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
		await(activity, state -> state.getSync() instanceof Success && state.getUpdateAvailable() instanceof Success);
		// settingsBadge is private, so it is read through reflection; renaming the field breaks
		// this test.
		java.lang.reflect.Field badgeField = HostActivity.class.getDeclaredField("settingsBadge");
		badgeField.setAccessible(true);
		BadgeDrawable badge = (BadgeDrawable) badgeField.get(activity);
		assertFalse(badge.isVisible());

		// A downloaded copy older than the synced technical data sheet is an update
		Document sheet = new Document(UUID.fromString("63907d6a-1850-4928-a0e4-15517d600d09"), "en", null,
				DocumentType.TECHNICAL_DATA_SHEET, null, new Date(0));
		// The insert runs on an io thread and blockingAwait waits for it, so the row exists before
		// the state is awaited.
		component().downloadDaoProvider.get().insert(new DocumentDownload(sheet))
				.subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingAwait();
		await(activity, state -> Boolean.TRUE.equals(state.getUpdateAvailable().invoke()));
		assertTrue(badge.isVisible());
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(prompt.isShowing());
		assertEquals(activity.getString(R.string.update_info), shadowOf(prompt).getMessage().toString());
		// another state change while it is up brings no second one
		activity.invalidate();
		assertEquals(prompt, ShadowAlertDialog.getLatestAlertDialog());
		prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals(R.id.languagePackageSettingsFragment, destination(activity));
		// put off for an hour: no new prompt
		ShadowAlertDialog.reset();
		activity.invalidate();
		assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void theOldInAppLanguageMovesToThePerAppLocaleOnce() throws Exception {
		// The old in-app language key holds "de".
		preferences().edit().putString("app_language", "de").commit();
		HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
		// The language goes to the per-app locale and is marked as moved
		await(activity, state -> state.getAppLanguageToMigrate() instanceof Success
				&& preferences().getBoolean("app_language_migrated", false));
		assertEquals("de", AppCompatDelegate.getApplicationLocales().toLanguageTags());
		// The per-app locale is process-wide, so it is cleared again to keep it out of later
		// tests.
		AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList());
		// once: the next start finds nothing to move
		assertEquals(null, component().settingsRepositoryProvider.get().getUnmigratedAppLanguage().blockingGet());
	}
}
