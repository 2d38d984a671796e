package com.meltarix.portal.android.onlinestorage.start

import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.meltarix.portal.android.lib.authenticator.EncryptHelper
import com.meltarix.portal.android.onlinestorage.R
import com.meltarix.portal.android.onlinestorage.application.SmartDriveApplication
import com.meltarix.portal.android.onlinestorage.application.activity.NewSmartDriveActivity
import com.meltarix.portal.android.onlinestorage.application.authentication.AuthActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The start: the app's Application comes up, its launcher activity sends a person without an
 * account to the sign-in, a password sign-in against the sign-in stand-in adds the account, and
 * the launcher then shows that account's files from the file-storage stand-in. The device parts
 * Robolectric lacks come from test scope: an internet connection, an Android key store and the
 * system's account manager service, which hands token requests to the app's authenticator.
 */
class AppStartTest : JobTestBase() {

    companion object {
        private const val EMAIL = "anna@gmx.net"
        private const val PASSWORD = "correct horse battery"
        private const val FOLDER = "Holiday photos"
    }

    init {
        options.account(EMAIL, PASSWORD)
    }

    @Test
    fun withoutAnAccountTheLauncherSignsInAndThenShowsTheAccountsFiles() {
        val app = ApplicationProvider.getApplicationContext<SmartDriveApplication>()
        Device.goOnline(app)
        StartStandIns.createFolders(stubs, EMAIL, PASSWORD, listOf(FOLDER))
        assertEquals(0, stubs.refreshTokens(EMAIL))

        // The launcher of the app's package, as the home screen starts it.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        assertNotNull("the manifest names no launcher activity", launch)
        assertEquals(NewSmartDriveActivity::class.java.name, launch!!.component!!.className)
        val launcher = Robolectric.buildActivity(NewSmartDriveActivity::class.java, launch).setup().get()

        val signIn = shadowOf(launcher).nextStartedActivity
        assertEquals(AuthActivity::class.java.name, signIn.component!!.className)
        assertTrue(launcher.isFinishing)

        val auth = Robolectric.buildActivity(AuthActivity::class.java, signIn).setup().visible().get()
        auth.findViewById<EditText>(R.id.settings_login_username).setText(EMAIL)
        auth.findViewById<EditText>(R.id.settings_login_password).setText(PASSWORD)
        auth.findViewById<android.view.View>(R.id.button_next).performClick()

        val accounts = AccountManager.get(app)
        val accountType = app.getString(R.string.account_type)
        assertTrue(
            "the sign-in did not finish: " + Screen.texts(auth),
            Screen.waitUntil(60_000) { accounts.getAccountsByType(accountType).isNotEmpty() && auth.isFinishing }
        )
        val account = accounts.getAccountsByType(accountType).single()
        assertEquals(EMAIL, account.name.trim())
        assertEquals(1, stubs.refreshTokens(EMAIL))
        val refreshToken = EncryptHelper.getInstance(app).decryptBase64Unsafe(accounts.getUserData(account, "refresh_token"))
        assertTrue(refreshToken.isNotEmpty())

        val afterSignIn = shadowOf(auth).nextStartedActivity
        assertEquals(NewSmartDriveActivity::class.java.name, afterSignIn.component!!.className)
        val main = Robolectric.buildActivity(NewSmartDriveActivity::class.java, afterSignIn).setup().visible().get()
        assertTrue(
            "the account's folder is not shown: " + Screen.texts(main),
            Screen.waitUntil(30_000) { FOLDER in Screen.texts(main) }
        )
        assertFalse(main.isFinishing)
        assertNoLoginStarted(main)
    }

    private fun assertNoLoginStarted(activity: Activity) {
        val next: Intent? = shadowOf(activity).nextStartedActivity
        assertFalse(next?.component?.className == AuthActivity::class.java.name)
    }
}
