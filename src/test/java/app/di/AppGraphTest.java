/*
 * Takes the component from the running application and checks that it is built once, that each
 * provider returns an object of the expected type, and that the database is a single shared
 * instance. A second test checks that Hilt's and Mavericks' lookups reach the same component. It
 * also checks that the retained, activity, service and view-model builders build the expected
 * types, and that injecting the locale receiver fills its settings repository.
 */
package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import additives.list.AdditiveGuideRepository;

import app.document.db.DocumentDao;
import app.document.db.DocumentSyncDao;
import app.favorites.FavoritesRepositoryImpl;
import app.markets.CategoryRepositoryImpl;
import app.settings.SettingsRepository;
import app.staticcontent.StaticContentRepositoryImpl;
import app.sync.ChangesService;
import app.sync.LanguageSyncManager;
import app.sync2.SyncManager;

import com.airbnb.mvrx.hilt.CreateMavericksViewModelComponent;

import dagger.hilt.EntryPoints;

import de.miritra.byk.additiveguide.core.BaseApplication;
import de.miritra.byk.additiveguide.core.LocaleBroadcastReceiver;
import de.miritra.byk.additiveguide.persistence.AppDatabase;

import java.lang.reflect.Proxy;
import java.util.Arrays;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import store.ContactRepositoryImpl;

import testing.StandInServer;

/**
 * The application from the manifest builds the object graph, and every provider hands out the
 * object it stands for (the sync through the graph's synchronizer: app.sync2.SyncChainTest).
 */
@RunWith(RobolectricTestRunner.class)
public class AppGraphTest {

	/**
	 * Applied once around the whole class, so whatever it sets up is shared by both tests.
	 */
	@ClassRule
	public static final TestRule SERVER = StandInServer.RULE;

	private static AppComponent component() {
		BaseApplication application = (BaseApplication) RuntimeEnvironment.getApplication();
		// If the application returns another kind of object, the cast throws ClassCastException
		// and fails the test early.
		return (AppComponent) application.m();
	}

	@Test
	public void everyProviderHandsOutItsObject() {
		AppComponent component = component();
		// A second lookup must return the same object; a graph rebuilt per call would hand out new
		// singletons.
		assertSame(component, component());
		assertTrue(component.databaseProvider.get() instanceof AppDatabase);
		// Two get calls must return one database, not a new Room instance each time.
		assertSame(component.databaseProvider.get(), component.databaseProvider.get());
		assertSame(RuntimeEnvironment.getApplication(), component.contextProvider.get());
		assertTrue(component.settingsRepositoryProvider.get() instanceof SettingsRepository);
		assertTrue(component.synchronizerProvider.get() instanceof SyncManager);
		assertTrue(component.syncServiceProvider.get() instanceof LanguageSyncManager);
		// #21: the Retrofit proxy of the annotated service
		assertTrue(Proxy.isProxyClass(component.syncRestServiceProvider.get().getClass()));
		assertTrue(component.syncRestServiceProvider.get() instanceof ChangesService);
		assertTrue(component.repositoryProvider.get() instanceof app.sync3.ModelPersistenceRepository);
		assertTrue(component.documentSyncDaoProvider.get() instanceof DocumentSyncDao);
		// #28 and #33: the repositories under their interfaces
		assertTrue(component.downloadManagerProvider.get() instanceof DocumentDao);
		assertTrue(component.favoritesRepositoryProvider.get() instanceof FavoritesRepositoryImpl);
		assertTrue(component.staticContentRepositoryProvider.get() instanceof StaticContentRepositoryImpl);
		assertTrue(component.modelStoreProvider.get() instanceof ContactRepositoryImpl);
		assertTrue(component.additivesRepositoryProvider.get() instanceof AdditiveGuideRepository);
		assertTrue(component.categoryRepositoryProvider.get() instanceof CategoryRepositoryImpl);
		assertNotNull(component.downloadClientProvider.get().httpClient);
		// The list is typed Object, so each provider is cast to javax.inject.Provider; these
		// providers only need to return a non-null result.
		for (Object provider : Arrays.asList(component.productDaoProvider, component.familyDaoProvider,
				component.marketDaoProvider, component.categoryDaoProvider, component.documentDaoProvider,
				component.downloadDaoProvider, component.documentFileStoreProvider, component.productDocumentDaoProvider,
				component.marketCategoryDaoProvider, component.productCategoryDaoProvider, component.favoriteDaoProvider,
				component.queueDaoProvider, component.cacheProvider, component.loggingInterceptorProvider)) {
			assertNotNull(((javax.inject.Provider<?>) provider).get());
		}
		// Compared as text, since the provider's value is not a String. The property must be set
		// when the test runs; otherwise the expected value is null and the check fails.
		assertEquals(System.getProperty("additiveguide.baseUrl"), component.baseUrlProvider.get().toString());
	}

	@Test
	public void hiltAndMavericksFindTheirComponents() {
		AppComponent component = component();
		Object application = RuntimeEnvironment.getApplication();
		// Given the application, EntryPoints.get asks it for its component and casts that to the
		// entry point, so getting the same object shows both lookups share one component.
		assertSame(component, EntryPoints.get(application, CreateMavericksViewModelComponent.class));
		assertTrue(component.retainedComponentBuilder().build() instanceof ComponentProvider);
		ComponentProvider retained = (ComponentProvider) component.retainedComponentBuilder().build();
		// The builders take a null activity or service here; only the type of what build returns
		// is checked.
		assertTrue(retained.activityComponentBuilder().activity(null).build() instanceof ActivityComponentBuilder);
		assertNotNull(retained.getActivityRetainedLifecycle());
		assertTrue(component.serviceComponentBuilder().service(null).build() instanceof DownloadServiceInjector);
		assertTrue(component.mavericksViewModelComponentBuilder() instanceof ComponentWrapper);

		// the locale receiver's injection
		LocaleBroadcastReceiver receiver = new LocaleBroadcastReceiver();
		component.injectReceiver(receiver);
		// The same-instance check also needs the settings provider to hand out one shared object,
		// since it is called again after injection.
		assertSame(component.settingsRepositoryProvider.get(), receiver.settingsRepository);
	}
}
