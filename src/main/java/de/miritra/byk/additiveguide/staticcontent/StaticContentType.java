/*
 * The three kinds of static page; @Keep preserves these names through code shrinking.
 */
package de.miritra.byk.additiveguide.staticcontent;

import androidx.annotation.Keep;

@Keep
public enum StaticContentType {
    IMPRINT,
    DATA_PRIVACY_STATEMENT,
    SERVICE_AGREEMENT
}
