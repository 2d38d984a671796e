package com.meltarix.portal.android.onlinestorage.application.authentication.login.mfa

import android.util.Base64
import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom

private const val PKCE_BASE64_ENCODE_SETTINGS = Base64.NO_WRAP or Base64.NO_PADDING or Base64.URL_SAFE

class CodeVerifierUtil {

    var lastCodeVerifier = ""

    var lastState = ""

    fun generateNewCodeVerifier(): String {
        val secureRandom = SecureRandom()
        val codeVerifierBytes = ByteArray(64)
        secureRandom.nextBytes(codeVerifierBytes)

        val encodedCodeVerifier = Base64.encodeToString(codeVerifierBytes, PKCE_BASE64_ENCODE_SETTINGS)
        lastCodeVerifier = encodedCodeVerifier

        return lastCodeVerifier
    }

    /**
     * The state of the authorization request: random and apart from the verifier, which must not
     * leave the app before the token exchange.
     */
    fun generateNewState(): String {
        val stateBytes = ByteArray(32)
        SecureRandom().nextBytes(stateBytes)
        lastState = Base64.encodeToString(stateBytes, PKCE_BASE64_ENCODE_SETTINGS)
        return lastState
    }

    @Throws(NoSuchAlgorithmException::class, UnsupportedEncodingException::class)
    fun deriveCodeChallenge(): String {
        try {
            val messageDigest = MessageDigest.getInstance("SHA-256")
            messageDigest.update(lastCodeVerifier.toByteArray(charset("ISO_8859_1")))
            return Base64.encodeToString(messageDigest.digest(), PKCE_BASE64_ENCODE_SETTINGS)
        } catch (e: UnsupportedEncodingException) {
            throw IllegalStateException("ISO-8859-1 encoding not supported", e)
        } catch (e: NoSuchAlgorithmException) {
            throw UnsupportedOperationException("SHA 256 not supported cant derive codechallenge")
        }
    }
}
