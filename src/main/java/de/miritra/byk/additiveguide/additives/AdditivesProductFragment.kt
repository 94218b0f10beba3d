/*
 * Shows a product's entries in a two-column grid, with a favorite toggle in the options menu.
 * Mavericks calls invalidate on every state change, and render submits a successful product list
 * to the ProductAdapter. It also copies a successful favorite flag into favoriteChecked. When that
 * flag changes, the menu is invalidated so that onCreateMenu picks the filled or hollow icon
 * again. Selecting the item hands the toggle back to the view model.
 */
package de.miritra.byk.additiveguide.additives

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

import base.BaseRecyclerFragment

import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.byk.additiveguide.R

import de.miritra.byk.additiveguide.databinding.FragmentAdditivesProductBinding
import kotlinx.coroutines.Job
import additives.list.AdditivesProductState
import additives.list.AdditivesProductViewModel
import additives.list.FavoriteToggleHandler
import additives.list.ProductAdapter
import additives.list.ProductIdClickHandler

class AdditivesProductFragment : BaseRecyclerFragment<FragmentAdditivesProductBinding>(FragmentAdditivesProductBinding::recyclerAdditivesProduct, FragmentAdditivesProductBinding::inflate), MavericksView, MenuProvider {
    private val viewModel: AdditivesProductViewModel by fragmentViewModel(AdditivesProductViewModel::class)
    /**
     * Read by onCreateMenu and set by render from a successful favorite value, so the icon stays
     * hollow until one arrives.
     */
    var favoriteChecked = false
    // the title subscription of the last start, cancelled at the next so that they don't pile up
    private var titleSubscription: Job? = null

    override fun onStart() {
        super.onStart()
        titleSubscription?.cancel()
        // onAsync fires only for a successful title, and the host activity must be an
        // AppCompatActivity or this cast throws.
        titleSubscription = viewModel.onAsync(AdditivesProductState::title) { title ->
            (activity as AppCompatActivity).getSupportActionBar()?.setTitle(title)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tying the provider to the view lifecycle removes it when the view is destroyed, so a
        // recreated view does not add a second one.
        requireActivity().addMenuProvider(this, viewLifecycleOwner)
    }

    override fun createAdapter(): RecyclerView.Adapter<*> {
        return ProductAdapter(ProductIdClickHandler(
            this@AdditivesProductFragment
        ))
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.fragment_product, menu)
        menu.findItem(R.id.favorite).setIcon(if (favoriteChecked) R.drawable.ic_favorite_filled else R.drawable.ic_favorite_hollow)
    }

    override fun onPrepareMenu(menu: Menu) {
    }

    override fun createLayoutManager(): LinearLayoutManager {
        return GridLayoutManager(requireContext(), 2)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            // let turns the toggle call into true, marking the click as consumed; other ids return
            // false.
            R.id.favorite -> viewModel.toggleFavorite(FavoriteToggleHandler(viewModel)).let { true }
            else -> false
        }
    }

    override fun onMenuClosed(menu: Menu) {

    }

    override fun invalidate() {
        withState(viewModel) { state -> render(state) }
    }

    private fun render(state: AdditivesProductState) {
        val product = state.product
        if (product is Success) {
            (this@AdditivesProductFragment.adapter!! as ProductAdapter).submitList(product())
        }
        val favorite = state.favorite
        if (favorite is Success) {
            val data = favorite()
            // Invalidating only on change avoids rebuilding the menu on unrelated renders; for
            // example, false then Success(true) sets true and redraws the icon filled.
            if (this@AdditivesProductFragment.favoriteChecked != data) {
                this@AdditivesProductFragment.favoriteChecked = data
                requireActivity().invalidateOptionsMenu()
            }
        }

    }
}
