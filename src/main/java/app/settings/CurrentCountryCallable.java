package app.settings;

import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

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
        i0.k_2 localeList;
        // API 24 introduced LocaleList; older releases expose only the single
        // Configuration.locale. Both branches build the same wrapper type, so the read below works
        // the same on every API level.
        if (Build.VERSION.SDK_INT >= 24) {
            LocaleList list = i0.j_2.a(configuration);
            localeList = new i0.k_2(new i0.n_2(list));
        } else {
            localeList = i0.k_2.a(configuration.locale);
        }
        Locale locale = localeList.c(0);
        // Locale.getCountry gives an empty string when the first locale has no region.
        return locale.getCountry();
    }
}
