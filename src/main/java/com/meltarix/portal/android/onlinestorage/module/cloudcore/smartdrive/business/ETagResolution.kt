package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business

/**
 * How a list operation chooses the old ETag it sends: only the one given by the caller, or the
 * stored header ETag of the resource when the caller gave none.
 */
enum class ETagResolution {
    ETAG_FROM_CALLER_ONLY,
    ETAG_FROM_DB_AS_FALLBACK
}
