package app.settings;

import java.util.Locale;

/**
 * Source of language settings. Both fetch calls declare checked exceptions, so callers must handle
 * failure.
 */
public interface LanguageSettingsRepository {

    c7.k_2 clearSelection();

    g7.w_2 fetchLanguagePackages() throws Exception;

    g7.w_2 fetchUpdates() throws Exception;

    e7.d_2 getDownloadProgress();

    c7.b_2 getLanguageStatus(Locale locale);

    h7.b_2 getLocaleDetails(Locale locale);

    h7.f_2 getSelectedPackage();

    h7.i_2 getSettingsState();

    c7.k_2 resetSettings();

    c7.k_2 setAutoUpdate(boolean enabled);

    t6.i_2<Locale> observeLocale();

    t6.i_2<LanguageSettingsState> observeSettings();

    t6.i_2<Boolean> observeUpdateFlag();

    c7.k_2 updateSettings(LanguageSettingsState languageSettingsState);
}
