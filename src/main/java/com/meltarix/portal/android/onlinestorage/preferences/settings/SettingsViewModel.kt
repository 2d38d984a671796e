/*
 * Holds the ordered list of settings rows as a StateFlow for the screen. It rebuilds that list on
 * demand from the accounts, the host permissions and the build flags. initSettings replaces the
 * whole list on each call, so repeated calls, such as after an account is removed, do not pile up
 * rows.
 */
package com.meltarix.portal.android.onlinestorage.preferences.settings

import androidx.lifecycle.ViewModel
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.config.DevelopmentConfig
import com.meltarix.portal.android.onlinestorage.modules.HostBuildConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class SettingsViewModel(
    private val developmentConfig: DevelopmentConfig,
    private val analyticsHelper: SettingsAnalyticsHelper,
    private val hostApi: HostApi,
    private val accountManager: OnlineStorageAccountManager
) : ViewModel() {

    /**
     * Empty until initSettings runs; only this class writes it, and consumers read the read-only
     * state.
     */
    private val _state = MutableStateFlow<List<SettingsItem>>(emptyList())
    val state = _state.asStateFlow()

    /**
     * Read from hostApi on every access, not cached.
     */
    val isAccountManagementAllowed: Boolean
        get() = hostApi.isModuleAllowedToManageAccounts

    fun initSettings() {
        _state.value =
            buildList {
                add(SettingsItem.General)
                add(SettingsItem.Notifications)
                add(SettingsItem.Divider)
                addAccounts(this)
                if (isAccountManagementAllowed) {
                    add(
                        SettingsItem.AccountManagement,
                    )
                }
                add(SettingsItem.Divider)
                // Debug is shown if either development mode is on or the host build is a debug
                // build.
                if (developmentConfig.isDevelopmentModeOn || HostBuildConfig.isDebug()) {
                    add(SettingsItem.Debug)
                }
            }
    }

    fun logScreenViewEvent() {
        analyticsHelper.logScreenViewEvent()
    }

    private fun addAccounts(thisAddAccounts: MutableList<SettingsItem>) {
        // Adds rows in the order listOfAccounts returns them; an empty list adds no rows.
        accountManager.listOfAccounts.forEach {
            thisAddAccounts.add(SettingsItem.Account(it))
        }
    }
}
