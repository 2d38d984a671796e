package com.meltarix.portal.android.lib.authenticator.keymanager

import javax.crypto.SecretKey

/**
 * Keeps the key the app's secrets (refresh tokens) are encrypted with.
 */
interface KeyManager {
    /**
     * @return the key, made on first use; null if the key store cannot be used
     */
    fun getKey(): SecretKey?

    /**
     * @return the number of keys in the store, -1 if the store cannot be read
     */
    fun getNumberOfSavedKeys(): Int
}
