/*
 * Hosts the app's navigation and its surrounding chrome: the bottom navigation bar and the toolbar
 * both drive one NavController, and a bottom sheet offers dial, chat and mail actions built from
 * the contact that HostViewModel loads. onCreate wires the views first and then subscribes to the
 * view model's async fields. On a first run a blocking progress dialog waits for the sync result,
 * the loaded start destination replaces the graph, and a pending app language is applied. Every
 * state change ends in invalidate, which sets the bottom bar, the settings badge, the contact
 * entries and the update prompt from the current state. Destination changes, which switch the
 * toolbar logo and background, are observed only between onResume and onPause.
 */
package de.miritra.byk.additiveguide.core

import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.os.LocaleListCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import app.di.BaseHostActivity
import app.di.ConnectionErrorDialogFragment
import app.di.HostState
import app.search.QueryListener
import app.settings.HomepageDestination
import app.util.EspressoIdlingResource
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.viewModel
import com.airbnb.mvrx.withState
import com.byk.additiveguide.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import de.miritra.byk.additiveguide.contact.Contact
import de.miritra.byk.additiveguide.databinding.ActivityHostBinding
import timber.log.Timber

class HostActivity : BaseHostActivity<ActivityHostBinding>(ActivityHostBinding::inflate),
    NavController.OnDestinationChangedListener, MavericksView {
    companion object {
        /**
         * Destinations that AppBarConfiguration treats as top level, so they show no up arrow, and
         * that onDestinationChanged gives the logo and the top background.
         */
        @JvmField val topLevelDestinationIds = setOf(
            R.id.startFragment,
            R.id.marketsFragment,
            R.id.additivesFamilyFragment,
            R.id.favoritesFragment,
            R.id.serviceAgreementConfirmationFragment
        )
    }

    /** The [NavController] whose navigation graph is managed by the [NavHost]. */
    lateinit var navController: NavController
    /**
     * The [AppBarConfiguration] used to configure the display of the action bar
     *
     * @see [setupActionBarWithNavController]
     */
    private lateinit var appBarConfiguration: AppBarConfiguration
    /**
     * Created once in onCreate and attached to the settings item each time the menu is inflated;
     * invalidate shows it while updateAvailable holds true.
     */
    private lateinit var settingsBadge: BadgeDrawable

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    /**
     * The fragment container's layout params and the behavior it was inflated with; the behavior
     * is kept so invalidate can restore it after swapping in a ScrollingViewBehavior.
     */
    private lateinit var fragmentLayoutParams: CoordinatorLayout.LayoutParams
    private lateinit var fragmentBehaviour: CoordinatorLayout.Behavior<*>

    val viewModel: HostViewModel by viewModel()
    // used to hide options menu while the bottom bar is hidden
    private var optionsMenuEnabled: Boolean = true
    // the update prompt while it is up, so that later invalidates don't stack another on it
    private var updateDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that it is in effect before any view is
        // inflated.
        setTheme(R.style.Theme_App)
        super.onCreate(savedInstanceState)

        // Captured by both the firstRun and the sync callbacks: it is set only on a connected
        // first run and dismissed when sync succeeds or fails.
        var progressDialog: DialogInterface? = null

        navController = findNavController(R.id.fragment)

        binding.bottomNav.apply {
            setupWithNavController(navController)
            // Replaces the item listener installed by setupWithNavController: a tap navigates to
            // the destination whose id equals the menu item id, and returning true marks the item
            // as selected.
            setOnItemSelectedListener { navController.navigate(it.itemId); true }
        }

        appBarConfiguration = AppBarConfiguration(topLevelDestinationIds)
        settingsBadge = BadgeDrawable.create(this)

        setSupportActionBar(binding.toolbar)
        setupActionBarWithNavController(navController, appBarConfiguration)

        // The sheet starts hidden, and the background behind it is visible in every other state,
        // e.g. collapsed or expanded.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet.root).apply {
            state = BottomSheetBehavior.STATE_HIDDEN
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    binding.bottomSheetBackground.isVisible = newState != BottomSheetBehavior.STATE_HIDDEN
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
            })
        }
        // The !! means the layout must give the fragment container a CoordinatorLayout behavior,
        // otherwise onCreate throws.
        fragmentLayoutParams = binding.root.findViewById<View>(R.id.fragment)!!.layoutParams as CoordinatorLayout.LayoutParams
        fragmentBehaviour = fragmentLayoutParams.behavior!!

        binding.defaultNavigation.setOnClickListener {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        binding.bottomSheet.call.setOnClickListener {
            // Each entry does nothing while its contact field is null. The phone number goes into
            // a tel: URI for ACTION_DIAL, which opens the dialer without placing a call. The chat
            // value is opened as a URI as it stands, and the three mail fields become mailto: URIs
            // sent with ACTION_SENDTO.
            withContact { contact -> contact.phone?.let { startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$it"))) } }
        }
        binding.bottomSheet.chat.setOnClickListener {
            withContact { contact -> contact.chat?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) } }
        }
        binding.bottomSheet.generalContact.setOnClickListener {
            withContact { contact -> contact.generalContact?.let { startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$it"))) } }
        }
        binding.bottomSheet.technicalService.setOnClickListener {
            withContact { contact -> contact.technicalService?.let { startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$it"))) } }
        }
        binding.bottomSheet.regulatoryAffairs.setOnClickListener {
            withContact { contact -> contact.regulatoryAffairs?.let { startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$it"))) } }
        }

        // Any state change schedules invalidate, so the views below follow the view model without
        // their own subscriptions.
        viewModel.subscribe(this) { postInvalidate() }

        // uniqueOnly delivers each distinct value once, so the dialogs are not shown again for a
        // value already handled. The pair holds whether this is a first run and whether a
        // connection exists. Offline, only the error dialog appears. Online, a non-cancellable
        // progress dialog is shown and the idling resource is raised so tests wait for the sync.
        viewModel.onAsync(HostState::firstRun, uniqueOnly()) { (isFirstRun, isConnected) ->
            if (isFirstRun) {
                if (!isConnected) {
                    ConnectionErrorDialogFragment().show(supportFragmentManager, "HostActivity")
                } else {
                    val dialog = Dialog(this)
                    dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.progress_dialog, null, false))
                    dialog.setCancelable(false)
                    dialog.window!!.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, R.color.dialogBackground)))
                    dialog.show()
                    progressDialog = dialog
                    EspressoIdlingResource.increment()
                }
            }
        }

        // Failure shows a short snackbar over the bottom navigation, dismisses any progress dialog
        // and logs the error; success dismisses the dialog and lowers the idling resource.
        viewModel.onAsync(
            HostState::sync,
            uniqueOnly(),
            onFail = {
                Snackbar.make(
                    binding.bottomNav,
                    resources.getString(R.string.connectionerror_stateneedsupdate_message),
                    Snackbar.LENGTH_SHORT
                ).show()
                progressDialog?.dismiss()
                Timber.e(it)
            }
        ) {
            progressDialog?.dismiss()
            EspressoIdlingResource.decrement()
        }

        // A pending service agreement overrides the homepage setting. For example, (true,
        // FAVORITES) starts at the confirmation screen and (false, FAVORITES) starts at
        // favoritesFragment. The graph is inflated fresh and set again so the chosen start
        // destination takes effect.
        viewModel.onAsync(HostState::startDestination, uniqueOnly()) { (serviceAgreeAcceptedRequired, startDestination) ->
            val graph = navController.navInflater.inflate(R.xml.nav)
            graph.setStartDestination(
                when {
                    serviceAgreeAcceptedRequired -> R.id.serviceAgreementConfirmationFragment
                    else -> when (startDestination) {
                        HomepageDestination.START -> R.id.startFragment
                        HomepageDestination.MARKETS -> R.id.marketsFragment
                        HomepageDestination.ADDITIVES -> R.id.additivesFamilyFragment
                        HomepageDestination.FAVORITES -> R.id.favoritesFragment
                    }
                }
            )
            navController.setGraph(graph, null)
        }

        viewModel.onAsync(HostState::appLanguageToMigrate, uniqueOnly()) {
            // Applying the locale can recreate the activity. markAppLanguageMigrated() is called right
            // after the change.
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.create(it))
            viewModel.markAppLanguageMigrated()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // While the menu is disabled it stays empty, so settings and search can't be reached; true
        // is still returned so the toolbar keeps a menu.
        if (optionsMenuEnabled) {
            menuInflater.inflate(R.menu.activity_host, menu)
            BadgeUtils.attachBadgeDrawable(settingsBadge, binding.toolbar, R.id.settings)
        }
        return true
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A query delivered by a new VIEW intent goes only to the first fragment of the nav host's
        // child fragment manager, and only if that fragment implements QueryListener.
        if (intent?.action == Intent.ACTION_VIEW && intent.hasExtra("query")) {
            val fragment = supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.get(0)
            (fragment as? QueryListener)?.query(intent.getStringExtra("query"))
        }
    }

    /**
     * Uses the same configuration, so top-level destinations never navigate up; falls back to the
     * default when the controller can't.
     */
    override fun onSupportNavigateUp(): Boolean =
        (navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp())

    /**
     * Settings and search both navigate and then map to true through let; any other item is left
     * to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean { return when (item.itemId) {
        R.id.settings -> navController.navigate(R.id.settingsFragment)
        R.id.search -> navController.navigate(R.id.action_global_searchFragment)
        else -> return super.onOptionsItemSelected(item)
    }.let { true } }

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        when (destination.id) {
            in topLevelDestinationIds -> {
                supportActionBar?.apply {
                    // Top-level screens get the logo, inset on its left side by the medium
                    // dimension, and the toolbar top background; every other screen clears both.
                    setLogo(InsetDrawable(ContextCompat.getDrawable(this@HostActivity, R.drawable.ic_logo), resources.getDimensionPixelSize(R.dimen.medium), 0, 0, 0))
                    setBackgroundDrawable(ContextCompat.getDrawable(this@HostActivity, R.drawable.toolbar_top_background))
                }
            }
            else -> {
                supportActionBar?.apply {
                    setLogo(null)
                    setBackgroundDrawable(null)
                }
            }
        }
    }

    override fun onPause() {
        // don't listen to destination changes anymore..
        navController.removeOnDestinationChangedListener(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Paired with the removal in onPause, so toolbar changes happen only while the activity is
        // in the foreground; NavController reports the current destination to a newly added
        // listener.
        navController.addOnDestinationChangedListener(this)
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        // Every touch or key event asks the view model to sync, and ends the markets' scroll hint.
        viewModel.sync()
        viewModel.recordInteraction()
    }

    override fun invalidate() {
        withState(viewModel) { state ->
            val startDestination = state.startDestination
            if (startDestination is Success) {
                // the bottom bar is hidden while the service agreement has to be confirmed
                val bottomBarVisible = !startDestination().first
                binding.bottomBar.isVisible = bottomBarVisible
                binding.defaultNavigation.isVisible = bottomBarVisible
                fragmentLayoutParams.behavior = if (bottomBarVisible) fragmentBehaviour else AppBarLayout.ScrollingViewBehavior()
                if (!bottomBarVisible) fragmentLayoutParams.bottomMargin = 0
                optionsMenuEnabled = bottomBarVisible
                invalidateOptionsMenu() // trigger update of action bar
            }

            val hasUpdate = state.updateAvailable
            // While the check is loading or has failed, the badge keeps its previous visibility.
            if (hasUpdate is Success) settingsBadge.isVisible = hasUpdate()

            val contact = state.contact
            if (contact is Success) {
                // Entries are hidden for null fields, matching the no-op of their click handlers.
                binding.bottomSheet.call.isGone = contact().phone == null
                binding.bottomSheet.chat.isGone = contact().chat == null
                binding.bottomSheet.generalContact.isGone = contact().generalContact == null
                binding.bottomSheet.technicalService.isGone = contact().technicalService == null
                binding.bottomSheet.regulatoryAffairs.isGone = contact().regulatoryAffairs == null
            }

            // hasUpdate() is null unless the check succeeded, hence the comparison with true. The
            // prompt appears only when the snooze time has passed, the language package settings
            // are not the current screen, and no earlier prompt is still showing. Both buttons
            // snooze, and the positive one also opens those settings.
            if (hasUpdate() == true && state.showUpdateAvailableDialogFrom < System.currentTimeMillis() && navController.currentDestination?.id != R.id.languagePackageSettingsFragment && updateDialog?.isShowing != true) {
                updateDialog = AlertDialog.Builder(this)
                    .setMessage(R.string.update_info)
                    .setPositiveButton(R.string.action_check_update) { _, _ ->
                        viewModel.snoozeUpdate()
                        navController.navigate(R.id.languagePackageSettingsFragment)
                    }
                    .setNegativeButton(R.string.action_close_message) { d, _ -> d.dismiss(); viewModel.snoozeUpdate() }
                    .show()
            }
        }
    }

    /**
     * Does nothing until the contact has loaded successfully, nor where no app handles the entry
     * (no dialer on a Wi-Fi-only tablet, no mail app).
     */
    private fun withContact(block: (Contact) -> Unit) {
        withState(viewModel) { state -> state.contact()?.let { try { block(it) } catch (e: ActivityNotFoundException) { } } }
    }
}
