/*
 * Maps a StaticContent to true when its serviceAgreement is non-null; StaticContentRepositoryImpl
 * uses this test to report whether content has loaded.
 */
package app.staticcontent;

import de.miritra.byk.additiveguide.staticcontent.StaticContent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HasContentLambda extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object value) {
        StaticContent it = (StaticContent) value;
        return it.serviceAgreement != null;
    }

    public HasContentLambda() {
        super(1);
    }

    public static final HasContentLambda instance = new HasContentLambda();
}
