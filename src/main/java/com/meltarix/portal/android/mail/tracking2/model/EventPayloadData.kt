package com.meltarix.portal.android.mail.tracking2.model

/**
 * Holds the data that is used for building the tracking payload.
 *
 * @param screenViewId id of the current screenView.
 * @param visitId id of the current visit.
 * @param appEventData Holds data related to eventType.
 * @param mobileDeviceInfo Holds basic info of the app and the mobile device we are running on.
 * @param accountSettingsData  Holds some settings value of the current selected account.
 */
data class EventPayloadData(
    val screenViewId: String,
    val visitId: String,
    val appEventData: AppEventData,
    val mobileDeviceInfo: MobileDeviceInfo,
    val accountSettingsData: AccountSettingsData,
)
