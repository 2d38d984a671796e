package com.meltarix.portal.android.onlinestorage.injection.module

import android.content.Context
import android.os.Build
import com.meltarix.portal.android.lib.appmon.AppMon
import com.meltarix.portal.android.lib.appmon.AppMonConfiguration
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.network.StandardHttpClient
import com.meltarix.portal.android.onlinestorage.module.R
import dagger.Module
import dagger.Provides
import java.net.URL
import javax.inject.Singleton
import okhttp3.OkHttpClient

/**
 * App monitoring of the module. The collector address and bucket names are resources, so a
 * setting points them at a server.
 */
@Module
class AppMonModule {

    @Provides
    @Singleton
    fun configureAppMon(
        context: Context,
        hostApi: HostApi,
        @StandardHttpClient okHttpClient: OkHttpClient
    ): AppMon {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        val configuration = AppMonConfiguration(
            appMonUrl = URL(context.getString(R.string.cloud_appmon_url)),
            appMonDatabaseName = APPMON_DATABASE_NAME,
            eventBucketName = context.getString(R.string.cloud_appmon_event_bucket),
            errorBucketName = context.getString(R.string.cloud_appmon_error_bucket),
            measurementBucketName = context.getString(R.string.cloud_appmon_measurement_bucket),
            generalProperties = mapOf(
                "appName" to context.packageName,
                "appVersion" to packageInfo.versionName.orEmpty(),
                "osVersion" to Build.VERSION.RELEASE,
                "deviceModel" to Build.MODEL,
                "allInOne" to hostApi.isAllInOne.toString()
            )
        )
        return AppMon.Builder().build(context, configuration, okHttpClient)
    }

    private companion object {
        const val APPMON_DATABASE_NAME = "cloud_appmon.db"
    }
}
