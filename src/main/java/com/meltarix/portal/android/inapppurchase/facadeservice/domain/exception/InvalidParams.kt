package com.meltarix.portal.android.inapppurchase.facadeservice.domain.exception

import androidx.annotation.Keep

/**
 * “400 Bad request”
 * Invalid parameters. Validation failed for one of the requesting parameters.
 */
@Keep
class InvalidParams(message: String? = null) : FacadeRequestException(400,
    "$message Invalid parameters. Validation failed for one of the requesting parameters."
)
