/*
 * Records monitoring events and uploads them without blocking the caller. Each typed sendEvent
 * overload wraps its input into an AppMonEvent and passes it to the core sendEvent. That method
 * stores the event, sends it, deletes it once the send succeeds and then calls forceSend.
 * forceSend replays every stored event under a per-instance lock. An event whose send fails stays
 * stored until a later flush succeeds. Builder wires a Room database and a Retrofit interface into
 * the storage and backend.
 */
package com.meltarix.portal.android.lib.appmon

import android.annotation.SuppressLint
import android.content.Context

import androidx.room.Room

import com.meltarix.portal.android.lib.appmon.backend.AppMonBackend
import com.meltarix.portal.android.lib.appmon.backend.AppMonRestInterface
import com.meltarix.portal.android.lib.appmon.backend.EventSendException
import com.meltarix.portal.android.lib.appmon.events.AppMonEvent
import com.meltarix.portal.android.lib.appmon.events.ErrorEventName
import com.meltarix.portal.android.lib.appmon.events.MonitoringEventName
import com.meltarix.portal.android.lib.appmon.events.SingleDurationEvent
import com.meltarix.portal.android.lib.appmon.persistence.AppMonRoomDatabase
import com.meltarix.portal.android.lib.appmon.persistence.AppMonStorage
import retrofit2.converter.jackson.JacksonConverterFactory

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

import java.util.UUID

import okhttp3.OkHttpClient

import retrofit2.Retrofit

import timber.log.Timber

/**
 * Work runs on Schedulers.io() unless another Scheduler is injected, such as one that runs tasks
 * immediately.
 */
class AppMon (
    private val appMonStorage: AppMonStorage,
    private val appMonBackend: AppMonBackend,
    private val backgroundScheduler: Scheduler = Schedulers.io()
) : Monitoring {

    fun sendEvent(eventName: MonitoringEventName) {
        sendEvent(AppMonEvent.Monitoring(eventName))
    }

    fun sendEvent(eventName: ErrorEventName) {
        sendEvent(AppMonEvent.Error(eventName))
    }

    /**
     * The single duration becomes a one-entry map from its name to its value.
     */
    fun sendEvent(duration: SingleDurationEvent) {
        sendEvent(
            AppMonEvent.Measurement(
                durations = mapOf(duration.name to duration.value)
            )
        )
    }

    @SuppressLint("CheckResult")
    override fun sendEvent(event: AppMonEvent) {
        Completable.fromCallable {
            try {
                // Overwrites any existing id on the passed object, so sending the same instance
                // twice gives it a new id each time.
                event.id = UUID.randomUUID().toString()
                // Saving before the network call lets a failed event survive in storage for a
                // later forceSend.
                appMonStorage.saveEvent(event)
                appMonBackend.sendEvent(event)
                appMonStorage.deleteEvent(event)
                Timber.d("Event sent: $event")
                // Reached only after a successful send, so stored backlog is flushed only while
                // the backend is reachable.
                forceSend()
            } catch (e: EventSendException) {
                Timber.d(e, "Could not send event $event")
            }
        }.subscribeOn(backgroundScheduler)
            .subscribe({}, {
                Timber.e(it, "Event could not be sent: $event")
            })
    }

    @SuppressLint("CheckResult")
    fun forceSend() {
        Completable.fromCallable {
            // Serializes flushes from this instance, so overlapping forceSend calls do not iterate
            // the stored events at the same time.
            synchronized(lock) {
                val cachedEvents = appMonStorage.getEvents()
                for (storedEvent in cachedEvents) {
                    Timber.i("Will send cached event $storedEvent")
                    // A throwing send ends the loop; because deletion follows sending, that event
                    // and all later ones stay stored.
                    appMonBackend.sendEvent(storedEvent)
                    appMonStorage.deleteEvent(storedEvent)
                }
            }
        }.subscribeOn(backgroundScheduler)
            .subscribe({
                Timber.d("Events sent")
            }, {
                Timber.e(it, "Event could not be sent")
            })
    }

    class Builder {
        /**
         * fallbackToDestructiveMigration makes Room drop the stored unsent events when the schema
         * version changes without a migration.
         */
        fun build(context: Context, appMonConfiguration: AppMonConfiguration, okHttpClient: OkHttpClient): AppMon {
            val database = Room.databaseBuilder(
                context,
                AppMonRoomDatabase::class.java, appMonConfiguration.appMonDatabaseName
            )
                .fallbackToDestructiveMigration()
                .build()
            val amri = Retrofit.Builder()
                .addConverterFactory(JacksonConverterFactory.create())
                .client(okHttpClient)
                .baseUrl(appMonConfiguration.appMonUrl.toString())
                .build()
                .create(AppMonRestInterface::class.java)

            return AppMon(
                AppMonStorage(database.appMonEntityDao()),
                AppMonBackend(amri, appMonConfiguration)
            )
        }
    }

    /**
     * Declared after the methods, but initialized at construction, before any callback can use it.
     */
    private val lock = Any()

}
