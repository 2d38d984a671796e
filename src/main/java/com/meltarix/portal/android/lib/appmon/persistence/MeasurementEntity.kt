package com.meltarix.portal.android.lib.appmon.persistence

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A stored duration measurement that is not sent yet.
 */
@Entity
data class MeasurementEntity(
    @PrimaryKey val id: String,
    val durations: Map<String, Long>,
    val extraProperties: Map<String, String>
)
