/*
 * Checks the settings repository against a real SharedPreferences file under Robolectric. Each
 * test builds a repository over the "settings-test" preferences with a CountingSync, so keys such
 * as app_homepage, app_language and app_language_migrated can be written directly, and a second
 * repository on the same preferences can read them back as the next start would. Language tests
 * first start an AppCompat activity so application locales can be set, and tearDown clears those
 * locales and destroys the activity. The main-thread scheduler is replaced by trampoline, so the
 * repository's observables run on the test thread and the blocking calls return.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import com.byk.additiveguide.R;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import app.sync2.SyncService;
import app.sync2.SyncStatus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The rules of the settings repository that the start screen, the app language and the first run rest on. */
@RunWith(RobolectricTestRunner.class)
public class SettingsRepositoryTest {

	/** A sync service that counts its syncs and cancels; its sync ends with the given result. */
	static final class CountingSync implements SyncService {
		/**
		 * Atomic so the counts stay exact whichever thread the repository subscribes on.
		 */
		final AtomicInteger syncs = new AtomicInteger();
		final AtomicInteger cancels = new AtomicInteger();
		/**
		 * A test may replace this, for example with an error, before calling the repository;
		 * because sync defers, the value read is the one current at subscription, not when sync is
		 * called.
		 */
		Observable<SyncStatus> result = Observable.just(SyncStatus.COMPLETED);

		@Override
		public Observable<SyncStatus> sync(boolean forceResync) {
			// defer counts only on subscription, so a sync observable that is built but never
			// subscribed leaves syncs unchanged.
			return Observable.defer(() -> {
				syncs.incrementAndGet();
				return result;
			});
		}

		@Override
		public Completable cancel() {
			// fromAction likewise counts only when the returned Completable is subscribed.
			return Completable.fromAction(cancels::incrementAndGet);
		}
	}

	private Context context;
	private SharedPreferences shared;
	private CountingSync sync;
	private SettingsRepository repository;
	private ActivityController<AppCompatActivity> activity;

	@Before
	public void setUp() {
		// Main-thread work runs at once on the calling thread, so blockingFirst and blockingGet
		// see the repository's results without a looper being run.
		RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
		context = RuntimeEnvironment.getApplication();
		context.setTheme(R.style.Theme_App);
		shared = context.getSharedPreferences("settings-test", Context.MODE_PRIVATE);
		sync = new CountingSync();
		// The supplier returns the field, so a later change to sync.result reaches the same
		// CountingSync.
		repository = new SettingsRepository(() -> sync, RxSharedPreferences.create(shared), context);
	}

	@After
	public void tearDown() {
		if (activity != null) {
			// The app locales are static AppCompat state, so they are cleared before the activity
			// goes, and a language chosen in one test does not carry into the next.
			AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList());
			activity.destroy();
		}
		// Restores the default main-thread scheduler handler replaced in setUp.
		RxAndroidPlugins.reset();
	}

	/** AppCompat reaches the per-app locales of API 33+ through a live AppCompat activity. */
	private void startActivity() {
		activity = Robolectric.buildActivity(AppCompatActivity.class);
		activity.get().setTheme(R.style.Theme_App);
		// setup takes the activity through create, start and resume, so its delegate is live when
		// changeAppLanguage sets locales.
		activity.setup();
	}

	@Test
	public void homepageIsStartUntilAChoiceIsStoredThenTheChoice() {
		// With nothing under app_homepage the repository yields START; a choice is stored as the
		// enum's name under that key.
		assertEquals(HomepageDestination.START, repository.observeHomepage().blockingFirst());
		repository.setHomepage(HomepageDestination.FAVORITES).blockingAwait();
		assertEquals("FAVORITES", shared.getString("app_homepage", null));
		// The next start reads it through a new repository on the same preferences.
		SettingsRepository nextStart = new SettingsRepository(() -> sync, RxSharedPreferences.create(shared), context);
		assertEquals(HomepageDestination.FAVORITES, nextStart.observeHomepage().blockingFirst());
		repository.setHomepage(HomepageDestination.MARKETS).blockingAwait();
		// The second repository sees a later write by the first, so the homepage follows the
		// stored preference rather than a value read once at construction.
		assertEquals(HomepageDestination.MARKETS, nextStart.observeHomepage().blockingFirst());
	}

	@Test
	public void firstRunIsTrueUntilSetFalse() {
		// With nothing stored the flag is true; setting true keeps it, only false clears it, and a
		// fresh repository on the same preferences then reads false.
		assertTrue(repository.isFirstRun().blockingGet());
		repository.setFirstRun(true).blockingAwait();
		assertTrue(repository.isFirstRun().blockingGet());
		repository.setFirstRun(false).blockingAwait();
		assertFalse(repository.isFirstRun().blockingGet());
		assertFalse(new SettingsRepository(() -> sync, RxSharedPreferences.create(shared), context).isFirstRun().blockingGet());
	}

	@Test
	public void firstInteractionFlagIsResetByEachRepositoryAndSetByRecordFirstInteraction() {
		assertFalse(repository.observeFirstInteraction().blockingFirst());
		repository.recordFirstInteraction().blockingAwait();
		assertTrue(repository.observeFirstInteraction().blockingFirst());
		new SettingsRepository(() -> sync, RxSharedPreferences.create(shared), context);
		// Building another repository on the same preferences resets the flag that the first
		// repository observes, so the flag is kept in shared storage and cleared at construction.
		assertFalse(repository.observeFirstInteraction().blockingFirst());
	}

	@Test
	public void localeFallsBackToTheLocaleResource() {
		// With no chosen or stored language the locale comes from the resources, which are English
		// under the default qualifiers.
		assertEquals(Locale.ENGLISH, repository.observeLocale().blockingFirst());
	}

	@Test
	@Config(qualifiers = "de")
	public void localeResourceFollowsTheDeviceLanguage() {
		// Under the de qualifier the resource locale is German; the device locale has no region,
		// so the country is the empty string.
		assertEquals(Locale.GERMAN, repository.observeLocale().blockingFirst());
		assertEquals("", repository.getDeviceCountry().blockingGet());
	}

	@Test
	@Config(qualifiers = "ja-rJP")
	public void deviceCountryIsTheCountryOfTheDeviceLocale() {
		// The ja-rJP qualifier gives a device locale whose region JP is returned as is.
		assertEquals("JP", repository.getDeviceCountry().blockingGet());
	}

	@Test
	public void legacyLanguageAppliesAndIsOfferedForMigrationUntilMigrated() {
		// A language stored under app_language overrides the resource locale and is offered for
		// migration; once markAppLanguageMigrated sets app_language_migrated, the same stored
		// value is ignored and nothing is offered.
		shared.edit().putString("app_language", "ko").apply();
		assertEquals(Locale.KOREAN, repository.observeLocale().blockingFirst());
		assertEquals(Locale.KOREAN, repository.getUnmigratedAppLanguage().blockingGet());
		repository.markAppLanguageMigrated().blockingAwait();
		assertTrue(shared.getBoolean("app_language_migrated", false));
		assertEquals(Locale.ENGLISH, repository.observeLocale().blockingFirst());
		assertNull(repository.getUnmigratedAppLanguage().blockingGet());
	}

	@Test
	public void nothingToMigrateWithoutLegacyLanguage() {
		// Without anything stored under app_language there is nothing to migrate, and the result
		// is null rather than a locale.
		assertNull(repository.getUnmigratedAppLanguage().blockingGet());
	}

	@Test
	public void chosenAppLanguageIsAppliedThenResyncedAndObserved() {
		startActivity();
		assertEquals(Locale.ENGLISH, repository.observeLocale().blockingFirst());
		// changeAppLanguage sets the application locales, cancels once and syncs once; its result
		// is true when that resync succeeds.
		assertTrue(repository.changeAppLanguage(Locale.SIMPLIFIED_CHINESE).blockingGet());
		assertEquals("zh-CN", AppCompatDelegate.getApplicationLocales().toLanguageTags());
		// Chinese keeps its region, other app locales are reduced to their language.
		assertEquals(Locale.SIMPLIFIED_CHINESE, repository.observeLocale().blockingFirst());
		assertEquals(1, sync.cancels.get());
		assertEquals(1, sync.syncs.get());
		assertTrue(repository.changeAppLanguage(Locale.forLanguageTag("ja-JP")).blockingGet());
		// ja-JP comes back as plain Japanese because only Chinese keeps its region.
		assertEquals(Locale.JAPANESE, repository.observeLocale().blockingFirst());
		// The app language wins over a legacy one.
		shared.edit().putString("app_language", "de").apply();
		assertEquals(Locale.JAPANESE, repository.observeLocale().blockingFirst());
	}

	@Test
	public void observedLocaleReEmitsWhenAnAppLanguageIsChosen() {
		startActivity();
		// Subscribes before the change so the observer gets the current locale and then a second
		// value; awaitCount waits because emissions can come after the call returns.
		io.reactivex.observers.TestObserver<Locale> locales = repository.observeLocale().test();
		locales.awaitCount(1);
		repository.changeAppLanguage(Locale.KOREAN).blockingGet();
		locales.awaitCount(2);
		// Checks the last value, since the test does not rule out more than two emissions.
		assertEquals(Locale.KOREAN, locales.values().get(locales.values().size() - 1));
		locales.dispose();
	}

	@Test
	public void failedResyncAfterALanguageChoiceGivesFalse() {
		startActivity();
		// The error makes the deferred sync fail on subscription; the language is still applied,
		// so only the Boolean reports the failure.
		sync.result = Observable.error(new java.io.IOException("offline"));
		assertFalse(repository.changeAppLanguage(Locale.GERMAN).blockingGet());
		assertEquals("de", AppCompatDelegate.getApplicationLocales().toLanguageTags());
	}

	@Test
	public void systemLocaleChangeResyncsUnlessItIsThePendingAppLanguage() {
		startActivity();
		repository.changeAppLanguage(Locale.GERMAN).blockingGet();
		assertEquals(1, sync.syncs.get());
		// The broadcast that carries the language just chosen is skipped once.
		repository.onSystemLocaleChanged(Locale.GERMAN).blockingAwait();
		assertEquals(1, sync.syncs.get());
		assertEquals(1, sync.cancels.get());
		io.reactivex.observers.TestObserver<Locale> locales = repository.observeLocale().test();
		locales.awaitCount(1);
		// A system locale other than the pending one cancels and resyncs, each count rising to
		// two, and the observed locale emits again.
		repository.onSystemLocaleChanged(Locale.KOREAN).blockingAwait();
		assertEquals(2, sync.cancels.get());
		assertEquals(2, sync.syncs.get());
		locales.awaitCount(2);
		locales.dispose();
	}

	@Test
	public void onMobileDataAndConnectedComeFromTheConnectivity() throws Exception {
		// Robolectric's default network is a connected mobile network.
		assertTrue(repository.observeConnected().blockingFirst());
		// Both values are the first emission, the connection state at the time of subscription.
		assertTrue(repository.observeMobileConnection().blockingFirst());
	}
}
