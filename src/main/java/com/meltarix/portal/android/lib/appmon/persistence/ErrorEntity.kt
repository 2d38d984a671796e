package com.meltarix.portal.android.lib.appmon.persistence

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A stored error event that is not sent yet.
 */
@Entity
data class ErrorEntity(
    @PrimaryKey val id: String,
    val error: String,
    val extraProperties: Map<String, String>,
    val increment: Int
)
