/*
 * Sealed base for facade errors that carries an ErrorTypeLabel for tracking, alongside the usual
 * message and optional cause.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.domain.exception

import androidx.annotation.Keep
import com.meltarix.portal.android.inapppurchase.tracking.facade.ErrorTypeLabel

@Keep
sealed class FacadeException(
    val trackErrLabel: ErrorTypeLabel,
    message: String? = null,
    e: Exception? = null,
) : Exception(message, e)
