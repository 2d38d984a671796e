package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils

import android.content.Context
import android.text.InputFilter
import android.text.Spanned
import android.widget.Toast
import com.meltarix.portal.android.onlinestorage.module.R

/**
 * Keeps characters out of a name field that resource names must not contain (see
 * [WinNameValidator]); a refused character is reported with a short message.
 */
class DirectoryEditTextFilter(private val context: Context?) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = StringBuilder()
        var refused = false
        for (i in start until end) {
            val c = source[i]
            if (WinNameValidator.isInvalidCharacter(c)) {
                refused = true
            } else {
                kept.append(c)
            }
        }
        if (!refused) return null
        context?.let { Toast.makeText(it, R.string.cloud_name_not_valid, Toast.LENGTH_SHORT).show() }
        return kept
    }
}
