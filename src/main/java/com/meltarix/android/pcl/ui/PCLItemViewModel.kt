package com.meltarix.android.pcl.ui

import android.view.View
import com.meltarix.android.pcl.model.PCLMessage

/**
 * What [PCLItemView] shows for one message: the left button runs the first action, the right one
 * closes; the first action's text takes the highlight colour when the message asks for it, the
 * title the important colour for important messages.
 */
class PCLItemViewModel(
    private val actionDelegate: PCLActionDelegate,
    private val pclMessage: PCLMessage,
    private val pclActionCallback: PCLActionCallback?,
    buttonTextColor: Int,
    buttonTextHighlightColor: Int,
    titleTextColor: Int,
    importantTitleTextColor: Int,
) {
    val newBadgeVisibility: Int = if (pclMessage.isShowNewBadge) View.VISIBLE else View.GONE
    val imageUrl: String? = pclMessage.imageUrl ?: pclMessage.iconUrl
    val titleText: String? = pclMessage.headline
    val titleTextColor: Int = if (pclMessage.isImportant) importantTitleTextColor else titleTextColor
    val contentText: String? = pclMessage.text
    val contentTextVisibility: Int = if (pclMessage.text.isNullOrBlank()) View.GONE else View.VISIBLE
    val leftButtonText: String? = pclMessage.actionText
    val leftButtonTextColor: Int = if (pclMessage.isFirstActionHighlight) buttonTextHighlightColor else buttonTextColor
    val leftButtonVisibility: Int = if (pclMessage.actionText.isNullOrEmpty()) View.GONE else View.VISIBLE
    val rightButtonText: String? = pclMessage.closeButtonText
    val rightButtonTextColor: Int = buttonTextColor
    val rightButtonVisibility: Int = if (pclMessage.closeButtonText.isNullOrEmpty()) View.GONE else View.VISIBLE

    fun onLeftButtonClicked() {
        pclActionCallback?.onPCLClosed()
        actionDelegate.executeAction(pclMessage)
    }

    fun onRightButtonClicked() {
        pclActionCallback?.onPCLClosed()
        actionDelegate.executeClose(pclMessage)
    }
}
