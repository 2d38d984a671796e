package com.meltarix.portal.android.mail.tracking2.model

/**
 * The screen, language and connection of the client.
 *
 * @param screenPpi pixels per inch
 * @param clientFeatures whether each named feature is supported
 */
data class ClientInfoData(
    val screenHeight: Int,
    val screenPpi: Int,
    val screenWidth: Int,
    val deviceInfo: DeviceInfo,
    val deviceLanguage: String,
    val screenOrientation: ScreenOrientation,
    val connectionType: String?,
    val clientFeatures: Map<String, Boolean>? = null
) {
    /**
     * @param clientOS the operating system, e.g. "android"
     */
    data class DeviceInfo(val clientOS: String)

    enum class ScreenOrientation(val value: String) {
        PORTRAIT("portrait"),
        LANDSCAPE("landscape")
    }
}
