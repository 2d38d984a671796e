package com.meltarix.portal.android.inapppurchase.facadeservice.domain.exception

import androidx.annotation.Keep

/**
 * “500 Internal service error”
 * Internal service error. Unpredictable state within the artefact.
 */
@Keep
class InternalServerError(message: String? = null) : FacadeRequestException(500,
    "$message Internal service error. Unpredictable state within the artefact."
)
