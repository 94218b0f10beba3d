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
import app.document.db.DocumentDao
import app.document.db.DocumentFileStore
import app.document.db.DocumentRepository
import app.document.db.DocumentRepositoryImpl
import docs.DocumentSyncDao
import app.document.db.DownloadDao
import app.document.db.ProductDocumentDao
import app.document.db.QueueDao
import favorites.FavoriteDao
import app.favorites.FavoritesRepository
import app.favorites.FavoritesRepositoryImpl
import json.UuidJsonAdapter
import model.ModelPersistenceRepository
import app.sync3.PreferenceModelRepository
import preferences.SharedPreferencesWrapper
import additives.list.AdditivesRepository
import products.AdditivesRepositoryImpl
import additives.list.FamilyDao
import additives.list.ProductDao
import app.settings.SettingsRepository
import settings.SettingsRepositoryImpl
import store.ModelStore
import store.ModelStoreImpl
import app.sync.MoshiProvider
import app.sync.OfflineDataStore
import sync.RestSyncService
import app.sync2.SyncRestService
import app.sync2.PersistenceRepository
import app.sync2.SourceProvider
import synchronization.SyncManager
import app.sync2.SyncService
import synchronization.Synchronizer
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

class AppComponent(@JvmField val appModule: x5.a_2) : ComponentBase() {

    @JvmField
    val self: AppComponent = this

    @JvmField
    var contextProvider: Provider<Context>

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

    @JvmField
    var documentDaoProvider: s7.a_2<DocumentDao>

    @JvmField
    var downloadDaoProvider: s7.a_2<DownloadDao>

    @JvmField
    var documentFileStoreProvider: s7.a_2<DocumentFileStore>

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

    @JvmField
    var preferencesProvider: s7.a_2<SharedPreferencesWrapper>

    @JvmField
    var moshiProvider: s7.a_2<p5.y_2>

    @JvmField
    var cacheProvider: s7.a_2<PreferenceModelRepository>

    @JvmField
    var repositoryProvider: s7.a_2<ModelPersistenceRepository>

    @JvmField
    var settingsRepositoryProvider: a6.a_2<SettingsRepository>

    @JvmField
    var loggingInterceptorProvider: s7.a_2<h9.b_2>

    @JvmField
    var okHttpClientProvider: s7.a_2<v8.u_2>

    @JvmField
    var baseUrlProvider: s7.a_2<v8.q_2>

    @JvmField
    var retrofitProvider: s7.a_2<l9.c0_2>

    @JvmField
    var syncRestServiceProvider: s7.a_2<SyncRestService>

    @JvmField
    var syncServiceProvider: s7.a_2<RestSyncService>

    @JvmField
    var favoriteDaoProvider: s7.a_2<FavoriteDao>

    @JvmField
    var queueDaoProvider: s7.a_2<QueueDao>

    @JvmField
    var synchronizerProvider: s7.a_2<Synchronizer>

    @JvmField
    var downloadClientProvider: Provider<DownloadClient>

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
        contextProvider = Provider(this, 5)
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
        // This provider starts without a target and receives one below at the delegate assignment.
        // A get made before that assignment has no target to reach, which matters because
        // RestSyncService (20) reads it.
        settingsRepositoryProvider = a6.a_2()
        loggingInterceptorProvider = androidx.fragment.app.o_2.e(this, 24)
        okHttpClientProvider = androidx.fragment.app.o_2.e(this, 23)
        baseUrlProvider = androidx.fragment.app.o_2.e(this, 25)
        retrofitProvider = androidx.fragment.app.o_2.e(this, 22)
        syncRestServiceProvider = androidx.fragment.app.o_2.e(this, 21)
        syncServiceProvider = androidx.fragment.app.o_2.e(this, 20)
        favoriteDaoProvider = androidx.fragment.app.o_2.e(this, 26)
        queueDaoProvider = androidx.fragment.app.o_2.e(this, 27)
        // The synchronizer and the settings repository depend on each other, as described at index
        // 0. Settings only holds a handle to the synchronizer, so building either one does not
        // require the other to be finished first.
        synchronizerProvider = a6.b_2.a(Provider<Synchronizer>(this, 1))
        // the settings repository is wired through a delegate because the synchronizer depends on it
        val settingsProvider = Provider<SettingsRepository>(this, 0)
        val delegate = settingsRepositoryProvider
        val cachedSettingsProvider = a6.b_2.a(settingsProvider)
        // The delegate accepts exactly one target. Any second assignment throws
        // IllegalStateException, so this wiring must run only once per component.
        if (delegate.a != null) {
            throw IllegalStateException()
        }
        delegate.a = cachedSettingsProvider
        // Unlike the providers below, this one is not passed through a6.b_2.a. Every get on it
        // reaches index 29, which constructs a new DownloadClient.
        downloadClientProvider = Provider(this, 29)
        downloadManagerProvider = a6.b_2.a(Provider<DocumentRepository>(this, 28))
        staticContentRepositoryProvider = a6.b_2.a(Provider<StaticContentRepository>(this, 30))
        modelStoreProvider = a6.b_2.a(Provider<ModelStore>(this, 31))
        additivesRepositoryProvider = a6.b_2.a(Provider<AdditivesRepository>(this, 32))
        favoritesRepositoryProvider = a6.b_2.a(Provider<FavoritesRepository>(this, 33))
        categoryRepositoryProvider = a6.b_2.a(Provider<CategoryRepository>(this, 34))
    }

    /**
     * The receiver is created by the system, so its field is filled here through the provider on
     * every call.
     */
    override fun injectReceiver(receiver: LocaleBroadcastReceiver) {
        receiver.settingsRepository = settingsRepositoryProvider.get()
    }

    override fun registerReceiver(receiver: DownloadBroadcastReceiver) {
        receiver.documentRepository = downloadManagerProvider.get()
    }

    /**
     * Every subcomponent receives this component as its root, so all of them resolve dependencies
     * through the providers held here.
     */
    override fun newSyncComponent(): ActivityModuleHolder = ActivityModuleHolder(self)

    override fun newMainComponent(): ComponentWrapper = ComponentWrapper(self)

    override fun newWorkComponent(): ApplicationModuleHolder = ApplicationModuleHolder(self)

    override fun warmUp() {
    }

    /**
     * The index selects which dependency get builds, and it must match the index used when the
     * provider was created in init. Indexes 0 to 34 are handled, and any other index throws
     * AssertionError carrying that index. Each branch constructs its result on every call. Reuse
     * depends only on how the provider is wrapped in init.
     */
    class Provider<T>(
        @JvmField val component: AppComponent,
        @JvmField val index: Int
    ) : s7.a_2<T> {
        @Suppress("UNCHECKED_CAST")
        override fun get(): T =
                when (index) {
                    // The synchronizer is passed as a handle and its get is not called here.
                    // SyncManager (index 1) needs RestSyncService (20), which needs this settings
                    // repository through settingsRepositoryProvider. Calling get on the
                    // synchronizer while building settings would therefore loop 0 → 1 → 20 → 0.
                    0 -> {
                        val synchronizerProvider = component.synchronizerProvider
                        val lazySynchronizer: s5.a_2<Synchronizer> =
                                if (synchronizerProvider is s5.a_2<*>) synchronizerProvider as s5.a_2<Synchronizer>
                                else a6.b_2(Objects.requireNonNull(synchronizerProvider))
                        val preferences = component.preferencesProvider.get()
                        val context = component.contextProvider.get()
                        SettingsRepositoryImpl(lazySynchronizer, preferences, context) as T
                    }
                    // syncServiceProvider.get is called twice, once for the single service and
                    // once for the one-element set. Whether both arguments are the same object
                    // depends on that provider. The OfflineDataStore listener is built here rather
                    // than taken from a provider, so every SyncManager built gets its own.
                    1 -> {
                        val persistence: PersistenceRepository = component.repositoryProvider.get()
                        val syncService: SyncService = component.syncServiceProvider.get()
                        val sources: Set<SourceProvider> = Collections.emptySet()
                        val syncServices = Collections.singleton(component.syncServiceProvider.get())
                        val owner = component
                        val downloadDao = owner.downloadDaoProvider.get()
                        val favoriteDao = owner.favoriteDaoProvider.get()
                        val queueDao = owner.queueDaoProvider.get()
                        val fileStore = owner.documentFileStoreProvider.get()
                        val listeners = Collections.singleton(OfflineDataStore(downloadDao, favoriteDao, queueDao, fileStore))
                        SyncManager(persistence, syncService, sources, syncServices, listeners) as T
                    }
                    // Each entity class maps to the DAO used to persist it, eight entries in all.
                    // Document maps to DocumentSyncDao (index 9), not to the Room DocumentDao. A
                    // new persisted entity type needs its own entry here, or
                    // ModelPersistenceRepository has no DAO for it.
                    2 -> {
                        val owner = component
                        val builder = androidx.lifecycle.u_2(8)
                        val productDao = owner.productDaoProvider.get()
                        val entries = builder.a
                        entries.put(Product::class.java, productDao)
                        entries.put(Family::class.java, owner.familyDaoProvider.get())
                        entries.put(Market::class.java, owner.marketDaoProvider.get())
                        entries.put(Category::class.java, owner.categoryDaoProvider.get())
                        entries.put(Document::class.java, owner.documentSyncDaoProvider.get())
                        entries.put(ProductDocument::class.java, owner.productDocumentDaoProvider.get())
                        entries.put(MarketCategory::class.java, owner.marketCategoryDaoProvider.get())
                        entries.put(ProductCategory::class.java, owner.productCategoryDaoProvider.get())
                        val builtEntries = builder.a
                        // The map is handed over read-only. It is never empty here, since eight
                        // entries are always added.
                        val daoMap = if (builtEntries.isEmpty()) Collections.emptyMap() else Collections.unmodifiableMap(builtEntries)
                        val preferences = component.preferencesProvider.get()
                        val modelRepository = component.cacheProvider.get()
                        ModelPersistenceRepository(daoMap, preferences, modelRepository) as T
                    }
                    3 -> {
                        val database = component.databaseProvider.get()
                        val productDao = database.productDao()
                        c9.u_2.h(productDao)
                        productDao as T
                    }
                    4 -> {
                        // builds the database and checks its migrations, auto migration specs and type converters
                        val context = component.contextProvider.get()
                        if (m8.j_2.E("byk")) {
                            throw IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
                        }
                        // Callbacks, type converters, auto migration specs and destructive
                        // versions all start empty here. With no destructive versions, the
                        // consistency check below cannot throw. Any required spec or converter
                        // reported by the database would then fail the checks further down.
                        val callbacks = ArrayList<Any>()
                        val typeConverters = ArrayList<Any>()
                        val autoMigrationSpecs = ArrayList<Any>()
                        val migrationContainer = k1.o_2.b_2()
                        val destructiveMigrationVersions = LinkedHashSet<Int>()
                        val migrations = arrayOf(AppDatabase.FIRST_MIGRATION, AppDatabase.SECOND_MIGRATION)
                        val migrationVersions = HashSet<Int>()
                        // Both the start and the end version of every migration are collected. A
                        // version may appear in neither fallbackToDestructiveMigrationFrom nor any
                        // migration's start or end.
                        for (migration in migrations) {
                            migrationVersions.add(migration.a)
                            migrationVersions.add(migration.b)
                        }
                        migrationContainer.a(*Arrays.copyOf(migrations, 2))
                        val ioExecutor = l.b_2.i
                        for (version in migrationVersions) {
                            if (destructiveMigrationVersions.contains(version)) {
                                throw IllegalArgumentException(androidx.activity.o_2.c("Inconsistency detected. A Migration was supplied to addMigration(Migration... migrations) that has a start or end version equal to a start version supplied to fallbackToDestructiveMigrationFrom(int... startVersions). Start version: ",
                                        version))
                            }
                        }
                        val openHelperFactory = e0.b_2()
                        // getSystemService can return null. In that case the code takes the same
                        // path as a low-RAM device.
                        val activityManager = context.getSystemService("activity") as? ActivityManager
                        // write-ahead logging unless the device is low on memory
                        val journalMode = if (activityManager != null && !activityManager.isLowRamDevice) 3 else 2
                        val configuration = k1.b_2(context, "byk", openHelperFactory, migrationContainer, callbacks, journalMode,
                                ioExecutor, ioExecutor, true, destructiveMigrationVersions, typeConverters, autoMigrationSpecs)
                        // The implementation class name is derived from the canonical name. The
                        // package prefix and its dot are removed, remaining dots from nesting
                        // become underscores, and "_Impl" is appended. For example, canonical name
                        // p.q.Outer.Db in package p.q becomes "Outer_Db_Impl" and is loaded as
                        // "p.q.Outer_Db_Impl". AppDatabase itself becomes "AppDatabase_Impl".
                        val appPackage = AppDatabase::class.java.getPackage()!!
                        val fullPackage = appPackage.name
                        var implName = AppDatabase::class.java.canonicalName!!
                        // A class in the default package has an empty package name. In that case
                        // nothing is stripped, and the bare name is loaded without a prefix.
                        if (fullPackage.length != 0) {
                            implName = implName.substring(fullPackage.length + 1)
                        }
                        val implClassName = m8.j_2.G(implName, '.', '_') + "_Impl"
                        // The class is found by name at runtime. Renaming or removing
                        // AppDatabase_Impl, or moving it out of AppDatabase's package, fails here
                        // with "Cannot find implementation" rather than at compile time.
                        val instance = try {
                            Class.forName(if (fullPackage.length == 0) implClassName else "$fullPackage.$implClassName", true,
                                    AppDatabase::class.java.classLoader).newInstance()
                        } catch (e: ClassNotFoundException) {
                            throw RuntimeException("Cannot find implementation for " + AppDatabase::class.java.canonicalName + ". "
                                    + implClassName + " does not exist")
                        } catch (e: IllegalAccessException) {
                            throw RuntimeException("Cannot access the constructor " + AppDatabase::class.java + ".canonicalName")
                        } catch (e: InstantiationException) {
                            throw RuntimeException("Failed to create an instance of " + AppDatabase::class.java + ".canonicalName")
                        }
                        val database = instance as k1.o_2
                        database.d = database.f(configuration)
                        val requiredSpecs = database.i()
                        // Each required spec claims the last provided spec assignable to it,
                        // because the search runs from the end, so a later-added spec wins. Any
                        // required spec with no match throws. Any provided spec left unclaimed in
                        // the BitSet throws in the loop below. An empty provided list is accepted
                        // only if nothing is required.
                        val usedSpecs = BitSet()
                        for (specClass in requiredSpecs) {
                            val providedSpecs = configuration.p
                            var specIndex = -1
                            for (index in providedSpecs.indices.reversed()) {
                                if (specClass.isAssignableFrom(providedSpecs[index].javaClass)) {
                                    usedSpecs.set(index)
                                    specIndex = index
                                    break
                                }
                            }
                            if (specIndex < 0) {
                                throw IllegalArgumentException("A required auto migration spec (" + specClass.canonicalName
                                        + ") is missing in the database configuration.")
                            }
                            database.h.put(specClass, providedSpecs[specIndex])
                        }
                        val providedSpecs = configuration.p
                        for (index in providedSpecs.indices.reversed()) {
                            if (!usedSpecs.get(index)) {
                                throw IllegalArgumentException("Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder.")
                            }
                        }
                        // Migrations returned here are added only when no migration with the same
                        // start and end version is already registered. A migration supplied
                        // explicitly in the array above therefore wins over one reported by the
                        // database for the same version pair.
                        for (migration in database.g(database.h) as List<l1.a_2>) {
                            val startVersion = migration.a
                            val container = configuration.d
                            val migrationsByStart = container.a
                            val alreadyAdded = if (migrationsByStart.containsKey(startVersion)) {
                                // When the start version has no inner map, that counts as no
                                // match, and the migration is added.
                                val migrationsByEnd = migrationsByStart.get(startVersion) as Map<*, *>? ?: u7.q_2.g
                                migrationsByEnd.containsKey(migration.b)
                            } else {
                                false
                            }
                            if (!alreadyAdded) {
                                container.a(migration)
                            }
                        }
                        val multiInstanceDatabase = k1.o_2.n(k1.x_2::class.java, database.h()) as k1.x_2?
                        if (multiInstanceDatabase != null) {
                            multiInstanceDatabase.g = configuration
                        }
                        val autoClosingDatabase = k1.o_2.n(k1.a_2::class.java, database.h()) as k1.a_2?
                        val invalidationTracker = database.e
                        if (autoClosingDatabase != null) {
                            // no auto closer is configured, so this fails on the missing argument
                            f8.j_2.f(null, "autoCloser")
                            throw NullPointerException()
                        }
                        database.h().setWriteAheadLoggingEnabled(configuration.g == 3)
                        database.g = configuration.e
                        database.b = configuration.h
                        database.c = k1.z_2(configuration.i)
                        database.f = configuration.f
                        val multiInstanceIntent = configuration.j
                        // This block runs only when a multi-instance intent is configured. It then
                        // needs a non-null database name and query executor, and throws if either
                        // is missing.
                        if (multiInstanceIntent != null) {
                            val databaseName = configuration.b ?: throw IllegalArgumentException("Required value was null.")
                            val appContext = configuration.a
                            val queryExecutor = invalidationTracker.a.b
                            if (queryExecutor == null) {
                                f8.j_2.l("internalQueryExecutor")
                                throw NullPointerException()
                            }
                            k1.k_2(appContext, databaseName, multiInstanceIntent, invalidationTracker, queryExecutor)
                        }
                        // Converters follow the same rules as the auto migration specs, checked
                        // per DAO class. Every required converter needs an assignable provided
                        // instance, searched from the end. Every provided instance must be claimed
                        // by at least one DAO, or the check below throws.
                        val requiredConverters = database.j()
                        val usedConverters = BitSet()
                        for (entry in requiredConverters.entries) {
                            val daoClass = entry.key as Class<*>
                            val providedConverters = configuration.o
                            for (converterClass in entry.value as List<Class<*>>) {
                                var converterIndex = -1
                                for (index in providedConverters.indices.reversed()) {
                                    if (converterClass.isAssignableFrom(providedConverters[index].javaClass)) {
                                        usedConverters.set(index)
                                        converterIndex = index
                                        break
                                    }
                                }
                                if (converterIndex < 0) {
                                    throw IllegalArgumentException("A required type converter (" + converterClass + ") for " + daoClass.canonicalName
                                            + " is missing in the database configuration.")
                                }
                                database.l.put(converterClass, providedConverters[converterIndex])
                            }
                        }
                        val providedConverters = configuration.o
                        for (index in providedConverters.indices.reversed()) {
                            if (!usedConverters.get(index)) {
                                throw IllegalArgumentException("Unexpected type converter " + providedConverters[index]
                                        + ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder.")
                            }
                        }
                        database as T
                    }
                    5 -> {
                        // Every get returns the module's context, so all dependencies share that
                        // one object.
                        val context = component.appModule.a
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
                    9 -> {
                        val documentDao = component.documentDaoProvider.get()
                        val downloadDao = component.downloadDaoProvider.get()
                        val fileStore = component.documentFileStoreProvider.get()
                        DocumentSyncDao(documentDao, downloadDao, fileStore) as T
                    }
                    10 -> {
                        val database = component.databaseProvider.get()
                        val documentDao = database.documentDao()
                        c9.u_2.h(documentDao)
                        documentDao as T
                    }
                    11 -> {
                        val database = component.databaseProvider.get()
                        val downloadDao = database.downloadDao()
                        c9.u_2.h(downloadDao)
                        downloadDao as T
                    }
                    12 -> {
                        // The mkdir result is ignored. It returns false when the directory already
                        // exists, which is the case on every build after the first. A new
                        // DocumentFileStore is created on each get.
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
                    16 -> {
                        val preferences = component.sharedPreferencesProvider.get()
                        SharedPreferencesWrapper(preferences) as T
                    }
                    17 -> {
                        val context = component.contextProvider.get()
                        // The file name follows the packageName + "_preferences" pattern that
                        // PreferenceManager.getDefaultSharedPreferences uses, so both read the
                        // same file. Mode 0 is MODE_PRIVATE.
                        context.getSharedPreferences(context.packageName + "_preferences", 0) as T
                    }
                    18 -> {
                        val preferences = component.preferencesProvider.get()
                        val moshi = component.moshiProvider.get()
                        val serializer = MoshiProvider(moshi)
                        PreferenceModelRepository(preferences, serializer, Collections.emptySet()) as T
                    }
                    19 -> {
                        // Adapters are registered on the builder before the instance is created.
                        // Types needing custom JSON handling, like Date and UUID here, must be
                        // added at this point.
                        val builder = p5.y_2.a_2()
                        builder.a(Date::class.java, q5.b_2())
                        builder.a(UUID::class.java, UuidJsonAdapter())
                        p5.y_2(builder) as T
                    }
                    20 -> RestSyncService(component.settingsRepositoryProvider.get(), component.syncRestServiceProvider.get(),
                            component.preferencesProvider.get()) as T
                    21 -> {
                        // creates the REST service as a proxy after validating its interface
                        val retrofit = component.retrofitProvider.get()
                        if (!SyncRestService::class.java.isInterface) {
                            throw IllegalArgumentException("API declarations must be interfaces.")
                        }
                        // The interface and all of its superinterfaces are walked breadth-first,
                        // and any generic one is rejected. If SyncRestService extended Foo<T>, the
                        // error would name Foo "which is an interface of" SyncRestService.
                        val interfaces = ArrayDeque<Class<*>>(1)
                        interfaces.add(SyncRestService::class.java)
                        while (!interfaces.isEmpty()) {
                            val candidate = interfaces.removeFirst()
                            if (candidate.typeParameters.size != 0) {
                                val builder = StringBuilder("Type parameters are unsupported on ")
                                builder.append(candidate.name)
                                if (candidate != SyncRestService::class.java) {
                                    builder.append(" which is an interface of ")
                                    builder.append(SyncRestService::class.java.name)
                                }
                                throw IllegalArgumentException(builder.toString())
                            }
                            Collections.addAll(interfaces, *candidate.interfaces)
                        }
                        // When retrofit.f is set, each declared method that is neither static nor
                        // a default method (on platforms where platform.a holds) is passed to
                        // retrofit.b before the proxy is created. A faulty method declaration then
                        // fails here instead of on first call.
                        if (retrofit.f) {
                            val platform = l9.x_2.c
                            for (method in SyncRestService::class.java.declaredMethods) {
                                if (!(platform.a && method.isDefault) && !Modifier.isStatic(method.modifiers)) {
                                    retrofit.b(method)
                                }
                            }
                        }
                        Proxy.newProxyInstance(SyncRestService::class.java.classLoader, arrayOf<Class<*>>(SyncRestService::class.java),
                                l9.b0_2(retrofit)) as T
                    }
                    22 -> {
                        // builds the REST client with the call adapters and JSON converters
                        val okHttpClient = component.okHttpClientProvider.get()
                        val moshi = component.moshiProvider.get()
                        val baseUrl = component.baseUrlProvider.get()
                        val platform = l9.x_2.c
                        val converterFactories = ArrayList<Any>()
                        val callAdapterFactories = ArrayList<l9.c_2.a_2>()
                        val pathSegments: List<String> = baseUrl.f
                        // The base URL's last path segment must be empty, meaning the URL ends in
                        // "/". A path of "/api/" has segments [api, ""] and passes. A path of
                        // "/api" has segments [api] and throws, because relative endpoint paths
                        // would otherwise replace its last segment.
                        if ("" != pathSegments[pathSegments.size - 1]) {
                            throw IllegalArgumentException("baseUrl must end in /: $baseUrl")
                        }
                        callAdapterFactories.add(m9.h_2())
                        converterFactories.add(n9.a_2(moshi))
                        val callbackExecutor = platform.a()
                        // Call adapters keep their order: the supplied m9.h_2 factory is consulted
                        // before the platform defaults appended after it.
                        val adapterFactories = ArrayList<l9.c_2.a_2>(callAdapterFactories)
                        val defaultCallAdapterFactory = l9.h_2(callbackExecutor)
                        val hasDefaultMethods = platform.a
                        adapterFactories.addAll(if (hasDefaultMethods) Arrays.asList(l9.e_2.a, defaultCallAdapterFactory)
                                else Collections.singletonList(defaultCallAdapterFactory))
                        // The capacity matches the final size exactly. With one supplied converter
                        // factory, the list holds the built-in l9.a_2 first, then the Moshi
                        // factory, then l9.t_2.a only when platform.a is set. That gives 3
                        // entries, or 2 without it. Both resulting lists are unmodifiable.
                        val allConverters = ArrayList<Any>(converterFactories.size + 1 + (if (hasDefaultMethods) 1 else 0))
                        allConverters.add(l9.a_2())
                        allConverters.addAll(converterFactories)
                        allConverters.addAll(if (hasDefaultMethods) Collections.singletonList(l9.t_2.a) else Collections.emptyList())
                        val converters = Collections.unmodifiableList(allConverters)
                        val adapters = Collections.unmodifiableList(adapterFactories)
                        l9.c0_2(okHttpClient, baseUrl, converters, adapters) as T
                    }
                    23 -> {
                        val loggingInterceptor = component.loggingInterceptorProvider.get()
                        val builder = v8.u_2.a_2()
                        builder.c.add(loggingInterceptor)
                        val unit = TimeUnit.SECONDS
                        // 30 s is 30,000 ms, which lies inside the accepted range. The value is
                        // stored as an Int, so 0 and anything above Int.MAX_VALUE ms (about 24.8
                        // days) are rejected.
                        val timeoutMillis = unit.toMillis(30L)
                        if (timeoutMillis > 2147483647L) {
                            throw IllegalArgumentException(f8.j_2.k(" too large.", "timeout").toString())
                        }
                        if (timeoutMillis == 0L) {
                            throw IllegalArgumentException(f8.j_2.k(" too small.", "timeout").toString())
                        }
                        builder.s = timeoutMillis.toInt()
                        v8.u_2(builder) as T
                    }
                    24 -> {
                        val loggingInterceptor = h9.b_2(0)
                        loggingInterceptor.c = 1
                        loggingInterceptor as T
                    }
                    25 -> {
                        val builder = v8.q_2.a_2()
                        builder.d(null, "https://backend.example/api/")
                        builder.a() as T
                    }
                    26 -> {
                        val database = component.databaseProvider.get()
                        val favoriteDao = database.favoriteDao()
                        c9.u_2.h(favoriteDao)
                        favoriteDao as T
                    }
                    27 -> {
                        val database = component.databaseProvider.get()
                        val queueDao = database.queueDao()
                        c9.u_2.h(queueDao)
                        queueDao as T
                    }
                    28 -> {
                        // The download client and the context are passed as handles rather than by
                        // calling get here, so no DownloadClient is built while this repository is
                        // being constructed.
                        val documentDao = component.documentDaoProvider.get()
                        val downloadDao = component.downloadDaoProvider.get()
                        val queueDao = component.queueDaoProvider.get()
                        val fileStore = component.documentFileStoreProvider.get()
                        val clientProvider = component.downloadClientProvider
                        val lazyClient: s5.a_2<DownloadClient> =
                                if ((clientProvider as Any) is s5.a_2<*>) (clientProvider as Any) as s5.a_2<DownloadClient>
                                else a6.b_2(Objects.requireNonNull(clientProvider))
                        val contextProvider = component.contextProvider
                        val lazyContext: s5.a_2<Context> =
                                if ((contextProvider as Any) is s5.a_2<*>) (contextProvider as Any) as s5.a_2<Context>
                                else a6.b_2(Objects.requireNonNull(contextProvider))
                        DocumentRepositoryImpl(documentDao, downloadDao, queueDao, fileStore, lazyClient, lazyContext) as T
                    }
                    // This uses the same OkHttp client and base URL providers as the REST client
                    // (22).
                    29 -> {
                        val okHttpClient = component.okHttpClientProvider.get()
                        val baseUrl = component.baseUrlProvider.get()
                        DownloadClient(okHttpClient, baseUrl) as T
                    }
                    30 -> StaticContentRepositoryImpl(component.cacheProvider.get(), component.preferencesProvider.get()) as T
                    31 -> {
                        val modelRepository = component.cacheProvider.get()
                        ModelStoreImpl(modelRepository) as T
                    }
                    32 -> AdditivesRepositoryImpl(component.familyDaoProvider.get(), component.productDaoProvider.get(),
                            component.marketDaoProvider.get(), component.marketCategoryDaoProvider.get(),
                            component.cacheProvider.get()) as T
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
                        CategoryRepositoryImpl(categoryDao, productCategoryDao) as T
                    }
                    else -> throw AssertionError(index)
                }
    }
}
