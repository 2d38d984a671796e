package com.meltarix.portal.android.onlinestorage.advertising.pcl

import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.persistance.PCLProvider
import com.meltarix.android.pcl.validation.DisplayFilterValidator
import com.meltarix.portal.android.lib.util.Optional

/**
 * Picks the PCL to show at a place of the cloud tab: the first stored one that the display
 * filter [validator] (place, display count) and, for PCLs the app made itself, the
 * [LocalPclValidator] accept.
 */
class CloudPclProvider(
    private val pclProvider: PCLProvider,
    private val localPclValidator: LocalPclValidator,
) {
    suspend fun getMessageToDisplay(validator: DisplayFilterValidator<PCLDisplayFilter>): Optional<PCLMessage> {
        val message = pclProvider.getMessageToDisplay(validator, accept = { localPclValidator.isValid(it) })
        return if (message != null) Optional.of(message) else Optional.empty()
    }
}
