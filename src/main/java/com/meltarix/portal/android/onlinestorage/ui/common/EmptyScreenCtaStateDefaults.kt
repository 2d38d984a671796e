/*
 * Builds the photo backup call-to-action state by pairing fixed photo backup icon and string
 * resources with a click handler supplied by the caller.
 */
package com.meltarix.portal.android.onlinestorage.ui.common

import com.meltarix.portal.android.onlinestorage.module.R

object EmptyScreenCtaStateDefaults {
    /**
     * The handler is passed through unchanged, so the caller decides what tapping the button does.
     */
    fun photoBackupCta(onCtaClick: () -> Unit): EmptyScreenCtaState {
        return EmptyScreenCtaState(
            iconRes = R.drawable.cloud_ic_photobackup_disabled,
            titleRes = R.string.cloud_empty_photobackup_cta_title,
            subTitleRes = R.string.cloud_empty_photobackup_cta_subtitle,
            bodyRes = R.string.cloud_empty_photobackup_cta_body,
            ctaTextRes = R.string.cloud_empty_photobackup_cta_button,
            onCtaClick = onCtaClick,
        )
    }
}
