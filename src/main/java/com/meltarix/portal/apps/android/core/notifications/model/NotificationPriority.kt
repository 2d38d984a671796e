package com.meltarix.portal.apps.android.core.notifications.model

import androidx.core.app.NotificationCompat
import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport

/**
 * Declaration order does not follow priority: Low comes before Min. Compare value, which runs from
 * PRIORITY_MIN up to PRIORITY_MAX, rather than ordinal.
 */
@ExcludeFromJacocoGeneratedReport
enum class NotificationPriority(val value: Int) {
    /**
     * Low notification priority: notifications are still visible but don't show in the status bar and go to the
     * notification drawer bottom part.
     */
    Low(NotificationCompat.PRIORITY_LOW),

    /**
     * Lowest notification priority.
     */
    Min(NotificationCompat.PRIORITY_MIN),

    /**
     * Default notification priority.
     */
    Default(NotificationCompat.PRIORITY_DEFAULT),

    /**
     * High notification priority: notifications can be presented as heads-up.
     */
    High(NotificationCompat.PRIORITY_HIGH),

    /**
     * Max notification priority.
     */
    Max(NotificationCompat.PRIORITY_MAX),
}
