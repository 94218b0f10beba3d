/*
 * Runs the full HostActivity under Robolectric against the SERVER class rule, with PDF rendering
 * shadowed, and checks the product page reached by normal navigation from a category list.
 * openFromCategory is the shared first step: it marks the service agreement as confirmed, waits
 * for the host's sync and start destination, opens INTERIOR_PAINTS and clicks the AG-D 210 row.
 * The tests then wait on the page's binding or view-model state, which arrive asynchronously, and
 * compare document ids with the DocumentsTestData constants.
 */
package de.miritra.byk.additiveguide.markets;

import static de.miritra.byk.additiveguide.documents.DocumentsTestData.FOOD_CONTACT;
import static de.miritra.byk.additiveguide.documents.DocumentsTestData.PRODUCT;
import static de.miritra.byk.additiveguide.documents.DocumentsTestData.SDS_DE;
import static de.miritra.byk.additiveguide.documents.DocumentsTestData.SDS_US;
import static de.miritra.byk.additiveguide.documents.DocumentsTestData.TDS_EN;
import static de.miritra.byk.additiveguide.documents.DocumentsTestData.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.di.HostState;
import app.document.db.DocumentStatus;
import app.favorites.FavoritesRepository2;
import app.markets.DocumentItem;
import app.markets.ProductPageViewModel;

import com.airbnb.mvrx.MavericksExtensionsKt;
import com.airbnb.mvrx.Success;
import com.airbnb.mvrx.ViewModelStateContainerKt;
import com.byk.additiveguide.R;

import de.miritra.byk.additiveguide.core.HostActivity;
import de.miritra.byk.additiveguide.core.HostActivityTest;
import de.miritra.byk.additiveguide.documents.DocumentsTestData;
import de.miritra.byk.additiveguide.documents.OpenDocumentFragment;
import de.miritra.byk.additiveguide.documents.ShadowPdfRenderer;

import java.io.File;
import java.util.UUID;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

import testing.ScreenHarness;
import testing.StandInServer;

/**
 * The product page as a new user reaches it: the app (BaseApplication, HostActivity) syncs the
 * stand-in server's catalogue, a category's products list opens, and a product row opens the page
 * through the navigation graph (res/xml/nav.xml), its view model from the app's object graph; its
 * document rows download from the server and open in the viewer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowPdfRenderer.class, ShadowPdfRenderer.ShadowPage.class})
public class ProductPageFragmentTest {

	/** Interior paints, one of the categories of AG-D 210. */
	private static final UUID INTERIOR_PAINTS = UUID.fromString("4046b4ad-74b1-4cae-9c21-26bf3e89a550");

	// Set by openFromCategory, which each test must call first.
	private HostActivity activity;

	@ClassRule
	public static final TestRule SERVER = StandInServer.RULE;

	// Looked up again on every call because navigation replaces the shown fragment; page() casts
	// it and so is valid only while the product page is shown.
	private Fragment current() {
		return HostActivityTest.shown(activity);
	}

	private ProductPageFragment page() {
		return (ProductPageFragment) current();
	}

	/** The view of the row (or a view within it) that shows the text. */
	private static View find(View view, String text) {
		// Depth-first search returning the first TextView whose text equals the given string, or
		// null; for a view that is not a ViewGroup the loop ends at once.
		if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Starts the app as a user who has agreed, lets its first sync run, opens Interior paints and there the row of AG-D 210. */
	private void openFromCategory() throws Exception {
		// commit writes synchronously, so the flag is in place before the activity starts.
		HostActivityTest.preferences().edit().putBoolean("service_agreement_confirmed", true).commit();
		activity = Robolectric.buildActivity(HostActivity.class).setup().get();
		// Waits until both the sync and the start destination are Success, so the synced catalogue
		// is in place before the category is opened.
		await(() -> {
			HostState state = ViewModelStateContainerKt.withState(activity.getViewModel(), it -> it);
			return state.getSync() instanceof Success && state.getStartDestination() instanceof Success;
		});
		// asMavericksArgs stores the UUID under the key the tests read back as "mavericks:arg".
		activity.navController.navigate(R.id.categoryProductsListFragment, MavericksExtensionsKt.asMavericksArgs(INTERIOR_PAINTS));
		// More than one item means rows beyond the first have loaded.
		await(() -> current() instanceof CategoryProductsListFragment
				&& ((CategoryProductsListFragment) current()).adapter.getItemCount() > 1);
		RecyclerView list = ((CategoryProductsListFragment) current()).recyclerView;
		ScreenHarness.layOut(list);
		View row = null;
		// Scans only the laid-out children and keeps the whole row, not the TextView inside it,
		// since the row takes the click.
		for (int i = 0; row == null && i < list.getChildCount(); i++) {
			row = find(list.getChildAt(i), "AG-D 210") != null ? list.getChildAt(i) : null;
		}
		row.performClick();
		// The click must reach the product page with PRODUCT as its argument.
		assertEquals(R.id.productPageFragment, activity.navController.getCurrentDestination().getId());
		assertEquals(PRODUCT, activity.navController.getCurrentBackStackEntry().getArguments().getSerializable("mavericks:arg"));
	}

	private static String selected(Spinner spinner) {
		// The spinners here hold Strings, so the cast holds.
		return (String) spinner.getSelectedItem();
	}

	@Test
	public void showsTheProductAndOneRowPerDocumentTypeItHas() throws Exception {
		openFromCategory();
		// The name and the safety data sheet and food contact rows appear only after loading, so
		// the test waits for all three.
		await(() -> page().binding.productName.getText().toString().equals("AG-D 210")
				&& page().binding.sdsDocumentsRow.getVisibility() == View.VISIBLE
				&& page().binding.foodContactRow.getVisibility() == View.VISIBLE);
		ProductPageFragment page = page();
		assertFalse(page.binding.productDescription.getText().toString().isEmpty());
		assertTrue(page.binding.productDetails.getText().toString().startsWith("Availability: "));
		// AG-D 210 has technical data sheets, briefs, a food contact sheet and safety data sheets,
		// but no oil and gas sheet and no REACH document.
		assertEquals(View.VISIBLE, page.binding.tdsRow.getVisibility());
		assertEquals(View.GONE, page.binding.tdsOilGasRow.getVisibility());
		assertEquals(View.VISIBLE, page.binding.briefRow.getVisibility());
		assertEquals(View.GONE, page.binding.reachRow.getVisibility());
		// Two technical data sheet languages with English preselected; the language spinner's tag
		// holds the id of the chosen document, TDS_EN.
		assertEquals(2, page.binding.tdsLanguages.getCount());
		assertEquals("English", selected(page.binding.tdsLanguages));
		assertEquals("Download", page.binding.tdsButton.getText().toString());
		assertEquals(TDS_EN, page.binding.tdsLanguages.getTag());
		assertEquals(FOOD_CONTACT, page.binding.foodContactLanguages.getTag());
		// The safety data sheets of the device's country, US.
		assertEquals(2, page.binding.sdsCountries.getCount());
		assertEquals("United States", selected(page.binding.sdsCountries));
		assertEquals(SDS_US, page.binding.sdsLanguages.getTag());
		assertEquals("English", selected(page.binding.sdsLanguages));
	}

	@Test
	public void anotherMarketShowsItsSafetyDataSheets() throws Exception {
		openFromCategory();
		// A tag on the safety data sheet languages shows that the country spinner is filled before
		// Germany is looked up.
		await(() -> page().binding.sdsLanguages.getTag() != null);
		Spinner countries = page().binding.sdsCountries;
		int de = -1;
		// Linear search for "Germany"; de stays -1 if it is absent.
		for (int i = 0; i < countries.getCount(); i++) {
			if ("Germany".equals(countries.getItemAtPosition(i))) {
				de = i;
			}
		}
		// Calls the listener directly with position de, so the selection takes effect at once
		// without waiting for the spinner to fire it.
		countries.getOnItemSelectedListener().onItemSelected(countries, null, de, de);
		await(() -> SDS_DE.equals(page().binding.sdsLanguages.getTag()));
		assertEquals("German", selected(page().binding.sdsLanguages));
		// The chosen country is kept in the view model state as "DE".
		assertEquals("DE", ((ProductPageViewModel) page().viewModel.getValue()).getState$mvrx_release().getSdsCountry());
	}

	@Test
	public void aDocumentDownloadsFromTheServerAndThenOpensInTheViewer() throws Exception {
		openFromCategory();
		await(() -> page().binding.tdsRow.getVisibility() == View.VISIBLE);
		Button download = page().binding.tdsButton;
		// After the click the button turns to "Open" once the file is stored as the document id
		// plus ".pdf" in the documents directory.
		download.performClick();
		await(() -> page().binding.tdsButton.getText().toString().equals("Open"));
		File file = new File(DocumentsTestData.documentsDirectory(activity), TDS_EN + ".pdf");
		assertTrue(file.isFile());
		// The downloaded row no longer offers the download.
		assertEquals(2, ((DocumentItem) ((java.util.List<?>) ((ProductPageViewModel) page().viewModel.getValue())
				.getState$mvrx_release().getTdsDocumentsAllApplications().invoke()).get(0)).action);

		// The second click now opens the viewer destination.
		page().binding.tdsButton.performClick();
		assertEquals(R.id.openDocumentFragment, activity.navController.getCurrentDestination().getId());
		await(() -> current() instanceof OpenDocumentFragment
				&& ((OpenDocumentFragment) current()).binding.pageNumber.getText().toString().equals("Page 1 of 1"));
		// The document has a single page, so the next-page control is disabled.
		assertFalse(((OpenDocumentFragment) current()).binding.nextPage.isEnabled());
		// The host's contact button covers none of the viewer's controls.
		android.graphics.Rect contact = new android.graphics.Rect();
		android.graphics.Rect controls = new android.graphics.Rect();
		assertTrue(activity.binding.defaultNavigation.isShown());
		assertTrue(activity.binding.defaultNavigation.getGlobalVisibleRect(contact));
		assertTrue(((View) ((OpenDocumentFragment) current()).binding.nextPage.getParent()).getGlobalVisibleRect(controls));
		// Both rectangles are in window coordinates; the parent of nextPage holds the viewer's
		// paging controls.
		assertFalse(android.graphics.Rect.intersects(contact, controls));
	}

	@Test
	public void theFavoriteMenuItemTogglesTheProduct() throws Exception {
		openFromCategory();
		// Taken from the app's component, the same repository the page writes through.
		FavoritesRepository2 favorites = DocumentsTestData.component().favoritesRepositoryProvider.get();
		await(() -> page().binding.productName.getText().length() > 0);
		// The first selection adds the product, the second removes it; onMenuItemSelected returns
		// true because it handled the item.
		assertTrue(page().onMenuItemSelected(new RoboMenuItem(R.id.favorite)));
		await(() -> (Boolean) favorites.isFavorite(PRODUCT).blockingFirst());
		assertTrue(page().onMenuItemSelected(new RoboMenuItem(R.id.favorite)));
		await(() -> !(Boolean) favorites.isFavorite(PRODUCT).blockingFirst());
	}

	/** A downloaded document opens, unless it has an update and the app can fetch it. */
	@Test
	public void aDocumentIsOpenedOnceDownloadedAndUpToDate() {
		// A random id, since only the flags decide the action.
		UUID id = UUID.randomUUID();
		// Not downloaded gives 1 (download); downloaded without an update gives 2 (open);
		// downloaded with an update gives 1 when the last argument is true and 2 when it is false.
		assertEquals(1, new DocumentItem(new DocumentStatus(id, "en", null, false, false), true).action);
		assertEquals(2, new DocumentItem(new DocumentStatus(id, "en", null, true, false), true).action);
		assertEquals(1, new DocumentItem(new DocumentStatus(id, "en", null, true, true), true).action);
		assertEquals(2, new DocumentItem(new DocumentStatus(id, "en", null, true, true), false).action);
	}
}
