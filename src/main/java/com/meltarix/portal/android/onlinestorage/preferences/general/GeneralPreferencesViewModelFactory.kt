/*
 * Builds GeneralPreferencesViewModel from its five dependencies when ViewModelProvider asks for an
 * instance. Any requested class that GeneralPreferencesViewModel cannot be assigned to fails with
 * a RuntimeException instead of returning null.
 */
package com.meltarix.portal.android.onlinestorage.preferences.general

import android.content.SharedPreferences
import androidx.biometric.BiometricManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.utils.DayAndNightModeHelper

class GeneralPreferencesViewModelFactory(
    private val hostApi: HostApi,
    private val dayAndNightModeHelper: DayAndNightModeHelper,
    private val preferences: SharedPreferences,
    private val analyticsHelper: GeneralSettingsAnalyticsHelper,
    private val biometricManager: BiometricManager
) : ViewModelProvider.Factory {

    /**
     * The unchecked cast holds because isAssignableFrom has confirmed that T is
     * GeneralPreferencesViewModel or one of its supertypes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (modelClass.isAssignableFrom(GeneralPreferencesViewModel::class.java)) {
            // The ViewModel constructor takes biometricManager before analyticsHelper, which is
            // the reverse of the factory's own parameter order.
            GeneralPreferencesViewModel(
                hostApi,
                dayAndNightModeHelper,
                preferences,
                biometricManager,
                analyticsHelper
            ) as T
        } else {
            throw RuntimeException("${modelClass.canonicalName} is not assignable from GeneralPreferencesViewModel")
        }
}
