package com.meltarix.portal.android.inapppurchase.di

import com.meltarix.portal.android.inapppurchase.InAppPurchaseLibInitializer
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivity

/**
 * Builds the per-activity component from the library-wide InAppPurchaseLibInitializer component,
 * through its activity factory.
 */
fun InAppPurchaseActivityComponent(params: InAppPurchaseActivity.Params) = InAppPurchaseLibInitializer.inAppPurchaseComponent
    .inAppActivityFactory()
    .create(params)
