/*
 * Zero-argument function whose k() returns getName() of what u_2.q gives for the stored KClass;
 * ViewModelDelegate uses it for the view-model key.
 */
package de.miritra.byk.additiveguide.favorites;

import c9.u_2;

import e8.a_2;

import f8.k_2;

import kotlin.reflect.KClass;

public final class ClassNameProvider
    extends k_2
    implements a_2 {
    public final KClass kClass;

    public ClassNameProvider(KClass kClass) {
        super(0);
        this.kClass = kClass;
    }

    @Override
    public final Object k() {
        return u_2.q(this.kClass).getName();
    }
}
