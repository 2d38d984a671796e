package com.meltarix.portal.android.onlinestorage.developer

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.modules.HostBuildConfig
import timber.log.Timber
import javax.inject.Inject

/**
 * Runs developer actions sent over adb in debug builds, for example
 * `adb shell am broadcast -a <package>.DEBUG_COMMAND --es command force_iap --ez enabled true`.
 */
class AdbDebugBroadcastReceiver : BroadcastReceiver() {

    @Inject
    lateinit var developerActions: DeveloperActions

    override fun onReceive(context: Context, intent: Intent) {
        if (!HostBuildConfig.isDebug() || intent.action != getAction(context) || !ComponentProvider.isComponentReady()) {
            return
        }
        ComponentProvider.getApplicationComponent().inject(this)
        val command = intent.getStringExtra(EXTRA_COMMAND)
        val enabled = intent.getBooleanExtra(EXTRA_ENABLED, true)
        Timber.d("adb debug command %s (%s)", command, enabled)
        with(developerActions) {
            when (command) {
                "retry_upload_queue" -> retryUploadQueue()
                "resume_auto_upload" -> resumeAutoUpload()
                "auto_backup_notification" -> triggerAutoBackupNotification()
                "new_folder_notification" -> triggerNewFolderNotification()
                "writable_share_notification" -> triggerWritableShareTestNotification()
                "quota_notification" -> showQuotaNotification()
                "download_pcl" -> downloadPcl()
                "download_cocos_config" -> downloadCocosConfig()
                "download_faq" -> downloadFaq()
                "clear_access_tokens" -> clearAccessTokens()
                "clean_glide_cache" -> cleanGlideDiskCache()
                "strict_mode" -> setStrictMode(enabled)
                "leak_canary" -> setLeakCanaryEnabled(enabled)
                "chucker" -> setChuckerEnabled(enabled)
                "development_mode" -> setDevelopmentMode(enabled)
                "tracking_toasts" -> setTrackingToasts(enabled)
                "autobackup_hard_kill" -> setAutoBackupHardKillSwitch(enabled)
                "autobackup_soft_kill" -> setAutoBackupSoftKillSwitch(enabled)
                "force_ott" -> setForceOtt(enabled)
                "force_iap" -> setForceIap(enabled)
                else -> Timber.w("Unknown adb debug command %s", command)
            }
        }
    }

    companion object {
        const val EXTRA_COMMAND = "command"
        const val EXTRA_ENABLED = "enabled"

        fun getAction(context: Context): String = context.packageName + ".DEBUG_COMMAND"
    }
}
