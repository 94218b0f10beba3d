/*
 * Abstract database class that exposes DAO and repository accessors for markets, categories,
 * products, families, documents, downloads, queue and favorites, and holds the schema migrations
 * from version 1 to 2 and from 2 to 3. The migrations are created once in a static initializer and
 * are meant to be applied in version order.
 */
package de.miritra.byk.additiveguide.persistence;

import additives.list.ProductDao;
import additives.list.FamilyDao;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.document.db.DocumentRepository;
import app.document.db.DownloadDao;
import app.document.db.ProductDocumentDao;
import app.document.db.QueueDao;

import app.favorites.FavoritesRepository;

import app.markets.CategoryDao;
import app.markets.MarketCategoryDao;
import app.markets.MarketDao;
import app.markets.ProductCategoryDao;

public abstract class AppDatabase extends k1.o_2 {
    /**
     * Upgrades version 1 to version 2.
     */
    public static final Migration migration1To2;
    /**
     * Upgrades version 2 to version 3.
     */
    public static final Migration migration2To3;

    static {
        // Rebuilds the Product table with an additional shortDescription column filled from the description
        migration1To2 = new Migration(1, 2) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                // Column list mirrors the old table plus the nullable shortDescription, keeping id
                // as primary key.
                database.execSQL("CREATE TABLE IF NOT EXISTS `new_product` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `availability` TEXT, `description` TEXT NOT NULL,`shortDescription` TEXT, `productGroup` TEXT NOT NULL, `shelfLife` INTEGER NOT NULL, `new` INTEGER NOT NULL, `familyId` TEXT, PRIMARY KEY(`id`))");
                // The LEFT JOIN is on the primary key, so each row joins to itself and
                // shortDescription starts equal to that row's description.
                database.execSQL("INSERT INTO new_product (id, name, availability, description, productGroup, shelfLife, new, familyId, shortDescription) SELECT a.id, a.name, a.availability, a.description, a.productGroup, a.shelfLife, a.new, a.familyId, b.description AS shortDescription FROM Product a LEFT JOIN Product b ON a.id = b.id");
                // Dropping only after the copy keeps the data; the rename then makes the new table
                // take the old name.
                database.execSQL("DROP TABLE Product");
                database.execSQL("ALTER TABLE new_product RENAME TO Product");
            }
        };
        migration2To3 = new Migration(2, 3) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                // Existing Document rows get NULL in subType, except technical data sheets, which
                // so far all served all applications.
                database.execSQL("ALTER TABLE Document ADD COLUMN `subType` TEXT");
                // Values are passed as bind arguments: subType becomes ALL_APPLICATIONS where type
                // is TECHNICAL_DATA_SHEET, and other rows stay NULL.
                database.execSQL("UPDATE Document SET subType = ? WHERE type = ?", new String[]{"ALL_APPLICATIONS", "TECHNICAL_DATA_SHEET"});
            }
        };
    }

    public abstract CategoryDao categoryDao();

    public abstract DocumentRepository documentRepository();

    public abstract DownloadDao downloadDao();

    public abstract FamilyDao familyDao();

    public abstract FavoritesRepository favoritesRepository();

    public abstract MarketCategoryDao marketCategoryDao();

    public abstract MarketDao marketDao();

    public abstract ProductCategoryDao productCategoryDao();

    public abstract ProductDocumentDao productDocumentDao();

    public abstract ProductDao productDao();

    public abstract QueueDao queueDao();
}
