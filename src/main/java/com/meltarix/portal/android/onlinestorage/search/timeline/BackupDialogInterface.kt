/*
 * Declares the backup dialog's contract as three sealed hierarchies: UiState values that the
 * dialog renders, Action values the user sends back, and one-off Event values such as permission
 * requests, navigation or a snackbar. Because each hierarchy is sealed, a when over it can be
 * checked for exhaustiveness, so adding a subtype makes each such when handle it.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
interface BackupDialogInterface {
    sealed interface UiState {
        /**
         * Paused and Uploading both implement this, so progress can be read without knowing which
         * of the two states is active.
         */
        interface WithProgress {
            val photoUploadCount: Int
            val finishedPhotoUploadCount: Int
        }

        data object Pending : UiState

        data object Disabled : UiState

        data class Paused(
            override val photoUploadCount: Int,
            override val finishedPhotoUploadCount: Int
        ) : UiState, WithProgress

        data class Uploading(
            override val photoUploadCount: Int,
            override val finishedPhotoUploadCount: Int
        ) : UiState, WithProgress

        data object Completed : UiState

        data object ActivatedForAnotherAccount : UiState
    }

    sealed interface Action {
        data object Details : Action
        data object Resume : Action
        data object Activate : Action
        data object PermissionGranted : Action
        data object PermissionDenied : Action
    }

    sealed interface Event {
        data class RequestReadPermissions(val permissions: Array<String>) : Event
        data object NavigateToPhotoBackupPreferences : Event
        data object NavigateToUploadQueue : Event
        data object ShowSnackbar : Event
    }
}
