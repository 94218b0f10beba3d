/*
 * Passes the lambda's arity on to Kotlin's Lambda, which reports it through getArity.
 */
package runtime;

import kotlin.jvm.internal.Lambda;

/** Kotlin's Lambda (raw, as the settings files implement the raw Function1), the base of their lambda classes. */
public abstract class LambdaBase extends Lambda {

    public LambdaBase(int arity) {
        super(arity);
    }
}
