package com.meltarix.android.pcl.local

import android.content.ContentResolver
import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.meltarix.android.pcl.model.PCLMessage

/**
 * Builds a PCL the app makes itself. Texts may be given as strings or string resources, images as
 * drawable resources (stored as android.resource:// URIs). Its id is the id of [idProvider] with
 * the prefix [LOCAL_ID_PREFIX].
 */
class LocalPCLMessageBuilder(private val context: Context, private val idProvider: LocalPclIdProvider) {

    private var title: String? = null
    private var message: String? = null
    private var firstAction: String? = null
    private var firstActionString: String? = null
    private var firstActionHighlight = false
    private var secondAction: String? = null
    private var secondActionString: String? = null
    private var iconUrl: String? = null
    private var imageUrl: String? = null
    private var displayFilterProvider: LocalPclDisplayFilterProvider? = null
    private var important = false
    private var campaign: String? = null
    private var pclType = PCLMessage.TYPE_LIST
    private var validUntil = Long.MAX_VALUE
    private var displayType = 0

    fun setTitle(title: String) = apply { this.title = title }

    fun setTitle(@StringRes title: Int) = setTitle(context.getString(title))

    fun setMessage(message: String) = apply { this.message = message }

    fun setMessage(@StringRes message: Int) = setMessage(context.getString(message))

    fun setFirstAction(action: String) = apply { firstAction = action }

    fun setFirstActionString(text: String) = apply { firstActionString = text }

    fun setFirstActionString(@StringRes text: Int) = setFirstActionString(context.getString(text))

    fun setFirstActionHighlight(highlight: Boolean) = apply { firstActionHighlight = highlight }

    fun setSecondAction(action: String) = apply { secondAction = action }

    fun setSecondActionString(text: String) = apply { secondActionString = text }

    fun setSecondActionString(@StringRes text: Int) = setSecondActionString(context.getString(text))

    fun setIconDrawable(@DrawableRes drawable: Int) = apply { iconUrl = resourceUri(drawable) }

    fun setImageDrawable(@DrawableRes drawable: Int) = apply { imageUrl = resourceUri(drawable) }

    fun setDisplayFilterProvider(provider: LocalPclDisplayFilterProvider) = apply { displayFilterProvider = provider }

    fun setImportant(important: Boolean) = apply { this.important = important }

    fun setCampaign(campaign: String) = apply { this.campaign = campaign }

    fun setPclType(type: Int) = apply { pclType = type }

    /** The last second (epoch) the message may be shown. */
    fun setValidUntil(epochSeconds: Long) = apply { validUntil = epochSeconds }

    fun setDisplayType(displayType: Int) = apply { this.displayType = displayType }

    fun build(): PCLMessage = PCLMessage(
        id = localId(idProvider),
        type = pclType,
        campaign = campaign,
        headline = title,
        text = message,
        imageUrl = imageUrl,
        iconUrl = iconUrl,
        actionText = firstActionString,
        closeButtonText = secondActionString,
        firstAction = firstAction,
        secondAction = secondAction,
        isFirstActionHighlight = firstActionHighlight,
        isImportant = important,
        displayFilter = displayFilterProvider?.getDisplayFilterJson(),
        displayType = displayType,
        validFrom = 0,
        validUntil = validUntil,
        isLocal = true,
    )

    private fun resourceUri(@DrawableRes drawable: Int): String =
        "${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/$drawable"

    companion object {
        const val LOCAL_ID_PREFIX = "local_"

        internal fun localId(idProvider: LocalPclIdProvider) = LOCAL_ID_PREFIX + idProvider.getLocalPclId()
    }
}
