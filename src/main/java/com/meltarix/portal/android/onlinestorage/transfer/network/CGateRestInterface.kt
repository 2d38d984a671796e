package com.meltarix.portal.android.onlinestorage.transfer.network

/**
 * The upload host (CGate) as a Retrofit service, built on the scheme and host of an upload URL.
 * The single-request upload posts through OkHttp directly and calls nothing here.
 */
interface CGateRestInterface
