package app.settings;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Locale;

/**
 * Source of language settings. Both fetch calls declare checked exceptions, so callers must handle
 * failure.
 */
public interface LanguageSettingsRepository {

    Completable clearSelection();

    Observable<Boolean> fetchLanguagePackages() throws Exception;

    Observable<Boolean> fetchUpdates() throws Exception;

    Maybe<Locale> getDownloadProgress();

    Completable getLanguageStatus(Locale locale);

    Single<Boolean> getLocaleDetails(Locale locale);

    Single<String> getSelectedPackage();

    Single<Boolean> getSettingsState();

    Completable resetSettings();

    Completable setAutoUpdate(boolean enabled);

    Observable<Locale> observeLocale();

    Observable<HomepageDestination> observeSettings();

    Observable<Boolean> observeUpdateFlag();

    Completable updateSettings(HomepageDestination languageSettingsState);
}
