/*
 * Applies a chosen locale when called: it stores the locale on the repository, sets it as
 * AppCompat's one-element application locale list, then pushes Unit into the repository's
 * locale-change subject. Storing comes first, so the pending value is already in place when the
 * locale change takes effect.
 */
package tasks;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import java.util.Locale;
import java.util.concurrent.Callable;

import app.settings.SettingsRepository;
import kotlin.Unit;

/**
 * The settings repository's callable of kind 2 (the only kind the code builds): applies the
 * chosen app language. It runs on the main thread (changeAppLanguage subscribes it there).
 */
public final class ApplyLocaleCallable implements Callable<Unit> {

    public final SettingsRepository repository;

    public final Locale locale;

    public final int kind;

    public ApplyLocaleCallable(SettingsRepository repository, Locale locale, int kind) {
        this.repository = repository;
        this.locale = locale;
        this.kind = kind;
    }

    @Override
    public final Unit call() {
        SettingsRepository repository = this.repository;
        // The pending locale: LocaleChangeCallable skips one system locale broadcast that
        // carries it.
        repository.currentLocale = this.locale;
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.create(this.locale));
        // observeLocale re-reads the application locales.
        repository.localeChanges.onNext(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
