package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.byk.additiveguide.R;

import androidx.appcompat.view.ContextThemeWrapper;

public final class ThemeOverlayHelper {

  public static final int[] THEME_OVERLAY_ATTRS = {R.attr.materialThemeOverlay};
  public static final int[] THEME_ATTRS = {android.R.attr.theme, R.attr.theme};

  /**
   * Shift the Context's theme from a {@code MaterialThemeOverlay} attribute theme (if present) to
   * the regular {@code android:theme} attribute theme.
   *
   * @return a themed {@link Context} from the given one, or the same context if no new theme is set
   */
  public static Context applyThemeOverlay(
      Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

    // Read the overlay theme set through materialThemeOverlay
    TypedArray attributes = context.obtainStyledAttributes(attrs, THEME_OVERLAY_ATTRS, defStyleAttr, defStyleRes);
    int themeResId = attributes.getResourceId(0, 0);
    // Recycled before the second styled-attributes read.
    attributes.recycle();
    // Skip contexts that already carry this overlay.
    boolean applied = context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == themeResId;

    // Zero means no overlay is set. An overlay that is already applied returns the context as is,
    // so wrappers do not nest.
    if (themeResId != 0 && !applied) {

      ContextThemeWrapper wrapperContext = new ContextThemeWrapper(context, themeResId);
      TypedArray androidThemeAttr = context.obtainStyledAttributes(attrs, THEME_ATTRS);
      int androidThemeResId = androidThemeAttr.getResourceId(0, 0);
      int appThemeResId = androidThemeAttr.getResourceId(1, 0);
      androidThemeAttr.recycle();

      // android:theme wins over the app theme attribute. Applying it with force set to true lets
      // its values override the overlay.
      int newThemeResId = androidThemeResId != 0 ? androidThemeResId : appThemeResId;
      if (newThemeResId != 0) {
        wrapperContext.getTheme().applyStyle(newThemeResId, true);
      }

      return wrapperContext;
    }

    return context;
  }
}
