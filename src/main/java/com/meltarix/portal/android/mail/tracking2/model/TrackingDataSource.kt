package com.meltarix.portal.android.mail.tracking2.model

/**
 * A part of the data a Tracking 2 payload is built from; see PayloadBuilder.set.
 */
interface TrackingDataSource
