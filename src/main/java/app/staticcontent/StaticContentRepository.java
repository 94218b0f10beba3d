package app.staticcontent;

import de.miritra.byk.additiveguide.staticcontent.StaticContentType;

import g7.w_2;

import t6.i_2;

/**
 * Loads static content and exposes observable views of it.
 */
public interface StaticContentRepository {
    c7.k_2 loadContent();

    w_2 observeContentLoaded();

    w_2 observeContent(StaticContentType type);

    i_2<Boolean> observeServiceAgreementConfirmed();
}
