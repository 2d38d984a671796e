package com.meltarix.portal.android.lib.network

import javax.inject.Qualifier

/**
 * The OkHttpClient for the app's requests: the basic client plus the common request headers.
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class StandardHttpClient
