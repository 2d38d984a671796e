/*
 * Drives a tabbed cloud-storage home screen: the UI sends Actions to onAction, which updates an
 * immutable State held in a StateFlow or emits one-off Events (open drawer, launch an Intent, show
 * a permission dialog) through a SharedFlow. initState decides whether the account gets the "not
 * supported" screen, onboarding or the tab content, and builds the four tabs the first time.
 * Incoming Intents are routed to a cloud deeplink, a link-action Intent or a deep-navigation
 * target, each ending in a tab switch or a launch event. An init block also listens to a
 * storage-permission-revoked bus for the whole ViewModel lifetime.
 */
package com.meltarix.portal.android.onlinestorage.homescreen

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.moduleintegrator.host.model.Capability
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.Onboarding
import com.meltarix.portal.android.onlinestorage.explorer.TopAppBarState
import com.meltarix.portal.android.onlinestorage.explorer.type.AllFilesFragment
import com.meltarix.portal.android.onlinestorage.explorer.type.TrashFragment
import com.meltarix.portal.android.onlinestorage.fragment.navigation.Navigation
import com.meltarix.portal.android.onlinestorage.mediabackup.SingleEventStoragePermissionRevokedEventBus
import com.meltarix.portal.android.onlinestorage.module.cloudcore.deeplink.DeeplinkRoute
import com.meltarix.portal.android.onlinestorage.module.cloudcore.deeplink.consumeCloudDeeplink
import com.meltarix.portal.android.onlinestorage.module.cloudcore.deeplink.extractCloudDeeplinkRoute
import com.meltarix.portal.android.onlinestorage.module.cloudcore.deeplink.hasCloudDeeplink
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutoUploadPreferenceActivity
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineType
import com.meltarix.portal.android.onlinestorage.shares.list.SharesFragmentLaunchParams
import com.meltarix.portal.android.onlinestorage.shares.list.modern.NewSharesFragment
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.apps.android.core.analytics.Analytics
import com.meltarix.portal.apps.android.core.analytics.model.TrackerSection
import io.reactivex.BackpressureStrategy
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import timber.log.Timber

class SmartDriveViewModel(
    private val appContext: Context,
    private val hostApi: HostApi,
    private val accountManager: OnlineStorageAccountManager,
    private val analytics: Analytics,
    private val navigation: Navigation,
    private val onboarding: Onboarding,
    private val androidPermissions: AndroidPermissions,
    private val singleEventStoragePermissionRevokedEventBus: SingleEventStoragePermissionRevokedEventBus
) : ViewModel() {

    private val _state = MutableStateFlow(SmartDriveScreen.State.initial)
    /**
     * No replay and one extra buffer slot with DROP_OLDEST, so tryEmit always succeeds and emit
     * never suspends; with no active collector an event is discarded, and a slow collector sees
     * only the newest pending event.
     */
    private val _events = MutableSharedFlow<SmartDriveScreen.Event>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val state: StateFlow<SmartDriveScreen.State> get() = _state.asStateFlow()
    val events: SharedFlow<SmartDriveScreen.Event> get() = _events.asSharedFlow()

    /**
     * getOrNull yields null whenever currentTabIndex is outside tabs; initState treats that null
     * as "tabs not built yet".
     */
    val currentTab get() = state.value.tabs.getOrNull(state.value.currentTabIndex)
    /**
     * Map lookup by index, so this is null when tabsData has no entry for the current index.
     */
    val currentTabData get() = state.value.tabsData[state.value.currentTabIndex]

    /**
     * False when no account is selected or its capabilities are null, which initState then treats
     * like an account without CLOUD.
     */
    private val isCurrentAccountSupportingCloud
        get() = hostApi.currentSelectedAccount?.capabilities?.contains(Capability.CLOUD) ?: false

    init {
        // The RxJava stream is bridged with LATEST backpressure, and the permission is re-checked
        // at event time so a revoke that has since been re-granted shows nothing. After an
        // upstream error, catch logs it and the flow completes, so later bus events are no longer
        // observed.
        viewModelScope.launch {
            singleEventStoragePermissionRevokedEventBus
                .events
                .toFlowable(BackpressureStrategy.LATEST)
                .asFlow()
                .filter { !androidPermissions.isReadPermissionGranted() }
                .catch { Timber.w(it, "Failed to observe storage permission revoked event.") }
                .collect {
                    // In all-in-one mode neither the dialog event nor its analytics event is
                    // produced.
                    if (!hostApi.isAllInOne()) {
                        _events.emit(SmartDriveScreen.Event.ShowMissingPermissionDialog)
                        analytics.logEvent(TrackerSection.AUTO_UPLOAD_PERMISSION_REVOKED_DIALOG_SHOWN)
                    }
                }
        }
    }

    fun onAction(action: SmartDriveScreen.Action) {
        when (action) {
            SmartDriveScreen.Action.OnResume -> initState()
            SmartDriveScreen.Action.OnSwitchAccountClick -> _events.tryEmit(SmartDriveScreen.Event.OpenDrawer)
            is SmartDriveScreen.Action.OnPagerPageUpdated -> switchToTabIndex(action.tabIndex)
            is SmartDriveScreen.Action.OnTabClick -> switchToTab(action.tab)
            is SmartDriveScreen.Action.OnIntentReceived -> handleIntent(action.intent)
            is SmartDriveScreen.Action.OnAccountSelected -> handleAccountSelected(action.hostAccount)
            // Reselection is a flag that the UI clears after acting on it, so each reselect is
            // seen once in state.
            SmartDriveScreen.Action.OnTabReselectionHandled -> _state.update { it.copy(isTabReselected = false) }
            is SmartDriveScreen.Action.OnNavigationReselected -> _state.update { it.copy(isTabReselected = true) }
            is SmartDriveScreen.Action.OnNavigationSelected -> handleNavigationSelected()
            // Closing the drawer uses the same rule as selecting navigation: content becomes
            // visible only when cloudState is CLOUD, and is hidden otherwise.
            SmartDriveScreen.Action.OnDrawerClosed -> handleNavigationSelected()
            SmartDriveScreen.Action.OnAttentionMessageCallToActionClicked -> handleAttentionMessageCallToActionClicked()
            is SmartDriveScreen.Action.TopAppBarStateUpdated -> updateTopAppBarState(action.tabIndex, action.topAppBarState)
            // Acknowledging a tab selection hides the content, the opposite of what
            // switchToTabIndex sets.
            SmartDriveScreen.Action.OnTabSelectedHandled -> _state.update { it.copy(isContentVisible = false) }
        }
    }

    private fun handleAttentionMessageCallToActionClicked() {
        initState()
    }

    /**
     * getValue throws if tabsData has no entry for tabIndex, so this relies on setInitialState
     * having already built the map.
     */
    private fun updateTopAppBarState(tabIndex: Int, topAppBarState: TopAppBarState?) {
        _state.update { state ->
            state.copy(tabsData = state.tabsData.plus(tabIndex to state.tabsData.getValue(tabIndex).copy(topAppBarState = topAppBarState)))
        }
    }

    private fun handleNavigationSelected() {
        _state.update {
            it.copy(
                isContentVisible = it.cloudState == SmartDriveScreen.State.CloudState.CLOUD
            )
        }
    }

    /**
     * Checks run in priority order: an account without CLOUD gets CLOUD_NOT_SUPPORTED even if
     * onboarding is pending, and onboarding is shown before any tabs are built. Once tabs exist
     * and cloudState is already CLOUD, nothing changes, so a repeated OnResume leaves state alone.
     */
    private fun initState() {
        if (!isCurrentAccountSupportingCloud) {
            _state.update { it.copy(cloudState = SmartDriveScreen.State.CloudState.CLOUD_NOT_SUPPORTED) }
        } else if (onboarding.shouldShowOnboarding()) {
            _state.update { it.copy(cloudState = SmartDriveScreen.State.CloudState.ONBOARDING) }
            // The onboarding is marked displayed as soon as the state is set, so the next
            // initState call that reaches this branch depends on shouldShowOnboarding alone.
            onboarding.onOnboardingDisplayed()
        } else if (currentTab == null) {
            setInitialState()
        } else if (state.value.cloudState != SmartDriveScreen.State.CloudState.CLOUD) {
            _state.update { it.copy(cloudState = SmartDriveScreen.State.CloudState.CLOUD, isContentVisible = true) }
        }
    }

    /**
     * Builds the fixed tab list and replaces the whole state; only Timeline and Shares get preset
     * fragment arguments.
     */
    private fun setInitialState() {
        val tabs = listOf(
            SmartDriveScreen.State.Tab.AllFilesTab,
            SmartDriveScreen.State.Tab.TimelineTab,
            SmartDriveScreen.State.Tab.SharesTab,
            SmartDriveScreen.State.Tab.TrashTab
        )

        // Keys are the list positions 0 to 3, which keeps tabsData[currentTabIndex] and
        // getValue(tabIndex) aligned with tabs.
        val tabsData = tabs.mapIndexed { index, tab ->
            index to when (tab) {
                SmartDriveScreen.State.Tab.AllFilesTab,
                SmartDriveScreen.State.Tab.TrashTab -> SmartDriveScreen.State.TabData()

                SmartDriveScreen.State.Tab.TimelineTab ->
                    SmartDriveScreen.State.TabData(
                        arguments = TimelineFragment.argumentsForDefaultPadding(TimelineType.TIMELINE_REGULAR, appContext, null)
                    )

                SmartDriveScreen.State.Tab.SharesTab ->
                    SmartDriveScreen.State.TabData(
                        arguments = NewSharesFragment.arguments(SharesFragmentLaunchParams())
                    )
            }
        }.toMap()

        // With these four tabs the start index is 1 when the navigation entry point is
        // TimelineFragment, otherwise 0.
        val selectedIndex = if (navigation.entryPoint == TimelineFragment::class.java) {
            tabs.indexOf(SmartDriveScreen.State.Tab.TimelineTab)
        } else {
            tabs.indexOf(SmartDriveScreen.State.Tab.AllFilesTab)
        }

        // Assigns a new State instead of copying, so fields not passed here, such as
        // isTabReselected, return to their constructor defaults.
        _state.value = SmartDriveScreen.State(
            tabs = tabs,
            tabsData = tabsData,
            currentTabIndex = selectedIndex,
            cloudState = SmartDriveScreen.State.CloudState.CLOUD,
            isContentVisible = true
        )
    }

    /**
     * Selecting the already current index does nothing; an index outside tabs throws from
     * tabs[index].
     */
    private fun switchToTabIndex(index: Int) {
        if (state.value.currentTabIndex != index) {
            val newTabClass = when (state.value.tabs[index]) {
                SmartDriveScreen.State.Tab.AllFilesTab -> AllFilesFragment::class.java
                SmartDriveScreen.State.Tab.SharesTab -> NewSharesFragment::class.java
                SmartDriveScreen.State.Tab.TimelineTab -> TimelineFragment::class.java
                SmartDriveScreen.State.Tab.TrashTab -> TrashFragment::class.java
            }
            // Navigation is told about the new fragment class before the state index changes.
            navigation.setCurrentFragment(newTabClass)
            _state.update { it.copy(currentTabIndex = index, isContentVisible = true) }
        }
    }

    private fun setTabArguments(tab: SmartDriveScreen.State.Tab, arguments: Bundle) {
        // indexOf gives -1 for a tab not in the list, and the arguments are then not stored.
        val tabIndex = state.value.tabs.indexOf(tab)
        if (tabIndex < 0) return
        // getValue requires tabsData to hold an entry for the index that indexOf just found.
        _state.update { state ->
            state.copy(
                tabsData = state.tabsData.plus(
                    tabIndex to state.tabsData.getValue(tabIndex).copy(arguments = arguments)
                )
            )
        }
    }

    /**
     * Tapping the current tab only raises the reselection flag; a tab missing from the list, for
     * example before tabs are built, is ignored.
     */
    private fun switchToTab(tab: SmartDriveScreen.State.Tab) {
        if (currentTab == tab) {
            _state.update { it.copy(isTabReselected = true) }
        } else {
            val tabIndex = state.value.tabs.indexOf(tab)
            if (tabIndex >= 0) switchToTabIndex(tabIndex)
        }
    }

    /**
     * A cloud deeplink takes precedence over the two action-based routes, and at most one route
     * runs.
     */
    private fun handleIntent(intent: Intent) {
        if (intent.hasCloudDeeplink()) {
            handleDeeplink(intent)
        } else if (intent.action == "info.layer.direct.module.link") {
            handlePclIntent(intent)
        } else if (intent.action == "SWITCH_TO_ONLINE_STORAGE_TAB" &&
            intent.hasExtra("ONLINE_STORAGE_TAB_DEEP_NAVIGATION_TARGET")) {
            handleDeepNavigation(intent)
        }
        // Clearing the action means handling the same Intent object again matches neither
        // action-based branch.
        intent.action = null
    }

    private fun handleDeeplink(intent: Intent) {
        // A null route does nothing, but the deeplink is still consumed below.
        when (val deeplinkRoute = intent.extractCloudDeeplinkRoute()) {
            DeeplinkRoute.PhotoBackupFolderSelection -> {
                analytics.logEvent(TrackerSection.DEEPLINK_PHOTO_BACKUP_FOLDER_SELECTION)
                _events.tryEmit(
                    SmartDriveScreen.Event.LaunchIntent(
                        AutoUploadPreferenceActivity.getIntent(
                            context = appContext,
                            trackingCampaign = TrackingCampaign.PHOTOBACKUP_FOLDER_SELECTION.value
                        )
                    )
                )
            }
            DeeplinkRoute.PhotoBackup -> {
                analytics.logEvent(TrackerSection.DEEPLINK_PHOTO_BACKUP)
                _events.tryEmit(
                    SmartDriveScreen.Event.LaunchIntent(
                        AutoUploadPreferenceActivity.getIntent(
                            context = appContext,
                            trackingCampaign = TrackingCampaign.PHOTOBACKUP.value
                        )
                    )
                )
            }
            DeeplinkRoute.PhotoTimeline -> {
                analytics.logEvent(TrackerSection.DEEPLINK_PHOTO_REMINDER)
                // If tabs have not been built yet, switchToTab finds no Timeline tab and this only
                // logs the analytics event.
                switchToTab(SmartDriveScreen.State.Tab.TimelineTab)
            }
            null -> { /* do nothing */ }
        }
        intent.consumeCloudDeeplink()
    }

    private fun handlePclIntent(intent: Intent) {
        val data: Uri? = intent.data
        // Only a link whose authority equals the fully qualified class name of
        // AutoUploadPreferenceActivity is handled; the two extras are copied over and are null
        // when absent.
        if (data?.authority == AutoUploadPreferenceActivity::class.java.name) {
            val autoUploadIntent = AutoUploadPreferenceActivity.getIntent(context = appContext, trackingCampaign = null).apply {
                putExtra("info.layer.pcl.id", intent.getStringExtra("info.layer.pcl.id"))
                putExtra("info.layer.pcl.campaign", intent.getStringExtra("info.layer.pcl.campaign"))
            }
            _events.tryEmit(SmartDriveScreen.Event.LaunchIntent(autoUploadIntent))
        }
    }

    private fun handleDeepNavigation(intent: Intent) {
        if (intent.hasExtra("INITIAL_AUTO_UPLOAD_FINISHED_NOTIFICATION_CLICK")) {
            analytics.logEvent(TrackerSection.INITIAL_AUTO_UPLOAD_FINISHED_NOTIFICATION_CLICK)
        }

        // A missing or unknown target string leaves the tab unchanged, although the
        // notification-click analytics above may already have been logged.
        when (intent.getStringExtra("ONLINE_STORAGE_TAB_DEEP_NAVIGATION_TARGET")) {
            "TARGET_TIMELINE_FRAGMENT" -> switchToTab(SmartDriveScreen.State.Tab.TimelineTab)
            "TARGET_SHARES_FRAGMENT" -> {
                // When the Intent carries no launch params, the default-constructed params are
                // used, which produce the same arguments the Shares tab gets in setInitialState.
                val sharesFragmentLaunchParams = intent.getParcelableExtra<SharesFragmentLaunchParams>("SHARES_FRAGMENT_LAUNCH_PARAMS")
                    ?: SharesFragmentLaunchParams()

                // A supplied accountId selects that account before the Shares arguments are
                // stored.
                sharesFragmentLaunchParams.accountId?.let { accountManager.selectAccount(AccountId(it)) }

                if (sharesFragmentLaunchParams.fromNotification) {
                    analytics.logEvent(TrackerSection.ACTION_NOTIFICATION_SHARE_UPDATE_OPEN)
                }

                // Arguments are stored before switching so the Shares tab's new arguments are
                // already in state when it becomes current; if Shares is already current, only the
                // reselection flag is raised.
                setTabArguments(SmartDriveScreen.State.Tab.SharesTab, NewSharesFragment.arguments(sharesFragmentLaunchParams))
                switchToTab(SmartDriveScreen.State.Tab.SharesTab)
            }
        }
    }

    /**
     * The account manager is updated first, then the screen state is recomputed.
     */
    private fun handleAccountSelected(hostAccount: HostAccount) {
        accountManager.onAccountSelected(hostAccount)
        initState()
    }

    /**
     * Replaces the state wholesale without going through any action handler or the checks in
     * initState.
     */
    internal fun setState(state: SmartDriveScreen.State) {
        _state.value = state
    }
}
