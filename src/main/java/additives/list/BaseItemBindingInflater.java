/*
 * Wraps BaseItemBinding.inflate as a three-argument Kotlin function object, so that the inflate
 * step can be passed around as a value, as FamilyAdapter does when it creates view holders.
 */
package additives.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import de.miritra.byk.additiveguide.databinding.BaseItemBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class BaseItemBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * One shared instance is enough because the object holds no state of its own.
     */
    public static final BaseItemBindingInflater INSTANCE = new BaseItemBindingInflater();

    public BaseItemBindingInflater() {
        // The arguments give the arity, the owning class, the method name and its JVM signature,
        // which describe the referenced inflate method.
        super(3, BaseItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lde/miritra/byk/additiveguide/databinding/BaseItemBinding;", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The third argument is unboxed, so a null or non-Boolean value fails here with an
        // exception.
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        return BaseItemBinding.inflate((LayoutInflater) obj, (ViewGroup) obj2, booleanValue);
    }
}
