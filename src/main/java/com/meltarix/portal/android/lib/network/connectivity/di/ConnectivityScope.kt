package com.meltarix.portal.android.lib.network.connectivity.di

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import javax.inject.Scope

/**
 * Scope annotation for instances included in Connectivity Component.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
public annotation class ConnectivityScope
