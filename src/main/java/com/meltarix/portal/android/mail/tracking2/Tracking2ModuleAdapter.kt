/*
 * Lists everything the host app must supply to tracking. This covers identity strings, brand,
 * client info and base URL; tuning values for expiry, send and visit intervals, batch size and
 * storage cap; and a persisted last-tracking time. It also covers lookups keyed by account UUID
 * and a hook for reporting handled crashes. One instance goes into Tracking2Module.init and is
 * shared by the whole graph.
 */
package com.meltarix.portal.android.mail.tracking2

import com.meltarix.portal.android.mail.tracking2.model.ClientInfoData
import com.meltarix.portal.android.mail.tracking2.model.OneInboxActivation
import com.meltarix.portal.android.mail.tracking2.model.Tracking2Brand

import kotlin.time.Duration

interface Tracking2ModuleAdapter {

    val uaId: String
    val maId: String
    val applicationId: String
    val appBrand: Tracking2Brand
    val softwareVersion: String
    val clientInfo: ClientInfoData
    val tracking2BaseUrl: String

    /**
     * These tuning values are suspend functions, so the host can load them from storage or remote
     * config instead of returning constants.
     */
    suspend fun getExpireThreshold(): Duration
    suspend fun getSendInterval(): Duration
    suspend fun getVisitInterval(): Duration
    suspend fun getBatchSize(): Int
    suspend fun getMaxEventsCountToStore(): Int

    /**
     * getLastTrackingTime returns a Long in the same unit that saveLastTrackingTime receives,
     * which its parameter name gives as milliseconds.
     */
    suspend fun getLastTrackingTime(): Long
    suspend fun saveLastTrackingTime(currentTimeMillis: Long)
    suspend fun isTracking2Enabled(): Boolean
    /**
     * Every per-account query takes the account UUID, while only the hashed form is returned for
     * use in payloads.
     */
    suspend fun getHashedAccountId(accountUuid: String): String
    suspend fun isOneInbox(accountUuid: String): OneInboxActivation
    suspend fun isPayMailer(accountUuid: String): Boolean
    suspend fun hasAccountImage(accountUuid: String): Boolean
    /**
     * The return type allows null, so callers must handle accounts with no TC string.
     */
    suspend fun getTcString(accountUuid: String): String?
    fun getTracking2Communicator(accountUuid: String): Tracking2NetworkCommunicator?

    fun submitHandledCrash(throwable: Throwable, description: String)
}
