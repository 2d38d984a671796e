package com.meltarix.portal.android.onlinestorage.advertising.pcl

import androidx.fragment.app.FragmentManager
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.persistance.PCLProvider
import com.meltarix.android.pcl.ui.PCLActionDelegate
import com.meltarix.android.pcl.ui.PCLActionExecutor
import com.meltarix.android.pcl.ui.PCLItemView
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi

/**
 * Shows a PCL as the inline card [PCLItemView] of a screen: prepares the screen's executor for the
 * message (the account and the tab colour an OTT jump opens with), binds the card to the PCL store
 * and, if asked, fades it in.
 */
class PclDisplayer(
    private val pclProvider: PCLProvider,
    private val hostApi: HostApi,
) {

    fun displayPcl(
        message: PCLMessage,
        pclActionExecutor: PCLActionExecutor,
        childFragmentManager: FragmentManager,
        parentView: PCLItemView,
        anim: Boolean,
        bgColor: Int,
    ) {
        if (pclActionExecutor is OnlineStoragePclActionExecutor) {
            pclActionExecutor.setupOttJump(hostApi.currentSelectedAccount, childFragmentManager, bgColor)
            pclActionExecutor.setAssociatedPclMessage(message)
        }
        val wasVisible = parentView.isShown
        parentView.setPCLMessage(PCLActionDelegate(pclProvider, pclActionExecutor), message)
        if (anim && !wasVisible) {
            parentView.alpha = 0f
            parentView.animate().alpha(1f).setDuration(FADE_IN_MILLIS).start()
        } else {
            parentView.alpha = 1f
        }
    }

    private companion object {
        const val FADE_IN_MILLIS = 300L
    }
}
