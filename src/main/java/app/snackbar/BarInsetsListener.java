/*
 * Copies the bottom, left and right insets from the screen state into the bar's m, n and o fields,
 * then calls f; the same state object is returned unchanged.
 */
package app.snackbar;

import android.view.View;

import app.view.InsetsCallback;
import app.view.ProductsScreenState;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class BarInsetsListener implements InsetsCallback {

    public final BaseTransientBottomBar bar;
    public BarInsetsListener(BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    @Override
    public final ProductsScreenState applyInsets(View view, ProductsScreenState productsScreenState){
        bar.m = productsScreenState.getBottomInset();
        bar.n = productsScreenState.getLeftInset();
        bar.o = productsScreenState.getRightInset();
        // f runs only after all three fields hold the new insets.
        bar.f();
        return productsScreenState;
    }
}
