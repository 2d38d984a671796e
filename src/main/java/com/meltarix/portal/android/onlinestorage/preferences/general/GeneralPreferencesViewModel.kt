/*
 * Drives the general settings screen. User actions come in through onAction, which does one of
 * three things: it rebuilds the list of preference rows from SharedPreferences and host
 * capabilities, it edits the dialog parts of one immutable State held in a StateFlow, or it emits
 * one-shot Events such as showing the PIN dialog or opening a queue activity. PIN changes take two
 * steps. A request marks the dialog visible and emits ShowPinDialog, and the stored flag is
 * written only when the screen later reports success through onPinDialogResult. Every preference
 * write is followed by loadPreferences, so the rows reflect what is stored.
 */
package com.meltarix.portal.android.onlinestorage.preferences.general

import android.content.SharedPreferences
import androidx.biometric.BiometricManager
import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.preferences.general.GeneralPreferences.PinDialogMode
import com.meltarix.portal.android.onlinestorage.preferences.general.GeneralPreferences.PinDialogState
import com.meltarix.portal.android.onlinestorage.transfer.ui.DownloadQueueActivity
import com.meltarix.portal.android.onlinestorage.transfer.ui.UploadQueueActivity
import com.meltarix.portal.android.onlinestorage.utils.DayAndNightModeHelper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class GeneralPreferencesViewModel(
    private val hostApi: HostApi,
    private val dayAndNightModeHelper: DayAndNightModeHelper,
    private val preferences: SharedPreferences,
    private val biometricManager: BiometricManager,
    analyticsHelper: GeneralSettingsAnalyticsHelper
) : ViewModel() {

    /**
     * Starts from State.Initial; the init block fills in the preference rows during construction,
     * so collectors never see an empty list from this instance.
     */
    private val _state = MutableStateFlow(GeneralPreferences.State.Initial)
    val state: StateFlow<GeneralPreferences.State> = _state.asStateFlow()

    /**
     * There is no replay and no buffer. An event emitted while nothing collects is dropped, and
     * while collectors exist emit suspends until each has received it, which is why every emit is
     * launched in viewModelScope.
     */
    private val _events = MutableSharedFlow<GeneralPreferences.Event>()
    val events: SharedFlow<GeneralPreferences.Event> = _events.asSharedFlow()

    /**
     * Runs once per ViewModel instance, so the screen view is logged again only when a new
     * instance is created.
     */
    init {
        onAction(GeneralPreferences.Action.LoadPreferences)
        analyticsHelper.logScreenViewEvent()
    }

    /**
     * The single entry point for the screen. The appearance dialog actions are handled inline
     * here, and the rest are passed to private helpers.
     */
    fun onAction(action: GeneralPreferences.Action) {
        when (action) {
            is GeneralPreferences.Action.LoadPreferences -> loadPreferences()
            is GeneralPreferences.Action.RequestPinProtectionChange -> handlePinProtectionChange(action.enabled)
            is GeneralPreferences.Action.RequestBiometricProtectionChange -> setBiometricProtectionEnabled(action.enabled)
            is GeneralPreferences.Action.PinDialogResult -> handlePinDialogResult(action.success, action.mode)
            is GeneralPreferences.Action.DismissPinDialog -> dismissPinDialog()
            is GeneralPreferences.Action.NavigateToQueue -> handleQueueNavigation(action.type)
            is GeneralPreferences.Action.ShowChangePin -> showChangePinDialog()
            is GeneralPreferences.Action.ShowAppearanceDialog -> _state.value =
                _state.value.copy(
                    appearanceDialogState = GeneralPreferences.AppearanceDialogState(
                        true,
                        dayAndNightModeHelper.dayNightMode
                    )
                )
            is GeneralPreferences.Action.DismissAppearanceDialog -> _state.value =
                _state.value.copy(
                    appearanceDialogState = _state.value.appearanceDialogState.copy(isVisible = false)
                )
            is GeneralPreferences.Action.ApplyTheme -> {
                // Choosing the theme that is already current only closes the dialog. A different
                // theme hides the dialog, records the theme and applies it. For example, if
                // currentTheme and action.theme are equal, the else branch runs
                // DismissAppearanceDialog.
                if (action.theme != _state.value.appearanceDialogState.currentTheme) {
                    _state.value =
                        _state.value.copy(
                            appearanceDialogState = GeneralPreferences.AppearanceDialogState(
                                false,
                                action.theme
                            )
                        )

                    // The theme is applied after the state already marks the dialog hidden.
                    dayAndNightModeHelper.applyDayNightMode(action.theme)
                } else {
                    onAction(GeneralPreferences.Action.DismissAppearanceDialog)
                }
            }
        }
    }

    /**
     * edit without commit uses apply, which updates the in-memory values at once, so the following
     * loadPreferences already reads the new flag.
     */
    private fun setBiometricProtectionEnabled(enabled: Boolean) {
        preferences.edit {
            putBoolean("cloud_enablebiometricprotection", enabled)
        }
        loadPreferences()
    }

    private fun setPinProtectionEnabled(enabled: Boolean) {
        preferences.edit {
            putBoolean("enablepinprotection", enabled)
        }
        loadPreferences()
    }

    /**
     * Rebuilds every row on each call and replaces only the preferences field, keeping both dialog
     * states. Example: host not all-in-one, lock screen configurable, PIN off gives seven rows;
     * turning the PIN on adds SetPin and BiometricProtection for nine.
     */
    private fun loadPreferences() {
        val currentState = _state.value

        val items = buildList {
            add(GeneralPreferencesItem.SubHeading(R.string.cloud_pref_text_general_title))
            add(GeneralPreferencesItem.DownloadQueue)
            add(GeneralPreferencesItem.UploadQueue)
            // The Appearance row is left out when the host reports isAllInOne.
            if (!hostApi.isAllInOne) {
                add(
                    GeneralPreferencesItem.Appearance(dayAndNightModeHelper.dayNightMode)
                )
            }
            if (hostApi.lockScreen.isModuleAllowedToConfigureLockScreen) {
                add(GeneralPreferencesItem.Divider)
                add(GeneralPreferencesItem.SubHeading(R.string.cloud_pref_text_pin_title))
                add(GeneralPreferencesItem.PinProtection(isPinProtectionEnabled()))
                // The SetPin and biometric rows exist only while the stored PIN flag is true.
                if (isPinProtectionEnabled()) {
                    add(GeneralPreferencesItem.SetPin)
                    add(
                        GeneralPreferencesItem.BiometricProtection(
                            isBiometricProtectionEnabled(),
                            isBiometricProtectionPossible()
                        )
                    )
                }
            }
        }

        _state.value = currentState.copy(preferences = items)
    }

    /**
     * enabled is the requested value. Nothing is stored here; the flag changes only after the
     * dialog reports success with the matching mode.
     */
    private fun handlePinProtectionChange(enabled: Boolean) {
        val currentState = _state.value

        // Ignores a second request while a PIN dialog is already marked visible.
        if (currentState.pinDialogState.isVisible) {
            // already a pin dialog open
            return
        }
        val mode = if (enabled) PinDialogMode.ENABLE_PIN else PinDialogMode.DISABLE_PIN
        val pinDialogState = PinDialogState(
            isVisible = true,
            mode = mode
        )
        _state.update { currentState ->
            currentState.copy(pinDialogState = pinDialogState)
        }
        // The state already shows the dialog as visible before the event reaches any collector.
        viewModelScope.launch {
            _events.emit(GeneralPreferences.Event.ShowPinDialog(mode))
        }
    }

    private fun showChangePinDialog() {
        val currentState = _state.value

        if (currentState.pinDialogState.isVisible) {
            // already a pin dialog open
            return
        }

        // Unlike the enable and disable path, this copies the existing dialog state instead of
        // building a fresh PinDialogState.
        val pinDialogState =
            currentState.pinDialogState.copy(isVisible = true, mode = PinDialogMode.CHANGE_PIN)
        _state.update { currentState ->
            currentState.copy(pinDialogState = pinDialogState)
        }
        viewModelScope.launch {
            _events.emit(GeneralPreferences.Event.ShowPinDialog(PinDialogMode.CHANGE_PIN))
        }
    }

    /**
     * Only maps the queue type to an activity class. Starting the activity is left to whoever
     * collects the event.
     */
    private fun handleQueueNavigation(type: GeneralPreferences.QueueType) {
        viewModelScope.launch {
            val clazz = when (type) {
                GeneralPreferences.QueueType.UPLOAD -> UploadQueueActivity::class
                GeneralPreferences.QueueType.DOWNLOAD -> DownloadQueueActivity::class
            }
            _events.emit(GeneralPreferences.Event.NavigateToActivity(clazz))
        }
    }

    /**
     * The dialog state is reset first in every case, so a failed or cancelled dialog closes
     * without touching any stored flag.
     */
    private fun handlePinDialogResult(success: Boolean, mode: PinDialogMode) {
        dismissPinDialog()
        if (success) {
            when (mode) {
                PinDialogMode.ENABLE_PIN -> setPinProtectionEnabled(true)
                PinDialogMode.DISABLE_PIN -> setPinProtectionEnabled(false)
                // A changed PIN has no flag of its own to write, so the rows are only rebuilt.
                PinDialogMode.CHANGE_PIN -> loadPreferences()
                PinDialogMode.UNKNOWN -> Timber.w("PinDialogMode is unknown!")
            }
        }
    }

    /**
     * Replaces the whole dialog state with a default-constructed PinDialogState rather than only
     * clearing isVisible.
     */
    private fun dismissPinDialog() {
        _state.update { currentState ->
            currentState.copy(pinDialogState = PinDialogState())
        }
    }

    /**
     * A missing key reads as false, so PIN protection is off until it is first enabled.
     */
    private fun isPinProtectionEnabled(): Boolean =
        preferences.getBoolean("enablepinprotection", false)

    /**
     * Checks only the weak biometric class. Any status other than BIOMETRIC_SUCCESS, such as no
     * hardware or nothing enrolled, makes the option unavailable.
     */
    private fun isBiometricProtectionPossible(): Boolean =
        biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS

    private fun isBiometricProtectionEnabled(): Boolean =
        preferences.getBoolean("cloud_enablebiometricprotection", false)

    /**
     * A public callback for the dialog result. It routes through onAction so the result follows
     * the same path as every other action.
     */
    fun onPinDialogResult(success: Boolean, mode: PinDialogMode) {
        onAction(GeneralPreferences.Action.PinDialogResult(success, mode))
    }
}
