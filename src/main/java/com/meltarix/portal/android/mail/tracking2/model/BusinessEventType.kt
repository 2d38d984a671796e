package com.meltarix.portal.android.mail.tracking2.model

/**
 * The kind of a UI event, as Tracking 2 reports it.
 */
enum class BusinessEventType(val value: String) {
    SCREEN_VIEW("screenview"),
    USER_ACTION("useraction"),
    EXPOSE("expose")
}
