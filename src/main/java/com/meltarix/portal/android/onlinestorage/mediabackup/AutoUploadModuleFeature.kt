package com.meltarix.portal.android.onlinestorage.mediabackup

import com.meltarix.portal.android.lib.moduleintegrator.module.features.ModuleFeatureApi
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime

/**
 * The photo backup as the file module offers it to the host (feature AUTOUPLOAD): whether it is on
 * and whether it is paused now.
 */
class AutoUploadModuleFeature(
    private val autoUploadManager: AutoUploadManager,
    private val autoUploadStore: AutoUploadStore,
    private val currentTime: CurrentTime
) : ModuleFeatureApi {

    val isEnabled: Boolean
        get() = autoUploadManager.isAutoUploadEnabled()

    val isPaused: Boolean
        get() = autoUploadStore.isPaused(currentTime.millis)
}
