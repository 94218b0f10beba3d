package strings;

/** Kotlin's String.replace(old, new) as the AboutLibraries copies call it. */
public final class StringReplacements {
    private StringReplacements() {
    }

    public static String replace(String text, String oldValue, String newValue) {
        return text.replace(oldValue, newValue);
    }
}
