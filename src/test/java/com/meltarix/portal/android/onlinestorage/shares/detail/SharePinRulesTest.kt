package com.meltarix.portal.android.onlinestorage.shares.detail

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ShareDetail
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The share screen's PIN rules: a writable share needs a PIN; a PIN has 5 to 15 letters or digits;
 * an invalid PIN asks the user before saving, and only a changed permission is saved.
 */
class SharePinRulesTest {

    private fun validity(pin: String?, writable: Boolean = false) =
        SharePermissionPinValidator.checkPermissionPinValidity(SharePermissions(writable, pin, true, false, pin != null))

    @Test
    fun pinsAreFiveToFifteenLettersOrDigitsAndWritableSharesNeedOne() {
        assertEquals(SharePermissionPinValidity.PIN_REQUIRED, validity(null, writable = true))
        assertEquals(SharePermissionPinValidity.VALID_PIN, validity(null))
        assertEquals(SharePermissionPinValidity.VALID_PIN, validity("abc12"))
        assertEquals(SharePermissionPinValidity.VALID_PIN, validity("a".repeat(15), writable = true))
        assertEquals(SharePermissionPinValidity.WRONG_LENGTH_PIN, validity("abc1"))
        assertEquals(SharePermissionPinValidity.WRONG_LENGTH_PIN, validity("a".repeat(16)))
        assertEquals(SharePermissionPinValidity.NON_ALPHANUMERIC_PIN, validity("abc 12"))
        assertEquals(SharePermissionPinValidity.NON_ALPHANUMERIC_PIN, validity("äbc12"))
    }

    @Test
    fun onlyAValidChangedPermissionIsSaved() {
        val saved = ShareDetail("resource/7", "share/t1", "Sun2024", -1L, false, true, false)
        fun decision(validity: SharePermissionPinValidity, writable: Boolean, pin: String?) =
            SharePermissionChangeDecider.getSharePermissionChangeDecision(
                validity, saved, SharePermissionChangeDecider.SharePermissions(writable, pin, false),
            )
        assertEquals(SharePermissionChangeDecision.NO_CHANGE, decision(SharePermissionPinValidity.VALID_PIN, false, "Sun2024"))
        assertEquals(SharePermissionChangeDecision.CHANGE_REQUIRES_PERMISSIONS_UPDATE, decision(SharePermissionPinValidity.VALID_PIN, true, "Sun2024"))
        assertEquals(SharePermissionChangeDecision.CHANGE_REQUIRES_PERMISSIONS_UPDATE, decision(SharePermissionPinValidity.VALID_PIN, false, "Moon2024"))
        assertEquals(SharePermissionChangeDecision.CHANGE_REQURES_CONFIRMATION_DIALOG, decision(SharePermissionPinValidity.WRONG_LENGTH_PIN, false, "abc"))
    }
}
