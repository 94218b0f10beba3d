/*
 * Pushes a typeface into the helper of a TypefaceApplier target. y applies the fallback typeface
 * given at construction, and z applies the typeface it receives. Both refresh the helper only when
 * setTypeface returns true, and both do nothing while suppressed is set.
 */
package app.text;

import android.graphics.Typeface;

import androidx.fragment.app.w_2;

import widget.TypefaceApplier;
import widget.TypefaceHelper;

public final class ResourceFontCallback extends w_2 {
  public final Typeface typeface;
  public final FontTarget target;

  /** When set, font results are ignored. */
  public boolean suppressed;

  public interface FontTarget {}

  public ResourceFontCallback(TypefaceApplier target, Typeface fallbackTypeface) {
    typeface = fallbackTypeface;
    this.target = target;
  }

  @Override
  public final void y(int i) {
    if (suppressed) {
      return;
    }
    // The constructor only accepts a TypefaceApplier, so this cast of the target succeeds.
    TypefaceHelper delegate = ((TypefaceApplier) target).helper;
    if (delegate.setTypeface(typeface)) {
      delegate.refresh(false);
    }
  }

  @Override
  public final void z(Typeface typeface, boolean b) {
    if (suppressed) {
      return;
    }
    TypefaceHelper delegate = ((TypefaceApplier) target).helper;
    if (delegate.setTypeface(typeface)) {
      delegate.refresh(false);
    }
  }
}
