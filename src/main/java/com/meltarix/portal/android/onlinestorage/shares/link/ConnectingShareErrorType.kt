package com.meltarix.portal.android.onlinestorage.shares.link

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException

/**
 * Why a share of someone else could not be added to the account's "shared with me" list.
 */
enum class ConnectingShareErrorType {
    /** The account holds as many connected shares as the server allows. */
    LIMIT_REACHED,
    CONNECTION_PROBLEM,
    UNKNOWN;

    companion object {
        fun fromThrowable(throwable: Throwable): ConnectingShareErrorType = when {
            throwable !is SmartDriveException -> UNKNOWN
            throwable.type == ErrorType.HTTP_INSUFFICIENT_STORAGE -> LIMIT_REACHED
            throwable.type?.isNetworkException == true -> CONNECTION_PROBLEM
            else -> UNKNOWN
        }
    }
}
