/*
 * Supplies, each time it is invoked, the fully qualified Java class name of the Kotlin class given
 * at construction, as a no-argument function.
 */
package de.miritra.byk.additiveguide.start;

import c9.u_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class StartClassNameResolver extends Lambda implements Function0 {
    public final KClass $kClass;

    public StartClassNameResolver(KClass kClass) {
        super(0);
        this.$kClass = kClass;
    }

    @Override
    public final Object invoke() {
        return u_2.getJavaClass(this.$kClass).getName();
    }
}
