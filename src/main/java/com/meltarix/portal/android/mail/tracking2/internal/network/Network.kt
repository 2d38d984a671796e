/*
 * Sends a batch of tracking events on a background dispatcher and returns the raw HTTP response.
 * With an account UUID, the batch goes through that account's communicator from the module
 * adapter. Without one, a fresh Retrofit interface is built for the adapter's base URL, and the
 * batch is sent with the current time converted to a BigDecimal timestamp. A log line records each
 * successful send.
 */
package com.meltarix.portal.android.mail.tracking2.internal.network

import com.fasterxml.jackson.databind.ObjectMapper
import com.meltarix.portal.android.lib.RequestException
import retrofit2.converter.jackson.JacksonConverterFactory
import com.meltarix.portal.android.lib.util.TimeProvider
import com.meltarix.portal.android.mail.tracking2.Tracking2ModuleAdapter
import com.meltarix.portal.android.mail.tracking2.internal.mapper.toBigDecimalTimestamp
import com.meltarix.portal.android.mail.tracking2.internal.model.AppEventBatchRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.sender.Tracking2RestInterface
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import timber.log.Timber

internal class Network(
    private val tracking2Adapter: Tracking2ModuleAdapter,
    private val timeProvider: TimeProvider,
    private val backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * Both branches run inside withContext(backgroundDispatcher), so the blocking execute() call
     * never runs on the caller's thread. A RequestException is thrown only when an account UUID is
     * given but no matching communicator can be used.
     */
    @Throws(RequestException::class)
    suspend fun send(
        accountUuid: String?,
        trackingEventBatch: AppEventBatchRepresentationV1
    ): Response<ResponseBody> = withContext(
        backgroundDispatcher
    ) {
        if (accountUuid != null) {
            // event is account specific
            val tracking2Communicator = tracking2Adapter.getTracking2Communicator(accountUuid)
            // The elvis throws when getTracking2Communicator returns null, and also if sendEvents
            // itself yields null.
            tracking2Communicator?.sendEvents(trackingEventBatch)
                ?: throw RequestException("Account for accountUuid $accountUuid could not be found")
        } else {
            // event is not account specific
            createTracking2Interface(tracking2Adapter.tracking2BaseUrl)
                .sendEvents(trackingEventBatch, timeProvider.currentTimeMillis.toBigDecimalTimestamp())
                .execute()
        }.also {
            // This runs only after a branch returns, so a thrown exception skips the log. For
            // general events the log shows the account as null.
            Timber.d(
                "Tracking2: Sent tracking batch for account $accountUuid " +
                    "with ${trackingEventBatch.contents.size} events."
            )
        }
    }

    companion object {

        /**
         * A new OkHttpClient and Retrofit instance are built on every non-account send; nothing is
         * cached between calls.
         */
        private fun createTracking2Interface(baseUrl: String): Tracking2RestInterface {
            val okHttpClient = OkHttpClient.Builder()
                .addInterceptor(GzipRequestInterceptor())
                .build()
            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(JacksonConverterFactory.create(ObjectMapper()))
                .client(okHttpClient)
                .build()
                .create(Tracking2RestInterface::class.java)
        }
    }
}
