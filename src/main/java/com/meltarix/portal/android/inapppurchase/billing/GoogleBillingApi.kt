/*
 * Implements BillingApi over one BillingClient created at construction, with pending one-time
 * purchases enabled. Purchase updates from the client's listener are re-emitted on a shared flow
 * from coroutines launched in the IO scope, so the store callback never waits on collectors.
 * Queries, billing-flow launches and disconnects pass straight to the client, while
 * startConnection suspends until the setup callback reports a result.
 */
package com.meltarix.portal.android.inapppurchase.billing

import android.app.Activity
import android.content.Context

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport
import com.meltarix.portal.android.lib.di.async.CoroutineScopeQualifier
import com.meltarix.portal.android.lib.di.async.Scope

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@ExcludeFromJacocoGeneratedReport
internal class GoogleBillingApi(
    appContext: Context,
    @CoroutineScopeQualifier(scope = Scope.IO)
    ioScope: CoroutineScope,
) : BillingApi {

    /**
     * Has no replay and no extra buffer: an update emitted while nobody collects is dropped, and
     * with collectors present emit suspends until each has received it.
     */
    private val _purchaseResults = MutableSharedFlow<BillingApi.PurchaseResult>()
    override val purchaseResults = _purchaseResults.asSharedFlow()

    /**
     * Launches one coroutine per update, so updates delivered close together may reach collectors
     * in a different order than the store sent them.
     */
    private val listener =
        PurchasesUpdatedListener { billingResult, list ->
            ioScope.launch { _purchaseResults.emit(BillingApi.PurchaseResult(billingResult, list)) }
        }

    private val billingClient = BillingClient.newBuilder(appContext)
        .enablePendingPurchases(
            PendingPurchasesParams
                .newBuilder()
                .enableOneTimeProducts()
                .build(),
        )
        .setListener(listener)
        .build()

    override suspend fun queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult {
        return billingClient.queryProductDetails(params)
    }

    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        return billingClient.launchBillingFlow(activity, params)
    }

    override suspend fun startConnection(): BillingResult {
        // Unlike the BillingClient.connect() extension, this neither checks isReady nor serializes
        // callers, and cancelling the waiting coroutine does not end the connection.
        return suspendCoroutine { continuation ->
            billingClient.startConnection(
                object : BillingClientStateListener {
                    override fun onBillingSetupFinished(result: BillingResult) {
                        continuation.resume(result)
                    }

                    // Disconnects are not passed on to callers from here.
                    override fun onBillingServiceDisconnected() {}
                },
            )
        }
    }

    override fun endConnection() {
        billingClient.endConnection()
    }
}
