package com.meltarix.portal.android.mail.tracking2.internal.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.JsonNode

/**
 * A batch of events as sent to the collector.
 *
 * @param isFullBatch whether the batch holds as many events as a batch may
 */
data class AppEventBatchRepresentationV1(
    @get:JsonProperty("contents") val contents: List<JsonNode>,
    @get:JsonProperty("isFullBatch") val isFullBatch: Boolean,
)
