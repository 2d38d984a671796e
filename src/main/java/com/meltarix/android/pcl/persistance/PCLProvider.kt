package com.meltarix.android.pcl.persistance

import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.validation.DisplayFilterValidator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the PCL to show from the [pclDatabase] and records what the user did with it.
 */
class PCLProvider(private val pclDatabase: PCLDatabase) {

    /**
     * The first message (important ones first, then the newest) that is valid now, was neither
     * clicked nor closed, passes [validator] and [accept].
     */
    suspend fun <T> getMessageToDisplay(
        validator: DisplayFilterValidator<T>,
        accept: suspend (PCLMessage) -> Boolean = { true },
        nowEpochSeconds: Long = System.currentTimeMillis() / 1000,
    ): PCLMessage? {
        val candidates = withContext(Dispatchers.IO) { pclDatabase.getMessages() }
        return candidates.firstOrNull { stored ->
            val message = stored.message
            !stored.isClicked && !stored.isClosed &&
                nowEpochSeconds >= message.validFrom && nowEpochSeconds <= message.validUntil &&
                validator.isValidJson(message.displayFilter, stored.displayCount, message.id) &&
                accept(message)
        }?.message
    }

    fun setShown(message: PCLMessage) = pclDatabase.incrementDisplayCount(message.id)

    fun setClicked(message: PCLMessage) = pclDatabase.setClicked(message.id)

    fun setClosed(message: PCLMessage) = pclDatabase.setClosed(message.id)
}
