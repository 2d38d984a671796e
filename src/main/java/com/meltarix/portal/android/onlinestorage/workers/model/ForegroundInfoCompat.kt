/*
 * Picks the ForegroundInfo constructor that matches the device's API level. API 34+ demands a
 * non-None service type, API 29–33 accepts an optional one, and older versions take none.
 */
package com.meltarix.portal.android.onlinestorage.workers.model

import android.app.Notification
import android.os.Build

import androidx.work.ForegroundInfo

import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
object ForegroundInfoCompat {
    fun create(notificationId: Int, notification: Notification, type: ForegroundServiceType? = null): ForegroundInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        // On API 34+ a foreground service type is mandatory, so a null type fails here rather than
        // when the work starts.
        if (type == null) {
            throw IllegalArgumentException("foregroundServiceType is required on API 34+")
        } else {
            Api34Impl.createForegroundInfo(notificationId, notification, type)
        }
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // On API 29–33 a null type is allowed. For example, create(1, n) and create(1, n, None)
        // both pass 0, while DataSync passes its ServiceInfo constant.
        Api29Impl.createForegroundInfo(notificationId, notification, type)
    } else {
        // Below API 29 the type-less constructor is used, so any given type is ignored.
        Api26Impl.createForegroundInfo(notificationId, notification)
    }

    @ExcludeFromJacocoGeneratedReport
    object Api26Impl {
        fun createForegroundInfo(notificationId: Int, notification: Notification): ForegroundInfo {
            return ForegroundInfo(notificationId, notification)
        }
    }

    @ExcludeFromJacocoGeneratedReport
    object Api29Impl {
        fun createForegroundInfo(
            notificationId: Int,
            notification: Notification,
            type: ForegroundServiceType?,
        ): ForegroundInfo {
            return ForegroundInfo(notificationId, notification, type?.value ?: 0)
        }
    }

    @ExcludeFromJacocoGeneratedReport
    object Api34Impl {
        fun createForegroundInfo(
            notificationId: Int,
            notification: Notification,
            type: ForegroundServiceType,
        ): ForegroundInfo {
            // A value of 0, which is the None entry, is rejected on API 34+ with
            // IllegalStateException. Null is rejected earlier with IllegalArgumentException.
            if (type.value != 0) {
                return ForegroundInfo(notificationId, notification, type.value)
            } else {
                // Apps targeting API level 34 and later should NOT use this type
                throw IllegalStateException("Apps targeting API level 34 and later should NOT use this type")
            }
        }
    }
}
