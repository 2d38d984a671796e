/*
 * Decides whether edited share permissions need action by checking them against the loaded share
 * detail. A missing detail or pin validity yields no change. Any pin validity other than valid
 * asks for a confirmation dialog. Otherwise the writable flag, pin and notification flag are
 * compared as one data class value, and any difference requires a permissions update.
 */
package com.meltarix.portal.android.onlinestorage.shares.detail

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ShareDetail
import com.meltarix.portal.android.onlinestorage.shares.detail.SharePermissionChangeDecision.CHANGE_REQUIRES_PERMISSIONS_UPDATE
import com.meltarix.portal.android.onlinestorage.shares.detail.SharePermissionChangeDecision.CHANGE_REQURES_CONFIRMATION_DIALOG
import com.meltarix.portal.android.onlinestorage.shares.detail.SharePermissionChangeDecision.NO_CHANGE
import com.meltarix.portal.android.onlinestorage.shares.detail.SharePermissionPinValidity.VALID_PIN

class SharePermissionChangeDecider private constructor() {

    /**
     * Data class equality compares all three fields, so a change in the pin alone is enough to
     * count as a change.
     */
    data class SharePermissions(
        val isWritable: Boolean,
        val pin: String?,
        val notificationsEnabled: Boolean
    )

    companion object {

        fun getSharePermissionChangeDecision(
            pinValidity: SharePermissionPinValidity?,
            shareDetail: ShareDetail?,
            currentSharePermissions: SharePermissions
        ): SharePermissionChangeDecision {

            // No decision without the base data
            if (shareDetail == null || pinValidity == null) {
                return SharePermissionChangeDecision.NO_CHANGE
            }

            // Invalid pin, decision dialog
            if (pinValidity != VALID_PIN) {
                // This is checked before any permissions are compared, so a non-valid pin asks for
                // confirmation even when nothing else differs.
                return CHANGE_REQURES_CONFIRMATION_DIALOG
            }

            // Permission change, decision: update needed
            val shareDetailSharePermissions = SharePermissions(
                shareDetail.writable,
                shareDetail.pin,
                shareDetail.notificationsEnabled
            )
            // For example, a detail with writable true against current writable false, with the
            // same pin and notification flag, gives an update.
            return if (shareDetailSharePermissions == currentSharePermissions) {
                NO_CHANGE
            } else {
                CHANGE_REQUIRES_PERMISSIONS_UPDATE
            }
        }
    }

}
