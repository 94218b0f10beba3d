/*
 * Builds the start screen: a pager of newest products with a tab indicator, plus buttons that
 * navigate to listing, privacy, imprint and service agreement pages. onViewCreated installs the
 * adapter and listeners. invalidate, which Mavericks calls on state changes, pushes products into
 * that adapter, so it needs the adapter to be set first.
 */
package de.miritra.byk.additiveguide.start

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import app.adapter.items.NewestProductsAdapter as StartAdapter
import app.adapter.items.StartToProductPageAction
import app.adapter.items.StartViewModel
import base.ViewBindingFragment
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.google.android.material.tabs.TabLayoutMediator
import de.miritra.byk.additiveguide.databinding.FragmentStartBinding

class StartFragment : ViewBindingFragment<FragmentStartBinding>(BindingInflater), MavericksView {
    private val viewModel: StartViewModel by fragmentViewModel()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // invalidate casts the pager adapter back to this type, and tapping a product navigates
        // with its id.
        binding.newestPager.adapter = StartAdapter { id ->
            findNavController().navigate(StartToProductPageAction(id))
        }

        // The empty configure callback leaves each indicator tab without text or icon.
        TabLayoutMediator(
            binding.newestIndicator,
            binding.newestPager
        ) { _, _ ->
        }.attach()
        binding.markets.setOnClickListener {
            findNavController().navigate(StartToProductListingPageAction)
        }
        binding.privacy.setOnClickListener {
            findNavController().navigate(StartToPrivacyPageAction)
        }
        binding.imprint.setOnClickListener {
            findNavController().navigate(StartToImprintPageAction)
        }
        binding.serviceAgreement.setOnClickListener {
            findNavController().navigate(StartToServiceAgreementPageAction)
        }
    }

    override fun invalidate() {
        withState(viewModel) { state ->
            val newestProducts = state.newestProducts
            // Loading or failed states leave the pager's previous list unchanged.
            if (newestProducts is Success) {
                // Each pager page shows two products; the last page may hold only one
                (binding.newestPager.adapter as StartAdapter).submitList(
                    newestProducts().chunked(2) { x ->
                        x[0] to if (x.size > 1)
                            x[1] else null
                    })
            }
            // A null or false value, including before loading finishes, hides the button.
            binding.serviceAgreement.isVisible = state.serviceAgreement() == true
        }
    }
}
