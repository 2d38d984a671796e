package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business

/**
 * What a copy or move does with items whose names exist in the target: replace them or leave
 * them out.
 */
enum class TargetOperationConflictResolution {
    OVERWRITE,
    SKIP
}
