/*
 * Models tracking events as a sealed hierarchy whose subclasses fix the area, event type and
 * content name; toEventData turns any of them into EventData with page type APPLICATION.
 */
package com.meltarix.portal.android.onlinestorage.tracking

import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.android.mail.tracking2.model.EventData
import com.meltarix.portal.android.mail.tracking2.model.PageType

sealed class Tracking2Event(
    private val applicationArea: ApplicationArea,
    private val businessEventType: BusinessEventType,
    private val contentName: String
) {

    fun toEventData() =
        EventData(businessEventType, contentName, PageType.APPLICATION, applicationArea)

    sealed class Cloud(contentName: String) :
        Tracking2Event(ApplicationArea.CLOUD, BusinessEventType.SCREEN_VIEW, contentName) {
        // Yields a CLOUD screen-view event named "folder".
        object Folder : Cloud("folder")
    }
}
