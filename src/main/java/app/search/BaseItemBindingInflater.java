/*
 * Presents BaseItemBinding.inflate as a three-argument Kotlin Function3, shared through INSTANCE,
 * so a view holder can inflate the item layout from a function value. invoke casts the three
 * arguments, unboxes the Boolean and forwards them.
 */
package app.search;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import de.miritra.byk.additiveguide.databinding.BaseItemBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class BaseItemBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final BaseItemBindingInflater INSTANCE = new BaseItemBindingInflater();

    public BaseItemBindingInflater() {
        // The arity 3 and the JVM signature string must match the referenced inflate method.
        super(3, BaseItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lde/miritra/byk/additiveguide/databinding/BaseItemBinding;", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater p0 = (LayoutInflater) obj;
        ViewGroup p1 = (ViewGroup) obj2;
        boolean p2 = ((Boolean) obj3).booleanValue();
        return BaseItemBinding.inflate(p0, p1, p2);
    }
}
