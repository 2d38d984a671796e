/*
 * Exception for HTTP 400 responses that adds a parameter-validation explanation after the caller's
 * message.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.domain.exception

class InvalidRequestParams(message: String) : FacadeRequestException(
    code = 400,
    message = "$message Invalid parameters. Validation failed for one of the requesting parameters."
)
