/*
 * Drains stored tracking events to the network one batch at a time. send loops over
 * sendSingleBatch, which reads up to the adapter's batch size of rows, converts them, posts them
 * and deletes them only after success or a deleted-account error. Each round's SendingResult
 * decides whether another batch is read and what send returns.
 */
package com.meltarix.portal.android.mail.tracking2.internal.sender

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.tracking2.Tracking2ModuleAdapter
import com.meltarix.portal.android.mail.tracking2.internal.network.Network
import com.meltarix.portal.android.mail.tracking2.internal.storage.EventStorage
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLPeerUnverifiedException
import timber.log.Timber

internal class Sender(private val eventStorage: EventStorage, private val network: Network,
                      private val moduleAdapter: Tracking2ModuleAdapter, private val batchConverter: BatchConverter) {

    /**
     * Tries sending batches of up to batch size events from the internal database.
     * With [forceSend] = true batches with less than the batch size events are sent too.
     *
     * Returns true if nothing has to be sent anymore and false if
     * something went wrong and it has to be retried later.
     */
    suspend fun send(accountUuid: String?, forceSend: Boolean = false): Boolean {
        // Only a successful full batch yields CONTINUE, so the loop stops once storage returns
        // fewer rows than the batch size or any error occurs.
        while (true) {
            when (sendSingleBatch(accountUuid, forceSend)) {
                SendingResult.FINISHED -> return true
                SendingResult.CONTINUE -> {}
                // CANCEL counts as done because the rows of the deleted account have already been
                // removed.
                SendingResult.CANCEL -> return true
                SendingResult.RETRY_LATER -> return false
            }
        }
    }

    private suspend fun sendSingleBatch(accountUuid: String?, forceSend: Boolean): SendingResult {
        val batchSize = moduleAdapter.getBatchSize()
        val trackingEventList = eventStorage.getTrackingEventsBatch(accountUuid, batchSize)
        val appEventBatchRepresentation = batchConverter.convert(trackingEventList, batchSize)

        // Reached when storage returns no rows or every payload failed to parse; those rows are
        // deleted so they are not read again.
        if (appEventBatchRepresentation.contents.isEmpty()) {
            eventStorage.deleteEvents(trackingEventList)
            return SendingResult.FINISHED
        }

        // A partial batch is held back unless forced, e.g. 10 rows with batchSize 50 stay stored
        // until more events arrive.
        if (appEventBatchRepresentation.isFullBatch || forceSend) {

            try {
                val response = network.send(accountUuid, appEventBatchRepresentation)
                if (response.isSuccessful.not()) {
                    return SendingResult.RETRY_LATER
                }

                // Rows are removed only after a successful response, so every earlier failure
                // leaves them for the next attempt.
                eventStorage.deleteEvents(trackingEventList)

                return if (appEventBatchRepresentation.isFullBatch) {
                    SendingResult.CONTINUE
                } else {
                    SendingResult.FINISHED
                }

            } catch (e: RequestException) {
                Timber.w("error while sending tracking2 events: $e")
                val accountNotFoundRegex = "Account for accountUuid .*? could not be found".toRegex()
                // Request errors that do not match fall through to RETRY_LATER with the rows kept.
                if (e.message?.let { accountNotFoundRegex.containsMatchIn(it) } == true) {
                    // account was deleted in meantime, no need to retry
                    eventStorage.deleteEvents(trackingEventList)
                    return SendingResult.CANCEL
                }
            } catch (e: Exception) {

                val connectionExceptions = setOf(
                    UnknownHostException::class,
                    ConnectException::class,
                    SocketTimeoutException::class,
                    SSLPeerUnverifiedException::class
                )

                // Matches the exact class only, so subclasses of these and any other exception,
                // including coroutine cancellation, are rethrown out of send.
                if (connectionExceptions.contains(e::class)) {
                    Timber.w("Exception while sending tracking2 events: $e")
                } else {
                    throw e
                }
            }
        } else {
            return SendingResult.FINISHED
        }

        return SendingResult.RETRY_LATER
    }

    private enum class SendingResult {
        FINISHED,
        CONTINUE,
        CANCEL,
        RETRY_LATER
    }
}
