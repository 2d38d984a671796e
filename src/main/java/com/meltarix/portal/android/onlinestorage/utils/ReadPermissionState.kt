package com.meltarix.portal.android.onlinestorage.utils

/**
 * How far the app may read the device's media: all of it, only what the user picked (Android 14
 * partial access), or nothing.
 */
enum class ReadPermissionState {
    GRANTED,
    LIMITED,
    DENIED
}
