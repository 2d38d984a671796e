package com.meltarix.portal.android.onlinestorage.homescreen

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.onlinestorage.explorer.TopAppBarState

/**
 * The contract of the cloud tab's home screen: its [State], the [Action]s the screen sends to
 * [SmartDriveViewModel] and the one-off [Event]s it answers with.
 */
object SmartDriveScreen {

    /**
     * @param tabs the tabs of the pager, empty until the cloud content is set up
     * @param tabsData the arguments and top bar of each tab, by tab index
     * @param currentTabIndex the selected tab, -1 while there are no tabs
     * @param cloudState what the screen shows instead of (or as) the cloud content
     * @param isContentVisible one-shot trigger: the selected tab was (re)entered and should be told
     * @param isTabReselected one-shot trigger: the selected tab was selected again
     */
    data class State(
        val tabs: List<Tab> = emptyList(),
        val tabsData: Map<Int, TabData> = emptyMap(),
        val currentTabIndex: Int = -1,
        val cloudState: CloudState = CloudState.CLOUD,
        val isContentVisible: Boolean = false,
        val isTabReselected: Boolean = false,
    ) {
        enum class Tab {
            AllFilesTab,
            TimelineTab,
            SharesTab,
            TrashTab,
        }

        data class TabData(
            val arguments: Bundle = bundleOf(),
            val topAppBarState: TopAppBarState? = null,
        )

        enum class CloudState {
            CLOUD,
            CLOUD_NOT_SUPPORTED,
            ONBOARDING,
        }

        companion object {
            val initial = State()
        }
    }

    sealed interface Action {
        data object OnResume : Action
        data object OnSwitchAccountClick : Action
        data object OnTabReselectionHandled : Action
        data object OnTabSelectedHandled : Action
        data object OnNavigationReselected : Action
        data object OnNavigationSelected : Action
        data object OnDrawerClosed : Action
        data object OnAttentionMessageCallToActionClicked : Action
        data class OnPagerPageUpdated(val tabIndex: Int) : Action
        data class OnTabClick(val tab: State.Tab) : Action
        data class OnIntentReceived(val intent: Intent) : Action
        data class OnAccountSelected(val hostAccount: HostAccount) : Action
        data class TopAppBarStateUpdated(val tabIndex: Int, val topAppBarState: TopAppBarState?) : Action
    }

    sealed interface Event {
        data object OpenDrawer : Event
        data object ShowMissingPermissionDialog : Event
        data class LaunchIntent(val intent: Intent) : Event
    }
}

/**
 * The tracking campaigns the home screen hands to the photo backup settings it opens.
 */
enum class TrackingCampaign(val value: String) {
    PHOTOBACKUP_FOLDER_SELECTION("deeplink_photobackup_folder_selection"),
    PHOTOBACKUP("deeplink_photobackup"),
}
