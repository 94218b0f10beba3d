/*
 * Sets up the app's SQLite database through androidx.room: it creates eleven tables, checks an
 * existing file against that schema, drops or empties those tables, and hands out one data-access
 * object per interface. Opening goes through f, which wraps an anonymous callback in a p_2 and
 * passes it, with the configuration's context and name, to the configured helper factory. The
 * callback's a runs the CREATE statements and b compares each live table with an expected
 * description. onOpen stores the connection and starts change tracking. The eleven table names are
 * repeated in a, b, dropAllTables, clearAllTables and e, so adding or renaming a table means
 * editing all five places.
 */
package de.miritra.byk.additiveguide.persistence;

import additives.list.FamilyDao;
import additives.list.FamilyDaoImpl;
import app.markets.MarketDao;
import app.markets.MarketDaoImpl;

import app.markets.CategoryDao;
import app.markets.CategoryDaoImpl;
import app.document.db.DocumentDaoImpl;
import app.document.db.DocumentRepository;
import app.favorites.FavoritesRepository;
import app.favorites.FavoritesDao;
import app.markets.ProductCategoryDao;
import app.markets.ProductCategoryDaoImpl;

import additives.list.ProductDao;
import additives.list.ProductDao_Impl;

import app.document.db.DocumentDatabase;
import app.document.db.DownloadDao;
import app.document.db.DownloadDatabase;
import app.markets.MarketCategoryDao;
import app.markets.MarketCategoryDaoImpl;
import app.document.db.ProductDocumentDao;
import app.document.db.ProductDocumentDaoImpl;
import app.document.db.QueueDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import k1.p_2;

/**
 * Concrete database whose accessors build each DAO on first use, passing this instance to its
 * constructor, and then cache it in the matching volatile field.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so that the unlocked read in productDao sees a fully built object once another thread
   * has stored it; null until the first productDao call. The other cached-DAO fields follow the
   * same pattern.
   */
  public volatile ProductDao _productDao;

  public volatile FamilyDao _familyDao;

  public volatile MarketDao _marketDao;

  public volatile CategoryDao _categoryDao;

  /**
   * Declared as DocumentRepository but filled with a DocumentDaoImpl by documentRepository().
   */
  public volatile DocumentRepository _documentDao;

  public volatile ProductDocumentDao _productDocumentDao;

  public volatile MarketCategoryDao _marketCategoryDao;

  public volatile ProductCategoryDao _productCategoryDao;

  /**
   * Filled with a FavoritesDao by favoritesRepository().
   */
  public volatile FavoritesRepository _favoritesRepository;

  /**
   * Filled with a DownloadDatabase by downloadDao().
   */
  public volatile DownloadDao _downloadDao;

  /**
   * Filled with a DocumentDatabase by queueDao().
   */
  public volatile QueueDao _queueDao;

  /**
   * Builds the open helper: the callback below is tied to this configuration, and the helper
   * itself comes from the factory the configuration carries. The schema is therefore only created
   * or checked when that helper opens the file.
   */
  @Override
  public SupportSQLiteOpenHelper f(DatabaseConfiguration config) {
    // The anonymous object supplies schema creation (a), schema checking (b), dropping, and an
    // open hook. Its CREATE text and b's expected descriptions must describe the same columns, or
    // a newly created file would fail b's check.
    final p_2 _openCallback = new p_2(config, new p_2.a_2() {
      // Creates every table, the queue index and the master table holding the schema hash
      @Override
      public void a(SupportSQLiteDatabase _db) {
        // CREATE TABLE IF NOT EXISTS leaves an existing table untouched, so a changed column list
        // here does not alter a table that is already on disk. Only the columns marked NOT NULL
        // reject nulls; availability, shortDescription and familyId accept them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Product` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `availability` TEXT, `description` TEXT NOT NULL, `shortDescription` TEXT, `productGroup` TEXT NOT NULL, `shelfLife` INTEGER NOT NULL, `new` INTEGER NOT NULL, `familyId` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Family` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Market` (`id` TEXT NOT NULL, `label` TEXT NOT NULL, `position` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Category` (`id` TEXT NOT NULL, `parentId` TEXT, `name` TEXT NOT NULL, `image` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Document` (`id` TEXT NOT NULL, `language` TEXT NOT NULL, `country` TEXT, `type` TEXT NOT NULL, `subType` TEXT, `lastChange` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MarketCategory` (`id` TEXT NOT NULL, `marketId` TEXT NOT NULL, `categoryId` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProductCategory` (`id` TEXT NOT NULL, `productId` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `recommendation` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProductDocument` (`id` TEXT NOT NULL, `productId` TEXT NOT NULL, `documentId` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Favorite` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DocumentDownload` (`id` TEXT NOT NULL, `lastChange` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The AUTOINCREMENT key makes SQLite hand out ever-increasing row ids and never reuse one
        // from a deleted row. Unlike every other table, the key here is an integer and not a TEXT
        // id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QueuedDocumentDownload` (`documentId` TEXT NOT NULL, `downloaded` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // The unique index lets each documentId appear in the queue at most once, so a second
        // insert of the same documentId hits a uniqueness conflict.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_QueuedDocumentDownload_documentId` ON `QueuedDocumentDownload` (`documentId`)");
        // The master table sits outside the list of eleven tables, so dropAllTables,
        // clearAllTables and the tracker leave it alone.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed key 42 keeps exactly one row; a rerun overwrites the
        // stored hash rather than adding a row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '34b5286dcea33806a582bed58a51f069')");
      }

      // Compares each table found in the database with the expected schema
      @Override
      public p_2.b_2 b(SupportSQLiteDatabase _db) {
        // Each entry repeats a column from the CREATE statement. The true/false flag lines up with
        // NOT NULL (for example, availability is false and nullable), and the 1 in the fourth
        // place appears only on the primary-key id column.
        final HashMap<String, m1.a_2.a_3> _columnsProduct = new HashMap<String, m1.a_2.a_3>(9);
        _columnsProduct.put("id", new m1.a_2.a_3("id", "TEXT", true, 1, null, 1));
        _columnsProduct.put("name", new m1.a_2.a_3("name", "TEXT", true, 0, null, 1));
        _columnsProduct.put("availability", new m1.a_2.a_3("availability", "TEXT", false, 0, null, 1));
        _columnsProduct.put("description", new m1.a_2.a_3("description", "TEXT", true, 0, null, 1));
        _columnsProduct.put("shortDescription", new m1.a_2.a_3("shortDescription", "TEXT", false, 0, null, 1));
        _columnsProduct.put("productGroup", new m1.a_2.a_3("productGroup", "TEXT", true, 0, null, 1));
        _columnsProduct.put("shelfLife", new m1.a_2.a_3("shelfLife", "INTEGER", true, 0, null, 1));
        _columnsProduct.put("new", new m1.a_2.a_3("new", "INTEGER", true, 0, null, 1));
        _columnsProduct.put("familyId", new m1.a_2.a_3("familyId", "TEXT", false, 0, null, 1));
        // No table declares foreign keys or, except QueuedDocumentDownload, indexes, so these sets
        // are empty; an index added to the CREATE text would also have to be added here.
        final HashSet _foreignKeysProduct = new HashSet(0);
        final HashSet<m1.a_2.d_2> _indicesProduct = new HashSet<m1.a_2.d_2>(0);
        final m1.a_2 _infoProduct = new m1.a_2("Product", _columnsProduct, _foreignKeysProduct, _indicesProduct);
        // Reads the current description of the table named Product from the open database, to be
        // compared with the expected one built just above.
        final m1.a_2 _existingProduct = m1.a_2.a(_db, "Product");
        // The check stops at the first table that differs and returns false with an Expected/Found
        // message; tables after it are not examined in that call.
        if (! _infoProduct.equals(_existingProduct)) {
          return new p_2.b_2("Product(de.miritra.byk.additiveguide.additives.Product).\n"
                  + " Expected:\n" + _infoProduct + "\n"
                  + " Found:\n" + _existingProduct, false);
        }
        final HashMap<String, m1.a_2.a_3> _columnsFamily = new HashMap<String, m1.a_2.a_3>(2);
        _columnsFamily.put("id", new m1.a_2.a_3("id", "TEXT", true, 1, null, 1));
        _columnsFamily.put("name", new m1.a_2.a_3("name", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysFamily = new HashSet(0);
        final HashSet<m1.a_2.d_2> _indicesFamily = new HashSet<m1.a_2.d_2>(0);
        final m1.a_2 _infoFamily = new m1.a_2("Family", _columnsFamily, _foreignKeysFamily, _indicesFamily);
        final m1.a_2 _existingFamily = m1.a_2.a(_db, "Family");
        if (! _infoFamily.equals(_existingFamily)) {
          return new p_2.b_2("Family(de.miritra.byk.additiveguide.additives.Family).\n"
                  + " Expected:\n" + _infoFamily + "\n"
                  + " Found:\n" + _existingFamily, false);
        }
        final HashMap<String, m1.a_2.a_3> _columnsMarket = new HashMap<String, m1.a_2.a_3>(3);
        _columnsMarket.put("id", new m1.a_2.a_3("id", "TEXT", true, 1, null, 1));
        _columnsMarket.put("label", new m1.a_2.a_3("label", "TEXT", true, 0, null, 1));
        _columnsMarket.put("position", new m1.a_2.a_3("position", "INTEGER", false, 0, null, 1));
        final HashSet _foreignKeysMarket = new HashSet(0);
        final HashSet<m1.a_2.d_2> _indicesMarket = new HashSet<m1.a_2.d_2>(0);
        final m1.a_2 _infoMarket = new m1.a_2("Market", _columnsMarket, _foreignKeysMarket, _indicesMarket);
        final m1.a_2 _existingMarket = m1.a_2.a(_db, "Market");
        if (! _infoMarket.equals(_existingMarket)) {
          return new p_2.b_2("Market(de.miritra.byk.additiveguide.markets.Market).\n"
                  + " Expected:\n" + _infoMarket + "\n"
                  + " Found:\n" + _existingMarket, false);
        }
        final HashMap<String, m1.a_2.a_3> _columnsCategory = new HashMap<String, m1.a_2.a_3>(4);
        _columnsCategory.put("id", new m1.a_2.a_3("id", "TEXT", true, 1, null, 1));
        _columnsCategory.put("parentId", new m1.a_2.a_3("parentId", "TEXT", false, 0, null, 1));
        _columnsCategory.put("name", new m1.a_2.a_3("name", "TEXT", true, 0, null, 1));
        _columnsCategory.put("image", new m1.a_2.a_3("image", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysCategory = new HashSet(0);
        final HashSet<m1.a_2.d_2> _indicesCategory = new HashSet<m1.a_2.d_2>(0);
        final m1.a_2 _infoCategory = new m1.a_2("Category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        final m1.a_2 _existingCategory = m1.a_2.a(_db, "Category");
        if (! _infoCategory.equals(_existingCategory)) {
          return new p_2.b_2("Category(de.miritra.byk.additiveguide.markets.Category).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory, false);
        }
        final HashMap<String, m1.a_2.a_3> _columnsDocument = new HashMap<String, m1.a_2.a_3>(6);
        _columnsDocument.put("id", new m1.a_2.a_3("id", "TEXT", true, 1, null, 1));
        _columnsDocument.put("language", new m1.a_2.a_3("language", "TEXT", true, 0, null, 1));
        _columnsDocument.put("country", new m1.a_2.a_3("country", "TEXT", false, 0, null, 1));
        _columnsDocument.put("type", new m1.a_2.a_3("type", "TEXT", true, 0, null, 1));
        _columnsDocument.put("subType", new m1.a_2.a_3("subType", "TEXT", false, 0, null, 1));
        _columnsDocument.put("lastChange", new m1.a_2.a_3("lastChange", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysDocument = new HashSet(0);
        final HashSet<m1.a_2.d_2> _indicesDocument = new HashSet<m1.a_2.d_2>(0);
        final m1.a_2 _infoDocument = new m1.a_2("Document", _columnsDocument, _foreignKeysDocument, _indicesDocument);
        final m1.a_2 _existingDocument = m1.a_2.a(_db, "Document");
        if (! _infoDocument.equals(_existingDocument)) {
          return new p_2.b_2("Document(de.miritra.byk.additiveguide.documents.Document).\n"
                  + " Expected:\n" + _infoDocument + "\n"
                  + " Found:\n" + _existingDocument, false);
        }
        final HashMap<String, m1.a_2.a_3> _columnsMarketCategory = new HashMap<String, m1.a_2.a_3>(3);
        _columnsMarketCategory.put("id", new m1.a_2.a_3("id", "TEXT", true, 1, null, 1));
        _columnsMarketCategory.put("marketId", new m1.a_2.a_3("marketId", "TEXT", true, 0, null, 1));
        _columnsMarketCategory.put("categoryId", new m1.a_2.a_3("categoryId", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysMarketCategory = new HashSet(0);
        final HashSet<m1.a_2.d_2> _indicesMarketCategory = new HashSet<m1.a_2.d_2>(0);
        final m1.a_2 _infoMarketCategory = new m1.a_2("MarketCategory", _columnsMarketCategory, _foreignKeysMarketCategory, _indicesMarketCategory);
        final m1.a_2 _existingMarketCategory = m1.a_2.a(_db, "MarketCategory");
        if (! _infoMarketCategory.equals(_existingMarketCategory)) {
          return new p_2.b_2("MarketCategory(de.miritra.byk.additiveguide.markets.MarketCategory).\n"
                  + " Expected:\n" + _infoMarketCategory + "\n"
                  + " Found:\n" + _existingMarketCategory, false);
        }
        final HashMap<String, m1.a_2.a_3> _columnsProductCategory = new HashMap<String, m1.a_2.a_3>(4);
        _columnsProductCategory.put("id", new m1.a_2.a_3("id", "TEXT", true, 1, null, 1));
        _columnsProductCategory.put("productId", new m1.a_2.a_3("productId", "TEXT", true, 0, null, 1));
        _columnsProductCategory.put("categoryId", new m1.a_2.a_3("categoryId", "TEXT", true, 0, null, 1));
        _columnsProductCategory.put("recommendation", new m1.a_2.a_3("recommendation", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysProductCategory = new HashSet(0);
        final HashSet<m1.a_2.d_2> _indicesProductCategory = new HashSet<m1.a_2.d_2>(0);
        final m1.a_2 _infoProductCategory = new m1.a_2("ProductCategory", _columnsProductCategory, _foreignKeysProductCategory, _indicesProductCategory);
        final m1.a_2 _existingProductCategory = m1.a_2.a(_db, "ProductCategory");
        if (! _infoProductCategory.equals(_existingProductCategory)) {
          return new p_2.b_2("ProductCategory(de.miritra.byk.additiveguide.markets.ProductCategory).\n"
                  + " Expected:\n" + _infoProductCategory + "\n"
                  + " Found:\n" + _existingProductCategory, false);
        }
        final HashMap<String, m1.a_2.a_3> _columnsProductDocument = new HashMap<String, m1.a_2.a_3>(3);
        _columnsProductDocument.put("id", new m1.a_2.a_3("id", "TEXT", true, 1, null, 1));
        _columnsProductDocument.put("productId", new m1.a_2.a_3("productId", "TEXT", true, 0, null, 1));
        _columnsProductDocument.put("documentId", new m1.a_2.a_3("documentId", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysProductDocument = new HashSet(0);
        final HashSet<m1.a_2.d_2> _indicesProductDocument = new HashSet<m1.a_2.d_2>(0);
        final m1.a_2 _infoProductDocument = new m1.a_2("ProductDocument", _columnsProductDocument, _foreignKeysProductDocument, _indicesProductDocument);
        final m1.a_2 _existingProductDocument = m1.a_2.a(_db, "ProductDocument");
        if (! _infoProductDocument.equals(_existingProductDocument)) {
          return new p_2.b_2("ProductDocument(de.miritra.byk.additiveguide.documents.ProductDocument).\n"
                  + " Expected:\n" + _infoProductDocument + "\n"
                  + " Found:\n" + _existingProductDocument, false);
        }
        final HashMap<String, m1.a_2.a_3> _columnsFavorite = new HashMap<String, m1.a_2.a_3>(1);
        _columnsFavorite.put("id", new m1.a_2.a_3("id", "TEXT", true, 1, null, 1));
        final HashSet _foreignKeysFavorite = new HashSet(0);
        final HashSet<m1.a_2.d_2> _indicesFavorite = new HashSet<m1.a_2.d_2>(0);
        final m1.a_2 _infoFavorite = new m1.a_2("Favorite", _columnsFavorite, _foreignKeysFavorite, _indicesFavorite);
        final m1.a_2 _existingFavorite = m1.a_2.a(_db, "Favorite");
        if (! _infoFavorite.equals(_existingFavorite)) {
          return new p_2.b_2("Favorite(de.miritra.byk.additiveguide.favorites.Favorite).\n"
                  + " Expected:\n" + _infoFavorite + "\n"
                  + " Found:\n" + _existingFavorite, false);
        }
        final HashMap<String, m1.a_2.a_3> _columnsDocumentDownload = new HashMap<String, m1.a_2.a_3>(2);
        _columnsDocumentDownload.put("id", new m1.a_2.a_3("id", "TEXT", true, 1, null, 1));
        _columnsDocumentDownload.put("lastChange", new m1.a_2.a_3("lastChange", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysDocumentDownload = new HashSet(0);
        final HashSet<m1.a_2.d_2> _indicesDocumentDownload = new HashSet<m1.a_2.d_2>(0);
        final m1.a_2 _infoDocumentDownload = new m1.a_2("DocumentDownload", _columnsDocumentDownload, _foreignKeysDocumentDownload, _indicesDocumentDownload);
        final m1.a_2 _existingDocumentDownload = m1.a_2.a(_db, "DocumentDownload");
        if (! _infoDocumentDownload.equals(_existingDocumentDownload)) {
          return new p_2.b_2("DocumentDownload(de.miritra.byk.additiveguide.documents.DocumentDownload).\n"
                  + " Expected:\n" + _infoDocumentDownload + "\n"
                  + " Found:\n" + _existingDocumentDownload, false);
        }
        // The order of puts does not matter because entries are looked up by column name. Here id
        // comes last while matching the AUTOINCREMENT INTEGER key declared in the CREATE
        // statement.
        final HashMap<String, m1.a_2.a_3> _columnsQueuedDocumentDownload = new HashMap<String, m1.a_2.a_3>(3);
        _columnsQueuedDocumentDownload.put("documentId", new m1.a_2.a_3("documentId", "TEXT", true, 0, null, 1));
        _columnsQueuedDocumentDownload.put("downloaded", new m1.a_2.a_3("downloaded", "INTEGER", true, 0, null, 1));
        _columnsQueuedDocumentDownload.put("id", new m1.a_2.a_3("id", "INTEGER", true, 1, null, 1));
        final HashSet _foreignKeysQueuedDocumentDownload = new HashSet(0);
        // The only table with a non-empty index set. Its name and documentId column repeat the
        // CREATE UNIQUE INDEX statement, so a change to one must be mirrored in the other.
        final HashSet<m1.a_2.d_2> _indicesQueuedDocumentDownload = new HashSet<m1.a_2.d_2>(1);
        _indicesQueuedDocumentDownload.add(new m1.a_2.d_2("index_QueuedDocumentDownload_documentId", true, Arrays.asList("documentId"), Arrays.asList("ASC")));
        final m1.a_2 _infoQueuedDocumentDownload = new m1.a_2("QueuedDocumentDownload", _columnsQueuedDocumentDownload, _foreignKeysQueuedDocumentDownload, _indicesQueuedDocumentDownload);
        final m1.a_2 _existingQueuedDocumentDownload = m1.a_2.a(_db, "QueuedDocumentDownload");
        if (! _infoQueuedDocumentDownload.equals(_existingQueuedDocumentDownload)) {
          return new p_2.b_2("QueuedDocumentDownload(de.miritra.byk.additiveguide.documents.QueuedDocumentDownload).\n"
                  + " Expected:\n" + _infoQueuedDocumentDownload + "\n"
                  + " Found:\n" + _existingQueuedDocumentDownload, false);
        }
        // Reached only when all eleven comparisons matched; the null message pairs with true.
        return new p_2.b_2(null, true);
      }

      // Drops the same eleven tables, in the order in which they are created. Dropping a table
      // also removes its indexes in SQLite, so the queue's unique index goes with it. The master
      // table row is kept and is overwritten by a's INSERT OR REPLACE when the tables are created
      // again.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        for (String _table : new String[] {"Product", "Family", "Market", "Category", "Document", "MarketCategory", "ProductCategory", "ProductDocument", "Favorite", "DocumentDownload", "QueuedDocumentDownload"}) {
          _db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
        }
      }

      // Empty on purpose: all schema work happens in a, so nothing further runs when a new file is
      // created.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      // The connection is stored in the inherited mDatabase first, then change tracking is
      // initialised on that same connection; this runs on every open, not only on first creation.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }
    });
    // config.context and config.name are passed through unchanged. The only thing added is the callback
    // above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the caller's configuration, so the concrete helper type is decided
    // outside this class; the helper is returned without being opened.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Empties every table but keeps the schema and the master table row. Because no table has
   * foreign keys, the order of the deletes has no constraint to respect.
   */
  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread before any database work, because eleven deletes inside a
    // transaction can block.
    super.assertNotMainThread();
    // Fetching the writable database opens it through the helper from f if needed, which can run
    // a's table creation first.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The deletes share one transaction, so readers see either all eleven tables emptied or none
      // of them.
      super.beginTransaction();
      for (String _table : new String[] {"Product", "Family", "Market", "Category", "Document", "MarketCategory", "ProductCategory", "ProductDocument", "Favorite", "DocumentDownload", "QueuedDocumentDownload"}) {
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      // Marks success only after every DELETE has returned; an exception from any execSQL skips
      // this line.
      super.setTransactionSuccessful();
    } finally {
      // In the finally block, so the transaction always ends; without the success mark, the
      // deletes made so far are rolled back.
      super.endTransaction();
    }
  }

  /**
   * Builds the change tracker over the eleven tables. The empty maps mean no shadow tables and no
   * views need to be mapped onto base tables.
   */
  @Override
  public InvalidationTracker e() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only tables named here have their changes reported, so a new table missing from this list
    // would go unobserved.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Product","Family","Market","Category","Document","MarketCategory","ProductCategory","ProductDocument","Favorite","DocumentDownload","QueuedDocumentDownload");
  }

  /**
   * Maps each of the eleven DAO types to an empty list, meaning none of them declares a type
   * converter. A new DAO accessor would need its type added here.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> j() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Collections.emptyList() is immutable, so callers cannot add converters to these entries.
    _typeConvertersMap.put(ProductDao.class, Collections.emptyList());
    _typeConvertersMap.put(FamilyDao.class, Collections.emptyList());
    _typeConvertersMap.put(MarketDao.class, Collections.emptyList());
    _typeConvertersMap.put(CategoryDao.class, Collections.emptyList());
    _typeConvertersMap.put(DocumentRepository.class, Collections.emptyList());
    _typeConvertersMap.put(ProductDocumentDao.class, Collections.emptyList());
    _typeConvertersMap.put(MarketCategoryDao.class, Collections.emptyList());
    _typeConvertersMap.put(ProductCategoryDao.class, Collections.emptyList());
    _typeConvertersMap.put(FavoritesRepository.class, Collections.emptyList());
    _typeConvertersMap.put(DownloadDao.class, Collections.emptyList());
    _typeConvertersMap.put(QueueDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  /**
   * Returns a new, empty, mutable set on each call: no automatic-migration specs are registered.
   */
  @Override
  public Set<Class<Object>> i() {
    final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Ignores the given map and returns an empty fixed-size list, so no automatic migrations are
   * supplied.
   */
  @Override
  public List g(LinkedHashMap autoMigrationSpecs) {
    return Arrays.asList();
  }

  /**
   * Double-checked creation: the volatile read avoids locking once the DAO exists, and the second
   * check inside the lock stops two racing threads from each building a ProductDao_Impl.
   */
  @Override
  public ProductDao productDao() {
    if (_productDao != null) {
      return _productDao;
    } else {
      // All eleven accessors lock on this, so first-time creation of different DAOs is serialised
      // against each other as well.
      synchronized(this) {
        if(_productDao == null) {
          _productDao = new ProductDao_Impl(this);
        }
        // Returns from inside the lock, so a thread that waited here gets the instance stored by
        // whichever thread entered first.
        return _productDao;
      }
    }
  }

  @Override
  public FamilyDao familyDao() {
    if (_familyDao != null) {
      return _familyDao;
    } else {
      synchronized(this) {
        if(_familyDao == null) {
          _familyDao = new FamilyDaoImpl(this);
        }
        return _familyDao;
      }
    }
  }

  @Override
  public MarketDao marketDao() {
    if (_marketDao != null) {
      return _marketDao;
    } else {
      synchronized(this) {
        if(_marketDao == null) {
          _marketDao = new MarketDaoImpl(this);
        }
        return _marketDao;
      }
    }
  }

  @Override
  public CategoryDao categoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDaoImpl(this);
        }
        return _categoryDao;
      }
    }
  }

  /**
   * Same double-checked pattern as productDao; the DocumentDaoImpl is stored in the
   * DocumentRepository-typed field _documentDao.
   */
  @Override
  public DocumentRepository documentRepository() {
    if (_documentDao != null) {
      return _documentDao;
    } else {
      synchronized(this) {
        if(_documentDao == null) {
          _documentDao = new DocumentDaoImpl(this);
        }
        return _documentDao;
      }
    }
  }

  @Override
  public ProductDocumentDao productDocumentDao() {
    if (_productDocumentDao != null) {
      return _productDocumentDao;
    } else {
      synchronized(this) {
        if(_productDocumentDao == null) {
          _productDocumentDao = new ProductDocumentDaoImpl(this);
        }
        return _productDocumentDao;
      }
    }
  }

  @Override
  public MarketCategoryDao marketCategoryDao() {
    if (_marketCategoryDao != null) {
      return _marketCategoryDao;
    } else {
      synchronized(this) {
        if(_marketCategoryDao == null) {
          _marketCategoryDao = new MarketCategoryDaoImpl(this);
        }
        return _marketCategoryDao;
      }
    }
  }

  @Override
  public ProductCategoryDao productCategoryDao() {
    if (_productCategoryDao != null) {
      return _productCategoryDao;
    } else {
      synchronized(this) {
        if(_productCategoryDao == null) {
          _productCategoryDao = new ProductCategoryDaoImpl(this);
        }
        return _productCategoryDao;
      }
    }
  }

  /**
   * Same pattern; a FavoritesDao is created and handed out as the FavoritesRepository type.
   */
  @Override
  public FavoritesRepository favoritesRepository() {
    if (_favoritesRepository != null) {
      return _favoritesRepository;
    } else {
      synchronized(this) {
        if(_favoritesRepository == null) {
          _favoritesRepository = new FavoritesDao(this);
        }
        return _favoritesRepository;
      }
    }
  }

  /**
   * Same pattern; a DownloadDatabase instance serves as the DownloadDao, built with this database
   * like every other DAO here.
   */
  @Override
  public DownloadDao downloadDao() {
    if (_downloadDao != null) {
      return _downloadDao;
    } else {
      synchronized(this) {
        if(_downloadDao == null) {
          _downloadDao = new DownloadDatabase(this);
        }
        return _downloadDao;
      }
    }
  }

  /**
   * Same pattern; a DocumentDatabase instance serves as the QueueDao and is cached in _queueDao
   * after the first call.
   */
  @Override
  public QueueDao queueDao() {
    if (_queueDao != null) {
      return _queueDao;
    } else {
      synchronized(this) {
        if(_queueDao == null) {
          _queueDao = new DocumentDatabase(this);
        }
        return _queueDao;
      }
    }
  }
}
