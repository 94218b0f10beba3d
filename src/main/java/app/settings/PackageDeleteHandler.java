/*
 * A one-argument Kotlin lambda that the dialog's view model calls with its state object. Each call
 * reads only the state's languageCode, asks the view model's DocumentRepository to delete that
 * language, and gives the repository's result to the view model's execute together with
 * LanguagePackageSetActionReducer. It returns Unit because Function1 must return a value.
 */
package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Runs with the dialog's current state. It deletes the package for the state's languageCode and
 * reduces the outcome with LanguagePackageSetActionReducer.
 */
public final class PackageDeleteHandler extends Lambda implements Function1 {

    public final LanguagePackageSettingsDialogViewModel viewModel;

    public PackageDeleteHandler(LanguagePackageSettingsDialogViewModel languagePackageSettingsDialogViewModel) {
        // The arity of 1 matches Function1, the interface invoke implements.
        super(1);
        this.viewModel = languagePackageSettingsDialogViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        LanguagePackageSettingsDialogState languagePackageSettingsDialogState = (LanguagePackageSettingsDialogState) obj;
        // A null state throws here, before the repository is called.
        Intrinsics.checkNotNullParameter(languagePackageSettingsDialogState, "state");
        // The repository is fetched on every call, not captured when the handler is constructed.
        this.viewModel.execute(this.viewModel.getDocumentRepository().deleteLanguage(languagePackageSettingsDialogState.getLanguageCode()), LanguagePackageSetActionReducer.INSTANCE);
        return Unit.INSTANCE;
    }
}
