package com.meltarix.portal.android.onlinestorage.shares.link

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

/**
 * Records the shares of others that were opened, with their PIN, and the resources loaded from
 * them.
 */
interface ExternalShareContextEditor {

    fun addExternalShare(externalShareContext: ExternalShareContext, pin: String? = null)

    fun addExternalResources(resources: List<Resource>, externalShareContext: ExternalShareContext)
}
