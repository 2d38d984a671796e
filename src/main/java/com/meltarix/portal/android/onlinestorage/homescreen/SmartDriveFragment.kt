package com.meltarix.portal.android.onlinestorage.homescreen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountUiEvents
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleActionBarDrawerToggle
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleFragmentApi
import com.meltarix.portal.android.lib.moduleintegrator.module.TopLevelNavigation
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment
import com.meltarix.portal.android.onlinestorage.explorer.TopAppBarState
import com.meltarix.portal.android.onlinestorage.explorer.type.AllFilesFragment
import com.meltarix.portal.android.onlinestorage.explorer.type.TrashFragment
import com.meltarix.portal.android.onlinestorage.fragment.AttentionMessageOnboardingFragment
import com.meltarix.portal.android.onlinestorage.fragment.OptionsMenuAddingDecider
import com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationDrawerFragment
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.StoragePermissionRevokedDialog
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.utils.HostHelper
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The home screen fragment of the app (own cloud tab).
 */
class SmartDriveFragment :
    Fragment(),
    ModuleFragmentApi,
    TopLevelNavigation,
    OptionsMenuAddingDecider,
    AttentionMessageOnboardingFragment.Callback {

    @Inject
    internal lateinit var factory: SmartDriveViewModelFactory

    /**
     * The factory is only read when viewModel is first used. It is injected in onAttach, so
     * nothing may touch viewModel before then.
     */
    private val viewModel: SmartDriveViewModel by viewModels { factory }

    /**
     * Interface between the host activity and the current fragment.
     */
    private var hostActivityApi: HostActivityApi? = null

    /**
     * For deep navigation behaviour.
     * Each time a intent is received within the [handleIntent] function, it is stored.
     * Later on, when the fragment goes on resume, this intent is handled.
     */
    private var pendingIntent: Intent? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // inject
        ComponentProvider.getApplicationComponent().inject(this)

        // save references / instances
        hostActivityApi = context as? HostActivityApi
        // The activity's launch intent is handled as a deep-navigation request on the first
        // onResume, like intents passed to handleIntent.
        pendingIntent = requireActivity().intent

        // options menu
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return content {
            // Get all data
            val state by viewModel.state.collectAsStateWithLifecycle()

            // Derived state
            val dataState = remember {
                derivedStateOf {
                    // The lookup assumes currentTabIndex always points at an entry of tabsData.
                    // derivedStateOf recomputes whenever state changes, with no remember keys.
                    state.tabsData[state.currentTabIndex]
                }
            }

            // Listen to most relevant changes
            val data = dataState.value
            // Keyed on the current tab's data, so the toolbar is updated only when that data
            // changes, not on every state emission.
            LaunchedEffect(data) {
                updateTopAppBarState(dataState.value?.topAppBarState)
            }
            val cloudState = state.cloudState
            // Keyed on cloudState, so the menu is rebuilt only when the cloud state changes.
            LaunchedEffect(cloudState) {
                // refresh the options menu on cloud state changes
                activity?.invalidateOptionsMenu()
            }

            // launch the view
            LooksTheme {
                SmartDriveScreen(
                    viewModel = viewModel,
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
    }

    private fun showMissingPermissionDialog() {
        StoragePermissionRevokedDialog.newInstance()
            .show(childFragmentManager, "StoragePermissionRevokedDialog")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // collect UI events
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and stops when the view is
            // destroyed. This keeps startActivity and dialog calls from running after onStop.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { event ->
                    when (event) {
                        is SmartDriveScreen.Event.OpenDrawer -> hostActivityApi?.openDrawer(true)
                        is SmartDriveScreen.Event.ShowMissingPermissionDialog ->
                            showMissingPermissionDialog()

                        is SmartDriveScreen.Event.LaunchIntent -> startActivity(event.intent)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // OnResume is dispatched before any pending intent, so the view model sees the resume
        // before the deep-navigation request.
        viewModel.onAction(SmartDriveScreen.Action.OnResume)
        // when the fragment is resumed, handle the stored intent
        pendingIntent?.let {
            viewModel.onAction(SmartDriveScreen.Action.OnIntentReceived(it))
        }

        // reset last saved intent
        pendingIntent = null
    }

    override fun getFragment(): Fragment = this

    /**
     * Return a [TopLevelNavigation] to communicate with the host app.
     */
    override fun getNavigation(): TopLevelNavigation = this

    override fun getAccountEventListener() =
        AccountUiEvents { account -> viewModel.onAction(SmartDriveScreen.Action.OnAccountSelected(account)) }

    override fun onBackPressed(): Boolean {
        // If we are not on the home tab, then take us to home tab
        if (viewModel.currentTab != SmartDriveScreen.State.Tab.AllFilesTab) {
            // Back from any other tab returns to the all-files tab and consumes the event.
            viewModel.onAction(SmartDriveScreen.Action.OnTabClick(SmartDriveScreen.State.Tab.AllFilesTab))
            return true
        }

        // Else, check if we need to go back into the explorer (current home fragment)
        val topAppBarState = viewModel.currentTabData?.topAppBarState ?: return false
        // Below the explorer root, back is delegated to the matching explorer child fragment. If
        // none is found, it is not consumed.
        if (!topAppBarState.isRoot) {
            val allFilesFragment = childFragmentManager.fragments
                .filterIsInstance<ExplorerFragment>()
                .firstOrNull {
                    when (viewModel.currentTab) {
                        SmartDriveScreen.State.Tab.AllFilesTab -> it is AllFilesFragment
                        SmartDriveScreen.State.Tab.TrashTab -> it is TrashFragment
                        else -> false
                    }
                }
            return allFilesFragment?.backPressed() ?: false
        }
        // No handling, etc just allow to pass up to Activity and pop the back stack
        return false
    }

    /**
     * Only the latest intent is kept; a second intent before onResume replaces the first. Once
     * resumed, the intent is handled immediately and nothing stays cached.
     */
    override fun handleIntent(activity: Activity, intent: Intent): Boolean {
        // cache the received intent for the next onResume
        pendingIntent = intent

        // onResume already reached
        if (isResumed) {
            // handle the new intent
            viewModel.onAction(SmartDriveScreen.Action.OnIntentReceived(intent))

            // clean the previous stored intent
            pendingIntent = null
        }
        // Always reports the intent as handled.
        return true
    }

    override fun getActionBarDrawerToggle(
        activity: AppCompatActivity,
        drawerLayout: DrawerLayout,
        toolbar: Toolbar,
        open: Int,
        close: Int
    ): ModuleActionBarDrawerToggle {
        return object : ModuleActionBarDrawerToggle(activity, drawerLayout, toolbar, open, close) {

            override fun onDrawerClosed(drawerView: View) {
                viewModel.onAction(SmartDriveScreen.Action.OnDrawerClosed)
            }

            override fun onDrawerOpened(drawerView: View) {
                // Does nothing if the drawer fragment is missing or has another type.
                val fragment = parentFragmentManager.findFragmentByTag(NavigationDrawerFragment.TAG)
                (fragment as? NavigationDrawerFragment)?.onDrawerOpened()
            }
        }
    }

    override fun onItemReselected() {
        viewModel.onAction(SmartDriveScreen.Action.OnNavigationReselected)
        val topBarState = viewModel.currentTabData?.topAppBarState
        updateTopAppBarState(topBarState)
    }

    override fun onItemSelected() {
        // The drawer is re-enabled on every selection, since fullscreen mode may have disabled it.
        hostActivityApi?.enableDrawer(true)

        viewModel.onAction(SmartDriveScreen.Action.OnNavigationSelected)
        val topBarState = viewModel.currentTabData?.topAppBarState
        updateTopAppBarState(topBarState)
    }

    /**
     * Will be called on unselecting an item or back navigation out of this Fragment.
     */
    override fun onItemUnselected() {
        // Skips the menu and action bar work when the fragment is detached or the activity is
        // finishing.
        if (activity != null && activity?.isFinishing == false) {
            activity?.invalidateOptionsMenu()
            // Leaving the tab always shows the action bar again and enables the drawer.
            toggleFullscreen(false)
        }
    }

    override fun isAllowedToAddOptionsMenu(): Boolean {
        return HostHelper.isCloudTabSelected(hostActivityApi)
    }

    override fun onAttentionMessageCallToActionClicked() {
        viewModel.onAction(SmartDriveScreen.Action.OnAttentionMessageCallToActionClicked)
    }

    /**
     * Updates the top app bar with the given [topAppBarState].
     */
    private fun updateTopAppBarState(topAppBarState: TopAppBarState?) {
        // With no top app bar state, the branded app name is shown without a subtitle.
        if (topAppBarState == null) {
            hostActivityApi?.updateToolbarTitle(getString(R.string.cloud_app_name_branded), null)
        } else if (topAppBarState.subtitle != null) {
            hostActivityApi?.updateToolbarTitle(topAppBarState.title, topAppBarState.subtitle)
        } else {
            hostActivityApi?.updateToolbarTitle(topAppBarState.title, null)
        }
        // The hamburger is shown at the explorer root or when there is no state; otherwise the
        // toolbar shows back navigation.
        hostActivityApi?.showHamburger(topAppBarState?.isRoot ?: true)
    }

    /**
     * Enters or exits fullscreen mode.
     *
     * In fullscreen mode (only while the cloud tab is selected), the top app bar is hidden and
     * the drawer is disabled.
     */
    private fun toggleFullscreen(isFullscreenMode: Boolean) {
        // Fullscreen is applied only while the cloud tab is selected; otherwise the request counts
        // as false.
        val isFullscreen = isFullscreenMode && HostHelper.isCloudTabSelected(hostActivityApi)
        hostActivityApi?.enableDrawer(!isFullscreen)
        (requireActivity() as? AppCompatActivity)?.supportActionBar?.run {
            if (isFullscreen) hide() else show()
        }
    }

    companion object {
        const val TAG = "SmartDriveFragment"
        fun newInstance(): SmartDriveFragment {
            // create fragment instance
            val fragment = SmartDriveFragment()

            // create and set argument Bundle
            val args = Bundle()
            // An empty arguments bundle is set; the fragment reads no arguments.
            fragment.arguments = args
            return fragment
        }

        const val SWITCH_TO_ONLINE_STORAGE_TAB = "SWITCH_TO_ONLINE_STORAGE_TAB"

        const val ONLINE_STORAGE_TAB_DEEP_NAVIGATION_TARGET =
            "ONLINE_STORAGE_TAB_DEEP_NAVIGATION_TARGET"
        const val TARGET_TIMELINE_FRAGMENT = "TARGET_TIMELINE_FRAGMENT"
        const val TARGET_SHARES_FRAGMENT = "TARGET_SHARES_FRAGMENT"
        const val INITIAL_AUTO_UPLOAD_FINISHED_NOTIFICATION_CLICK =
            "INITIAL_AUTO_UPLOAD_FINISHED_NOTIFICATION_CLICK"
        const val ACCESS_MEDIA_LOCATION_PERMISSION_REQUEST =
            "access-media-location-permission-request"
    }
}
