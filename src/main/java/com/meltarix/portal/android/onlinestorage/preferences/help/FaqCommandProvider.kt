package com.meltarix.portal.android.onlinestorage.preferences.help

import android.content.Context
import com.meltarix.portal.android.cocos.CocosCallback
import com.meltarix.portal.android.cocos.CocosException
import com.meltarix.portal.android.cocos.DefaultCocosRequestExecutor
import com.meltarix.portal.android.cocos.TypeConstructor
import com.meltarix.portal.android.cocos.configurationtypes.GenericConfigurationType
import com.meltarix.portal.android.lib.commands.Command
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.lib.network.StandardHttpClient
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences
import com.meltarix.portal.android.onlinestorage.modules.HostBuildConfig
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation
import okhttp3.OkHttpClient

/**
 * Creates the command that downloads the FAQ of the help screen from the config service (bundle
 * `cloud_faq_cocos_bundleid`, with the context of the signed-in accounts) and stores it in
 * FaqConfig. The command throws CommandException when the look-up fails, and the stored FAQ stays
 * as it was.
 */
class FaqCommandProvider internal constructor(
    private val context: Context,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val packageInformation: PackageInformation,
    private val faqConfig: FaqConfig,
    private val developerPreferences: DeveloperPreferences,
    @StandardHttpClient private val okHttpClient: OkHttpClient,
    private val appSettingsPreferences: AppSettingsPreferences,
) {

    /** A new command on every read, with the accounts signed in at that moment. */
    val command: Command<Unit>
        get() {
            val executor = DefaultCocosRequestExecutor(
                FaqCocosSetup(
                    context,
                    onlineStorageAccountManager.listOfAccounts.toTypedArray(),
                    packageInformation,
                    appSettingsPreferences,
                ),
                TypeConstructor.constructType(FaqCocosConfig::class.java),
                isDraftEnabled(),
                GenericConfigurationType(),
                okHttpClient,
            )
            return Command {
                var failure: CocosException? = null
                executor.executeCocosRequest(object : CocosCallback<FaqCocosConfig> {
                    override fun onSuccess(result: FaqCocosConfig) {
                        faqConfig.setFaqConfig(result)
                    }

                    override fun onError(exception: CocosException) {
                        failure = exception
                    }
                })
                failure?.let { throw CommandException(it) }
                Unit
            }
        }

    /** Drafts are asked for only in debug builds with the developer switch on. */
    private fun isDraftEnabled(): Boolean = HostBuildConfig.isDebug() && developerPreferences.cocosDraft
}
