/*
 * Supplies the Mavericks view-model factories. Each of 18 provider fields wraps a FactoryProvider
 * with its own id, and a() gathers their factories into a map keyed by view-model class.
 * ComponentWrapper creates this class by name through its AppComponent constructor. A factory
 * builds its view model by casting the given state to the screen's state type and pulling
 * repositories from the AppComponent's providers at that moment. Field names do not match the view
 * models they serve; the id-to-class mapping in a() decides.
 */
package app.di;

import de.miritra.byk.additiveguide.core.HostViewModel;

import additives.list.AdditivesProductState;
import additives.list.AdditivesProductViewModel;
import additives.list.AdditivesState;
import additives.list.AdditivesViewModel;

import documentdb.OpenDocumentState;
import documentdb.OpenDocumentViewModel;
import app.favorites.FavoritesState;
import app.favorites.FavoritesViewModel;
import app.markets.CategoryListViewModel;
import app.markets.CategoryProductsState;
import app.markets.CategoryProductsViewModel;
import app.markets.MarketsState;
import app.markets.ProductPageState;
import app.markets.ProductPageViewModel;
import app.search.SearchState;
import app.search.SearchViewModel;
import app.settings.AppLanguageSettingsState;
import app.settings.AppLanguageSettingsViewModel;
import app.settings.AppSettingsState;
import app.settings.AppSettingsViewModel;
import app.settings.HomepageSettingsState;
import app.settings.HomepageSettingsViewModel;
import app.settings.LanguagePackageSettingsDialogState;
import app.settings.LanguagePackageSettingsDialogViewModel;
import app.settings.LanguagePackageSettingsState;
import app.settings.LanguagePackageSettingsViewModel;
import app.settings.LanguageSettingsRepository;
import app.adapter.items.ApplicationSelectionDialogState;
import app.adapter.items.ApplicationSelectionViewModel;
import app.adapter.items.StartState;
import app.adapter.items.StartViewModel;
import de.miritra.byk.additiveguide.staticcontent.ServiceAgreementConfirmationState;
import de.miritra.byk.additiveguide.staticcontent.ServiceAgreementConfirmationViewModel;
import app.staticcontent.StaticContentState;
import app.staticcontent.StaticContentViewModel;

import java.util.Collections;
import java.util.Map;

import com.airbnb.mvrx.MavericksState;
import com.airbnb.mvrx.MavericksViewModel;

public final class ViewModelFactories extends ViewModelMixin {

  /**
   * Wraps FactoryProvider id 0; a() registers its factory for HostViewModel.
   */
  public s7.a_2<Object> hostViewModelProvider;

  /**
   * Id 1; its factory builds AdditivesViewModel despite the field name.
   */
  public s7.a_2<Object> requestViewModelProvider;

  /**
   * Id 2; serves CategoryListViewModel with a MarketsState.
   */
  public s7.a_2<Object> navigationViewModelProvider;

  /**
   * Id 3; serves FavoritesViewModel.
   */
  public s7.a_2<Object> listViewModelProvider;

  /**
   * Id 4; serves CategoryProductsViewModel.
   */
  public s7.a_2<Object> detailViewModelProvider;

  /**
   * Id 5; serves ProductPageViewModel.
   */
  public s7.a_2<Object> settingsViewModelProvider;

  /**
   * Id 6; serves AppLanguageSettingsViewModel.
   */
  public s7.a_2<Object> infoViewModelProvider;

  /**
   * Id 7; serves HomepageSettingsViewModel.
   */
  public s7.a_2<Object> summaryViewModelProvider;

  /**
   * Id 8; serves LanguagePackageSettingsViewModel.
   */
  public s7.a_2<Object> progressViewModelProvider;

  /**
   * Id 9; serves SearchViewModel.
   */
  public s7.a_2<Object> searchViewModelProvider;

  /**
   * Id 10; serves AdditivesProductViewModel.
   */
  public s7.a_2<Object> favoritesViewModelProvider;

  /**
   * Id 11; serves LanguagePackageSettingsDialogViewModel.
   */
  public s7.a_2<Object> downloadsViewModelProvider;

  /**
   * Id 12; serves AppSettingsViewModel.
   */
  public s7.a_2<Object> updateViewModelProvider;

  /**
   * Id 13; serves StaticContentViewModel.
   */
  public s7.a_2<Object> staticContentViewModelProvider;

  /**
   * Id 14; serves OpenDocumentViewModel.
   */
  public s7.a_2<Object> homeViewModelProvider;

  /**
   * Id 15; serves StartViewModel.
   */
  public s7.a_2<Object> startViewModelProvider;

  /**
   * Id 16; serves ApplicationSelectionViewModel.
   */
  public s7.a_2<Object> applicationSelectionViewModelProvider;

  /**
   * Id 17; serves ServiceAgreementConfirmationViewModel.
   */
  public s7.a_2<Object> staticContentDetailViewModelProvider;

  /**
   * ComponentWrapper finds this constructor reflectively by its single AppComponent parameter, so
   * changing the signature breaks view-model creation at run time, not at compile time. Every id
   * passed here must match a case in FactoryProvider.get, or get throws AssertionError.
   */
  public ViewModelFactories(final AppComponent appComponent) {
    this.hostViewModelProvider = a6.c_2.a(new FactoryProvider<>(appComponent, 0));
    this.requestViewModelProvider = a6.c_2.a(new FactoryProvider<>(appComponent, 1));
    this.navigationViewModelProvider = a6.c_2.a(new FactoryProvider<>(appComponent, 2));
    this.listViewModelProvider = a6.c_2.a(new FactoryProvider<>(appComponent, 3));
    this.detailViewModelProvider = a6.c_2.a(new FactoryProvider<>(appComponent, 4));
    this.settingsViewModelProvider = a6.c_2.a(new FactoryProvider<>(appComponent, 5));
    this.infoViewModelProvider = a6.c_2.a(new FactoryProvider<>(appComponent, 6));
    this.summaryViewModelProvider = a6.c_2.a(new FactoryProvider<>(appComponent, 7));
    this.progressViewModelProvider = a6.c_2.a(new FactoryProvider<>(appComponent, 8));
    this.searchViewModelProvider = a6.c_2.a(new FactoryProvider<>(appComponent, 9));
    this.favoritesViewModelProvider = a6.c_2.a(new FactoryProvider<>(appComponent, 10));
    this.downloadsViewModelProvider = a6.c_2.a(new FactoryProvider<>(appComponent, 11));
    this.updateViewModelProvider = a6.c_2.a(new FactoryProvider<>(appComponent, 12));
    this.staticContentViewModelProvider = a6.c_2.a(new FactoryProvider<>(appComponent, 13));
    this.homeViewModelProvider = a6.c_2.a(new FactoryProvider<>(appComponent, 14));
    this.startViewModelProvider = a6.c_2.a(new FactoryProvider<>(appComponent, 15));
    this.applicationSelectionViewModelProvider = a6.c_2.a(new FactoryProvider<>(appComponent, 16));
    this.staticContentDetailViewModelProvider = a6.c_2.a(new FactoryProvider<>(appComponent, 17));
  }

  @Override
  public final Map<Class<? extends MavericksViewModel<?>>, q2.a_2<?, ?>>
      a() {
    // Eighteen entries are put below, one for each provider field.
    androidx.lifecycle.u_2 builder = new androidx.lifecycle.u_2(18);
    q2.a_2 hostViewModelFactory = (q2.a_2) this.hostViewModelProvider.get();
    Map factories = builder.a;
    factories.put(HostViewModel.class, hostViewModelFactory);
    // Keys are view-model classes, so this list, not the field names, decides which factory builds
    // which screen. A repeated key would overwrite the earlier entry.
    factories.put(AdditivesViewModel.class, (q2.a_2) this.requestViewModelProvider.get());
    factories.put(CategoryListViewModel.class, (q2.a_2) this.navigationViewModelProvider.get());
    factories.put(FavoritesViewModel.class, (q2.a_2) this.listViewModelProvider.get());
    factories.put(CategoryProductsViewModel.class, (q2.a_2) this.detailViewModelProvider.get());
    factories.put(ProductPageViewModel.class, (q2.a_2) this.settingsViewModelProvider.get());
    factories.put(AppLanguageSettingsViewModel.class, (q2.a_2) this.infoViewModelProvider.get());
    factories.put(HomepageSettingsViewModel.class, (q2.a_2) this.summaryViewModelProvider.get());
    factories.put(LanguagePackageSettingsViewModel.class, (q2.a_2) this.progressViewModelProvider.get());
    factories.put(SearchViewModel.class, (q2.a_2) this.searchViewModelProvider.get());
    factories.put(AdditivesProductViewModel.class, (q2.a_2) this.favoritesViewModelProvider.get());
    factories.put(LanguagePackageSettingsDialogViewModel.class, (q2.a_2) this.downloadsViewModelProvider.get());
    factories.put(AppSettingsViewModel.class, (q2.a_2) this.updateViewModelProvider.get());
    factories.put(StaticContentViewModel.class, (q2.a_2) this.staticContentViewModelProvider.get());
    factories.put(OpenDocumentViewModel.class, (q2.a_2) this.homeViewModelProvider.get());
    factories.put(StartViewModel.class, (q2.a_2) this.startViewModelProvider.get());
    factories.put(ApplicationSelectionViewModel.class, (q2.a_2) this.applicationSelectionViewModelProvider.get());
    factories.put(ServiceAgreementConfirmationViewModel.class, (q2.a_2) this.staticContentDetailViewModelProvider.get());
    // After the 18 puts above, the emptyMap branch is not taken. Callers get an unmodifiable view,
    // so they cannot add or replace factories.
    return factories.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(factories);
  }

  /**
   * Turns an id into one q2.a_2 factory. The AppComponent is kept so that factories resolve their
   * dependencies when a view model is created, not when the factory is made.
   */
  public static final class FactoryProvider<T> implements s7.a_2<T> {

    public final AppComponent component;

    public final int providerId;

    public FactoryProvider(AppComponent applicationComponent, int providerId) {
      this.component = applicationComponent;
      this.providerId = providerId;
    }

      @Override
      @SuppressWarnings("unchecked")
      public final T get() {
        // Each call returns a new anonymous factory. Ids outside 0..17 throw AssertionError
        // carrying the id.
        int providerId = this.providerId;
        switch (providerId) {
          case 0:
          {
            return (T) new q2.a_2() {
              @Override
              public final MavericksViewModel a(MavericksState state) throws Exception {
                // The state must be a HostState. coroutineProvider's result is cast to
                // LanguageSettingsRepository, so a provider that yields another type fails here
                // with ClassCastException.
                return new HostViewModel((HostState) state,
                        FactoryProvider.this.component.cacheModuleProvider.get(),
                        (LanguageSettingsRepository)
                                FactoryProvider.this.component.coroutineProvider.get(),
                        FactoryProvider.this.component.searchProvider.get(),
                        FactoryProvider.this.component.downloadManagerProvider.get(),
                        FactoryProvider.this.component.filterProvider.get());
              }
            };
          }
          // Case numbers match the ids given in the constructor. For example, id 1 builds
          // AdditivesViewModel, and a() files it under AdditivesViewModel.class.
          case 1:
          {
            return (T) new q2.a_2() {
              @Override
              public final MavericksViewModel a(MavericksState state) {
                // Every case follows this shape: cast the state to the screen's state class, then
                // call get() on the needed providers each time a view model is built.
                return new AdditivesViewModel((AdditivesState) state,
                        FactoryProvider.this.component.categoryRepoProvider.get());
              }
            };
          }
          case 2:
          {
            return (T) new q2.a_2() {
              @Override
              public final MavericksViewModel a(MavericksState state) {
                // Needs the category repository and the LanguageSettingsRepository, obtained
                // through the same cast as in case 0.
                return new CategoryListViewModel((MarketsState) state,
                        FactoryProvider.this.component.categoryRepoProvider.get(),
                        (LanguageSettingsRepository)
                                FactoryProvider.this.component.coroutineProvider.get());
              }
            };
          }
          case 3:
          {
            return (T) new q2.a_2() {
              @Override
              public final MavericksViewModel a(MavericksState state) {
                return new FavoritesViewModel((FavoritesState) state,
                        FactoryProvider.this.component.syncRepoProvider.get(),
                        FactoryProvider.this.component.downloadManagerProvider.get());
              }
            };
          }
          case 4:
          {
            return (T) new q2.a_2() {
              @Override
              public final MavericksViewModel a(MavericksState state) {
                return new CategoryProductsViewModel((CategoryProductsState) state,
                        FactoryProvider.this.component.syncRepoProvider.get(),
                        FactoryProvider.this.component.categoryCacheProvider.get());
              }
            };
          }
          case 5:
          {
            return (T) new q2.a_2() {
              @Override
              public final MavericksViewModel a(MavericksState state) throws Exception {
                return new ProductPageViewModel((ProductPageState) state,
                        FactoryProvider.this.component.categoryRepoProvider.get(),
                        FactoryProvider.this.component.syncRepoProvider.get(),
                        FactoryProvider.this.component.downloadManagerProvider.get(),
                        (LanguageSettingsRepository)
                                FactoryProvider.this.component.coroutineProvider.get());
              }
            };
          }
          case 6:
          {
            return (T) new q2.a_2() {
              @Override
              public final MavericksViewModel a(MavericksState state) {
                return new AppLanguageSettingsViewModel((AppLanguageSettingsState) state,
                        (LanguageSettingsRepository)
                                FactoryProvider.this.component.coroutineProvider.get());
              }
            };
          }
          case 7:
          {
            return (T) new q2.a_2() {
              @Override
              public final MavericksViewModel a(MavericksState state) {
                return new HomepageSettingsViewModel((HomepageSettingsState) state,
                        (LanguageSettingsRepository)
                                FactoryProvider.this.component.coroutineProvider.get());
              }
            };
          }
          case 8:
          {
            return (T) new q2.a_2() {
              @Override
              public final MavericksViewModel a(MavericksState state) throws Exception {
                return new LanguagePackageSettingsViewModel((LanguagePackageSettingsState) state,
                        FactoryProvider.this.component.downloadManagerProvider.get());
              }
            };
          }
          case 9:
          {
            return (T) new q2.a_2() {
              @Override
              public final MavericksViewModel a(MavericksState state) {
                return new SearchViewModel((SearchState) state,
                        FactoryProvider.this.component.categoryRepoProvider.get());
              }
            };
          }
          case 10:
          {
            return (T) new q2.a_2() {
              @Override
              public final MavericksViewModel a(MavericksState state) {
                return new AdditivesProductViewModel((AdditivesProductState) state,
                        FactoryProvider.this.component.categoryRepoProvider.get(),
                        FactoryProvider.this.component.syncRepoProvider.get());
              }
            };
          }
          case 11:
          {
            return (T) new q2.a_2() {
              @Override
              public final MavericksViewModel a(MavericksState state) throws Exception {
                return new LanguagePackageSettingsDialogViewModel((LanguagePackageSettingsDialogState) state,
                        FactoryProvider.this.component.downloadManagerProvider.get(),
                        (LanguageSettingsRepository)
                                FactoryProvider.this.component.coroutineProvider.get());
              }
            };
          }
          case 12:
          {
            return (T) new q2.a_2() {
              @Override
              public final MavericksViewModel a(MavericksState state) {
                return new AppSettingsViewModel((AppSettingsState) state,
                        FactoryProvider.this.component.downloadManagerProvider.get(),
                        FactoryProvider.this.component.searchProvider.get());
              }
            };
          }
          case 13:
          {
            return (T) new q2.a_2() {
              @Override
              public final MavericksViewModel a(MavericksState state) {
                return new StaticContentViewModel((StaticContentState) state,
                        FactoryProvider.this.component.searchProvider.get());
              }
            };
          }
          // Id 14 is the homeViewModelProvider field, yet it builds OpenDocumentViewModel, and a()
          // keys it under that class.
          case 14:
          {
            return (T) new q2.a_2() {
              @Override
              public final MavericksViewModel a(MavericksState state) {
                return new OpenDocumentViewModel((OpenDocumentState) state,
                        FactoryProvider.this.component.downloadManagerProvider.get());
              }
            };
          }
          case 15:
          {
            return (T) new q2.a_2() {
              @Override
              public final MavericksViewModel a(MavericksState state) throws Exception {
                return new StartViewModel((StartState) state,
                        FactoryProvider.this.component.categoryRepoProvider.get(),
                        FactoryProvider.this.component.searchProvider.get());
              }
            };
          }
          case 16:
          {
            return (T) new q2.a_2() {
              @Override
              public final MavericksViewModel a(MavericksState state) {
                return new ApplicationSelectionViewModel((ApplicationSelectionDialogState) state,
                        FactoryProvider.this.component.categoryRepoProvider.get());
              }
            };
          }
          case 17:
          {
            return (T) new q2.a_2() {
              @Override
              public final MavericksViewModel a(MavericksState state) {
                // Uses searchProvider, as cases 0, 12, 13 and 15 also do.
                return new ServiceAgreementConfirmationViewModel((ServiceAgreementConfirmationState) state,
                        FactoryProvider.this.component.searchProvider.get());
              }
            };
          }
          default:
            // Reached only by a FactoryProvider made with an id outside 0..17, which the
            // constructor above never passes.
            throw new AssertionError(providerId);
        }
      }
    }
}
