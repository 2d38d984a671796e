/*
 * Supplies the PCL controller with its configuration and with the account context it reports.
 * Device class, account list and app info go to the ModuleCocosContextProvider superclass at
 * construction. The CocosPCLConfiguration overrides read the endpoint URL, bundle ID, user agent
 * and header through the stored context. enrichAccountBuilder adds per-account flags and quota
 * figures, and getCocosContext builds from the superclass's preFilledBuilder. The database name
 * constant is also used by LocalPclEnqueuer, so both name the same PCL database.
 */
package com.meltarix.portal.android.onlinestorage.pcl

import android.content.Context
import android.webkit.WebSettings

import com.meltarix.android.pcl.controller.CocosPCLConfiguration
import com.meltarix.android.pcl.validation.CocosPCLValidationTarget
import com.meltarix.portal.android.cocos.model.context.AccountBuilder
import com.meltarix.portal.android.cocos.model.context.CocosContext
import com.meltarix.portal.android.lib.rest.HeaderProvider
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.config.cocos.ModuleCocosContextProvider
import com.meltarix.portal.android.onlinestorage.deviceinfo.PackageInformation
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.QuotaDefinition
import com.meltarix.portal.android.onlinestorage.modules.HostBuildConfig

import java.util.Locale

/**
 * The account array is made with toTypedArray once, at construction, so it holds the accounts
 * listed at that moment. The device class falls back to "unknownDevice" when context.resources is
 * null.
 */
class PclSetup(
    context: Context,
    packageInformation: PackageInformation,
    val accountManager: OnlineStorageAccountManager
) : ModuleCocosContextProvider(
    deviceClass = context.resources?.getString(R.string.cloud_device_class) ?: "unknownDevice",
    accounts = accountManager.listOfAccounts.toTypedArray(),
    appInfoString = packageInformation.packageInfo,
    packageInformation = packageInformation
), CocosPCLConfiguration {

    private val context = context

    /**
     * The timestamp is whole seconds since the epoch, truncated by integer division:
     * 1,700,000,000,999 ms gives 1,700,000,000.
     */
    override fun getPCLValidationTarget() = CocosPCLValidationTarget(
        isDebug = HostBuildConfig.isDebug,
        locale = Locale.getDefault().language,
        timestamp = System.currentTimeMillis() / 1_000
    )

    override fun getCocosContext(): CocosContext {
        return this.preFilledBuilder.build()
    }

    override fun enrichAccountBuilder(
        accountBuilder: AccountBuilder,
        account: OnlineStorageAccount
    ) {
        val contentSizeQuotaDefinition =
            account.userAccountInfoManager.getQuotaDefinition(Contract.QUOTA_TYPES.CONTENT_SIZE, false)
        accountBuilder.putProperty(IS_LUCA, true)
        // Only the account whose ID equals the manager's autobackupAccountId gets true; every
        // other account gets false.
        accountBuilder.putProperty(
            AUTO_UPLOAD_ENABLED,
            account.accountId == accountManager.autobackupAccountId
        )
        accountBuilder.putProperty(QUOTA_MAX, getQuotaInMBs(contentSizeQuotaDefinition))
        // A missing quota definition reports 0 percent, which matches the 0 that getQuotaInMBs
        // returns for it.
        accountBuilder.putProperty(
            QUOTA_USAGE_IN_PERCENTAGE,
            contentSizeQuotaDefinition?.percentage ?: 0
        )
    }

    /**
     * Divides the maximum by 1,048,576 with integer truncation. A max of 5,368,709,120 gives 5120,
     * anything under 1,048,576 gives 0, and a null definition gives 0.
     */
    private fun getQuotaInMBs(userQuotaDefinition: QuotaDefinition?): Long {
        return (userQuotaDefinition?.max ?: 0) / (1024 * 1024)
    }

    override fun getCocosEndpointUrl(): String = context.getString(R.string.cloud_generic_cocos_lookup_url)

    override fun getCocosBundleId(): String = context.getString(R.string.cloud_app_pcl_bundle_id)

    override fun getDefaultUserAgent(): String = WebSettings.getDefaultUserAgent(context)

    override fun getXUiAppHeader() = HeaderProvider(context).xuiAppHeader

    override fun getPclDatabaseName() = PCL_DB_NAME

    companion object {
        private const val AUTO_UPLOAD_ENABLED = "autoUploadEnabled"
        private const val QUOTA_MAX = "quotaMaxInt"
        private const val QUOTA_USAGE_IN_PERCENTAGE = "quotaUsageInPercentageInt"
        private const val IS_LUCA = "isLuca"
        const val PCL_DB_NAME = "OnlineStoragePcl.db"
    }
}
