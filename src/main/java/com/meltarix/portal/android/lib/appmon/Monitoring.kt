package com.meltarix.portal.android.lib.appmon

import android.content.Context

import androidx.room.Room

import com.meltarix.portal.android.lib.appmon.backend.AppMonBackend
import com.meltarix.portal.android.lib.appmon.backend.AppMonRestInterface
import com.meltarix.portal.android.lib.appmon.events.AppMonEvent
import com.meltarix.portal.android.lib.appmon.persistence.AppMonRoomDatabase
import com.meltarix.portal.android.lib.appmon.persistence.AppMonStorage
import retrofit2.converter.jackson.JacksonConverterFactory

import okhttp3.OkHttpClient

import retrofit2.Retrofit

interface Monitoring {
    companion object {
        /**
         * Build a new [Monitoring] instance.
         *
         * @param context A context that is used by this method.
         * @param appMonConfiguration A configuration object that is used by this method.
         * @param okHttpClient used to send data.
         *
         * @return A new [Monitoring] instance.
         */
        fun build(context: Context, appMonConfiguration: AppMonConfiguration, okHttpClient: OkHttpClient): Monitoring {
            // The application context keeps the database from holding on to an Activity; on a
            // schema change without a migration Room drops the tables, losing unsent events.
            val database = Room.databaseBuilder(
                context.applicationContext,
                AppMonRoomDatabase::class.java, appMonConfiguration.appMonDatabaseName
            )
                .fallbackToDestructiveMigration()
                .build()

            // The base URL comes from the configuration; Retrofit requires it to end in "/".
            val amri = Retrofit.Builder()
                .addConverterFactory(JacksonConverterFactory.create())
                .client(okHttpClient)
                .baseUrl(appMonConfiguration.appMonUrl.toString())
                .build()
                .create(AppMonRestInterface::class.java)

            // Uses the default io scheduler, so every send and drain runs off the calling thread.
            return AppMon(
                AppMonStorage(database.appMonEntityDao()),
                AppMonBackend(amri, appMonConfiguration)
            )
        }
    }

    fun sendEvent(event: AppMonEvent)
}
