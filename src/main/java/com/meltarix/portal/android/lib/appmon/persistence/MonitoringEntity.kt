package com.meltarix.portal.android.lib.appmon.persistence

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A stored monitoring event that is not sent yet.
 */
@Entity
data class MonitoringEntity(
    @PrimaryKey val id: String,
    val event: String,
    val extraProperties: Map<String, String>,
    val increment: Int
)
