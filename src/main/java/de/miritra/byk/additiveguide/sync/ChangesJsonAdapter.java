/*
 * Converts a sync change set between JSON and Changes, handing each of its thirteen properties to
 * a Moshi adapter that is resolved once in the constructor. Reading walks the object once and
 * matches each name against the options table by index. The eight DiffData properties must be
 * present and non-null, while staticContent, contact, newestProducts, timestamp and full are
 * optional. Presence of the optional ones is tracked in a bit mask: when all five appear, the
 * public constructor is called directly; otherwise a constructor found by reflection takes the
 * mask and builds the object. Writing emits every property in one fixed order.
 */
package de.miritra.byk.additiveguide.sync;

import de.miritra.byk.additiveguide.additives.Family;
import de.miritra.byk.additiveguide.additives.Product;
import de.miritra.byk.additiveguide.contact.Contact;
import de.miritra.byk.additiveguide.documents.Document;
import de.miritra.byk.additiveguide.documents.ProductDocument;
import de.miritra.byk.additiveguide.markets.Category;
import de.miritra.byk.additiveguide.markets.Market;
import de.miritra.byk.additiveguide.markets.MarketCategory;
import de.miritra.byk.additiveguide.markets.ProductCategory;
import de.miritra.byk.additiveguide.staticcontent.StaticContent;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;
import java.util.UUID;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;

public final class ChangesJsonAdapter extends JsonAdapter<Changes> {
  /**
   * Name table whose positions 0 to 12 are the case labels in fromJson, so adding or reordering a
   * name here means changing the switch and the mask bits to match.
   */
  public final JsonReader.Options options;

  /**
   * Delegate for the "products" change list; the DiffData adapters below follow the same pattern
   * for their own entity types.
   */
  public final JsonAdapter<DiffData<Product>> productsAdapter;

  public final JsonAdapter<DiffData<Family>> familiesAdapter;

  public final JsonAdapter<DiffData<Market>> marketsAdapter;

  public final JsonAdapter<DiffData<Category>> categoriesAdapter;

  public final JsonAdapter<DiffData<Document>> documentsAdapter;

  public final JsonAdapter<DiffData<ProductDocument>> productDocumentsAdapter;

  public final JsonAdapter<DiffData<MarketCategory>> marketCategoriesAdapter;

  public final JsonAdapter<DiffData<ProductCategory>> productCategoriesAdapter;

  public final JsonAdapter<StaticContent> staticContentAdapter;

  public final JsonAdapter<Contact> contactAdapter;

  /**
   * Resolved for List<UUID>; fromJson accepts a JSON null here because no null check follows the
   * read.
   */
  public final JsonAdapter<List<UUID>> nullableListOfNullableUUIDAdapter;

  /**
   * Resolved for the primitive long type, and the value it reads is still checked for null before
   * use.
   */
  public final JsonAdapter<Long> longAdapter;

  /**
   * Resolved for boxed Boolean, so "full" may be null or absent.
   */
  public final JsonAdapter<Boolean> nullableBooleanAdapter;

  /**
   * Caches the mask-taking constructor, which is looked up lazily on the first decode that lacks
   * an optional property; volatile makes a value stored by one thread visible to the others.
   */
  public volatile Constructor<Changes> constructorRef;

  public ChangesJsonAdapter(Moshi moshi) {
    super();
    // The order of these names fixes the index that selectName returns for each one.
    JsonReader.Options options =
        JsonReader.Options.of("products", "families", "markets", "categories", "documents",
                              "productDocuments", "marketCategories", "productCategories",
                              "staticContent", "contact", "newestProducts", "timestamp", "full");
    this.options = options;
    // Each delegate is requested with no qualifier annotations, and the trailing string is the
    // property it serves.
    JsonAdapter<DiffData<Product>> adapter =
        moshi.adapter(Types.newParameterizedType(DiffData.class, Product.class),
                       EmptySet.INSTANCE, "products");
    this.productsAdapter = adapter;
    JsonAdapter<DiffData<Family>> adapter2 =
        moshi.adapter(Types.newParameterizedType(DiffData.class, Family.class),
                       EmptySet.INSTANCE, "families");
    this.familiesAdapter = adapter2;
    JsonAdapter<DiffData<Market>> adapter3 =
        moshi.adapter(Types.newParameterizedType(DiffData.class, Market.class),
                       EmptySet.INSTANCE, "markets");
    this.marketsAdapter = adapter3;
    JsonAdapter<DiffData<Category>> adapter4 =
        moshi.adapter(Types.newParameterizedType(DiffData.class, Category.class),
                       EmptySet.INSTANCE, "categories");
    this.categoriesAdapter = adapter4;
    JsonAdapter<DiffData<Document>> adapter5 =
        moshi.adapter(Types.newParameterizedType(DiffData.class, Document.class),
                       EmptySet.INSTANCE, "documents");
    this.documentsAdapter = adapter5;
    JsonAdapter<DiffData<ProductDocument>> adapter6 =
        moshi.adapter(Types.newParameterizedType(DiffData.class, ProductDocument.class), EmptySet.INSTANCE, "productDocuments");
    this.productDocumentsAdapter = adapter6;
    JsonAdapter<DiffData<MarketCategory>> adapter7 =
        moshi.adapter(Types.newParameterizedType(DiffData.class, MarketCategory.class), EmptySet.INSTANCE, "marketCategories");
    this.marketCategoriesAdapter = adapter7;
    JsonAdapter<DiffData<ProductCategory>> adapter8 =
        moshi.adapter(Types.newParameterizedType(DiffData.class, ProductCategory.class), EmptySet.INSTANCE, "productCategories");
    this.productCategoriesAdapter = adapter8;
    JsonAdapter<StaticContent> adapter9 =
        moshi.adapter(StaticContent.class, EmptySet.INSTANCE, "staticContent");
    this.staticContentAdapter = adapter9;
    JsonAdapter<Contact> adapter10 =
        moshi.adapter(Contact.class, EmptySet.INSTANCE, "contact");
    this.contactAdapter = adapter10;
    JsonAdapter<List<UUID>> adapter11 =
        moshi.adapter(
            Types.newParameterizedType(List.class, UUID.class), EmptySet.INSTANCE,
            "newestProducts");
    this.nullableListOfNullableUUIDAdapter = adapter11;
    JsonAdapter<Long> adapter12 =
        moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "timestamp");
    this.longAdapter = adapter12;
    JsonAdapter<Boolean> adapter13 =
        moshi.adapter(Boolean.class, EmptySet.INSTANCE, "full");
    this.nullableBooleanAdapter = adapter13;
  }

  @Override
  public String toString() {
    // Capacity 29 is the exact length of the string appended below.
    StringBuilder sb = new StringBuilder(29);
    String str = "GeneratedJsonAdapter(Changes)";
    sb.append(str);

    String sb2 = sb.toString();
    return sb2;
  }

  @SuppressWarnings("unchecked")
  @Override
  public Changes fromJson(JsonReader reader) throws IOException {
    // Each cleared bit marks an optional property that was present in the JSON.
    int mask0 = -1;
    
    reader.beginObject();
    DiffData<Product> products = null;
    DiffData<Family> families = null;
    DiffData<Market> markets = null;
    DiffData<Category> categories = null;
    DiffData<Document> documents = null;
    DiffData<ProductDocument> productDocuments = null;
    DiffData<MarketCategory> marketCategories = null;
    DiffData<ProductCategory> productCategories = null;
    StaticContent staticContent = null;
    Contact contact = null;
    List<UUID> newestProducts = null;
    // Starts at 0 rather than null, so an absent timestamp still unboxes into the long parameter
    // of either constructor.
    Long aLong = 0L;
    Boolean aBoolean = null;
    while (reader.hasNext()) {
      switch (reader.selectName(options)) {
        // Names missing from the table are skipped together with their values, so extra fields in
        // the input do not fail the parse.
        case -1:
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          // A JSON null for a required list fails at once with the property name and reader path,
          // before the missing-property checks run.
          products = productsAdapter.fromJson(reader);
          if (products == null) {
            throw Util.unexpectedNull("products", "products", reader);
          }
          break;
        case 1:
          families = familiesAdapter.fromJson(reader);
          if (families == null) {
            throw Util.unexpectedNull("families", "families", reader);
          }
          break;
        case 2:
          markets = marketsAdapter.fromJson(reader);
          if (markets == null) {
            throw Util.unexpectedNull("markets", "markets", reader);
          }
          break;
        case 3:
          categories = categoriesAdapter.fromJson(reader);
          if (categories == null) {
            throw Util.unexpectedNull("categories", "categories", reader);
          }
          break;
        case 4:
          documents = documentsAdapter.fromJson(reader);
          if (documents == null) {
            throw Util.unexpectedNull("documents", "documents", reader);
          }
          break;
        case 5:
          productDocuments = productDocumentsAdapter.fromJson(reader);
          if (productDocuments == null) {
            throw Util.unexpectedNull("productDocuments", "productDocuments", reader);
          }
          break;
        case 6:
          marketCategories = marketCategoriesAdapter.fromJson(reader);
          if (marketCategories == null) {
            throw Util.unexpectedNull("marketCategories", "marketCategories", reader);
          }
          break;
        case 7:
          productCategories = productCategoriesAdapter.fromJson(reader);
          if (productCategories == null) {
            throw Util.unexpectedNull("productCategories", "productCategories", reader);
          }
          break;
        case 8:
          staticContent = staticContentAdapter.fromJson(reader);
          // Clears bit 8 (0x100) even when the value read is null, because presence, not
          // non-nullness, decides which constructor runs.
          mask0 &= 0xFFFFFEFF;
          break;
        case 9:
          contact = contactAdapter.fromJson(reader);
          mask0 &= 0xFFFFFDFF;
          break;
        case 10:
          newestProducts = nullableListOfNullableUUIDAdapter.fromJson(reader);
          mask0 &= 0xFFFFFBFF;
          break;
        case 11:
          // Null is rejected before bit 11 is cleared, so a null timestamp never counts as
          // present.
          aLong = longAdapter.fromJson(reader);
          if (aLong == null) {
            throw Util.unexpectedNull("timestamp", "timestamp", reader);
          }
          mask0 &= 0xFFFFF7FF;
          break;
        case 12:
          aBoolean = nullableBooleanAdapter.fromJson(reader);
          mask0 &= 0xFFFFEFFF;
          break;
      }
    }
    reader.endObject();
    // Clearing all five optional bits leaves exactly 0xFFFFE0FF, which means every property was
    // present and the public constructor can take the values as read. For example, if only "full"
    // is missing, bit 12 stays set, mask0 is 0xFFFFF0FF and the else branch runs.
    if (mask0 == 0xFFFFE0FF) {
      // A required list can still be null here only if its name never appeared, since a present
      // null already threw in the loop.
      if (products == null) {
        throw Util.missingProperty("products", "products", reader);
      }
      if (families == null) {
        throw Util.missingProperty("families", "families", reader);
      }
      if (markets == null) {
        throw Util.missingProperty("markets", "markets", reader);
      }
      if (categories == null) {
        throw Util.missingProperty("categories", "categories", reader);
      }
      if (documents == null) {
        throw Util.missingProperty("documents", "documents", reader);
      }
      if (productDocuments == null) {
        throw Util.missingProperty("productDocuments", "productDocuments", reader);
      }
      if (marketCategories == null) {
        throw Util.missingProperty("marketCategories", "marketCategories", reader);
      }
      if (productCategories == null) {
        throw Util.missingProperty("productCategories", "productCategories", reader);
      }
      return new Changes(
          products,
          families,
          markets,
          categories,
          documents,
          productDocuments,
          marketCategories,
          productCategories,
          staticContent,
          contact,
          newestProducts, aLong, aBoolean
      );
    } else {
        // Some optional properties were absent: the synthetic constructor fills in their defaults.
        try {
          // Reads the volatile field once into a local, so the lookup check and the call below use
          // a single reference.
          Constructor<Changes> localConstructor = constructorRef;
          if (localConstructor == null) {
            // The parameter list mirrors the thirteen properties, then the int mask and the marker
            // type; if the Changes constructor signature changes, this lookup throws
            // NoSuchMethodException.
            constructorRef =
              Changes.class.getDeclaredConstructor(DiffData.class,
                    DiffData.class, DiffData.class, DiffData.class,
                    DiffData.class, DiffData.class, DiffData.class,
                    DiffData.class, StaticContent.class, Contact.class,
                    List.class, long.class, Boolean.class,
                    int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
            localConstructor = constructorRef;
          }

          // These checks run after the lookup but inside the try; the JsonDataException they throw
          // is not a ReflectiveOperationException, so it passes through the catch.
          if (products == null) {
            throw Util.missingProperty("products", "products", reader);
          }
          if (families == null) {
            throw Util.missingProperty("families", "families", reader);
          }
          if (markets == null) {
            throw Util.missingProperty("markets", "markets", reader);
          }
          if (categories == null) {
            throw Util.missingProperty("categories", "categories", reader);
          }
          if (documents == null) {
            throw Util.missingProperty("documents", "documents", reader);
          }
          if (productDocuments == null) {
            throw Util.missingProperty("productDocuments", "productDocuments", reader);
          }
          if (marketCategories == null) {
            throw Util.missingProperty("marketCategories", "marketCategories", reader);
          }
          if (productCategories == null) {
            throw Util.missingProperty("productCategories", "productCategories", reader);
          }
          // mask0 is passed as read, with the required-property bits still set, and the final null
          // fills the marker parameter. For example, with only "contact" missing, mask0 is
          // 0xFFFFE2FF.
          return localConstructor.newInstance(
                products,
                families,
                markets,
                categories,
                documents,
                productDocuments,
                marketCategories,
                productCategories,
                staticContent, contact, newestProducts, aLong, aBoolean,
                mask0, null // DefaultConstructorMarker
          );
        } catch (ReflectiveOperationException e) {
          // Any reflective failure, including an InvocationTargetException that wraps an error
          // thrown inside the constructor, leaves here unwrapped; the throw keyword only satisfies
          // the compiler, because rethrow never returns.
          throw rethrow(e);
        }
    }
  }

  @Override
  public void toJson(JsonWriter writer, Changes value) throws IOException {
    // Null is refused outright, so callers that need a nullable Changes must wrap this adapter
    // with nullSafe().
    if (value == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    writer.beginObject();
    // Names are written in the same order as the options table, and each value goes to the
    // delegate that also reads it.
    writer.name("products");
    productsAdapter.toJson(writer, value.products);

    writer.name("families");
    familiesAdapter.toJson(writer, value.families);

    writer.name("markets");
    marketsAdapter.toJson(writer, value.markets);

    writer.name("categories");
    categoriesAdapter.toJson(writer, value.categories);

    writer.name("documents");
    documentsAdapter.toJson(writer, value.documents);

    writer.name("productDocuments");
    productDocumentsAdapter.toJson(writer, value.productDocuments);

    writer.name("marketCategories");
    marketCategoriesAdapter.toJson(writer, value.marketCategories);

    writer.name("productCategories");
    productCategoriesAdapter.toJson(writer, value.productCategories);

    writer.name("staticContent");
    staticContentAdapter.toJson(writer, value.staticContent);

    writer.name("contact");
    contactAdapter.toJson(writer, value.contact);

    writer.name("newestProducts");
    nullableListOfNullableUUIDAdapter.toJson(writer, value.newestProducts);

    writer.name("timestamp");
    // The primitive timestamp field is boxed to fit longAdapter.
    longAdapter.toJson(writer, value.timestamp);

    writer.name("full");
    nullableBooleanAdapter.toJson(writer, value.full);

    writer.endObject();
  }

  // Propagates reflective exceptions unchanged instead of wrapping them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast to T erases to Throwable, so checked exceptions are thrown without
    // callers having to declare them.
    throw (T) thrown;
  }
}
