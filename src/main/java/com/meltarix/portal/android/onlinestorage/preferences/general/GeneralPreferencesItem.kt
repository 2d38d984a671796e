package com.meltarix.portal.android.onlinestorage.preferences.general

/**
 * UI models representing general preferences settings.
 */
sealed class GeneralPreferencesItem {

    data class Appearance(
        val theme: String
    ) : GeneralPreferencesItem()

    data class SubHeading(
        val title: Int
    ) : GeneralPreferencesItem()

    /**
     * Represents items that can be enabled or disabled (i.e. switches).
     * Implemented by both [BiometricProtection] and [PinProtection].
     */
    sealed interface GeneralPreferencesSwitchableItem {
        /**
         * Current switch state, shared by both switch items.
         */
        val isEnabled: Boolean
    }

    /**
     * isAvailable is tracked apart from isEnabled, so the two can differ.
     */
    data class BiometricProtection(
        override val isEnabled: Boolean,
        val isAvailable: Boolean
    ) : GeneralPreferencesItem() , GeneralPreferencesItem.GeneralPreferencesSwitchableItem

    data class PinProtection(
        override val isEnabled: Boolean
    ) : GeneralPreferencesItem() , GeneralPreferencesItem.GeneralPreferencesSwitchableItem

    /**
     * Items with no state are singletons, so equal checks match any instance.
     */
    data object SetPin : GeneralPreferencesItem()

    data object DownloadQueue : GeneralPreferencesItem()

    data object UploadQueue : GeneralPreferencesItem()

    data object Divider : GeneralPreferencesItem()
}
