/*
 * Provides the ConnectivityClient binding by wrapping the ConnectivityManager, taken from the
 * bound Context, in AndroidConnectivityClient, creating it once per component.
 */
package com.meltarix.portal.android.lib.network.connectivity.di

import android.content.Context
import android.net.ConnectivityManager
import com.meltarix.portal.android.lib.network.connectivity.wrappers.AndroidConnectivityClient
import com.meltarix.portal.android.lib.network.connectivity.wrappers.ConnectivityClient
import com.meltarix.portal.android.lib.network.connectivity.wrappers.InternetNetworkRequestFactory
import dagger.Module
import dagger.Provides

@Module
internal class ConnectivityModule {

    @ConnectivityScope
    @Provides
    fun provideConnectivityClient(
        context: Context,
        networkRequestFactory: InternetNetworkRequestFactory,
    ): ConnectivityClient = AndroidConnectivityClient(
        context.getSystemService(ConnectivityManager::class.java)!!,
        networkRequestFactory,
    )
}
