/*
 * Exception for HTTP 406 responses that adds an Accept-Language explanation after the caller's
 * message.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.domain.exception

class InvalidRequestLocale(message: String) : FacadeRequestException(
    code = 406,
    message = "$message Not Acceptable. The Accept-Language header is either invalid or missing."
)
