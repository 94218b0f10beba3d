/*
 * Clickable text span that runs the given function on each click and draws its text in the paint's
 * link color.
 */
package app.di;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkSpan extends ClickableSpan {
    public final Function0<Unit> clickListener;

    public LinkSpan(Function0<Unit> clickListener) {

        this.clickListener = clickListener;
    }

    @Override
    public final void onClick(View view) {

        clickListener.invoke();
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {

        // No underline is set, unlike ClickableSpan's default drawing.
        textPaint.setColor(textPaint.linkColor);
    }
}
