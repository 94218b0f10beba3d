/*
 * Two-argument function that discards its first argument, a StaticContentState, and returns a new
 * StaticContentState built from the second, which must be a p2.b_2.
 */
package app.staticcontent;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CreateExecutorLambda extends Lambda implements Function2 {
    @Override
    public final Object invoke(Object first, Object second) {
        StaticContentState state = (StaticContentState) first;
        p2.b_2 async = (p2.b_2) second;
        return new StaticContentState(async);
    }

    public CreateExecutorLambda() {
        super(2);
    }

    public static final CreateExecutorLambda instance = new CreateExecutorLambda();
}
