/*
 * Given a ProductPageState, calls remove on the view model's repository with that state's id, and
 * adds the object h() returns to the view model's disposables.
 */
package app.markets;

public final class RemoveItemLambda extends f8.k_2 implements e8.l_2 {
	public final MarketsViewModel viewModel;

	public RemoveItemLambda(final MarketsViewModel viewModel) {
		super(1);
		this.viewModel = viewModel;
	}

	@Override
	public final Object q(final Object p0_1) {
		final ProductPageState it = (ProductPageState) p0_1;
		final b7.i_2 disposable = viewModel.repository.remove(it.id).h();
		viewModel.disposables.a(disposable);
		return t7.i_2.a;
	}
}
