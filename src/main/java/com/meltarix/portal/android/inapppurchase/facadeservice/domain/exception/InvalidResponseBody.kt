/*
 * Exception for an invalid response body, carrying code -1 plus the caller's message.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.domain.exception

class InvalidResponseBody(message: String) : FacadeRequestException(
    code = -1,
    message = "$message Response body is invalid."
)
