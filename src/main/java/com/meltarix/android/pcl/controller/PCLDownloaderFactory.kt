package com.meltarix.android.pcl.controller

import android.content.Context
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.persistance.PclDatabaseProvider
import com.meltarix.android.pcl.validation.CocosPCLValidationTarget
import com.meltarix.portal.android.cocos.CocosCallback
import com.meltarix.portal.android.cocos.CocosException
import com.meltarix.portal.android.cocos.DefaultCocosRequestExecutor
import com.meltarix.portal.android.cocos.TypeConstructor
import com.meltarix.portal.android.cocos.configurationtypes.GenericConfigurationType
import okhttp3.OkHttpClient

/**
 * Makes the downloader of the PCLs.
 */
class PCLDownloaderFactory {
    fun createCocosInstance(
        configuration: CocosPCLConfiguration,
        context: Context,
        okHttpClient: OkHttpClient,
    ): PCLDownloader = CocosPCLDownloader(configuration, context.applicationContext, okHttpClient)
}

/**
 * Downloads the current PCLs into the PCL database.
 */
interface PCLDownloader {
    /** Downloads and stores the PCLs; blocks, so call it off the main thread. */
    @Throws(CocosException::class)
    fun refreshProductCommunicationLayers()
}

/**
 * Looks the PCL bundle up at the config service, keeps the messages valid for the
 * [CocosPCLConfiguration.getPCLValidationTarget] (draft flag, language, time) and replaces the
 * downloaded messages of the database by them.
 */
internal class CocosPCLDownloader(
    private val configuration: CocosPCLConfiguration,
    private val context: Context,
    private val okHttpClient: OkHttpClient,
) : PCLDownloader {

    override fun refreshProductCommunicationLayers() {
        val target = configuration.getPCLValidationTarget()
        var failure: CocosException? = null
        var document: CocosPCLDocument? = null
        DefaultCocosRequestExecutor(
            configuration,
            TypeConstructor.constructType(CocosPCLDocument::class.java),
            target.isDraft,
            GenericConfigurationType(),
            okHttpClient,
        ).executeCocosRequest(object : CocosCallback<CocosPCLDocument> {
            override fun onSuccess(result: CocosPCLDocument) {
                document = result
            }

            override fun onError(exception: CocosException) {
                failure = exception
            }
        })
        failure?.let { throw it }
        val messages = document?.messages.orEmpty().mapNotNull { toMessage(it, target) }
        PclDatabaseProvider.getInstance()
            .getPclDatabase(context, configuration.getPclDatabaseName())
            .replaceCloudMessages(messages)
    }

    companion object {
        /**
         * The stored form of [message] for [target], or null when it is not for it: no id, a
         * draft while drafts are not wanted, expired, or no content in the target's language.
         */
        internal fun toMessage(message: CocosPCLMessage, target: CocosPCLValidationTarget): PCLMessage? {
            val id = message.id?.takeIf { it.isNotBlank() } ?: return null
            if (message.draft && !target.isDraft) return null
            val validUntil = message.validUntil ?: Long.MAX_VALUE
            if (validUntil < target.currentTimeSeconds) return null
            val content = message.content.firstOrNull { it.language.equals(target.language, ignoreCase = true) }
                ?: return null
            val displayFilter = message.displayFilter?.let { if (it.isTextual) it.asText() else it.toString() }
            return PCLMessage(
                id = id,
                type = message.type,
                campaign = message.campaign,
                headline = content.headline,
                text = content.text,
                imageUrl = content.imageUrl,
                iconUrl = content.iconUrl,
                actionText = content.actionText,
                closeButtonText = content.closeButtonText,
                isShowNewBadge = message.showNewBadge,
                firstAction = message.firstAction,
                secondAction = message.secondAction,
                isFirstActionHighlight = message.firstActionHighlight,
                isImportant = message.important,
                displayFilter = displayFilter,
                displayType = message.displayType,
                validFrom = message.validFrom,
                validUntil = validUntil,
                isLocal = false,
            )
        }
    }
}
