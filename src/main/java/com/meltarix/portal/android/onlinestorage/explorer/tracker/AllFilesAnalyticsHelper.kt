/*
 * Builds and logs analytics events for the cloud file explorer's folder screen. It covers screen
 * views, the empty-folder photo backup prompt, the cloud storage quota banner and the photo backup
 * activation banner. Every public method follows the same path: it creates an
 * AnalyticsEventBuilder, describes its events inside the scope block, builds them, passes the
 * result to the inherited logEvent and returns that same event. The companion constants keep
 * content and component names consistent across methods. Screen and empty-view events take their
 * list info from getListInfo, while the banner events always report the root folder.
 */
package com.meltarix.portal.android.onlinestorage.explorer.tracker

import com.meltarix.portal.android.mail.tracking2.model.CloudListInfo
import com.meltarix.portal.android.onlinestorage.config.features.FeatureFlagsConfigStore
import com.meltarix.portal.android.onlinestorage.explorer.FileViewMode
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder
import com.meltarix.portal.android.onlinestorage.utils.drawing.StorageIndicatorColorProvider
import com.meltarix.portal.apps.android.core.analytics.Analytics
import com.meltarix.portal.apps.android.core.analytics.AnalyticsHelper
import com.meltarix.portal.apps.android.core.analytics.builder.AnalyticsEventBuilder
import com.meltarix.portal.apps.android.core.analytics.model.AnalyticsEvent
import com.meltarix.portal.apps.android.core.analytics.model.AnalyticsFolderType
import com.meltarix.portal.apps.android.core.analytics.model.AnalyticsInteractionType
import com.meltarix.portal.apps.android.core.analytics.model.AnalyticsListLayout
import com.meltarix.portal.apps.android.core.analytics.model.iap.IapCampaign
import com.meltarix.portal.apps.android.core.analytics.model.named
import com.meltarix.portal.apps.android.core.analytics.util.shownAs

/**
 * analytics and featureFlagsConfigStore are only forwarded to AnalyticsHelper, while
 * upsellingLabelBuilder is kept as a property for the two quota banner methods.
 */
class AllFilesAnalyticsHelper(
    analytics: Analytics,
    featureFlagsConfigStore: FeatureFlagsConfigStore,
    val upsellingLabelBuilder: UpsellingLabelBuilder
) :
    AnalyticsHelper(analytics, featureFlagsConfigStore) {

    companion object {
        /**
         * This is the content name of every event here, and with the .empty suffix it is also the
         * sub-content of both empty-folder prompt events.
         */
        private const val CONTENT_NAME_ROOT_FOLDER = "root-folder"
        private const val COMPONENT_NAME_PHOTO_BACKUP = "photobackup"
        private const val COMPONENT_NAME_CLOUD_QUOTA = "cloud-quota"

        /**
         * This is public, unlike the other constants, and is sent as the premium funnel entry
         * point of both quota banner events.
         */
        const val FUNNEL_CLOUD_STORAGE_EXCEEDED = "premium_cloud_cloudstorageexceeded_pcl"
    }

    /**
     * A screen view and a brain event named pi.cloud.filelist are described in one builder, so a
     * single build and logEvent call covers both.
     */
    fun logScreenViewEvent(isRoot: Boolean, fileViewMode: FileViewMode): AnalyticsEvent {
        val eventBuilder = AnalyticsEventBuilder()

        eventBuilder.scope {
            screenViewEvent(named(CONTENT_NAME_ROOT_FOLDER)) {
                listInfo(getListInfo(isRoot, fileViewMode))
            }
            brainEvent(named("pi.cloud.filelist"))
        }
        return eventBuilder.build().also {
            logEvent(it)
        }
    }

    fun logEmptyViewExposeEvent(isRoot: Boolean, fileViewMode: FileViewMode): AnalyticsEvent {
        val eventBuilder = AnalyticsEventBuilder()
        eventBuilder.scope {
            // The component path here matches the tap event below, except that the tap adds a
            // trailing .setup-now.
            exposeEvent(named(CONTENT_NAME_ROOT_FOLDER), named("$CONTENT_NAME_ROOT_FOLDER.empty")) {
                listInfo(getListInfo(isRoot, fileViewMode))
                userInteractionInfo(
                    componentPath = "$COMPONENT_NAME_PHOTO_BACKUP-setup-start-area",
                    componentName = COMPONENT_NAME_PHOTO_BACKUP,
                )
            }
        }
        return eventBuilder.build().also { logEvent(it) }
    }

    fun logEmptyViewCtaTapEvent(isRoot: Boolean, fileViewMode: FileViewMode): AnalyticsEvent {
        val eventBuilder = AnalyticsEventBuilder()
        eventBuilder.scope {
            userActionEvent(named(CONTENT_NAME_ROOT_FOLDER), named("$CONTENT_NAME_ROOT_FOLDER.empty")) {
                listInfo(getListInfo(isRoot, fileViewMode))
                userInteractionInfo(
                    componentPath = "$COMPONENT_NAME_PHOTO_BACKUP-setup-start-area.setup-now",
                    componentName = COMPONENT_NAME_PHOTO_BACKUP,
                    interactionType = AnalyticsInteractionType.Tap,
                )
            }
        }
        return eventBuilder.build().also { logEvent(it) }
    }

    /**
     * usedStoragePercent may be null. In that case componentVariant is null, but componentLabel
     * becomes the text "null", because toString on a null Int? returns that string. For 85, the
     * label is "85" and the variant comes from StorageIndicatorColorProvider's level for 85.
     */
    fun logCloudStorageUclExposeEvent(usedStoragePercent: Int?): AnalyticsEvent {
        val eventBuilder = AnalyticsEventBuilder().apply {
            scope {
                exposeEvent(named(CONTENT_NAME_ROOT_FOLDER)) {
                    userInteractionInfo(
                        componentPath = "pcl",
                        componentName = COMPONENT_NAME_CLOUD_QUOTA,
                        componentVariant = usedStoragePercent?.let { percent ->
                            with(StorageIndicatorColorProvider) {
                                resolveStorageLevel(percent).toAnalyticsVariant()
                            }
                        },
                        componentLabel = usedStoragePercent.toString()
                    )
                    // The list info is fixed to the root folder with no layout, unlike the screen
                    // events, which go through getListInfo.
                    listInfo(CloudListInfo(AnalyticsFolderType.Root.value))
                    premiumFunnelEntryPoint(FUNNEL_CLOUD_STORAGE_EXCEEDED)
                    // A media code is added only when the builder returns one for the QuotaPcl
                    // campaign.
                    upsellingLabelBuilder.mediaCode(IapCampaign.QuotaPcl)?.let { mediaCode ->
                        mediaCode(mediaCode)
                    }
                }
            }
        }
        return eventBuilder.build().also { logEvent(it) }
    }

    /**
     * This matches logCloudStorageUclExposeEvent field for field, except for the event kind, the
     * pcl.storage-extend-button path and the Tap interaction.
     */
    fun logCloudStorageUclUserAction(usedStoragePercent: Int?): AnalyticsEvent {
        val eventBuilder = AnalyticsEventBuilder().apply {
            scope {
                userActionEvent(named(CONTENT_NAME_ROOT_FOLDER)) {
                    userInteractionInfo(
                        componentPath = "pcl.storage-extend-button",
                        componentName = COMPONENT_NAME_CLOUD_QUOTA,
                        interactionType = AnalyticsInteractionType.Tap,
                        componentVariant = usedStoragePercent?.let { percent ->
                            with(StorageIndicatorColorProvider) {
                                resolveStorageLevel(percent).toAnalyticsVariant()
                            }
                        },
                        componentLabel = usedStoragePercent.toString()
                    )
                    listInfo(CloudListInfo(AnalyticsFolderType.Root.value))
                    premiumFunnelEntryPoint(FUNNEL_CLOUD_STORAGE_EXCEEDED)
                    upsellingLabelBuilder.mediaCode(IapCampaign.QuotaPcl)?.let { mediaCode ->
                        mediaCode(mediaCode)
                    }
                }
            }
        }
        return eventBuilder.build().also { logEvent(it) }
    }

    /**
     * The three photo backup banner events share the photobackup-activate-pcl path: the exposure
     * uses it bare, and the taps add .activation here or .close.
     */
    fun logPhotoBackupPclActivateUserAction(): AnalyticsEvent {
        val eventBuilder = AnalyticsEventBuilder()
        eventBuilder.scope {
            userActionEvent(named(CONTENT_NAME_ROOT_FOLDER)) {
                userInteractionInfo(
                    componentPath = "$COMPONENT_NAME_PHOTO_BACKUP-activate-pcl.activation",
                    componentName = COMPONENT_NAME_PHOTO_BACKUP,
                    interactionType = AnalyticsInteractionType.Tap
                )
                listInfo(CloudListInfo(AnalyticsFolderType.Root.value))
            }
        }
        return eventBuilder.build().also { logEvent(it) }
    }

    fun logPhotoBackupPclExposeEvent(): AnalyticsEvent {
        val eventBuilder = AnalyticsEventBuilder()
        eventBuilder.scope {
            exposeEvent(named(CONTENT_NAME_ROOT_FOLDER)) {
                userInteractionInfo(
                    componentPath = "$COMPONENT_NAME_PHOTO_BACKUP-activate-pcl",
                    componentName = COMPONENT_NAME_PHOTO_BACKUP
                )
                listInfo(CloudListInfo(AnalyticsFolderType.Root.value))
            }
        }
        return eventBuilder.build().also { logEvent(it) }
    }

    fun logPhotoBackupPclCloseUserAction(): AnalyticsEvent {
        val eventBuilder = AnalyticsEventBuilder()
        eventBuilder.scope {
            userActionEvent(named(CONTENT_NAME_ROOT_FOLDER)) {
                userInteractionInfo(
                    componentPath = "$COMPONENT_NAME_PHOTO_BACKUP-activate-pcl.close",
                    componentName = COMPONENT_NAME_PHOTO_BACKUP,
                    interactionType = AnalyticsInteractionType.Tap
                )
                listInfo(CloudListInfo(AnalyticsFolderType.Root.value))
            }
        }
        return eventBuilder.build().also { logEvent(it) }
    }

    /**
     * isRoot picks the Root or UserDefined folder type, and the view mode picks the layout. For
     * example, isRoot false with GRID gives UserDefined shown as Gallery.
     */
    private fun getListInfo(isRoot: Boolean, fileViewMode: FileViewMode): CloudListInfo {
        val folderType = if (isRoot) {
            AnalyticsFolderType.Root
        } else {
            AnalyticsFolderType.UserDefined
        }
        // This when has no else branch, so every FileViewMode value must be listed.
        val layout = when (fileViewMode) {
            FileViewMode.LIST -> AnalyticsListLayout.List
            FileViewMode.GRID -> AnalyticsListLayout.Gallery
        }
        return folderType.shownAs(layout)
    }
}
