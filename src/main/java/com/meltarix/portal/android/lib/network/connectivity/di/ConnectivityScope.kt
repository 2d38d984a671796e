package com.meltarix.portal.android.lib.network.connectivity.di

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Scope annotation for instances included in Connectivity Component.
 */
@Retention(AnnotationRetention.RUNTIME)
public annotation class ConnectivityScope
