/*
 * Fallback for response codes that fromCode does not list, keeping the original code.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.domain.exception

import androidx.annotation.Keep

@Keep
class UnknownError(
    code: Int,
    message: String? = null,
) : FacadeRequestException(code, "$message Unknown error")
