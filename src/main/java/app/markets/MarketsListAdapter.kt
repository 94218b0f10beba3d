package app.markets

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView.ScaleType
import androidx.activity.p_2
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.di.BaseRecyclerViewHolder
import app.listeners.ItemClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import databinding.CategoryBinding2
import databinding.FooterBinding
import databinding.MarketBinding
import de.miritra.byk.additiveguide.markets.Category
import de.miritra.byk.additiveguide.markets.Market
import java.util.UUID

/**
 * Flattens markets, their categories and a footer into one list. View types 0, 1 and 2 stand for
 * market, category and footer rows, and onCreateViewHolder must use the same numbering.
 */
class MarketsListAdapter(
    val onCategoryClick: (UUID) -> Unit
) : ListAdapter<MarketsListAdapter.Item, RecyclerView.ViewHolder>(CategoryItemDiffCallback()) {

    init {
        m(3)
    }

    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is Item.MarketItem -> 0
            is Item.CategoryItem -> 1
            is Item.FooterItem -> 2
        }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder
        val item = getItem(position)
        // The holder type decides how the item is cast. A holder paired with a different item kind
        // throws ClassCastException.
        if (h is MarketViewHolder) {
            val market = (item as Item.MarketItem).market
            val binding = h.binding as MarketBinding
            binding.textViewName.setText(market.label)
        } else if (h is CategoryViewHolder) {
            val category = (item as Item.CategoryItem).category
            val binding = h.binding as CategoryBinding2
            binding.textViewName.setText(category.name)
            val image = category.image
            val imageView = binding.imageView
            // A category without an image clears the recycled view's request, so the previous
            // row's picture does not stay visible.
            if (image != null) {
                val glide = Glide.with(
                    p_2.z(binding)
                )
                val request =
                    RequestBuilder<Drawable>(glide.glide, glide, Drawable::class.java, glide.context)
                        .load(image)
                val centerCrop = c3.k_2.c
                var builder = request.s(centerCrop, c3.h_2())

                o3.l_2.a()
                p_2.n(imageView)

                // Pick the scale transformation that matches the image view's scale type
                var options: k3.a_2<*> = builder
                // The scale-type match is skipped when bit 2048 is set in builder.g, and also when
                // builder.t is false or the view has no scale type.
                if (!k3.a_2.h(builder.g, 2048)) {
                    if (builder.t && imageView.scaleType != null) {
                        options =
                            when (imageView.scaleType) {
                                ScaleType.CENTER_CROP ->
                                    builder.clone().i(centerCrop, c3.h_2())

                                ScaleType.CENTER_INSIDE, ScaleType.FIT_XY ->
                                    builder.clone().i(c3.k_2.b, c3.i_2())
                                        .apply { E = true }

                                ScaleType.FIT_CENTER, ScaleType.FIT_START, ScaleType.FIT_END ->
                                    builder.clone().i(c3.k_2.a, c3.q_2())
                                        .apply { E = true }

                                else ->
                                    builder
                            }
                    }
                }

                // The target follows the transcode class: Bitmap gets l3.b_2, any Drawable type
                // gets l3.e_2, and anything else throws.
                val transcodeClass = builder.I
                val target =
                    if (Bitmap::class.java == transcodeClass) {
                        l3.b_2(imageView)
                    } else {
                        if (!Drawable::class.java.isAssignableFrom(transcodeClass))
                            throw IllegalArgumentException("Unhandled class: $transcodeClass, try .as*(Class).transcode(ResourceTranscoder)")
                        l3.e_2(imageView)
                    }
                // Loads with options, which may be a scale-adjusted clone, while builder itself
                // keeps the center-crop set above.
                builder.A(target, options)
            } else {
                val glide = Glide.with(
                    p_2.z(binding)
                )
                glide.clear(RequestManager.ClearTarget(binding.imageView))
            }
            val root: View = binding.rootView
            // Set on every bind so that a recycled row reports its current category.
            val clickListener = ItemClickListener(this, 3, category)
            root.setOnClickListener(clickListener)
        } else if (h !is FooterViewHolder) {
            throw IllegalArgumentException()
        }
    }

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            0 -> MarketViewHolder(parent)
            1 -> CategoryViewHolder(parent)
            2 -> FooterViewHolder(parent)
            else -> throw IllegalArgumentException()
        }

    inner class CategoryViewHolder(parent: RecyclerView) :
        BaseRecyclerViewHolder<Category, CategoryBinding2>(parent, CategoryItemBindingInflater)

    inner class FooterViewHolder(parent: RecyclerView) :
        BaseRecyclerViewHolder<Unit, FooterBinding>(parent, FooterItemBindingInflater)

    inner class MarketViewHolder(parent: RecyclerView) :
        BaseRecyclerViewHolder<Market, MarketBinding>(parent, HeaderItemBindingInflater)

    /**
     * Row models. FooterItem is a single object because the footer carries no data.
     */
    sealed class Item {
        data class MarketItem(val market: Market) : Item()
        data class CategoryItem(val category: Category) : Item()
        object FooterItem : Item()
    }
}
