/*
 * Builds a new BillingClient from the given context on each call, with pending one-time purchases
 * enabled and a purchase listener that discards every update, so these clients serve queries only.
 */
package com.meltarix.portal.android.inapppurchase.billing

import android.content.Context

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import com.meltarix.portal.android.inapppurchase.di.IAPScope

@IAPScope
internal class BillingClientProvider(
    private val context: Context,
) {
    fun provideBillingClient(): BillingClient {
        val params = PendingPurchasesParams.newBuilder()
            .enableOneTimeProducts()
            .build()
        return BillingClient.newBuilder(context)
            .enablePendingPurchases(params)
            .setListener { _, _ -> /*listener is not used for querying*/ }
            .build()
    }
}
