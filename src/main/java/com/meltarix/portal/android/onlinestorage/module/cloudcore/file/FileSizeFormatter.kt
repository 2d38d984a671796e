package com.meltarix.portal.android.onlinestorage.module.cloudcore.file

import com.meltarix.portal.android.lib.digitalstorage.DigitalStorageFormatter

/**
 * Sizes as the app shows them, in the largest fitting unit with one decimal.
 */
object FileSizeFormatter {

    @JvmStatic
    fun formatSize(bytes: Long): String = DigitalStorageFormatter.format(bytes, decimals = 1)
}
