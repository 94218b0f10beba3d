package de.miritra.byk.additiveguide.start;

import android.content.Context;

import androidx.room.Room;

import additives.list.AdditiveGuideRepository;
import app.staticcontent.ContentSelectorLambda;
import app.staticcontent.HasContentLambda;
import app.staticcontent.StaticContentRepository;
import app.sync.MoshiProvider;
import app.sync3.PreferenceModelRepository;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.squareup.moshi.Moshi;

import de.miritra.byk.additiveguide.persistence.AppDatabase;
import de.miritra.byk.additiveguide.staticcontent.StaticContent;
import de.miritra.byk.additiveguide.staticcontent.StaticContentType;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.Collections;
import java.util.UUID;

import json.UuidJsonAdapter;
import kotlin.jvm.internal.Reflection;

/**
 * The app's in-memory database and its model store (the preferences the sync writes the newest
 * products and the static content into), with the repositories the screens read them through.
 */
public final class StartTestData {

	public final AppDatabase db;
	public final PreferenceModelRepository models;

	public StartTestData(Context context) {
		db = Room.inMemoryDatabaseBuilder(context, AppDatabase.class).allowMainThreadQueries().build();
		Moshi moshi = new Moshi.Builder().add(UUID.class, new UuidJsonAdapter()).build();
		models = new PreferenceModelRepository(
				RxSharedPreferences.create(context.getSharedPreferences("models", Context.MODE_PRIVATE)),
				new MoshiProvider(moshi), Collections.emptySet());
	}

	public AdditiveGuideRepository additives() {
		return new AdditiveGuideRepository(db.familyDao(), db.productDao(), db.marketDao(), db.marketCategoryDao(),
				models);
	}

	/**
	 * The static-content reads of StaticContentRepositoryImpl (which is not in the build yet), on the
	 * same model store and with the same mappers.
	 */
	public StaticContentRepository staticContent() {
		StaticContent empty = new StaticContent("", "", null);
		return new StaticContentRepository() {
			@Override
			public Completable loadContent() {
				throw new UnsupportedOperationException();
			}

			@Override
			public Observable<Boolean> observeContentLoaded() {
				return ((Observable<Object>) models.observe(Reflection.getOrCreateKotlinClass(StaticContent.class), empty))
						.map(content -> (Boolean) HasContentLambda.instance.invoke(content));
			}

			@Override
			public Observable<String> observeContent(StaticContentType type) {
				return ((Observable<Object>) models.observe(Reflection.getOrCreateKotlinClass(StaticContent.class), empty))
						.map(content -> (String) new ContentSelectorLambda(type).invoke(content));
			}

			@Override
			public Observable<Boolean> observeServiceAgreementConfirmed() {
				throw new UnsupportedOperationException();
			}
		};
	}

	public void saveStaticContent(StaticContent content) {
		models.saveModel(Reflection.getOrCreateKotlinClass(StaticContent.class), content);
	}
}
