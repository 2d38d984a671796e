package com.meltarix.portal.android.mail.tracking2.model

/**
 * Free text that helps to debug an event.
 */
data class DebugInfo(val debugData: String?)
