package com.meltarix.android.pcl.local

import android.content.Context
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.persistance.PCLDatabase
import com.meltarix.android.pcl.persistance.PclDatabaseProvider

/**
 * Stores the PCLs the app makes itself in the PCL database [databaseName], beside the downloaded
 * ones.
 */
class LocalPCLManager(context: Context, databaseName: String) {

    private val database: PCLDatabase = PclDatabaseProvider.getInstance().getPclDatabase(context, databaseName)

    /** Saves [message], replacing a stored one of the same id (its display history stays). */
    fun saveLocalPclMessage(message: PCLMessage) = database.saveLocalMessage(message)

    fun deleteLocalPCLMessage(idProvider: LocalPclIdProvider) =
        database.deleteMessage(LocalPCLMessageBuilder.localId(idProvider))

    /** Postpones [message] until [validFromEpochSeconds]. */
    fun modifyValidFromDate(message: PCLMessage, validFromEpochSeconds: Long) =
        database.setValidFrom(message.id, validFromEpochSeconds)
}
