package com.meltarix.android.pcl.ui

import android.view.View
import com.meltarix.android.pcl.model.PCLMessage

/**
 * What the teaser dialogs show for one message: the close button closes it, the action button
 * runs its first action (shown only when the message has an action text).
 *
 * @param settingsButtonColor the ARGB colour of the action button's text
 */
class PCLTeaserViewModel(
    private val actionDelegate: PCLActionDelegate,
    private val pclMessage: PCLMessage,
    val settingsButtonColor: Int,
) {
    var pclActionCallbackListener: PCLActionCallback? = null
        @JvmName("assignPclActionCallbackListener") set

    /** The same as setting [pclActionCallbackListener]. */
    fun setPclActionCallbackListener(listener: PCLActionCallback?) {
        pclActionCallbackListener = listener
    }

    val imageUrl: String? = pclMessage.imageUrl
    val iconUrl: String? = pclMessage.iconUrl
    val headlineText: String? = pclMessage.headline
    val text: String? = pclMessage.text
    val actionText: String? = pclMessage.actionText
    val actionButtonVisibility: Int = if (pclMessage.actionText.isNullOrEmpty()) View.GONE else View.VISIBLE

    fun onCloseButtonClicked() {
        pclActionCallbackListener?.onPCLClosed()
        actionDelegate.executeClose(pclMessage)
    }

    @Suppress("UNUSED_PARAMETER")
    fun onCloseButtonClicked(view: View) = onCloseButtonClicked()

    fun onActionButtonClicked() {
        pclActionCallbackListener?.onPCLClosed()
        actionDelegate.executeAction(pclMessage)
    }

    @Suppress("UNUSED_PARAMETER")
    fun onActionButtonClicked(view: View) = onActionButtonClicked()
}
