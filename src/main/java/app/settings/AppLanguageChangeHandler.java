/*
 * Click callback given to SettingsAdapter. For the chosen locale it asks the fragment's view model
 * to run the repository's changeAppLanguage and fold the result in through
 * AppLanguageSetUpdateReducer, then returns Unit as Function1 requires.
 */
package app.settings;

import de.miritra.byk.additiveguide.settings.AppLanguageSettingsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Locale;

public final class AppLanguageChangeHandler extends Lambda implements Function1 {

    public final AppLanguageSettingsFragment fragment;

    public AppLanguageChangeHandler(AppLanguageSettingsFragment appLanguageSettingsFragment) {
        super(1);
        this.fragment = appLanguageSettingsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Locale locale = (Locale) obj;
        Intrinsics.checkNotNullParameter(locale, "it");
        // The view model is read from the fragment on each call rather than held here.
        AppLanguageSettingsViewModel appLanguageSettingsViewModel = (AppLanguageSettingsViewModel) this.fragment.viewModel$delegate.getValue();
        appLanguageSettingsViewModel.execute(appLanguageSettingsViewModel.getRepository().changeAppLanguage(locale), AppLanguageSetUpdateReducer.INSTANCE);
        return Unit.INSTANCE;
    }
}
