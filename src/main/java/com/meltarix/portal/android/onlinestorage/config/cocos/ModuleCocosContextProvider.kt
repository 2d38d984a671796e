package com.meltarix.portal.android.onlinestorage.config.cocos

import android.content.pm.PackageInfo

import com.meltarix.portal.android.cocos.model.context.Account
import com.meltarix.portal.android.cocos.model.context.AccountBuilder
import com.meltarix.portal.android.cocos.model.context.types.AccountBrand
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation

/**
 * The config-service context of the file module: its accounts are the module's
 * [OnlineStorageAccount]s. Subclasses may add account properties in [enrichAccountBuilder].
 */
open class ModuleCocosContextProvider(
    deviceClass: String,
    accounts: Array<OnlineStorageAccount>,
    packageInfo: PackageInfo?,
    packageInformation: PackageInformation,
    appSettingsPreferences: AppSettingsPreferences
) : GenericCocosContextProvider<OnlineStorageAccount>(deviceClass, accounts, packageInfo, packageInformation, appSettingsPreferences) {

    /**
     * The module's accounts are reported as non-paymail, like the host's.
     */
    override fun getCocosAccount(account: OnlineStorageAccount): Account {
        val accountBuilder = AccountBuilder()
            .setHashedAccountId(account.hashedAccountId)
            .setBrand(getAccountBrand(account.brand))
            .setIsPaymail(false)
        enrichAccountBuilder(accountBuilder, account)
        return accountBuilder.build()
    }

    /**
     * Adds properties of the account to its context entry; nothing by default.
     */
    protected open fun enrichAccountBuilder(accountBuilder: AccountBuilder, account: OnlineStorageAccount) {
    }

    private fun getAccountBrand(brand: Int): AccountBrand = when (brand) {
        1 -> AccountBrand.WEBDE
        2 -> AccountBrand.MAILCOM
        3 -> AccountBrand.EUE
        0, 5 -> AccountBrand.GMXNET
        6 -> AccountBrand.GMXCOM
        else -> AccountBrand.UNKNOWN
    }
}
