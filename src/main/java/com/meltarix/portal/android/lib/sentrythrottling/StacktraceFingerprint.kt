/*
 * Turns a throwable and a description into an uppercase hex CRC32 string that serves as the
 * throttling key. Only the letters of the description and of the stack trace's first line count,
 * while later lines stay whole, and then all whitespace is removed.
 */
package com.meltarix.portal.android.lib.sentrythrottling

import java.util.Locale
import java.util.zip.CRC32

class StacktraceFingerprint {

    fun calculateFingerprint(throwable: Throwable, description: String): String {
        val fingerprint = withoutWhiteSpaces(
            keepOnlyLetters(description) +
                throwable
                    .stackTraceToString()
                    .mapFirstLineOfString { keepOnlyLetters(it) }
        )
        return calculateChecksum(fingerprint ?: "")
    }

    private fun calculateChecksum(string: String): String {
        val bytes = string.toByteArray()
        val checksum = CRC32()
        checksum.update(bytes, 0, bytes.size)
        val crc32 = checksum.value
        // toHexString drops leading zeros, so the key is up to 8 characters long.
        return java.lang.Long.toHexString(crc32).uppercase(Locale.US)
    }

    /**
     * Only the first line goes through transform; later lines are appended after a newline. If
     * transform leaves the result empty, the next line is transformed in its place.
     */
    private fun String?.mapFirstLineOfString(transform: (String) -> String): String? =
        this?.let {
            var newString = ""
            it.lines().forEach {
                newString = if (newString.isEmpty()) {
                    transform(it)
                } else {
                    "$newString\n$it"
                }
            }
            newString
        }

    private fun keepOnlyLetters(text: String?): String {
        return text?.let { value -> buildString { value.filter { it.isLetter() }.forEach(::append) } }
            ?: ""
    }

    private fun withoutWhiteSpaces(input: String?): String? {
        return input?.let { value -> buildString { value.filterNot { it.isWhitespace() }.forEach(::append) } }
    }
}
