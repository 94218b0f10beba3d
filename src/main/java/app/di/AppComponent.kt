/*
 * Builds the app's dependency graph by hand. The init block fills each provider field with an
 * object made from this component and an index. The nested Provider class turns that index into
 * one construction step in a single when expression, and that step pulls its inputs from the
 * component's other provider fields only when get() runs. So init must finish before any get() is
 * called, and the branch for each index must build the type of the field that was given it. The
 * settings repository and the synchronizer depend on each other; an empty DelegateFactory that is
 * filled after the synchronizer's provider exists, plus a DoubleCheck lazy synchronizer, lets that
 * cycle close. Outside code reaches the graph through the two receiver methods, the three holder
 * factories and the alias fields.
 */
package app.di

import android.app.ActivityManager
import android.content.Context
import android.content.SharedPreferences
import app.markets.CategoryDao
import app.markets.CategoryRepository
import app.markets.CategoryRepositoryImpl
import app.markets.MarketCategoryDao
import app.markets.MarketDao
import app.markets.ProductCategoryDao
import app.staticcontent.StaticContentRepository
import app.staticcontent.StaticContentRepositoryImpl
import de.miritra.byk.additiveguide.additives.Family
import de.miritra.byk.additiveguide.additives.Product
import de.miritra.byk.additiveguide.core.LocaleBroadcastReceiver
import de.miritra.byk.additiveguide.documents.Document
import de.miritra.byk.additiveguide.documents.DownloadBroadcastReceiver
import de.miritra.byk.additiveguide.documents.ProductDocument
import de.miritra.byk.additiveguide.markets.Category
import de.miritra.byk.additiveguide.markets.Market
import de.miritra.byk.additiveguide.markets.MarketCategory
import de.miritra.byk.additiveguide.markets.ProductCategory
import de.miritra.byk.additiveguide.persistence.AppDatabase
import app.document.db.DocumentRepository as DocumentDao
import app.document.db.DocumentFileStore
import app.document.db.DocumentDao as DocumentRepository
import app.document.db.DocumentRepositoryImpl
import app.document.db.DocumentSyncDao
import app.document.db.DownloadDao
import app.document.db.ProductDocumentDao
import app.document.db.QueueDao
import app.favorites.FavoritesRepository as FavoriteDao
import app.favorites.FavoritesRepository2 as FavoritesRepository
import app.favorites.FavoritesRepositoryImpl
import json.UuidJsonAdapter
import app.sync3.ModelPersistenceRepository
import app.sync3.PreferenceModelRepository
import com.f2prateek.rx.preferences2.RxSharedPreferences as SharedPreferencesWrapper
import additives.list.AdditivesRepository
import additives.list.AdditiveGuideRepository as AdditivesRepositoryImpl
import additives.list.FamilyDao
import additives.list.ProductDao
import app.settings.SettingsRepository
import app.settings.SettingsRepository as SettingsRepositoryImpl
import app.contact.ContactRepository as ModelStore
import store.ContactRepositoryImpl
import app.sync.MoshiProvider
import app.sync.OfflineDataStore
import app.sync.LanguageSyncManager as RestSyncService
import app.sync.ChangesService as SyncRestService
import app.sync2.PersistenceRepository
import app.sync2.SourceProvider
import app.sync2.SyncManager
import app.sync2.SyncService
import app.sync2.SyncService as Synchronizer
import androidx.room.Room
import com.byk.additiveguide.R
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import dagger.internal.DelegateFactory
import dagger.internal.DoubleCheck
import dagger.internal.MapBuilder
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import app.di.HttpDownloadConfig as DownloadClient
import java.io.File
import java.lang.reflect.Modifier
import java.lang.reflect.Proxy
import java.util.ArrayDeque
import java.util.Arrays
import java.util.BitSet
import java.util.Collections
import java.util.Date
import java.util.Objects
import java.util.UUID
import java.util.concurrent.TimeUnit
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory

/**
 * appModule is read only by index 5, which passes it to
 * ApplicationContextModule_ProvideContextFactory.provideContext for the Context that every
 * context-based step uses; the receiver and factory methods below override members of
 * ComponentBase.
 */
class AppComponent(@JvmField val appModule: dagger.hilt.android.internal.modules.ApplicationContextModule) : ComponentBase() {

    /**
     * Same reference as this; each holder made by the new...Component methods receives it.
     */
    @JvmField
    val self: AppComponent = this

    /**
     * A bare Provider, so every get() runs index 5 again and calls provideContext anew instead of
     * returning a stored Context.
     */
    @JvmField
    var contextProvider: Provider<Context>

    /**
     * Read by every DAO step (indexes 3, 6 to 8, 10, 11, 13 to 15, 26 and 27), so all DAOs come
     * from whatever AppDatabase this field returns.
     */
    @JvmField
    var databaseProvider: s7.a_2<AppDatabase>

    @JvmField
    var productDaoProvider: s7.a_2<ProductDao>

    @JvmField
    var familyDaoProvider: s7.a_2<FamilyDao>

    @JvmField
    var marketDaoProvider: s7.a_2<MarketDao>

    @JvmField
    var categoryDaoProvider: s7.a_2<CategoryDao>

    /**
     * DocumentDao is an import alias of app.document.db.DocumentRepository; index 10 fills it from
     * database.documentRepository().
     */
    @JvmField
    var documentDaoProvider: s7.a_2<DocumentDao>

    @JvmField
    var downloadDaoProvider: s7.a_2<DownloadDao>

    /**
     * Index 12: a store over the documents folder inside the app's files directory, shared by the
     * sync DAO, the offline data store and the download manager.
     */
    @JvmField
    var documentFileStoreProvider: s7.a_2<DocumentFileStore>

    /**
     * Index 9 builds this from the document DAO, the download DAO and the file store; it is the
     * DAO bound to Document in the map built by index 2.
     */
    @JvmField
    var documentSyncDaoProvider: s7.a_2<DocumentSyncDao>

    @JvmField
    var productDocumentDaoProvider: s7.a_2<ProductDocumentDao>

    @JvmField
    var marketCategoryDaoProvider: s7.a_2<MarketCategoryDao>

    @JvmField
    var productCategoryDaoProvider: s7.a_2<ProductCategoryDao>

    @JvmField
    var sharedPreferencesProvider: s7.a_2<SharedPreferences>

    /**
     * Index 16 wraps the SharedPreferences from index 17; settings, sync, the model cache and
     * static content all read preferences through this wrapper.
     */
    @JvmField
    var preferencesProvider: s7.a_2<SharedPreferencesWrapper>

    /**
     * Index 19; one Moshi is used both by the preference model cache (18) and by Retrofit (22).
     */
    @JvmField
    var moshiProvider: s7.a_2<Moshi>

    /**
     * Index 18, a PreferenceModelRepository; it feeds index 2 and the static content, contact and
     * additives repositories.
     */
    @JvmField
    var cacheProvider: s7.a_2<PreferenceModelRepository>

    @JvmField
    var repositoryProvider: s7.a_2<ModelPersistenceRepository>

    /**
     * Starts empty and gets its delegate only after synchronizerProvider is set; a dagger
     * DelegateFactory throws IllegalStateException if get() runs before then, so no step may read
     * it during init.
     */
    @JvmField
    var settingsRepositoryProvider: DelegateFactory<SettingsRepository>

    @JvmField
    var loggingInterceptorProvider: s7.a_2<HttpLoggingInterceptor>

    /**
     * Index 23; the same client serves Retrofit and the download client.
     */
    @JvmField
    var okHttpClientProvider: s7.a_2<OkHttpClient>

    @JvmField
    var baseUrlProvider: s7.a_2<HttpUrl>

    @JvmField
    var retrofitProvider: s7.a_2<Retrofit>

    /**
     * SyncRestService is an alias of app.sync.ChangesService; index 21 creates it from the
     * Retrofit instance.
     */
    @JvmField
    var syncRestServiceProvider: s7.a_2<SyncRestService>

    /**
     * RestSyncService is an alias of app.sync.LanguageSyncManager; index 1 uses this provider's
     * value both as app.sync2.SyncRestService and as a SyncCompletedListener, so the class has to
     * be both.
     */
    @JvmField
    var syncServiceProvider: s7.a_2<RestSyncService>

    /**
     * FavoriteDao is an alias of app.favorites.FavoritesRepository; index 26 fills it from
     * database.favoritesRepository().
     */
    @JvmField
    var favoriteDaoProvider: s7.a_2<FavoriteDao>

    @JvmField
    var queueDaoProvider: s7.a_2<QueueDao>

    /**
     * Synchronizer is an alias of app.sync2.SyncService; index 1 returns a SyncManager for it.
     */
    @JvmField
    var synchronizerProvider: s7.a_2<Synchronizer>

    /**
     * A bare Provider, so each get() builds a new DownloadClient (alias of HttpDownloadConfig);
     * index 28 wraps it in DoubleCheck.lazy, which limits this to one client per Lazy.
     */
    @JvmField
    var downloadClientProvider: Provider<DownloadClient>

    /**
     * DocumentRepository is an alias of app.document.db.DocumentDao; index 28 fills it with a
     * DocumentRepositoryImpl.
     */
    @JvmField
    var downloadManagerProvider: s7.a_2<DocumentRepository>

    @JvmField
    var staticContentRepositoryProvider: s7.a_2<StaticContentRepository>

    @JvmField
    var modelStoreProvider: s7.a_2<ModelStore>

    @JvmField
    var additivesRepositoryProvider: s7.a_2<AdditivesRepository>

    @JvmField
    var favoritesRepositoryProvider: s7.a_2<FavoritesRepository>

    @JvmField
    var categoryRepositoryProvider: s7.a_2<CategoryRepository>

    init {
        // Index numbers are keys into Provider.get's when. They need not follow field order, but
        // each must match the branch that builds the field's type.
        contextProvider = Provider(this, 5)
        // A step's input fields must be assigned before that step's get() runs, not before this
        // line, because Provider reads component fields only inside get().
        databaseProvider = androidx.fragment.app.o_2.e(this, 4)
        productDaoProvider = androidx.fragment.app.o_2.e(this, 3)
        familyDaoProvider = androidx.fragment.app.o_2.e(this, 6)
        marketDaoProvider = androidx.fragment.app.o_2.e(this, 7)
        categoryDaoProvider = androidx.fragment.app.o_2.e(this, 8)
        documentDaoProvider = androidx.fragment.app.o_2.e(this, 10)
        downloadDaoProvider = androidx.fragment.app.o_2.e(this, 11)
        documentFileStoreProvider = androidx.fragment.app.o_2.e(this, 12)
        documentSyncDaoProvider = androidx.fragment.app.o_2.e(this, 9)
        productDocumentDaoProvider = androidx.fragment.app.o_2.e(this, 13)
        marketCategoryDaoProvider = androidx.fragment.app.o_2.e(this, 14)
        productCategoryDaoProvider = androidx.fragment.app.o_2.e(this, 15)
        sharedPreferencesProvider = androidx.fragment.app.o_2.e(this, 17)
        preferencesProvider = androidx.fragment.app.o_2.e(this, 16)
        moshiProvider = androidx.fragment.app.o_2.e(this, 19)
        cacheProvider = androidx.fragment.app.o_2.e(this, 18)
        repositoryProvider = androidx.fragment.app.o_2.e(this, 2)
        // Created before syncServiceProvider and synchronizerProvider so that index 20 can read
        // this field; its real target is attached below.
        settingsRepositoryProvider = DelegateFactory()
        loggingInterceptorProvider = androidx.fragment.app.o_2.e(this, 24)
        okHttpClientProvider = androidx.fragment.app.o_2.e(this, 23)
        baseUrlProvider = androidx.fragment.app.o_2.e(this, 25)
        retrofitProvider = androidx.fragment.app.o_2.e(this, 22)
        syncRestServiceProvider = androidx.fragment.app.o_2.e(this, 21)
        syncServiceProvider = androidx.fragment.app.o_2.e(this, 20)
        favoriteDaoProvider = androidx.fragment.app.o_2.e(this, 26)
        queueDaoProvider = androidx.fragment.app.o_2.e(this, 27)
        // Chain: settings (0) needs the synchronizer (1), 1 needs syncServiceProvider (20), and 20
        // calls settingsRepositoryProvider.get(); the cycle closes only through that field.
        synchronizerProvider = a6.b_2.a(Provider<Synchronizer>(this, 1))
        // the settings repository is wired through a delegate because the synchronizer depends on it
        val settingsProvider = Provider<SettingsRepository>(this, 0)
        val delegate = settingsRepositoryProvider
        val cachedSettingsProvider = a6.b_2.a(settingsProvider)
        // From here on, settingsRepositoryProvider.get() forwards to cachedSettingsProvider;
        // DelegateFactory.setDelegate throws if a delegate is already set, so this runs once per
        // component.
        DelegateFactory.setDelegate(delegate, cachedSettingsProvider)
        // Assigned before index 28's provider is made, though index 28 reads it only inside get().
        downloadClientProvider = Provider(this, 29)
        downloadManagerProvider = a6.b_2.a(Provider<DocumentRepository>(this, 28))
        staticContentRepositoryProvider = a6.b_2.a(Provider<StaticContentRepository>(this, 30))
        modelStoreProvider = a6.b_2.a(Provider<ModelStore>(this, 31))
        additivesRepositoryProvider = a6.b_2.a(Provider<AdditivesRepository>(this, 32))
        favoritesRepositoryProvider = a6.b_2.a(Provider<FavoritesRepository>(this, 33))
        categoryRepositoryProvider = a6.b_2.a(Provider<CategoryRepository>(this, 34))
    }

    // The names under which ViewModelFactories reads the providers above (set after init).
    @JvmField val cacheModuleProvider = synchronizerProvider
    /**
     * Each alias copies the reference once when the object is built, so reassigning the original
     * var later leaves the alias on the old provider; cacheModuleProvider is synchronizerProvider
     * and this one is the settings DelegateFactory.
     */
    @JvmField val coroutineProvider = settingsRepositoryProvider
    /**
     * The static content repository provider, index 30.
     */
    @JvmField val searchProvider = staticContentRepositoryProvider
    /**
     * The additives repository provider, index 32.
     */
    @JvmField val categoryRepoProvider = additivesRepositoryProvider
    /**
     * The favorites repository provider, index 33.
     */
    @JvmField val syncRepoProvider = favoritesRepositoryProvider
    /**
     * The category repository provider, index 34.
     */
    @JvmField val categoryCacheProvider = categoryRepositoryProvider
    /**
     * The contact repository provider, index 31.
     */
    @JvmField val filterProvider = modelStoreProvider

    /**
     * The read goes through the DelegateFactory, so this must not be called before the constructor
     * has finished.
     */
    override fun injectReceiver(receiver: LocaleBroadcastReceiver) {
        receiver.settingsRepository = settingsRepositoryProvider.get()
    }

    /**
     * Only assigns documentRepository, using the DocumentRepositoryImpl from index 28.
     */
    override fun registerReceiver(receiver: DownloadBroadcastReceiver) {
        receiver.documentRepository = downloadManagerProvider.get()
    }

    /**
     * Each call returns a new holder over this component; every holder shares this component's
     * provider fields.
     */
    override fun newSyncComponent(): ActivityModuleHolder = ActivityModuleHolder(self)

    override fun newMainComponent(): ComponentWrapper = ComponentWrapper(self)

    override fun newWorkComponent(): ApplicationModuleHolder = ApplicationModuleHolder(self)

    override fun warmUp() {
    }

    /**
     * Stores only the component and an index. get() dispatches on the index, so one class serves
     * every binding, and nothing checks that T matches.
     */
    class Provider<T>(
        @JvmField val component: AppComponent,
        @JvmField val index: Int
    ) : s7.a_2<T> {
        /**
         * The cast to T is unchecked and erased, so a mismatched index shows up as a
         * ClassCastException where the value is used, not here.
         */
        @Suppress("UNCHECKED_CAST")
        override fun get(): T =
                when (index) {
                    // DoubleCheck.lazy defers index 1 until the settings repository first calls
                    // the Lazy, then calls it at most once per Lazy. Building the synchronizer
                    // eagerly here would run index 20, which re-enters settingsRepositoryProvider
                    // before this branch returns.
                    0 -> {
                        val synchronizerProvider = component.synchronizerProvider
                        val lazySynchronizer: dagger.Lazy<Synchronizer> = DoubleCheck.lazy(synchronizerProvider)
                        val preferences = component.preferencesProvider.get()
                        val context = component.contextProvider.get()
                        SettingsRepositoryImpl(lazySynchronizer, preferences, context) as T
                    }
                    // The uploader set is empty. The completed-listener set holds the sync service
                    // from a second get() call, and the source set holds one OfflineDataStore over
                    // the download, favorite and queue DAOs and the file store. The two
                    // syncServiceProvider calls give one object only if that provider reuses its
                    // result.
                    1 -> {
                        val persistence: PersistenceRepository = component.repositoryProvider.get()
                        val syncService: app.sync2.SyncRestService = component.syncServiceProvider.get()
                        val sources: Set<app.sync2.Uploader> = Collections.emptySet()
                        val syncServices = Collections.singleton<app.sync2.SyncCompletedListener>(component.syncServiceProvider.get())
                        val owner = component
                        val downloadDao = owner.downloadDaoProvider.get()
                        val favoriteDao = owner.favoriteDaoProvider.get()
                        val queueDao = owner.queueDaoProvider.get()
                        val fileStore = owner.documentFileStoreProvider.get()
                        val listeners = Collections.singleton<SourceProvider>(OfflineDataStore(downloadDao, favoriteDao, queueDao, fileStore))
                        SyncManager(persistence, syncService, sources, syncServices, listeners) as T
                    }
                    // Maps each synced model class to the DAO that stores it, eight entries.
                    // Document is bound to DocumentSyncDao, not to the plain document DAO. A new
                    // synced type appears in the map only if a put is added here.
                    2 -> {
                        val owner = component
                        // The argument is the expected size, matching the eight puts below.
                        val builder = MapBuilder.newMapBuilder<Class<*>, Any>(8)
                        val productDao = owner.productDaoProvider.get()
                        val entries = builder
                        entries.put(Product::class.java, productDao)
                        entries.put(Family::class.java, owner.familyDaoProvider.get())
                        entries.put(Market::class.java, owner.marketDaoProvider.get())
                        entries.put(Category::class.java, owner.categoryDaoProvider.get())
                        entries.put(Document::class.java, owner.documentSyncDaoProvider.get())
                        entries.put(ProductDocument::class.java, owner.productDocumentDaoProvider.get())
                        entries.put(MarketCategory::class.java, owner.marketCategoryDaoProvider.get())
                        entries.put(ProductCategory::class.java, owner.productCategoryDaoProvider.get())
                        val builtEntries = builder.build()
                        // The eight puts use distinct class keys, so the map is never empty here
                        // and the read-only view is always the branch taken.
                        val daoMap = if (builtEntries.isEmpty()) Collections.emptyMap() else Collections.unmodifiableMap(builtEntries)
                        val preferences = component.preferencesProvider.get()
                        val modelRepository = component.cacheProvider.get()
                        ModelPersistenceRepository(daoMap, preferences, modelRepository) as T
                    }
                    // Like each DAO branch, this asks the shared database for its DAO and passes
                    // it to c9.u_2.h before returning it.
                    3 -> {
                        val database = component.databaseProvider.get()
                        val productDao = database.productDao()
                        c9.u_2.h(productDao)
                        productDao as T
                    }
                    // The database file is named "byk"; migrations are listed for versions 1 to 2
                    // and 2 to 3. With no destructive fallback configured, a stored version that
                    // has no migration path makes Room throw when the database is first opened.
                    4 -> {
                        // builds the database and checks its migrations, auto migration specs and type converters
                        val context = component.contextProvider.get()
                        // write-ahead logging unless the device is low on memory
                        // The implementation class name is derived from the canonical name. The
                        // package prefix and its dot are removed, remaining dots from nesting
                        // become underscores, and "_Impl" is appended. For example, canonical name
                        // p.q.Outer.Db in package p.q becomes "Outer_Db_Impl" and is loaded as
                        // "p.q.Outer_Db_Impl". AppDatabase itself becomes "AppDatabase_Impl".
                        // The class is found by name at runtime. Renaming or removing
                        // AppDatabase_Impl, or moving it out of AppDatabase's package, fails here
                        // with "Cannot find implementation" rather than at compile time.
                        // Migrations returned here are added only when no migration with the same
                        // start and end version is already registered. A migration supplied
                        // explicitly in the array above therefore wins over one reported by the
                        // database for the same version pair.
                        Room.databaseBuilder(context, AppDatabase::class.java, "byk")
                                .addMigrations(AppDatabase.migration1To2, AppDatabase.migration2To3).build() as T
                    }
                    // Every get() on contextProvider runs this branch again.
                    5 -> {
                        val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule)
                        c9.u_2.h(context)
                        context as T
                    }
                    6 -> {
                        val database = component.databaseProvider.get()
                        val familyDao = database.familyDao()
                        c9.u_2.h(familyDao)
                        familyDao as T
                    }
                    7 -> {
                        val database = component.databaseProvider.get()
                        val marketDao = database.marketDao()
                        c9.u_2.h(marketDao)
                        marketDao as T
                    }
                    8 -> {
                        val database = component.databaseProvider.get()
                        val categoryDao = database.categoryDao()
                        c9.u_2.h(categoryDao)
                        categoryDao as T
                    }
                    // Builds a new DocumentSyncDao on each call; whether its three inputs are
                    // shared depends on their own providers, not on this branch.
                    9 -> {
                        val documentDao = component.documentDaoProvider.get()
                        val downloadDao = component.downloadDaoProvider.get()
                        val fileStore = component.documentFileStoreProvider.get()
                        DocumentSyncDao(documentDao, downloadDao, fileStore) as T
                    }
                    // database.documentRepository() returns the type imported here as DocumentDao.
                    10 -> {
                        val database = component.databaseProvider.get()
                        val documentDao = database.documentRepository()
                        c9.u_2.h(documentDao)
                        documentDao as T
                    }
                    11 -> {
                        val database = component.databaseProvider.get()
                        val downloadDao = database.downloadDao()
                        c9.u_2.h(downloadDao)
                        downloadDao as T
                    }
                    // The folder is filesDir/documents. mkdir creates only that last level and its
                    // result is ignored, so an existing folder is used as it is, and a failed
                    // create still yields a DocumentFileStore.
                    12 -> {
                        val filesDir = component.contextProvider.get().filesDir
                        val documentsDir = File(filesDir, "documents")
                        documentsDir.mkdir()
                        DocumentFileStore(documentsDir) as T
                    }
                    13 -> {
                        val database = component.databaseProvider.get()
                        val productDocumentDao = database.productDocumentDao()
                        c9.u_2.h(productDocumentDao)
                        productDocumentDao as T
                    }
                    14 -> {
                        val database = component.databaseProvider.get()
                        val marketCategoryDao = database.marketCategoryDao()
                        c9.u_2.h(marketCategoryDao)
                        marketCategoryDao as T
                    }
                    15 -> {
                        val database = component.databaseProvider.get()
                        val productCategoryDao = database.productCategoryDao()
                        c9.u_2.h(productCategoryDao)
                        productCategoryDao as T
                    }
                    // RxSharedPreferences exposes each key as an observable Preference over the
                    // plain preferences from index 17.
                    16 -> {
                        val preferences = component.sharedPreferencesProvider.get()
                        SharedPreferencesWrapper.create(preferences) as T
                    }
                    // packageName plus "_preferences" in private mode, which is the file name
                    // Android's PreferenceManager uses for default shared preferences.
                    17 -> {
                        val context = component.contextProvider.get()
                        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE) as T
                    }
                    // The model cache is kept in preferences. MoshiProvider wraps the shared Moshi
                    // for serialization, and the third argument is an empty set.
                    18 -> {
                        val preferences = component.preferencesProvider.get()
                        val moshi = component.moshiProvider.get()
                        val serializer = MoshiProvider(moshi)
                        PreferenceModelRepository(preferences, serializer, Collections.emptySet<Any>()) as T
                    }
                    // Dates are written as RFC 3339 text and UUIDs through UuidJsonAdapter. This
                    // Moshi serves both Retrofit bodies and the preference cache, so changing an
                    // adapter changes both formats.
                    19 -> {
                        Moshi.Builder().add(Date::class.java, Rfc3339DateJsonAdapter()).add(UUID::class.java, UuidJsonAdapter()).build() as T
                    }
                    // Takes settings through settingsRepositoryProvider, so the DelegateFactory
                    // must already have its delegate when this runs.
                    20 -> RestSyncService(component.settingsRepositoryProvider.get(), component.syncRestServiceProvider.get(),
                            component.preferencesProvider.get()) as T
                    21 -> {
                        // creates the REST service as a proxy after validating its interface
                        val retrofit = component.retrofitProvider.get()
                        retrofit.create(SyncRestService::class.java) as T
                    }
                    22 -> {
                        // builds the REST client with the call adapters and JSON converters
                        val okHttpClient = component.okHttpClientProvider.get()
                        val moshi = component.moshiProvider.get()
                        val baseUrl = component.baseUrlProvider.get()
                        Retrofit.Builder().client(okHttpClient).baseUrl(baseUrl).addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                                .addConverterFactory(MoshiConverterFactory.create(moshi)).build() as T
                    }
                    // Only the read timeout is set, to 30 seconds; connect and write timeouts keep
                    // OkHttp's defaults.
                    23 -> {
                        val loggingInterceptor = component.loggingInterceptorProvider.get()
                        val builder = OkHttpClient.Builder()
                        builder.addInterceptor(loggingInterceptor)
                        val unit = TimeUnit.SECONDS
                        builder.readTimeout(30L, unit)
                        builder.build() as T
                    }
                    // Level NONE, so the interceptor passes calls through without logging; raising
                    // the level would log both REST calls and downloads, since both share this
                    // client.
                    24 -> {
                        val loggingInterceptor = HttpLoggingInterceptor()
                        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
                        loggingInterceptor as T
                    }
                    // toHttpUrl throws IllegalArgumentException for a value that is not an http or
                    // https URL, so a bad property or resource value fails when this is first
                    // read.
                    25 -> {
                        // The server's address: the base_url setting, or the system property
                        // additiveguide.baseUrl where a run or a test points the app elsewhere.
                        (System.getProperty("additiveguide.baseUrl") ?: component.contextProvider.get().getString(R.string.base_url)).toHttpUrl() as T
                    }
                    // database.favoritesRepository() returns the type imported as FavoriteDao.
                    26 -> {
                        val database = component.databaseProvider.get()
                        val favoriteDao = database.favoritesRepository()
                        c9.u_2.h(favoriteDao)
                        favoriteDao as T
                    }
                    27 -> {
                        val database = component.databaseProvider.get()
                        val queueDao = database.queueDao()
                        c9.u_2.h(queueDao)
                        queueDao as T
                    }
                    // Client and context are wrapped in DoubleCheck.lazy, so index 29, and with it
                    // the OkHttp client and base URL, is asked for only when
                    // DocumentRepositoryImpl first calls the Lazy. Each run of this branch makes
                    // new Lazy objects.
                    28 -> {
                        val documentDao = component.documentDaoProvider.get()
                        val downloadDao = component.downloadDaoProvider.get()
                        val queueDao = component.queueDaoProvider.get()
                        val fileStore = component.documentFileStoreProvider.get()
                        val clientProvider = component.downloadClientProvider
                        val lazyClient: dagger.Lazy<DownloadClient> = DoubleCheck.lazy<Provider<DownloadClient>, DownloadClient>(clientProvider)
                        val contextProvider = component.contextProvider
                        val lazyContext: dagger.Lazy<Context> = DoubleCheck.lazy<Provider<Context>, Context>(contextProvider)
                        DocumentRepositoryImpl(documentDao, downloadDao, queueDao, fileStore, lazyClient, lazyContext) as T
                    }
                    // Reuses the app's OkHttp client and base URL, so downloads get the same
                    // 30-second read timeout and logging level as REST calls.
                    29 -> {
                        val okHttpClient = component.okHttpClientProvider.get()
                        val baseUrl = component.baseUrlProvider.get()
                        DownloadClient(okHttpClient, baseUrl) as T
                    }
                    // Static content is read from the preference model cache and the preferences
                    // wrapper.
                    30 -> StaticContentRepositoryImpl(component.cacheProvider.get(), component.preferencesProvider.get()) as T
                    31 -> {
                        val modelRepository = component.cacheProvider.get()
                        ContactRepositoryImpl(modelRepository) as T
                    }
                    // AdditivesRepositoryImpl is an alias of AdditiveGuideRepository; it gets the
                    // family, product, market and market-category DAOs plus the model cache.
                    32 -> AdditivesRepositoryImpl(component.familyDaoProvider.get(), component.productDaoProvider.get(),
                            component.marketDaoProvider.get(), component.marketCategoryDaoProvider.get(),
                            component.cacheProvider.get()) as T
                    // documentDao here is the alias type from index 10, not the DocumentSyncDao
                    // used for sync.
                    33 -> {
                        val productDao = component.productDaoProvider.get()
                        val categoryDao = component.categoryDaoProvider.get()
                        val documentDao = component.documentDaoProvider.get()
                        val productCategoryDao = component.productCategoryDaoProvider.get()
                        val familyDao = component.familyDaoProvider.get()
                        val favoriteDao = component.favoriteDaoProvider.get()
                        FavoritesRepositoryImpl(productDao, categoryDao, documentDao, productCategoryDao, familyDao, favoriteDao) as T
                    }
                    34 -> {
                        val categoryDao = component.categoryDaoProvider.get()
                        val productCategoryDao = component.productCategoryDaoProvider.get()
                        // Built from the category and product-category DAOs; a new instance is
                        // made on each call of this branch.
                        CategoryRepositoryImpl(categoryDao, productCategoryDao) as T
                    }
                    else -> throw AssertionError(index)
                }
    }
}
