/*
 * A one-argument Kotlin function that, given a product state, starts a favorite toggle for that
 * state's id right away. It reaches the repository and the disposables through the view model it
 * was built with.
 */
package additives.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Passes the state's id to favoritesRepository.toggleFavorite and adds the subscription to the view
 * model's disposables.
 */
public final class FavoriteToggleHandler extends Lambda implements Function1 {
    public final AdditivesProductViewModel viewModel;

    public FavoriteToggleHandler(AdditivesProductViewModel additivesProductViewModel) {
        super(1);
        this.viewModel = additivesProductViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be an AdditivesProductState, or the cast throws.
        AdditivesProductState it = (AdditivesProductState) obj;
        AdditivesProductViewModel additivesProductViewModel = this.viewModel;
        // subscribe() starts the toggle now; the Disposable it returns is added to the view
        // model's disposables, where it is held with the view model's other subscriptions.
        additivesProductViewModel.getDisposables().add(additivesProductViewModel.getFavoritesRepository().toggleFavorite(it.getId()).subscribe());
        // Returns Unit as Function1 requires; the toggle's outcome is not returned to the caller.
        return Unit.INSTANCE;
    }
}
