/*
 * Wires the tracking dependency graph from the app context and host adapter given to the
 * constructor. Providers create the Room database and DAO, then storage, scheduler and collector,
 * plus four payload enrichers that @IntoSet gathers into one set for the collector. Storage
 * receives Lazy<Scheduler> and Scheduler receives Lazy<EventStorage>, so neither needs the other
 * at construction time. All bindings except the context are @Tracking2Scope, which gives one
 * instance per component.
 */
package com.meltarix.portal.android.mail.tracking2.di

import android.content.Context

import androidx.room.Room

import com.meltarix.portal.android.lib.util.TimeProvider
import com.meltarix.portal.android.mail.tracking2.Collector
import com.meltarix.portal.android.mail.tracking2.PayloadEnricher
import com.meltarix.portal.android.mail.tracking2.Tracking2ModuleAdapter
import com.meltarix.portal.android.mail.tracking2.Tracking2Scope
import com.meltarix.portal.android.mail.tracking2.internal.ScreenViewTracker
import com.meltarix.portal.android.mail.tracking2.internal.collector.EventCollector
import com.meltarix.portal.android.mail.tracking2.internal.enricher.AccountSettingsEnricher
import com.meltarix.portal.android.mail.tracking2.internal.enricher.ClientEventDataEnricher
import com.meltarix.portal.android.mail.tracking2.internal.enricher.MobileDeviceInfoEnricher
import com.meltarix.portal.android.mail.tracking2.internal.enricher.VisitInfoDataEnricher
import com.meltarix.portal.android.mail.tracking2.internal.scheduler.Scheduler
import com.meltarix.portal.android.mail.tracking2.internal.sender.Sender
import com.meltarix.portal.android.mail.tracking2.internal.storage.EventStorage
import com.meltarix.portal.android.mail.tracking2.internal.storage.Storage
import com.meltarix.portal.android.mail.tracking2.internal.storage.TrackingDao
import com.meltarix.portal.android.mail.tracking2.internal.storage.TrackingDatabase
import com.meltarix.portal.android.mail.tracking2.internal.visit.VisitTracker

import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.multibindings.IntoSet

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
internal class Tracking2InjectionModule(
    private val appContext: Context,
    private val moduleAdapter: Tracking2ModuleAdapter
) {
    @Provides
    @Reusable
    fun provideAppContext(): Context = appContext

    @Provides
    @Tracking2Scope
    fun getModuleAdapter(): Tracking2ModuleAdapter = moduleAdapter

    /**
     * Every class in this component that injects CoroutineDispatcher gets Dispatchers.IO, so
     * changing this line moves all of their background work.
     */
    @Provides
    @Tracking2Scope
    fun getBackgroundDispatcher(): CoroutineDispatcher = Dispatchers.IO

    /**
     * One scoped TimeProvider is shared by the enrichers, storage and scheduler, so they all read
     * time from the same source.
     */
    @Provides
    @Tracking2Scope
    fun provideTimeProvider(): TimeProvider = TimeProvider()

    @Provides
    @Tracking2Scope
    @IntoSet
    fun provideMobileDeviceInfoEnricher(): PayloadEnricher =
        MobileDeviceInfoEnricher(moduleAdapter)

    @Provides
    @Tracking2Scope
    @IntoSet
    fun provideClientEventDataEnricher(timeProvider: TimeProvider): PayloadEnricher =
        ClientEventDataEnricher(moduleAdapter, timeProvider)

    /**
     * Unlike the other enrichers, this one depends on VisitTracker from the graph rather than on
     * the adapter.
     */
    @Provides
    @Tracking2Scope
    @IntoSet
    fun provideVisitInfoDataEnricher(
        visitTracker: VisitTracker
    ): PayloadEnricher = VisitInfoDataEnricher(visitTracker)

    @Provides
    @Tracking2Scope
    @IntoSet
    fun provideAccountSettingsEnricher(): PayloadEnricher = AccountSettingsEnricher(moduleAdapter)

    /**
     * Existing data survives a schema version change only if ALL_MIGRATIONS covers that step.
     * Otherwise Room throws when the database is opened.
     */
    @Provides
    @Tracking2Scope
    fun provideTrackingDatabase(context: Context): TrackingDatabase = Room
        .databaseBuilder(context, TrackingDatabase::class.java, "tracking.db")
        .addMigrations(*TrackingDatabase.ALL_MIGRATIONS)
        .build()

    @Provides
    @Tracking2Scope
    fun provideTrackingDao(db: TrackingDatabase): TrackingDao = db.trackingDao()

    /**
     * EventStorage is exposed only as Storage. Wrapping Scheduler in Lazy defers building it,
     * breaking the Storage–Scheduler construction cycle.
     */
    @Provides
    @Tracking2Scope
    fun provideStorage(
        dao: TrackingDao,
        timeProvider: TimeProvider,
        scheduler: Lazy<Scheduler>
    ): Storage {
        return EventStorage(dao, moduleAdapter, timeProvider, scheduler)
    }

    /**
     * Scheduler gets EventStorage through Lazy for the same cycle reason, so it must not call
     * get() during its own construction.
     */
    @Provides
    @Tracking2Scope
    fun provideScheduler(
        sender: Sender,
        eventStorage: Lazy<EventStorage>,
        timeProvider: TimeProvider
    ): Scheduler {
        return Scheduler(sender, eventStorage, moduleAdapter, timeProvider)
    }

    @Provides
    @Tracking2Scope
    fun provideCollector(
        storage: Storage,
        enricherSet: Set<@JvmSuppressWildcards PayloadEnricher>,
        tracking2ModuleAdapter: Tracking2ModuleAdapter
    ): Collector {
        return EventCollector(
            ScreenViewTracker(),
            enricherSet,
            storage,
            tracking2ModuleAdapter
        )
    }

}
