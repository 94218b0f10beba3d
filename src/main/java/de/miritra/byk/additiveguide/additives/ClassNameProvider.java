/*
 * Resolves kClass lazily: each call to k() maps it to its Java class through u_2.q and returns
 * Class.getName, for example Outer$Inner for a nested class.
 */
package de.miritra.byk.additiveguide.additives;

import c9.u_2;

import f8.k_2;

/**
 * Supplies the Java class name of kClass when invoked.
 */
public final class ClassNameProvider extends k_2 implements e8.a_2 {
    public final kotlin.reflect.KClass kClass;

    public ClassNameProvider(kotlin.reflect.KClass kClass) {
        super(0);
        this.kClass = kClass;
    }

    @Override // e8.a_2
    public final Object k() {
        return u_2.q(this.kClass).getName();
    }
}
