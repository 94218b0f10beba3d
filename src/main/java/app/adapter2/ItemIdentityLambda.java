/*
 * One-argument Kotlin function that returns its argument unchanged after casting it to IItem, so
 * any other argument throws ClassCastException; a single shared instance serves every caller.
 */
package app.adapter2;

import com.mikepenz.fastadapter.IItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemIdentityLambda extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object value) {
        IItem it = (IItem) value;
        return it;
    }

    public ItemIdentityLambda() {
        super(1);
    }

    public static final ItemIdentityLambda instance = new ItemIdentityLambda();
}
