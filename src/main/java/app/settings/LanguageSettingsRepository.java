/*
 * Contract for reading and changing language, locale, first-run and homepage settings as RxJava
 * streams. One-shot reads are Single or Maybe, writes are Completable, and ongoing values are
 * Observable.
 */
package app.settings;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Locale;

/**
 * Source of language settings. Both connection streams declare checked exceptions, so callers
 * must handle failure.
 */
public interface LanguageSettingsRepository {

    Completable markAppLanguageMigrated();

    Observable<Boolean> observeMobileConnection() throws Exception;

    Observable<Boolean> observeConnected() throws Exception;

    /**
     * A Maybe may complete without a value, so callers must handle the case where there is no
     * locale.
     */
    Maybe<Locale> getUnmigratedAppLanguage();

    Completable onSystemLocaleChanged(Locale locale);

    /**
     * AppLanguageChangeHandler passes this Single to the view model's execute.
     */
    Single<Boolean> changeAppLanguage(Locale locale);

    Single<String> getDeviceCountry();

    Single<Boolean> isFirstRun();

    Completable recordFirstInteraction();

    Completable setFirstRun(boolean firstRun);

    Observable<Locale> observeLocale();

    Observable<HomepageDestination> observeHomepage();

    Observable<Boolean> observeFirstInteraction();

    Completable setHomepage(HomepageDestination homepage);
}
