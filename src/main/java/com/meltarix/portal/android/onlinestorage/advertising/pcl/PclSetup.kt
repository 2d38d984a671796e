/*
 * Supplies the PCL library's configuration: database name, lookup endpoint, bundle id, validation
 * target, and the Cocos context describing the device and accounts. It passes the device class,
 * the accounts known at construction and the package information to the context provider, and
 * enrichAccountBuilder adds properties for each account. The validation target is rebuilt on every
 * call from the current locale language, clock and draft setting.
 */
package com.meltarix.portal.android.onlinestorage.advertising.pcl

import android.content.Context

import com.meltarix.android.pcl.controller.CocosPCLConfiguration
import com.meltarix.android.pcl.validation.CocosPCLValidationTarget
import com.meltarix.portal.android.cocos.model.context.AccountBuilder
import com.meltarix.portal.android.cocos.model.context.CocosContext
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.config.cocos.ModuleCocosContextProvider
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.QuotaDefinition
import com.meltarix.portal.android.onlinestorage.modules.HostBuildConfig
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation

import java.util.Locale

class PclSetup(
    private val context: Context,
    packageInformation: PackageInformation,
    val accountManager: OnlineStorageAccountManager,
    private val developerPreferences: DeveloperPreferences,
    appSettingsPreferences: AppSettingsPreferences
) : ModuleCocosContextProvider(
    deviceClass(context),
    accountManager.listOfAccounts.toTypedArray(),
    packageInformation.packageInfo,
    packageInformation,
    appSettingsPreferences
), CocosPCLConfiguration {

    companion object {
        private const val IS_LUCA = "isLuca"
        private const val AUTO_UPLOAD_ENABLED = "autoUploadEnabled"
        private const val QUOTA_MAX = "quotaMaxInt"
        private const val QUOTA_USAGE_IN_PERCENTAGE = "quotaUsageInPercentageInt"
        const val PCL_DB_NAME = "OnlineStoragePcl.db"

        private fun deviceClass(context: Context): String {
            val cocosDeviceClass = context.resources?.getString(R.string.cloud_device_class)
            // Falls back to unknownDevice when the context has no resources.
            return cocosDeviceClass ?: "unknownDevice"
        }
    }

    override fun getPCLValidationTarget(): CocosPCLValidationTarget {
        val language = Locale.getDefault().language
        // Whole seconds are used, so 12345 ms becomes 12.
        val currentTimeInSeconds = System.currentTimeMillis() / 1000
        val draftEnabled = isDraftEnabled
        return CocosPCLValidationTarget(draftEnabled, language, currentTimeInSeconds)
    }

    override fun getPclDatabaseName(): String = PCL_DB_NAME

    /**
     * Builds the context from the provider's prefilled builder each time it is requested.
     */
    override fun getCocosContext(): CocosContext = preFilledBuilder.build()

    override fun enrichAccountBuilder(accountBuilder: AccountBuilder, account: OnlineStorageAccount) {
        // The quota definition may be null, and then both quota properties fall back to 0.
        val quotaDefinition: QuotaDefinition? = account.userAccountInfoManager.getQuotaDefinition(
            Contract.QUOTA_TYPES.CONTENT_SIZE,
            false
        )
        accountBuilder.putProperty(IS_LUCA, true)
        // True only for the account whose id equals the manager's auto backup account id.
        accountBuilder.putProperty(AUTO_UPLOAD_ENABLED, account.accountId == accountManager.autobackupAccountId)
        accountBuilder.putProperty(QUOTA_MAX, getQuotaInMBs(quotaDefinition))
        accountBuilder.putProperty(QUOTA_USAGE_IN_PERCENTAGE, quotaDefinition?.roundedPercentage ?: 0)
    }

    private fun getQuotaInMBs(userQuotaDefinition: QuotaDefinition?):Long {
        val quotaInByte = userQuotaDefinition?.max ?: 0L
        // Converts bytes to whole mebibytes by integer division, e.g. 5368709120 bytes gives 5120,
        // and anything below 1048576 gives 0.
        return quotaInByte / (1024 * 1024)
    }

    override fun getCocosEndpointUrl(): String = context.getString(R.string.cloud_generic_cocos_lookup_url)

    override fun getCocosBundleId(): String = context.getString(R.string.cloud_app_pcl_bundle_id)

    /**
     * Drafts can be enabled only in debug builds, where the developer preference decides. Release
     * builds always get false.
     */
    private val isDraftEnabled: Boolean
        get() = if (HostBuildConfig.isDebug()) {
            developerPreferences.pclCocosDraft
        } else {
            false
        }
}
