/*
 * Font callback that, when a font arrives, applies it to the held TextPaint via the
 * TextAppearance's applyTypefaceToPaint and then forwards the result to the wrapped callback.
 * Failures are forwarded unchanged. TextAppearance.applyFont creates one so a paint first given a
 * fallback typeface receives the real font once it loads.
 */
package app.text;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.google.android.material.resources.TextAppearanceFontCallback;

public final class PaintFontCallback extends TextAppearanceFontCallback {
  public final Context context;

  public final TextPaint paint;

  public final TextAppearanceFontCallback callback;

  public final TextAppearance appearance;

  public PaintFontCallback(
      TextAppearance appearance, Context context, TextPaint paint, TextAppearanceFontCallback callback) {
    this.appearance = appearance;
    this.context = context;
    this.paint = paint;
    this.callback = callback;
  }

  @Override
  public final void onFontRetrievalFailed(int i) {
    callback.onFontRetrievalFailed(i);
  }

  @Override
  public final void onFontRetrieved(Typeface typeface, boolean b) {
    // The paint is updated before the wrapped callback runs, so that callback already sees the new
    // typeface, size and spacing.
    appearance.applyTypefaceToPaint(context, paint, typeface);
    callback.onFontRetrieved(typeface, b);
  }
}
