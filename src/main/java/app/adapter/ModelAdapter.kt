package app.adapter

import androidx.recyclerview.widget.RecyclerView
import app.adapter2.AbstractItemAdapter
import app.adapter2.IdentifierGenerator
import app.adapter2.SimpleItemAdapter
import app.fastadapter.AbstractAdapter
import app.fastadapter.AdapterItem
import app.fastadapter.FastAdapter
import app.fastadapter.IIdentifiable
import app.fastadapter.IItemList
import app.fastadapter.IdDistributorDefaults
import kotlin.math.min

/**
 * Adapter whose items are created from models.
 *
 * @param modelToItem a lambda which converts an object of Model to one of Item
 */
class ModelAdapter<Model, Item : AdapterItem<out RecyclerView.ViewHolder>>(
    val modelToItem: (Model) -> Item,
) :
    AbstractAdapter<Item>() {
    /** the items which are controlled by this adapter.  */
    val itemList: IItemList<Item> = SimpleItemAdapter(0)

    /** if false, the adapter reports no items in [itemCount]  */
    val isEnabled: Boolean = true

    /** assigns ids to items that have none yet  */
    val idDistributor: IdentifierGenerator<Item> = IdDistributorDefaults.DEFAULT as IdentifierGenerator<Item>

    /** defines if we should generate new ids  */
    val isAssignIds: Boolean = true

    /** the filter that is run again when a new list is set  */
    val filterPredicate: ItemFilter<Model, Item> = ItemFilter(this)

    /**
     * Throws instead of returning null, so callers never get a null item for a position inside
     * itemCount.
     */
    override fun getItem(position: Int): Item {
        return itemList.get(position) ?: throw RuntimeException("A normal ModelAdapter does not allow null items.")
    }

    override val itemCount: Int
        get() = if (isEnabled) itemList.size else 0

    /**
     * set the FastAdapter instance in this adapter; an item list of type [AbstractItemAdapter]
     * receives it as well.
     *
     * @param fastAdapter the FastAdapter this adapter belongs to
     */
    fun setFastAdapter(fastAdapter: FastAdapter<Item>?) {
        // Only an item list of type AbstractItemAdapter also receives the FastAdapter; other lists
        // get nothing here.
        if (itemList is AbstractItemAdapter<Item>) {
            (itemList as AbstractItemAdapter<Item>).fastAdapter = fastAdapter
        }
        // Passing null clears the reference, so the extensions and offset steps in setNewList are
        // skipped.
        adapter = fastAdapter
    }

    /**
     * Set a new List.
     *
     * @param items         the new item list used by this adapter
     * @param withFilterAll if true and a filter constraint is set, the filter is run again
     */
    fun setNewList(items: List<Item>, withFilterAll: Boolean) {
        if (isAssignIds) {
            for (i in 0 until items.size) {
                // Every item must implement IIdentifiable, or this cast throws ClassCastException.
                val identifiable = items[i] as IIdentifiable<*>
                // -1 marks an item without an id. Each generated id is one lower than the previous
                // one from the shared counter. Any other id, even a duplicate, is kept.
                if (identifiable.identifier == -1L) {
                    identifiable.identifier = idDistributor.idCounter.decrementAndGet()
                }
            }
        }

        val constraint = filterPredicate.constraint
        if (withFilterAll) {
            // A set constraint is reset here, so the old items' snapshot goes, and is run again on
            // the new items once they are set.
            if (filterPredicate.constraint != null) {
                filterPredicate.performFiltering(null)
            }
        }

        //let the extensions know before the new list is set
        adapter?.let { fastAdapter ->
            for (extension in fastAdapter.extensionsCache.values) {
                // Every extension is finished before the items change, so none acts on positions
                // from the old list.
                extension.finish()
            }
        }

        //the new items start after the items of the adapters ordered before this one
        var previousItemCount = 0
        adapter?.let { fastAdapter ->
            if (fastAdapter.globalSize != 0) {
                val adapters = fastAdapter.adapters
                // min keeps the loop inside the list if order exceeds it. Example: order 2, counts
                // [3, 5, 4] gives an offset of 3 + 5 = 8.
                val count = min(order, adapters.size)
                for (i in 0 until count) {
                    previousItemCount += adapters[i].itemCount
                }
            }
        }

        //let the itemList do its job
        itemList.set(items, previousItemCount)
        if (withFilterAll && constraint != null) {
            filterPredicate.publishResults(constraint, filterPredicate.performFiltering(constraint))
        }
    }
}
