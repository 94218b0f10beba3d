/*
 * A zero-argument function object that captures a class reference when it is built. Each time it
 * is invoked, it passes that reference to u_2.q and returns the getName() of the result, typed as
 * Object as Function0 requires.
 */
package de.miritra.byk.additiveguide.markets;

import c9.u_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

/**
 * Supplies the name of the Java class behind the captured class reference.
 */
public final class ClassNameSupplier extends Lambda implements Function0 {
    /**
     * Public and final, so it is set once in the constructor and read on every invoke.
     */
    public final KClass $classReference;

    public ClassNameSupplier(KClass $classReference) {
        // The arity 0 passed to Lambda matches Function0. The class reference is captured once and
        // resolved again on every invoke.
        super(0);
        this.$classReference = $classReference;
    }

    @Override
    public final Object invoke() {
        // Nothing is cached here, so every call repeats the lookup and the getName() call.
        return u_2.q(this.$classReference).getName();
    }
}
