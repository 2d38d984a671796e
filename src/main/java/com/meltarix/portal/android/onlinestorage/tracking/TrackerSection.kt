package com.meltarix.portal.android.onlinestorage.tracking

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.mail.tracking2.model.EventData
import com.meltarix.portal.apps.android.core.analytics.model.TrackerSection as AnalyticsTrackerSection

/**
 * The tracking sections the older screens name. Each stands for the analytics section of the same
 * name, whose pixels it sends.
 */
enum class TrackerSection : HostTrackerSection {
    ACTION_GALLERY_VIEW_OPEN,
    ACTION_META_DATA_OPEN,
    APP_TO_FOREGROUND,
    CHROMECAST_ENABLED,
    DRAWER_OFFLINEAVAILABLE_CLICK,
    DRAWER_OPEN,
    DRAWER_ROOT_CLICK,
    DRAWER_SPACE_LEFT_CLICK,
    DRAWER_TRASH_CLICK,
    DRAWER_UPDOWNLOADS_CLICK,
    ITEM_SHARE_PREVIEW,
    ONBOARDING_SHOWN,
    OPT_IN_BOTTOM_SHEET_AGREE,
    OPT_IN_BOTTOM_SHEET_DISAGREE,
    OPT_IN_BOTTOM_SHEET_DISMISS,
    OPT_IN_BOTTOM_SHEET_PRIVACY,
    OPT_IN_BOTTOM_SHEET_VIEW,
    OPT_IN_DIALOG_AGREE,
    OPT_IN_DIALOG_DISAGREE,
    OPT_IN_DIALOG_PRIVACY,
    OPT_IN_DIALOG_SHOW_NO_MORE,
    OPT_IN_DIALOG_VIEW,
    PCL_BIG_CLOSE,
    PCL_BIG_CONFIG_CLICK,
    PCL_SMALL_CLOSE,
    PCL_SMALL_CONFIG_CLICK,
    PCL_SMALL_DISPLAYED,
    PI_OFFLINE_AVAILABLE,
    PI_PCL_BIG,
    PI_TRANSFER_DOWNLOAD,
    PI_TRANSFER_UPLOAD,
    PI_UNLOCK,
    SETTINGS_OPEN;

    private val analyticsSection: AnalyticsTrackerSection
        get() = AnalyticsTrackerSection.valueOf(name)

    override fun getTracking2EventData(): EventData? = analyticsSection.getTracking2EventData()

    override fun getTropPixelSection(): String? = analyticsSection.getTropPixelSection()

    override fun getBrainPixelSection(): String? = analyticsSection.getBrainPixelSection()
}
