package com.meltarix.android.pcl.ui

import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.persistance.PCLProvider

/**
 * Runs what a PCL view's buttons and display mean: records it in the PCL store and hands it to the
 * app's [PCLActionExecutor].
 */
class PCLActionDelegate @JvmOverloads constructor(
    private val pclProvider: PCLProvider,
    private val pclActionExecutor: PCLActionExecutor,
    private val uriBuilderWrapper: UriBuilderWrapper = UriBuilderWrapper(),
) {

    /** The message is on screen: counts the display and tracks it. */
    fun setShown(pclMessage: PCLMessage) {
        runCatching { pclProvider.setShown(pclMessage) }
        pclActionExecutor.pclShown(pclMessage)
    }

    /** The action button: the message counts as clicked and its first action is run. */
    fun executeAction(pclMessage: PCLMessage) {
        runCatching { pclProvider.setClicked(pclMessage) }
        pclActionExecutor.actionClicked(pclMessage)
        execute(pclMessage.firstAction)
    }

    /** The close button: the message counts as closed; a second action other than close:// runs. */
    fun executeClose(pclMessage: PCLMessage) {
        runCatching { pclProvider.setClosed(pclMessage) }
        pclActionExecutor.pclClosed(pclMessage)
        val secondAction = pclMessage.secondAction
        if (secondAction != null && !secondAction.startsWith(SCHEME_CLOSE)) {
            execute(secondAction)
        }
    }

    private fun execute(action: String?) {
        if (action.isNullOrBlank()) return
        pclActionExecutor.executeAction(uriBuilderWrapper.parse(action))
    }

    companion object {
        /** Actions that open an intent or a web page. */
        const val PATTERN_SCHEME_INTERNET_INTENT_HTTPS = "^(intent|https?)://.*"

        private const val SCHEME_CLOSE = "close://"
    }
}
