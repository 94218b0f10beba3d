/*
 * Builds the data layer the start and static-content screens read for each test: an in-memory Room
 * database and a PreferenceModelRepository on the "models" preferences file. additives() and
 * staticContent() build new repositories on every call, all over the same models instance.
 * Anything saved through models or saveStaticContent is therefore seen by view models built from
 * them.
 */
package de.miritra.byk.additiveguide.start;

import android.content.Context;

import androidx.room.Room;

import additives.list.AdditiveGuideRepository;
import app.staticcontent.StaticContentRepository;
import app.staticcontent.StaticContentRepositoryImpl;
import app.sync.MoshiProvider;
import app.sync3.PreferenceModelRepository;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.squareup.moshi.Moshi;

import de.miritra.byk.additiveguide.persistence.AppDatabase;
import de.miritra.byk.additiveguide.staticcontent.StaticContent;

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

	private final Context context;

	public StartTestData(Context context) {
		this.context = context;
		// allowMainThreadQueries lets tests write and read on the test thread, where Room would
		// otherwise refuse.
		db = Room.inMemoryDatabaseBuilder(context, AppDatabase.class).allowMainThreadQueries().build();
		// Moshi has no built-in UUID adapter, so stored UUIDs such as the newest-product ids need
		// this one.
		Moshi moshi = new Moshi.Builder().add(UUID.class, new UuidJsonAdapter()).build();
		models = new PreferenceModelRepository(
				RxSharedPreferences.create(context.getSharedPreferences("models", Context.MODE_PRIVATE)),
				new MoshiProvider(moshi), Collections.emptySet());
	}

	public AdditiveGuideRepository additives() {
		return new AdditiveGuideRepository(db.familyDao(), db.productDao(), db.marketDao(), db.marketCategoryDao(),
				models);
	}

	/** The app's static-content repository on the same model store. */
	public StaticContentRepository staticContent() {
		// Opens the "settings" preferences by name, the same file
		// ServiceAgreementConfirmationFragmentTest opens.
		return new StaticContentRepositoryImpl(models,
				RxSharedPreferences.create(context.getSharedPreferences("settings", Context.MODE_PRIVATE)));
	}

	public void saveStaticContent(StaticContent content) {
		// The model is keyed by its Kotlin class, the form saveModel takes.
		models.saveModel(Reflection.getOrCreateKotlinClass(StaticContent.class), content);
	}
}
