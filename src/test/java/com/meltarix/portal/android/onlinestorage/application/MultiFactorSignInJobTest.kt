package com.meltarix.portal.android.onlinestorage.application

import android.accounts.AccountManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.meltarix.portal.android.onlinestorage.R
import com.meltarix.portal.android.onlinestorage.application.activity.NewSmartDriveActivity
import com.meltarix.portal.android.onlinestorage.application.authentication.AuthActivity
import com.meltarix.portal.android.onlinestorage.application.authentication.login.mfa.MfaLoginRedirectActivity
import com.meltarix.portal.android.onlinestorage.start.HostApplication
import com.meltarix.portal.android.onlinestorage.start.JobTestBase
import com.meltarix.portal.android.onlinestorage.start.Screen
import com.meltarix.portal.android.onlinestorage.start.SignedIn
import java.security.MessageDigest
import java.util.Base64
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * An account that may sign in only through the browser (authorization code with PKCE): the
 * sign-in screen hands over to the browser's authorization page, whose redirect comes back to the
 * sign-in screen that is still open (its launch mode is singleTop), which then adds the account
 * and goes on to the file list.
 */
class MultiFactorSignInJobTest : JobTestBase() {

    @Test
    fun theBrowsersRedirectSignsTheAccountIn() {
        val app = ApplicationProvider.getApplicationContext<HostApplication>()
        val signIn = SignedIn.submit(EMAIL, PASSWORD)
        val auth = signIn.get()
        assertTrue(Screen.waitUntil(30_000) { shadowOf(auth).peekNextStartedActivity() != null })

        // the multi-factor start opens the browser on the authorization page
        val mfa = Robolectric.buildActivity(MfaLoginRedirectActivity::class.java, shadowOf(auth).nextStartedActivity).setup().get()
        val authorize = shadowOf(mfa).nextStartedActivity.data!!
        assertEquals("S256", authorize.getQueryParameter("code_challenge_method"))
        // the state is not the verifier, whose S256 is the challenge: the verifier stays in the app
        val stateS256 = Base64.getUrlEncoder().withoutPadding().encodeToString(
            MessageDigest.getInstance("SHA-256").digest(authorize.getQueryParameter("state")!!.toByteArray(Charsets.ISO_8859_1))
        )
        assertNotEquals(authorize.getQueryParameter("code_challenge"), stateS256)
        val http = OkHttpClient.Builder().sslSocketFactory(stubs.sslContext().socketFactory, stubs.trustManager())
            .followRedirects(false).build()
        val form = FormBody.Builder().add("username", EMAIL).add("password", PASSWORD)
        authorize.queryParameterNames.forEach { form.add(it, authorize.getQueryParameter(it)!!) }
        val redirect = http.newCall(
            Request.Builder().url(authorize.buildUpon().clearQuery().build().toString()).post(form.build()).build()
        ).execute().use { it.header("Location")!! }

        // the browser opens the redirect: the alias switched on for it, then the open sign-in screen
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(redirect)).addCategory(Intent.CATEGORY_BROWSABLE)
        val receiver = app.packageManager.queryIntentActivities(view, 0).single().activityInfo
        val redirected = Robolectric.buildActivity(
            MfaLoginRedirectActivity::class.java, view.setComponent(ComponentName(app, receiver.name))
        ).setup().get()
        val back = shadowOf(redirected).nextStartedActivity
        assertTrue(back.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        val launchMode = app.packageManager.getActivityInfo(ComponentName(app, AuthActivity::class.java), 0).launchMode
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, launchMode)
        signIn.pause().newIntent(back).resume()

        val accounts = AccountManager.get(app)
        assertTrue(Screen.waitUntil(60_000) { auth.isFinishing })
        assertEquals(EMAIL, accounts.getAccountsByType(app.getString(R.string.account_type)).single().name.trim())
        assertEquals(1, stubs.refreshTokens(EMAIL))
        assertEquals(NewSmartDriveActivity::class.java.name, shadowOf(auth).nextStartedActivity.component!!.className)
    }

    companion object {
        private const val EMAIL = "mfa@gmx.net"
        private const val PASSWORD = "second factor"
    }

    init {
        options.account(EMAIL, PASSWORD).authorizationCodeOnly()
    }
}
