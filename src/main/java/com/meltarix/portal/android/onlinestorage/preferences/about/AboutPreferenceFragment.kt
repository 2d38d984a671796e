/*
 * Shows the about screen: legal pages that open in a custom tab, a licence dialog, the app
 * version, and the crash reporting controls. onCreatePreferences inflates the preference XML and
 * then wires each entry by its key. Rows whose URL resource is empty are hidden, and the crash
 * switch is removed when the host's crash reporter does not allow its settings. Dependencies are
 * injected in onAttach, before any of this runs. The crash switch and the reporter ID row share
 * the host crash reporter, and toggling the switch re-runs the ID setup so the row follows the new
 * state.
 */
package com.meltarix.portal.android.onlinestorage.preferences.about

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.core.view.WindowInsetsCompat
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreference

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.config.DevelopmentConfig
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.setPaddingInsetUpdateListener
import com.meltarix.portal.android.onlinestorage.utils.addSourceParameterToUrl
import com.meltarix.portal.android.onlinestorage.utils.ui.StyledToast
import com.meltarix.portal.apps.android.core.analytics.Analytics
import com.meltarix.portal.apps.android.core.analytics.model.TrackerSection

import de.psdev.licensesdialog.LicenseResolver
import de.psdev.licensesdialog.LicensesDialogFragment

import javax.inject.Inject

class AboutPreferenceFragment : PreferenceFragmentCompat() {

    @Inject lateinit var customTabsLauncher: CustomTabsLauncher
    @Inject lateinit var hostApi: HostApi
    @Inject lateinit var analytics: Analytics
    @Inject lateinit var developmentConfig: DevelopmentConfig
    /**
     * Counts taps on the version row toward development mode. It is reset to 0 in each onResume,
     * so the taps must all come while the screen stays visible.
     */
    private var developerModeCounter = 0

    companion object {
        private const val APP_VERSION_PREF = "build_version"
        private const val CRASH_REPORTING_PREF = "track_crashes"
        private const val CRASH_REPORTING_ID_PREF = "crash_reporting_id"
        private const val DATA_PRIVACY_PREF_CATEGORY = "data_privacy_preferences"
        private const val PRIVACY_PREF = "legal_preferences_privacy"
        private const val TERMS_AND_CONDITION_PREF = "legal_preferences_terms"
        private const val CANCEL_CONTRACT_PREF = "legal_preferences_cancel_contract"
        private const val YOUTH_PROTECTION_PREF = "legal_preferences_youth_protection"
        private const val ACCESSIBILITY_PREF = "legal_preferences_accessibility"

        private const val IMPRINT_PREF = "legal_preferences_impressum"
        private const val LICENCES_PREFERENCE = "licences_preference"

        fun newInstance(): AboutPreferenceFragment {
            return AboutPreferenceFragment()
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the lateinit fields are set before
        // onCreatePreferences or any click listener reads them.
        ComponentProvider.getApplicationComponent().inject(this)
        super.onAttach(context)
    }

    override fun onResume() {
        super.onResume()
        developerModeCounter = 0

        analytics.logEvent(TrackerSection.PI_ABOUT)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.cloud_about_screen_preferences)

        initImprint()
        initTermsAndConditions()
        initCancelContract()
        initYouthProtection()
        initAccessibility()
        initLicencesPreference()
        initAppVersion()
        initPrivacy()
        initCrashReport()
        initCrashReporterId()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pads the list by the system bar and display cutout insets; the or joins the two inset
        // type masks.
        listView.setPaddingInsetUpdateListener(
            WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()
        )
    }

    private fun initCancelContract() {
        val cancelContract = findPreference<Preference>(CANCEL_CONTRACT_PREF)
        // When the URL resource is empty, the row is hidden and gets no click listener; youth
        // protection and accessibility below follow the same pattern.
        if (getString(R.string.cloud_cancel_contract_url).isNotEmpty()) {
            cancelContract?.isVisible = true
            registerWebsiteOpenOnClick(CANCEL_CONTRACT_PREF, R.string.cloud_cancel_contract_url)
        } else {
            cancelContract?.isVisible = false
        }
    }

    private fun initYouthProtection() {
        val youthProtection = findPreference<Preference>(YOUTH_PROTECTION_PREF)
        if (getString(R.string.cloud_youth_protection_url).isNotEmpty()) {
            youthProtection?.isVisible = true
            registerWebsiteOpenOnClick(YOUTH_PROTECTION_PREF, R.string.cloud_youth_protection_url)
        } else {
            youthProtection?.isVisible = false
        }
    }

    private fun initAccessibility() {
        val accessibility = findPreference<Preference>(ACCESSIBILITY_PREF)
        if (getString(R.string.cloud_accessibility_url).isNotEmpty()) {
            accessibility?.isVisible = true
            registerWebsiteOpenOnClick(ACCESSIBILITY_PREF, R.string.cloud_accessibility_url)
        } else {
            accessibility?.isVisible = false
        }
    }

    private fun registerWebsiteOpenOnClick(preferenceKey: String, @StringRes urlId: Int) {
        val preference = findPreference<Preference>(preferenceKey)
        // The URL is read from resources at click time; returning true marks the click as handled.
        preference?.setOnPreferenceClickListener {
            openWebsite(requireContext().resources.getString(urlId))

            true
        }
    }

    private fun initImprint() {
        registerWebsiteOpenOnClick(IMPRINT_PREF, R.string.cloud_imprint_url)
    }

    private fun initTermsAndConditions() {
        registerWebsiteOpenOnClick(TERMS_AND_CONDITION_PREF, R.string.cloud_terms_and_conditions_url)
    }

    private fun initLicencesPreference() {
        val licences = findPreference<Preference>(LICENCES_PREFERENCE)
        licences?.setOnPreferenceClickListener {
            // The custom ODbL licence is registered with the resolver on every click, before the
            // dialog builds its notices from the raw cloud_used_libs resource.
            LicenseResolver.registerLicense(ODbLicense())

            LicensesDialogFragment
                .Builder(requireActivity())
                .setNotices(R.raw.cloud_used_libs)
                .build()
                .show(parentFragmentManager, null)

            true
        }
    }

    private fun initAppVersion() {
        val buildVersionPref = findPreference<Preference>(APP_VERSION_PREF)
        // The summary is the branded app name and the fixed version text joined by a space, so it
        // reads as the name followed by " 7.26.0".
        buildVersionPref?.summary = String.format(
            "%s %s",
            getString(R.string.cloud_app_name_branded),
            "7.26.0"
        )
        // Tapping the version repeatedly switches on development mode
        buildVersionPref?.setOnPreferenceClickListener {
            // The post-increment compares the old count. Taps that see counts 0 to 7 do nothing,
            // and the ninth tap sees 8 > 7 and turns the mode on. Once the mode is on, the check
            // short-circuits, so the counter stops growing and no toast shows.
            if (!developmentConfig.isDevelopmentModeOn && developerModeCounter++ > 7) {
                developmentConfig.isDevelopmentModeOn = true
                StyledToast.make(
                    requireActivity(),
                    "Development mode enabled. Please restart app.",
                    Toast.LENGTH_LONG
                ).show()
            }
            true
        }
    }

    private fun initPrivacy() {
        registerWebsiteOpenOnClick(PRIVACY_PREF, R.string.cloud_privacy_url)
    }

    private fun initCrashReport() {
        val apiCrashReporter = hostApi.crashReporter
        val crashReportSwitchPreference: SwitchPreference? = findPreference(CRASH_REPORTING_PREF)

        if (apiCrashReporter.isAllowedToShowCrashReportingSettings) {
            // The switch shows the reporter's current state each time the screen is built.
            crashReportSwitchPreference?.isChecked = apiCrashReporter.isCrashReportingEnabled
            crashReportSwitchPreference?.onPreferenceChangeListener =
                Preference.OnPreferenceChangeListener { _, newValue ->
                    apiCrashReporter.enableCrashReporting(newValue as? Boolean ?: false)
                    initCrashReporterId()
                    true
                }
        } else {
            // Without permission to show the settings, the switch is removed from the data privacy
            // category; nothing happens if either preference is missing from the XML.
            val prefCategory = findPreference<PreferenceCategory>(DATA_PRIVACY_PREF_CATEGORY)
            if (crashReportSwitchPreference != null && prefCategory != null) {
                prefCategory.removePreference(crashReportSwitchPreference)
            }
        }
    }

    private fun initCrashReporterId() {
        val apiCrashReporter = hostApi.crashReporter

        // The ID row is shown only when reporting is both enabled and allowed to be shown.
        val isEnabled = apiCrashReporter.isCrashReportingEnabled && apiCrashReporter.isAllowedToShowCrashReportingSettings
        val pref = findPreference<PreferenceCategory>(DATA_PRIVACY_PREF_CATEGORY)
        val crashReportId = pref?.findPreference<Preference>(CRASH_REPORTING_ID_PREF)
        crashReportId?.isVisible = isEnabled
        if (isEnabled) {
            val userId = apiCrashReporter.crashReporterUserId
            // A null or blank ID leaves whatever summary the row already has.
            if (!userId.isNullOrBlank()) {
                crashReportId?.summary = userId
            }
            // Each call replaces any earlier click listener. The row's summary is copied, not the
            // ID itself, and a blank summary copies nothing; the toast shows only when a clipboard
            // manager was found.
            crashReportId?.setOnPreferenceClickListener {
                val selectedText: String = it.summary?.toString() ?: ""
                if (!selectedText.isBlank()) {
                    if (copyToClipboard(selectedText)) {
                        StyledToast.make(requireActivity(), resources.getString(R.string.cloud_preferences_copied_to_clipboard), Toast.LENGTH_LONG).show()
                    }
                }
                true
            }
        }
    }

    private fun copyToClipboard(selectedText: String): Boolean {
        // Returns false when the clipboard service is missing or is not a ClipboardManager; the
        // clip label is the crash reporting ID title.
        val cb = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        cb?.setPrimaryClip(ClipData.newPlainText(resources.getString(R.string.cloud_preferences_crash_reporting_id_title), selectedText))
        return cb != null
    }

    private fun openWebsite(url: String) {
        // The source parameter is added to the URL before the custom tab is launched from the
        // hosting activity.
        val websiteUrlWithSource = url.addSourceParameterToUrl()
        customTabsLauncher.launch(websiteUrlWithSource, requireActivity())
    }
}
