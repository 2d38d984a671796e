/*
 * Helpers for WorkManager workers: one runs work through the shared notification helper using a
 * cloud notification caller, and the others carry a Parcelable through work Data as marshalled
 * bytes. putParcelable and getParcelable are the two ends of one round trip, so both sides must
 * name the same parcelable type.
 */
package com.meltarix.portal.android.onlinestorage.utils

import android.os.Parcel
import android.os.Parcelable
import androidx.work.CoroutineWorker
import androidx.work.Data
import com.meltarix.portal.android.lib.tryToShowNotificationAndDoWork
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy

suspend fun CoroutineWorker.tryToShowNotificationAndDoWork(
    notificationManagerProxy: NotificationManagerProxy,
    doWork: suspend () -> Unit
) =
    tryToShowNotificationAndDoWork(
        cloudNotificationId = null,
        notificationManagerCaller = CloudNotificationManagerCaller(notificationManagerProxy),
        doWork = doWork
    )

fun Parcelable.toByteArray() =
    Parcel.obtain().run {
        try {
            writeToParcel(this, 0)
            // The parcel is recycled in the finally block even when writing or marshalling throws.
            marshall()
        } finally {
            recycle()
        }
    }

fun Data.Builder.putParcelable(key: String, parcelable: Parcelable) = putByteArray(key, parcelable.toByteArray())

// Rebuilds the parcelable through the CREATOR field of the reified type.
@Suppress("UNCHECKED_CAST")
inline fun <reified R : Parcelable> Data.getParcelable(key: String): R? {
    val parcel = Parcel.obtain()
    return try {
        val byteArray = getByteArray(key) ?: return null
        parcel.unmarshall(byteArray, 0, byteArray.size)
        // Rewinds to the start so that createFromParcel reads from the first unmarshalled byte.
        parcel.setDataPosition(0)
        (R::class.java.getField("CREATOR").get(null) as Parcelable.Creator<R>).createFromParcel(parcel)
    } finally {
        parcel.recycle()
    }
}
