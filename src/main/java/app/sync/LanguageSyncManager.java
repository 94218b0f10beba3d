/*
 * Fetches changes in the app's current language and records which language the data was synced in.
 * fetchChanges reads the current locale and compares it with the stored synced_language preference
 * to decide whether translations need a full resync. It keeps that language in lastLanguage and
 * requests the changes. onSyncCompleted later persists lastLanguage through CallbackRunnable, so
 * the stored language only advances once that completion action runs.
 */
package app.sync;

import app.sync3.UuidSynchronizedEntity;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import de.miritra.byk.additiveguide.sync.Changes;

import de.miritra.byk.additiveguide.additives.Product;
import de.miritra.byk.additiveguide.markets.Category;
import de.miritra.byk.additiveguide.markets.Market;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.Set;

import app.settings.LanguageSettingsRepository;

import app.sync2.SyncCompletedListener;
import app.sync2.SyncRestService;
import app.sync2.SyncSnapshot;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Fetches the changes from the backend in the app's language and remembers the language they
 * were requested in.
 */
public final class LanguageSyncManager implements SyncRestService, SyncCompletedListener {

    /**
     * Holds the Category, Market and Product classes, built once in the static initializer.
     */
    public static final Set<KClass<? extends UuidSynchronizedEntity>> syncableTypes;
    public final LanguageSettingsRepository settingsRepository;
    public final ChangesService restService;
    public final RxSharedPreferences sharedPreferences;
    	/**
    	 * Holds the language tag of the latest fetchChanges call and stays null until the first
    	 * call.
    	 */
    	public String lastLanguage;

    public LanguageSyncManager(final LanguageSettingsRepository settingsRepository,
                         final ChangesService restService,
                         final RxSharedPreferences sharedPreferences) {
        f8.j_2.f(settingsRepository, "settingsRepository");
        f8.j_2.f(restService, "restService");
        f8.j_2.f(sharedPreferences, "sharedPreferences");
        this.settingsRepository = settingsRepository;
        this.restService = restService;
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public Single<SyncSnapshot> fetchChanges(final Long timestamp,
                              final boolean forceFullPersonalSync) {
        final Observable<Locale> locales = this.settingsRepository.observeLocale();
        // blocks until the first locale is delivered
        final Locale locale = locales.blockingFirst();
        if (locale == null) {
            throw new NoSuchElementException();
        }
        String appLanguage = locale.toLanguageTag();
        final Preference<String> syncedLanguage = this.sharedPreferences.getString("synced_language");
        final boolean forceFullTranslationSync;
        // A full translation sync is forced only when a language was stored before and differs
        // from the current one. Stored de-DE with app language en-US gives true; no stored value
        // gives false.
        if (syncedLanguage.isSet()
                && !f8.j_2.a(syncedLanguage.get(), appLanguage)) {
            forceFullTranslationSync = true;
					} else {
            forceFullTranslationSync = false;
        }
        // The language is recorded now but stored only by onSyncCompleted's action, so until then
        // the next fetch still compares against the old stored language.
        this.lastLanguage = appLanguage;
        f8.j_2.e(appLanguage, "appLanguage");
        // The header gets underscores instead of hyphens; for example, de-DE becomes de_DE.
        final Single changes = restService.fetchChanges(timestamp, forceFullPersonalSync, forceFullTranslationSync, appLanguage.replace('-', '_'));
        // Each Changes result is wrapped with the same forceFullTranslationSync flag.
        return changes.map(new ChangesMapper(forceFullTranslationSync)::q);
    }

    @Override
    public Completable onSyncCompleted(final SyncSnapshot syncData) {
        f8.j_2.f(syncData, "syncData");
        // The write is deferred: the preference changes only when the returned Completable is
        // subscribed.
        return Completable.fromAction(new CallbackRunnable(0, this));
    }

    static {
        syncableTypes = ArraysKt.toSet(new KClass[]{
                Reflection.getOrCreateKotlinClass(Category.class),
                Reflection.getOrCreateKotlinClass(Market.class),
                Reflection.getOrCreateKotlinClass(Product.class)});
    }
}
