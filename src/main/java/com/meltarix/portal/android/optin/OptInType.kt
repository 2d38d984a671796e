package com.meltarix.portal.android.optin

/**
 * Which opt-in UI reported an event.
 */
enum class OptInType {
    DIALOG,
    BOTTOM_SHEET,
}

/**
 * Implemented by the host (the Context the opt-in UI is attached to) that wants its events.
 */
interface OptInCallbackProvider {
    val optInCallback: OptInCallback?
}
