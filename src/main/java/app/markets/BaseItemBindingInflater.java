/*
 * Adapts the static BaseItemBinding.inflate to a three-argument Kotlin function reference, so code
 * that expects an e8.q_2 can inflate the binding through the shared INSTANCE.
 */
package app.markets;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import de.miritra.byk.additiveguide.databinding.BaseItemBinding;

public final class BaseItemBindingInflater extends kotlin.jvm.internal.FunctionReferenceImpl implements e8.q_2 {

    public static final BaseItemBindingInflater INSTANCE = new BaseItemBindingInflater();

    public BaseItemBindingInflater() {
        // The arity of 3 and the JVM signature name the target, inflate(LayoutInflater, ViewGroup,
        // boolean).
        super(3, BaseItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lde/miritra/byk/additiveguide/databinding/BaseItemBinding;", 0);
    }

    @Override
    public final Object m(Object p0, Object p1, Object p2) {
        LayoutInflater inflater = (LayoutInflater) p0;
        ViewGroup parent = (ViewGroup) p1;
        // Unboxing the third argument throws NullPointerException if it is null.
        boolean attachToParent = (Boolean) p2;
        f8.j_2.f(inflater, "p0");

        return BaseItemBinding.inflate(inflater, parent, attachToParent);
    }
}
