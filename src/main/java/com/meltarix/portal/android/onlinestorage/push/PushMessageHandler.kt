/*
 * Parses the JSON carried in an incoming push Intent and routes it by its dataType.
 * handlePushMessage reads the cloudData extra and maps it to CloudEventData. handleCloudEventData
 * converts WRITABLE_SHARE payloads to WritableShareChangedData and passes them, with the event's
 * service id, to WritableSharePushDataHandler. Empty input and parse failures are logged and
 * reported as handled crashes rather than thrown.
 */
package com.meltarix.portal.android.onlinestorage.push

import android.content.Intent
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.registerKotlinModule
import com.meltarix.portal.android.lib.json.SafeObjectMapper
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import java.io.IOException
import timber.log.Timber

class PushMessageHandler internal constructor(
    private val writableSharePushDataHandler: WritableSharePushDataHandler
) {

    /**
     * The Kotlin module lets Jackson build Kotlin data classes such as CloudEventData through
     * their constructors.
     */
    private val objectMapper: ObjectMapper = SafeObjectMapper().registerKotlinModule()

    fun handlePushMessage(intent: Intent) {
        val cloudPushData = intent.getStringExtra(CLOUD_DATA_KEY)
        // A missing extra and an empty string are handled the same way.
        if (cloudPushData != null && cloudPushData.isNotEmpty()) {
            try {
                val cloudEventData = objectMapper.readValue(cloudPushData, CloudEventData::class.java)
                handleCloudEventData(cloudEventData)
            } catch (ex: IOException) {
                Timber.e(ex, PUSH_MSG_PARSING_ERROR, cloudPushData)
                CrashInfo.submitHandledCrash(ex, "Push message parse IOE")
            }
        } else {
            Timber.e("Received an empty push message")
            CrashInfo.submitHandledCrash(
                IllegalArgumentException("Received an empty push message"),
                "Empty push message"
            )
        }
    }

    private fun handleCloudEventData(cloudEventData: CloudEventData) {
        val dataType = cloudEventData.dataType
        // Any other dataType is dropped without logging.
        when (dataType) {
            "WRITABLE_SHARE" -> handleWritableShareChangeData(
                cloudEventData.osServiceId,
                cloudEventData.data
            )
        }
    }

    private fun handleWritableShareChangeData(osServiceId: String, data: JsonNode?) {
        if (data != null) {
            try {
                // The payload tree is converted in a second stage, and any error from that
                // conversion is caught by the IOException handler below.
                val writableShareChangedData = objectMapper.treeToValue(
                    data,
                    WritableShareChangedData::class.java
                )
                writableSharePushDataHandler.handleWritableShareChangedData(
                    osServiceId,
                    writableShareChangedData
                )
            } catch (ex: IOException) {
                Timber.e(ex, CLOUD_SHARED_DATA_PARSING_ERROR, data)
                CrashInfo.submitHandledCrash(ex, "Writable share data parse IOE")
            }
        } else {
            Timber.e("Writable share change data is null")
            CrashInfo.submitHandledCrash(
                IllegalArgumentException("Received an empty writable share data"),
                "Empty writable share data"
            )
        }
    }

    companion object {
        /**
         * The extra name that handlePushMessage reads; it is public so other code can refer to the
         * same key.
         */
        const val CLOUD_DATA_KEY = "cloudData"
        private const val CLOUD_SHARED_DATA_PARSING_ERROR = "Failed to parse the writable share data %s"
        private const val PUSH_MSG_PARSING_ERROR = "Failed to parse the push message: %s"
    }
}
