/*
 * Builds and logs analytics events for the photo timeline, its empty state, its search result
 * screens and its backup status icon. Each public method creates a fresh AnalyticsEventBuilder and
 * fills it through an AnalyticsScope with a screen-view, user-action or expose event that carries
 * list info and, where relevant, interaction info. It then builds the event, hands it to logEvent
 * from AnalyticsHelper, and returns it to the caller. Timeline and result-screen views also add a
 * brain event named by getLegacyEvent, and status-icon events take their component path from the
 * backup UI state. No state is kept between calls, so the methods can be called in any order.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.tracking

import com.meltarix.portal.android.mail.tracking2.model.CloudListInfo
import com.meltarix.portal.android.onlinestorage.config.features.FeatureFlagsConfigStore
import com.meltarix.portal.android.onlinestorage.search.timeline.BackupDialogInterface
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineType
import com.meltarix.portal.apps.android.core.analytics.Analytics
import com.meltarix.portal.apps.android.core.analytics.AnalyticsHelper
import com.meltarix.portal.apps.android.core.analytics.builder.AnalyticsEventBuilder
import com.meltarix.portal.apps.android.core.analytics.internal.scope.AnalyticsScope
import com.meltarix.portal.apps.android.core.analytics.model.AnalyticsEvent
import com.meltarix.portal.apps.android.core.analytics.model.AnalyticsFolderType
import com.meltarix.portal.apps.android.core.analytics.model.AnalyticsInteractionType
import com.meltarix.portal.apps.android.core.analytics.model.AnalyticsListLayout
import com.meltarix.portal.apps.android.core.analytics.model.named
import com.meltarix.portal.apps.android.core.analytics.util.shownAs

import timber.log.Timber

/**
 * Keeps no fields of its own; both constructor arguments go straight to AnalyticsHelper, which
 * supplies logEvent.
 */
class TimelineAnalyticsHelper(
    analytics: Analytics,
    featureFlagsConfigStore: FeatureFlagsConfigStore
) : AnalyticsHelper(analytics, featureFlagsConfigStore) {

    fun logTimelineTabScreenViewEvent(): AnalyticsEvent {
        val builder = AnalyticsEventBuilder()
        AnalyticsScope(builder).apply {
            // Resolved before the scope adds anything; for TIMELINE_REGULAR this yields
            // "pi.cloud.phototimeline".
            val legacyEvent = getLegacyEvent(TimelineType.TIMELINE_REGULAR)

            screenViewEvent(named("photo-timeline-folder")) {
                listInfo(AnalyticsFolderType.PhotosVideos.shownAs(AnalyticsListLayout.Gallery))
            }
            // Added to the same builder after the screen view, so both are recorded before build()
            // is called.
            brainEvent(named(legacyEvent))
        }
        val event = builder.build()
        logEvent(event)
        return event
    }

    fun logEmptyViewCtaTapEvent(): AnalyticsEvent {
        val builder = AnalyticsEventBuilder()
        AnalyticsScope(builder).apply {
            // Takes the screen name plus the empty-state sub-name "photo-timeline-folder.empty",
            // so the tap is attributed to the empty view rather than the regular timeline.
            userActionEvent(
                named("photo-timeline-folder"),
                named("photo-timeline-folder.empty")
            ) {
                // The tapped element is the "setup-now" child of the setup area that
                // logEmptyViewExposeEvent reports as shown.
                userInteractionInfo(
                    componentPath = "photobackup-setup-start-area.setup-now",
                    interactionType = AnalyticsInteractionType.Tap,
                    componentName = "photobackup"
                )

                listInfo(
                    AnalyticsFolderType.PhotosVideos.shownAs(AnalyticsListLayout.Gallery)
                )
            }
        }
        val event = builder.build()
        logEvent(event)
        return event
    }

    fun logEmptyViewExposeEvent(): AnalyticsEvent {
        val builder = AnalyticsEventBuilder()
        AnalyticsScope(builder).apply {
            // Uses the same two names as the tap event, but records the parent area
            // "photobackup-setup-start-area" and sets no interaction type.
            exposeEvent(
                named("photo-timeline-folder"),
                named("photo-timeline-folder.empty")
            ) {
                listInfo(
                    AnalyticsFolderType.PhotosVideos.shownAs(AnalyticsListLayout.Gallery)
                )

                userInteractionInfo(
                    componentPath = "photobackup-setup-start-area",
                    componentName = "photobackup"
                )
            }
        }
        val event = builder.build()
        logEvent(event)
        return event
    }

    fun logSearchAllPhotosVideosScreenViewEvent(): AnalyticsEvent {
        val builder = AnalyticsEventBuilder()
        AnalyticsScope(builder).apply {
            // Shares the TIMELINE_SEARCH legacy name with the geolocation search screen, so only
            // the screen-view name tells the two apart.
            val legacyEvent = getLegacyEvent(TimelineType.TIMELINE_SEARCH)

            screenViewEvent(named("search.result.all-photos-videos")) {
                listInfo(AnalyticsFolderType.PhotosVideos.shownAs(AnalyticsListLayout.Gallery))
            }
            brainEvent(named(legacyEvent))
        }

        val event = builder.build()
        logEvent(event)
        return event
    }

    fun logSearchGeoScreenViewEvent(): AnalyticsEvent {
        val builder = AnalyticsEventBuilder()
        AnalyticsScope(builder).apply {
            val legacyEvent = getLegacyEvent(TimelineType.TIMELINE_SEARCH)

            screenViewEvent(named("search.result.geolocation")) {
                listInfo(AnalyticsFolderType.PhotosVideos.shownAs(AnalyticsListLayout.Gallery))
            }
            brainEvent(named(legacyEvent))
        }
        val event = builder.build()
        logEvent(event)
        return event
    }

    /**
     * Unlike the other screen views, this one adds no brain event and uses the List layout instead
     * of Gallery.
     */
    fun logSearchScreenViewEvent(): AnalyticsEvent {
        val builder = AnalyticsEventBuilder()
        AnalyticsScope(builder).apply {
            screenViewEvent(named("search.result.empty")) {
                listInfo(AnalyticsFolderType.PhotosVideos.shownAs(AnalyticsListLayout.List))
            }
        }
        val event = builder.build()
        logEvent(event)
        return event
    }

    fun logStatusIconClickedUserEvent(state: BackupDialogInterface.UiState): AnalyticsEvent {
        val builder = AnalyticsEventBuilder()
        AnalyticsScope(builder).apply {
            // For an unmapped state both values are null, for example an untracked state yields
            // null to null.
            val (componentPath, componentName) = getStatusIconComponentPathAndName(state)
            // With a null path nothing is added to the scope, but the builder is still built,
            // logged and returned below.
            componentPath?.let { path ->
                userActionEvent(named("photo-timeline-folder")) {
                    userInteractionInfo(
                        componentPath = path,
                        interactionType = AnalyticsInteractionType.Tap,
                        componentName = componentName
                    )
                    // Built directly from the folder type's value instead of through shownAs, so
                    // no layout is passed in.
                    listInfo(
                        CloudListInfo(AnalyticsFolderType.PhotosVideos.value)
                    )
                }
            }
        }
        val event = builder.build()
        logEvent(event)
        return event
    }

    /**
     * Mirrors logStatusIconClickedUserEvent with the same path mapping and list info, but it adds
     * an expose event with no interaction type.
     */
    fun logStatusIconShownExposeEvent(state: BackupDialogInterface.UiState): AnalyticsEvent {
        val builder = AnalyticsEventBuilder()
        AnalyticsScope(builder).apply {
            val (componentPath, componentName) = getStatusIconComponentPathAndName(state)
            componentPath?.let { path ->
                exposeEvent(named("photo-timeline-folder")) {
                    userInteractionInfo(
                        componentPath = path,
                        componentName = componentName
                    )
                    listInfo(
                        CloudListInfo(AnalyticsFolderType.PhotosVideos.value)
                    )
                }
            }
        }
        val event = builder.build()
        logEvent(event)
        return event
    }

    // Maps the backup state to the tracked component path and element name; both are null for untracked states.
    private fun getStatusIconComponentPathAndName(state: BackupDialogInterface.UiState): Pair<String?, String?> {
        // Disabled, Paused, Uploading and Completed are matched by type, while
        // ActivatedForAnotherAccount and Pending are matched by equality. Disabled and
        // ActivatedForAnotherAccount both map to "photobackup-icon.not-activated", and Completed
        // and Pending both map to "photobackup-icon.up-to-date". Every mapped state uses the
        // element name "photobackup".
        return when (state) {
            is BackupDialogInterface.UiState.Disabled,
            BackupDialogInterface.UiState.ActivatedForAnotherAccount -> "photobackup-icon.not-activated" to "photobackup"
            is BackupDialogInterface.UiState.Paused -> "photobackup-icon.backup-paused" to "photobackup"
            is BackupDialogInterface.UiState.Uploading -> "photobackup-icon.backup-running" to "photobackup"
            is BackupDialogInterface.UiState.Completed,
            BackupDialogInterface.UiState.Pending -> "photobackup-icon.up-to-date" to "photobackup"
            else -> {
                // Only a debug log is written. The null pair returned next is what makes both
                // callers skip adding an event.
                Timber.d("Don't support tracking for the Photo-Backup $state state!")
                null to null
            }
        }
    }

    private fun getLegacyEvent(type: TimelineType): String {
        // The when has no else branch, so it must cover every TimelineType value, and a new value
        // needs its own legacy name here.
        return when (type) {
            TimelineType.TIMELINE_REGULAR -> "pi.cloud.phototimeline"
            TimelineType.TIMELINE_SEARCH -> "pi.cloud.timeline.search.result"
        }
    }
}
