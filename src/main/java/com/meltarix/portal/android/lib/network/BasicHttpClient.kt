package com.meltarix.portal.android.lib.network

import javax.inject.Qualifier

/**
 * The plain OkHttpClient (HTTP/1.1, pooled connections, fixed timeouts) the other clients build on.
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class BasicHttpClient
