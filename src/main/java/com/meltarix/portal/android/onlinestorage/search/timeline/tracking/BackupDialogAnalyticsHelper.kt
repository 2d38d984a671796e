/*
 * Builds and logs analytics events for the photo backup dialog. Each public method creates a fresh
 * event builder, adds sub-events through a scope wrapping it, builds the event, logs it through
 * the inherited logEvent and returns it. The shown-dialog event maps the dialog UI state to a
 * component path, name and optional label. The click events share a private extension that records
 * a tap action. Progress labels are whole-number percentages of finished uploads.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.tracking

import com.meltarix.portal.android.mail.tracking2.model.CloudListInfo
import com.meltarix.portal.android.onlinestorage.config.features.FeatureFlagsConfigStore
import com.meltarix.portal.android.onlinestorage.search.timeline.BackupDialogInterface
import com.meltarix.portal.apps.android.core.analytics.Analytics
import com.meltarix.portal.apps.android.core.analytics.AnalyticsHelper
import com.meltarix.portal.apps.android.core.analytics.builder.AnalyticsEventBuilder
import com.meltarix.portal.apps.android.core.analytics.internal.scope.AnalyticsScope
import com.meltarix.portal.apps.android.core.analytics.model.AnalyticsEvent
import com.meltarix.portal.apps.android.core.analytics.model.AnalyticsFolderType
import com.meltarix.portal.apps.android.core.analytics.model.AnalyticsInteractionType
import com.meltarix.portal.apps.android.core.analytics.model.named
import timber.log.Timber

class BackupDialogAnalyticsHelper(
    analytics: Analytics,
    featureFlagsConfigStore: FeatureFlagsConfigStore
) : AnalyticsHelper(analytics, featureFlagsConfigStore) {

    companion object {
        const val COMPONENT_NAME_PHOTO_BACKUP = "photobackup"
        const val COMPONENT_NAME_PHOTO_BACKUP_STATUS = "photobackup.status"
        const val CONTENT_NAME_PHOTOS_AND_VIDEOS = "photo-timeline-folder"

        const val CAMPAIGN = "photoVideoScreenIcon"
    }

    fun logDialogShownExposeEvent(state: BackupDialogInterface.UiState): AnalyticsEvent {
        val eventBuilder = AnalyticsEventBuilder()
        val scope = AnalyticsScope(eventBuilder)

        // Disabled and ActivatedForAnotherAccount share the not-activated path. Only Paused
        // carries a progress label here, while the Uploading exposure has none.
        val (componentPath, componentName, componentLabel) = when (state) {
            is BackupDialogInterface.UiState.Disabled, BackupDialogInterface.UiState.ActivatedForAnotherAccount -> Triple(
                "photobackup-not-activated-dialog",
                COMPONENT_NAME_PHOTO_BACKUP,
                null
            )
            is BackupDialogInterface.UiState.Paused -> Triple(
                "backup-paused",
                COMPONENT_NAME_PHOTO_BACKUP_STATUS,
                percentOfUploadedFiles(state.finishedPhotoUploadCount, state.photoUploadCount)
            )
            is BackupDialogInterface.UiState.Uploading -> Triple(
                "backup-running",
                COMPONENT_NAME_PHOTO_BACKUP_STATUS,
                null
            )
            is BackupDialogInterface.UiState.Completed -> Triple(
                "photobackup-up-to-date-dialog",
                COMPONENT_NAME_PHOTO_BACKUP,
                null
            )
            BackupDialogInterface.UiState.Pending -> Triple(
                "photobackup-activated-dialog",
                COMPONENT_NAME_PHOTO_BACKUP,
                null
            )
            else -> {
                // Unsupported states yield an all-null triple, so no sub-events are added, yet an
                // event is still built, logged and returned.
                Timber.d("Don't support tracking for the Photo-Backup $state state!")
                Triple(null, null, null)
            }
        }

        // A null path skips both the exposure and the campaign event together.
        if (componentPath != null) {
            scope.exposeEvent(named(CONTENT_NAME_PHOTOS_AND_VIDEOS)) {
                userInteractionInfo(
                    componentPath = componentPath,
                    componentName = componentName,
                    componentLabel = componentLabel?.toString()
                )
                listInfo(CloudListInfo(AnalyticsFolderType.PhotosVideos.value))
            }

            // A campaign-labelled event accompanies every supported dialog exposure.
            scope.brainEvent(named("click.cloud.autoupload.cloudicon.enable")) {
                labels("campaign=$CAMPAIGN")
            }
        }

        val event = eventBuilder.build()
        logEvent(event)
        return event
    }

    /**
     * The activation tap is always recorded on the not-activated dialog path, without a label,
     * plus its own campaign event.
     */
    fun logDialogActivateClickedUserEvent(): AnalyticsEvent {
        val eventBuilder = AnalyticsEventBuilder()
        val scope = AnalyticsScope(eventBuilder)

        scope.logDialogActionClickedUserEvent(
            componentPath = "photobackup-not-activated-dialog.activation",
            componentName = COMPONENT_NAME_PHOTO_BACKUP,
            componentLabel = null
        )

        scope.brainEvent(named("click.cloud.autoupload.dialog.activatenow")) {
            labels("campaign=$CAMPAIGN")
        }

        val event = eventBuilder.build()
        logEvent(event)
        return event
    }

    /**
     * Takes only the Uploading state, whose counts give the label; for example, 3 of 4 finished
     * gives 75.
     */
    fun logDialogDetailsClickedUserEvent(uiState: BackupDialogInterface.UiState.Uploading): AnalyticsEvent {
        val eventBuilder = AnalyticsEventBuilder()
        AnalyticsScope(eventBuilder).logDialogActionClickedUserEvent(
            componentPath = "backup-running.details",
            componentName = COMPONENT_NAME_PHOTO_BACKUP_STATUS,
            componentLabel = percentOfUploadedFiles(uiState.finishedPhotoUploadCount, uiState.photoUploadCount)
        )
        val event = eventBuilder.build()
        logEvent(event)
        return event
    }

    /**
     * Takes only the Paused state and labels the resume tap with the same percentage as the paused
     * exposure.
     */
    fun logDialogResumeClickedUserEvent(uiState: BackupDialogInterface.UiState.Paused): AnalyticsEvent {
        val eventBuilder = AnalyticsEventBuilder()
        AnalyticsScope(eventBuilder).logDialogActionClickedUserEvent(
            componentPath = "backup-paused.continue",
            componentName = COMPONENT_NAME_PHOTO_BACKUP_STATUS,
            componentLabel = percentOfUploadedFiles(uiState.finishedPhotoUploadCount, uiState.photoUploadCount)
        )
        val event = eventBuilder.build()
        logEvent(event)
        return event
    }

    /**
     * As a scope extension it adds to the caller's builder rather than creating its own event. The
     * Tap interaction type distinguishes these click events from the exposure.
     */
    private fun AnalyticsScope.logDialogActionClickedUserEvent(
        componentPath: String,
        componentName: String,
        componentLabel: Int?
    ) {
        userActionEvent(named(CONTENT_NAME_PHOTOS_AND_VIDEOS)) {
            userInteractionInfo(
                componentPath = componentPath,
                interactionType = AnalyticsInteractionType.Tap,
                componentName = componentName,
                componentLabel = componentLabel?.toString()
            )
            listInfo(CloudListInfo(AnalyticsFolderType.PhotosVideos.value))
        }
    }

    /**
     * Integer division truncates, so 7 of 9 gives 700 / 9 = 77. A total of zero or less returns
     * null, which leaves the label out instead of dividing by zero.
     */
    private fun percentOfUploadedFiles(finishedUploads: Int, totalToBeUploaded: Int): Int? =
        if (totalToBeUploaded > 0) finishedUploads * 100 / totalToBeUploaded else null
}
