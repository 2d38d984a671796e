package com.meltarix.android.pcl.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One promotional message (PCL) as stored on the device: the content in the user's language, its
 * actions and the data that decides when it is shown.
 *
 * @param type how it is shown: [TYPE_BIG_TEASER] (full-screen dialog), [TYPE_LIST] (inline card)
 * @param firstAction the URI run by the action button (intent://, https://, ottjump://, action://)
 * @param secondAction the URI run by the second button, usually close://
 * @param displayFilter the JSON of the display filter the app checks (location, max display count)
 * @param validFrom first second (epoch) it may be shown
 * @param validUntil last second (epoch) it may be shown
 * @param isLocal whether the app made it itself (LocalPCLManager) rather than downloading it
 */
@Parcelize
data class PCLMessage(
    val id: String,
    val type: Int,
    val campaign: String? = null,
    val headline: String? = null,
    val text: String? = null,
    val imageUrl: String? = null,
    val iconUrl: String? = null,
    val actionText: String? = null,
    val closeButtonText: String? = null,
    val isShowNewBadge: Boolean = false,
    val firstAction: String? = null,
    val secondAction: String? = null,
    val isFirstActionHighlight: Boolean = false,
    val isImportant: Boolean = false,
    val displayFilter: String? = null,
    val displayType: Int = 0,
    val validFrom: Long = 0,
    val validUntil: Long = Long.MAX_VALUE,
    val isLocal: Boolean = false,
) : Parcelable {
    companion object {
        const val TYPE_BIG_TEASER = 1
        const val TYPE_LIST = 3
    }
}
