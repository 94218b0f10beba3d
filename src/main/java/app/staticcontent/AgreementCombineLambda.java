/*
 * Two-argument function over Boolean flags that returns true only when the first is true and the
 * second false: (true, false) gives true, (true, true) gives false. A null argument throws on
 * unboxing.
 */
package app.staticcontent;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class AgreementCombineLambda extends Lambda implements Function2 {
    @Override
    public final Object invoke(Object first, Object second) {
        boolean serviceAgreement = ((Boolean) first).booleanValue();
        boolean confirmed = ((Boolean) second).booleanValue();
        boolean needsConfirmation = serviceAgreement && !confirmed;
        return needsConfirmation;
    }

    public AgreementCombineLambda() {
        super(2);
    }

    public static final AgreementCombineLambda instance = new AgreementCombineLambda();
}
