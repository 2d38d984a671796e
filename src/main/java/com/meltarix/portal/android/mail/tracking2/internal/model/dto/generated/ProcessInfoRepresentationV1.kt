/*
 * Wraps a single nested registration flow identifier, serialized under the "registrationFlowId"
 * key.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

data class ProcessInfoRepresentationV1 (
    @get:JsonProperty("registrationFlowId")
    val registrationFlowId: EventCorrelationIdRepresentationV1? = null
)
