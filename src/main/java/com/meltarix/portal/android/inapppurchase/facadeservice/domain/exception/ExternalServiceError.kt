package com.meltarix.portal.android.inapppurchase.facadeservice.domain.exception

import androidx.annotation.Keep

/**
 * “502 Bad Gateway”
 * A request to an external service could not be performed.
 */
@Keep
class ExternalServiceError(message: String? = null) : FacadeRequestException(502,
    "$message A request to an external service could not be performed."
)
