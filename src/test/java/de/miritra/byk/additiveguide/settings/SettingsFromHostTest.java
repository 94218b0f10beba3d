/*
 * Boots the real HostActivity against StandInServer.RULE, a class rule shared by all tests. Before
 * each test it grants the notification permission and accepts the service agreement. Each test
 * then drives settings screens by clicks and checks the results in the views, in the navigation
 * controller, and in DAOs and repositories taken from the AppComponent. Almost every step waits
 * with until, because sync, Room and navigation updates arrive asynchronously. rows, texts and
 * selected lay out the current screen's RecyclerView before reading it, while downloaded and queue
 * write and read the download tables directly to set up or inspect package state.
 */
package de.miritra.byk.additiveguide.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.LocaleList;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.di.AppComponent;
import app.di.CellularWarningDialogFragment;
import app.settings.HomepageDestination;
import app.document.db.DocumentDownload;
import app.document.db.QueueProgress;

import com.byk.additiveguide.R;

import de.miritra.byk.additiveguide.additives.Product;
import de.miritra.byk.additiveguide.core.BaseApplication;
import de.miritra.byk.additiveguide.core.HostActivity;
import de.miritra.byk.additiveguide.documents.Document;
import de.miritra.byk.additiveguide.documents.DownloadService;
import de.miritra.byk.additiveguide.staticcontent.ServiceAgreementConfirmationFragment;
import de.miritra.byk.additiveguide.staticcontent.StaticContentType;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import testing.StandInServer;

/**
 * The settings as a new user reaches them: the app starts against the stand-in
 * server, the service agreement is accepted, the toolbar's settings item opens the list, and each
 * row opens its screen through the navigation graph; the screens get their view models from the
 * app's object graph and work on the database the sync filled.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsFromHostTest {

	/** The stand-in server's German documents other than safety data sheets (the packages' queries leave those out), and two of them. */
	static final int GERMAN_PACKAGE = 11;
	/**
	 * Both are German documents; tests mark TDS_DE as outdated and TDS_DE_2 as current.
	 */
	static final UUID TDS_DE = UUID.fromString("3b3814ab-fcd0-4342-8524-acb02e478f6a");
	static final UUID TDS_DE_2 = UUID.fromString("5d0a5202-3d78-4165-9243-f9b0edb4d01d");

	private ActivityController<HostActivity> controller;
	private AppComponent component;

	@ClassRule
	public static final TestRule SERVER = StandInServer.RULE;

	@Before
	public void startAndAgree() {
		// Granted before the activity starts, so the app finds the permission already held.
		shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
		controller = Robolectric.buildActivity(HostActivity.class).setup();
		component = (AppComponent) ((BaseApplication) RuntimeEnvironment.getApplication()).m();
		// A fresh start lands on the agreement screen, and the flow moves past it only after agree
		// is clicked.
		until(() -> current() instanceof ServiceAgreementConfirmationFragment);
		((ServiceAgreementConfirmationFragment) current()).binding.agree.performClick();
		// Waiting for the settings menu item as well as the start destination ensures the toolbar
		// menu exists before openSettings looks the item up.
		until(() -> host().navController.getCurrentDestination().getId() == R.id.startFragment
				&& host().binding.toolbar.getMenu().findItem(R.id.settings) != null);
	}

	@After
	public void noAppLocale() {
		// Resets any app locale a language test set, so later tests run in the default English.
		AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList());
	}

	private HostActivity host() {
		return controller.get();
	}

	/** The screen on top: the last fragment of the navigation host. */
	private Fragment current() {
		List<Fragment> fragments = host().getSupportFragmentManager().findFragmentById(R.id.fragment)
				.getChildFragmentManager().getFragments();
		// An empty child list gives null, which makes the instanceof checks in waiting predicates
		// read false instead of throwing.
		return fragments.isEmpty() ? null : fragments.get(fragments.size() - 1);
	}

	static void until(BooleanSupplier condition) {
		// Shared with AppLanguageErrorTest; the 20-second limit leaves room for a sync against the
		// server.
		testing.ScreenHarness.waitUntil(condition, 20_000);
	}

	/** The rows of the current screen's list, laid out as on a phone. */
	private List<View> rows() {
		// The cast requires the current screen to be a BaseRecyclerFragment, so callers wait for
		// the right screen first. A height of 4000 lets every row of these lists be laid out, so
		// rows returns all of them and not only the first few.
		RecyclerView list = ((base.BaseRecyclerFragment<?>) current()).recyclerView;
		list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 1080, 4000);
		List<View> rows = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++) {
			rows.add(list.getChildAt(i));
		}
		return rows;
	}

	private List<String> texts(int id) {
		List<String> texts = new ArrayList<>();
		for (View row : rows()) {
			TextView text = row.findViewById(id);
			// A row without the view contributes null, keeping each text at the same index as its
			// row.
			texts.add(text == null ? null : text.getText().toString());
		}
		return texts;
	}

	/** The title of the row whose selected marker shows. */
	private String selected() {
		for (View row : rows()) {
			View icon = row.findViewById(R.id.selectedIcon);
			// At most one row is expected to show the marker; the first one found wins.
			if (icon != null && icon.getVisibility() == View.VISIBLE) {
				return ((TextView) row.findViewById(R.id.title)).getText().toString();
			}
		}
		return null;
	}

	private void openSettings() {
		// The item must be visible before the click; settingsListTheirRowsAndEachOpensItsScreen
		// checks that it hides once settings are open.
		assertTrue(host().binding.toolbar.getMenu().findItem(R.id.settings).isVisible());
		shadowOf(host()).clickMenuItem(R.id.settings);
		// Six rows appear because the server supplies a service agreement, so waiting on the count
		// also waits for that row.
		until(() -> current() instanceof AppSettingsFragment && texts(R.id.textViewSetting).size() == 6);
	}

	private void openSetting(String label, Class<?> screen) {
		openSettings();
		// The row is found by its label; a missing label gives index -1, and get throws.
		rows().get(texts(R.id.textViewSetting).indexOf(label)).performClick();
		until(() -> screen.isInstance(current()) && !rows().isEmpty());
	}

	/** Records a download of the document, older than the server's version when outdated. */
	private void downloaded(UUID id, boolean outdated) {
		// Reads the document the sync stored, blocking on the io scheduler, and records it as
		// downloaded. With outdated, its lastChange is set 1000 ms earlier than the server's,
		// which the screens then report as an available update.
		Document d = (Document) component.documentDaoProvider.get().observeById(id).subscribeOn(Schedulers.io()).blockingGet();
		Date lastChange = outdated ? new Date(d.lastChange.getTime() - 1000) : d.lastChange;
		component.downloadDaoProvider.get().insert(new DocumentDownload(
				new Document(d.id, d.language, d.country, d.type, d.subType, lastChange))).subscribeOn(Schedulers.io()).blockingAwait();
	}

	private QueueProgress queue() {
		// blockingFirst takes the queue progress as it currently stands.
		return component.downloadManagerProvider.get().loadQueueProgress().blockingFirst();
	}

	private String productAvailability() {
		// Returns the availability of AG-W 110 from the synced products, or null if that product
		// is absent; its text follows the sync language, as Worldwide and Weltweit in the tests
		// show.
		List<Product> products = (List<Product>) component.productDaoProvider.get().getAllProducts().blockingFirst();
		for (Product product : products) {
			if (product.name.equals("AG-W 110")) {
				return product.availability;
			}
		}
		return null;
	}

	/** Opens the language's sheet from the packages list. */
	private LanguagePackageSettingsDialogFragment openDialog(int row) {
		rows().get(row).performClick();
		// A filled title shows that the sheet's data has been bound, not merely that the fragment
		// is on top.
		until(() -> current() instanceof LanguagePackageSettingsDialogFragment
				&& ((LanguagePackageSettingsDialogFragment) current()).binding.title.getText().length() > 0);
		return (LanguagePackageSettingsDialogFragment) current();
	}

	/** OK on the mobile-data warning the sheet shows first. */
	private void confirmCellularWarning() {
		// The warning is looked up by tag on the activity's fragment manager, not on the
		// navigation host's child manager.
		until(() -> host().getSupportFragmentManager().findFragmentByTag("LanguagePackageSettings") != null);
		CellularWarningDialogFragment warning = (CellularWarningDialogFragment)
				host().getSupportFragmentManager().findFragmentByTag("LanguagePackageSettings");
		((AlertDialog) warning.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	@Test
	public void settingsListTheirRowsAndEachOpensItsScreen() {
		// One outdated download puts an end drawable on the packages row, while the other rows
		// have none.
		downloaded(TDS_DE, true);
		openSettings();
		// The server gave a service agreement, so its row shows; an outdated download marks the packages.
		assertEquals(Arrays.asList("App language", "Language packages", "Start screen", "Privacy statement",
				"Service agreement", "Imprint"), texts(R.id.textViewSetting));
		TextView packages = rows().get(1).findViewById(R.id.textViewSetting);
		assertNotNull(packages.getCompoundDrawablesRelative()[2]);
		assertNull(((TextView) rows().get(0).findViewById(R.id.textViewSetting)).getCompoundDrawablesRelative()[2]);
		// The settings item is hidden while the settings list is open.
		assertFalse(host().binding.toolbar.getMenu().findItem(R.id.settings).isVisible());

		// The expected destination for each row: the last three rows share one fragment and differ
		// only in the StaticContentType passed as the mavericks:arg argument, which is null for
		// the first three.
		int[] screens = {R.id.languageSettingsFragment, R.id.languagePackageSettingsFragment, R.id.homepageSettingsFragment,
				R.id.staticContentFragment, R.id.staticContentFragment, R.id.staticContentFragment};
		StaticContentType[] types = {null, null, null, StaticContentType.DATA_PRIVACY_STATEMENT,
				StaticContentType.SERVICE_AGREEMENT, StaticContentType.IMPRINT};
		for (int i = 0; i < screens.length; i++) {
			// Copied into an effectively final local so that the lambdas can capture it.
			int row = i;
			// Each pass waits to be back on the settings list, since the popBackStack at the end
			// of the previous pass only takes effect later.
			until(() -> current() instanceof AppSettingsFragment && rows().size() == 6);
			rows().get(row).performClick();
			until(() -> host().navController.getCurrentDestination().getId() == screens[row]);
			assertEquals(types[i], host().navController.getCurrentBackStackEntry().getArguments() == null ? null
					: host().navController.getCurrentBackStackEntry().getArguments().getSerializable("mavericks:arg"));
			host().navController.popBackStack();
		}
	}

	@Test
	public void startScreenChoiceIsStoredAndUsedAtTheNextStart() {
		openSetting("Start screen", HomepageSettingsFragment.class);
		// Row 0 is the header, so row 2 below is Markets.
		assertEquals(Arrays.asList("Start screen", "Start", "Markets", "Additives", "Favorites"), texts(R.id.title));
		assertEquals("Start", selected());
		rows().get(2).performClick();
		// The host follows the stored choice at once: it sets its graph anew from the setting.
		until(() -> host().navController.getCurrentDestination().getId() == R.id.marketsFragment);
		// The choice is also stored in the settings repository and read back from there.
		assertEquals(HomepageDestination.MARKETS, component.settingsRepositoryProvider.get().observeHomepage().blockingFirst());

		// The next start opens the chosen screen.
		controller.pause().stop().destroy();
		// A new activity reads the stored setting and opens on markets rather than the start
		// screen.
		controller = Robolectric.buildActivity(HostActivity.class).setup();
		until(() -> host().navController.getCurrentDestination() != null
				&& host().navController.getCurrentDestination().getId() == R.id.marketsFragment);
	}

	@Test
	public void appLanguageIsAppliedAndTheDataResyncedInIt() {
		openSetting("App language", AppLanguageSettingsFragment.class);
		// Row 1 below is Deutsch.
		assertEquals(Arrays.asList("App language", "Deutsch", "English", "中文", "日本語", "한국어"), texts(R.id.title));
		assertEquals("English", selected());
		// Before the change the synced data is in English.
		assertEquals("Worldwide", productAvailability());

		rows().get(1).performClick();
		until(() -> "Deutsch".equals(selected()));
		// The choice is applied as the app-wide AppCompat locale "de".
		assertEquals("de", AppCompatDelegate.getApplicationLocales().toLanguageTags());
		// The product data is fetched again in German, so the availability text becomes Weltweit.
		until(() -> "Weltweit".equals(productAvailability()));
	}

	@Test
	public void languagePackagesUpdateAllAndTheDialogsButtons() {
		// One outdated download and one current one, so German counts 2 of 11 downloaded with one
		// update.
		downloaded(TDS_DE, true);
		downloaded(TDS_DE_2, false);
		openSetting("Language packages", LanguagePackageSettingsFragment.class);
		// A row per language with its counts, the outdated one marked; "update all" shows once anything is downloaded.
		until(() -> rows().size() == 3);
		assertEquals(Arrays.asList("Documents by language", "Deutsch", "English"), texts(R.id.title));
		assertEquals("2 of " + GERMAN_PACKAGE + " documents downloaded", texts(R.id.description).get(1));
		assertNotNull(((TextView) rows().get(1).findViewById(R.id.title)).getCompoundDrawablesRelative()[2]);
		assertNull(((TextView) rows().get(2).findViewById(R.id.title)).getCompoundDrawablesRelative()[2]);
		View updateAll = rows().get(0).findViewById(R.id.updateAll);
		assertEquals(View.VISIBLE, updateAll.getVisibility());
		updateAll.performClick();
		// Update all queues only the single outdated document and starts DownloadService, which is
		// checked next.
		until(() -> queue().queued == 1);
		assertEquals(DownloadService.class.getName(),
				shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
		// Cleared so that the next steps start from an empty queue.
		component.downloadManagerProvider.get().clearQueue().blockingAwait();

		// The dialog of German, with its update.
		LanguagePackageSettingsDialogFragment dialog = openDialog(1);
		assertEquals("Deutsch", dialog.binding.title.getText().toString());
		assertEquals("1 update available", dialog.binding.availableUpdates.getText().toString());

		// Download, on mobile data (Robolectric's network) after the warning: the missing documents are queued, and the sheet closes.
		dialog.binding.download.performClick();
		confirmCellularWarning();
		until(() -> current() instanceof LanguagePackageSettingsFragment);
		// Download queues the 11 − 2 = 9 German documents not yet downloaded; the QueueProgress is
		// compared as a whole.
		assertEquals(new QueueProgress(0, GERMAN_PACKAGE - 2), queue());

		// The download service fetches them from the server; the list counts them.
		Intent started = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedService();
		// Robolectric records started services without running them, so the test runs
		// DownloadService by hand with the intent the app sent, passing flags 0 and start id 1.
		ServiceController<DownloadService> service = Robolectric.buildService(DownloadService.class, started).create().startCommand(0, 1);
		// The service stopping itself marks the queue as worked through.
		until(() -> shadowOf(service.get()).isStoppedBySelf());
		until(() -> rows().size() == 3 && texts(R.id.description).get(1).equals(GERMAN_PACKAGE + " of " + GERMAN_PACKAGE + " documents downloaded"));
		service.destroy();

		// Update queues the outdated German document, after the warning.
		dialog = openDialog(1);
		dialog.binding.update.performClick();
		confirmCellularWarning();
		until(() -> current() instanceof LanguagePackageSettingsFragment);
		// Update queues only the one outdated document, TDS_DE.
		assertEquals(new QueueProgress(0, 1), queue());
		component.downloadManagerProvider.get().clearQueue().blockingAwait();

		// Delete removes the German downloads; close returns to the list.
		openDialog(1).binding.delete.performClick();
		until(() -> current() instanceof LanguagePackageSettingsFragment && rows().size() == 3
				&& texts(R.id.description).get(1).equals("0 of " + GERMAN_PACKAGE + " documents downloaded"));
		dialog = openDialog(2);
		// English has nothing downloaded, so its delete button is disabled.
		assertFalse(dialog.binding.delete.isEnabled());
		dialog.binding.close.performClick();
		until(() -> current() instanceof LanguagePackageSettingsFragment);
	}

	@Test
	public void aSystemLocaleChangeResyncsInTheNewLanguage() {
		assertEquals("Worldwide", productAvailability());
		// The system language becomes German, and the system tells the app's receiver.
		RuntimeEnvironment.setQualifiers("de");
		// The test sends the broadcast itself, alongside the qualifier change, so the app's
		// receiver gets the German locale list.
		Intent changed = new Intent(Intent.ACTION_LOCALE_CHANGED).putExtra(Intent.EXTRA_LOCALE_LIST, LocaleList.forLanguageTags("de-DE"));
		RuntimeEnvironment.getApplication().sendBroadcast(changed);
		until(() -> "Weltweit".equals(productAvailability()));
	}
}
