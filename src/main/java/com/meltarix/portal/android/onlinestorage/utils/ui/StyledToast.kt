package com.meltarix.portal.android.onlinestorage.utils.ui

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * Toasts of the module.
 */
object StyledToast {

    @JvmStatic
    fun make(context: Context, @StringRes textRes: Int, duration: Int): Toast =
        Toast.makeText(context, textRes, duration)

    @JvmStatic
    fun make(context: Context, text: CharSequence?, duration: Int): Toast =
        Toast.makeText(context, text, duration)
}
