package coroutines;

import coroutines.u_2;

/**
 * Dispatcher that names itself "Dispatchers.Main" or "Dispatchers.Main.immediate" when it is the
 * main dispatcher or its immediate variant.
 */
public abstract class MainDispatcherBase extends u_2 {

    /**
     * May throw UnsupportedOperationException when there is no immediate variant; toString
     * tolerates that.
     */
    public abstract MainDispatcherBase immediate();

    @Override
    public String toString() {
        t8.c_2 scheduler = CoroutineSchedulers.defaultScheduler;
        MainDispatcherBase mainDispatcher = s8.n_2.a;
        String name;
        // Compared by identity, not equals.
        if (this == mainDispatcher) {
            name = "Dispatchers.Main";
        } else {
            MainDispatcherBase immediate = null;
            try {
                immediate = mainDispatcher.immediate();
            } catch (UnsupportedOperationException e) {
                // no immediate variant
            }
            if (this == immediate) {
                name = "Dispatchers.Main.immediate";
            } else {
                name = null;
            }
        }

        // Any other dispatcher prints as its simple class name, then @, then the hex identity
        // hash.
        return name == null ? getClass().getSimpleName() + "@" + UuidConverter.identityHex(this) : name;
    }
}
