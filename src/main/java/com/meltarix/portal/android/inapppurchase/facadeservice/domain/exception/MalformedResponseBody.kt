package com.meltarix.portal.android.inapppurchase.facadeservice.domain.exception

import androidx.annotation.Keep
import com.meltarix.portal.android.inapppurchase.tracking.facade.ErrorTypeLabel

/**
 * Response body is malformed
 */
@Keep
class MalformedResponseBody(
    e: Exception,
    message: String? = null,
) : FacadeException(ErrorTypeLabel.MALFORMED_RESPONSE_BODY, "$message, Response body is invalid.", e)
