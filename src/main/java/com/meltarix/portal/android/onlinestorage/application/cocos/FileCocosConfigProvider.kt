/*
 * Builds a CocosContextBuilder pre-filled with app, device and account data, which subclasses
 * extend with their own properties before building it. Fixed values, the device class, the default
 * locale's language and the Build fields are set first. Install and update ages and the app brand
 * are set only when packageInfo is non-null; otherwise the brand stays UNKNOWN. Each host account
 * then adds one account entry, whose integer brand is mapped to an AccountBrand and whose hashed
 * id comes from a MobsiManager, and the two private mappers fall back to UNKNOWN for any unmatched
 * code.
 */
package com.meltarix.portal.android.onlinestorage.application.cocos

import android.content.pm.PackageInfo
import android.os.Build
import com.meltarix.portal.android.cocos.model.context.AccountBuilder
import com.meltarix.portal.android.cocos.model.context.CocosContextBuilder
import com.meltarix.portal.android.cocos.model.context.types.AccountBrand
import com.meltarix.portal.android.cocos.model.context.types.AppBrand
import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.android.onlinestorage.application.account.SimpleHostAccount
import com.meltarix.portal.android.onlinestorage.application.account.mobsi.MobsiManager
import com.meltarix.portal.android.onlinestorage.deviceinfo.PackageInformation
import java.util.Locale

open class FileCocosConfigProvider(
        private val deviceClass: String,
        private val accounts: Array<SimpleHostAccount>,
        private val packageInfo: PackageInfo?,
        private val packageInformation: PackageInformation) {

    /**
     * Each call creates a new builder that is returned unbuilt, so a caller can add its own
     * properties and build it without affecting later calls.
     */
    fun getPreFilledBuilder(): CocosContextBuilder {
        val builder = CocosContextBuilder()
        builder.setAppName("file")
        builder.setDebug(false)
        builder.setDeviceType(deviceClass)
        // This is only a default: it is replaced below whenever packageInfo is available.
        builder.setAppBrand(AppBrand.UNKNOWN)

        val locale = Locale.getDefault()
        builder.setLanguage(locale.getLanguage())
        var manufacturer = Build.MANUFACTURER
        builder.setManufacturer(manufacturer)
        val model = Build.MODEL
        builder.setModel(model)
        builder.setOsVersion(Build.VERSION.SDK_INT)
        builder.setVersionName("4.1.0")
        builder.setVersionCode(packageInformation.versionCode)

        if (packageInfo != null) {
            // The ages are in milliseconds: if firstInstallTime is 5,000 ms before now,
            // timeSinceInstall is 5000. currentTimeMillis is read separately for each age, so the
            // two ages may be based on slightly different current times.
            val timeSinceInstall = System.currentTimeMillis() - packageInfo.firstInstallTime
            builder.setElapsedTimeSinceInstall(timeSinceInstall)
            val timeSinceUpdate = System.currentTimeMillis() - packageInfo.lastUpdateTime
            builder.setElapsedTimeSinceUpdate(timeSinceUpdate)
            val brand = BrandHelper.detectBrand(packageInfo.packageName)
            builder.setAppBrand(getAppBrand(brand))
        }

        // An empty accounts array adds no account entries, and duplicate accounts each add their
        // own entry.
        for (currentAccount in accounts) {
            val mobsiManager = MobsiManager(currentAccount)
            val accountBuilder = AccountBuilder()
            accountBuilder.setBrand(getAccountBrand(currentAccount))
            accountBuilder.setHashedAccountId(mobsiManager.getHashedAccountId())
            accountBuilder.setIsPaymail(false)
            builder.addAccount(accountBuilder.build())
        }

        return builder
    }

    /**
     * Brand codes 1, 2, 3, 5 and 6 have enum values; any other code, such as 4, yields
     * AccountBrand.UNKNOWN.
     */
    private fun getAccountBrand(currentAccount: SimpleHostAccount): AccountBrand {
        val accountBrand: AccountBrand
        when (currentAccount.brand) {
            1 -> accountBrand = AccountBrand.WEBDE
            2 -> accountBrand = AccountBrand.MAILCOM
            3 -> accountBrand = AccountBrand.EUE
            5 -> accountBrand = AccountBrand.GMXNET
            6 -> accountBrand = AccountBrand.GMXCOM
            else -> accountBrand = AccountBrand.UNKNOWN
        }
        return accountBrand
    }

    /**
     * Maps the code returned by BrandHelper.detectBrand for the package name; codes 0 to 3 have
     * enum values and any other code yields AppBrand.UNKNOWN.
     */
    private fun getAppBrand(brand: Int): AppBrand {
        val appBrand: AppBrand
        when (brand) {
            0 -> appBrand = AppBrand.GMX
            1 -> appBrand = AppBrand.WEBDE
            2 -> appBrand = AppBrand.MAILCOM
            3 -> appBrand = AppBrand.EUE
            else -> appBrand = AppBrand.UNKNOWN
        }

        return appBrand
    }
}
