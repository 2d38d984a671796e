package com.meltarix.portal.android.onlinestorage.advertising.pcl.filter

import com.meltarix.android.pcl.model.PCLMessage

/**
 * A rule of the app on which PCLs it made itself may be shown (say, no purchase PCL where in-app
 * purchase is not available).
 */
interface PclFilter {
    /** Whether [pclMessage] may be shown now. */
    suspend fun isValid(pclMessage: PCLMessage): Boolean
}
