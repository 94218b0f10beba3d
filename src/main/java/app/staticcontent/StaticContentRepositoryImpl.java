package app.staticcontent;

import additives.list.ReactiveCallbackWrapper;
import additives.list.RxCallbackWrapper;

import app.di.MenuOrCallbackListener;
import app.sync3.ModelRepository;

import de.miritra.byk.additiveguide.staticcontent.StaticContent;
import de.miritra.byk.additiveguide.staticcontent.StaticContentType;

import f8.t_2;

import g7.w_2;

import t6.i_2;

import t7.g_2;

public final class StaticContentRepositoryImpl implements StaticContentRepository {
    public final ModelRepository modelRepository;
    public final g_2 confirmedPreference;
    /**
     * Shared default passed to every observe call in this class.
     */
    public static final StaticContent EMPTY_CONTENT = new StaticContent("", "", null, 4, null);


    @Override
    public final w_2 observeContentLoaded() {
        // Each call starts a new observation of the stored StaticContent.
        i_2 content = this.modelRepository.observe(t_2.a(StaticContent.class), EMPTY_CONTENT);
        HasContentLambda hasContent = HasContentLambda.instance;
        ReactiveCallbackWrapper mapper = new ReactiveCallbackWrapper(11, hasContent);

        return new w_2(content, mapper);
    }

    @Override
    public final w_2 observeContent(StaticContentType type) {
        i_2 content = this.modelRepository.observe(t_2.a(StaticContent.class), EMPTY_CONTENT);
        ContentSelectorLambda selector = new ContentSelectorLambda(type);
        RxCallbackWrapper mapper = new RxCallbackWrapper(13, selector);

        return new w_2(content, mapper);
    }

    /**
     * Emits true only while the service agreement is loaded but not yet confirmed, as computed by
     * AgreementCombineLambda.
     */
    @Override
    public final i_2<Boolean> observeServiceAgreementConfirmed() {
        w_2 contentLoaded = this.observeContentLoaded();
        g_2 preference = this.confirmedPreference;
        i_2 confirmed = ((q3.f_2) preference.getValue()).a().n(q7.a_2.c);
        // Combines the two streams: the loaded flag comes first and the confirmed flag second,
        // matching AgreementCombineLambda's argument order.
        i_2 combined = i_2.h(contentLoaded, confirmed, new MenuOrCallbackListener(1, AgreementCombineLambda.instance));
        return combined;
    }

    @Override
    public final c7.k_2 loadContent() {
        p2.c_2 action = new p2.c_2(2, this);
        return new c7.e_2(action).j(q7.a_2.c);
    }

    public StaticContentRepositoryImpl(ModelRepository modelRepository, q3.j_2 sharedPreferences) {
        this.modelRepository = modelRepository;
        // The preference is built around the key service_agreement_confirmed, which defaults to
        // false.
        ConfirmedPreferenceProvider provider = new ConfirmedPreferenceProvider(sharedPreferences);
        this.confirmedPreference = new g_2(provider);
    }
}
