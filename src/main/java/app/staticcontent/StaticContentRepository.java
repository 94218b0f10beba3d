/*
 * Contract for loading the static texts and for observing whether they are present, each text by
 * type, and the state of the agreement confirmation.
 */
package app.staticcontent;

import de.miritra.byk.additiveguide.staticcontent.StaticContentType;

import io.reactivex.Completable;
import io.reactivex.Observable;

public interface StaticContentRepository {
    Completable loadContent();

    Observable<Boolean> observeContentLoaded();

    Observable<String> observeContent(StaticContentType type);

    Observable<Boolean> observeServiceAgreementConfirmed();
}
