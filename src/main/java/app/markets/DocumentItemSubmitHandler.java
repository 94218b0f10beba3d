/*
 * Toggles the favorite state for the submitted CategoryProductsState's id through the owning view
 * model's favoriteRepository, and keeps the resulting subscription in that view model's
 * disposables.
 */
package app.markets;

public final class DocumentItemSubmitHandler extends f8.k_2 implements e8.l_2 {
    public final CategoryProductsViewModel owner;

    public DocumentItemSubmitHandler(final CategoryProductsViewModel owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final java.lang.Object q(final java.lang.Object o) {
        final CategoryProductsState categoryProductsState = (CategoryProductsState)o;
        f8.j_2.f((Object)categoryProductsState, "it");
        final CategoryProductsViewModel owner = this.owner;
        final b7.i_2 subscription = owner.favoriteRepository.toggle(categoryProductsState.id).h();
        // The subscription is stored rather than dropped, so the owner's disposables hold it.
        owner.disposables.a(subscription);
        return t7.i_2.a;
    }
}
