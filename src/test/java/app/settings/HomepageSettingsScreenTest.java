package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.sync2.SyncService;
import app.sync2.SyncStatus;

import com.byk.additiveguide.R;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import de.miritra.byk.additiveguide.settings.HomepageSettingsFragment;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J21: the start-screen choices, the current one marked, a choice stored for the next start. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SettingsScreens.App.class)
public class HomepageSettingsScreenTest {

	private SharedPreferences shared;

	@Before
	public void graph() {
		Context context = RuntimeEnvironment.getApplication();
		shared = context.getSharedPreferences("homepage-screen", Context.MODE_PRIVATE);
		SyncService sync = new SyncService() {
			@Override
			public Observable<SyncStatus> sync(boolean forceResync) {
				return Observable.just(SyncStatus.COMPLETED);
			}

			@Override
			public Completable cancel() {
				return Completable.complete();
			}
		};
		SettingsRepository repository = new SettingsRepository(() -> sync, RxSharedPreferences.create(shared), context);
		SettingsScreens.App.factories.clear();
		SettingsScreens.register(HomepageSettingsViewModel.class,
				(HomepageSettingsState state) -> new HomepageSettingsViewModel(state, repository));
	}

	private static List<String> titles(RecyclerView list) {
		List<String> titles = new ArrayList<>();
		for (View row : SettingsScreens.rows(list)) {
			titles.add(((TextView) row.findViewById(R.id.title)).getText().toString());
		}
		return titles;
	}

	/** The title of the row whose selected icon shows, or null. */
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

	@Test
	public void listsTheFourChoicesAndStoresTheOneTapped() {
		SettingsScreens.Host host = SettingsScreens.startHost().get();
		HomepageSettingsFragment fragment = new HomepageSettingsFragment();
		SettingsScreens.show(host, fragment);
		RecyclerView list = fragment.recyclerView;
		SettingsScreens.await(() -> titles(list).size() == 5);
		assertEquals(Arrays.asList("Start screen", "Start", "Markets", "Additives", "Favorites"), titles(list));
		View header = SettingsScreens.rows(list).get(0);
		assertEquals("The screen the app opens with.", ((TextView) header.findViewById(R.id.description)).getText().toString());
		assertEquals("Additives by market and application.",
				((TextView) SettingsScreens.rows(list).get(2).findViewById(R.id.description)).getText().toString());
		// Nothing stored: the start page is the current choice.
		assertEquals("Start", selected(list));

		SettingsScreens.rows(list).get(2).performClick();
		SettingsScreens.await(() -> "Markets".equals(selected(list)));
		assertEquals("MARKETS", shared.getString("app_homepage", null));

		SettingsScreens.rows(list).get(4).performClick();
		SettingsScreens.await(() -> "Favorites".equals(selected(list)));
		assertEquals("FAVORITES", shared.getString("app_homepage", null));

		Menu menu = SettingsScreens.hostMenu(host);
		fragment.onCreateMenu(menu, host.getMenuInflater());
		assertFalse(menu.findItem(R.id.search).isVisible());
		assertFalse(menu.findItem(R.id.settings).isVisible());
	}
}
