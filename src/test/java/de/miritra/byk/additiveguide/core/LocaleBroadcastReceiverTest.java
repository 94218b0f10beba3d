/*
 * Drives LocaleBroadcastReceiver.onReceive directly under Robolectric, with an application whose
 * Hilt component manager injects a recording repository into each receiver. Static fields carry
 * the records between the injector lambda, the proxy repository and the tests, and reset clears
 * them before every test. The proxy stores each locale passed to onSystemLocaleChanged. It also
 * counts subscriptions to the Completable it returns, so the tests can tell a call apart from a
 * run. The tests cover three cases: the first locale of a list is passed on, a missing or empty
 * list ends in English, and other actions are ignored while the receiver is still injected once.
 */
package de.miritra.byk.additiveguide.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.LocaleList;

import app.di.LocaleReceiverInjector;
import app.settings.LanguageSettingsRepository;

import dagger.hilt.internal.GeneratedComponentManager;

import io.reactivex.Completable;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A system locale change reaches the settings repository, which resyncs in that locale. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocaleBroadcastReceiverTest.App.class)
public class LocaleBroadcastReceiverTest {

	/** The locales the repository was asked about, and how many of those Completables ran. */
	static final List<Locale> asked = new ArrayList<>();
	/**
	 * Rises only when a returned Completable is subscribed, not when it is merely created, so a
	 * value of 1 shows the receiver ran the work it asked for.
	 */
	static int subscribed;
	/**
	 * Counts calls of the injector lambda; a receiver that handles two broadcasts must still reach
	 * 1.
	 */
	static int injections;

	/** An application whose component injects the receiver with a recording repository. */
	public static class App extends Application implements GeneratedComponentManager<LocaleReceiverInjector> {
		@Override
		public LocaleReceiverInjector generatedComponent() {
			// A fresh injector is returned on each call; it writes the proxy straight into the
			// receiver's settingsRepository field.
			return receiver -> {
				injections++;
				// The proxy implements only LanguageSettingsRepository, and the assertion inside
				// it fails the test if the receiver calls any method other than
				// onSystemLocaleChanged.
				receiver.settingsRepository = (LanguageSettingsRepository) Proxy.newProxyInstance(
						LanguageSettingsRepository.class.getClassLoader(),
						new Class<?>[] {LanguageSettingsRepository.class},
						(proxy, method, args) -> {
							assertEquals("onSystemLocaleChanged", method.getName());
							asked.add((Locale) args[0]);
							// fromAction defers the increment until subscription, which is what
							// makes subscribed differ from asked.size().
							return Completable.fromAction(() -> subscribed++);
						});
			};
		}
	}

	/**
	 * The recording fields are static and outlive a test, so each test starts from empty lists and
	 * zero counts.
	 */
	@Before
	public void reset() {
		asked.clear();
		subscribed = 0;
		injections = 0;
	}

	/**
	 * With null the locale list extra is left out entirely, which is how the missing-list case is
	 * built.
	 */
	private static Intent localeChanged(LocaleList locales) {
		Intent intent = new Intent(Intent.ACTION_LOCALE_CHANGED);
		if (locales != null) {
			intent.putExtra(Intent.EXTRA_LOCALE_LIST, locales);
		}
		return intent;
	}

	@Test
	public void firstLocaleOfTheChangeIsPassedOnAndRun() {
		LocaleBroadcastReceiver receiver = new LocaleBroadcastReceiver();
		receiver.onReceive(RuntimeEnvironment.getApplication(),
				localeChanged(LocaleList.forLanguageTags("ja-JP,de-DE")));
		// For the list "ja-JP,de-DE" the repository is asked exactly once, with ja-JP; de-DE is
		// never passed on.
		assertEquals(1, asked.size());
		assertEquals(Locale.forLanguageTag("ja-JP"), asked.get(0));
		assertEquals(1, subscribed);
	}

	@Test
	public void missingOrEmptyLocaleListFallsBackToTheAppLocaleResource() {
		LocaleBroadcastReceiver receiver = new LocaleBroadcastReceiver();
		receiver.onReceive(RuntimeEnvironment.getApplication(), localeChanged(null));
		// An absent extra and an empty LocaleList go down the same fallback path, so both calls
		// record Locale.ENGLISH under this test's configuration.
		receiver.onReceive(RuntimeEnvironment.getApplication(), localeChanged(LocaleList.getEmptyLocaleList()));
		assertEquals(2, asked.size());
		assertEquals(Locale.ENGLISH, asked.get(0));
		assertEquals(Locale.ENGLISH, asked.get(1));
		assertEquals(2, subscribed);
		// The receiver is injected once.
		assertEquals(1, injections);
	}

	@Test
	public void otherActionsAreIgnoredAfterInjection() {
		LocaleBroadcastReceiver receiver = new LocaleBroadcastReceiver();
		// A time zone broadcast still triggers injection, but it must not reach the repository.
		receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent(Intent.ACTION_TIMEZONE_CHANGED));
		assertTrue(asked.isEmpty());
		assertEquals(1, injections);
		// A dynamic proxy's class lists the given interface first, so this shows the field holds
		// the injected proxy rather than anything else.
		assertSame(LanguageSettingsRepository.class,
				receiver.settingsRepository.getClass().getInterfaces()[0]);
	}
}
