package com.meltarix.android.pcl.persistance

import com.meltarix.android.pcl.model.PCLMessage

/**
 * Storage of the PCL messages and of what the user did with them.
 */
interface PCLDatabase {
    /** Every stored message with its display count, cloud and local ones. */
    fun getMessages(): List<StoredPCLMessage>

    /** Replaces all downloaded messages by [messages]; local ones and the counts of kept ids stay. */
    fun replaceCloudMessages(messages: List<PCLMessage>)

    /** Saves (or replaces) a message the app made itself. */
    fun saveLocalMessage(message: PCLMessage)

    fun deleteMessage(id: String)

    fun incrementDisplayCount(id: String)

    fun setClicked(id: String)

    fun setClosed(id: String)

    fun setValidFrom(id: String, validFromEpochSeconds: Long)
}

/**
 * A stored message with the user's history of it.
 */
data class StoredPCLMessage(
    val message: PCLMessage,
    val displayCount: Int,
    val isClicked: Boolean,
    val isClosed: Boolean,
)
