package com.meltarix.portal.android.onlinestorage.preferences.feedback

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.module.R

/**
 * Writes the feedback e-mail to support: addressed to the brand's support mailbox, with the app
 * name and version in the subject, and below the user's text the facts support asks for first
 * (app and Android version, device, signed-in account, photo backup).
 */
class FeedbackMailComposer(
    private val context: Context,
    private val hostApi: HostApi,
    private val autoUploadManager: AutoUploadManager,
    private val accountManager: OnlineStorageAccountManager,
) {

    fun compose(): FeedbackMail {
        val appName = context.getString(R.string.cloud_app_name_branded)
        val versionName = versionName()
        val body = buildString {
            append("\n\n\n---\n")
            append(context.getString(R.string.cloud_feedback_mail_app_version, versionName)).append('\n')
            append(context.getString(R.string.cloud_feedback_mail_android_version, Build.VERSION.RELEASE, Build.VERSION.SDK_INT)).append('\n')
            append(context.getString(R.string.cloud_feedback_mail_device, Build.MANUFACTURER, Build.MODEL)).append('\n')
            accountManager.selectedAccount?.let {
                append(context.getString(R.string.cloud_feedback_mail_account, it.loginName)).append('\n')
            }
            append(context.getString(R.string.cloud_feedback_mail_accounts_count, accountManager.accountsCount)).append('\n')
            append(
                context.getString(
                    if (autoUploadManager.isAutoUploadEnabled) R.string.cloud_feedback_mail_photo_backup_on else R.string.cloud_feedback_mail_photo_backup_off,
                ),
            ).append('\n')
            if (hostApi.isAllInOne) {
                append(context.getString(R.string.cloud_feedback_mail_all_in_one)).append('\n')
            }
        }
        return FeedbackMail(
            toAddress = context.getString(R.string.cloud_feedback_mail_address),
            subject = context.getString(R.string.cloud_feedback_mail_subject, appName, versionName),
            body = body,
        )
    }

    private fun versionName(): String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }
}
