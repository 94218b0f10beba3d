/*
 * Lazy sequence that starts from initializer and keeps applying nextFunction to the previous value
 * until either one returns null. Each call to iterator restarts from initializer.
 */
package app.sequences

class GeneratorSequence<T>(private val initializer: () -> T?, private val nextFunction: (T) -> T?): Sequence<T> {
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        var nextValue : T? = null
        // The states are -2 not started, -1 value consumed, 0 finished and 1 value ready. For
        // example, initializer 1 with nextFunction returning x+1 below 3 and null otherwise yields
        // 1, 2, 3.
        var nextState = -2

        private fun computeNext() {
            val value = if (nextState == -2) {
                initializer()
            } else {
                nextFunction(nextValue!!)
            }
            nextValue = value
            nextState = if (value == null) 0 else 1
        }

        override fun hasNext(): Boolean {
            if (nextState < 0) computeNext()
            return nextState == 1
        }

        override fun next(): T {
            if (nextState < 0)
                computeNext()
            if (nextState == 0)
                throw NoSuchElementException()
            val result = nextValue!!
            // Marks the value as consumed, so the next call computes from it with nextFunction.
            nextState = -1
            return result
        }
    }
}
