/*
 * Builds a new MobsiNetworkExecutor on each call from the @StandardHttpClient OkHttpClient, the
 * context and the session controller. MobsiDataDownloader asks for one per account download.
 */
package com.meltarix.portal.android.onlinestorage.application.account.mobsi

import android.content.Context
import com.meltarix.portal.android.lib.network.StandardHttpClient
import com.meltarix.portal.android.onlinestorage.network.SessionController
import okhttp3.OkHttpClient

class MobsiNetworkExecutorProvider(
    private val context: Context,
    @StandardHttpClient private val okHttpClient: OkHttpClient,
    private val sessionController: SessionController
) {

    fun getMobsiNetworkExecutor() = MobsiNetworkExecutor(okHttpClient, context, sessionController)

}
