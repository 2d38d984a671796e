/*
 * Marks notification APIs that callers must explicitly opt into before use, recorded in the
 * compiled binary.
 */
package com.meltarix.portal.apps.android.core.notifications

@RequiresOptIn(
    message = "This notification API is experimental and is likely to change or to be removed in the future.",
)
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalNotificationApi
