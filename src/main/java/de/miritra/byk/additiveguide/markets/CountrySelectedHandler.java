/*
 * Kotlin one-argument function object: on invocation it casts its argument to a country String,
 * reads the product page view model from the owning fragment's viewModel holder, and hands the
 * country to it wrapped in a SetTitleReducer.
 */
package de.miritra.byk.additiveguide.markets;

import app.markets.ProductPageViewModel;
import app.markets.SetTitleReducer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Passes the selected country on to the product page view model.
 */
public final class CountrySelectedHandler extends Lambda implements Function1 {
    public final ProductPageFragment this$0;

    public CountrySelectedHandler(ProductPageFragment $receiver) {
        // Arity 1 matches Function1, so callers pass exactly one argument.
        super(1);
        this.this$0 = $receiver;
    }

    @Override
    public Object invoke(Object value) {
        // A non-String argument fails here with ClassCastException before the view model is
        // touched.
        String country = (String) value;
        ProductPageViewModel productPageViewModel = (ProductPageViewModel)this.this$0.viewModel.getValue();
        productPageViewModel.setSdsCountry(new SetTitleReducer(country));
        return Unit.INSTANCE;
    }
}
