package com.meltarix.portal.android.onlinestorage.shares.link

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps in memory, for this process, which resources came from which share of someone else and
 * the last PIN given for each share, so that opening, downloading or uploading such a resource
 * goes through the guest API of its share. One instance serves the whole app.
 */
class ExternalShareContextProvider : ExternalShareContextEditor, ExternalShareContextLookup {

    private val pins = ConcurrentHashMap<ExternalShareContext, String>()
    private val resourceShares = ConcurrentHashMap<String, ExternalShareContext>()

    override fun addExternalShare(externalShareContext: ExternalShareContext, pin: String?) {
        if (pin == null) {
            pins.remove(externalShareContext)
        } else {
            pins[externalShareContext] = pin
        }
    }

    override fun addExternalResources(resources: List<Resource>, externalShareContext: ExternalShareContext) {
        resources.forEach { resourceShares[it.resourceId] = externalShareContext }
    }

    override fun isResourceExternal(resource: Resource): Boolean = resourceShares.containsKey(resource.resourceId)

    /**
     * Throws IllegalArgumentException for a resource that was not loaded from a share of someone
     * else; ask [isResourceExternal] first.
     */
    override fun getExternalResourceShareContextAndPin(resource: Resource): ExternalShareContextWithPin {
        val externalShareContext = requireNotNull(resourceShares[resource.resourceId]) {
            "Resource ${resource.resourceId} is not part of an external share"
        }
        return ExternalShareContextWithPin(externalShareContext, pins[externalShareContext])
    }
}
