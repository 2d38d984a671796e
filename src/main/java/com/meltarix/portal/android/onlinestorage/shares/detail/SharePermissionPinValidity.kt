package com.meltarix.portal.android.onlinestorage.shares.detail

/** Outcome of checking the PIN a share is to get (see SharePermissionPinValidator). */
enum class SharePermissionPinValidity {
    VALID_PIN,
    PIN_REQUIRED,
    WRONG_LENGTH_PIN,
    NON_ALPHANUMERIC_PIN,
}
