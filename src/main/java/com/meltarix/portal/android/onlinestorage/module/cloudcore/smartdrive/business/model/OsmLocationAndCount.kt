/*
 * Pairs one location with an integer count as an immutable value.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

data class OsmLocationAndCount(
    val osmLocation: OsmLocation,
    val count: Int
)
