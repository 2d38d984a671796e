/*
 * Signals that the local database list was empty when a facade load began; it is tracked as
 * LOCAL_LIST_EMPTY.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.domain.exception

import androidx.annotation.Keep
import com.meltarix.portal.android.inapppurchase.tracking.facade.ErrorTypeLabel

@Keep
class EmptyLocalDBList : FacadeException(
    trackErrLabel = ErrorTypeLabel.LOCAL_LIST_EMPTY,
    message = "Local DB can't be empty when you load facade",
)
