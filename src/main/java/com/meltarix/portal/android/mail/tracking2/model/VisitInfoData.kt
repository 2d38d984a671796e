package com.meltarix.portal.android.mail.tracking2.model

/**
 * The visit (app session) an event belongs to.
 */
data class VisitInfoData(val visitId: String) : TrackingDataSource
