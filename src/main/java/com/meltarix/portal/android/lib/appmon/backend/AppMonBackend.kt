/*
 * Sends stored AppMon events to the REST backend, one request per event. The public sendEvent
 * picks a private sender by event subtype. Each sender builds a property map: general
 * configuration properties first, then the event's extra properties, then, for monitoring and
 * error events, a key holding the event name. It then asks the matching AppMonRestInterface
 * function for a Call and hands it to the private sendEvent helper. That helper runs the call
 * synchronously and turns both failed responses and IOExceptions into EventSendException, so the
 * debug log line is written only after a successful send.
 */
package com.meltarix.portal.android.lib.appmon.backend

import com.meltarix.portal.android.lib.appmon.AppMonConfiguration
import com.meltarix.portal.android.lib.appmon.events.AppMonEvent
import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.Call
import timber.log.Timber

/**
 * Responsible of sending events form different [AppMonEvent] types using the correct [AppMonRestInterface] function.
 */
class AppMonBackend(
    private val appMonRestInterface: AppMonRestInterface,
    private val appMonConfiguration: AppMonConfiguration
) {

    /**
     * Send an [AppMonEvent] via a REST interface
     *
     * @param event to be sent
     */
    @Throws(EventSendException::class)
    fun sendEvent(event: AppMonEvent) {
        // Every branch ends in a blocking network call, so the caller must be on a thread where
        // blocking I/O is allowed.
        when (event) {
            is AppMonEvent.Monitoring -> sendMonitoringEvent(event)
            is AppMonEvent.Error -> sendErrorEvent(event)
            is AppMonEvent.Measurement -> sendMeasurementEvent(event)
        }
    }

    //Monitoring Event

    @Throws(EventSendException::class)
    private fun sendMonitoringEvent(event: AppMonEvent.Monitoring) {


        // Later puts overwrite earlier ones. With general {"app":"a"} and extra {"app":"b"}, the
        // request carries "b". Any "event" key from either map is replaced by the event name.
        val properties = mutableMapOf<String, String>().apply {
            putAll(appMonConfiguration.generalProperties)
            putAll(event.extraProperties)
            put(MONITORING_FIELD_KEY_EVENT, event.event.name)
        }

        // The lambda leaves creating the Call to the helper, so creating it and executing it
        // happen together under the same error handling.
        sendEvent {
            appMonRestInterface.sendMonitoringEvent(
                bucketName = appMonConfiguration.eventBucketName,
                count = event.increment,
                properties = properties
            )
        }
        // This line is only reached when sendEvent returned without throwing.
        Timber.d("Did sent event a new Monitoring event: " + event)
    }

    @Throws(EventSendException::class)
    private fun sendEvent(sendCall: () -> Call<ResponseBody>) {
        // execute() blocks until the response or an I/O failure arrives.
        try {
            val response = sendCall().execute()

            // A non-2xx HTTP status does not throw from execute(). For example, a 500 response is
            // caught here and wrapped with the response's text form.
            if (!response.isSuccessful) {
                throw EventSendException("Request to AppMon did not succeeed: $response")
            }
        } catch (e: IOException) {
            // Only IOException is wrapped. Other exceptions thrown by the call reach the caller
            // unchanged.
            throw EventSendException("Could not sent event because of network error", e)
        }
    }

    //Error Event

    @Throws(EventSendException::class)
    private fun sendErrorEvent(event: AppMonEvent.Error) {
        val properties = mutableMapOf<String, String>().apply {
            putAll(appMonConfiguration.generalProperties)
            putAll(event.extraProperties)
            // Error events store their name under "error", not "event". This entry overrides any
            // "error" key in the general or extra properties.
            put(ERROR_FIELD_KEY_EVENT, event.error.name)
        }

        sendEvent {
            appMonRestInterface.sendErrorEvent(
                bucketName = appMonConfiguration.errorBucketName,
                count = event.increment,
                properties = properties
            )
        }
        Timber.d("Did sent event a new Monitoring event: " + event)
    }


    //Measurement Event

    @Throws(EventSendException::class)
    private fun sendMeasurementEvent(event: AppMonEvent.Measurement) {

        // Measurement events add no name key. Their data travels as durations in a request body,
        // not as a count.
        val properties = mutableMapOf<String, String>().apply {
            putAll(appMonConfiguration.generalProperties)
            putAll(event.extraProperties)
        }
        val durationsBody = AppMonDurationsBody(
            bucketName = appMonConfiguration.measurementBucketName,
            durations = event.durations,
            properties = properties
        )
        sendEvent {
            appMonRestInterface.sendMeasurementEvent(
                request = durationsBody
            )
        }
        Timber.d("Did sent event a new Monitoring event: " + event)
    }

    /**
     * These are the property keys under which the monitoring or error name is sent.
     */
    private companion object {
        const val MONITORING_FIELD_KEY_EVENT = "event"
        const val ERROR_FIELD_KEY_EVENT = "error"
    }
}
