package com.meltarix.portal.android.onlinestorage.preferences.help

import android.os.Looper
import androidx.preference.PreferenceFragmentCompat
import com.meltarix.portal.android.onlinestorage.module.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The help screen that the drawer opens lists the FAQ, and still lists it after the screen turns.
 */
@RunWith(RobolectricTestRunner::class)
class HelpAndFeedbackTest {

    @Test
    fun theFaqIsStillListedAfterTheScreenTurns() {
        val controller = Robolectric.buildActivity(HelpAndFeedbackActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val faq = controller.get().getString(R.string.cloud_faq_category)
        assertTrue(faq in categories(controller.get()))

        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(faq in categories(controller.get()))
    }

    private fun categories(activity: HelpAndFeedbackActivity): List<CharSequence?> {
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as PreferenceFragmentCompat
        val screen = fragment.preferenceScreen ?: return emptyList()
        return (0 until screen.preferenceCount).map { screen.getPreference(it).title }
    }
}
