/*
 * Groups errors returned by facade requests under the RESPONSE_ERROR label and keeps the HTTP
 * status code.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.domain.exception

import androidx.annotation.Keep
import com.meltarix.portal.android.inapppurchase.tracking.facade.ErrorTypeLabel

@Keep
sealed class FacadeRequestException(
    val code: Int,
    message: String? = null,
) : FacadeException(ErrorTypeLabel.RESPONSE_ERROR, message) {
    companion object {
        /**
         * Maps a status code to its subclass, so 406 gives InvalidLocale; any unlisted code, such
         * as 503, becomes an UnknownError that keeps that code.
         */
        fun fromCode(code: Int, message: String? = null): FacadeException = when (code) {
            404 -> FacadeNotFound(message)
            406 -> InvalidLocale(message)
            400 -> InvalidParams(message)
            500 -> InternalServerError(message)
            502 -> ExternalServiceError(message)
            else -> UnknownError(code, message)
        }
    }
}
