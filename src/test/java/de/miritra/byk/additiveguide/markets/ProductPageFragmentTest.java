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
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavAction;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;

import additives.list.AdditiveGuideRepository;
import app.document.db.DocumentStatus;
import app.document.db.DocumentRepositoryImpl;
import app.favorites.FavoritesRepositoryImpl;
import app.markets.DocumentItem;
import app.markets.ProductPageState;
import app.markets.ProductPageViewModel;
import app.settings.LanguageSettingsRepository;
import app.sync.MoshiProvider;
import app.sync3.PreferenceModelRepository;

import com.airbnb.mvrx.MavericksExtensionsKt;
import com.airbnb.mvrx.hilt.AssistedViewModelFactory;
import com.byk.additiveguide.R;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.squareup.moshi.Moshi;

import de.miritra.byk.additiveguide.documents.DocumentsTestApp;
import de.miritra.byk.additiveguide.documents.DocumentsTestData;
import de.miritra.byk.additiveguide.documents.OpenDocumentFragment;
import de.miritra.byk.additiveguide.documents.ShadowPdfRenderer;
import de.miritra.byk.additiveguide.persistence.AppDatabase;
import documentdb.DocumentDatabaseState;
import documentdb.DocumentDatabaseViewModel;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.Locale;
import java.util.UUID;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

/**
 * J13: the product page, opened with a product id as the navigation graph opens it, on the catalogue
 * of the stand-in server; its document rows download from the server and open in the viewer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DocumentsTestApp.class, shadows = {ShadowPdfRenderer.class, ShadowPdfRenderer.ShadowPage.class})
public class ProductPageFragmentTest {

	private static final int PRODUCT_PAGE = 1;
	private static final int OPEN_DOCUMENT = 2;

	private DocumentsTestApp app;
	private AppDatabase db;
	private DocumentRepositoryImpl documents;
	private FavoritesRepositoryImpl favorites;
	private NavController navController;
	private NavHostFragment host;

	@BeforeClass
	public static void startServer() throws Exception {
		DocumentsTestData.startServer();
	}

	@AfterClass
	public static void stopServer() {
		DocumentsTestData.stopServer();
	}

	/** The language settings the page reads: English, market DE, connected. */
	private static LanguageSettingsRepository settings() {
		return (LanguageSettingsRepository) Proxy.newProxyInstance(LanguageSettingsRepository.class.getClassLoader(),
				new Class<?>[] {LanguageSettingsRepository.class}, (proxy, method, args) -> {
					switch (method.getName()) {
						case "observeLocale":
							return Observable.just(Locale.ENGLISH);
						case "getSelectedPackage":
							return Single.just("DE");
						case "fetchUpdates":
							return Observable.just(true);
						default:
							throw new UnsupportedOperationException(method.getName());
					}
				});
	}

	@Before
	public void setUp() {
		app = (DocumentsTestApp) RuntimeEnvironment.getApplication();
		db = DocumentsTestData.syncedDatabase(app);
		documents = DocumentsTestData.repository(db, app);
		favorites = new FavoritesRepositoryImpl(db.productDao(), db.categoryDao(), db.documentRepository(),
				db.productCategoryDao(), db.familyDao(), db.favoritesRepository());
		AdditiveGuideRepository additives = new AdditiveGuideRepository(db.familyDao(), db.productDao(), db.marketDao(),
				db.marketCategoryDao(), new PreferenceModelRepository(
						RxSharedPreferences.create(app.getSharedPreferences("models", 0)),
						new MoshiProvider(new Moshi.Builder().build()), Collections.emptySet()));
		LanguageSettingsRepository settings = settings();
		AssistedViewModelFactory<ProductPageViewModel, ProductPageState> pageFactory =
				state -> new ProductPageViewModel(state, additives, favorites, documents, settings);
		app.factories.put(ProductPageViewModel.class, pageFactory);
		AssistedViewModelFactory<DocumentDatabaseViewModel, DocumentDatabaseState> viewer =
				state -> new DocumentDatabaseViewModel(state, documents);
		app.factories.put(DocumentDatabaseViewModel.class, viewer);

		// The product page as the graph's start, with the action to the viewer.
		AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
		host = new NavHostFragment();
		activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host)
				.setPrimaryNavigationFragment(host).commitNow();
		navController = host.getNavController();
		FragmentNavigator fragments = navController.getNavigatorProvider().getNavigator(FragmentNavigator.class);
		NavGraph graph = new NavGraph(navController.getNavigatorProvider().getNavigator(NavGraphNavigator.class));
		FragmentNavigator.Destination productPage = new FragmentNavigator.Destination(fragments);
		productPage.setId(PRODUCT_PAGE);
		productPage.setClassName(ProductPageFragment.class.getName());
		productPage.putAction(R.id.action_productPageFragment_to_openDocumentFragment, new NavAction(OPEN_DOCUMENT));
		FragmentNavigator.Destination openDocument = new FragmentNavigator.Destination(fragments);
		openDocument.setId(OPEN_DOCUMENT);
		openDocument.setClassName(OpenDocumentFragment.class.getName());
		graph.addDestination(productPage);
		graph.addDestination(openDocument);
		graph.setStartDestination(PRODUCT_PAGE);
		navController.setGraph(graph, MavericksExtensionsKt.asMavericksArgs(PRODUCT));
	}

	@After
	public void tearDown() {
		db.close();
	}

	private ProductPageFragment page() {
		shadowOf(Looper.getMainLooper()).idle();
		return (ProductPageFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
	}

	private static String selected(Spinner spinner) {
		return (String) spinner.getSelectedItem();
	}

	@Test
	public void showsTheProductAndOneRowPerDocumentTypeItHas() throws Exception {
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
		assertEquals(2, page.binding.tdsLanguages.getCount());
		assertEquals("English", selected(page.binding.tdsLanguages));
		assertEquals("Download", page.binding.tdsButton.getText().toString());
		assertEquals(TDS_EN, page.binding.tdsLanguages.getTag());
		assertEquals(FOOD_CONTACT, page.binding.foodContactLanguages.getTag());
		// The safety data sheets of the market of the language settings, DE.
		assertEquals(2, page.binding.sdsCountries.getCount());
		assertEquals("Germany", selected(page.binding.sdsCountries));
		assertEquals(SDS_DE, page.binding.sdsLanguages.getTag());
		assertEquals("German", selected(page.binding.sdsLanguages));
	}

	@Test
	public void anotherMarketShowsItsSafetyDataSheets() throws Exception {
		await(() -> page().binding.sdsLanguages.getTag() != null);
		Spinner countries = page().binding.sdsCountries;
		int us = -1;
		for (int i = 0; i < countries.getCount(); i++) {
			if ("United States".equals(countries.getItemAtPosition(i))) {
				us = i;
			}
		}
		countries.getOnItemSelectedListener().onItemSelected(countries, null, us, us);
		await(() -> SDS_US.equals(page().binding.sdsLanguages.getTag()));
		assertEquals("English", selected(page().binding.sdsLanguages));
		assertEquals("US", ((ProductPageViewModel) page().viewModel.getValue()).getState$mvrx_release().getSdsCountry());
	}

	@Test
	public void aDocumentDownloadsFromTheServerAndThenOpensInTheViewer() throws Exception {
		await(() -> page().binding.tdsRow.getVisibility() == View.VISIBLE);
		Button download = page().binding.tdsButton;
		download.performClick();
		await(() -> page().binding.tdsButton.getText().toString().equals("Open"));
		File file = new File(DocumentsTestData.documentsDirectory(app), TDS_EN + ".pdf");
		assertTrue(file.isFile());
		// The downloaded row no longer offers the download.
		assertEquals(2, ((DocumentItem) ((java.util.List<?>) ((ProductPageViewModel) page().viewModel.getValue())
				.getState$mvrx_release().getTdsDocumentsAllApplications().invoke()).get(0)).action);

		page().binding.tdsButton.performClick();
		assertEquals(OPEN_DOCUMENT, navController.getCurrentDestination().getId());
		await(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof OpenDocumentFragment
				&& ((OpenDocumentFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).binding
						.pageNumber.getText().toString().equals("Page 1 of 1"));
	}

	@Test
	public void theFavoriteMenuItemTogglesTheProduct() throws Exception {
		await(() -> page().binding.productName.getText().length() > 0);
		assertTrue(page().onMenuItemSelected(new RoboMenuItem(R.id.favorite)));
		await(() -> (Boolean) favorites.isFavorite(PRODUCT).blockingFirst());
		assertTrue(page().onMenuItemSelected(new RoboMenuItem(R.id.favorite)));
		await(() -> !(Boolean) favorites.isFavorite(PRODUCT).blockingFirst());
	}

	/** A downloaded document opens, unless it has an update and the app can fetch it. */
	@Test
	public void aDocumentIsOpenedOnceDownloadedAndUpToDate() {
		UUID id = UUID.randomUUID();
		assertEquals(1, new DocumentItem(new DocumentStatus(id, "en", null, false, false), true).action);
		assertEquals(2, new DocumentItem(new DocumentStatus(id, "en", null, true, false), true).action);
		assertEquals(1, new DocumentItem(new DocumentStatus(id, "en", null, true, true), true).action);
		assertEquals(2, new DocumentItem(new DocumentStatus(id, "en", null, true, true), false).action);
	}
}
