/*
 * Adds a suspend connect() to BillingClient that runs connection attempts one at a time behind a
 * file-wide mutex. When the client is already ready it returns a prebuilt OK result without
 * contacting the service; otherwise it suspends until the setup callback reports a result.
 * Cancelling a waiting attempt ends the client's connection, and disconnects are left for the next
 * connect() call to repair.
 */
package com.meltarix.portal.android.inapppurchase.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import timber.log.Timber

/**
 * Shared by every BillingClient that calls connect(), so two different clients connecting at once
 * also wait on each other.
 */
private val billingConnectionMutex = Mutex()

suspend fun BillingClient.connect(): BillingResult {
    return billingConnectionMutex.withLock {
        if (isReady) {
            resultAlreadyConnected
        } else {
            unsafeConnect()
        }
    }
}

/**
 * Holds no lock itself; connect() calls it only while holding the mutex and after seeing isReady
 * false.
 */
private suspend fun BillingClient.unsafeConnect(): BillingResult {
    return suspendCancellableCoroutine { continuation ->
        startConnection(
            object : BillingClientStateListener {
                override fun onBillingServiceDisconnected() {
                    // Reconnection happens lazily on the next connect() call.
                }

                override fun onBillingSetupFinished(result: BillingResult) {
                    if (result.responseCode != BillingResponseCode.OK) {
                        Timber.w("Billing setup failed: ${result.debugMessage} (code ${result.responseCode})")
                    }
                    // Setup may finish after the coroutine was cancelled, so resuming is skipped
                    // unless the continuation is still waiting.
                    if (continuation.isActive) {
                        continuation.resume(value = result)
                    }
                }
            },
        )
        continuation.invokeOnCancellation {
            endConnection()
        }
    }
}

/**
 * Built once and returned by connect() whenever isReady is already true.
 */
private val resultAlreadyConnected =
    BillingResult.newBuilder()
        .setResponseCode(BillingResponseCode.OK)
        .setDebugMessage("Billing client is already connected")
        .build()
