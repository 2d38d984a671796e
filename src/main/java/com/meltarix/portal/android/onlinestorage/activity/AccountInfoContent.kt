package com.meltarix.portal.android.onlinestorage.activity

import android.app.Activity
import android.content.Context
import android.net.Uri

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

import com.meltarix.portal.android.lib.digitalstorage.DigitalStorageFormatter
import com.meltarix.portal.android.lib.digitalstorage.DigitalStorageUnit
import com.meltarix.portal.android.lib.digitalstorage.asQuotaFormat
import com.meltarix.portal.android.lib.digitalstorage.toStorageSize
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.components.accountspicker.AccountInfo
import com.meltarix.portal.android.looksui.components.accountspicker.StorageInfo
import com.meltarix.portal.android.looksui.components.accountspicker.UpgradeInfo
import com.meltarix.portal.android.onlinestorage.fragment.RemoveAccountConfirmationFragment
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingEntryPoint
import com.meltarix.portal.android.onlinestorage.utils.drawing.StorageIndicatorColorProvider

/**
 * The account row of the account info screen: name, login and avatar; a tap on the avatar opens
 * the account's web page, the menu removes the account from the app (when the module may manage
 * accounts) or starts the account deletion.
 */
@Composable
internal fun accountInfoContent(accountGuiUrl: String, activity: AccountInfoActivity, avatarUri: State<Uri?>) {
    val account = activity.account ?: return
    AccountInfo(
        fullName = account.fullName,
        email = account.loginName,
        showMenu = activity.isAccountManagementAllowed,
        onAccountRemoveClicked = {
            RemoveAccountConfirmationFragment
                .newInstance(account.accountId, account.loginName)
                .show(activity.supportFragmentManager, "RemoveAccountConfirmationFragment")
        },
        onAccountDeleteClicked = { activity.viewModel.fetchAccountDeletionUrl(account.accountId) },
        onDetailClicked = { activity.customTabsLauncher.launch(accountGuiUrl, activity) },
        imageUri = avatarUri.value,
    )
}

/**
 * The storage bar of the account info screen, tinted by how full the storage is.
 */
@Composable
internal fun storageInfoContent(usedStoragePercent: Int, totalStorage: String, availableStorage: String) {
    LooksTheme {
        StorageInfo(
            totalStorage = totalStorage,
            availableStorage = availableStorage,
            progressPercent = usedStoragePercent,
            // The bar takes the drawer's tint: the views of this screen live in the activity, so the
            // composition's context is the activity whose theme the colours come from.
            progressColor = Color(
                StorageIndicatorColorProvider.provideStorageUsageColor(LocalContext.current as Activity, usedStoragePercent)
            ),
        )
    }
}

/**
 * The upgrade section: its button starts the upselling flow of the given entry point.
 */
@Composable
internal fun upgradeInfoContent(
    activity: AccountInfoActivity,
    usedStoragePercent: Int,
    upsellingEntryPoint: UpsellingEntryPoint,
) {
    LooksTheme {
        UpgradeInfo(
            title = stringResource(R.string.cloud_account_info_upgrade_title),
            description = stringResource(R.string.cloud_account_info_upgrade_description),
            upgradeButtonStr = stringResource(R.string.cloud_account_info_upgrade_button),
            performUpgrade = { activity.startUpselling(upsellingEntryPoint, usedStoragePercent) },
        )
    }
}

/**
 * Shows each user info the view model loads: the storage bar with total and available space, then
 * the upgrade section for the used percentage. A user info without a content quota shows nothing.
 */
internal suspend fun AccountInfoActivity.collectUserInfo(context: Context) {
    viewModel.userInfo.collect { userInfo ->
        val quota = userInfo.quotas?.contentSize ?: return@collect
        val usedStoragePercent = quota.roundedPercentage
        val max = DigitalStorageFormatter.format(quota.max.toStorageSize(DigitalStorageUnit.BYTES).asQuotaFormat())
        val available = DigitalStorageFormatter.format(quota.remaining.asQuotaFormat())
        setupStorageInfo(
            context.getString(R.string.cloud_dialog_account_info_storage_overall_text, max),
            context.getString(R.string.cloud_dialog_account_info_storage_available_text, available),
            usedStoragePercent,
        )
        analyticsHelper.logCloudQuotaExposeEvent(usedStoragePercent)
        setupUpgradeInfo(usedStoragePercent)
    }
}
