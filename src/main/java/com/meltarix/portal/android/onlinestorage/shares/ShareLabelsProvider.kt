/*
 * Turns share expiration times and permission flags into localized strings from Android resources.
 * ShareExpirityDecider decides whether a time is everlasting or expired. Dates use a fixed
 * day.month.year pattern with the device's default locale, captured when the provider is built.
 */
package com.meltarix.portal.android.onlinestorage.shares

import android.content.Context
import com.meltarix.portal.android.onlinestorage.module.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ShareLabelsProvider(private val context: Context, private val shareExpirity: ShareExpirityDecider) {
    private val simpleDateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

    companion object {
        const val UNKNOWN_EXPIRATION_LABEL = ""
    }

    /**
     * Checks run in order and the first match wins: the value 1 gives UNKNOWN_EXPIRATION_LABEL,
     * then the everlasting check, then the expired check, and otherwise the future expiration date
     * is shown.
     */
    fun getShareExpirationFullText(expirationTimeInMillis: Long): String =
            when {
                expirationTimeInMillis == 1L -> {
                    UNKNOWN_EXPIRATION_LABEL
                }
                shareExpirity.isEverlasting(expirationTimeInMillis) -> {
                    context.getString(R.string.cloud_sharing_never_expires)
                }
                shareExpirity.isExpired(expirationTimeInMillis) -> {
                    context.getString(R.string.cloud_sharing_expired_on, getShareExpirationDateText(expirationTimeInMillis))
                }
                else -> {
                    context.getString(R.string.cloud_sharing_expires_on, getShareExpirationDateText(expirationTimeInMillis))
                }
            }

    /**
     * Formats in the device's time zone, with two-digit day and month and a four-digit year.
     */
    fun getShareExpirationDateText(time: Long): String = simpleDateFormat.format(Date(time))

    fun getSharePermissionText(isWritable: Boolean) =  if (isWritable) {
        context.getString(R.string.cloud_sharing_permission_writable)
    } else {
        context.getString(R.string.cloud_sharing_permission_readonly)
    }

    fun getShareStatusText(isExpired: Boolean) =
        if (isExpired) {
            context.getString(R.string.cloud_sharing_label_is_expired)
        } else {
            context.getString(R.string.cloud_sharing_label_is_active)
        }

    /**
     * Unlike getShareExpirationFullText, this has no expired or unknown case: any time that isn't
     * everlasting, past or future, is shown as a date.
     */
    fun getExternalShareExpirationDateText(time: Long): String =
            if (shareExpirity.isEverlasting(time)) {
                context.getString(R.string.cloud_external_share_expiration_unlimited)
            } else {
                context.getString(R.string.cloud_external_share_expiration_date, getShareExpirationDateText(time))
            }

    /**
     * Read-only shares get UNKNOWN_EXPIRATION_LABEL instead of a read-only text.
     */
    fun getExternalSharePermissionText(isWritable: Boolean): String =
            if (isWritable) {
                context.getString(R.string.cloud_external_share_writable)
            } else UNKNOWN_EXPIRATION_LABEL
}
