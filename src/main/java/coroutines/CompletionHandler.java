package coroutines;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callback that receives the cause of a completion.
 */
public abstract class CompletionHandler implements Function1<Throwable, Unit> {
    /**
     * Subclasses must also implement Function1.invoke, which this class leaves abstract.
     */
    public abstract void handle(Throwable cause);
}
