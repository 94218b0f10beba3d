package app.photoview;

import android.widget.ImageView;

/**
 * All variables that can be used to determine the current zoom
 * @param scale The scale of the zoom
 * @param focusX The focus on X axis
 * @param focusY The focus on Y axis
 * @param scaleType The {@link ImageView.ScaleType} of the zoom
 */
public final class ZoomVariables {
    public final float scale;
    public final float focusX;
    public final float focusY;
    public final ImageView.ScaleType scaleType;

    public ZoomVariables(float scale, float focusX, float focusY, ImageView.ScaleType scaleType) {
        this.scale = scale;
        this.focusX = focusX;
        this.focusY = focusY;
        this.scaleType = scaleType;
    }

    /**
     * Float.compare makes NaN equal to NaN and tells 0.0f from -0.0f, matching hashCode.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof ZoomVariables)) return false;

        final ZoomVariables that = (ZoomVariables) o;

        if (Float.compare(that.scale, scale) != 0) return false;
        if (Float.compare(that.focusX, focusX) != 0) return false;
        if (Float.compare(that.focusY, focusY) != 0) return false;
        // Identity comparison is enough for enum constants; two null scale types count as equal.
        return scaleType == that.scaleType;
    }

    @Override
    public int hashCode() {
        int result = Float.floatToIntBits(scale);
        result = 31 * result + Float.floatToIntBits(focusX);
        result = 31 * result + Float.floatToIntBits(focusY);
        // A null scaleType contributes 0, so equal objects with a null scaleType share a hash.
        result = 31 * result + (scaleType != null ? scaleType.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ZoomVariables(scale=" + scale + ", focusX=" + focusX + ", focusY=" + focusY + ", scaleType=" + scaleType + ")";
    }
}
