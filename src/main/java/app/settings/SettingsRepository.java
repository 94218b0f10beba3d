/*
 * Backs the app's settings with reactive shared preferences, the device configuration, a
 * connectivity stream and a lazily obtained sync service. Reads are exposed as Observables, Maybes
 * or Singles, and writes as Completables; most are subscribed on the q7.a_2.c scheduler. Several
 * writes are wrapped in small Action or Callable objects that reach back into this repository's
 * public fields. observeLocale re-resolves the locale each time localeChanges emits.
 * changeAppLanguage applies a new locale, cancels the running sync, then starts a fresh one.
 */
package app.settings;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity;

import dagger.Lazy;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.Locale;

import app.document.db.ActionCallable;
import app.sync2.SyncService;
import app.sync2.SyncStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import tasks.ApplyLocaleCallable;
import tasks.LegacyLanguageCallable;

public final class SettingsRepository implements LanguageSettingsRepository {

    public Locale currentLocale;

    /**
     * Dagger Lazy is resolved on the first get(). changeAppLanguage calls get() while building its
     * chain, and SyncRunnable calls it when run.
     */
    public final Lazy<SyncService> syncRepository;

    /**
     * Holds every preference key used in this file: first_run, had_first_interaction,
     * app_language, app_language_migrated and app_homepage. Helper actions write through this
     * field directly.
     */
    public final RxSharedPreferences sharedPreferences;

    public final Context context;

    /** Emits whenever the app locale should be re-read. */
    public final PublishSubject<Unit> localeChanges = PublishSubject.create();

    public SettingsRepository(Lazy<SyncService> syncRepository, RxSharedPreferences sharedPreferences, Context context) {
        this.syncRepository = syncRepository;
        this.sharedPreferences = sharedPreferences;
        this.context = context;
        Boolean bool = Boolean.FALSE;
        // Every construction resets "had_first_interaction" to false. observeFirstInteraction
        // therefore reads false until something sets it after this point.
        sharedPreferences.getBoolean("had_first_interaction", bool).set(bool);
    }

    @Override
    public final Observable<Boolean> observeMobileConnection() throws Exception {
        // Same connectivity source as observeConnected, but each value is mapped through OfflineCheck
        // instead of ConnectedCheck.
        Observable<Connectivity> connectivity = androidx.activity.p_2.H(this.context).subscribeOn(q7.a_2.c);
        return connectivity.map(OfflineCheck.instance::invoke);
    }

    @Override
    public final Maybe<Locale> getUnmigratedAppLanguage() {
        // The callable is evaluated on subscription; if it returns null, Maybe.fromCallable
        // completes empty.
        Maybe<Locale> source = Maybe.fromCallable(new LegacyLanguageCallable(1, this));
        Scheduler scheduler = q7.a_2.c;
        // Fails while the chain is being built, with this message, if the scheduler field is null.
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        return source.subscribeOn(scheduler);
    }

    @Override
    public final Completable onSystemLocaleChanged(Locale locale) {
        // defer asks LocaleChangeCallable for a fresh Completable for each subscriber, so nothing
        // happens until subscription.
        return Completable.defer(new LocaleChangeCallable(this, locale));
    }

    @Override
    public final Single<Boolean> changeAppLanguage(Locale language) {
        // The chain runs in this order: apply the locale on the main thread, switch to q7.a_2.c,
        // cancel sync through SyncRunnable kind 0, and only then subscribe to sync(false). The
        // result is true when sync completes and false when sync errors. An error in the locale
        // step is not converted and reaches the subscriber.
        Completable change = Completable.fromCallable(new ApplyLocaleCallable(this, language, 2));
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        if (mainScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        Completable observed = change.subscribeOn(mainScheduler);
        Scheduler scheduler = q7.a_2.c;
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        Completable subscribed = observed.observeOn(scheduler);
        Completable localeUpdate = subscribed.doOnComplete(new SyncRunnable(this, 0));
        // sync(false) is called while the chain is being built, but its Observable is subscribed
        // only after localeUpdate completes.
        Observable<SyncStatus> sync = this.syncRepository.get().sync(false);
        // ignoreElements drops every SyncStatus. For example, a sync that emits three statuses and
        // then completes yields just true.
        Single<Boolean> synced = sync.ignoreElements().toSingleDefault(Boolean.TRUE);
        Boolean fallback = Boolean.FALSE;
        if (fallback == null) {
            throw new NullPointerException("value is null");
        }
        Single<Boolean> syncResult = synced.onErrorReturnItem(fallback);
        return syncResult.delaySubscription(localeUpdate);
    }

    @Override
    public final Single<String> getDeviceCountry() {
        // No scheduler is applied, so the country is read on the subscriber's thread.
        return Single.fromCallable(new CurrentCountryCallable(this));
    }

    @Override
    public final Single<Boolean> isFirstRun() {
        Boolean bool = Boolean.TRUE;
        // The default is true, so the app reads as a first run until setFirstRun writes the key.
        Observable<Boolean> firstRun = this.sharedPreferences.getBoolean("first_run", bool).asObservable();
        // firstOrError takes only the current value, so later writes do not reach an existing
        // subscriber.
        return firstRun.firstOrError().subscribeOn(q7.a_2.c);
    }

    @Override
    public final Completable recordFirstInteraction() {
        return Completable.fromAction(new InteractionFlagAction(this, 0)).subscribeOn(q7.a_2.c);
    }

    @Override
    public final Completable markAppLanguageMigrated() {
        // CleanupTask kind 0 sets app_language_migrated to true; after that, observeLocale ignores
        // the stored app_language.
        return Completable.fromAction(new CleanupTask(0, this)).subscribeOn(q7.a_2.c);
    }

    @Override
    public final Completable setFirstRun(boolean firstRun) {
        return Completable.fromAction(new FirstRunSetter(this, firstRun)).subscribeOn(q7.a_2.c);
    }

    @Override
    public final Completable setHomepage(HomepageDestination homepage) {
        // Completable.fromCallable discards the callable's return value and completes once it
        // returns.
        return Completable.fromCallable(new ActionCallable(this, 1, homepage)).subscribeOn(q7.a_2.c);
    }

    @Override
    public final Observable<Boolean> observeConnected() throws Exception {
        Observable<Connectivity> connectivity = androidx.activity.p_2.H(this.context).subscribeOn(q7.a_2.c);
        // Emits one Boolean per connectivity value, with no deduplication at this stage.
        return connectivity.map(ConnectedCheck.instance::invoke);
    }

    @Override
    public final Observable<Locale> observeLocale() {
        // startWith gives each subscriber one resolved locale immediately, then one more per
        // localeChanges emission; without it, nothing arrives until the first change.
        Observable<Unit> triggers = this.localeChanges.startWith(Unit.INSTANCE);

        // Application locales win (Chinese keeps its region); otherwise the stored, not yet migrated
        // language or the default locale resource is used.
        final class LocaleResolver extends Lambda<Locale> implements Function1<Unit, Locale> {
            public LocaleResolver() {
                super(1);
            }

            @Override
            public final Locale invoke(Unit unit) {
                LocaleListCompat applicationLocales = AppCompatDelegate.getApplicationLocales();
                Locale locale;
                String language;
                // Example: application locales [zh-CN] return that locale unchanged, while [de-AT]
                // is cut to its language and rebuilt as a locale with language de and no country.
                if (!applicationLocales.isEmpty()) {
                    locale = applicationLocales.get(0);
                    if (Intrinsics.areEqual(locale.getCountry(), "CN")) {
                        return locale;
                    }
                    language = locale.getLanguage();
                } else {
                    SettingsRepository repository = SettingsRepository.this;
                    Preference<String> storedLanguage = repository.sharedPreferences.getString("app_language");
                    // The stored app_language is used only while app_language_migrated is false,
                    // which is also its default. When migrated, or when no language is stored, the
                    // locale string resource supplies the tag.
                    if (storedLanguage.isSet()) {
                        Boolean notMigrated = Boolean.FALSE;
                        RxSharedPreferences preferences = repository.sharedPreferences;
                        if (!preferences.getBoolean("app_language_migrated", notMigrated).get()) {
                            language = preferences.getString("app_language").get();
                        } else {
                            language = repository.context.getString(com.byk.additiveguide.R.string.locale);
                        }
                    } else {
                        language = repository.context.getString(com.byk.additiveguide.R.string.locale);
                    }
                }
                locale = Locale.forLanguageTag(language);
                return locale;
            }
        }

        // subscribeOn moves only the initial item. Later triggers are resolved on whichever thread
        // calls localeChanges.onNext.
        return triggers.map(new LocaleResolver()::invoke).subscribeOn(q7.a_2.c);
    }

    @Override
    public final Observable<HomepageDestination> observeHomepage() {
        HomepageDestination homepageDestination = HomepageDestination.START;
        RxSharedPreferences preferences = this.sharedPreferences;
        // The preference observable emits the current value on subscription and again after each
        // write to app_homepage.
        return preferences.getEnum("app_homepage", homepageDestination, HomepageDestination.class).asObservable().subscribeOn(q7.a_2.c);
    }

    @Override
    public final Observable<Boolean> observeFirstInteraction() {
        Boolean bool = Boolean.FALSE;
        return this.sharedPreferences.getBoolean("had_first_interaction", bool).asObservable().subscribeOn(q7.a_2.c);
    }
}
