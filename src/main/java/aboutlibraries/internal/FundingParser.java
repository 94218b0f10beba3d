/*
 * Builds one Funding from a JSON object's "platform" and "url" strings through the one-argument
 * method q of a single shared instance. Any failure inside q, checked or not, leaves it as the
 * same exception by way of sneakyThrow.
 */
package aboutlibraries.internal;

import e8.l_2;

import f8.j_2;
import f8.k_2;

import org.json.JSONObject;

/**
 * Holds no state, so the single INSTANCE is shared by every caller that parses funding entries.
 */
public final
class FundingParser extends k_2 implements l_2 {
    public static final  FundingParser INSTANCE;

    public FundingParser() {
        super(1);
    }

    @Override
    public final Object q(final Object o) {
        try {
            // An argument that is not a JSONObject fails here with ClassCastException, which is
            // rethrown as is.
            final JSONObject p0 = (JSONObject) o;
            j_2.f(p0, "$this$forEachObject");
            // Both "platform" and "url" are required; a missing one throws JSONException, which
            // sneakyThrow rethrows unwrapped.
            final String string = p0.getString("platform");
            j_2.e(string, "getString(\"platform\")");
            final String best = p0.getString("url");
            j_2.e(best, "getString(\"url\")");
            return new com.mikepenz.aboutlibraries.entity.Funding(string, best);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Lets checked JSON exceptions pass through q, which declares none.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // T is erased, so this cast does nothing at run time and the original throwable is thrown;
        // the RuntimeException return type only lets the caller write throw.
        throw (T) thrown;
    }

    static {
        INSTANCE = new FundingParser();
    }
}
