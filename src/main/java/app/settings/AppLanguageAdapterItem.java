/*
 * One row of the app language list: the text shown, the locale it selects and whether it is the
 * language in use. Value equality over all three fields lets SettingsItemDiffCallback match rows,
 * so a row whose current flag flips counts as a different item.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class AppLanguageAdapterItem {

    public final String label;

    public final Locale locale;

    public final boolean current;

    public AppLanguageAdapterItem(String label, Locale locale, boolean current) {
        this.label = label;
        this.locale = locale;
        this.current = current;
    }

    /** label, as the fragment reads it. */
    public String getLabel() {
        return label;
    }

    /** locale, as the fragment reads it. */
    public Locale getLocale() {
        return locale;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AppLanguageAdapterItem)) return false;
        AppLanguageAdapterItem that = (AppLanguageAdapterItem) other;
        return Intrinsics.areEqual(label, that.label) &&
                Intrinsics.areEqual(locale, that.locale) &&
                current == that.current;
    }

    @Override
    public int hashCode() {
        // Combines the three fields in declaration order: with label hash L, locale hash H and
        // current true, the result is (31 * L + H) * 31 + 1.
        int result = label.hashCode();
        result = 31 * result + locale.hashCode();
        result = 31 * result + (current ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AppLanguageAdapterItem(label=" + label + ", locale=" + locale + ", current=" + current + ")";
    }

    // Not meant to be used; always fails.
    public AppLanguageAdapterItem() {
        throw null;
    }
}
