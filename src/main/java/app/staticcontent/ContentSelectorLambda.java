/*
 * Picks one text of a StaticContent by the StaticContentType given at construction: IMPRINT yields
 * imprint, DATA_PRIVACY_STATEMENT yields dataPrivacyStatement, SERVICE_AGREEMENT yields
 * serviceAgreement. The repository maps each StaticContent emission through it, so each observer
 * gets only the text it asked for.
 */
package app.staticcontent;

import de.miritra.byk.additiveguide.staticcontent.StaticContent;
import de.miritra.byk.additiveguide.staticcontent.StaticContentType;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ContentSelectorLambda extends Lambda implements Function1 {
    public final StaticContentType type;

    @Override
    public final Object invoke(Object value) {
        String content;
        StaticContent staticContent = (StaticContent) value;
        switch(this.type) {
            case IMPRINT:
                content = staticContent.imprint;
                break;
            case DATA_PRIVACY_STATEMENT:
                content = staticContent.dataPrivacyStatement;
                break;
            case SERVICE_AGREEMENT:
                content = staticContent.serviceAgreement;
                break;
            default:
                // A type outside the three cases throws NoWhenBranchMatchedException; a null type
                // already fails at the switch.
                throw new kotlin.NoWhenBranchMatchedException();
        }

        return content;
    }

    public ContentSelectorLambda(StaticContentType type) {
        super(1);
        this.type = type;
    }
}
