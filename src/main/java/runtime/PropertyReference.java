/*
 * A one-argument Kotlin property reference, built from the owner class, the property name and the
 * JVM getter signature, with zero flags.
 */
package runtime;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Kotlin's PropertyReference1Impl (a property reference such as Binding::recyclerView), whose
 * flags argument is always 0 here.
 */
public class PropertyReference extends PropertyReference1Impl {

    public PropertyReference(Class owner, String name, String signature) {
        super(owner, name, signature, 0);
    }
}
