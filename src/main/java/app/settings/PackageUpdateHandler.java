/*
 * A one-argument Kotlin lambda that the dialog's view model calls with its state object. Each call
 * reads only the state's languageCode, asks the view model's DocumentRepository to update that
 * language, and hands the result to execute together with LanguagePackageSetUpdateActionReducer,
 * which copies each Async step into the state's action field. It returns Unit because Function1
 * must return a value.
 */
package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Runs with the dialog's current state. It updates the package for the state's languageCode and
 * reduces the outcome with LanguagePackageSetUpdateActionReducer.
 */
public final class PackageUpdateHandler extends Lambda implements Function1 {

    public final LanguagePackageSettingsDialogViewModel viewModel;

    public PackageUpdateHandler(LanguagePackageSettingsDialogViewModel languagePackageSettingsDialogViewModel) {
        // The arity of 1 matches Function1, the interface invoke implements.
        super(1);
        this.viewModel = languagePackageSettingsDialogViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        LanguagePackageSettingsDialogState languagePackageSettingsDialogState = (LanguagePackageSettingsDialogState) obj;
        // A null state throws here, before the repository is called.
        Intrinsics.checkNotNullParameter(languagePackageSettingsDialogState, "state");
        this.viewModel.execute(this.viewModel.getDocumentRepository().updateLanguage(languagePackageSettingsDialogState.getLanguageCode()), LanguagePackageSetUpdateActionReducer.INSTANCE);
        return Unit.INSTANCE;
    }
}
