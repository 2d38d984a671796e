/*
 * Pairs the count stored before this capture with the send decision.
 */
package com.meltarix.portal.android.lib.sentrythrottling

data class CaptureResult(
    val eventCount: Long,
    val shouldSendEvent: Boolean
)
