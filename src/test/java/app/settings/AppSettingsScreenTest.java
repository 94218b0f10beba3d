package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavDirections;
import androidx.recyclerview.widget.RecyclerView;

import app.document.db.DocumentDao;
import app.staticcontent.StaticContentRepository;

import com.byk.additiveguide.R;

import de.miritra.byk.additiveguide.settings.AppSettingsFragment;
import de.miritra.byk.additiveguide.staticcontent.StaticContentType;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J19: the settings list, its update marker, the service agreement row and where each row leads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SettingsScreens.App.class)
public class AppSettingsScreenTest {

	private final BehaviorSubject<Boolean> updates = BehaviorSubject.create();
	private final BehaviorSubject<Boolean> agreement = BehaviorSubject.create();

	@Before
	public void graph() {
		Map<String, java.util.function.Function<Object[], Object>> answers = new HashMap<>();
		answers.put("hasUpdates", args -> updates);
		DocumentDao documents = SettingsScreens.fake(DocumentDao.class, answers, new ArrayList<>());
		StaticContentRepository staticContent = new StaticContentRepository() {
			@Override
			public Completable loadContent() {
				return Completable.complete();
			}

			@Override
			public Observable observeContentLoaded() {
				return agreement;
			}

			@Override
			public Observable observeContent(StaticContentType type) {
				return Observable.never();
			}

			@Override
			public Observable<Boolean> observeServiceAgreementConfirmed() {
				return Observable.never();
			}
		};
		SettingsScreens.App.factories.clear();
		SettingsScreens.register(AppSettingsViewModel.class,
				(AppSettingsState state) -> new AppSettingsViewModel(state, documents, staticContent));
	}

	private static List<String> labels(RecyclerView list) {
		List<String> labels = new ArrayList<>();
		for (View row : SettingsScreens.rows(list)) {
			labels.add(((TextView) row.findViewById(R.id.textViewSetting)).getText().toString());
		}
		return labels;
	}

	private static TextView row(RecyclerView list, String label) {
		for (View row : SettingsScreens.rows(list)) {
			TextView text = row.findViewById(R.id.textViewSetting);
			if (text.getText().toString().equals(label)) {
				return text;
			}
		}
		throw new AssertionError("no row " + label);
	}

	@Test
	public void listsTheSettingsAndLeadsToEachScreen() {
		SettingsScreens.Host host = SettingsScreens.startHost().get();
		AppSettingsFragment fragment = new AppSettingsFragment();
		SettingsScreens.RecordingNavController nav = SettingsScreens.show(host, fragment);
		RecyclerView list = fragment.recyclerView;
		// The rows show once both flags have loaded.
		assertTrue(labels(list).isEmpty());

		// The server gave no service agreement, and no document has an update.
		updates.onNext(false);
		agreement.onNext(false);
		SettingsScreens.await(() -> labels(list).size() == 5);
		assertEquals(java.util.Arrays.asList("App language", "Language packages", "Start screen", "Privacy statement",
				"Imprint"), labels(list));
		assertNull(row(list, "Language packages").getCompoundDrawablesRelative()[2]);

		// Updated documents mark the language packages row.
		updates.onNext(true);
		SettingsScreens.await(() -> row(list, "Language packages").getCompoundDrawablesRelative()[2] != null);
		assertNull(row(list, "App language").getCompoundDrawablesRelative()[2]);

		// With an agreement its row comes back (the list is rebuilt from the first one).
		agreement.onNext(true);
		for (String label : labels(list)) {
			((View) row(list, label).getParent()).performClick();
		}
		int[] actions = {R.id.action_settingsFragment_to_languageSettingsFragment,
				R.id.action_settingsFragment_to_languagePackageSettingsFragment,
				R.id.action_settingsFragment_to_homepageSettingsFragment,
				R.id.action_settingsFragment_to_staticContentFragment,
				R.id.action_settingsFragment_to_staticContentFragment};
		assertEquals(actions.length, nav.directions.size());
		for (int i = 0; i < actions.length; i++) {
			assertEquals(actions[i], nav.directions.get(i).getActionId());
		}
		NavDirections privacy = nav.directions.get(3);
		assertEquals(StaticContentType.DATA_PRIVACY_STATEMENT, privacy.getArguments().getSerializable("mavericks:arg"));
		assertEquals(StaticContentType.IMPRINT, nav.directions.get(4).getArguments().getSerializable("mavericks:arg"));
	}

	@Test
	public void serviceAgreementRowShowsWhenTheServerGaveOne() {
		SettingsScreens.Host host = SettingsScreens.startHost().get();
		AppSettingsFragment fragment = new AppSettingsFragment();
		SettingsScreens.RecordingNavController nav = SettingsScreens.show(host, fragment);
		RecyclerView list = fragment.recyclerView;
		updates.onNext(false);
		agreement.onNext(true);
		SettingsScreens.await(() -> fragment.adapter.getItemCount() == 6
				&& ((AppSettingsAdapter) fragment.adapter).getCurrentList().get(1).updateAvailable != null);
		((View) row(list, "Service agreement").getParent()).performClick();
		assertEquals(StaticContentType.SERVICE_AGREEMENT,
				nav.directions.get(0).getArguments().getSerializable("mavericks:arg"));
	}

	@Test
	public void hidesSearchAndSettings() {
		SettingsScreens.Host host = SettingsScreens.startHost().get();
		AppSettingsFragment fragment = new AppSettingsFragment();
		SettingsScreens.show(host, fragment);
		Menu menu = SettingsScreens.hostMenu(host);
		fragment.onCreateMenu(menu, host.getMenuInflater());
		assertFalse(menu.findItem(R.id.search).isVisible());
		assertFalse(menu.findItem(R.id.settings).isVisible());
		assertNotNull(fragment.getMvrxViewId());
		assertTrue(fragment.getSubscriptionLifecycleOwner() != null);
	}
}
