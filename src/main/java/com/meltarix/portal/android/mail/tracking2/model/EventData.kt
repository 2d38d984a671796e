package com.meltarix.portal.android.mail.tracking2.model

import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType.SCREEN_VIEW
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType.USER_ACTION

/**
 * EventData holds the data belonging to the event itself.
 * @param businessEventType The type of the event
 * @param contentName Name of the content involved in the event.
 * @param pageType The page type of the event.
 * @param applicationArea The application area of the event.
 * @param componentPath An optional component path. Must be null for "useraction" events, as those set it via
 * UserInterActionInfo.
 * @param belongsToScreenView Indicates that the current expose/userAction event belongs to a ScreenViewEvent.
 * Must be null for screen view events.
 */
data class EventData(
    val businessEventType: BusinessEventType,
    val contentName: String,
    val pageType: PageType,
    val applicationArea: ApplicationArea,
    val componentPath: String? = null,
    val belongsToScreenView: String? = null,
) : TrackingDataSource {
    /**
     * Checks run on every construction, including copy(), so an invalid combination throws
     * IllegalArgumentException instead of producing an instance. Event types other than
     * SCREEN_VIEW and USER_ACTION accept both optional fields.
     */
    init {
        if (businessEventType == SCREEN_VIEW && belongsToScreenView != null) {
            throw IllegalArgumentException(
                "ScreenViewEvent cannot have belongsToScreenView because " +
                    "this parameter only applies to ExposeEvent and UserEvent",
            )
        }

        // Only a non-null value fails; leaving the default null keeps user action events valid.
        if (businessEventType == USER_ACTION && componentPath != null) {
            throw IllegalArgumentException(
                "for useraction event, componentPath is only expected to be set via UserInterActionInfo - " +
                    "value within EventData would not be used",
            )
        }
    }
}
