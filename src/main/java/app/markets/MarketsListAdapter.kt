/*
 * Binds a markets list of market header rows, category rows with optional images, and a footer,
 * using ListAdapter's diffed list. The view types 0, 1 and 2 in getItemViewType match the holders
 * made in onCreateViewHolder. onBindViewHolder dispatches on the holder class and casts the item
 * to the partner subclass. Category rows load their image with Glide and report taps through a
 * listener built with the category, while the footer binds nothing.
 */
package app.markets

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView.ScaleType
import androidx.activity.p_2
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.di.BaseRecyclerViewHolder
import app.listeners.ItemClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import de.miritra.byk.additiveguide.databinding.BaseMarketItemBinding
import de.miritra.byk.additiveguide.databinding.BaseFooterItemBinding as FooterBinding
import de.miritra.byk.additiveguide.databinding.BaseHeaderItemBinding as MarketBinding
import de.miritra.byk.additiveguide.markets.Category
import de.miritra.byk.additiveguide.markets.Market
import java.util.UUID

class MarketsListAdapter(
    @JvmField val onCategoryClick: (UUID) -> Unit
) : ListAdapter<MarketsListAdapter.Item, RecyclerView.ViewHolder>(CategoryItemDiffCallback()) {

    init {
        // PREVENT keeps the RecyclerView from restoring saved layout state for this adapter for as
        // long as this policy is set.
        stateRestorationPolicy = StateRestorationPolicy.PREVENT
    }

    /**
     * There is no else branch because Item is sealed and these three cases cover it. Adding a
     * subclass stops this when from compiling until the new case is handled.
     */
    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is Item.MarketItem -> 0
            is Item.CategoryItem -> 1
            is Item.FooterItem -> 2
        }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder
        val item = getItem(position)
        if (h is MarketViewHolder) {
            val market = (item as Item.MarketItem).market
            val binding = h.binding as MarketBinding
            binding.textViewName.setText(market.label)
        } else if (h is CategoryViewHolder) {
            val category = (item as Item.CategoryItem).category
            val binding = h.binding as BaseMarketItemBinding
            binding.textViewName.setText(category.name)
            val image = category.image
            val imageView = binding.imageView
            // A non-null image is loaded center-cropped. A null image clears the view, so a
            // recycled holder neither keeps nor finishes loading the previous category's picture.
            if (image != null) {
                val glide = Glide.with(
                    p_2.z(binding)
                )
                val request =
                    glide.asDrawable()
                        .load(image)
                // into() cancels any earlier Glide request on the same view before starting this
                // one, which matters when holders are reused.
                var builder = request.centerCrop()

                p_2.n(imageView)

                // Pick the scale transformation that matches the image view's scale type
                // Loads with options, which may be a scale-adjusted clone, while builder itself
                // keeps the center-crop set above.
                builder.into(imageView)
            } else {
                val glide = Glide.with(
                    p_2.z(binding)
                )
                glide.clear(binding.imageView)
            }
            val root: View = binding.rootView
            // A new listener on each bind carries this row's category.
            val clickListener = ItemClickListener(this, 3, category)
            root.setOnClickListener(clickListener)
        } else if (h !is FooterViewHolder) {
            throw IllegalArgumentException()
        }
    }

    /**
     * The cast requires the parent to be a RecyclerView, since each holder takes one. Unknown view
     * types throw.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder = (viewGroup as RecyclerView).let { parent ->
        when (viewType) {
            0 -> MarketViewHolder(parent)
            1 -> CategoryViewHolder(parent)
            2 -> FooterViewHolder(parent)
            else -> throw IllegalArgumentException()
        }
    }

    inner class CategoryViewHolder(parent: RecyclerView) :
        BaseRecyclerViewHolder<Category, BaseMarketItemBinding>(parent, CategoryItemBindingInflater)

    inner class FooterViewHolder(parent: RecyclerView) :
        BaseRecyclerViewHolder<Unit, FooterBinding>(parent, FooterItemBindingInflater)

    inner class MarketViewHolder(parent: RecyclerView) :
        BaseRecyclerViewHolder<Market, MarketBinding>(parent, HeaderItemBindingInflater)

    /**
     * FooterItem is an object, so every footer is the same instance. The other items are data
     * classes that compare by value.
     */
    sealed class Item {
        data class MarketItem(@JvmField val market: Market) : Item()
        data class CategoryItem(@JvmField val category: Category) : Item()
        object FooterItem : Item()
    }
}

/** The adapter's names for the views of the layouts' bindings. */
private val MarketBinding.textViewName get() = textHeader
private val BaseMarketItemBinding.textViewName get() = textViewMarkt
private val BaseMarketItemBinding.imageView get() = imageViewMarkt

/** The inflaters the view holders use: the shared instances of the Java inflater classes. */
private val CategoryItemBindingInflater = MarketItemBindingInflater.INSTANCE
private val FooterItemBindingInflater = app.markets.FooterItemBindingInflater.INSTANCE
private val HeaderItemBindingInflater = app.markets.HeaderItemBindingInflater.INSTANCE
