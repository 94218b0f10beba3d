/*
 * Two-argument function, shared through INSTANCE, that ignores the current SearchState and returns
 * a new one wrapping the given Async result.
 */
package app.search;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import com.airbnb.mvrx.Async;

public final class ExecuteTransform extends Lambda implements Function2 {
    public static final ExecuteTransform INSTANCE = new ExecuteTransform();

    public ExecuteTransform() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SearchState receiver = (SearchState) obj;
        Async it = (Async) obj2;
        return new SearchState(it);
    }
}
