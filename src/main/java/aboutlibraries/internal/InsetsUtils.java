/*
 * Small helpers for views and themes. One makes a view's padding follow window insets, two read a
 * theme attribute as a colour or raw value, and one hands the AboutLibraries styled attributes to
 * a callback and then recycles them.
 */
package aboutlibraries.internal;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.TypedValue;
import android.view.ViewGroup;

import com.byk.additiveguide.R;

import e8.l_2;

import f8.j_2;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.mikepenz.aboutlibraries.util.InitialPadding;

public final class InsetsUtils {

    public static final void applyInsetPadding(final ViewGroup $this$applyInsetPadding, int... gravities) {
        // Padding is captured once, here, so later inset dispatches add to these values rather
        // than to padding that an earlier dispatch already changed.
        final InitialPadding initialPadding = new InitialPadding($this$applyInsetPadding.getPaddingLeft(),
                $this$applyInsetPadding.getPaddingTop(),
                $this$applyInsetPadding.getPaddingRight(),
                $this$applyInsetPadding.getPaddingBottom());
        $this$applyInsetPadding.setOnApplyWindowInsetsListener(new InsetsPaddingListener(gravities, initialPadding));
        // When the view is not attached yet, AttachStateListener makes the request on attachment
        // and then removes itself.
        if ($this$applyInsetPadding.isAttachedToWindow()) {
            $this$applyInsetPadding.requestApplyInsets();
        }
        else {
            $this$applyInsetPadding.addOnAttachStateChangeListener(new AttachStateListener());
        }
    }

    public static final int resolveThemeInt(final Context $this$resolveThemeInt, int n) {
        final TypedValue outValue = new TypedValue();
        int resolveThemeInt;
        // Gives 0 when the attribute does not resolve. A resolved resource id is read as a colour;
        // otherwise the attribute's raw data is returned.
        if (!$this$resolveThemeInt.getTheme().resolveAttribute(n, outValue, true)) {
            resolveThemeInt = 0;
        }
        else if ((n = outValue.resourceId) != 0) {
            resolveThemeInt = ContextCompat.getColor($this$resolveThemeInt, n);
        }
        else {
            resolveThemeInt = outValue.data;
        }
        return resolveThemeInt;
    }

    public static final int resolveThemeColor(final Context $this$resolveThemeColor, int attr, int data) {
        final TypedValue outValue = new TypedValue();
        // Same lookup as resolveThemeInt, but an unresolved attribute returns the caller's data
        // argument as the default, and on API 23 and up the colour is read against the current
        // theme.
        if ($this$resolveThemeColor.getTheme().resolveAttribute(attr, outValue, true)) {
            if ((attr = outValue.resourceId) != 0) {
                final Resources resources = $this$resolveThemeColor.getResources();
                final Resources.Theme theme = $this$resolveThemeColor.getTheme();
                data = Build.VERSION.SDK_INT >= 23 ? ResourcesCompat.getColor(resources, attr, theme)
                        : resources.getColor(attr);
            }
            else {
                data = outValue.data;
            }
        }
        return data;
    }

    public static void withStyledAttributes(final Context context, final l_2 block) {
        final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(null,
                R.styleable.AboutLibraries,
                R.attr.aboutLibrariesStyle,
                R.style.AboutLibrariesStyle);
        j_2.e(obtainStyledAttributes, "obtainStyledAttributes(n\u2026efStyleAttr, defStyleRes)");
        // The array is recycled after block returns, so block must not keep it.
        block.q(obtainStyledAttributes);
        obtainStyledAttributes.recycle();
    }
}
