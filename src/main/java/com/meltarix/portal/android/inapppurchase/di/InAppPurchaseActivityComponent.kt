/*
 * Builds the per-activity in-app purchase subcomponent from the library's shared component,
 * binding the launch params.
 */
package com.meltarix.portal.android.inapppurchase.di

import com.meltarix.portal.android.inapppurchase.InAppPurchaseLibInitializer
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivity
import dagger.BindsInstance
import dagger.Subcomponent

/**
 * The graph of one paywall activity, built from its launch params.
 */
@Subcomponent
interface InAppPurchaseActivityComponent {
    fun inject(activity: InAppPurchaseActivity)

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance params: InAppPurchaseActivity.Params): InAppPurchaseActivityComponent
    }
}

/**
 * Each call creates a fresh subcomponent, and the activity still has to pass itself to inject for
 * its fields to be filled.
 */
fun InAppPurchaseActivityComponent(params: InAppPurchaseActivity.Params) = InAppPurchaseLibInitializer.inAppPurchaseComponent
    .inAppActivityFactory()
    .create(params)
