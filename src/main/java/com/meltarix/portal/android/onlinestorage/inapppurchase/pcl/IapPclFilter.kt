package com.meltarix.portal.android.onlinestorage.inapppurchase.pcl

import android.net.Uri
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.portal.android.onlinestorage.advertising.pcl.filter.PclFilter
import javax.inject.Inject

/**
 * A promotional message that offers an in-app purchase is shown only while its paywall has
 * something to sell to the current account.
 */
class IapPclFilter @Inject constructor(private val pclIapActionExecutor: PclIapActionExecutor) : PclFilter {

    override suspend fun isValid(pclMessage: PCLMessage): Boolean =
        listOfNotNull(pclMessage.firstAction, pclMessage.secondAction)
            .map { Uri.parse(it) }
            .filter { pclIapActionExecutor.isIapAction(it) }
            .all { pclIapActionExecutor.isIapActionAvailable(it) }
}
