package com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import java.io.IOException

/**
 * Error codes returned to apps calling the slim client.
 */
enum class SlimErrorType(val intValue: Int) {
    UNKNOWN(0),
    NETWORK(1),
    FILE_NAME_CONFLICT(2),
    QUOTA_EXCEEDED(3),
    NAME_NOT_VALID(4)
}

/** The slim error code of a failure. */
fun Throwable.toSlimErrorType(): SlimErrorType = when (this) {
    is SmartDriveException -> when (type) {
        ErrorType.HTTP_CONFLICT, ErrorType.FILE_NAME_CONFLICT, ErrorType.GENERAL_FILE_NAME_CONFLICT,
        ErrorType.NETWORK_RESPONSE_CONFLICT -> SlimErrorType.FILE_NAME_CONFLICT
        ErrorType.HTTP_INSUFFICIENT_STORAGE, ErrorType.QUOTA_EXCEEDED_CONTENT_SIZE -> SlimErrorType.QUOTA_EXCEEDED
        ErrorType.NAME_NOT_VALID, ErrorType.GENERAL_NAME_NOT_VALID, ErrorType.GENERAL_FILENAME_TOO_LONG ->
            SlimErrorType.NAME_NOT_VALID
        ErrorType.GENERAL_NETWORK_CONNECTION_ERROR -> SlimErrorType.NETWORK
        else -> SlimErrorType.UNKNOWN
    }
    is IOException -> SlimErrorType.NETWORK
    else -> SlimErrorType.UNKNOWN
}
