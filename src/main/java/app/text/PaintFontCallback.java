package app.text;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.fragment.app.w_2;

/**
 * Reapplies a delivered typeface to its paint before forwarding it to the wrapped callback. The
 * int result is forwarded unchanged.
 */
public final class PaintFontCallback extends w_2 {
  public final Context context;

  public final TextPaint paint;

  public final w_2 callback;

  public final TextAppearance appearance;

  public PaintFontCallback(
      TextAppearance appearance, Context context, TextPaint paint, w_2 callback) {
    this.appearance = appearance;
    this.context = context;
    this.paint = paint;
    this.callback = callback;
  }

  @Override
  public final void y(int i) {
    callback.y(i);
  }

  @Override
  public final void z(Typeface typeface, boolean b) {
    appearance.applyTypefaceToPaint(context, paint, typeface);
    callback.z(typeface, b);
  }
}
