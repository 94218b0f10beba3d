/*
 * Binds one ProductPageState to the product page views each time Mavericks calls invalidate. That
 * covers the text fields, the download progress, five document rows, the safety data sheet market
 * spinner and the favorite icon. Each document row keeps its chosen document id in its spinner's
 * tag, and spinnerItems records the list last bound to each spinner so an unchanged list is not
 * rebuilt. Download and open actions go back through the view model or the navigation controller.
 * ProductSpinnerListener calls bindDocumentButton to rebind a row's button when its spinner
 * selection changes, and CountrySelectedHandler receives market changes.
 */
package de.miritra.byk.additiveguide.markets

import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.navigation.findNavController
import app.markets.ActionProductPageFragmentToOpenDocumentFragment
import app.markets.DocumentItem
import app.markets.FoodContactArgs
import app.markets.MarketSpinnerListener
import app.markets.ProductPageState
import app.markets.ProductPageViewModel
import app.markets.ProductSpinnerListener
import base.ViewBindingFragment
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.byk.additiveguide.R
import com.google.android.material.snackbar.Snackbar
import de.miritra.byk.additiveguide.databinding.FragmentProductPageBinding
import java.util.Locale
import java.util.UUID

/**
 * The product page: the product's name, group, description and details, the favorite menu item,
 * and one row per document type the product has (technical data sheet for all applications and
 * for oil and gas, brief, REACH, food contact, safety data sheet with its market), each with a
 * language spinner and the button that downloads the chosen document or, once downloaded, opens it.
 */
class ProductPageFragment :
        ViewBindingFragment<FragmentProductPageBinding>(FragmentProductPageBinding::inflate),
        MavericksView,
        MenuProvider {

    /** The view model, looked up on first use (CountrySelectedHandler, ClickDispatcher). */
    @JvmField
    val viewModel: Lazy<ProductPageViewModel> =
            fragmentViewModel<ProductPageFragment, ProductPageViewModel, ProductPageState>()
                    .provideDelegate(this, ProductPageFragment::viewModel)

    /** The favorite state the menu item shows. */
    private var isFavorite = false

    /** The items each language spinner shows, so an unchanged list keeps the spinner as it is. */
    private val spinnerItems = HashMap<Spinner, List<Pair<String, DocumentItem>>>()

    /**
     * Runs before any invalidate can touch the spinners, so the food contact tag is restored
     * before bindDocuments reads it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tying the provider to viewLifecycleOwner removes the menu entries when the view is
        // destroyed, so a recreated view does not add a second favorite item.
        requireActivity().addMenuProvider(this, viewLifecycleOwner)
        // The chosen food contact document survives recreation; the spinner's tag holds it.
        if (savedInstanceState != null) {
            binding.foodContactLanguages.tag =
                    if (Build.VERSION.SDK_INT >= 33) FoodContactArgs.getFoodContactDocumentId(savedInstanceState)
                    else @Suppress("DEPRECATION") savedInstanceState.getSerializable("foodContactDocumentId")
        }
        // Only failures are shown. uniqueOnly() delivers each failed download once, so a Snackbar
        // already shown is not shown again after the view is recreated.
        viewModel.value.onAsync(ProductPageState::download, uniqueOnly(), onFail = {
            Snackbar.make(view, R.string.document_download_failed, Snackbar.LENGTH_LONG).show()
        })
    }

    /**
     * Only the food contact tag is saved. A tag that is null or not a UUID is skipped, and binding
     * may already be gone at this point.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        (binding?.foodContactLanguages?.tag as? UUID)?.let { outState.putSerializable("foodContactDocumentId", it) }
    }

    /**
     * The map is keyed by Spinner instances of the old view. Clearing it drops those views and
     * makes the next view's spinners build fresh adapters.
     */
    override fun onDestroyView() {
        spinnerItems.clear()
        super.onDestroyView()
    }

    /**
     * The binding is null once the view is destroyed, and the state callback then does nothing.
     */
    override fun invalidate() = withState(viewModel.value) { state ->
        val binding = binding ?: return@withState
        val product = state.product()
        binding.productName.text = product?.name
        binding.productGroup.text = product?.productGroup
        binding.productDescription.text = product?.description
        // A missing availability is shown as "–". A missing product leaves every text field empty.
        binding.productDetails.text = product?.let { getString(R.string.product_details, it.availability ?: "–", it.shelfLife) }
        binding.downloadProgress.isVisible = state.download is Loading

        bindDocuments(binding.tdsRow, binding.tdsLanguages, binding.tdsButton, state.tdsDocumentsAllApplications())
        bindDocuments(binding.tdsOilGasRow, binding.tdsOilGasLanguages, binding.tdsOilGasButton, state.tdsDocumentsOilAndGas())
        bindDocuments(binding.briefRow, binding.briefLanguages, binding.briefButton, state.briefDocuments())
        bindDocuments(binding.reachRow, binding.reachLanguages, binding.reachButton, state.reachDocuments())
        bindDocuments(binding.foodContactRow, binding.foodContactLanguages, binding.foodContactButton, state.foodContactDocuments())
        // Runs before the safety data sheet documents are bound, so the market spinner is settled
        // first. The sdsDocuments list depends on the chosen market.
        bindCountries(state.sdsCountries(), state.sdsCountry)
        bindDocuments(binding.sdsDocumentsRow, binding.sdsLanguages, binding.sdsButton, state.sdsDocuments())

        // A favorite flag that is still null counts as not favorite. The menu is invalidated only
        // when the flag changes, which makes onPrepareMenu pick the new icon.
        val favorite = state.favorite() ?: false
        if (favorite != isFavorite) {
            isFavorite = favorite
            requireActivity().invalidateOptionsMenu()
        }
    }

    /**
     * Shows a row with one spinner entry per document language, hides it without documents.
     * A new list keeps the document chosen before (the spinner's tag) when it is still there.
     */
    private fun bindDocuments(row: View, spinner: Spinner, button: Button, documents: List<DocumentItem>?) {
        // A null list and an empty list both hide the row and leave the spinner untouched.
        row.isVisible = !documents.isNullOrEmpty()
        if (documents.isNullOrEmpty()) return
        val items = documents.map { displayLanguage(it.language) to it }
        // The comparison uses the lists' equals on the label and document pairs. When they match,
        // the adapter, selection and listener stay as they are, so a repeated invalidate does not
        // reset the user's choice.
        if (spinnerItems[spinner] == items) return
        spinnerItems[spinner] = items
        spinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, items.map { it.first })
                .apply { setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item) }
        // indexOfFirst returns -1 when the tag is null or names a document no longer in the list,
        // and coerceAtLeast turns that into 0. Example: the tag matches the third item, giving
        // index 2. No match gives -1, so the first item is chosen.
        val selected = items.indexOfFirst { it.second.id == spinner.tag }.coerceAtLeast(0)
        spinner.setSelection(selected)
        // Writing the id back keeps the tag in step with the selection, so the next rebuild and
        // onSaveInstanceState see the document actually shown.
        spinner.tag = items[selected].second.id
        bindDocumentButton(button, items[selected].second)
        // The listener is assigned after the selection and the button are set. It gets the same
        // items list, so its positions match the adapter's.
        spinner.onItemSelectedListener = ProductSpinnerListener(items, spinner, this, button)
    }

    /** The safety data sheets' market spinner: one entry per country, the chosen or first one selected. */
    private fun bindCountries(countries: List<String>?, sdsCountry: String?) {
        val binding = binding ?: return
        binding.sdsRow.isVisible = !countries.isNullOrEmpty()
        if (countries.isNullOrEmpty()) return
        val labelToValue = LinkedHashMap<String, String>()
        // distinct() drops repeated codes, and LinkedHashMap keeps the first-seen order. Example:
        // ["DE", "AT", "DE"] gives two labels, one for DE and one for AT, in that order. Two codes
        // with the same display name share one label, and the later code wins.
        countries.distinct().forEach { labelToValue[Locale("", it).displayCountry] = it }
        val labels = labelToValue.keys.toList()
        // Falls back to the first country when sdsCountry is null or not in the list.
        val market = countries.find { it == sdsCountry } ?: countries.first()
        // Rebuilds only when the label count changes or the shown market differs. An adapter that
        // is still null counts as a change.
        if (binding.sdsCountries.adapter?.count != labels.size || binding.sdsCountries.tag != market) {
            binding.sdsCountries.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, labels)
                    .apply { setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item) }
            // The tag holds the market on show, so selecting it again does not reach the view model.
            binding.sdsCountries.tag = market
            // The position comes from the label whose value is the market, so it matches the
            // adapter built just above.
            binding.sdsCountries.setSelection(labels.indexOf(labels.first { labelToValue[it] == market }))
        }
        // Reassigned on every invalidate with the current labelToValue and labels, so the listener
        // maps positions against the lists now shown.
        binding.sdsCountries.onItemSelectedListener =
                MarketSpinnerListener(labelToValue, labels, binding.sdsCountries, CountrySelectedHandler(this))
    }

    /**
     * The button of a document row: download (or update) the document, or open the downloaded
     * document in the viewer (ProductSpinnerListener, on a new choice in the row's spinner).
     */
    fun bindDocumentButton(button: Button, item: DocumentItem) {
        // An action of 2 gets the open text and navigates to the viewer with the document id. Any
        // other value gets the download text and asks the view model to download that id.
        if (item.action == 2) {
            button.setText(R.string.document_open)
            button.setOnClickListener { it.findNavController().navigate(ActionProductPageFragmentToOpenDocumentFragment(item.id)) }
        } else {
            button.setText(R.string.document_download)
            button.setOnClickListener { viewModel.value.downloadDocument(item.id) }
        }
    }

    /**
     * Uses the device's default locale for the display name of the language code.
     */
    private fun displayLanguage(language: String): String = Locale(language).displayLanguage

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.fragment_product, menu)
    }

    override fun onPrepareMenu(menu: Menu) {
        // The item may be absent from the menu, and then nothing changes.
        menu.findItem(R.id.favorite)?.setIcon(if (isFavorite) R.drawable.ic_favorite_filled else R.drawable.ic_favorite_hollow)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Returning false for other items leaves them to the rest of the menu handling.
        if (menuItem.itemId != R.id.favorite) return false
        viewModel.value.toggleFavorite()
        return true
    }
}
