package com.meltarix.portal.android.onlinestorage.fragment

/**
 * Why a name typed into the rename or new-folder dialog is refused.
 */
enum class ResourceNameError {
    NAME_IS_EMPTY,
    NAME_NOT_VALID,
    NAME_TOO_LONG
}
