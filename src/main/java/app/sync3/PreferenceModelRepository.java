package app.sync3;

import app.sync.JsonConverter;
import app.sync.MoshiProvider;

import jvm.DbUtil;

import java.util.Collections;
import java.util.Locale;
import java.util.Set;

import prefs.ConverterAdapter;
import prefs.PreferenceEntry;
import prefs.SharedPreferencesWrapper;
import prefs.StringSetAdapter;

import collectionutil.CollectionExtensions;

import reactive.Observable;
import reflection.ClassRef;
import runtime.Checks;
import runtime.ClassReferenceImpl;
import scheduling.SchedulerPool;

/**
 * Stores each model in its own preference, converted by JsonConverter and keyed from "model_" and
 * the lowercased class name. A "model_index" set lists those names so clearAll can find them.
 */
public final class PreferenceModelRepository implements ModelRepository {

  public final SharedPreferencesWrapper preferences;
  public final ModelAdapterProvider modelFactory;

  public PreferenceModelRepository(
      SharedPreferencesWrapper sharedPreferences,
      MoshiProvider modelFactory,
      Set nonPersonalModels) {
    Checks.checkParameter(sharedPreferences, "sharedPreferences");
    Checks.checkParameter(nonPersonalModels, "nonPersonalModels");
    this.preferences = sharedPreferences;
    this.modelFactory = modelFactory;
  }

  @Override
  public final void clearAll() {
    // Keys are rebuilt with the same prefix as in modelPreference. Only names recorded in the
    // index are removed.
    for (String modelName : (Set<String>) modelIndexPreference().get()) {
      String childKey = "model_";
      String key = Checks.withPrefix(modelName, childKey);
      PreferenceEntry preference = preferences.getPreference(key);
      preference.delete();
    }
    // The index is deleted last, after every model it lists.
    modelIndexPreference().delete();
  }

  @Override
  public final Observable observe(ClassReferenceImpl modelClass, Object defaultValue) {
    Checks.checkParameter(defaultValue, "defaultValue");
    // Changes are delivered on the background scheduler. defaultValue must be non-null and is
    // emitted when nothing is stored.
    return modelPreference(modelClass, defaultValue).changes.observeOn(SchedulerPool.background);
  }

  @Override
  public final synchronized <T> void saveModel(ClassRef<T> modelClass, T model) {
    Checks.checkParameter(modelClass, "clazz");
    modelPreference(modelClass, model).set(model);
    Object current = modelIndexPreference().get();
    Checks.checkExpression(current, "modelIndexPreference().get()");
    Set index = CollectionExtensions.toMutableSet((Iterable) current);
    String lowerName = DbUtil.toJavaClass(modelClass).getName();
    // Locale.US keeps the lowercased key the same on every device locale and matches
    // modelPreference.
    Locale locale = Locale.US;
    Checks.checkExpression(locale, "US");
    String lowerCase = lowerName.toLowerCase(locale);
    Checks.checkExpression(lowerCase, "this as java.lang.String).toLowerCase(locale)");
    index.add(lowerCase);
    modelIndexPreference().set(index);
  }

  /**
   * A new entry is built on each call, with an empty set as the default when nothing is stored.
   */
  public final PreferenceEntry modelIndexPreference() {
    SharedPreferencesWrapper preferences = this.preferences;
    Set<String> defaultValue = Collections.emptySet();
    if (defaultValue == null) {
      throw new NullPointerException("defaultValue == null");
    }
    return new PreferenceEntry<>(
        preferences.sharedPreferences,
        "model_index",
        defaultValue,
        StringSetAdapter.INSTANCE,
        preferences.keyChanges);
  }

  public final PreferenceEntry modelPreference(ClassRef modelClass, Object defaultValue) {
    String lowerName = DbUtil.toJavaClass(modelClass).getName();
    Locale locale = Locale.US;
    Checks.checkExpression(locale, "US");
    String lowerCase = lowerName.toLowerCase(locale);
    Checks.checkExpression(lowerCase, "this as java.lang.String).toLowerCase(locale)");
    String key = Checks.withPrefix(lowerCase, "model_");
    MoshiProvider provider = (MoshiProvider) this.modelFactory;
    JsonConverter converter = new JsonConverter(provider, modelClass);
    SharedPreferencesWrapper preferences = this.preferences;
    if (key == null) {
      throw new NullPointerException("key == null");
    }
    if (defaultValue == null) {
      throw new NullPointerException("defaultValue == null");
    }
    return new PreferenceEntry<>(
        preferences.sharedPreferences,
        key,
        defaultValue,
        new ConverterAdapter<>(converter),
        preferences.keyChanges);
  }
}
