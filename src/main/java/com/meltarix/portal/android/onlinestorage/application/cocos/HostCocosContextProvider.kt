/*
 * Turns SimpleHostAccount entries into Cocos context accounts for the host app. Every constructor
 * argument goes straight to the generic base class, with packageInformation placed before
 * appSettingsPreferences there. Conversion copies the hashed account id, marks every account as
 * not paymail and translates the numeric brand id.
 */
package com.meltarix.portal.android.onlinestorage.application.cocos

import android.content.pm.PackageInfo

import com.meltarix.portal.android.cocos.model.context.Account
import com.meltarix.portal.android.cocos.model.context.AccountBuilder
import com.meltarix.portal.android.cocos.model.context.types.AccountBrand
import com.meltarix.portal.android.onlinestorage.application.account.SimpleHostAccount
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.config.cocos.GenericCocosContextProvider
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation

open class HostCocosContextProvider(
    deviceClass: String,
    accounts: Array<SimpleHostAccount>,
    packageInfo: PackageInfo?,
    appSettingsPreferences: AppSettingsPreferences,
    packageInformation: PackageInformation,
) : GenericCocosContextProvider<SimpleHostAccount>(deviceClass, accounts, packageInfo, packageInformation, appSettingsPreferences) {
    /**
     * Builds a fresh Account on each call; the paymail flag is false whatever the host account
     * holds.
     */
    override fun getCocosAccount(account: SimpleHostAccount): Account {
        return AccountBuilder().apply {
            setBrand(getAccountBrand(account))
            setHashedAccountId(account.hashedAccountId)
            setIsPaymail(false)
        }.build()
    }

    // Maps the numeric brand id of the host account to the Cocos brand
    private fun getAccountBrand(currentAccount: SimpleHostAccount): AccountBrand {
        // Only ids 1, 2, 3, 5 and 6 have entries; 4, 0 or any other value give UNKNOWN.
        return when (currentAccount.brand) {
            1 -> AccountBrand.WEBDE
            2 -> AccountBrand.MAILCOM
            3 -> AccountBrand.EUE
            5 -> AccountBrand.GMXNET
            6 -> AccountBrand.GMXCOM
            else -> AccountBrand.UNKNOWN
        }
    }
}
