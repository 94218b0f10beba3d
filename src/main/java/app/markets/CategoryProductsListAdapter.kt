/*
 * Binds a category screen list made of header rows, plain product rows and extended product rows,
 * using ListAdapter's diffed currentList. getItemViewType maps each Item subclass to 0, 1 or 2.
 * onCreateViewHolder turns that number into the matching holder. onBindViewHolder branches on the
 * holder's class and casts the item at that position to the partner subclass, so all three
 * mappings must change together. Holders are reused, so the bind code sets visibility, badges and
 * backgrounds again on each bind.
 */
package app.markets

import android.widget.ArrayAdapter
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.p_2
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.di.BaseRecyclerViewHolder
import app.listeners.ItemClickListener
import app.listeners.MultiClickListener
import com.byk.additiveguide.R
import de.miritra.byk.additiveguide.additives.Product
import de.miritra.byk.additiveguide.markets.Category
import de.miritra.byk.additiveguide.databinding.BaseItemBinding
import de.miritra.byk.additiveguide.databinding.BaseExtendedProductItemBinding as ExtendedProductBinding
import de.miritra.byk.additiveguide.databinding.CategoryHeaderItemBinding as HeaderBinding
import app.markets.SortOrder as Recommendation
import java.util.UUID

/**
 * The category and recommendations callbacks are passed into the header's path text each time a
 * header is bound. onCategorySelected takes the id of the category that was picked.
 */
class CategoryProductsListAdapter(
    @JvmField val onCategorySelected: (UUID) -> Any?,
    @JvmField val onSubcategorySelected: (UUID) -> Any?,
    val onRecommendationsClick: () -> Any?
) : ListAdapter<CategoryProductsListAdapter.Item, RecyclerView.ViewHolder>(ListItemDiffCallback()) {

    init {
        // PREVENT_WHEN_EMPTY makes the RecyclerView hold back its saved scroll position until this
        // adapter has at least one item, so a list submitted late after recreation can still be
        // scrolled back.
        stateRestorationPolicy = StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    /**
     * The count and onBindViewHolder read currentList directly rather than getItem, so both must refer to
     * the same list for positions to match.
     */
    override fun getItemCount(): Int = currentList.size

    /**
     * The numbers 0, 1 and 2 are the contract with onCreateViewHolder, so a change here needs the
     * same change there. An item of an unlisted subclass throws IllegalArgumentException.
     */
    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is Item.HeaderItem -> 0
            is Item.ProductItem -> 1
            is Item.ExtendedProductItem -> 2
            else -> throw IllegalArgumentException()
        }


    /**
     * Dispatches on the holder's class rather than on the view type, then casts the item at that
     * position. A holder paired with an item of another kind fails with ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder
        val item = currentList[position]
        if (h is HeaderViewHolder) {
            val header = item as Item.HeaderItem
            val binding = h.binding as HeaderBinding
            val textView = binding.textViewPath
            // The title comes from the markets_tabbar resource and goes, with the parent
            // categories and two callbacks, into the path text.
            val title = p_2.D(binding, R.string.markets_tabbar)
            textView.setText(
                p_2.f(header.parentCategories, title, onCategorySelected, onRecommendationsClick)
            )

            // A LinkMovementMethod is what lets clickable spans in a TextView react to taps, so
            // without it any links in the path text would not respond.
            val method = LinkMovementMethod()
            binding.textViewPath.setMovementMethod(method)

            val subCategories = header.subCategories
            // Both branches set the spinner's visibility, because a recycled header holder may
            // still show the state of an earlier header.
            if (subCategories.isEmpty()) {
                binding.spinnerSubcategories.setVisibility(View.GONE)
            } else {
                val pairs = subCategories.map { Pair(it.id, it.name) }
                // The sorted pairs are used twice, for the spinner names and for the listener, so
                // both see the sub-categories in one order. Sorting the names on their own would
                // break that match.
                val sortedPairs = pairs.sortedWith(
                    PairFirstComparator<Any>()
                )

                val text = binding.textViewProductCount
                val string =
                    p_2.C(binding).getString(R.string.product_recommendation_label)
                // Example: a productCount of 12 gives "12 " followed by the
                // product_recommendation_label text.
                text.setText("${header.productCount} $string")

                binding.spinnerSubcategories.setVisibility(View.VISIBLE)

                val context = p_2.z(binding)
                val placeholder = c9.u_2.z(
                    p_2.D(
                        binding,
                        R.string.placeholdertext_dropdown
                    )
                )

                // Spinner entries: the placeholder text followed by the sub-category names
                val names = sortedPairs.map { it.second }
                // The placeholder comes first, so it is what the spinner shows at the start, and it
                // has no matching sub-category id.
                val items = placeholder + names
                // A new ArrayAdapter is set on each bind that has sub-categories, so the entries
                // belong to this header rather than to one the holder showed before.
                binding.spinnerSubcategories.setAdapter(
                    ArrayAdapter(
                        context,
                        R.layout.support_simple_spinner_dropdown_item,
                        items
                    )
                )

                // The listener receives this adapter and sortedPairs in the same order the names
                // were added after the placeholder.
                binding.spinnerSubcategories.setOnItemSelectedListener(
                    SubcategorySpinnerListener(
                        this,
                        sortedPairs
                    )
                )
            }
        } else if (h is ProductViewHolder) {
            val product = (item as Item.ProductItem).product
            val binding = h.binding as BaseItemBinding
            binding.textViewName.setText(product.name)
            // The badge is set both ways because the holder may be reused for another product.
            binding.newBadge.setVisibility(if (product.isNew) View.VISIBLE else View.GONE)
            val root: View = binding.rootView
            // A new listener is made on each bind, so it holds the product now at this position,
            // not one from an earlier use of the holder.
            val clickListener =
                MultiClickListener(this, 6, product)
            root.setOnClickListener(clickListener)
        } else if (h !is ExtendedProductViewHolder) {
            throw IllegalArgumentException()
        } else {
            val extendedProduct = (item as Item.ExtendedProductItem).extendedProduct
            val binding = h.binding as ExtendedProductBinding
            val recommendation = extendedProduct.recommendation
            // Each handled case sets the background again, because the holder may carry an earlier
            // item's background. FIRST uses white text on secondary_background; SECOND uses a
            // secondary-colored label and black text on borders_background.
            when (recommendation) {
                Recommendation.FIRST -> {
                    binding.rootView.setBackground(
                        ContextCompat.getDrawable(
                            p_2.z(binding),
                            R.drawable.secondary_background
                        )
                    )
                    val label = p_2.D(binding, R.string.recommendation_first)
                    val recommendationView = binding.textViewRecommendationLabel
                    recommendationView.setText(label)
                    recommendationView.setVisibility(View.VISIBLE)
                    h.setTextColorRes(recommendationView, R.color.white)
                    h.setTextColorRes(binding.textViewRecommendationContent, R.color.white)
                    h.setTextColorRes(binding.textViewRecommendationName, R.color.white)
                }


                Recommendation.SECOND -> {
                    binding.rootView.setBackground(
                        ContextCompat.getDrawable(
                            p_2.z(binding),
                            R.drawable.borders_background
                        )
                    )
                    val label = p_2.D(binding, R.string.recommendation_second)
                    val recommendationView = binding.textViewRecommendationLabel
                    recommendationView.setText(label)
                    recommendationView.setVisibility(View.VISIBLE)
                    h.setTextColorRes(recommendationView, R.color.secondary)
                    h.setTextColorRes(binding.textViewRecommendationContent, R.color.black)
                    h.setTextColorRes(binding.textViewRecommendationName, R.color.black)
                }


                Recommendation.NONE -> {
                    binding.rootView.setBackground(
                        ContextCompat.getDrawable(
                            p_2.z(binding),
                            R.drawable.secondary_background
                        )
                    )
                    val recommendationView = binding.textViewRecommendationLabel
                    // NONE hides the label; FIRST and SECOND show it again on a recycled holder.
                    recommendationView.setVisibility(View.GONE)
                }


                else -> Unit
            }

            // Name, description and badge are set after the when, so they are applied whatever the
            // recommendation value is.
            val nameView = binding.textViewRecommendationName
            val product = extendedProduct.product
            nameView.setText(product.name)
            val description = product.shortDescription
            binding.textViewRecommendationContent.setText(description)
            binding.newBadge.setVisibility(if (product.isNew) View.VISIBLE else View.GONE)
            val root: View = binding.rootView
            // A new listener on each bind captures the extended product for this position.
            val clickListener = ItemClickListener(this, 2, extendedProduct)
            root.setOnClickListener(clickListener)
        }
    }

    /**
     * The cast requires the parent to be a RecyclerView, since each holder constructor takes one.
     * View types other than 0, 1 and 2 throw.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val parent = viewGroup as RecyclerView
        val h: RecyclerView.ViewHolder
        when (viewType) {
            0 -> h = HeaderViewHolder(parent)
            1 -> h = ProductViewHolder(parent)
            2 -> h = ExtendedProductViewHolder(parent)
            else -> throw IllegalArgumentException()
        }

        return h
    }

    /** The adapter's names for the views of the layouts' bindings. */
    private val HeaderBinding.textViewPath get() = parentCategories
    private val HeaderBinding.textViewProductCount get() = productCountTV
    private val HeaderBinding.spinnerSubcategories get() = subCategories
    private val ExtendedProductBinding.textViewRecommendationLabel get() = textViewRecommendationType
    private val ExtendedProductBinding.newBadge get() = textViewRecommendationNew
    private val BaseItemBinding.textViewName get() = title

    /**
     * This is the holder for view type 2. It is inner, so it keeps a reference to the adapter.
     * setTextColorRes resolves a color resource against the view's own context before applying it,
     * and the FIRST and SECOND branches use it on three text views.
     */
    inner class ExtendedProductViewHolder(parent: RecyclerView) :
        BaseRecyclerViewHolder<ExtendedProduct, ExtendedProductBinding>(
            parent,
            ExtendedProductItemBindingInflater
        ) {

        fun setTextColorRes(view: TextView, @ColorRes colorRes: Int) {
            view.setTextColor(ContextCompat.getColor(view.getContext(), colorRes))
        }
    }

    /**
     * This is the holder for view type 0; onBindViewHolder casts its binding to HeaderBinding.
     */
    inner class HeaderViewHolder(parent: RecyclerView) :
        BaseRecyclerViewHolder<Item.HeaderItem, HeaderBinding>(parent, CategoryHeaderItemBindingInflater)

    /**
     * This is the holder for view type 1; its binding is read as BaseItemBinding.
     */
    inner class ProductViewHolder(parent: RecyclerView) :
        BaseRecyclerViewHolder<Product, BaseItemBinding>(parent, BaseItemBindingInflater)

    /**
     * Data classes give equals and hashCode based on their field values.
     */
    sealed class Item {
        /**
         * parentCategories feed the path text. An empty subCategories list hides the spinner.
         * productCount is written only in the branch where sub-categories exist.
         */
        data class HeaderItem(
            val parentCategories: List<Category>,
            val subCategories: List<Category>,
            val productCount: Int
        ) : Item()

        data class ProductItem(@JvmField val product: Product) : Item()
        data class ExtendedProductItem(@JvmField val extendedProduct: ExtendedProduct) : Item()
    }
}

/** The inflaters the view holders use: the shared instances of the Java inflater classes. */
private val ExtendedProductItemBindingInflater = app.markets.ExtendedProductItemBindingInflater.INSTANCE
private val CategoryHeaderItemBindingInflater = app.markets.CategoryHeaderItemBindingInflater.INSTANCE
private val BaseItemBindingInflater = app.markets.BaseItemBindingInflater.INSTANCE
