/*
 * Wraps a drawable with InsetDrawable margins, but getPadding returns false and both minimum sizes
 * return -1, overriding what InsetDrawable would report from its insets.
 */
package app.card;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

public final class InsetCardDrawable extends InsetDrawable {

  public InsetCardDrawable(Drawable drawable, int insetLeft, int insetTop, int insetRight, int insetBottom) {
    super(drawable, insetLeft, insetTop, insetRight, insetBottom);
  }

  @Override
  public boolean getPadding(Rect padding) {
    return false;
  }

  @Override
  public int getMinimumWidth() {
    return -1;
  }

  @Override
  public int getMinimumHeight() {
    return -1;
  }

}
