package com.meltarix.portal.android.mail.tracking2.internal

import java.util.UUID

/**
 * Screen view tracker.
 */
internal class ScreenViewTracker {
    private var screenViewId: String? = null

    /**
     * Generate or get screen view id.
     *
     * @param startNew true if a new screen view is started.
     * @return [screenViewId]
     */
    fun getScreenViewId(startNew: Boolean): String =
        if (startNew) {
            UUID.randomUUID().toString().also {
                this.screenViewId = it
            }
        } else {
            checkNotNull(screenViewId) { "Existing screenViewId is requested, but no screen views were tracked yet" }
        }

    /**
     * Gets the "non-valid" identifier.
     */
    val dummyScreenViewId: String
        get() {
            // A fixed value that is never stored as screenViewId.
            return DUMMY_SCREEN_VIEW_ID
        }

    companion object {
        private const val DUMMY_SCREEN_VIEW_ID = "dummy-screenViewId"
    }
}
