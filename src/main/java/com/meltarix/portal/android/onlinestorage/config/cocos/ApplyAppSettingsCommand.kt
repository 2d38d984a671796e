/*
 * Fetches a remote settings configuration through a request executor and, on success, writes each
 * section that is present into the matching local config holder, then reports the outcome to app
 * monitoring. doCommand starts the request and supplies the callback. Its onSuccess calls
 * applyConfigs before it logs and sends the downloaded event. Its onError logs the failure, sends
 * the failure event and records a breadcrumb, and it submits a handled crash only for one kind of
 * cause. applyConfigs is gated by a developer suspend timestamp that is compared with the current
 * time: while that timestamp lies ahead, nothing is written and a handled crash is reported
 * instead.
 */
package com.meltarix.portal.android.onlinestorage.config.cocos

import com.meltarix.portal.android.cocos.CocosCallback
import com.meltarix.portal.android.cocos.CocosException
import com.meltarix.portal.android.cocos.CocosRequestExecutor
import com.meltarix.portal.android.lib.commands.CompletableCommand
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessagesManager
import com.meltarix.portal.android.onlinestorage.appmon.AppMonEvents
import com.meltarix.portal.android.onlinestorage.appmon.CloudAppMonProxy
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.config.AutobackupConfig
import com.meltarix.portal.android.onlinestorage.config.CrashTrackingConfig
import com.meltarix.portal.android.onlinestorage.config.MonitoringConfig
import com.meltarix.portal.android.onlinestorage.config.RegistrationConfig
import com.meltarix.portal.android.onlinestorage.config.TrafficControlConfig
import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig
import com.meltarix.portal.android.onlinestorage.config.cocos.configuration.AppSettingsConfiguration
import com.meltarix.portal.android.onlinestorage.config.features.FeatureFlagsConfigStore
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime

import timber.log.Timber

/**
 * Applies the app settings to the app configuration.
 */
class ApplyAppSettingsCommand(
    private val appSettingsRequestExecutor: CocosRequestExecutor<AppSettingsConfiguration>,
    private val appSettingsPreferences: AppSettingsPreferences,
    private val crashTrackingConfig: CrashTrackingConfig,
    private val autoBackupAdvertising: AutoBackupAdvertising,
    private val monitoringConfig: MonitoringConfig,
    private val registrationConfig: RegistrationConfig,
    private val autobackupConfig: AutobackupConfig,
    private val upsellingConfig: UpsellingConfig,
    private val trafficControlConfig: TrafficControlConfig,
    private val featureFlagsConfigStore: FeatureFlagsConfigStore,
    private val attentionMessagesManager: AttentionMessagesManager,
    private val developerPreferences: DeveloperPreferences,
    private val currentTime: CurrentTime,
    private val cloudAppMonProxy: CloudAppMonProxy) : CompletableCommand {

    /**
     * Only hands the request and callback to the executor. Settings are written solely from
     * onSuccess, so this method itself changes no configuration.
     */
    override fun doCommand() {
        appSettingsRequestExecutor.executeCocosRequest(object : CocosCallback<AppSettingsConfiguration> {
            override fun onSuccess(result: AppSettingsConfiguration) {
                // Configs are applied before logging and sending the event, so an exception thrown
                // while applying skips both the debug log and the downloaded event.
                applyConfigs(result)
                Timber.d("CoCoS Got result: %s", result)
                cloudAppMonProxy.sendEvent(AppMonEvents.COCOS_CLOUD_DOWNLOADED)
            }

            override fun onError(exception: CocosException) {
                Timber.e(exception, "CoCoS config request failed.")
                cloudAppMonProxy.sendEvent(AppMonEvents.COCOS_CLOUD_DOWNLOAD_FAILED)
                CrashInfo.addBreadcrumb(GenericBreadcrumb("Cocos config failed: ${exception.message}", "cocos"))
                // Only failures caused by an IllegalArgumentException are submitted as handled
                // crashes. Every other failure leaves just the log, the event and the breadcrumb.
                if (exception.cause is IllegalArgumentException) {
                    CrashInfo.submitHandledCrash(exception, "cant apply cocos config")
                }
            }
        })
    }

    private fun applyConfigs(config: AppSettingsConfiguration) {
        // Applies only when now is strictly after the suspend timestamp. For example, with
        // suspend-until at 1000, a current time of 1000 counts as suspended, while 1001 applies
        // the config. Any timestamp already passed lets the config through.
        val isNoDebugSuspendModeActivated = currentTime.getMillis() > developerPreferences.cocosConfigSuspendUntil
        if (isNoDebugSuspendModeActivated) {
            // The downloaded flag is set before any section is applied, so it stays true even if a
            // later step throws.
            appSettingsPreferences.appConfigDownloaded = true

            val autoBackupNotificationAdConfig = config.autoBackupNotificationAdConfig
            if (autoBackupNotificationAdConfig != null) {
                // There are three outcomes. If show is true and the allowance remains, advertising
                // is enabled. If show is false, it is disabled. If show is true but the allowance
                // is used up, the current setting is left unchanged.
                if (autoBackupNotificationAdConfig.show && autoBackupAdvertising.shownLessThanAllowed()) {
                    autoBackupAdvertising.isAdvertisingEnabled = true
                } else if (!autoBackupNotificationAdConfig.show) {
                    autoBackupAdvertising.isAdvertisingEnabled = false
                }
            }

            // Each optional section below is applied only when present. A missing section leaves
            // whatever value the local holder already had.
            config.crashTrackingConfig?.let {
                crashTrackingConfig.setCrashTracker(it.type, config.crashTrackingConfig!!.serverUrl)
            }

            config.monitoringConfiguration?.let {
                monitoringConfig.enableAppMon(it.isAppMonEnabled)
            }

            config.registrationConfiguration?.let {
                registrationConfig.setRegistrationUrl(it.url)
            }

            config.autobackupConfiguration?.let {
                autobackupConfig.autoBackupHardKillOn = it.hardDisabled
                autobackupConfig.autoBackupSoftKillOn = config.autobackupConfiguration!!.softDisabled
            }

            config.upsellingConfiguration?.let {
                upsellingConfig.upsellingPercentage = it.percentage
                upsellingConfig.upsellingPercentageIncrement = config.upsellingConfiguration!!.percentageIncrement
                upsellingConfig.isUsingOttUpselling = config.upsellingConfiguration!!.useOttUpsell
            }

            config.trafficControlConfiguration?.let {
                trafficControlConfig.maximumHardBackoffTime = it.hardBackoffTime
                trafficControlConfig.maximumSoftBackoffTime = config.trafficControlConfiguration!!.softBackoffTime
            }

            config.featureFlagsConfiguration?.let {
                featureFlagsConfigStore.applyFeatureFlagConfigs(it)
            }

            // Unlike the sections above, this always runs. When the attention message section or
            // its ids are absent, the manager receives an empty list.
            attentionMessagesManager.applyRemoteConfiguration(config.attentionMessageConfiguration?.enabledMessageIds ?: listOf())
        } else {
            // The skip is reported as a handled crash rather than thrown, so the command returns
            // normally while suspended.
            CrashInfo.submitHandledCrash(RuntimeException("Cocos app setting has not been applied because of the Debug setting. It shouldn't happen for real users. (Ignore if event comes from dev device)"))
        }
    }
}
