/*
 * Assembles an ApplyAppSettingsCommand together with the request executor it needs, from
 * dependencies held by this provider. getApplyAppSettingsCommand builds a new
 * DefaultCocosRequestExecutor on every call. That executor captures the current account list and
 * the draft flag at that moment. The method then passes the executor and the same config holders
 * into the command. Nothing is cached, so each call yields an independent command and executor.
 */
package com.meltarix.portal.android.onlinestorage.config.cocos

import android.content.Context

import com.meltarix.portal.android.cocos.DefaultCocosRequestExecutor
import com.meltarix.portal.android.cocos.TypeConstructor
import com.meltarix.portal.android.cocos.configurationtypes.AppConfigurationType
import com.meltarix.portal.android.lib.network.StandardHttpClient
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessagesManager
import com.meltarix.portal.android.onlinestorage.appmon.CloudAppMonProxy
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.config.AutobackupConfig
import com.meltarix.portal.android.onlinestorage.config.CrashTrackingConfig
import com.meltarix.portal.android.onlinestorage.config.MonitoringConfig
import com.meltarix.portal.android.onlinestorage.config.RegistrationConfig
import com.meltarix.portal.android.onlinestorage.config.TrafficControlConfig
import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig
import com.meltarix.portal.android.onlinestorage.config.cocos.configuration.AppSettingsConfiguration
import com.meltarix.portal.android.onlinestorage.config.cocos.setup.AppSettingsCocosSetup
import com.meltarix.portal.android.onlinestorage.config.features.FeatureFlagsConfigStore
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime
import com.meltarix.portal.android.onlinestorage.modules.HostBuildConfig
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation

import okhttp3.OkHttpClient

/**
 * Holds every collaborator only to forward it. The context, account manager, package information,
 * preferences and HTTP client feed the executor's setup, and the config holders, managers, clock
 * and monitoring proxy go to the command.
 */
class ApplyAppSettingsCommandProvider(
    private val context: Context,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val packageInformation: PackageInformation,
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
    @StandardHttpClient private val okHttpClient: OkHttpClient,
    private val appSettingsPreferences: AppSettingsPreferences,
    private val currentTime: CurrentTime,
    private val cloudAppMonProxy: CloudAppMonProxy) {

    /**
     * Call this again when the accounts may have changed. The accounts are copied into a new array
     * from listOfAccounts while the executor is built, and the command never refreshes them.
     */
    fun getApplyAppSettingsCommand(): ApplyAppSettingsCommand {
        val cocosRequestExecutor = DefaultCocosRequestExecutor(
            AppSettingsCocosSetup(
                context,
                onlineStorageAccountManager.listOfAccounts.toTypedArray(),
                packageInformation,
                appSettingsPreferences),
            TypeConstructor.constructType(AppSettingsConfiguration::class.java),
            isDraftEnabled(),
            AppConfigurationType(),
            okHttpClient)

        // The constructor arguments are positional and must follow the order
        // ApplyAppSettingsCommand declares. Both the executor's setup and the command receive the
        // same appSettingsPreferences instance.
        return ApplyAppSettingsCommand(
                cocosRequestExecutor,
                appSettingsPreferences,
                crashTrackingConfig,
                autoBackupAdvertising,
                monitoringConfig,
                registrationConfig,
                autobackupConfig,
                upsellingConfig,
                trafficControlConfig,
                featureFlagsConfigStore,
                attentionMessagesManager,
                developerPreferences,
                currentTime,
                cloudAppMonProxy
        )
    }

    /**
     * Draft configs can be requested only in debug builds. In any other build the developer
     * preference is ignored and the result is false.
     */
    private fun isDraftEnabled(): Boolean =
        if (HostBuildConfig.isDebug()) developerPreferences.cocosDraft else false
}
