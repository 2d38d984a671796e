package com.meltarix.portal.android.inapppurchase.facadeservice.domain.exception

import androidx.annotation.Keep

/**
 * “406 Not Acceptable”
 * Not Acceptable. The Accept-Language header is either invalid or missing.
 */
@Keep
class InvalidLocale(message: String? = null) : FacadeRequestException(406,
    "$message Not Acceptable. The Accept-Language header is either invalid or missing."
)
