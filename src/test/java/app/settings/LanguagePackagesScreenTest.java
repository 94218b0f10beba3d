package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavDirections;
import androidx.recyclerview.widget.RecyclerView;

import app.document.db.DocumentDao;
import app.document.db.DocumentLanguage;

import com.byk.additiveguide.R;

import de.miritra.byk.additiveguide.settings.LanguagePackageSettingsFragment;

import io.reactivex.Completable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J22: the safety-data-sheet languages with their counts and update markers; update all; a row opens the dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SettingsScreens.App.class)
public class LanguagePackagesScreenTest {

	private final BehaviorSubject<List<DocumentLanguage>> languages = BehaviorSubject.create();
	private final List<String> calls = new ArrayList<>();

	@Before
	public void graph() {
		Map<String, java.util.function.Function<Object[], Object>> answers = new HashMap<>();
		answers.put("loadLanguages", args -> languages);
		answers.put("removeLanguage", args -> Completable.complete());
		DocumentDao documents = SettingsScreens.fake(DocumentDao.class, answers, calls);
		SettingsScreens.App.factories.clear();
		SettingsScreens.register(LanguagePackageSettingsViewModel.class,
				(LanguagePackageSettingsState state) -> new LanguagePackageSettingsViewModel(state, documents));
	}

	private static View headerAction(RecyclerView list) {
		return SettingsScreens.rows(list).get(0).findViewById(R.id.updateAll);
	}

	@Test
	public void listsTheLanguagesWithCountsAndMarkers() {
		languages.onNext(Arrays.asList(new DocumentLanguage(1, 2, 3, "de"), new DocumentLanguage(0, 0, 4, "en")));
		SettingsScreens.Host host = SettingsScreens.startHost().get();
		LanguagePackageSettingsFragment fragment = new LanguagePackageSettingsFragment();
		SettingsScreens.RecordingNavController nav = SettingsScreens.show(host, fragment);
		RecyclerView list = fragment.recyclerView;
		SettingsScreens.await(() -> SettingsScreens.rows(list).size() == 3);
		List<View> rows = SettingsScreens.rows(list);
		TextView german = rows.get(1).findViewById(R.id.title);
		assertEquals("Deutsch", german.getText().toString());
		assertNotNull(german.getCompoundDrawablesRelative()[2]);
		assertEquals("2 of 3 documents downloaded", ((TextView) rows.get(1).findViewById(R.id.description)).getText().toString());
		TextView english = rows.get(2).findViewById(R.id.title);
		assertEquals("English", english.getText().toString());
		assertNull(english.getCompoundDrawablesRelative()[2]);
		assertEquals("0 of 4 documents downloaded", ((TextView) rows.get(2).findViewById(R.id.description)).getText().toString());
		// Something is downloaded, so "update all" shows.
		SettingsScreens.await(() -> headerAction(list).getVisibility() == View.VISIBLE);

		rows.get(2).performClick();
		assertEquals(1, nav.directions.size());
		NavDirections open = nav.directions.get(0);
		assertEquals(R.id.action_languagePackageSettingsFragment_to_languagePackageSettingsDialogFragment, open.getActionId());
		assertEquals("en", open.getArguments().getString("mavericks:arg"));

		Menu menu = SettingsScreens.hostMenu(host);
		fragment.onCreateMenu(menu, host.getMenuInflater());
		assertFalse(menu.findItem(R.id.search).isVisible());
		assertFalse(menu.findItem(R.id.settings).isVisible());
	}

	@Test
	public void updateAllQueuesTheUpdatedDocumentsOfEveryLanguage() {
		shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
		languages.onNext(Collections.singletonList(new DocumentLanguage(2, 3, 3, "de")));
		SettingsScreens.Host host = SettingsScreens.startHost().get();
		LanguagePackageSettingsFragment fragment = new LanguagePackageSettingsFragment();
		SettingsScreens.show(host, fragment);
		RecyclerView list = fragment.recyclerView;
		SettingsScreens.await(() -> SettingsScreens.rows(list).size() == 2 && headerAction(list).getVisibility() == View.VISIBLE);
		headerAction(list).performClick();
		SettingsScreens.await(() -> calls.contains("removeLanguage([null])"));
		SettingsScreens.await(() -> fragment.progressDialog == null);
	}

	@Test
	public void updateAllIsHiddenWhileNothingIsDownloaded() {
		languages.onNext(Collections.singletonList(new DocumentLanguage(0, 0, 5, "ja")));
		SettingsScreens.Host host = SettingsScreens.startHost().get();
		LanguagePackageSettingsFragment fragment = new LanguagePackageSettingsFragment();
		SettingsScreens.show(host, fragment);
		RecyclerView list = fragment.recyclerView;
		SettingsScreens.await(() -> SettingsScreens.rows(list).size() == 2);
		assertEquals(View.GONE, headerAction(list).getVisibility());
		assertTrue(((TextView) SettingsScreens.rows(list).get(1).findViewById(R.id.title)).getText().length() > 0);
	}
}
