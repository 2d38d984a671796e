/*
 * Builds a settings screen with one switch that turns push notifications for share updates on or
 * off through the injected CloudPush. Injection happens in onAttach. The screen is created in
 * onViewCreated rather than in onCreatePreferences, because tinting the icon needs the fragment's
 * view. Each toggle is written straight to CloudPush, and when the fragment stops, CloudPush is
 * asked to update its push subscription if needed.
 */
package com.meltarix.portal.android.onlinestorage.preferences.notifications

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.WindowInsetsCompat
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreference
import com.google.android.material.color.MaterialColors
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.setPaddingInsetUpdateListener
import com.meltarix.portal.android.onlinestorage.push.CloudPush
import javax.inject.Inject

/**
 * Fragment to set Cloud notifications preferences.
 */
class NotificationPreferencesFragment : PreferenceFragmentCompat() {

    /**
     * Set by the application component in onAttach; being lateinit, reading it before then throws.
     */
    @Inject
    lateinit var cloudPush: CloudPush

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so cloudPush is set before any later lifecycle
        // callback reads it.
        ComponentProvider.getApplicationComponent().inject(this)
        super.onAttach(context)
    }

    /**
     * Left empty; the screen is built in onViewCreated, where requireView() is available for the
     * icon tint.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The screen is built each time the view is created, including after a restore.
        createPreferenceScreen()

        listView.setPaddingInsetUpdateListener(
            WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()
        )
    }

    private fun createPreferenceScreen() {
        // Preferences are created with the themed context so they take the styling of the
        // activity's preferenceTheme.
        val contextWrapper = getContextWrapper()

        val screen = preferenceManager.createPreferenceScreen(contextWrapper)

        val preference = SwitchPreference(contextWrapper).apply {
            title = getString(R.string.cloud_preferences_notifications_share_updates)
            setOnPreferenceChangeListener { _, newValue ->
                onCheckedChanged(newValue as Boolean)
                // Returning true lets the switch accept the new value; false would keep the old
                // state shown.
                true
            }
            icon = AppCompatResources.getDrawable(contextWrapper, R.drawable.cloud_ic_notification)
            // The starting state is read from CloudPush each time the screen is built, so the
            // switch shows the current push setting.
            isChecked = cloudPush.isPushEnabled
            // requireView() throws if no view exists yet, which is why this runs from
            // onViewCreated.
            icon?.setTint(MaterialColors.getColor(requireView(), R.attr.colorOnSurface))
        }

        screen.addPreference(preference)
        preferenceScreen = screen
    }

    private fun getContextWrapper(): ContextThemeWrapper {
        val typedValue = TypedValue()
        // Resolves preferenceTheme from the activity theme; with the last argument true,
        // references are followed so resourceId holds the final style.
        requireActivity().theme.resolveAttribute(R.attr.preferenceTheme, typedValue, true)
        return ContextThemeWrapper(activity, typedValue.resourceId)
    }

    private fun onCheckedChanged(isChecked: Boolean) {
        cloudPush.setPushEnabled(isChecked)
    }

    override fun onStop() {
        // Runs on every stop, so one subscription update covers all toggles made while the screen
        // was visible.
        cloudPush.updatePushSubscriptionIfNeeded()
        super.onStop()
    }

    companion object {

        const val TAG = "NotificationPreferencesFragment"

        fun newInstance() = NotificationPreferencesFragment()
    }
}
