/*
 * Exposes a message's texts and image URL to the layout and hides each button whose label is null
 * or empty. Both button handlers first tell the optional callback that the layer closed. The left
 * button then runs the message's action; the right one closes the message.
 */
package com.meltarix.android.pcl.ui

import android.view.View
import com.meltarix.android.pcl.model.PCLMessage

class PCLListItemViewModel @JvmOverloads constructor(
        private val actionDelegate: PCLActionDelegate,
        private val pclMessage: PCLMessage,
        private val pclActionCallbackListener: PCLActionCallback? = null) {

    val titleText: String? = pclMessage.headline
    val textText: String? = pclMessage.text
    val imageUrl: String? = pclMessage.imageUrl
    val leftButtonText: String? = pclMessage.actionText
    val rightButtonText: String? = pclMessage.closeButtonText
    /**
     * Example: an actionText of "" gives View.GONE, the same as null.
     */
    val leftButtonVisibility: Int = if (pclMessage.actionText.isNullOrEmpty()) View.GONE else View.VISIBLE
    val rightButtonVisibility: Int = if (pclMessage.closeButtonText.isNullOrEmpty()) View.GONE else View.VISIBLE
    val newBadgeVisibility: Int = if (pclMessage.isShowNewBadge) View.VISIBLE else View.GONE

    fun onLeftButtonClicked(view: View) {
        pclActionCallbackListener?.onPCLClosed()
        actionDelegate.executeAction(pclMessage)
    }

    fun onRightButtonClicked(view: View) {
        pclActionCallbackListener?.onPCLClosed()
        actionDelegate.executeClose(pclMessage)
    }
}
