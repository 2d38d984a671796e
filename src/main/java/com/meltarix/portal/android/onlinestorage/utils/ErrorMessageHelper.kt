package com.meltarix.portal.android.onlinestorage.utils

import androidx.annotation.StringRes
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType

/**
 * The message shown for a RestFS error type.
 */
object ErrorMessageHelper {

    @JvmStatic
    @StringRes
    fun getErrorMessage(errorType: ErrorType?): Int = when (errorType) {
        ErrorType.HTTP_UNAUTHORIZED -> R.string.cloud_error_login_failed
        ErrorType.HTTP_CONFLICT,
        ErrorType.FILE_NAME_CONFLICT,
        ErrorType.GENERAL_FILE_NAME_CONFLICT,
        ErrorType.NETWORK_RESPONSE_CONFLICT,
        ErrorType.GENERAL_DUPLICATE_FOLDER -> R.string.cloud_error_name_conflict
        ErrorType.HTTP_INSUFFICIENT_STORAGE,
        ErrorType.QUOTA_EXCEEDED_CONTENT_SIZE -> R.string.cloud_error_quota_exceeded
        ErrorType.QUOTA_EXCEEDED_FOLDER_COUNT -> R.string.cloud_error_folder_count_exceeded
        ErrorType.NAME_NOT_VALID,
        ErrorType.GENERAL_NAME_NOT_VALID -> R.string.cloud_name_not_valid
        ErrorType.GENERAL_FILENAME_TOO_LONG -> R.string.cloud_name_too_long
        ErrorType.GENERAL_NETWORK_CONNECTION_ERROR -> R.string.cloud_error_no_connection
        ErrorType.NETWORK_RESPONSE_NOT_FOUND,
        ErrorType.GENERAL_DATA_INCONSISTENT -> R.string.cloud_error_not_found
        ErrorType.GENERAL_EXPIRED_UPLOAD_URL,
        ErrorType.GENERAL_ILLEGAL_TRANSFER_URL,
        ErrorType.GENERAL_MULTIPART_PARTIAL_ERROR,
        ErrorType.NETWORK_RESPONSE_UNKNOWN_ERROR,
        ErrorType.TRANSFER_CANCELED_BY_USER,
        ErrorType.TRANSFER_PAUSED_BY_USER,
        ErrorType.UNKNOWN,
        null -> R.string.cloud_error_unknown
    }
}
