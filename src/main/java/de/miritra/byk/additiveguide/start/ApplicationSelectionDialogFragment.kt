/*
 * A bottom sheet lists markets, each followed by its categories, and navigates with the chosen
 * row's id. onCreateView inflates the layout and builds the binding by hand. onViewCreated
 * attaches the adapter and the close button. invalidate, which Mavericks calls on state changes,
 * flattens loaded data into the adapter's list. The binding exists only between onCreateView and
 * onDestroyView, so onViewCreated and invalidate rely on running inside that span.
 */
package de.miritra.byk.additiveguide.start

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.p_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.airbnb.mvrx.MavericksDelegateProvider as w_2
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.adapter.items.ApplicationSelectionDialogState
import app.adapter.items.ApplicationSelectionToCategoryProductsAction
import app.adapter.items.ApplicationSelectionViewModel as ApplicationSelectionDialogViewModel
import app.adapter.items.FamilyItem
import app.adapter.items.SelectionListAdapter as ApplicationSelectionAdapter
import com.byk.additiveguide.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.miritra.byk.additiveguide.databinding.DialogApplicationSelectionBinding
import com.airbnb.mvrx.MavericksViewModelProvider.get as createViewModel
import a9.f_2.p as findChildViewById
import com.airbnb.mvrx.withState
import com.airbnb.mvrx.InternalMavericksApi
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MavericksStateFactory as StateFactory
import com.airbnb.mvrx.MavericksView as StateView
import com.airbnb.mvrx.Success

class ApplicationSelectionDialogFragment : BottomSheetDialogFragment(), StateView {

    /**
     * State subscriptions follow the view's lifecycle while a view exists, and fall back to the
     * fragment itself otherwise.
     */
    override val subscriptionLifecycleOwner: LifecycleOwner
        get() = viewLifecycleOwnerLiveData.value ?: this

    private val viewModel: ApplicationSelectionDialogViewModel by ViewModelDelegate(ApplicationSelectionDialogViewModel::class)

    private var binding : DialogApplicationSelectionBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_application_selection, container, false)
        // Tracks the id of the first required view that could not be found
        var missingId = R.id.applications
        // Required views are checked in order, and missingId always names the one about to be
        // checked. If close is absent, the exception reports R.id.close.
        val applications = findChildViewById(view, R.id.applications) as RecyclerView?
        if (applications != null) {
            missingId = R.id.close
            val close = findChildViewById(view, R.id.close) as ImageButton?
            if (close != null) {
                missingId = R.id.title
                // The title is only checked for presence; the binding keeps just the root, the
                // list and the close button.
                if ((findChildViewById(view, R.id.title) as TextView?) != null) {
                    val root = view as ConstraintLayout
                    binding = DialogApplicationSelectionBinding(root, applications, close)
                    return root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // Throws with the missing view's resource name rather than returning a partly bound
        // layout.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        // Releases the old view hierarchy while the fragment itself may stay alive.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Non-null here because onCreateView either set the binding or threw.
        binding!!.let {
            // The adapter hands back a row id, which becomes the argument of the navigation
            // action.
            it.applications.adapter = ApplicationSelectionAdapter { id ->
                findNavController().navigate(
                    ApplicationSelectionToCategoryProductsAction(id)
                )
            }

            it.close.setOnClickListener { dismiss() }
        }
    }

    override fun invalidate() {
        withState(viewModel) { state ->
            val applications = state.applications
            // Any state other than Success leaves the current list untouched.
            if (applications is Success) {
                val adapter = binding!!.let {
                    it.applications.adapter as ApplicationSelectionAdapter
                }
                // Each market becomes an item flagged true, followed by its categories flagged
                // false. One market with two categories gives three items.
                adapter.submitList(applications().flatMap { (market, categories) ->
                    listOf(FamilyItem(market.id, market.label, true)) + categories.map {
                        FamilyItem(it.id, it.name, false)
                    }
                })
            }
        }
    }

    @OptIn(InternalMavericksApi::class)
    private class ViewModelDelegate(
        private val viewModelClass: KClass<ApplicationSelectionDialogViewModel>
    ) : w_2<Fragment, ApplicationSelectionDialogViewModel>(){
        override operator fun provideDelegate(thisRef: Fragment, property: KProperty<*>): Lazy<ApplicationSelectionDialogViewModel> {

            // The factory lambda builds the view model with MavericksViewModelProvider.get, keyed
            // by the view model's class name. It uses a FragmentViewModelContext on the host
            // activity and this fragment, plus the supplied initial state factory.
            return p_2.h.a(
                thisRef, property,
                viewModelClass,
                { viewModelClass.java.name },
                ApplicationSelectionDialogState::class,
                { stateFactory: StateFactory<ApplicationSelectionDialogViewModel, ApplicationSelectionDialogState> ->
                    createViewModel(
                        viewModelClass.java,
                        ApplicationSelectionDialogState::class.java,
                        FragmentViewModelContext(thisRef.requireActivity(), p_2.d(thisRef), thisRef),
                        viewModelClass.java.name,
                        initialStateFactory = stateFactory
                    )
                }
            )
        }
    }
}
