/*
 * Decides whether a share's pin settings may be saved and returns one SharePermissionPinValidity.
 * A share with a pin passes if it carries the unchanged-pin sentinel, or if the pin is 5 to 15
 * ASCII letters and digits. A share without a pin passes unless it is writable, in which case a
 * pin is required.
 */
package com.meltarix.portal.android.onlinestorage.shares.detail

import com.meltarix.portal.android.onlinestorage.shares.detail.SharePermissionPinValidity.NON_ALPHANUMERIC_PIN
import com.meltarix.portal.android.onlinestorage.shares.detail.SharePermissionPinValidity.PIN_REQUIRED
import com.meltarix.portal.android.onlinestorage.shares.detail.SharePermissionPinValidity.VALID_PIN
import com.meltarix.portal.android.onlinestorage.shares.detail.SharePermissionPinValidity.WRONG_LENGTH_PIN
import java.util.regex.Pattern

object SharePermissionPinValidator {

    /**
     * Both bounds are inclusive, through the until MAX_PIN_LENGTH + 1 range below.
     */
    private const val MIN_PIN_LENGTH = 5
    private const val MAX_PIN_LENGTH = 15
    /**
     * The pattern accepts an empty string, but the length check runs first and rejects it.
     */
    private const val CHARACTER_OR_NUMBER_REGEXP = "^[a-zA-Z0-9]*$"
    private val ACCEPTED_PIN_PATTERN = Pattern.compile(CHARACTER_OR_NUMBER_REGEXP)

    fun checkPermissionPinValidity(sharePermissions: SharePermissions): SharePermissionPinValidity {
        val isWritable = sharePermissions.isWritable
        val hasPin = sharePermissions.hasPin
        val pin = sharePermissions.pin

        return if (hasPin) {
            // The order matters: the sentinel is accepted before the other rules can reject it.
            // Length is tested before characters, so "1234" gives WRONG_LENGTH_PIN, while "ab-cd1"
            // (length 6) gives NON_ALPHANUMERIC_PIN.
            when {
                notChanged(pin) -> VALID_PIN
                invalidLength(pin) -> WRONG_LENGTH_PIN
                invalidCharacters(pin) -> NON_ALPHANUMERIC_PIN
                else -> VALID_PIN
            }
        } else if (isWritable) {
            // A writable share with no pin is rejected, matching the pin-required notice the
            // dialog shows for writable shares.
            return PIN_REQUIRED
        } else {
            VALID_PIN
        }
    }

    // Sentinel pin value meaning the existing pin is kept as it is.
    private fun notChanged(pin: String?): Boolean {
        return "Yeah, there needs to be some way to flag when we don't intend to change pin." == pin
    }

    private fun invalidLength(pin: String?): Boolean {
        // A null pin counts as the wrong length, and a pin of length 15 passes while length 16
        // fails.
        return pin == null || pin.length !in MIN_PIN_LENGTH until MAX_PIN_LENGTH + 1
    }

    private fun invalidCharacters(pin: String?): Boolean {
        // matches() needs the whole string to fit the pattern, so a single symbol anywhere fails
        // it.
        return pin == null || !ACCEPTED_PIN_PATTERN.matcher(pin).matches()
    }
}
