/*
 * Base for main-thread dispatchers whose toString compares the instance with the dispatcher loaded
 * by MainDispatcherLoader and with that dispatcher's immediate variant.
 */
package coroutines;

import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.scheduling.DefaultScheduler;

/**
 * Dispatcher that names itself "Dispatchers.Main" or "Dispatchers.Main.immediate" when it is the
 * main dispatcher or its immediate variant.
 */
public abstract class MainDispatcherBase extends MainCoroutineDispatcher {

    public abstract MainDispatcherBase immediate();

    @Override
    public String toString() {
        DefaultScheduler scheduler = CoroutineSchedulers.defaultScheduler;
        MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
        String name;
        if (this == mainDispatcher) {
            name = "Dispatchers.Main";
        } else {
            MainCoroutineDispatcher immediate = null;
            // A main dispatcher without an immediate variant throws UnsupportedOperationException,
            // which is treated as no match.
            try {
                immediate = mainDispatcher.getImmediate();
            } catch (UnsupportedOperationException e) {
                // no immediate variant
            }
            if (this == immediate) {
                name = "Dispatchers.Main.immediate";
            } else {
                name = null;
            }
        }

        // Without a match the name is the simple class name plus the identity hash in hex; for
        // example, a class Foo with identity hash 255 prints Foo@ff.
        return name == null ? getClass().getSimpleName() + "@" + UuidConverter.identityHex(this) : name;
    }
}
