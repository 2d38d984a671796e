package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The representation of the appEventData object.
 *
 * @param clientEventData Expresses client event details.
 * @param screenViewId The screen view id.
 * @param mobileDeviceInfo Expresses the device info.
 * @param eventType The event type.
 * @param mediaCode The media code.
 * @param appSettings Expresses the app settings.
 * @param accountSettings Expresses the account details.
 */
data class AppEventDataRepresentationV1(
    @get:JsonProperty("clientEventData")
    val clientEventData: ClientEventDataRepresentationV3,

    @get:JsonProperty("screenViewId")
    val screenViewId: String,

    @get:JsonProperty("mobileDeviceInfo")
    val mobileDeviceInfo: MobileDeviceInfoRepresentationV1? = null,

    @get:JsonProperty("eventType")
    val eventType: String? = null,

    @get:JsonProperty("mediaCode")
    val mediaCode: String? = null,

    @get:JsonProperty("appSettings")
    val appSettings: AppSettingsRepresentationV1? = null,

    @get:JsonProperty("accountSettings")
    val accountSettings: AccountSettingsRepresentationV1? = null
)
