/*
 * Shows one static text section in a web view, driven by the Mavericks view model state. Mavericks
 * calls invalidate on state changes. It titles the layout and the action bar by section, and loads
 * the HTML once the content has loaded. onViewCreated sets up the licenses button to navigate to
 * the open-source licenses screen. It also registers the fragment as a menu provider that hides
 * the search item.
 */
package de.miritra.byk.additiveguide.staticcontent

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.navigation.fragment.findNavController
import app.staticcontent.StaticContentViewModel
import base.ViewBindingFragment
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.byk.additiveguide.R
import de.miritra.byk.additiveguide.databinding.FragmentStaticContentBinding
import de.miritra.byk.additiveguide.staticcontent.StaticContentType as StaticContentSection

class StaticContentFragment :
  ViewBindingFragment<FragmentStaticContentBinding>(FragmentStaticContentBinding::inflate),
  MavericksView,
  MenuProvider {
  /**
   * Scoped to this fragment, so each instance gets its own section state.
   */
  private val viewModel: StaticContentViewModel by fragmentViewModel()

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    binding!!.licenses.setOnClickListener {
      findNavController().navigate(
        StaticContentFragmentDirections
          .actionToOpenSourceLicenses(),
      )
    }
    // Tied to viewLifecycleOwner, so the provider is removed when the view is destroyed and is not
    // registered twice when the view is recreated.
    requireActivity().addMenuProvider(this, viewLifecycleOwner)
  }

  override fun onCreateMenu(
    menu: Menu,
    menuInflater: MenuInflater,
  ) {
    // If the current menu has no search item, nothing changes.
    menu.findItem(R.id.search)?.isVisible = false
  }

  /**
   * Handles no item, so selection passes on to other menu handlers.
   */
  override fun onMenuItemSelected(menuItem: MenuItem): Boolean = false

  override fun invalidate() {
    // The when has no else branch, so adding a StaticContentType value will not compile until it
    // is given a title here.
    withState(viewModel) { state ->
      val title =
        when (state.section) {
          StaticContentSection.IMPRINT -> R.string.legal_setting
          StaticContentSection.DATA_PRIVACY_STATEMENT -> R.string.data_protection_setting
          StaticContentSection.SERVICE_AGREEMENT -> R.string.title_service_agreement
        }
      binding!!.title.setText(title)
      (activity as AppCompatActivity).supportActionBar?.setTitle(title)

      val content = state.content
      // While the content is still loading, has failed or has not started, the web view keeps
      // whatever it showed before.
      if (content is Success) {
        // A new client is built from the current state on each successful render.
        binding!!.content.webViewClient = StaticContentWebViewClient(this@StaticContentFragment, state)
        // The loaded HTML fragment is wrapped in a page carrying the link styling
        binding!!.content.loadDataWithBaseURL(
          null,
          """<html><head><meta charset="UTF-8"><style type="text/css">a { color: #00a6eb; text-decoration: none; } a:hover { color: #7e8890; }body { margin: 0; } </style></head><body>${content()}</body></html>""",
          "text/html; charset=utf-8",
          "UTF-8",
          null,
        )
      }
    }
  }
}
