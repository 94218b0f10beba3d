/*
 * Tints surface colors by elevation using theme attributes read once from the Context.
 * blendWithElevation changes only colors that match the theme surface color with alpha ignored.
 * For those, it layers overlayColor with an opacity that grows logarithmically with elevation in
 * dp, adds a faint accent tint, and keeps the input's alpha.
 */
package elevation;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.byk.additiveguide.R;

import com.google.android.material.color.MaterialColors;

import com.google.android.material.resources.MaterialAttributes;

public final class ElevationOverlay {
    public final float density;
    public final boolean surfaceBlendEnabled;
    public final int overlayColor;
    public final int accentColor;
    public final int surfaceColor;
    /**
     * 255 × 0.02 = 5.1, rounded to 5 out of 255.
     */
    public static final int ACCENT_ALPHA = Math.round(255 * 0.02f);

    public ElevationOverlay(Context context) {
        this.surfaceBlendEnabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        this.overlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        this.accentColor = MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
        this.surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        this.density = context.getResources().getDisplayMetrics().density;
    }

    public final int blendWithElevation(int color, float elevation) {
        // Alpha is forced to 255 before the comparison, so a translucent surface color still
        // matches.
        if (this.surfaceBlendEnabled && ColorUtils.setAlphaComponent(color, 255) == this.surfaceColor) {
            float elevationOverlayAlphaPercentage = 0.0F;
            // Zero density or non-positive elevation keeps the overlay opacity at 0, which also
            // skips the accent tint.
            if (!(this.density <= 0.0F) && !(elevation <= 0.0F)) {
                float dpElevation = elevation / density;
                // Elevation arrives in pixels and is converted to dp; at 4dp, log1p(4) ≈ 1.609,
                // 4.5 × 1.609 + 2 ≈ 9.24, giving about 0.092 opacity, capped at 1.0.
                elevationOverlayAlphaPercentage = Math.min(((4.5F * (float) Math.log1p(dpElevation)) + 2.0F) / 100.0F, 1.0F);
            }

            int colorAlpha = Color.alpha(color);
            int compositeBackgroundColor = MaterialColors.layer(ColorUtils.setAlphaComponent(color, 255), this.overlayColor, elevationOverlayAlphaPercentage);
            if (elevationOverlayAlphaPercentage > 0.0F && this.accentColor != 0) {
                compositeBackgroundColor = ColorUtils.compositeColors(
                        ColorUtils.setAlphaComponent(
                                this.accentColor,
                                ACCENT_ALPHA
                        ),
                        compositeBackgroundColor
                );
            }

            // The original alpha of the input color is put back on the blended result.
            return ColorUtils.setAlphaComponent(compositeBackgroundColor, colorAlpha);
        } else {
            return color;
        }
    }
}
