package com.meltarix.portal.android.lib.authenticator

import android.content.Context
import android.util.Base64
import com.meltarix.portal.android.lib.authenticator.keymanager.KeyManager
import com.meltarix.portal.android.lib.authenticator.keymanager.KeystoreKeyManager
import java.security.GeneralSecurityException
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import timber.log.Timber

/**
 * Encrypts the app's secrets (refresh tokens) with the AES key of the Android key store. The result
 * is Base64 of a random IV followed by the cipher text. A key older versions kept in the
 * preferences is moved into the key store on first use.
 */
class EncryptHelper private constructor(
    private val keyManager: KeyManager
) {

    /**
     * @throws GeneralSecurityException if there is no key or encryption fails
     */
    @Throws(GeneralSecurityException::class)
    fun encryptBase64Unsafe(plainText: String): String {
        val iv = ByteArray(IV_LENGTH).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key(), IvParameterSpec(iv))
        val cipherText = cipher.doFinal(plainText.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(iv + cipherText, Base64.NO_WRAP)
    }

    /**
     * @throws GeneralSecurityException if there is no key or the text cannot be decrypted
     */
    @Throws(GeneralSecurityException::class)
    fun decryptBase64Unsafe(encryptedText: String): String {
        val bytes = try {
            Base64.decode(encryptedText, Base64.NO_WRAP)
        } catch (e: IllegalArgumentException) {
            throw GeneralSecurityException("The encrypted text is no Base64", e)
        }
        if (bytes.size <= IV_LENGTH) {
            throw GeneralSecurityException("The encrypted text is too short")
        }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, key(), IvParameterSpec(bytes, 0, IV_LENGTH))
        return String(cipher.doFinal(bytes, IV_LENGTH, bytes.size - IV_LENGTH), Charsets.UTF_8)
    }

    /**
     * @return the decrypted text, or null if it cannot be decrypted
     */
    fun decryptBase64(encryptedText: String): String? = try {
        decryptBase64Unsafe(encryptedText)
    } catch (e: GeneralSecurityException) {
        Timber.w(e, "Decrypting failed")
        null
    }

    fun getNumberOfKeysSaved(): Int = keyManager.getNumberOfSavedKeys()

    @Throws(GeneralSecurityException::class)
    private fun key() = keyManager.getKey() ?: throw GeneralSecurityException("No encryption key in the key store")

    companion object {
        private const val TRANSFORMATION = "AES/CBC/PKCS7Padding"
        private const val IV_LENGTH = 16
        private const val LEGACY_PREFERENCES = "encrypt_helper"
        private const val LEGACY_KEY = "encryption_key"
        private const val KEY_ALGORITHM = "AES"

        @Volatile
        private var instance: EncryptHelper? = null

        @JvmStatic
        fun getInstance(context: Context): EncryptHelper = getInstance(context, null)

        /**
         * @param migrationCallback told whether moving a key from the preferences into the key store
         * worked; only called when there was such a key
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context, migrationCallback: EncryptionKeyMigrationTrackingCallback?): EncryptHelper {
            val keyManager = KeystoreKeyManager()
            migrateLegacyKey(context, keyManager, migrationCallback)
            return instance ?: EncryptHelper(keyManager).also { instance = it }
        }

        private fun migrateLegacyKey(
            context: Context,
            keyManager: KeystoreKeyManager,
            migrationCallback: EncryptionKeyMigrationTrackingCallback?
        ) {
            val preferences = context.getSharedPreferences(LEGACY_PREFERENCES, Context.MODE_PRIVATE)
            val legacyKey = preferences.getString(LEGACY_KEY, null) ?: return
            try {
                keyManager.setKey(SecretKeySpec(Base64.decode(legacyKey, Base64.NO_WRAP), KEY_ALGORITHM))
                preferences.edit().remove(LEGACY_KEY).apply()
                migrationCallback?.onMigrationSuccess()
            } catch (e: Exception) {
                Timber.e(e, "Moving the encryption key into the key store failed")
                migrationCallback?.onMigrationFailure()
            }
        }
    }
}
