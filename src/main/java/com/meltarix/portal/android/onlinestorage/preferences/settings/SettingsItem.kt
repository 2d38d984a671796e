/*
 * Defines the kinds of rows the settings screen can show. Fixed sections and dividers are
 * singletons, and there is one Account row per online storage account.
 */
package com.meltarix.portal.android.onlinestorage.preferences.settings

import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount

@ExcludeFromJacocoGeneratedReport
sealed class SettingsItem {
    @ExcludeFromJacocoGeneratedReport
    object Divider : SettingsItem()

    @ExcludeFromJacocoGeneratedReport
    object General : SettingsItem()

    @ExcludeFromJacocoGeneratedReport
    object Notifications : SettingsItem()

    @ExcludeFromJacocoGeneratedReport
    object AccountManagement : SettingsItem()

    @ExcludeFromJacocoGeneratedReport
    object Debug : SettingsItem()

    /**
     * Data-class equality compares the wrapped account, so two rows for equal accounts are equal.
     */
    @ExcludeFromJacocoGeneratedReport
    internal data class Account(val account: OnlineStorageAccount) : SettingsItem()
}
