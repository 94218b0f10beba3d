package additives.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Passes the state's stateId to favoritesRepository.update and adds the result of h() to the view
 * model's disposables.
 */
public final class FamilySelectionHandler extends Lambda implements Function1 {
    public final AdditivesProductViewModel viewModel;

    public FamilySelectionHandler(AdditivesProductViewModel additivesProductViewModel) {
        super(1);
        this.viewModel = additivesProductViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be an AdditivesProductState, or the cast throws.
        AdditivesProductState it = (AdditivesProductState) obj;
        AdditivesProductViewModel additivesProductViewModel = this.viewModel;
        additivesProductViewModel.disposables.a(additivesProductViewModel.favoritesRepository.update(it.stateId).h());
        return Unit.INSTANCE;
    }
}
