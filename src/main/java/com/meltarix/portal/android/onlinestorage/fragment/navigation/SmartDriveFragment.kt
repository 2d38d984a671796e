/*
 * Hosts the online storage tab: it keeps one child fragment at a time in a container (file list,
 * trash, shares, timeline or an onboarding screen) and keeps the navigation drawer selection,
 * drawer lock and action bar in step with it. Host tab events, account changes and incoming
 * intents all end in the switch methods, which go through displayFragment or direct child
 * transactions. Intents that arrive while the fragment is not resumed are stored and replayed in
 * onResume. The stored intent's action is cleared after tab navigation so a later resume does not
 * repeat it. A storage permission event stream is subscribed in onCreate and disposed in
 * onDestroy.
 */
package com.meltarix.portal.android.onlinestorage.fragment.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.moduleintegrator.host.model.Capability
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountUiEvents
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleActionBarDrawerToggle
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleFragmentApi
import com.meltarix.portal.android.lib.moduleintegrator.module.TopLevelNavigation
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.Onboarding
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment
import com.meltarix.portal.android.onlinestorage.explorer.type.AllFilesFragment
import com.meltarix.portal.android.onlinestorage.explorer.type.TrashFragment
import com.meltarix.portal.android.onlinestorage.fragment.AttentionMessageOnboardingFragment
import com.meltarix.portal.android.onlinestorage.fragment.HostTabSelectionListener
import com.meltarix.portal.android.onlinestorage.fragment.OptionsMenuAddingDecider
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.SingleEventStoragePermissionRevokedEventBus
import com.meltarix.portal.android.onlinestorage.mediabackup.StoragePermissionRevokedDialog
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.deeplink.DeeplinkRoute
import com.meltarix.portal.android.onlinestorage.module.cloudcore.deeplink.consumeCloudDeeplink
import com.meltarix.portal.android.onlinestorage.module.cloudcore.deeplink.extractCloudDeeplinkRoute
import com.meltarix.portal.android.onlinestorage.module.cloudcore.deeplink.hasCloudDeeplink
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.modules.HostBuildConfig
import com.meltarix.portal.android.onlinestorage.modules.OnlineStorageIntentResolver
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutoUploadPreferenceActivity
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineType
import com.meltarix.portal.android.onlinestorage.shares.list.SharesFragment
import com.meltarix.portal.android.onlinestorage.shares.list.SharesFragmentLaunchParams
import com.meltarix.portal.android.onlinestorage.shares.list.modern.NewSharesFragment
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.android.onlinestorage.utils.HostHelper
import com.meltarix.portal.apps.android.core.analytics.Analytics
import com.meltarix.portal.apps.android.core.analytics.model.TrackerSection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

/**
 * Serves as the module fragment, its own top level navigation and the callback of the onboarding
 * fragment, so the host talks to this one object for every tab event.
 */
class SmartDriveFragment : androidx.fragment.app.Fragment(), ModuleFragmentApi, TopLevelNavigation, OptionsMenuAddingDecider,
    AttentionMessageOnboardingFragment.Callback {

    companion object {
        /**
         * Intent keys read by consumeIntent: SWITCH_TO_ONLINE_STORAGE_TAB is matched against the
         * action, and the other keys are extras whose presence or value picks what happens.
         */
        const val ONLINE_STORAGE_TAB_DEEP_NAVIGATION_TARGET = "ONLINE_STORAGE_TAB_DEEP_NAVIGATION_TARGET"
        const val INITIAL_AUTO_UPLOAD_FINISHED_NOTIFICATION_CLICK = "INITIAL_AUTO_UPLOAD_FINISHED_NOTIFICATION_CLICK"
        const val SWITCH_TO_ONLINE_STORAGE_TAB = "SWITCH_TO_ONLINE_STORAGE_TAB"
        const val TARGET_TIMELINE_FRAGMENT = "TARGET_TIMELINE_FRAGMENT"
        const val TARGET_SHARES_FRAGMENT = "TARGET_SHARES_FRAGMENT"
        const val TAG = "SmartDriveFragment"
        const val ACCESS_MEDIA_LOCATION_PERMISSION_REQUEST =
            "access-media-location-permission-request"

        /**
         * Starts with an empty Bundle so the arguments are never null.
         */
        fun newInstance(): SmartDriveFragment {
            val smartDriveFragment = SmartDriveFragment()
            smartDriveFragment.arguments = Bundle()
            return smartDriveFragment
        }
    }

    /**
     * Records the class of each fragment shown through displayFragment and supplies the entry
     * point that picks the first fragment.
     */
    @Inject
    internal lateinit var navigation: Navigation

    @Inject
    lateinit var hostApi: HostApi

    @Inject
    lateinit var intentResolver: OnlineStorageIntentResolver

    @Inject
    lateinit var singleEventStoragePermissionRevokedEventBus: SingleEventStoragePermissionRevokedEventBus

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var androidPermissions: AndroidPermissions

    @Inject
    lateinit var accountManager: OnlineStorageAccountManager

    /**
     * Pending intent: taken from the activity in onCreate, and replaced by handleIntent when it
     * arrives while not resumed. onResume replays it on every resume until its action is cleared.
     */
    private var intent: Intent? = null

    private lateinit var fragmentContainer: FrameLayout

    private lateinit var cloudNotSupportedContainer: View

    @Inject
    internal lateinit var onboarding: Onboarding

    /**
     * Null when the attaching context does not implement HostActivityApi; every use goes through a
     * safe call, so drawer calls then do nothing.
     */
    private var hostActivityApi: HostActivityApi? = null

    /**
     * Holds the permission revocation subscription so onDestroy can dispose it.
     */
    private var disposable: Disposable? = null

    /**
     * Fullscreen is only entered when requested and the cloud tab is currently selected. For
     * example, enable=true with another tab selected keeps the drawer enabled and the action bar
     * shown. Fullscreen disables the drawer and hides the support action bar.
     */
    private fun enableFullscreenMode(enable: Boolean) {
        val cloudTrackerTabEnabled = enable && HostHelper.isCloudTabSelected(hostActivityApi)

        hostActivityApi?.enableDrawer(!cloudTrackerTabEnabled)
        (requireActivity() as? AppCompatActivity)?.supportActionBar.let {
            if (cloudTrackerTabEnabled) {
                it?.hide()
            } else {
                it?.show()
            }
        }
    }

    /**
     * Whatever child currently sits in the container, or null before the first transaction has
     * been executed.
     */
    fun getCurrentActiveFragment(): androidx.fragment.app.Fragment? =
        childFragmentManager.findFragmentById(R.id.fragment_container)

    /**
     * Reads the tag the fragment reports through Tagable, not the fragment manager tag; null or
     * untagged fragments give an empty string.
     */
    private fun extractNavigationTag(fragment: androidx.fragment.app.Fragment?): String {
        var navigationTag = ""
        if (fragment is Tagable) {
            navigationTag = fragment.navigationTag
        }
        return navigationTag
    }

    private val navigationDrawerFragment: NavigationDrawerFragment?
        get() =
            requireActivity().supportFragmentManager.findFragmentByTag(NavigationDrawerFragment.TAG) as? NavigationDrawerFragment

    /**
     * The tags map to the same indices that switchFragment accepts, 0 to 3. An empty tag or a tag
     * not in this list leaves the selection unchanged, as does a missing drawer fragment.
     */
    private fun setDrawerSelection(drawerSelectionTag: String) {
        if (navigationDrawerFragment != null && drawerSelectionTag.isNotEmpty()) {
            val navigationDrawerFragment = navigationDrawerFragment
            when (drawerSelectionTag) {
                "AllFilesFragment" -> navigationDrawerFragment?.setSelection(0)
                "TrashFragment" -> navigationDrawerFragment?.setSelection(1)
                "SharesFragment" -> navigationDrawerFragment?.setSelection(2)
                "TimelineFragment" -> navigationDrawerFragment?.setSelection(3)
            }
        }
    }

    /**
     * Reselecting the file list while it is already shown resets its navigation instead of
     * creating a new instance; an empty container is filled synchronously through
     * addInitialResourceListFragment.
     */
    private fun switchToResourceListFragment() {
        val currentActiveFragment = getCurrentActiveFragment()
        if (currentActiveFragment == null) {
            addInitialResourceListFragment()
        } else {
            val navigationTag = extractNavigationTag(currentActiveFragment)
            if ("AllFilesFragment" == navigationTag && currentActiveFragment is NavigationStateResetter) {
                currentActiveFragment.resetNavigationState()
            } else {
                displayFragment(AllFilesFragment(), "AllFilesFragment")
            }
        }
    }

    /**
     * No null case is needed here: an empty container yields an empty tag, which falls through to
     * displayFragment.
     */
    private fun switchToTrashListFragment() {
        val currentActiveFragment = getCurrentActiveFragment()
        val navigationTag = extractNavigationTag(currentActiveFragment)
        if ("TrashFragment" == navigationTag && currentActiveFragment is NavigationStateResetter) {
            currentActiveFragment.resetNavigationState()
        } else {
            displayFragment(TrashFragment(), "TrashFragment")
        }
    }

    /**
     * Injection happens in onAttach so the injected fields are set before onCreate uses the event
     * bus.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        hostActivityApi = context as? HostActivityApi
        ComponentProvider.getApplicationComponent().inject(this)
    }

    /**
     * Forwarded only when the child is at least STARTED, so a child whose view is not up does not
     * react to a reselect.
     */
    override fun onItemReselected() {
        Timber.v("Drive: onItemReselected")
        val currentActiveFragment = getCurrentActiveFragment() ?: return
        if (!currentActiveFragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            return
        }
        if (currentActiveFragment is HostTabSelectionListener) {
            currentActiveFragment.onItemReselected()
        }
    }

    /**
     * The child hears of the selection first. hostActivityApi is then refreshed from the current
     * activity and the drawer enabled, but maybeShowAttentionMessage may disable it again by
     * entering fullscreen.
     */
    override fun onItemSelected() {
        Timber.v("Drive: onItemSelected")

        getCurrentActiveFragment()?.also { fragment ->
            if (fragment is HostTabSelectionListener) {
                fragment.onItemSelected()
            }
        }

        if (activity is HostActivityApi) {
            hostActivityApi = activity as? HostActivityApi
            hostActivityApi?.enableDrawer(true)
        }
        maybeShowAttentionMessage()
    }

    /**
     * False when there is no selected account or it has no capabilities.
     */
    private fun isCurrentAccountSupportingCloud() =
        hostApi.getCurrentSelectedAccount()?.capabilities?.contains(Capability.CLOUD) ?: false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Captures the launching intent so onResume can act on it once the view exists.
        intent = requireActivity().intent
        observeAutoBackupPermissionRevocation()
    }

    /**
     * bindView must run before any call to showCloudNotSupportedView, which writes the two
     * lateinit views.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v: View = inflater.inflate(R.layout.cloud_fragment_smart_drive, container, false)
        bindView(v)
        return v
    }

    private fun bindView(mainView: View) {
        fragmentContainer = mainView.findViewById(R.id.fragment_container)
        cloudNotSupportedContainer = mainView.findViewById(R.id.fragment_cloud_not_supported)
        val switchAccount = mainView.findViewById<View>(R.id.not_supported_switch_account)
        // Opens the host drawer so the user can switch accounts.
        switchAccount.setOnClickListener { openDrawer() }
    }

    /**
     * Onboarding wins over any content. Otherwise a fragment is added only when the container is
     * empty, so returning to a resumed tab keeps its current screen.
     */
    private fun addInitialFragmentIfNeeded() {
        if (onboarding.shouldShowOnboarding()) {
            switchToAttentionMessageFragment()
        } else {
            if (getCurrentActiveFragment() == null) {
                if (navigation.entryPoint == TimelineFragment::class.java) {
                    addInitialTimelineFragment()
                } else {
                    addInitialResourceListFragment()
                }
            }
        }
    }

    /**
     * commitNow executes the transaction synchronously, so getCurrentActiveFragment sees the new
     * fragment on the next line.
     */
    private fun addInitialResourceListFragment() {
        childFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, AllFilesFragment(), "AllFilesFragment")
            .commitNow()
        setDrawerSelection("AllFilesFragment")
    }

    // The file list is added underneath so that going back from the timeline lands on it.
    private fun addInitialTimelineFragment() {
        // Both fragments go into the same container within one synchronous transaction, tagged so
        // that drawer selection index 3 is set afterwards.
        val timelineFragment = TimelineFragment.newInstanceWithDefaultPadding(TimelineType.TIMELINE_REGULAR, requireContext())
        childFragmentManager.beginTransaction()
            .add(R.id.fragment_container, AllFilesFragment(), "AllFilesFragment")
            .replace(R.id.fragment_container, timelineFragment, "TimelineFragment")
            .commitNow()
        setDrawerSelection("TimelineFragment")
    }

    private fun openDrawer() {
        hostActivityApi?.openDrawer()
    }

    /**
     * The account capability is checked on every resume, so switching to an account without cloud
     * support swaps in the not-supported view.
     */
    override fun onResume() {
        super.onResume()
        if (!isCurrentAccountSupportingCloud()) {
            showCloudNotSupportedView(true)
        } else {
            showCloudNotSupportedView(false)
            addInitialFragmentIfNeeded()
            intent?.also {
                // In the all-in-one host the stored intent is only consumed when the resolver
                // accepts it. Otherwise every stored intent is passed on, and consumeIntent
                // ignores the ones it does not recognise.
                if (hostApi.isAllInOne()) {
                    if (intentResolver.canHandleIntent(it)) {
                        consumeIntent(it)
                    }
                } else {
                    consumeIntent(it)
                }
            }
        }
        checkForLegacyStorage()
    }

    /**
     * Debug-only logging; Environment.isExternalStorageLegacy exists from Android Q, hence the SDK
     * check.
     */
    private fun checkForLegacyStorage() {
        if (HostBuildConfig.isDebug() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Timber.d("Using Legacy Storage: %s", Environment.isExternalStorageLegacy())
        }
    }

    /**
     * Stops permission events from reaching a destroyed fragment.
     */
    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }

    /**
     * The indices match setDrawerSelection: 0 files, 1 trash, 2 shares with default params, 3
     * timeline. Any other value throws.
     */
    fun switchFragment(type: Int) {
        when (type) {
            0 -> switchToResourceListFragment()
            1 -> switchToTrashListFragment()
            2 -> switchToSharesFragment(SharesFragmentLaunchParams())
            3 -> switchToPhotosFragment()
            else -> throw IllegalArgumentException("This type ($type) is not supported")
        }
    }

    /**
     * A shares screen is only replaced when its launch params differ. For example, opening shares
     * with equal params while SharesFragment is shown does nothing, while different params or a
     * missing argument create a new instance.
     */
    private fun switchToSharesFragment(sharesFragmentLaunchParams: SharesFragmentLaunchParams) {
        if (getCurrentActiveFragment() !is SharesFragment) {
            val sharesLaunchParams = SharesFragment.newInstance(sharesFragmentLaunchParams)
            displayFragment(sharesLaunchParams, "SharesFragment")
        } else {
            val sharesLaunchParams = getCurrentActiveFragment()?.requireArguments()?.getParcelable<SharesFragmentLaunchParams>(
                "SHARES_FRAGMENT_LAUNCH_PARAMS"
            )
            if (sharesLaunchParams == null || sharesLaunchParams != sharesFragmentLaunchParams) {
                displayFragment(SharesFragment.newInstance(sharesFragmentLaunchParams), "SharesFragment")
            }
        }
    }

    /**
     * An already shown timeline is refreshed in place instead of being recreated.
     */
    private fun switchToPhotosFragment() {
        val currentActiveFragment = getCurrentActiveFragment()
        if (currentActiveFragment is TimelineFragment) {
            currentActiveFragment.refreshUi()
        } else {
            displayFragment(TimelineFragment.newInstanceWithDefaultPadding(TimelineType.TIMELINE_REGULAR, requireContext()), "TimelineFragment")
        }
    }

    /**
     * The two containers are always set opposite to each other, and the drawer gets the same flag.
     */
    private fun showCloudNotSupportedView(shouldShowNotSupportedView: Boolean) {
        cloudNotSupportedContainer.visibility = if (shouldShowNotSupportedView) View.VISIBLE else View.GONE
        fragmentContainer.visibility = if (!shouldShowNotSupportedView) View.VISIBLE else View.GONE
        navigationDrawerFragment?.showCloudNotSupportedView(shouldShowNotSupportedView)
    }

    /**
     * The current child is removed synchronously before the onboarding fragment is added, so the
     * container never holds both. commitAllowingStateLoss lets this run even after the state has
     * been saved.
     */
    private fun switchToAttentionMessageFragment() {
        val currentActiveFragment = getCurrentActiveFragment()
        if (currentActiveFragment != null) {
            childFragmentManager.beginTransaction().remove(currentActiveFragment).commitNow()
        }

        val attentionMessageOnboardingFragment = AttentionMessageOnboardingFragment()
        enableFullscreenMode(true)
        childFragmentManager.beginTransaction()
            .add(R.id.fragment_container, attentionMessageOnboardingFragment, "attention_message_onboarding_tag")
            .commitAllowingStateLoss()
    }

    /**
     * Leaves fullscreen and records the class before committing. commit is asynchronous, so
     * getCurrentActiveFragment still returns the old child until the transaction executes, while
     * the drawer selection changes at once.
     */
    private fun displayFragment(targetFragment: androidx.fragment.app.Fragment, tag: String) {
        enableFullscreenMode(false)
        navigation.setCurrentFragment(targetFragment.javaClass)
        childFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, targetFragment, tag)
            .commit()
        setDrawerSelection(tag)
    }

    /**
     * Shares and timeline screens always go back to the file list. Explorer screens first handle
     * back themselves. For example, trash at its root returns false from backPressed, so the file
     * list is shown and true returned, while an unhandled back on the file list returns false for
     * the host to handle.
     */
    override fun onBackPressed(): Boolean {
        val currentFragment = getCurrentActiveFragment()
        if (needsToGoBackToAllFiles(currentFragment)) {
            switchFragment(0)
            return true
        }
        if (currentFragment is ExplorerFragment) {
            val backPressWasHandled = (currentFragment as? ExplorerFragment)?.backPressed() ?: false
            return if (!backPressWasHandled && currentFragment !is AllFilesFragment) {
                switchFragment(0)
                true
            } else {
                backPressWasHandled
            }
        }
        return false
    }

    /**
     * Covers both shares implementations and the timeline; these are never asked to handle back
     * themselves.
     */
    private fun needsToGoBackToAllFiles(currentFragment: androidx.fragment.app.Fragment?) : Boolean {
        return currentFragment is SharesFragment ||
                currentFragment is NewSharesFragment ||
                currentFragment is TimelineFragment
    }

    override fun getFragment(): androidx.fragment.app.Fragment {
        return this
    }

    override fun getNavigation(): TopLevelNavigation {
        return this
    }

    /**
     * An account with the CLOUD capability is passed to the account manager and gets content. A
     * null account or one without that capability shows the not-supported view.
     */
    override fun getAccountEventListener(): AccountUiEvents {
        return AccountUiEvents { account ->
            if (account != null && account.capabilities.contains(Capability.CLOUD)) {
                showCloudNotSupportedView(false)
                accountManager.onAccountSelected(account)
                addInitialFragmentIfNeeded()
            } else {
                showCloudNotSupportedView(true)
            }
        }
    }

    /**
     * Always reports the intent as handled. The link action forwards its data and two extras; any
     * other intent is consumed now if resumed, or stored and replayed in onResume, replacing any
     * earlier pending intent.
     */
    override fun handleIntent(activity: Activity, intent: Intent): Boolean {
        when (intent.action) {
            "info.layer.direct.module.link" -> {
                val data = intent.data
                data?.let {
                    handlePCLModuleIntent(
                        it,
                        intent.getStringExtra("info.layer.pcl.id"),
                        intent.getStringExtra("info.layer.pcl.campaign")
                    )
                }
            }

            else -> {
                if (isResumed) {
                    consumeIntent(intent)
                } else {
                    this.intent = intent
                }
            }
        }
        return true
    }

    /**
     * A cloud deeplink is checked first and routed by its route before being handed to
     * consumeCloudDeeplink. Tab switch intents act only with a navigation target extra. Anything
     * else is left unchanged.
     */
    private fun consumeIntent(intent: Intent) {
        when {
            hasCloudDeeplink(intent) -> {
                when (extractCloudDeeplinkRoute(intent)) {
                    DeeplinkRoute.PhotoBackup -> {
                        analytics.logEvent(TrackerSection.DEEPLINK_PHOTO_BACKUP)
                        startActivity(AutoUploadPreferenceActivity.getIntent(requireContext(), "photobackupURL"))
                    }

                    DeeplinkRoute.PhotoTimeline -> {
                        analytics.logEvent(TrackerSection.DEEPLINK_PHOTO_REMINDER)
                        switchToPhotosFragment()
                    }

                    // A deeplink without a known route is still passed to consumeCloudDeeplink.
                    null -> {}
                }
                consumeCloudDeeplink(intent)
            }

            SWITCH_TO_ONLINE_STORAGE_TAB == intent.action -> {
                if (intent.hasExtra(ONLINE_STORAGE_TAB_DEEP_NAVIGATION_TARGET)) {
                    if (intent.hasExtra(INITIAL_AUTO_UPLOAD_FINISHED_NOTIFICATION_CLICK)) {
                        analytics.logEvent(TrackerSection.INITIAL_AUTO_UPLOAD_FINISHED_NOTIFICATION_CLICK)
                    }
                    // The intent is stored before its action is cleared, so switchToTargetFragment
                    // can read the shares params from it and a later onResume sees no action to
                    // replay.
                    this.intent = intent
                    markIntentAsConsumed()
                    switchToTargetFragment(intent.getStringExtra(ONLINE_STORAGE_TAB_DEEP_NAVIGATION_TARGET))
                }
            }
        }
    }

    /**
     * Unknown or null targets do nothing. The shares target also needs parcelable launch params in
     * the stored intent; without them nothing changes.
     */
    private fun switchToTargetFragment(target: String?) {
        if (TARGET_TIMELINE_FRAGMENT == target) {
            switchToPhotosFragment()
        } else if (TARGET_SHARES_FRAGMENT == target) {
            val sharesLaunchParams = intent?.getParcelableExtra<SharesFragmentLaunchParams>("SHARES_FRAGMENT_LAUNCH_PARAMS")
            sharesLaunchParams?.let { params ->
                val accountId: String? = params.accountId
                // The account is selected before the shares screen is built so it lists that
                // account's shares.
                if (accountId != null) {
                    accountManager.selectAccount(AccountId(accountId))
                }
                if (params.fromNotification) {
                    analytics.logEvent(TrackerSection.ACTION_NOTIFICATION_SHARE_UPDATE_OPEN)
                }
                switchToSharesFragment(params)
            }
        }
    }

    /**
     * Clears only the action; the extras stay on the stored intent.
     */
    fun markIntentAsConsumed() {
        intent?.action = null
    }

    private fun handlePCLModuleIntent(data: Uri, pclId: String?, pclCampaignId: String?) {
        // Only a link whose authority equals the preference activity's class name opens it; both
        // extras are passed through unchanged, even when null.
        if (AutoUploadPreferenceActivity::class.java.name == data.authority) {
            val startIntent = AutoUploadPreferenceActivity.getIntent(context, null)
            startIntent.putExtra("info.layer.pcl.id", pclId)
            startIntent.putExtra("info.layer.pcl.campaign", pclCampaignId)
            startActivity(startIntent)
        }
    }

    /**
     * The event stream is subscribed on an IO thread and delivered on the main thread, where the
     * dialog can be shown. The read permission is checked again on each event, so an event does
     * nothing once it has been granted. An error is logged and, under RxJava rules, ends the
     * stream.
     */
    private fun observeAutoBackupPermissionRevocation() {
        disposable = singleEventStoragePermissionRevokedEventBus.events
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (!androidPermissions.isReadPermissionGranted()) {
                    showMissingPermissionDialog()
                }
            }) { error: Throwable -> Timber.w(error, "Failed to show the AlertDialog for revoked Storage Permission") }
    }

    /**
     * Not shown in the all-in-one host; the analytics event is logged only when the dialog is
     * shown.
     */
    private fun showMissingPermissionDialog() {
        if (!hostApi.isAllInOne()) {
            StoragePermissionRevokedDialog.newInstance().show(childFragmentManager, "StoragePermissionRevokedDialog")
            analytics.logEvent(TrackerSection.AUTO_UPLOAD_PERMISSION_REVOKED_DIALOG_SHOWN)
        }
    }

    override fun onNavigationBarShown() {}

    override fun onNavigationBarHidden() {}

    override fun getActionBarDrawerToggle(
        activity: AppCompatActivity,
        drawerLayout: DrawerLayout,
        toolbar: Toolbar,
        openDrawerContentDescRes: Int,
        closeDrawerContentDescRes: Int
    ): ModuleActionBarDrawerToggle {
        return object : ModuleActionBarDrawerToggle(
            activity,
            drawerLayout,
            toolbar,
            openDrawerContentDescRes,
            closeDrawerContentDescRes
        ) {
            /**
             * Opening the drawer first leaves fullscreen so the action bar reappears with it.
             */
            override fun onDrawerOpened(drawerView: View) {
                enableFullscreenMode(false)
                super.onDrawerOpened(drawerView)
            }
        }
    }

    /**
     * Guarded because the tab can be unselected while the activity is gone or finishing.
     * Invalidating the menu lets isAllowedToAddOptionsMenu be checked again now that another tab
     * is selected.
     */
    override fun onItemUnselected() {
        Timber.v("Drive: onItemUnselected")
        if (activity != null && !requireActivity().isFinishing) {
            requireActivity().invalidateOptionsMenu()
            enableFullscreenMode(false)
        }
    }

    /**
     * When onboarding is already shown, only fullscreen is applied again, since the tab may have
     * been left in normal mode while another tab was selected.
     */
    private fun maybeShowAttentionMessage() {
        if (onboarding.shouldShowOnboarding()) {
            if (getCurrentActiveFragment() !is AttentionMessageOnboardingFragment) {
                switchToAttentionMessageFragment()
            } else {
                enableFullscreenMode(true)
            }
        }
    }

    override fun isAllowedToAddOptionsMenu(): Boolean {
        return HostHelper.isCloudTabSelected(activity)
    }

    /**
     * After the onboarding fragment is removed, addInitialFragmentIfNeeded fills the container. If
     * onboarding still reports that it should be shown, the onboarding fragment is added again.
     */
    override fun onAttentionMessageCallToActionClicked() {
        val currentActiveFragment = getCurrentActiveFragment()
        if (currentActiveFragment is AttentionMessageOnboardingFragment) {
            childFragmentManager.beginTransaction().remove(currentActiveFragment).commitNow()
        }

        enableFullscreenMode(false)
        addInitialFragmentIfNeeded()
    }
}
