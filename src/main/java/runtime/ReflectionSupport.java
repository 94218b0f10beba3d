/*
 * Turns a Java Class into its Kotlin KClass through Kotlin's Reflection, which may return a cached
 * instance on repeated calls.
 */
package runtime;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** Kotlin's Reflection under the name the settings fragments call. */
public final class ReflectionSupport {

    private ReflectionSupport() {
    }

    /** Reflection.getOrCreateKotlinClass(javaClass). */
    public static KClass classReference(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
