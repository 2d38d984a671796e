package com.meltarix.portal.android.onlinestorage.start

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * Test-only stand-in for the device's "AndroidKeyStore" security provider, which Robolectric does
 * not have: an in-memory store of secret keys (the device's key store, kept for the JVM's life) and
 * an AES key generator that puts the key it makes into that store under the alias of its
 * [KeyGenParameterSpec], as the device's generator does. Keys leave it as plain JCA keys, so the
 * JDK's ciphers use them.
 */
class TestAndroidKeyStore : Provider(NAME, "1.0", "In-memory AndroidKeyStore for Robolectric tests") {

    init {
        put("KeyStore.$NAME", Store::class.java.name)
        put("KeyGenerator.AES", AesGenerator::class.java.name)
    }

    /** The key store: secret-key entries only, which is all the app keeps there. */
    class Store : KeyStoreSpi() {
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineSize(): Int = KEYS.size
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(KEYS.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = KEYS.containsKey(alias)
        override fun engineIsKeyEntry(alias: String): Boolean = KEYS.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetKey(alias: String, password: CharArray?): Key? = KEYS[alias]
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificateAlias(cert: Certificate?): String? = null
        override fun engineGetCreationDate(alias: String): Date? = if (KEYS.containsKey(alias)) Date() else null
        override fun engineDeleteEntry(alias: String) {
            KEYS.remove(alias)
        }

        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            KEYS[alias] = key as? SecretKey ?: throw java.security.KeyStoreException("Only secret keys are kept")
        }

        override fun engineSetKeyEntry(alias: String, key: ByteArray?, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException("Encoded keys are not kept")

        override fun engineSetCertificateEntry(alias: String, cert: Certificate?) =
            throw UnsupportedOperationException("Certificates are not kept")

        /** The device's store hands secret keys out without a password. */
        override fun engineGetEntry(alias: String, protParam: KeyStore.ProtectionParameter?): KeyStore.Entry? =
            KEYS[alias]?.let { KeyStore.SecretKeyEntry(it) }

        override fun engineSetEntry(alias: String, entry: KeyStore.Entry, protParam: KeyStore.ProtectionParameter?) {
            KEYS[alias] = (entry as? KeyStore.SecretKeyEntry)?.secretKey
                ?: throw java.security.KeyStoreException("Only secret keys are kept")
        }
    }

    /** Makes an AES key of the spec's size and keeps it under the spec's alias. */
    class AesGenerator : KeyGeneratorSpi() {
        private var alias: String? = null
        private var keySize = 256
        private var random: SecureRandom? = null

        override fun engineInit(random: SecureRandom?) {
            this.random = random
        }

        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            val spec = params as? KeyGenParameterSpec
                ?: throw java.security.InvalidAlgorithmParameterException("A KeyGenParameterSpec is needed")
            alias = spec.keystoreAlias
            if (spec.keySize > 0) keySize = spec.keySize
            this.random = random
        }

        override fun engineInit(keysize: Int, random: SecureRandom?) {
            keySize = keysize
            this.random = random
        }

        override fun engineGenerateKey(): SecretKey {
            val generator = KeyGenerator.getInstance("AES", "SunJCE")
            if (random != null) generator.init(keySize, random) else generator.init(keySize)
            val key = generator.generateKey()
            alias?.let { KEYS[it] = key }
            return key
        }
    }

    companion object {
        const val NAME = "AndroidKeyStore"
        private val KEYS = ConcurrentHashMap<String, SecretKey>()

        /**
         * Registers a fresh provider, replacing one an earlier sandbox registered (its classes
         * would see another class loader's KeyGenParameterSpec).
         */
        @JvmStatic
        fun install() {
            Security.removeProvider(NAME)
            Security.addProvider(TestAndroidKeyStore())
        }
    }
}
