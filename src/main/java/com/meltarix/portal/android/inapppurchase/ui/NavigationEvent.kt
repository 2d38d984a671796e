/*
 * Navigation actions the purchase screen can request, from opening a URL or network settings to
 * launching a billing flow or closing with a result; None requests nothing.
 */
package com.meltarix.portal.android.inapppurchase.ui

import com.android.billingclient.api.BillingFlowParams
import com.meltarix.portal.android.inapppurchase.billing.BillingApi

sealed interface NavigationEvent {
    data class OpenUrl(val url: String): NavigationEvent
    data object NavigateBack: NavigationEvent
    data class LaunchBillingFlow(val billingApi: BillingApi, val params: BillingFlowParams): NavigationEvent
    data object None: NavigationEvent
    data object NetworkSettings: NavigationEvent
    data class CloseActivity(val result: InAppPurchaseActivityResult) : NavigationEvent
}
