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
 * Optional fields default to null and timestamp to 0, so partial payloads still parse.
 */
@JsonClass(generateAdapter = true)
data class Changes(
  val products: DiffData<Product>,
  val families: DiffData<Family>,
  val markets: DiffData<Market>,
  val categories: DiffData<Category>,
  val documents: DiffData<Document>,
  val productDocuments: DiffData<ProductDocument>,
  val marketCategories: DiffData<MarketCategory>,
  val productCategories: DiffData<ProductCategory>,
  val staticContent: StaticContent? = null,
  val contact: Contact? = null,
  val newestProducts: List<UUID>? = null,
  override val timestamp: Long = 0,
  val full: Boolean? = null
) : SyncSnapshot {

  /**
   * One entry per DiffData field. A new diff list must also be listed here, or it is never exposed
   * through SyncSnapshot.
   */
  override val diffEntries: List<DiffEntry<*>>
    get() = listOf(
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
   * Absent values are still listed as null beside their class. The product id list is wrapped in
   * NewestProducts so it carries its own type.
   */
  override val typedValues: List<TypedValue2<*>>
    get() = listOf(
      TypedValue2(StaticContent::class, staticContent),
      TypedValue2(Contact::class, contact),
      TypedValue2(NewestProducts::class, newestProducts?.let { NewestProducts(it) })
    )

  /**
   * This payload carries no class items.
   */
  override val classItems: List<ClassItems<*>>
    get() = emptyList()

  /**
   * This is null when the payload omits full.
   */
  override val resyncFlag: Boolean?
    get() = full
}
