/*
 * Builds an AppComponent on the test application, fetches its view-model factory map through
 * Mavericks-Hilt's entry point, and checks that the map holds exactly the eighteen screen view
 * models. For each entry it reads the state class off the view model's constructor and builds an
 * initial state by reflection. The factory then creates the view model, which must be of exactly
 * the mapped class.
 */
package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import additives.list.AdditivesProductViewModel;
import additives.list.AdditivesViewModel;

import android.app.Application;

import app.adapter.items.ApplicationSelectionViewModel;
import app.adapter.items.StartViewModel;
import app.favorites.FavoritesViewModel;
import app.markets.CategoryListViewModel;
import app.markets.CategoryProductsViewModel;
import app.markets.ProductPageViewModel;
import app.search.SearchViewModel;
import app.settings.AppLanguageSettingsViewModel;
import app.settings.AppSettingsViewModel;
import app.settings.HomepageSettingsViewModel;
import app.settings.LanguagePackageSettingsDialogViewModel;
import app.settings.LanguagePackageSettingsViewModel;
import app.staticcontent.StaticContentViewModel;

import com.airbnb.mvrx.MavericksState;
import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.hilt.AssistedViewModelFactory;
import com.airbnb.mvrx.hilt.HiltMavericksEntryPoint;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import de.miritra.byk.additiveguide.core.HostViewModel;
import de.miritra.byk.additiveguide.staticcontent.ServiceAgreementConfirmationViewModel;
import de.miritra.byk.additiveguide.staticcontent.StaticContentType;
import de.miritra.byk.additiveguide.start.ViewModelTestApp;

import documentdb.OpenDocumentViewModel;

import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The view-model map of the object graph (ViewModelFactories, reached as Mavericks-Hilt's
 * entry point through the component's builder) builds every screen's view model from its state
 * with the repositories of AppComponent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ViewModelTestApp.class)
public class ViewModelFactoriesTest {

	/**
	 * Replaced in every setUp, so the database and other singletons never carry over between
	 * tests.
	 */
	private AppComponent component;

	@Before
	public void setUp() {
		// Nothing answers there: the host view model's sync fails at once instead of going online.
		System.setProperty("additiveguide.baseUrl", "http://127.0.0.1:9/");
		Application app = RuntimeEnvironment.getApplication();
		// Built directly with the application context module rather than taken from the
		// application, so each test gets its own graph.
		component = new AppComponent(new ApplicationContextModule(app));
	}

	@After
	public void tearDown() {
		// Closes the database the component handed out; clearing the property keeps the address
		// out of later test classes run in the same JVM.
		component.databaseProvider.get().close();
		System.clearProperty("additiveguide.baseUrl");
	}

	/** The initial state a screen gives its view model: no argument, a UUID, a language or a page type. */
	private static MavericksState initialState(Class<?> stateClass) throws Exception {
		// Returns on the first public constructor that has one of four shapes; for example, a
		// state taking only a UUID gets UUID(1, 1). getConstructors returns constructors in no
		// fixed order.
		for (Constructor<?> constructor : stateClass.getConstructors()) {
			Class<?>[] types = constructor.getParameterTypes();
			if (types.length == 0) {
				return (MavericksState) constructor.newInstance();
			}
			if (types.length == 1 && types[0] == UUID.class) {
				return (MavericksState) constructor.newInstance(new UUID(1, 1));
			}
			if (types.length == 1 && types[0] == String.class) {
				return (MavericksState) constructor.newInstance("de");
			}
			if (types.length == 1 && types[0] == StaticContentType.class) {
				return (MavericksState) constructor.newInstance(StaticContentType.IMPRINT);
			}
		}
		// Reached when no constructor fits, such as one needing two arguments; the message names
		// the state class.
		throw new AssertionError("no initial state for " + stateClass);
	}

	/** The state class a view model is built from: the type of its constructor's first parameter. */
	private static Class<?> stateClassOf(Class<?> viewModelClass) {
		// Assumes the first listed public constructor takes the state as its first parameter;
		// otherwise the wrong class comes back and initialState or create fails.
		return viewModelClass.getConstructors()[0].getParameterTypes()[0];
	}

	@Test
	@SuppressWarnings({"rawtypes", "unchecked"})
	public void everyScreensViewModelIsBuiltFromItsState() throws Exception {
		// Mavericks-Hilt finds the map as HiltMavericksViewModelFactory does: the component's
		// view-model component builder, then the entry point on what it builds.
		Object viewModelComponent = component.mavericksViewModelComponentBuilder().build();
		// Keys are view-model classes, and values are the assisted factories that build them from
		// a state.
		Map<Class<? extends MavericksViewModel<?>>, AssistedViewModelFactory<?, ?>> factories =
				EntryPoints.get(viewModelComponent, HiltMavericksEntryPoint.class).getViewModelFactories();

		// Set equality fails on a missing factory and on an extra one alike.
		assertEquals(new HashSet<>(Arrays.asList(HostViewModel.class, AdditivesViewModel.class,
				CategoryListViewModel.class, FavoritesViewModel.class, CategoryProductsViewModel.class,
				ProductPageViewModel.class, AppLanguageSettingsViewModel.class, HomepageSettingsViewModel.class,
				LanguagePackageSettingsViewModel.class, SearchViewModel.class, AdditivesProductViewModel.class,
				LanguagePackageSettingsDialogViewModel.class, AppSettingsViewModel.class, StaticContentViewModel.class,
				OpenDocumentViewModel.class, StartViewModel.class, ApplicationSelectionViewModel.class,
				ServiceAgreementConfirmationViewModel.class)), factories.keySet());

		for (Map.Entry<Class<? extends MavericksViewModel<?>>, AssistedViewModelFactory<?, ?>> entry : factories.entrySet()) {
			MavericksState state = initialState(stateClassOf(entry.getKey()));
			// Raw types let one loop pass each state to its factory, whatever the factory's type
			// parameters.
			MavericksViewModel viewModel = ((AssistedViewModelFactory) entry.getValue()).create(state);
			assertNotNull(entry.getKey().getName(), viewModel);
			// Exact class equality, so a subclass or a different view model fails.
			assertSame(entry.getKey(), viewModel.getClass());
		}
	}
}
