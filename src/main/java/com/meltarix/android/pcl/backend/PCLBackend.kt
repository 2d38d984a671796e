package com.meltarix.android.pcl.backend

import com.meltarix.android.pcl.model.PCLResponse

/**
 * The legacy download of the PCL list (a static JSON file).
 */
@Deprecated("Old PCL should be replaced by cocos pcl")
interface PCLBackend {
    /** The PCLs of the file; empty when it can't be had. */
    fun requestLayers(): List<PCLResponse>
}
