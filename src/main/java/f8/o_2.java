/*
 * A one-argument Kotlin property reference that callers build from owner, name and signature
 * alone, with the flags always passed as 0.
 */
package f8;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * The shrinker's name for Kotlin's PropertyReference1Impl (a property reference such as
 * Binding::recyclerView), whose constant flags argument 0 it dropped from the constructor.
 */
public class o_2 extends PropertyReference1Impl {

	public o_2(Class<?> owner, String name, String signature) {
		super(owner, name, signature, 0);
	}
}
