/*
 * Keeps one model object per class in RxSharedPreferences, serialized to JSON by a JsonConverter
 * built from the Moshi provider. Each model's key comes from Checks.withPrefix applied to its
 * lowercased Java class name and "model_". A separate "model_index" string set records every saved
 * name, so clearAll can rebuild each key and delete it. saveModel writes the model first and then
 * adds its name to the index.
 */
package app.sync3;

import app.data.ConverterFactory;
import app.sync.JsonConverter;
import app.sync.MoshiProvider;

import app.util.DbUtil;

import java.util.Collections;
import java.util.Locale;
import java.util.Set;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import io.reactivex.Observable;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.KClass;

import runtime.Checks;

public final class PreferenceModelRepository implements ModelRepository {

  public final RxSharedPreferences preferences;
  public final ConverterFactory modelFactory;

  public PreferenceModelRepository(
      RxSharedPreferences sharedPreferences,
      MoshiProvider modelFactory,
      Set nonPersonalModels) {
    Checks.checkParameter(sharedPreferences, "sharedPreferences");
    Checks.checkParameter(nonPersonalModels, "nonPersonalModels");
    this.preferences = sharedPreferences;
    this.modelFactory = modelFactory;
  }

  @Override
  public final void clearAll() {
    // Index entries are the lowercased class names that saveModel added, so the rebuilt key
    // matches the one modelPreference used when saving.
    for (String modelName : (Set<String>) modelIndexPreference().get()) {
      String childKey = "model_";
      String key = Checks.withPrefix(modelName, childKey);
      Preference preference = preferences.getString(key);
      preference.delete();
    }
    // The index is deleted only after the model entries, because the loop above reads it to find
    // them.
    modelIndexPreference().delete();
  }

  @Override
  public final Observable observe(KClass modelClass, Object defaultValue) {
    Checks.checkParameter(defaultValue, "defaultValue");
    return modelPreference(modelClass, defaultValue).asObservable().observeOn(q7.a_2.c);
  }

  /**
   * Synchronized because the index update is read, copy, add, write; two unsynchronized saves
   * could each write a set that lacks the other's name.
   */
  @Override
  public final synchronized <T> void saveModel(KClass<T> modelClass, T model) {
    Checks.checkParameter(modelClass, "clazz");
    // The model also serves as the preference default, so a null model throws NullPointerException
    // in modelPreference before anything is written.
    modelPreference(modelClass, model).set(model);
    Object current = modelIndexPreference().get();
    Checks.checkExpression(current, "modelIndexPreference().get()");
    // The set read from preferences is copied into a mutable set, and the copy is written back.
    Set index = CollectionsKt.toMutableSet((Iterable) current);
    String lowerName = DbUtil.toJavaClass(modelClass).getName();
    Locale locale = Locale.US;
    Checks.checkExpression(locale, "US");
    // Locale.US keeps the key the same on every device, since locale-sensitive lowercasing changes
    // some letters, as Turkish does with I.
    String lowerCase = lowerName.toLowerCase(locale);
    Checks.checkExpression(lowerCase, "this as java.lang.String).toLowerCase(locale)");
    // Saving the same class again adds nothing, because the index is a set.
    index.add(lowerCase);
    modelIndexPreference().set(index);
  }

  public final Preference modelIndexPreference() {
    RxSharedPreferences preferences = this.preferences;
    Set<String> defaultValue = Collections.emptySet();
    if (defaultValue == null) {
      throw new NullPointerException("defaultValue == null");
    }
    return preferences.getStringSet(
        "model_index",
        defaultValue);
  }

  public final Preference modelPreference(KClass modelClass, Object defaultValue) {
    // Example: a class named app.sync3.UserSettings gives the name "app.sync3.usersettings", which
    // is then combined with "model_".
    String lowerName = DbUtil.toJavaClass(modelClass).getName();
    Locale locale = Locale.US;
    Checks.checkExpression(locale, "US");
    String lowerCase = lowerName.toLowerCase(locale);
    Checks.checkExpression(lowerCase, "this as java.lang.String).toLowerCase(locale)");
    String key = Checks.withPrefix(lowerCase, "model_");
    // The constructor stores a MoshiProvider in this field, so the cast succeeds for instances
    // built by it.
    MoshiProvider provider = (MoshiProvider) this.modelFactory;
    // A new converter is built on each call, tied to the requested class so JSON is read back as
    // that type.
    JsonConverter converter = new JsonConverter(provider, modelClass);
    RxSharedPreferences preferences = this.preferences;
    if (key == null) {
      throw new NullPointerException("key == null");
    }
    if (defaultValue == null) {
      throw new NullPointerException("defaultValue == null");
    }
    return preferences.getObject(
        key,
        defaultValue,
        converter);
  }
}
