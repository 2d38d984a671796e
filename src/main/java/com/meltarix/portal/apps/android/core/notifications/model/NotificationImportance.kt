package com.meltarix.portal.apps.android.core.notifications.model

import androidx.core.app.NotificationManagerCompat
import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport

/**
 * Entries are declared in ascending order of the NotificationManagerCompat constants, with
 * Unspecified lowest, so ordinal order agrees with value order. Pass value, not ordinal, where the
 * platform expects an importance.
 */
@ExcludeFromJacocoGeneratedReport
enum class NotificationImportance(val value: Int) {
    // The importance has not or could not be found.
    // This happens if the channel has not yet been created.
    Unspecified(NotificationManagerCompat.IMPORTANCE_UNSPECIFIED),

    // A notification with no importance: doesn't show in the shade.
    None(NotificationManagerCompat.IMPORTANCE_NONE),

    // Min notification importance: shows everywhere, but is not intrusive.
    Min(NotificationManagerCompat.IMPORTANCE_MIN),

    // Low notification importance: shows in the shade, and potentially
    // in the status bar (see shouldHideSilentStatusIcons), but is not
    // audibly intrusive.
    Low(NotificationManagerCompat.IMPORTANCE_LOW),

    // Default notification importance: shows everywhere, allowed to make
    // noise, but does not visually intrude.
    Default(NotificationManagerCompat.IMPORTANCE_DEFAULT),

    // Higher notification importance: shows everywhere, allowed to make noise and
    // to visually intrude.
    High(NotificationManagerCompat.IMPORTANCE_HIGH),

    // Max notification importance: also allowed to noisily intrude into the user's
    // attention.
    Max(NotificationManagerCompat.IMPORTANCE_MAX),
}
