package com.meltarix.portal.android.lib.network

import javax.inject.Qualifier

/**
 * The standard OkHttpClient, but following no redirects.
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class NoRedirectHttpClient
