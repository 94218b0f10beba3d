/*
 * Used by SettingsRepository.getDeviceCountry, which wraps it in Single.fromCallable, so the
 * configuration is read on the subscribing thread.
 */
package app.settings;

import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

import androidx.core.os.LocaleListCompat;

import java.util.Locale;
import java.util.concurrent.Callable;

/**
 * Returns the country of the first locale in the device configuration.
 */
public final class CurrentCountryCallable implements Callable {
    public final SettingsRepository repository;

    public CurrentCountryCallable(SettingsRepository settingsRepository) {
        this.repository = settingsRepository;
    }

    @Override
    public final Object call() {
        SettingsRepository settingsRepository = this.repository;
        Configuration configuration = settingsRepository.context.getResources().getConfiguration();
        LocaleListCompat localeList;
        // API 24 and higher provide a full locale list. Older versions have only
        // configuration.locale, which is wrapped into a one-entry list so both paths share the
        // get(0) below.
        if (Build.VERSION.SDK_INT >= 24) {
            LocaleList list = configuration.getLocales();
            localeList = LocaleListCompat.wrap(list);
        } else {
            localeList = LocaleListCompat.create(configuration.locale);
        }
        Locale locale = localeList.get(0);
        // For a locale with no region, getCountry returns an empty string.
        return locale.getCountry();
    }
}
