/*
 * Builds the general cloud settings screen from a preference XML and attaches behaviour to its
 * entries: opening the download and upload queues, applying a theme, and controlling the PIN and
 * biometric lock-screen switches. Dependencies are injected in onAttach. onCreatePreferences then
 * inflates the XML, and each init step finds its entries by key through lazy lookups. Host flags
 * decide whether the theme entry and the lock-screen section appear at all. While the fragment is
 * resumed it listens to SharedPreferences, so a change to the PIN protection key re-syncs the
 * lock-screen switch and the visibility of its entries.
 */
package com.meltarix.portal.android.onlinestorage.preferences.general

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.biometric.BiometricManager
import androidx.core.view.WindowInsetsCompat
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreference
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.setPaddingInsetUpdateListener
import com.meltarix.portal.android.onlinestorage.preferences.PinDialogFragment
import com.meltarix.portal.android.onlinestorage.shares.picker.lazyUnsynchronized
import com.meltarix.portal.android.onlinestorage.transfer.ui.DownloadQueueActivity
import com.meltarix.portal.android.onlinestorage.transfer.ui.UploadQueueActivity
import com.meltarix.portal.android.onlinestorage.utils.DayAndNightModeHelper
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class GeneralPreferenceFragment : PreferenceFragmentCompat(),
    SharedPreferences.OnSharedPreferenceChangeListener {

    @Inject
    lateinit var preferences: SharedPreferences

    @Inject
    lateinit var onlineStorageAccountManager: OnlineStorageAccountManager

    @Inject
    lateinit var hostApi: HostApi

    @Inject
    internal lateinit var analyticsHelper: GeneralSettingsAnalyticsHelper

    @Inject
    lateinit var resourceHelper: ResourceHelper

    @Inject
    lateinit var dayAndNightModeHelper: DayAndNightModeHelper

    private val disposables = CompositeDisposable()

    /**
     * Lazy because requireContext throws until the fragment is attached; the first access happens
     * in initBiometricPreference, after attach.
     */
    private val biometricManager by lazy {
        BiometricManager.from(requireContext())
    }

    /**
     * Each lookup asserts non-null, so a key missing from the XML throws on first access; none of
     * these may be read before addPreferencesFromResource has run.
     */
    private val downloadQueue by lazyUnsynchronized {
        findPreference<Preference>(PREF_KEY_DOWNLOAD_QUEUE)!!
    }
    private val uploadQueue by lazyUnsynchronized {
        findPreference<Preference>(PREF_KEY_UPLOAD_QUEUE)!!
    }
    private val themePref by lazyUnsynchronized {
        findPreference<ListPreference>(PREF_KEY_THEME)!!
    }
    private val pinPref by lazyUnsynchronized {
        findPreference<Preference>(PREF_PIN)!!
    }
    private val pinSettingsPref by lazyUnsynchronized {
        findPreference<Preference>(
            PREF_PIN_SETTINGS
        )!!
    }
    private val pinProtectionPref by lazyUnsynchronized {
        findPreference<SwitchPreference>(PREF_ENABLE_PIN_PROTECTION)!!
    }
    private val biometricPref by lazyUnsynchronized {
        findPreference<SwitchPreference>(PREF_BIOMETRIC_PROTECTION)!!
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so every lateinit field is set before
        // onCreatePreferences and the later callbacks read it.
        ComponentProvider.getApplicationComponent().inject(this)
        super.onAttach(context)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // This must come first: the lazy lookups used by the init calls below search the hierarchy
        // inflated here.
        addPreferencesFromResource(R.xml.cloud_settings_screen_preferences)

        initDownloadQueuePreference()
        initUploadQueuePreference()
        initThemePreference()
        initLockScreenPrefs()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Pads the list by both system-bar and display-cutout insets, so entries are not drawn
        // under bars or a notch.
        this.listView.setPaddingInsetUpdateListener(
            insetsType = WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()
        )
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume, so change callbacks reach this fragment only
        // while it is resumed.
        preferences.unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onResume() {
        super.onResume()
        preferences.registerOnSharedPreferenceChangeListener(this)
        analyticsHelper.logScreenViewEvent()
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    private fun initDownloadQueuePreference() {
        downloadQueue.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            DownloadQueueActivity.startActivity(activity as Activity)
            true
        }
    }

    private fun initUploadQueuePreference() {
        uploadQueue.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            UploadQueueActivity.startActivity(activity as Activity)
            true
        }
    }

    private fun initThemePreference() {
        // In an all-in-one host the theme entry is removed from the screen. Otherwise each chosen
        // value is applied at once, and returning true lets the ListPreference store it.
        if (!hostApi.isAllInOne) {
            themePref
                .onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
                dayAndNightModeHelper.applyDayNightMode(newValue as String)
                true
            }
        } else {
            preferenceScreen.removePreferenceRecursively(PREF_KEY_THEME)
        }
    }

    private fun initLockScreenPrefs() {
        // When the host forbids lock-screen configuration, the whole PIN section is disabled and
        // hidden. The PIN and biometric lookups then never run.
        if (hostApi.lockScreen.isModuleAllowedToConfigureLockScreen) {
            initPinPreferences(pinPref, pinProtectionPref)
            initBiometricPreference(biometricPref)
            updateLockScreenPreferenceVisibility()
        } else {
            pinSettingsPref.isEnabled = false
            pinSettingsPref.isVisible = false
        }
    }

    private fun initPinPreferences(
        pinPref: Preference,
        pinProtectionPref: SwitchPreference
    ) {
        // The dialog is shown in the child fragment manager under the PIN key as its tag; each
        // branch below uses the same tag.
        pinPref.setOnPreferenceClickListener {
            PinDialogFragment.createInstance(1)
                .show(childFragmentManager, PREF_PIN)
            true
        }
        pinProtectionPref
            .setOnPreferenceChangeListener { _: Preference?, newValue: Any ->
                if (newValue as Boolean) {
                    PinDialogFragment.createInstance(2)
                        .show(childFragmentManager, PREF_PIN)
                } else {
                    PinDialogFragment.createInstance(0)
                        .show(childFragmentManager, PREF_PIN)
                }
                false // avoid updating with new value
            }
    }

    private fun initBiometricPreference(biometricPreference: SwitchPreference) {
        // Checked once when the screen is created. Any result other than BIOMETRIC_SUCCESS, such
        // as no hardware or nothing enrolled, disables the switch and shows the disabled summary.
        val canAuthenticate = biometricManager.canAuthenticate(
            BiometricManager.Authenticators.BIOMETRIC_WEAK
        )
        val isEnabled = canAuthenticate == BiometricManager.BIOMETRIC_SUCCESS
        biometricPreference.isEnabled = isEnabled
        biometricPreference.setSummary(
            if (isEnabled) {
                R.string.cloud_pref_text_biometric_summary_enabled
            } else {
                R.string.cloud_pref_text_biometric_summary_disabled
            }
        )
    }

    private fun updateLockScreenPreferenceVisibility() {
        // Missing key reads as false. For example, a stored true checks the switch and shows both
        // the PIN and biometric entries, while false hides both.
        val isChecked = preferences.getBoolean(PREF_ENABLE_PIN_PROTECTION, false)
        pinProtectionPref.isChecked = isChecked
        pinPref.isVisible = isChecked
        biometricPref.isVisible = isChecked
    }

    override fun onSharedPreferenceChanged(
        sharedPreferences: SharedPreferences,
        key: String?
    ) {
        // Other keys are ignored. A null key, which SharedPreferences reports after a clear on
        // newer Android versions, fails this check and triggers no refresh.
        if (key == PREF_ENABLE_PIN_PROTECTION) {
            updateLockScreenPreferenceVisibility()
        }
    }

    /**
     * Preference keys must match the keys in the inflated XML, or the non-null lookups above
     * throw.
     */
    companion object {
        const val TAG = "GeneralPreferenceFragment"

        const val PREF_KEY_THEME = "cloud_theme"
        const val PREF_PIN = "pin"
        const val PREF_BIOMETRIC_PROTECTION = "cloud_enablebiometricprotection"
        private const val PREF_KEY_DOWNLOAD_QUEUE = "download_queue"
        private const val PREF_KEY_UPLOAD_QUEUE = "upload_queue"
        private const val PREF_ENABLE_PIN_PROTECTION = "enablepinprotection"
        private const val PREF_PIN_SETTINGS = "pin_settings"

        /**
         * Plain factory with no arguments, so the fragment needs no Bundle setup when recreated.
         */
        @JvmStatic
        fun newInstance() = GeneralPreferenceFragment()
    }
}
