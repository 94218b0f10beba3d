package de.miritra.byk.additiveguide.search

import android.app.SearchManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import app.search.ProductAdapter
import app.search.QueryListener
import app.search.SearchSelectionHandler
import app.search.SearchViewModel
import base.ViewBindingFragment
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import de.miritra.byk.additiveguide.databinding.FragmentSearchBinding

/**
 * The search screen: a SearchView over the product list. Typing narrows the list (SearchViewModel),
 * the SearchView offers the recent queries as suggestions (SuggestionProvider), and a chosen
 * product opens its page through SearchSelectionHandler, which saves a non-empty query.
 */
class SearchFragment :
    ViewBindingFragment<FragmentSearchBinding>(FragmentSearchBinding::inflate),
    MavericksView,
    QueryListener {

    private val viewModel: SearchViewModel by fragmentViewModel()

    /** The screen's SearchView; SearchSelectionHandler reads its query. */
    lateinit var searchView: SearchView

    private var adapter: ProductAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        searchView = binding!!.searchView
        val productAdapter = ProductAdapter(SearchSelectionHandler(this))
        adapter = productAdapter
        binding!!.recyclerViewProducts.layoutManager = LinearLayoutManager(requireContext())
        binding!!.recyclerViewProducts.adapter = productAdapter
        // Suggestions: the recent queries of the activity's searchable configuration.
        val searchManager = requireContext().getSystemService(Context.SEARCH_SERVICE) as SearchManager
        searchView.setSearchableInfo(searchManager.getSearchableInfo(requireActivity().componentName))
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                viewModel.search(newText)
                return true
            }

            // Handled here, so the SearchView sends no search intent.
            override fun onQueryTextSubmit(query: String): Boolean {
                viewModel.search(query)
                searchView.clearFocus()
                return true
            }
        })
    }

    override fun onDestroyView() {
        adapter = null
        super.onDestroyView()
    }

    /** A recent query chosen among the suggestions (HostActivity.onNewIntent) becomes the query. */
    override fun query(text: String?) {
        searchView.setQuery(text, false)
    }

    override fun invalidate() = withState(viewModel) { state ->
        val products = state.product
        if (products is Success) adapter?.submitList(products())
    }
}
