/*
 * Holds a Kotlin class reference; each call to k() returns the getName() result of u_2.q applied
 * to that class.
 */
package de.miritra.byk.additiveguide.settings;

import c9.u_2;

import f8.k_2;

public final class ClassNameLambda extends k_2 implements e8.a_2 {

    public final kotlin.reflect.KClass kClass;

    public ClassNameLambda(kotlin.reflect.KClass kClass) {
        super(0);
        this.kClass = kClass;
    }

    @Override
    public final Object k() {
        return u_2.q(this.kClass).getName();
    }
}
