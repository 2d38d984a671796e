package com.meltarix.portal.android.onlinestorage.application.mfa

import android.net.Uri
import android.util.Base64
import com.meltarix.portal.android.onlinestorage.application.authentication.login.mfa.AuthCodeGrandError
import com.meltarix.portal.android.onlinestorage.application.authentication.login.mfa.AuthorizationCodeGrantException
import com.meltarix.portal.android.onlinestorage.application.authentication.login.mfa.CodeVerifierUtil
import com.meltarix.portal.android.onlinestorage.application.authentication.login.mfa.RedirectUriParser
import java.security.MessageDigest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The redirect back from the multi-factor login page: the code is taken only when the state is the
 * state of the last authorization URL, and the PKCE challenge is the S256 of its verifier.
 */
@RunWith(RobolectricTestRunner::class)
class MfaRedirectTest {

    private val codeVerifierUtil = CodeVerifierUtil()
    private val parser = RedirectUriParser(codeVerifierUtil)

    private fun redirect(query: String) = Uri.parse("com.gmx.androidcloud.redirect://authorization_code_grant?$query")

    @Test
    fun theCodeIsTakenWhenTheStateIsTheLastState() {
        val state = codeVerifierUtil.generateNewState()

        assertEquals("abc", parser.extractAuthorizationCode(redirect("state=$state&code=abc")))
    }

    @Test
    fun aRedirectOfAnEarlierRequestIsRefused() {
        val earlier = codeVerifierUtil.generateNewState()
        codeVerifierUtil.generateNewState()

        val error = refused(redirect("state=$earlier&code=abc"))
        assertEquals(AuthCodeGrandError.TYPE_STATE_ERROR, error.error)
        assertTrue(error.isRetryPossible())
    }

    @Test
    fun theServersErrorIsPassedOn() {
        val state = codeVerifierUtil.generateNewState()

        val error = refused(redirect("state=$state&error=access_denied"))
        assertEquals(AuthCodeGrandError.TYPE_ACCESS_DENIED, error.error)
        assertFalse(error.isRetryPossible())
    }

    @Test(expected = IllegalArgumentException::class)
    fun anotherSchemeIsNoRedirect() {
        parser.extractAuthorizationCode(Uri.parse("https://example.invalid/?state=x&code=abc"))
    }

    @Test
    fun theChallengeIsTheS256OfTheVerifier() {
        val verifier = codeVerifierUtil.generateNewCodeVerifier()
        val expected = Base64.encodeToString(
            MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray(Charsets.ISO_8859_1)),
            Base64.NO_WRAP or Base64.NO_PADDING or Base64.URL_SAFE
        )

        assertEquals(expected, codeVerifierUtil.deriveCodeChallenge())
        // 64 random bytes, Base64 without padding: 86 characters, as RFC 7636 allows (43 to 128).
        assertEquals(86, verifier.length)
    }

    private fun refused(uri: Uri): AuthorizationCodeGrantException {
        try {
            parser.extractAuthorizationCode(uri)
        } catch (e: AuthorizationCodeGrantException) {
            return e
        }
        fail("The redirect was taken")
        throw AssertionError()
    }
}
