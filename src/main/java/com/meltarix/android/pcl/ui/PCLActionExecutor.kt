package com.meltarix.android.pcl.ui

import android.net.Uri
import com.meltarix.android.pcl.model.PCLMessage

/**
 * The app's hook for PCLs: runs action URIs and tracks shown / clicked / closed.
 */
interface PCLActionExecutor {
    /** Runs the action [actionUri]; false if the app has no action for it. */
    fun executeAction(actionUri: Uri?): Boolean

    fun pclClosed(productCommunicationMessage: PCLMessage)

    fun actionClicked(productCommunicationMessage: PCLMessage)

    fun pclShown(productCommunicationMessage: PCLMessage)
}

/**
 * Implemented by the screen that hosts PCL views, to give them its executor.
 */
interface PCLActionExecutorProvider {
    fun getPCLActionExecutor(): PCLActionExecutor
}

/**
 * Told when a PCL view is done (action run or closed).
 */
fun interface PCLActionCallback {
    fun onPCLClosed()
}
