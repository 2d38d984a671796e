/*
 * Packs stored tracking events into one batch object. Each row's payload string is parsed into a
 * Jackson tree, and rows that fail to parse are logged and dropped. The batch is marked full when
 * the row count equals the requested batch size.
 */
package com.meltarix.portal.android.mail.tracking2.internal.sender

import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.meltarix.portal.android.mail.tracking2.internal.model.AppEventBatchRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.storage.entity.TrackingEventEntity
import timber.log.Timber

internal class BatchConverter {

    companion object {
        /**
         * A single mapper is held in the companion object and shared by every converter instance.
         */
        private val objectMapper: ObjectMapper = ObjectMapper()

        private fun toJsonNodes(trackingEventList: List<TrackingEventEntity>): List<JsonNode> {
            return trackingEventList.mapNotNull { trackingEventEntity ->
                try {
                    objectMapper.readTree(trackingEventEntity.payload)
                } catch (e: JsonProcessingException) {
                    Timber.e(e)
                    null
                }

            }.toMutableList()
        }
    }

    /**
     * isFullBatch counts rows before parsing, so with batchSize 50 and 50 rows of which 2 fail to
     * parse, contents holds 48 nodes and isFullBatch is still true.
     */
    fun convert(trackingEventList: List<TrackingEventEntity>, batchSize: Int): AppEventBatchRepresentationV1 {
        return AppEventBatchRepresentationV1(
            contents = toJsonNodes(trackingEventList),
            isFullBatch = trackingEventList.size == batchSize)
    }
}
