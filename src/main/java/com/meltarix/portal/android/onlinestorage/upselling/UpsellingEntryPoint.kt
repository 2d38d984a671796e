package com.meltarix.portal.android.onlinestorage.upselling

/**
 * The places of the app an upgrade (upsell) is started from; [iapIdentifier] is the entry point
 * id the in-app purchase service knows it by, [campaign] the premium funnel the analytics labels
 * name.
 */
sealed class UpsellingEntryPoint(val iapIdentifier: String, val campaign: String) {
    /** The upgrade button of the account info screen. */
    class AccountInfo : UpsellingEntryPoint("cloud_account_info", "premium_cloud_accountinfo")

    /** The quota notification. */
    class Notification : UpsellingEntryPoint("cloud_quota_notification", "premium_cloud_notification")

    /** The quota hint of the upload queue. */
    class UploadQueue : UpsellingEntryPoint("cloud_upload_queue", "premium_cloud_queue")

    /** The upgrade banner of the navigation drawer. */
    class DrawerBanner : UpsellingEntryPoint("cloud_drawer_banner", "premium_cloud_drawer")
}
