/*
 * Exercises FavoritesFragment inside ScreenTestActivity of ScreenTestApp. The database is an
 * in-memory Room instance filled by FavoritesViewModelTest.fill, and the view model is built by a
 * factory registered in ScreenTestApp.factories. The repository and the RecordingDocumentDao are
 * shared by that view model and the test, so favorites are added before open and queued document
 * ids are read from the recorder afterwards. until drives the main looper while the view model
 * works, titles lays the list out so its rows exist, and row reads a row's binding. Navigation is
 * checked through activity.navigated.
 */
package de.miritra.byk.additiveguide.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import app.favorites.ActionFavoritesFragmentToAdditivesProductFragment;
import app.favorites.ActionFavoritesFragmentToCategoryProductsListFragment;
import app.favorites.FavoritesRepositoryImpl;
import app.favorites.FavoritesState;
import app.favorites.FavoritesViewModel;
import app.favorites.FavoritesViewModelTest;
import app.navargs.ActionGlobalProductPageFragment;

import com.airbnb.mvrx.hilt.AssistedViewModelFactory;
import com.byk.additiveguide.R;

import de.miritra.byk.additiveguide.databinding.BaseFavoriteItemBinding;
import de.miritra.byk.additiveguide.persistence.AppDatabase;

import favsearch.RecordingDocumentDao;
import favsearch.ScreenTestActivity;
import favsearch.ScreenTestApp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The favorites tab as a user meets it: the favorite products, families and categories sorted by
 * name, each opening its screen; the star removing one, with an undo; the tutorial with no
 * favorites; the refresh button for updated downloaded documents, its warning and the queueing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenTestApp.class)
public class FavoritesFragmentTest {

	private AppDatabase database;
	private FavoritesRepositoryImpl repository;
	/**
	 * Its dao goes to the view model, and its queued list records each batch of ids handed over
	 * for download.
	 */
	private final RecordingDocumentDao documents = new RecordingDocumentDao();
	private ActivityController<ScreenTestActivity> controller;
	private ScreenTestActivity activity;
	private FavoritesFragment fragment;

	@Before
	public void setUp() {
		database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
				.allowMainThreadQueries()
				.build();
		FavoritesViewModelTest.fill(database);
		repository = FavoritesViewModelTest.repository(database);
		// Registered before open, so the fragment's view model uses this test's repository and
		// recording DAO; the static map entry is replaced in every setUp.
		ScreenTestApp.factories.put(FavoritesViewModel.class,
				(AssistedViewModelFactory<FavoritesViewModel, FavoritesState>) state -> new FavoritesViewModel(state, repository, documents.dao));
	}

	@After
	public void tearDown() {
		if (controller != null) {
			// The activity is torn down before the database is closed below.
			controller.pause().stop().destroy();
		}
		database.close();
	}

	private void open() {
		controller = Robolectric.buildActivity(ScreenTestActivity.class).setup();
		activity = controller.get();
		fragment = new FavoritesFragment();
		activity.show(fragment);
	}

	private static void until(BooleanSupplier condition, String what) {
		// Five seconds of wall-clock time; the looper is idled before every check, so the first
		// check already sees posted work.
		long end = System.currentTimeMillis() + 5000;
		while (true) {
			ShadowLooper.idleMainLooper();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("never: " + what);
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	private RecyclerView list() {
		return FavoritesFragment.getBinding(fragment).recyclerViewFavorites;
	}

	private List<String> titles() {
		List<String> titles = new ArrayList<>();
		RecyclerView list = list();
		// Measures and lays out the list at a fixed 1080 by 1920 so its rows are bound; only rows
		// that fit in that area are counted.
		list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 1080, 1920);
		for (int i = 0; i < list.getChildCount(); i++) {
			titles.add(row(i).textViewFavoriteTitle.getText().toString());
		}
		return titles;
	}

	private BaseFavoriteItemBinding row(int position) {
		// findViewHolderForAdapterPosition returns null for rows that are not laid out, so callers
		// run titles() first.
		return (BaseFavoriteItemBinding) ((app.viewholder.BindingViewHolder<?>) list().findViewHolderForAdapterPosition(position)).binding;
	}

	private void favorites(UUID... ids) {
		for (UUID id : ids) {
			// Each id is toggled once and blockingAwait waits for the write, so the favorites
			// exist before the screen opens.
			repository.toggleFavorite(id).blockingAwait();
		}
	}

	@Test
	public void listsFavoritesByNameWithPathAndCountAndEachOpensItsScreen() {
		favorites(FavoritesViewModelTest.BYK_333.id, FavoritesViewModelTest.WETTING.id, FavoritesViewModelTest.AUTOMOTIVE.id);
		open();
		until(() -> titles().size() == 3, "three favorites listed");

		// Sorting is by name across all kinds, so the category comes first, then the product, then
		// the family.
		assertEquals(Arrays.asList("Automotive", "BYK-333", "Wetting agents"), titles());
		BaseFavoriteItemBinding category = row(0);
		// Only the category row shows its parent path; the product row shows neither path nor
		// count, and the count text is singular or plural.
		assertEquals(View.VISIBLE, category.textViewParentCategories.getVisibility());
		assertEquals("Coatings", category.textViewParentCategories.getText().toString());
		assertEquals("1 product", category.textViewProducts.getText().toString());
		BaseFavoriteItemBinding product = row(1);
		assertEquals(View.GONE, product.textViewParentCategories.getVisibility());
		assertEquals(View.GONE, product.textViewProducts.getVisibility());
		BaseFavoriteItemBinding family = row(2);
		assertEquals(View.GONE, family.textViewParentCategories.getVisibility());
		assertEquals("2 products", family.textViewProducts.getText().toString());
		assertEquals(View.GONE, FavoritesFragment.getBinding(fragment).tutorial.getVisibility());

		category.rootView.performClick();
		product.rootView.performClick();
		family.rootView.performClick();
		// Each click records one navigation action, in order: a category opens its products list,
		// a product opens the global product page, a family opens the additives product screen.
		assertEquals(Arrays.asList(new ActionFavoritesFragmentToCategoryProductsListFragment(FavoritesViewModelTest.AUTOMOTIVE.id),
				new ActionGlobalProductPageFragment(FavoritesViewModelTest.BYK_333.id),
				new ActionFavoritesFragmentToAdditivesProductFragment(FavoritesViewModelTest.WETTING.id)), activity.navigated);
	}

	@Test
	public void theStarRemovesAFavoriteAndTheSnackbarsUndoBringsItBack() {
		favorites(FavoritesViewModelTest.BYK_333.id, FavoritesViewModelTest.WETTING.id);
		open();
		until(() -> titles().size() == 2, "two favorites listed");

		// Row 0 is the product, which sorts before "Wetting agents".
		row(0).imageViewFavoriteStar.performClick();
		until(() -> titles().equals(Collections.singletonList("Wetting agents")), "BYK-333 removed");
		// The snackbar's views are found by the Material library's ids.
		View action = activity.findViewById(com.google.android.material.R.id.snackbar_action);
		TextView message = activity.findViewById(com.google.android.material.R.id.snackbar_text);
		assertEquals("Removed from favorites", message.getText().toString());
		assertEquals("Undo", ((TextView) action).getText().toString());

		action.performClick();
		// Undo brings the favorite back at its sorted place.
		until(() -> titles().equals(Arrays.asList("BYK-333", "Wetting agents")), "BYK-333 back");
	}

	@Test
	public void withNoFavoritesTheTutorialShows() {
		open();
		until(() -> FavoritesFragment.getBinding(fragment).tutorial.getVisibility() == View.VISIBLE, "tutorial shown");

		View text = activity.findViewById(R.id.tutorialText);
		assertEquals(View.VISIBLE, text.getVisibility());
		// The refresh button is INVISIBLE, not GONE, when there is nothing to refresh.
		assertEquals(View.INVISIBLE, FavoritesFragment.getBinding(fragment).refreshFAB.getVisibility());
		assertEquals(0, list().getAdapter().getItemCount());
	}

	@Test
	public void updatedDocumentsShowTheRefreshButtonWhichWarnsAndThenQueuesThem() {
		// The notification permission is granted before opening; only this test confirms the
		// warning.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
		favorites(FavoritesViewModelTest.BYK_333.id);
		open();
		View refresh = FavoritesFragment.getBinding(fragment).refreshFAB;
		// The button shows once the view model finds an updated downloaded document belonging to
		// the favorite in the filled data.
		until(() -> refresh.getVisibility() == View.VISIBLE, "refresh button shown");

		refresh.performClick();
		ShadowLooper.idleMainLooper();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		String warning = shadowOf((AlertDialog) dialog).getMessage().toString();
		// The warning includes the number of updated documents, here 1.
		assertTrue(warning, warning.contains("1"));

		((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		until(() -> !documents.queued.isEmpty(), "documents queued");
		// Confirming queues one batch holding only the data sheet's id, and the button hides
		// afterwards.
		assertEquals(Collections.singletonList(Collections.singletonList(FavoritesViewModelTest.TDS.id)), documents.queued);
		assertEquals(View.INVISIBLE, refresh.getVisibility());
	}

	@Test
	public void cancellingTheWarningQueuesNothing() {
		favorites(FavoritesViewModelTest.BYK_333.id);
		open();
		View refresh = FavoritesFragment.getBinding(fragment).refreshFAB;
		until(() -> refresh.getVisibility() == View.VISIBLE, "refresh button shown");

		refresh.performClick();
		ShadowLooper.idleMainLooper();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// The negative button dismisses the warning.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();

		// After cancelling, nothing is queued and the button stays visible, so the user can try
		// again.
		assertTrue(documents.queued.isEmpty());
		assertEquals(View.VISIBLE, refresh.getVisibility());
	}
}
