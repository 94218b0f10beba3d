/*
 * Reads the app language saved under the old preference key and converts the stored tag to a
 * Locale. It returns null unless the key is set and migration has not yet been recorded.
 */
package tasks;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import java.util.Locale;
import java.util.concurrent.Callable;

import app.settings.SettingsRepository;

/**
 * The settings repository's callable of kind 1 (the only kind the code builds): the app language
 * stored under the legacy "app_language" key while "app_language_migrated" is false, or null
 * (an empty Maybe) when there is nothing to migrate.
 */
public final class LegacyLanguageCallable implements Callable<Locale> {

    public final int kind;

    public final SettingsRepository repository;

    public LegacyLanguageCallable(int kind, SettingsRepository repository) {
        this.kind = kind;
        this.repository = repository;
    }

    @Override
    public final Locale call() {
        RxSharedPreferences preferences = this.repository.sharedPreferences;
        Preference<String> storedLanguage = preferences.getString("app_language");
        // Same keys and default as observeLocale and CleanupTask kind 0.
        if (!storedLanguage.isSet() || preferences.getBoolean("app_language_migrated", Boolean.FALSE).get()) {
            return null;
        }
        // forLanguageTag drops the bad subtags of an ill-formed tag instead of throwing; "de"
        // gives the German locale.
        return Locale.forLanguageTag(storedLanguage.get());
    }
}
