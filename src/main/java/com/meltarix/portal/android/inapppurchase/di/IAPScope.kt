package com.meltarix.portal.android.inapppurchase.di

import javax.inject.Scope

/**
 * One instance per IAP library component (see InAppPurchaseLibInitializer).
 */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class IAPScope
