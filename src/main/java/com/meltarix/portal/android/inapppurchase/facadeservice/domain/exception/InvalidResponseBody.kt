package com.meltarix.portal.android.inapppurchase.facadeservice.domain.exception

/**
 * -1 is not an HTTP status. It marks a bad response body instead.
 */
class InvalidResponseBody(message: String) : FacadeRequestException(
    statusCode = -1,
    reason = "Response body is invalid.",
    message
)
