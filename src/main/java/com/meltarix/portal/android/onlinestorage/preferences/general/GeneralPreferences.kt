/*
 * Declares the state, input actions and one-off output events for general preferences, plus the
 * enums they carry. State pairs the preference items with the visibility and settings of a PIN
 * dialog and an appearance dialog.
 */
package com.meltarix.portal.android.onlinestorage.preferences.general

import kotlin.reflect.KClass

interface GeneralPreferences {

    data class State(
        val preferences: List<GeneralPreferencesItem> = emptyList(),
        val pinDialogState: PinDialogState = PinDialogState(),
        val appearanceDialogState: AppearanceDialogState = AppearanceDialogState()
    ) {
        companion object {
            /**
             * Equals a default State: an empty item list and both dialogs hidden.
             */
            val Initial = State()
        }
    }

    data class PinDialogState(
        val isVisible: Boolean = false,
        val mode: PinDialogMode = PinDialogMode.UNKNOWN
    )

    data class AppearanceDialogState(
        val isVisible: Boolean = false,
        val currentTheme: String = ""
    )

    sealed interface Action {
        data object LoadPreferences : Action

        data class NavigateToQueue(val type: QueueType) : Action

        data object ShowAppearanceDialog : Action
        data object DismissAppearanceDialog : Action
        data class ApplyTheme(val theme: String) : Action

        data class RequestPinProtectionChange(val enabled: Boolean) : Action
        data class RequestBiometricProtectionChange(val enabled: Boolean) : Action
        data object ShowChangePin : Action

        /**
         * The mode tells which of enable, disable or change the success flag refers to.
         */
        data class PinDialogResult(
            val success: Boolean,
            val mode: PinDialogMode
        ) : Action

        data object DismissPinDialog : Action
    }

    sealed interface Event {
        data class NavigateToActivity(
            val activityClass: KClass<*>
        ) : Event

        data class ShowPinDialog(
            val mode: PinDialogMode
        ) : Event
    }

    enum class PinDialogMode {
        ENABLE_PIN,
        DISABLE_PIN,
        CHANGE_PIN,
        UNKNOWN
    }

    enum class QueueType {
        UPLOAD,
        DOWNLOAD
    }
}
