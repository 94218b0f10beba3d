package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.sync2.SyncService;
import app.sync2.SyncStatus;

import com.byk.additiveguide.R;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import de.miritra.byk.additiveguide.databinding.FragmentAppLanguageSettingsBinding;
import de.miritra.byk.additiveguide.settings.AppLanguageSettingsFragment;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** J20: the five app languages, the current one marked; a choice is applied and resynced. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SettingsScreens.App.class)
public class AppLanguageScreenTest {

	private int syncs;
	private Observable<SyncStatus> syncResult = Observable.just(SyncStatus.COMPLETED);

	@Before
	public void graph() {
		Context context = RuntimeEnvironment.getApplication();
		SharedPreferences shared = context.getSharedPreferences("language-screen", Context.MODE_PRIVATE);
		SyncService sync = new SyncService() {
			@Override
			public Observable<SyncStatus> sync(boolean forceResync) {
				return Observable.defer(() -> {
					syncs++;
					return syncResult;
				});
			}

			@Override
			public Completable cancel() {
				return Completable.complete();
			}
		};
		SettingsRepository repository = new SettingsRepository(() -> sync, RxSharedPreferences.create(shared), context);
		SettingsScreens.App.factories.clear();
		SettingsScreens.register(AppLanguageSettingsViewModel.class,
				(AppLanguageSettingsState state) -> new AppLanguageSettingsViewModel(state, repository));
	}

	@After
	public void noAppLocale() {
		AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList());
	}

	private static List<String> titles(RecyclerView list) {
		List<String> titles = new ArrayList<>();
		for (View row : SettingsScreens.rows(list)) {
			titles.add(((TextView) row.findViewById(R.id.title)).getText().toString());
		}
		return titles;
	}

	private static String selected(RecyclerView list) {
		String selected = null;
		for (View row : SettingsScreens.rows(list)) {
			View icon = row.findViewById(R.id.selectedIcon);
			if (icon != null && icon.getVisibility() == View.VISIBLE) {
				selected = ((TextView) row.findViewById(R.id.title)).getText().toString();
			}
		}
		return selected;
	}

	private static boolean shows(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view.isShown();
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				if (shows(((ViewGroup) view).getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}

	@Test
	public void choosingALanguageAppliesItAndResyncs() {
		SettingsScreens.Host host = SettingsScreens.startHost().get();
		AppLanguageSettingsFragment fragment = new AppLanguageSettingsFragment();
		SettingsScreens.show(host, fragment);
		RecyclerView list = fragment.recyclerView;
		SettingsScreens.await(() -> titles(list).size() == 6);
		assertEquals(Arrays.asList("App language", "Deutsch", "English", "中文", "日本語", "한국어"), titles(list));
		assertEquals("English", selected(list));

		SettingsScreens.rows(list).get(1).performClick();
		SettingsScreens.await(() -> "Deutsch".equals(selected(list)));
		assertEquals("de", AppCompatDelegate.getApplicationLocales().toLanguageTags());
		assertEquals(1, syncs);
		assertFalse(fragment.showError);
		FragmentAppLanguageSettingsBinding binding = (FragmentAppLanguageSettingsBinding) fragment.binding;
		assertEquals(View.VISIBLE, binding.recyclerAppLanguage.getVisibility());
		assertEquals(View.GONE, binding.progress.getVisibility());

		// Chinese is chosen with its region.
		SettingsScreens.rows(list).get(3).performClick();
		SettingsScreens.await(() -> "中文".equals(selected(list)));
		assertEquals("zh-CN", AppCompatDelegate.getApplicationLocales().toLanguageTags());
		assertEquals(2, syncs);
	}

	@Test
	public void progressShowsWhileTheResyncRuns() {
		syncResult = Observable.never();
		SettingsScreens.Host host = SettingsScreens.startHost().get();
		AppLanguageSettingsFragment fragment = new AppLanguageSettingsFragment();
		SettingsScreens.show(host, fragment);
		RecyclerView list = fragment.recyclerView;
		SettingsScreens.await(() -> titles(list).size() == 6);
		SettingsScreens.rows(list).get(5).performClick();
		FragmentAppLanguageSettingsBinding binding = (FragmentAppLanguageSettingsBinding) fragment.binding;
		SettingsScreens.await(() -> binding.progress.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, binding.recyclerAppLanguage.getVisibility());
	}

	@Test
	public void failedResyncShowsTheErrorAfterRecreation() {
		syncResult = Observable.error(new java.io.IOException("offline"));
		ActivityController<SettingsScreens.Host> controller = SettingsScreens.startHost();
		AppLanguageSettingsFragment fragment = new AppLanguageSettingsFragment();
		SettingsScreens.show(controller.get(), fragment);
		RecyclerView list = fragment.recyclerView;
		SettingsScreens.await(() -> titles(list).size() == 6);
		SettingsScreens.rows(list).get(4).performClick();
		SettingsScreens.await(() -> fragment.showError);
		Bundle saved = new Bundle();
		fragment.onSaveInstanceState(saved);
		assertTrue(saved.getBoolean("showError"));

		controller.recreate();
		SettingsScreens.idle();
		String message = "The data could not be updated. Please check the connection.";
		assertTrue(shows(controller.get().getWindow().getDecorView(), message));
		assertNotNull(controller.get().getSupportFragmentManager().getFragments().get(0));
	}
}
