package app.settings;

import android.content.Context;

import java.util.Locale;

import additives.list.ReactiveCallbackWrapper;
import additives.list.RxCallbackWrapper;
import app.document.db.ActionCallable;
import app.sync2.SyncService;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import tasks.IndexedCallable;
import tasks.IndexedPairCallable;

/**
 * Settings kept in shared preferences. Reads and writes return deferred sources that run on
 * q7.a_2.c.
 */
public final class SettingsRepository implements LanguageSettingsRepository {

    public Locale currentLocale;

    public final s5.a_2<SyncService> syncRepository;

    public final q3.j_2 sharedPreferences;

    public final Context context;

    /** Emits whenever the app locale should be re-read. */
    public final r7.b_2<Unit> localeChanges = new r7.b_2<>();

    public SettingsRepository(s5.a_2<SyncService> syncRepository, q3.j_2 sharedPreferences, Context context) {
        this.syncRepository = syncRepository;
        this.sharedPreferences = sharedPreferences;
        this.context = context;
        Boolean bool = Boolean.FALSE;
        // Every construction resets "had_first_interaction" to false. observeUpdateFlag therefore
        // reads false until something sets it after this point.
        sharedPreferences.a("had_first_interaction", bool).set(bool);
    }

    @Override
    public final g7.w_2 fetchLanguagePackages() throws Exception {
        // Same connectivity source as fetchUpdates, but each value is mapped through OfflineCheck
        // instead of ConnectedCheck.
        t6.i_2 connectivity = androidx.activity.p_2.H(this.context).n(q7.a_2.c);
        return new g7.w_2<>(connectivity, new ReactiveCallbackWrapper(10, OfflineCheck.instance));
    }

    @Override
    public final e7.d_2 getDownloadProgress() {
        e7.c_2 source = new e7.c_2<>(new IndexedCallable(1, this));
        t6.n_2 scheduler = q7.a_2.c;
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        return new e7.d_2<>(source, scheduler);
    }

    @Override
    public final c7.b_2 getLanguageStatus(Locale locale) {
        return new c7.b_2(new LocaleChangeCallable(this, locale));
    }

    @Override
    public final h7.b_2 getLocaleDetails(Locale language) {
        // The locale change is built first and observed on u6.a_2.a. It is paired with
        // SyncRunnable kind 0, which cancels the running sync.
        t6.a_2 change = new c7.f_2(new IndexedPairCallable(this, language, 2));
        u6.c_2 mainScheduler = u6.a_2.a;
        if (mainScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        c7.k_2 observed = change.j(mainScheduler);
        t6.n_2 scheduler = q7.a_2.c;
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        c7.i_2 subscribed = new c7.i_2(observed, scheduler);
        c7.j_2 localeUpdate = new c7.j_2(subscribed, z6.a_2.d, new SyncRunnable(this, 0));
        // A fresh sync is started here. Its result is replaced by TRUE, with FALSE as the fallback
        // value.
        g7.e_2 sync = this.syncRepository.get().sync(false);
        c7.l_2 synced = new g7.t_2<>(sync).k(Boolean.TRUE);
        Boolean fallback = Boolean.FALSE;
        if (fallback == null) {
            throw new NullPointerException("value is null");
        }
        h7.h_2 syncResult = new h7.h_2<>(synced, fallback);
        return new h7.b_2<>(syncResult, localeUpdate);
    }

    @Override
    public final h7.f_2 getSelectedPackage() {
        return new h7.f_2<>(new CurrentCountryCallable(this));
    }

    @Override
    public final h7.i_2 getSettingsState() {
        Boolean bool = Boolean.TRUE;
        // The default is TRUE, so before anything is stored the flag reads as true.
        g7.w_2 firstRun = this.sharedPreferences.a("first_run", bool).e;
        return new g7.k_2<>(firstRun).c(q7.a_2.c);
    }

    @Override
    public final c7.k_2 resetSettings() {
        return new c7.e_2(new InteractionFlagAction(this, 0)).j(q7.a_2.c);
    }

    @Override
    public final c7.k_2 clearSelection() {
        // Only marks "app_language" as migrated. The stored language stays, but observeLocale
        // stops using it.
        return new c7.e_2(new CleanupTask(0, this)).j(q7.a_2.c);
    }

    @Override
    public final c7.k_2 setAutoUpdate(boolean enabled) {
        return new c7.e_2(new FirstRunSetter(this, enabled)).j(q7.a_2.c);
    }

    @Override
    public final c7.k_2 updateSettings(HomepageDestination homepageDestination) {
        return new c7.f_2(new ActionCallable(this, 1, homepageDestination)).j(q7.a_2.c);
    }

    @Override
    public final g7.w_2 fetchUpdates() throws Exception {
        t6.i_2 connectivity = androidx.activity.p_2.H(this.context).n(q7.a_2.c);
        return new g7.w_2<>(connectivity, new RxCallbackWrapper(12, ConnectedCheck.instance));
    }

    @Override
    public final t6.i_2<Locale> observeLocale() {
        t6.i_2 triggers = this.localeChanges.l(Unit.INSTANCE);

        // Application locales win (Chinese keeps its region); otherwise the stored, not yet migrated
        // language or the default locale resource is used.
        final class LocaleResolver extends Lambda implements Function1<Unit, Locale> {
            public LocaleResolver() {
                super(1);
            }

            @Override
            public final Locale invoke(Unit unit) {
                i0.k_2 applicationLocales = e.j_2.g();
                Locale locale;
                String language;
                if (!applicationLocales.d()) {
                    locale = applicationLocales.c(0);
                    // Only a CN application locale is returned whole. Any other locale is reduced
                    // to its language, so its region is dropped.
                    if (Intrinsics.areEqual(locale.getCountry(), "CN")) {
                        return locale;
                    }
                    language = locale.getLanguage();
                } else {
                    SettingsRepository repository = SettingsRepository.this;
                    q3.g_2 storedLanguage = repository.sharedPreferences.b("app_language");
                    if (storedLanguage.a.contains(storedLanguage.b)) {
                        Boolean notMigrated = Boolean.FALSE;
                        q3.j_2 preferences = repository.sharedPreferences;
                        // The stored language applies only until "app_language_migrated" is true.
                        // After that, the R.string.locale resource wins even though the key still
                        // exists.
                        if (!(Boolean) preferences.a("app_language_migrated", notMigrated).c()) {
                            language = (String) preferences.b("app_language").c();
                        } else {
                            language = repository.context.getString(com.byk.additiveguide.R.string.locale);
                        }
                    } else {
                        language = repository.context.getString(com.byk.additiveguide.R.string.locale);
                    }
                }
                // Locale.forLanguageTag does not throw on an ill-formed tag. It keeps only the
                // well-formed part, so the result may be the root locale.
                locale = Locale.forLanguageTag(language);
                return locale;
            }
        }

        return new g7.w_2<>(triggers, new RxCallbackWrapper(11, new LocaleResolver())).n(q7.a_2.c);
    }

    @Override
    public final t6.i_2<HomepageDestination> observeSettings() {
        HomepageDestination homepageDestination = HomepageDestination.START;
        q3.j_2 preferences = this.sharedPreferences;
        // Yields START whenever "app_homepage" is unset.
        return new q3.g_2<>(preferences.a, "app_homepage", homepageDestination, new q3.c_2<>(), preferences.b).e.n(q7.a_2.c);
    }

    @Override
    public final t6.i_2<Boolean> observeUpdateFlag() {
        Boolean bool = Boolean.FALSE;
        // Shares key and default with the constructor's reset, so it reads false until the flag is
        // set.
        return this.sharedPreferences.a("had_first_interaction", bool).e.n(q7.a_2.c);
    }
}
