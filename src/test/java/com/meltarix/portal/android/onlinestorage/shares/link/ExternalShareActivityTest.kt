package com.meltarix.portal.android.onlinestorage.shares.link

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.android.onlinestorage.R
import com.meltarix.portal.android.onlinestorage.application.injection.HostComponentProvider
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.shares.account.AccountPickerFragment
import com.meltarix.portal.android.onlinestorage.shares.list.external.OpenShareInBrowserFragment
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A share link opened from outside the app: with no account of the app's brand the screen offers
 * the browser (an account of another brand is no candidate), with one it opens the share in that
 * account, with more it asks which account.
 */
@RunWith(RobolectricTestRunner::class)
class ExternalShareActivityTest {

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val hosts = HostComponentProvider.getHostComponent().hostAccountManager

    @Test
    fun theNumberOfAccountsDecidesWhatALinkOpens() {
        ComponentProvider.getApplicationComponent().appSettingsPreferences.setPushEnabled(false)
        assertTrue(shownFor() is OpenShareInBrowserFragment)

        val appBrand = BrandHelper.detectBrand(app.packageName)
        hosts.onAccountCreated(hosts.addNewAccount(if (appBrand == 0) 1 else 0, "other-brand@example.com"))
        assertTrue(shownFor() is OpenShareInBrowserFragment)

        hosts.onAccountCreated(hosts.addNewAccount(appBrand, "first@example.com"))
        assertTrue(shownFor() is ExternalShareFragment)

        hosts.onAccountCreated(hosts.addNewAccount(appBrand, "second@example.com"))
        assertTrue(shownFor() is AccountPickerFragment)
    }

    @Test
    fun aLinkStillOpensWhenTheScreenTurnsWhileAccountsAreFiltered() {
        ComponentProvider.getApplicationComponent().appSettingsPreferences.setPushEnabled(false)
        hosts.onAccountCreated(hosts.addNewAccount(BrandHelper.detectBrand(app.packageName), "first@example.com"))
        // The first screen's filtering waits on this scheduler until the screen has been turned.
        val filtering = TestScheduler()
        val appErrorHandler = RxJavaPlugins.getErrorHandler()
        val errors = mutableListOf<Throwable>()
        RxJavaPlugins.setErrorHandler { errors += it }
        RxJavaPlugins.setIoSchedulerHandler { filtering }
        try {
            val screen = Robolectric.buildActivity(ExternalShareActivity::class.java, link()).setup()
            RxJavaPlugins.setIoSchedulerHandler(null)
            screen.recreate()
            filtering.triggerActions()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(emptyList<Throwable>(), errors)
            assertTrue(shownIn(screen.get()) is ExternalShareFragment)
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null)
            RxJavaPlugins.setErrorHandler(appErrorHandler)
        }
    }

    private fun link() = Intent(Intent.ACTION_VIEW, Uri.parse("https://localhost:18443/@owner-1/token-1"))

    /** Opens the link as the browser hands it over and returns the fragment the screen settles on. */
    private fun shownFor(): Fragment =
        shownIn(Robolectric.buildActivity(ExternalShareActivity::class.java, link()).setup().get())

    private fun shownIn(activity: ExternalShareActivity): Fragment {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val fm = activity.supportFragmentManager
            (fm.findFragmentById(R.id.container) ?: fm.findFragmentByTag(AccountPickerFragment::class.java.name))?.let { return it }
            Thread.sleep(20)
        }
        error("The link opened no screen")
    }
}
