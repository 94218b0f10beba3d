package app.sync;

import additives.list.ReactiveCallbackWrapper;

import app.data.SyncEntity;

import de.miritra.byk.additiveguide.additives.Product;
import de.miritra.byk.additiveguide.markets.Category;
import de.miritra.byk.additiveguide.markets.Market;

import f8.t_2;

import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.Set;

import app.settings.LanguageSettingsRepository;

import app.sync2.SyncCompletedListener;
import app.sync2.SyncRestService;
import app.sync2.SyncSnapshot;

import q3.j_2;

import t6.o_2;

/**
 * Fetches the changes from the backend in the app's language and remembers the language they
 * were requested in.
 */
public final class LanguageSyncManager implements SyncRestService, SyncCompletedListener {

    /**
     * Built once at class load from Category, Market and Product.
     */
    public static final Set<k8.b_2<? extends SyncEntity>> syncableTypes;
    public final LanguageSettingsRepository settingsRepository;
    public final ChangesService restService;
    public final j_2 sharedPreferences;
    	public String lastLanguage;

    public LanguageSyncManager(final LanguageSettingsRepository settingsRepository,
                         final ChangesService restService,
                         final j_2 sharedPreferences) {
        f8.j_2.f(settingsRepository, "settingsRepository");
        f8.j_2.f(restService, "restService");
        f8.j_2.f(sharedPreferences, "sharedPreferences");
        this.settingsRepository = settingsRepository;
        this.restService = restService;
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * Runs on the calling thread and waits for the first value of observeLocale; a failed or empty
     * locale stream throws.
     */
    @Override
    public h7.g_2 fetchChanges(final Long timestamp,
                              final boolean forceFullPersonalSync) {
        final t6.i_2 locales = this.settingsRepository.observeLocale();
        final b7.d_2 firstLocale = new b7.d_2<>();
        locales.g(firstLocale);
        // blocks until the first locale is delivered
        if (firstLocale.getCount() != 0L) {
            try {
                firstLocale.await();
            } catch (final InterruptedException e) {
                // On interrupt the wait is abandoned through e() and the exception is rethrown
                // wrapped.
                firstLocale.e();
                throw m7.c_2.a(e);
            }
        }
        final Throwable error = firstLocale.h;
        if (error != null) {
            throw m7.c_2.a(error);
        }
        final Object locale = firstLocale.g;
        if (locale == null) {
            throw new NoSuchElementException();
        }
        String appLanguage = ((Locale) locale).toLanguageTag();
        final q3.g_2 syncedLanguage = this.sharedPreferences.b("synced_language");
        final boolean forceFullTranslationSync;
        // Forced only when the contains check passes and the stored language differs from
        // appLanguage; otherwise false.
        if (syncedLanguage.a.contains(syncedLanguage.b)
                &&  !f8.j_2.a(sharedPreferences.b("synced_language").c(), appLanguage)) {
            forceFullTranslationSync = true;
					} else {
            forceFullTranslationSync = false;
        }
        // Kept in memory only; CallbackRunnable persists it once sync completes, so a failed sync
        // leaves synced_language unchanged.
        this.lastLanguage = appLanguage;
        f8.j_2.e(appLanguage, "appLanguage");
        final o_2 changes = restService.fetchChanges(timestamp, forceFullPersonalSync, forceFullTranslationSync, m8.j_2.G(appLanguage, '-', '_'));
        // Each response is paired with the same forceFullTranslationSync flag that was sent with
        // the request.
        return new h7.g_2<>(changes, new ReactiveCallbackWrapper(12, new ChangesMapper(forceFullTranslationSync)));
    }

    @Override
    public c7.e_2 onSyncCompleted(final SyncSnapshot syncData) {
        f8.j_2.f(syncData, "syncData");
        return new c7.e_2(new CallbackRunnable(0, this));
    }

    static {
        syncableTypes = u7.i_2.R(new k8.b_2[]{
                t_2.a(Category.class),
                t_2.a(Market.class),
                t_2.a(Product.class)});
    }
}
