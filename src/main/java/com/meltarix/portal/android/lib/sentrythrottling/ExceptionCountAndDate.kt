/*
 * Holds one fingerprint's exception count and last-seen date, written as the text count,
 * separator, date and parsed back from it.
 */
package com.meltarix.portal.android.lib.sentrythrottling

import android.text.TextUtils

data class ExceptionCountAndDate(
    val count: Long,
    val lastSeenDate: String
) {
    companion object {
        private const val SEPARATOR = "/"

        fun fromString(input: String): ExceptionCountAndDate? {
            val list = input.split(SEPARATOR)
            // Anything else gives null: "3/ab" parses, while "3/a", "-1/ab" ('-' is not a digit)
            // and a value with two separators do not. So a date that contains the separator cannot
            // be read back.
            return if (list.size == 2
                && TextUtils.isDigitsOnly(list[0])
                && list[1].length > 1
            ) {
                ExceptionCountAndDate(
                    count = list[0].toLong(),
                    lastSeenDate = list[1]
                )
            } else {
                null
            }
        }

        fun toSerializedString(exceptionCountAndDate: ExceptionCountAndDate): String {
            return exceptionCountAndDate.count.toString() +
                SEPARATOR +
                exceptionCountAndDate.lastSeenDate
        }
    }
}
