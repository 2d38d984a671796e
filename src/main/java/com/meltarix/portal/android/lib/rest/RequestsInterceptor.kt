package com.meltarix.portal.android.lib.rest

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the app's identification header "X-UI-APP" to every request that has none.
 */
class RequestsInterceptor(context: Context) : Interceptor {

    private val headerProvider = HeaderProvider(context.applicationContext ?: context)

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.header(HEADER_X_UI_APP) != null) {
            return chain.proceed(request)
        }
        return chain.proceed(request.newBuilder().header(HEADER_X_UI_APP, headerProvider.xuiAppHeader).build())
    }

    private companion object {
        const val HEADER_X_UI_APP = "X-UI-APP"
    }
}
