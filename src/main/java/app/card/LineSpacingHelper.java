package app.card;

import android.text.StaticLayout;

/**
 * Applies line spacing to a {@link StaticLayout.Builder}.
 */
public final class LineSpacingHelper {

  /**
   * Sets the extra pixels (add) and the line-height multiplier (mult) together.
   */
  public static void setLineSpacing(StaticLayout.Builder builder, float add, float mult) {
    builder.setLineSpacing(add, mult);
  }
}
