/*
 * Shows one market category as a two-column grid whose content is rebuilt from the view model
 * state each time invalidate runs. invalidate waits until the parent categories, subcategories,
 * simple products and extended products are all Success. It then submits a header followed by both
 * product lists to the adapter and sets the action bar title. It also keeps two flags, hasProducts
 * and isFavorite, in step with the state and invalidates the options menu when either changes, so
 * onCreateMenu redraws the favorite item from them.
 */
package de.miritra.byk.additiveguide.markets

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.byk.additiveguide.R
import com.google.android.material.snackbar.Snackbar
import base.BaseRecyclerFragment as ProductsListFragment
import de.miritra.byk.additiveguide.databinding.FragmentCategoryProductsListBinding
import app.markets.CategoryProductsViewModel as CategoryProductsListViewModel
import app.markets.CategoryProductsListAdapter as CategoryProductsAdapter
import app.markets.CategoryItemClickHandler as CategoryHeaderDelegate
import app.markets.ProductClickHandler as SimpleProductDelegate
import app.markets.NavigateToMarketsAction as PageBreakDelegate

class CategoryProductsListFragment :
    ProductsListFragment<FragmentCategoryProductsListBinding>(
        FragmentCategoryProductsListBinding::categoryProductsRecylcer,
        FragmentCategoryProductsListBinding::inflate
    ),
    MavericksView,
    MenuProvider {

    /**
     * Scoped to this fragment, so the state and favorite toggles belong to this screen alone.
     */
    private val viewModel: CategoryProductsListViewModel by fragmentViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Passing viewLifecycleOwner removes the provider when the view is destroyed, so a
        // recreated view does not add a second favorite item.
        requireActivity().addMenuProvider(this, viewLifecycleOwner)
    }

    override fun createAdapter(): RecyclerView.Adapter<*> =
        CategoryProductsAdapter(
            CategoryHeaderDelegate(this),
            SimpleProductDelegate(this),
            PageBreakDelegate(this)
        )

    override fun onPrepareMenu(menu: Menu) {
        // no-op
    }

    /**
     * Runs again after each invalidateOptionsMenu call, so the icon and visibility always come
     * from the current flag values, not from state read here.
     */
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.fragment_product, menu)

        val favorite = menu.findItem(R.id.favorite)
        favorite.setIcon(
            when (isFavorite) {
                true -> R.drawable.ic_favorite_filled
                false -> R.drawable.ic_favorite_hollow
            }
        )
        // Stays hidden until invalidate has seen a non-empty extended product list.
        favorite.setVisible(hasProducts)
    }

    override fun onMenuClosed(menu: Menu) {
        // no-op
    }

    /**
     * Returns true only for the favorite item, leaving other items to the activity or other
     * providers.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        val handled = when (menuItem.itemId == R.id.favorite) {
            true -> {
                when (isFavorite) {
                    false -> {
                        // Adding a favorite shows a long snackbar whose undo action toggles once
                        // more, reverting the addition.
                        viewModel.toggleFavorite()

                        // Feedback
                        Snackbar.make(
                            binding!!.categoryProductsRecylcer,
                            requireContext().getString(R.string.message_favorite_addition),
                            Snackbar.LENGTH_LONG
                        ).apply {
                            setAction(requireContext().getString(R.string.undo_buttontext)) {
                                viewModel.toggleFavorite()
                            }
                            show()
                        }
                    }

                    // Removing a favorite toggles at once, with no undo offered.
                    true -> viewModel.toggleFavorite()
                }
                true
            }

            false -> false
        }

        return handled
    }

    /**
     * GridLayoutManager extends LinearLayoutManager, so the grid satisfies the declared return
     * type.
     */
    override fun createLayoutManager(): LinearLayoutManager =
        GridLayoutManager(requireContext(), 2).apply {
            // Spans are read from the adapter's view types with 2 columns. Type 0 fills a row,
            // while types 1 and 2 take half a row each. A header and 3 products therefore lay out
            // as one full row, then a row of 2, then a row of 1.
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Header rows span the full width, product cells take one column each
                override fun getSpanSize(position: Int): Int =
                    when ((this@CategoryProductsListFragment.adapter!! as CategoryProductsAdapter).getItemViewType(position)) {
                        0 -> 2
                        1, 2 -> 1
                        else -> -1
                    }
            }
        }

    /**
     * Both flags start false, so the favorite item starts hidden with the hollow icon until state
     * arrives.
     */
    var hasProducts = false
    var isFavorite = false

    /**
     * Runs on every state change, so menu work below is guarded by comparisons with the stored
     * flags.
     */
    override fun invalidate() {
        withState(viewModel) { state ->
            val parentCategories = state.parentCategories
            val subCategories = state.subCategories
            val simpleProducts = state.subCategoryProducts
            val extendedProducts = state.products

            // Nothing is drawn until all four requests succeed. Any value that is not Success
            // leaves the previously submitted list in place.
            when (parentCategories) {
                is Success -> when (subCategories) {
                    is Success -> when (simpleProducts) {
                        is Success -> when (extendedProducts) {
                            is Success -> {
                                val adapter = adapter!! as CategoryProductsAdapter
                                val items = ArrayList<CategoryProductsAdapter.Item>()
                                // The header carries the simple product count. With 3 simple and 2
                                // extended products, the list holds 6 items and the header reports
                                // 3.
                                items.add(
                                    CategoryProductsAdapter.Item.HeaderItem(
                                        parentCategories(),
                                        subCategories(),
                                        simpleProducts().size
                                    )
                                )
                                // The order of these adds fixes the screen order: header first,
                                // then simple products, then extended products.
                                items += simpleProducts().map { CategoryProductsAdapter.Item.ProductItem(it) }
                                items += extendedProducts().map { CategoryProductsAdapter.Item.ExtendedProductItem(it) }
                                adapter.submitList(items) {}

                                // Show/Hide favorites menu item if there are products
                                val hasProducts = extendedProducts().isNotEmpty()
                                // Comparing first avoids rebuilding the menu when the product
                                // count changes but emptiness does not.
                                if (this@CategoryProductsListFragment.hasProducts != hasProducts) {
                                    this@CategoryProductsListFragment.hasProducts = hasProducts
                                    requireActivity().invalidateOptionsMenu()
                                }

                                // Update title
                                (activity as AppCompatActivity).supportActionBar?.title =
                                    parentCategories().last().name
                            }

                            else -> Unit
                        }

                        else -> Unit
                    }

                    else -> Unit
                }

                else -> Unit
            }

            // Handled outside the nested checks, so the icon can update even while the product
            // lists are still loading.
            val favorite = state.favorite
            when (favorite) {
                is Success -> {
                    if (isFavorite != favorite()) {
                        isFavorite = favorite()
                        requireActivity().invalidateOptionsMenu()
                    }
                }

                else -> Unit
            }
        }
    }
}
