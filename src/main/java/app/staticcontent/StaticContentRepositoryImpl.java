/*
 * Serves static texts from ModelRepository and the agreement flag from shared preferences. Both
 * text observers watch the same StaticContent model, with EMPTY_CONTENT as the fallback value, and
 * map it through HasContentLambda or ContentSelectorLambda. observeServiceAgreementConfirmed
 * combines the loaded state with the preference, and loadContent runs the loading action in the
 * background.
 */
package app.staticcontent;

import app.di.MenuOrCallbackListener;
import app.sync3.ModelRepository;

import de.miritra.byk.additiveguide.staticcontent.StaticContent;
import de.miritra.byk.additiveguide.staticcontent.StaticContentType;

import com.f2prateek.rx.preferences2.Preference;

import io.reactivex.Completable;
import io.reactivex.Observable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

public final class StaticContentRepositoryImpl implements StaticContentRepository {
    public final ModelRepository modelRepository;
    public final Lazy confirmedPreference;
    /**
     * Passed as the default value to every observe call here.
     */
    public static final StaticContent EMPTY_CONTENT = new StaticContent("", "", null);


    @Override
    public final Observable observeContentLoaded() {
        Observable content = this.modelRepository.observe(Reflection.getOrCreateKotlinClass(StaticContent.class), EMPTY_CONTENT);

        return content.map(HasContentLambda.instance::invoke);
    }

    @Override
    public final Observable observeContent(StaticContentType type) {
        Observable content = this.modelRepository.observe(Reflection.getOrCreateKotlinClass(StaticContent.class), EMPTY_CONTENT);

        return content.map(new ContentSelectorLambda(type)::invoke);
    }

    @Override
    public final Observable<Boolean> observeServiceAgreementConfirmed() {
        Observable contentLoaded = this.observeContentLoaded();
        // Reading the Lazy creates the preference on the first call only; its emissions are
        // subscribed on q7.a_2.c.
        Observable confirmed = ((Preference) this.confirmedPreference.getValue()).asObservable().subscribeOn(q7.a_2.c);
        // combineLatest emits only after both sources have emitted, then on every change. For
        // example, loaded true and confirmed false give true.
        return Observable.combineLatest(contentLoaded, confirmed, new MenuOrCallbackListener(1, AgreementCombineLambda.instance));
    }

    @Override
    public final Completable loadContent() {
        // fromAction defers p2.c_2 until the Completable is subscribed, and subscribeOn runs it on
        // q7.a_2.c.
        p2.c_2 action = new p2.c_2(2, this);
        return Completable.fromAction(action).subscribeOn(q7.a_2.c);
    }

    public StaticContentRepositoryImpl(ModelRepository modelRepository, com.f2prateek.rx.preferences2.RxSharedPreferences sharedPreferences) {
        this.modelRepository = modelRepository;
        ConfirmedPreferenceProvider provider = new ConfirmedPreferenceProvider(sharedPreferences);
        this.confirmedPreference = LazyKt.lazy(provider);
    }
}
