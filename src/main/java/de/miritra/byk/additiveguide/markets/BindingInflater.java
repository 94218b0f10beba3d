/*
 * Adapts the `inflate` method of `FragmentMarketsBinding` into a three-argument function object,
 * so a fragment base class can build the binding from an inflater, a parent and an attach flag.
 * `MarketsFragment` passes the shared INSTANCE to its superclass together with
 * `UsecaseRecyclerProperty`. `m` inflates the layout, finds the two required children and either
 * returns the binding or throws naming the child it could not find.
 */
package de.miritra.byk.additiveguide.markets;

import a9.f_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import de.miritra.byk.additiveguide.databinding.FragmentMarketsBinding;

import e8.q_2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import f8.j_2;

public final class BindingInflater extends FunctionReferenceImpl implements q_2 {
    public static final BindingInflater INSTANCE = new BindingInflater();

    public BindingInflater() {
        // Arity 3 and the JVM signature string describe
        // `FragmentMarketsBinding.inflate(LayoutInflater, ViewGroup, boolean)` for Kotlin
        // reflection, so the string has to match that method's parameter and return types exactly.
        super(3, FragmentMarketsBinding.class, "inflate", "inflate(" +
                "Landroid/view/LayoutInflater;" +
                "Landroid/view/ViewGroup;" +
                "Z" + ")" +
                "Lde/miritra/byk/additiveguide/databinding/FragmentMarketsBinding;", 0);
    }

    @Override
    public Object m(Object p0, Object p1, Object p2) {
        LayoutInflater inflater = (LayoutInflater) p0;
        ViewGroup group = (ViewGroup) p1;
        // Unboxing the third argument throws if it is null, so callers must always pass a real
        // Boolean.
        boolean attachToParent = (Boolean) p2;
        j_2.f(inflater, "p0");
        // The view is inflated without attaching, so the root comes back as the result and can be
        // checked. When the flag is set it is attached by hand afterwards, and then group must not
        // be null.
        View view = inflater.inflate(com.byk.additiveguide.R.layout.fragment_markets, group, false);
        if (attachToParent) {
            group.addView(view);
        }
        // id is moved forward before each lookup so the exception below names the child that
        // failed. Example: if the animation is found but the recycler is not, id holds the
        // recycler's id when the throw is reached.
        int id = com.byk.additiveguide.R.id.scrollLottieAnimation;
        LottieAnimationView scrollLottieAnimation = (LottieAnimationView) f_2.p(view, com.byk.additiveguide.R.id.scrollLottieAnimation);
        if (scrollLottieAnimation != null) {
            id = com.byk.additiveguide.R.id.usecaseRecylcer;
            RecyclerView usecaseRecylcer = (RecyclerView) f_2.p(view, com.byk.additiveguide.R.id.usecaseRecylcer);
            if (usecaseRecylcer != null) {
                // The root is cast to ConstraintLayout, so the layout's top element must stay that
                // type or this throws ClassCastException.
                return new FragmentMarketsBinding((ConstraintLayout) view, scrollLottieAnimation, usecaseRecylcer);
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)));
    }
}
