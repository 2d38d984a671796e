package com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.resourcebrowser

/**
 * Validation state of the folder name field.
 */
enum class NameEntryFieldState {
    Initial,
    Valid,
    Empty,
    RestrictedCharacters,
    TooLong
}
