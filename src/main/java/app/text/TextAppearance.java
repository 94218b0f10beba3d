/*
 * Reads a text appearance style into fields and applies it to a TextPaint, including a font that
 * may load asynchronously. The constructor reads size, colors, style, typeface index, font
 * resource and shadow from one styleable, and letter spacing from another. applyToPaint calls
 * applyFont. applyFont uses a cached font directly, or else paints a fallback from resolveTypeface
 * and starts fetchFont, whose PaintFontCallback reapplies the real font on arrival. typeface and
 * fontResolved are shared mutable state: once fontResolved is true, loadFont and fetchFont reuse
 * the stored typeface instead of loading again.
 */
package app.text;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.R;
import com.google.android.material.resources.TextAppearanceFontCallback;
import com.google.android.material.resources.TypefaceUtils;

public final class TextAppearance {
  public final String fontFamily;

  public ColorStateList textColor;

  public float textSize;

  public final int textStyle;

  public final int typefaceIndex;

  public final int fontResId;

  public final boolean hasLetterSpacing;

  public final float letterSpacing;

  public final ColorStateList shadowColor;

  public final float shadowDx;
  public final float shadowDy;
  public final float shadowRadius;

  /**
   * Null until resolveTypeface, loadFont or a font callback fills it; the later paths replace it
   * with a style-adjusted typeface.
   */
  public Typeface typeface;

  /**
   * Set once a load attempt has finished, whether it succeeded or failed, so later loads return
   * the stored typeface.
   */
  public boolean fontResolved = false;

  public TextAppearance(Context context, int id) {
    TypedArray styledAttrs = context.obtainStyledAttributes(id, R.styleable.TextAppearance);
    textSize = styledAttrs.getDimension(0, 0);
    textColor = AppearanceResources.loadColorStateList(context, styledAttrs, 3);
    AppearanceResources.loadColorStateList(context, styledAttrs, 4);
    AppearanceResources.loadColorStateList(context, styledAttrs, 5);
    textStyle = styledAttrs.getInt(2, 0);
    // The default of 1 makes resolveTypeface choose SANS_SERIF when the style names no typeface.
    typefaceIndex = styledAttrs.getInt(1, 1);
    // Index 12 is preferred and 10 is used only when 12 is absent; the chosen index feeds both
    // fontResId and fontFamily, so both describe the same attribute.
    int fontFamilyKey = 12;
    if (!styledAttrs.hasValue(fontFamilyKey)) {
      fontFamilyKey = 10;
    }
    // A string value with no resource reference yields 0 here, leaving fontFamily as the only
    // source for a named family.
    fontResId = styledAttrs.getResourceId(fontFamilyKey, 0);
    fontFamily = styledAttrs.getString(fontFamilyKey);
    styledAttrs.getBoolean(14, false);
    shadowColor = AppearanceResources.loadColorStateList(context, styledAttrs, 6);
    shadowDx = styledAttrs.getFloat(7, 0);
    shadowDy = styledAttrs.getFloat(8, 0);
    shadowRadius = styledAttrs.getFloat(9, 0);
    // The first array is recycled before the second is obtained; it cannot be read after recycle.
    styledAttrs.recycle();
    TypedArray styledAttributes =
        context.obtainStyledAttributes(id, R.styleable.MaterialTextAppearance);
    // Presence is recorded separately so applyTypefaceToPaint overrides the paint's letter spacing
    // only when the style sets one.
    hasLetterSpacing = styledAttributes.hasValue(0);
    letterSpacing = styledAttributes.getFloat(0, 0);
    styledAttributes.recycle();
  }

  /**
   * Fills typeface only while it is still null: first by family name, then from typefaceIndex.
   * Example: index 3 with textStyle BOLD gives Typeface.create(MONOSPACE, BOLD), and any index
   * outside 1 to 3 gives DEFAULT.
   */
  public final void resolveTypeface() {
    if (typeface == null && fontFamily != null) {
      typeface = Typeface.create(fontFamily, textStyle);
    }
    if (typeface == null) {
      switch (typefaceIndex) {
        case 1:
          typeface = Typeface.SANS_SERIF;
          break;
        case 2:
          typeface = Typeface.SERIF;
          break;
        case 3:
          typeface = Typeface.MONOSPACE;
          break;
        default:
          typeface = Typeface.DEFAULT;
          break;
      }
      // The chosen base family is re-created with the requested style bits.
      typeface = Typeface.create(typeface, textStyle);
    }
  }

  public final Typeface loadFont(Context context) {
    if (fontResolved) {
      return typeface;
    }
    // A restricted context skips resource font loading and goes straight to the fallback below.
    if (!context.isRestricted()) {
      try {
        typeface = ResourcesCompat.getFont(context, fontResId);
        if (typeface != null) {
          // The loaded font is re-created with textStyle so the requested bold or italic is kept.
          typeface = Typeface.create(typeface, textStyle);
        }
      } catch (UnsupportedOperationException | Resources.NotFoundException e) {
      } catch (Exception e) {
        // Unsupported and not-found cases above are ignored quietly, while anything else is
        // logged; in every case resolveTypeface below supplies a fallback.
        Log.d("TextAppearance", "Error loading font " + fontFamily, e);
      }
    }
    resolveTypeface();
    fontResolved = true;
    return typeface;
  }

  /** Loads the font if needed and reports the result to the callback. */
  public final void fetchFont(Context context, TextAppearanceFontCallback fontCallback) {
    // A cached font is resolved synchronously, which sets fontResolved; otherwise only the
    // fallback typeface is prepared before the asynchronous load.
    if (isFontAvailable(context)) {
      loadFont(context);
    } else {
      resolveTypeface();
    }
    int resId = fontResId;
    // With no font resource there is nothing to fetch, so the fallback becomes final and is
    // reported at once.
    if (resId == 0) {
      fontResolved = true;
    }
    if (fontResolved) {
      // The synchronous path reports true here, while the asynchronous success below reports
      // false.
      fontCallback.onFontRetrieved(typeface, true);
      return;
    }
    try {
      ResourcesCompat.FontCallback obtainCallback =
          new ResourcesCompat.FontCallback() {
            @Override
            public final void onFontRetrievalFailed(int reason) {
              fontResolved = true;
              fontCallback.onFontRetrievalFailed(reason);
            }

            @Override
            public final void onFontRetrieved(Typeface typeface) {
              // fontResolved is set before the outer callback runs, so a call made from that
              // callback gets the stored typeface.
              TextAppearance.this.typeface = Typeface.create(typeface, textStyle);
              fontResolved = true;
              Typeface resolvedTypeface = TextAppearance.this.typeface;
              fontCallback.onFontRetrieved(resolvedTypeface, false);
            }
          };

      // A restricted context fails the callback with code -4 rather than attempting the resource
      // load.
      if (context.isRestricted()) {
        obtainCallback.callbackFailAsync(-4, null);
      } else {
        ResourcesCompat.getFont(context, resId, obtainCallback, null);
      }

    } catch (Resources.NotFoundException e) {
      // Both error paths mark the font resolved, so later calls do not retry, and report a failure
      // code: 1 here and -3 below.
      fontResolved = true;
      fontCallback.onFontRetrievalFailed(1);
    } catch (Exception e) {
      Log.d("TextAppearance", "Error loading font " + fontFamily, e);
      fontResolved = true;
      fontCallback.onFontRetrievalFailed(-3);
    }
  }

  /** Returns true if the font resource resolves to a typeface synchronously. */
  public final boolean isFontAvailable(Context context) {
    // Only the font cache is consulted; nothing is loaded, so a false result says the font must be
    // fetched asynchronously.
    Typeface font = null;
    int id = fontResId;
    if (id != 0) {
      if (!context.isRestricted()) {
        font = ResourcesCompat.getCachedFont(context, id);
      }
    }
    return font != null;
  }

  /** Applies the font, text color and shadow to the text paint. */
  public final void applyToPaint(Context context, TextPaint textPaint, TextAppearanceFontCallback fontCallback) {
    // The font is applied first, possibly as a fallback that is replaced later, and color and
    // shadow come after it.
    applyFont(context, textPaint, fontCallback);
    ColorStateList textColor = this.textColor;
    // The color comes from the paint's drawableState, then the list's default color, then black
    // when no list is set.
    textPaint.setColor(
        textColor != null
            ? textColor.getColorForState(textPaint.drawableState, textColor.getDefaultColor())
            : Color.BLACK);
    ColorStateList shadowColor = this.shadowColor;
    // Without a shadow color the int is 0, a fully transparent color, so the shadow layer draws
    // nothing visible.
    int shadowColorInt =
        shadowColor != null
            ? shadowColor.getColorForState(textPaint.drawableState, shadowColor.getDefaultColor())
            : 0;
    textPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColorInt);
  }

  /**
   * Applies the font to the text paint. If the font is not available yet, the fallback typeface is
   * applied and the font is applied again once it has been loaded.
   */
  public final void applyFont(Context context, TextPaint tp, TextAppearanceFontCallback fontCallback) {
    // The fallback is applied before fetchFont so text can draw right away; the PaintFontCallback
    // then reapplies the loaded font on the same paint.
    if (isFontAvailable(context)) {
      // Fast-path; we can apply the loaded font directly.
      applyTypefaceToPaint(context, tp, loadFont(context));
    } else {
      resolveTypeface();
      applyTypefaceToPaint(context, tp, typeface);
      fetchFont(context, new PaintFontCallback(this, context, tp, fontCallback));
    }
  }

  public final void applyTypefaceToPaint(Context context, TextPaint tp, Typeface fontTypeface) {
    // When the weight adjustment returns null, the given typeface is kept as it is.
    Typeface localTypeface =
        TypefaceUtils.maybeCopyWithFontWeightAdjustment(context.getResources().getConfiguration(), fontTypeface);
    if (localTypeface != null) {
      fontTypeface = localTypeface;
    }
    tp.setTypeface(fontTypeface);
    // Style bits requested but missing from the typeface are simulated. Example: textStyle
    // BOLD_ITALIC (3) on a BOLD typeface (1) gives 2, so fake bold stays off and the skew is
    // -0.25.
    int fake = textStyle & ~fontTypeface.getStyle();
    tp.setFakeBoldText((fake & Typeface.BOLD) != 0);
    tp.setTextSkewX((fake & Typeface.ITALIC) != 0 ? -0.25f : 0);
    // Size is always set, so a style without a size attribute sets the paint's text size to 0.
    tp.setTextSize(textSize);
    if (hasLetterSpacing) {
      tp.setLetterSpacing(letterSpacing);
    }
  }
}
