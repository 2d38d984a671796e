package com.meltarix.portal.android.inapppurchase.facadeservice.domain.exception

/**
 * Carries status 406. The reason text points at the Accept-Language header.
 */
class InvalidRequestLocale(message: String) : FacadeRequestException(
    statusCode = 406,
    reason = "Not Acceptable. The Accept-Language header is either invalid or missing.",
    message
)
