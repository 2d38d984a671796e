package com.meltarix.portal.android.inapppurchase.facadeservice.domain.exception

import androidx.annotation.Keep

/**
 * “404 Not found”
 * Not Found. Requested campaign (entry point) was not found for various reasons:
 *   - campaign not found in MaMMI
 *   - campaign document not found in Hippo
 *   - no offers left after filtering by sellable SKUs
 */
@Keep
class FacadeNotFound(message: String? = null) : FacadeRequestException(404,
    """$message
        Not Found. Requested campaign (entry point) was not found for various reasons:
        - campaign not found in MaMMI
        - campaign document not found in Hippo
        - no offers left after filtering by sellable SKUs
    """
)
