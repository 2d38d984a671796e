/*
 * Describes an auto-upload settings screen as plain data. State is an immutable snapshot of the
 * screen's switches, account name, storage figures and folder counts. Action lists the inputs that
 * can be sent in, and Event lists one-off outcomes that can be sent back out. The types hold no
 * logic of their own.
 */
package com.meltarix.portal.android.onlinestorage.preferences.autoupload.model

import com.meltarix.portal.android.lib.digitalstorage.DigitalStorage
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.shares.account.AccountPickerFragment

interface AutoUpload {

    /**
     * Because State is a data class, a change means a copy() with new field values. Equality
     * compares every field, so two snapshots with the same values are equal.
     */
    data class State(
        val isLoading: Boolean,
        val hasAutoUploadFeature: Boolean,
        val useAutoUpload: Boolean,
        val uploadPhotoOnCellular: Boolean,
        val uploadVideoOnCellular: Boolean,
        val uploadOnChargeOnly: Boolean,
        val uploadOnRoaming: Boolean,
        val shouldShowFeedbackPrompt: Boolean,

        val accountName: String?,

        val remainingStorageSpace: DigitalStorage?,
        val maxStorageSpace: DigitalStorage?,

        val totalFoldersCount: Int,
        val enabledFoldersCount: Int
    ) {

        companion object {

            /**
             * Loading is the shared starting snapshot. isLoading is true, every other flag is
             * false, the nullable fields are null and both folder counts are 0, so nothing shows
             * as enabled before real values arrive.
             */
            val Loading = State(
                isLoading = true,
                hasAutoUploadFeature = false,
                useAutoUpload = false,
                uploadPhotoOnCellular = false,
                uploadVideoOnCellular = false,
                uploadOnChargeOnly = false,
                uploadOnRoaming = false,
                shouldShowFeedbackPrompt = false,
                accountName = null,
                remainingStorageSpace = null,
                maxStorageSpace = null,
                totalFoldersCount = 0,
                enabledFoldersCount = 0
            )
        }
    }

    /**
     * Action is sealed, so a when over it can be exhaustive without an else branch. The objects
     * carry no data, while the classes carry a switch's new value, an account or a campaign
     * string.
     */
    sealed interface Action {

        data object InvalidateUi : Action
        data object Initialize : Action
        data object ToggleAutoUpload : Action
        data object PermissionGranted : Action
        data object PermissionDenied : Action
        data object SelectAccount : Action
        data object OnAccountSelectionCanceled : Action
        data object OnActivityResult : Action
        data object ProcessLaunchFromNotification : Action
        data object TrackImpression : Action

        data object OpenBackupFolder : Action
        data object OpenFeedbackForm : Action
        data object OpenTimeline : Action

        /**
         * Unlike ToggleAutoUpload, each switch action carries the target checked value rather than
         * asking for a flip.
         */
        data class OnUploadSwitch(val checked: Boolean) : Action
        data class OnCellularPhotoSwitch(val checked: Boolean) : Action
        data class OnCellularVideoSwitch(val checked: Boolean) : Action
        data class OnChargingOnlySwitch(val checked: Boolean) : Action
        data class OnRoamingUploadSwitch(val checked: Boolean) : Action
        data class OnAccountSelected(val accountId: AccountId) : Action

        data class SetAdvertisingCampaign(val campaign: String) : Action

        /**
         * Kotlin reports a deprecation warning at each use site, but the class still compiles and
         * can still be sent.
         */
        @Deprecated("Ignored. BRAIN does not recognize id label.")
        data class SetAdvertisingId(val id: String) : Action
    }

    /**
     * Unlike Action, Event is not sealed, so a when over it needs an else branch.
     */
    interface Event {

        data object OpenTimeline : Event
        data object OpenBackupFolder : Event
        data object OpenSelectFolder : Event
        data object OpenFeedbackForm : Event
        data object UnexpectedError : Event
        data object TurnOffAutoUpload : Event
        data object RequestPermission : Event

        /**
         * OpenSelectAccount is the only Event with a payload: the account entries to offer for
         * picking.
         */
        data class OpenSelectAccount(
            val accounts: List<AccountPickerFragment.AccountItemModel>
        ) : Event
    }
}
