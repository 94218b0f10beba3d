/*
 * Carries one sync response: per-entity diffs, optional single values, a timestamp and a
 * full-resync flag, parsed from JSON by a generated Moshi adapter. Through the SyncSnapshot
 * interface it hands the diffs out as DiffEntry pairs keyed by entity class, and the single values
 * as TypedValue2 pairs.
 */
package de.miritra.byk.additiveguide.sync

import app.sync2.ClassItems
import app.sync2.DiffEntry
import app.sync2.SyncSnapshot
import app.sync2.TypedValue2
import com.squareup.moshi.JsonClass
import de.miritra.byk.additiveguide.additives.Family
import de.miritra.byk.additiveguide.additives.Product
import de.miritra.byk.additiveguide.contact.Contact
import de.miritra.byk.additiveguide.documents.Document
import de.miritra.byk.additiveguide.documents.ProductDocument
import de.miritra.byk.additiveguide.markets.Category
import de.miritra.byk.additiveguide.markets.Market
import de.miritra.byk.additiveguide.markets.MarketCategory
import de.miritra.byk.additiveguide.markets.ProductCategory
import de.miritra.byk.additiveguide.staticcontent.StaticContent
import java.util.UUID

/**
 * All eight diff fields are required in the JSON. When absent, timestamp defaults to 0 and the
 * other fields default to null.
 */
@JsonClass(generateAdapter = true)
data class Changes(
  @JvmField val products: DiffData<Product>,
  @JvmField val families: DiffData<Family>,
  @JvmField val markets: DiffData<Market>,
  @JvmField val categories: DiffData<Category>,
  @JvmField val documents: DiffData<Document>,
  @JvmField val productDocuments: DiffData<ProductDocument>,
  @JvmField val marketCategories: DiffData<MarketCategory>,
  @JvmField val productCategories: DiffData<ProductCategory>,
  @JvmField val staticContent: StaticContent? = null,
  @JvmField val contact: Contact? = null,
  @JvmField val newestProducts: List<UUID>? = null,
  @JvmField val timestamp: Long = 0,
  @JvmField val full: Boolean? = null
) : SyncSnapshot {

  /** The Java interface's getter of [timestamp]. */
  override fun getTimestamp(): Long = timestamp

  /**
   * Tags each of the eight diffs with its entity class, in this fixed order.
   */
  override fun getDiffEntries(): List<DiffEntry<*>>
    = listOf(
      DiffEntry(Product::class, products),
      DiffEntry(Family::class, families),
      DiffEntry(Market::class, markets),
      DiffEntry(Category::class, categories),
      DiffEntry(Document::class, documents),
      DiffEntry(ProductDocument::class, productDocuments),
      DiffEntry(MarketCategory::class, marketCategories),
      DiffEntry(ProductCategory::class, productCategories)
    )

  /**
   * Always returns three entries, and a missing field gives an entry with a null value. The id
   * list is wrapped in NewestProducts so it gets its own class key; for example, ids [a, b] become
   * NewestProducts([a, b]).
   */
  override fun getTypedValues(): List<TypedValue2<*>>
    = listOf(
      TypedValue2(StaticContent::class, staticContent),
      TypedValue2(Contact::class, contact),
      TypedValue2(NewestProducts::class, newestProducts?.let { NewestProducts(it) })
    )

  /**
   * This snapshot has no class item lists.
   */
  override fun getClassItems(): List<ClassItems<*>>
    = emptyList()

  /**
   * Passes full through as is, including null when the JSON left it out.
   */
  override fun getResyncFlag(): Boolean?
    = full
}
