package com.meltarix.portal.android.onlinestorage.utils

import android.content.Context
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType

/**
 * The message text for a RestFS error type.
 */
object ErrorHelper {

    @JvmStatic
    fun getErrorMessage(context: Context, errorType: ErrorType?): String =
        context.getString(ErrorMessageHelper.getErrorMessage(errorType))
}
