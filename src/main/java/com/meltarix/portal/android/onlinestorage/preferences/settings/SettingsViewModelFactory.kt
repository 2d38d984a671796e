/*
 * Creates SettingsViewModel from the four dependencies this factory was built with, so the
 * activity's viewModels delegate can supply constructor arguments. Each create call builds a new
 * instance, and the ViewModelProvider keeps it across configuration changes.
 */
package com.meltarix.portal.android.onlinestorage.preferences.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.config.DevelopmentConfig

internal class SettingsViewModelFactory(
    private val developmentConfig: DevelopmentConfig,
    private val analyticsHelper: SettingsAnalyticsHelper,
    private val hostApi: HostApi,
    private val accountManager: OnlineStorageAccountManager
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is true for SettingsViewModel itself or any of its supertypes, such as
        // ViewModel, so the unchecked cast holds for those requests.
        if (modelClass.isAssignableFrom(SettingsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return SettingsViewModel(
                developmentConfig,
                analyticsHelper,
                hostApi,
                accountManager
            ) as T
        } else {
            // Any other requested class fails at once, with its canonical name in the message.
            throw RuntimeException(
                modelClass.canonicalName +
                    " is not assignable " +
                    "from SettingsViewModel",
            )
        }
    }
}
