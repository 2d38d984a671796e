/*
 * Offers two factory presets for empty screen state that use the same image and differ only in
 * whether a photo backup call-to-action is attached.
 */
package com.meltarix.portal.android.onlinestorage.ui.common

import androidx.annotation.StringRes
import com.meltarix.portal.android.onlinestorage.module.R

object EmptyScreenStateDefaults {
    fun simple(
        @StringRes titleRes: Int
    ): EmptyScreenState =
        EmptyScreenState(
            imageRes = R.drawable.cloud_empty_allfiles,
            titleRes = titleRes,
        )

    /**
     * Builds the call-to-action part through EmptyScreenCtaStateDefaults and forwards the caller's
     * click handler to it.
     */
    fun photoBackup(
        onCtaClick: () -> Unit,
        @StringRes titleRes: Int
    ): EmptyScreenState =
        EmptyScreenState(
            imageRes = R.drawable.cloud_empty_allfiles,
            titleRes = titleRes,
            emptyScreenCtaState = EmptyScreenCtaStateDefaults.photoBackupCta(onCtaClick),
        )
}
