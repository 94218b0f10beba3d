/*
 * Static helpers that read a styled attribute as a color state list or drawable. Each tries
 * AppCompatResources with the attribute's resource id first and falls back to the TypedArray's own
 * value. A further helper checks the font scale.
 */
package app.text;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.TintTypedArray;

import androidx.appcompat.content.res.AppCompatResources;

public final class AppearanceResources {

  public static ColorStateList loadColorStateList(
      Context context, TypedArray styledAttrs, int index) {
    // A resource id of 0 means the attribute is absent or holds an inline value, so only a nonzero
    // id goes through AppCompatResources. If there is no id or that lookup returns null, the
    // TypedArray's own getColorStateList decides the result.
    if (styledAttrs.hasValue(index)) {
      int resId = styledAttrs.getResourceId(index, 0);
      if (resId != 0) {
        ColorStateList value = AppCompatResources.getColorStateList(context, resId);
        if (value != null) {
          return value;
        }
      }
    }
    return styledAttrs.getColorStateList(index);
  }

  public static ColorStateList loadColorStateListCompat(
      Context context, TintTypedArray styledAttrs, int index) {
    // Same lookup order as loadColorStateList, for the AppCompat TintTypedArray wrapper.
    if (styledAttrs.hasValue(index)) {
      int resId = styledAttrs.getResourceId(index, 0);
      if (resId != 0) {
        ColorStateList value = AppCompatResources.getColorStateList(context, resId);
        if (value != null) {
          return value;
        }
      }
    }
    return styledAttrs.getColorStateList(index);
  }

  public static Drawable loadDrawable(Context context, TypedArray styledAttrs, int index) {
    // Same lookup order as the color helpers, resolving a drawable reference through
    // AppCompatResources.
    if (styledAttrs.hasValue(index)) {
      int resId = styledAttrs.getResourceId(index, 0);
      if (resId != 0) {
        Drawable value = AppCompatResources.getDrawable(context, resId);
        if (value != null) {
          return value;
        }
      }
    }
    return styledAttrs.getDrawable(index);
  }

  /** Returns true if the device is set to a font scale of at least 1.3. */
  public static boolean isLargeFontScale(Context context) {
    // Example: fontScale 1.3 returns true, while 1.15 returns false.
    return context.getResources().getConfiguration().fontScale >= 1.3f;
  }
}
