package com.meltarix.portal.android.inapppurchase.tracking.facade

/**
 * The "errtype" label values sent when loading the facade content fails.
 */
enum class ErrorTypeLabel(val value: String) {
    LOCAL_LIST_EMPTY("local_list_empty"),
    RESPONSE_ERROR("response_error"),
    MALFORMED_RESPONSE_BODY("malformed_response_body"),
    GENERAL_ERROR("general_error")
}
