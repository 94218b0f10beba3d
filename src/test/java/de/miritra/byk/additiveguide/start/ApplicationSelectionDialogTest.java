/*
 * Seeds a StartTestData database with three markets, three categories and three market–category
 * links, and registers StartViewModel and ApplicationSelectionViewModel factories on
 * ViewModelTestApp over that data. Each test then drives NavTestHarness from the start screen into
 * the application selection dialog. It reads the dialog's RecyclerView after forcing a layout and
 * checks the row order and which rows are clickable. It then follows a category click or the close
 * button to see where navigation lands and that the dialog fragment is removed.
 */
package de.miritra.byk.additiveguide.start;

import static de.miritra.byk.additiveguide.start.NavTestHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.items.ApplicationSelectionDialogState;
import app.adapter.items.ApplicationSelectionViewModel;
import app.adapter.items.StartState;
import app.adapter.items.StartViewModel;

import com.airbnb.mvrx.hilt.AssistedViewModelFactory;

import de.miritra.byk.additiveguide.markets.Category;
import de.miritra.byk.additiveguide.markets.Market;
import de.miritra.byk.additiveguide.markets.MarketCategory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The application selection lists each market with its categories; a category opens its products. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ViewModelTestApp.class)
public class ApplicationSelectionDialogTest {

	/**
	 * The third argument is the market's position, and markets are listed by it: Plastics (1),
	 * then Coatings (2), then Inks (3).
	 */
	private static final Market COATINGS = new Market(new UUID(1, 1), "Coatings", 2);
	private static final Market PLASTICS = new Market(new UUID(1, 2), "Plastics", 1);
	private static final Market INKS = new Market(new UUID(1, 3), "Inks", 3);
	/**
	 * The links below attach Wood coatings and Automotive coatings to Coatings and PVC to
	 * Plastics, which leaves Inks with no categories.
	 */
	private static final Category WOOD = new Category(new UUID(2, 1), null, "Wood coatings", null);
	private static final Category AUTOMOTIVE = new Category(new UUID(2, 2), null, "Automotive coatings", null);
	private static final Category PVC = new Category(new UUID(2, 3), null, "PVC", null);

	private StartTestData data;

	@Before
	public void setUp() {
		data = new StartTestData(RuntimeEnvironment.getApplication());
		data.db.marketDao().replaceModels(Arrays.asList(COATINGS, PLASTICS, INKS));
		data.db.categoryDao().replaceModels(Arrays.asList(WOOD, AUTOMOTIVE, PVC));
		data.db.marketCategoryDao().replaceModels(Arrays.asList(new MarketCategory(new UUID(3, 1), COATINGS.id, WOOD.id),
				new MarketCategory(new UUID(3, 2), COATINGS.id, AUTOMOTIVE.id),
				new MarketCategory(new UUID(3, 3), PLASTICS.id, PVC.id)));
		// Registered in setUp, so both factories exist before the harness starts any screen.
		ViewModelTestApp.factories.put(StartViewModel.class,
				(AssistedViewModelFactory<StartViewModel, StartState>) state -> new StartViewModel(state,
						data.additives(), data.staticContent()));
		ViewModelTestApp.factories.put(ApplicationSelectionViewModel.class,
				(AssistedViewModelFactory<ApplicationSelectionViewModel, ApplicationSelectionDialogState>) state ->
						new ApplicationSelectionViewModel(state, data.additives()));
	}

	@After
	public void tearDown() {
		// Only the database needs closing; the harness holds no resources the test releases.
		data.db.close();
	}

	/** Opens the selection from the start screen's markets button, as a user does. */
	private static ApplicationSelectionDialogFragment open(NavTestHarness screen) {
		// Clicking markets must lead to APPLICATION_SELECTION with the dialog showing, and the
		// asserts fail at once otherwise.
		StartFragment start = (StartFragment) screen.shown();
		start.binding.markets.performClick();
		assertEquals(NavTestHarness.APPLICATION_SELECTION, screen.current().getId());
		ApplicationSelectionDialogFragment dialog = (ApplicationSelectionDialogFragment) screen.shown();
		assertTrue(dialog.requireDialog().isShowing());
		return dialog;
	}

	private static List<TextView> rows(RecyclerView list) {
		// The width is fixed at 600 and the height capped at 2000, then the list is laid out at
		// its measured height; the cast requires every row to be a TextView.
		list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
		list.layout(0, 0, 600, list.getMeasuredHeight());
		List<TextView> rows = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++) {
			rows.add((TextView) list.getChildAt(i));
		}
		return rows;
	}

	@Test
	public void marketsWithTheirCategoriesAndACategoryOpensItsProducts() {
		NavTestHarness screen = new NavTestHarness();
		// Set before start, so the harness has it when the selection destination opens.
		screen.applicationSelectionClass = ApplicationSelectionDialogFragment.class;
		screen.start(NavTestHarness.START, null);
		ApplicationSelectionDialogFragment dialog = open(screen);
		RecyclerView list = dialog.requireView().findViewById(com.byk.additiveguide.R.id.applications);
		// Six items: three market headers and three category rows.
		waitFor(() -> list.getAdapter().getItemCount() == 6);

		// Markets by position, each followed by its categories by name; a market without
		// categories is a header alone.
		List<TextView> rows = rows(list);
		List<String> labels = new ArrayList<>();
		rows.forEach(row -> labels.add(row.getText().toString()));
		// Plastics (position 1) with PVC, then Coatings (2) with its categories by name,
		// Automotive before Wood, then Inks (3) on its own.
		assertEquals(Arrays.asList("Plastics", "PVC", "Coatings", "Automotive coatings", "Wood coatings", "Inks"),
				labels);
		// Headers do nothing; categories open their products.
		assertFalse(rows.get(2).hasOnClickListeners());
		assertTrue(rows.get(3).hasOnClickListeners());

		// Row 4 is Wood coatings; idling lets the navigation finish, after which the destination's
		// mavericks:arg carries that category's id.
		rows.get(4).performClick();
		NavTestHarness.idle();
		assertEquals(NavTestHarness.CATEGORY_PRODUCTS, screen.current().getId());
		assertEquals(WOOD.id, screen.nav.getCurrentBackStackEntry().getArguments().getSerializable("mavericks:arg"));
		// The sheet is gone once the category's products show.
		assertFalse(dialog.isAdded());
	}

	@Test
	public void closeDismissesTheSelection() {
		NavTestHarness screen = new NavTestHarness();
		screen.applicationSelectionClass = ApplicationSelectionDialogFragment.class;
		screen.start(NavTestHarness.START, null);
		ApplicationSelectionDialogFragment dialog = open(screen);
		// Close returns the harness to START and removes the dialog fragment, with no other
		// navigation.
		dialog.requireView().findViewById(com.byk.additiveguide.R.id.close).performClick();
		NavTestHarness.idle();
		assertEquals(NavTestHarness.START, screen.current().getId());
		assertFalse(dialog.isAdded());
	}
}
