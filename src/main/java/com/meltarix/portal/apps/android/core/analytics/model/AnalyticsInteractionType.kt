package com.meltarix.portal.apps.android.core.analytics.model

/**
 * type is the lowercase string reported, written without separators, e.g. LongPress is "longpress"
 * and DragStart is "dragstart". screenViewEvent sets Load by default.
 */
enum class AnalyticsInteractionType(val type: String) {
    /**
     * The user's action. Interaction may represent an action performed by the user or an automatic app action.
     * */
    Load("load"),

    /**
     * UI event coming from a touch interaction. Tap is considered an instantaneous (short) touch event on the screen.
     * */
    Tap("tap"),

    /**
     * UI event coming from a touch interaction.
     * */
    Touch("touch"),

    /**
     * UI event coming from a touch interaction. A long press is considered a touch on the screen lasting more than a second (indefinite period).
     * */
    LongPress("longpress"),

    /**
     * UI event coming from a drag interaction. Performed when the user starts dragging an element.
     * */
    DragStart("dragstart"),
    /**
     * UI event coming from a drag interaction. Performed when the user releases the dragged element in a drop zone.
     * */
    Drop("drop"),

    /**
     * Foreground app status. DEPRECATED with Tracking 2 integration, use {@link BusinessEventType#SCREEN_VIEW} instead
     * */
    Foreground("foreground"),

    /**
     * Swipe gesture in the UI. It activates advanced view modes for the subject UI component (e.g.: items view switch).
     * */
    Swipe("swipe")
}
