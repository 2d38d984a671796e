/*
 * Keeps one AES-256 key for the app in the Android Keystore under a fixed alias, and creates it
 * when needed. getKey checks getNumberOfSavedKeys, then reads the alias entry, and falls back to
 * generateKey when the store is empty or the entry is absent or not a secret key. setKey imports a
 * caller's key under the same alias with matching cipher rules. All methods share the lazy
 * keyStore and reload it with load(null) before using it. The listed keystore failures are logged
 * and become null, -1 or a no-op, while other exceptions are rethrown.
 */
package com.meltarix.portal.android.lib.authenticator.keymanager

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties.BLOCK_MODE_CBC
import android.security.keystore.KeyProperties.ENCRYPTION_PADDING_PKCS7
import android.security.keystore.KeyProperties.KEY_ALGORITHM_AES
import android.security.keystore.KeyProperties.PURPOSE_DECRYPT
import android.security.keystore.KeyProperties.PURPOSE_ENCRYPT
import android.security.keystore.KeyProtection
import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.KeyStore
import java.security.KeyStore.SecretKeyEntry
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableEntryException
import java.security.cert.CertificateException
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import timber.log.Timber

@ExcludeFromJacocoGeneratedReport
/**
 * Simple [KeyManager] implementation using [javax.crypto.KeyGenerator] and [java.security.KeyStore]
 */
class KeystoreKeyManager : KeyManager {

    /**
     * Only getInstance runs here; the store cannot be used until load(null) is called, which is
     * why every method calls load before touching entries.
     */
    private val keyStore: KeyStore by lazy { KeyStore.getInstance(ANDROID_KEY_STORE) }

    @Synchronized
    override fun getKey(): SecretKey? {
        return try {
            when {
                // The count covers every alias in the store, not only APP_KEY_ALIAS; on failure it
                // is -1, and since -1 > 0 is false, a new key is generated directly.
                getNumberOfSavedKeys() > 0 -> {
                    keyStore.load(null)
                    // A missing or non-secret entry under the app alias leads to a new key.
                    val entry: KeyStore.Entry? = keyStore.getEntry(APP_KEY_ALIAS, null)
                    (entry as? SecretKeyEntry)?.secretKey ?: generateKey()
                }
                else -> generateKey()
            }
        } catch (exception: Exception) {
            // Only these checked keystore and crypto failures turn into a null key; anything else,
            // such as a runtime exception, propagates to the caller.
            when (exception) {
                is CertificateException,
                is IOException,
                is NoSuchAlgorithmException,
                is KeyStoreException,
                is UnrecoverableEntryException,
                is NoSuchProviderException,
                is InvalidAlgorithmParameterException -> {
                    Timber.e(exception, "Unrecoverable exception when getting key from KeyStore")
                    null
                }
                else -> throw exception
            }
        }
    }

    @Synchronized
    @Throws(
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class,
        InvalidAlgorithmParameterException::class
    )
    private fun generateKey(): SecretKey {
        val keyGenerator = KeyGenerator.getInstance(KEY_ALGORITHM_AES, ANDROID_KEY_STORE)
        // The spec fixes how the key may be used: 256-bit AES, CBC with PKCS7 padding only, and no
        // randomized-encryption requirement, so callers may pass their own IV when encrypting.
        val keyGenSpec = KeyGenParameterSpec.Builder(
            APP_KEY_ALIAS,
            PURPOSE_ENCRYPT or PURPOSE_DECRYPT
        ).setKeySize(OUTPUT_KEY_LENGTH)
            .setRandomizedEncryptionRequired(false)
            .setBlockModes(BLOCK_MODE_CBC)
            .setEncryptionPaddings(ENCRYPTION_PADDING_PKCS7)
            .build()
            .also {
                keyGenerator.init(it)
            }
        // The key is created inside the AndroidKeyStore provider and stored under APP_KEY_ALIAS,
        // where a later getKey finds it.
        return keyGenerator.generateKey()
    }

    @Synchronized
    @Throws(
        IOException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        CertificateException::class
    )
    fun setKey(key: SecretKey) {
        try {
            keyStore.load(null)
            val mProtection = KeyProtection.Builder(
                PURPOSE_ENCRYPT or PURPOSE_DECRYPT
            ).setRandomizedEncryptionRequired(false)
                .setBlockModes(BLOCK_MODE_CBC)
                .setEncryptionPaddings(ENCRYPTION_PADDING_PKCS7)
                .build()
            // setEntry overrides any existing entry for the alias, including one made by
            // generateKey.
            keyStore.setEntry(APP_KEY_ALIAS, SecretKeyEntry(key), mProtection)
        } catch (exception: Exception) {
            when (exception) {
                is CertificateException,
                is IOException,
                is NoSuchAlgorithmException,
                is KeyStoreException -> {
                    // After logging, setKey returns normally, so a caller gets no signal that
                    // nothing was stored.
                    Timber.e(exception, "Error setting private key in the KeyStore")
                }
                else -> throw exception
            }
        }
    }

    override fun getNumberOfSavedKeys(): Int {
        return try {
            keyStore.load(null)
            keyStore.size()
        } catch (exception: Exception) {
            when (exception) {
                is KeyStoreException,
                is CertificateException,
                is IOException,
                is NoSuchAlgorithmException -> {
                    Timber.e(exception, "Error fetching the number of keys in keystore...")
                    -1
                }
                else -> throw exception
            }
        }
    }

    companion object {
        private const val APP_KEY_ALIAS = "mail_key_alias"

        private const val ANDROID_KEY_STORE = "AndroidKeyStore"

        private const val OUTPUT_KEY_LENGTH = 256
    }
}
