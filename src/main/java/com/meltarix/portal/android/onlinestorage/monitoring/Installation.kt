/*
 * Produces an installation id that is generated once, stored in app settings and then reused. It
 * also produces a 32-character MD5 hex form of that id.
 */
package com.meltarix.portal.android.onlinestorage.monitoring

import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import java.math.BigInteger
import java.security.MessageDigest

/**
 * Helper class to manufacture an app installation id.
 */
class Installation(private val appSettingsPreferences: AppSettingsPreferences) {

    val id: String
        get() {
            var sID: String? = appSettingsPreferences.installationId
            if (sID == null) {
                sID = generateInstallationId()
                appSettingsPreferences.installationId = sID
            }
            return sID
        }

    /**
     * A random value below 10^16 is zero-padded to 16 digits, so 42 becomes 0000000000000042.
     */
    private fun generateInstallationId(): String = String.format("%016d", (Math.random() * 10000000000000000L).toLong())

    val idAs32Characters: String
        get() = id.md5()

    private fun String.md5(): String {
        val md = MessageDigest.getInstance("MD5")
        val digest = md.digest(this.toByteArray())
        val bigInt = BigInteger(1, digest)
        // toString drops leading zeros, so padStart restores the fixed 32-digit width.
        val md5Hex = bigInt.toString(16)
        return md5Hex.padStart(32, '0')
    }
}
