package com.meltarix.portal.android.inapppurchase.model

/**
 * Tracking 2.0 event types of the paywall.
 */
enum class EventType(val value: String) {
    Load("load"),
    Tap("tap"),
    Swipe("swipe")
}
