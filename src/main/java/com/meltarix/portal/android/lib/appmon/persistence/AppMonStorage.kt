/*
 * Converts AppMon events to and from the three Room entity types and forwards them to the DAO.
 * saveEvent and deleteEvent choose a table by event subtype through overloaded mapEventToEntity
 * functions. getEvents rebuilds events from all rows, turning stored name strings back into name
 * types and restoring each row's id. The id is what ties a loaded event back to its row for a
 * later delete.
 */
package com.meltarix.portal.android.lib.appmon.persistence

import com.fasterxml.jackson.core.JsonProcessingException
import com.meltarix.portal.android.lib.appmon.events.AppMonEvent
import com.meltarix.portal.android.lib.appmon.events.ErrorEventName
import com.meltarix.portal.android.lib.appmon.events.MonitoringEventName

class AppMonStorage(private val dao: AppMonEntityDao) {

    /**
     * Because the DAO inserts with REPLACE, saving an event whose id is already stored overwrites
     * that row instead of adding one.
     */
    fun saveEvent(event: AppMonEvent) {
        when (event) {
            is AppMonEvent.Monitoring -> dao.storeMonitoringEntity(mapEventToEntity(event))
            is AppMonEvent.Error -> dao.storeErrorEntity(mapEventToEntity(event))
            is AppMonEvent.Measurement -> dao.storeMeasurementEntity(mapEventToEntity(event))
        }
    }

    private fun mapEventToEntity(event: AppMonEvent.Measurement) = MeasurementEntity(
        id = event.id,
        durations = event.durations,
        extraProperties = event.extraProperties
    )

    /**
     * Only the name string of the event name is stored. getEvents wraps that string again in
     * MonitoringEventName.
     */
    private fun mapEventToEntity(event: AppMonEvent.Monitoring) = MonitoringEntity(
        id = event.id,
        event = event.event.name,
        extraProperties = event.extraProperties,
        increment = event.increment
    )

    private fun mapEventToEntity(event: AppMonEvent.Error) = ErrorEntity(
        id = event.id,
        error = event.error.name,
        extraProperties = event.extraProperties,
        increment = event.increment
    )

    /**
     * Each event is mapped to a full entity, but the delete matches on id alone. An event loaded
     * by getEvents therefore removes exactly the row it came from.
     */
    fun deleteEvent(event: AppMonEvent) {
        when (event) {
            is AppMonEvent.Monitoring -> dao.deleteMonitoringEntity(mapEventToEntity(event))
            is AppMonEvent.Error -> dao.deleteErrorEntity(mapEventToEntity(event))
            is AppMonEvent.Measurement -> dao.deleteMeasurementEntity(mapEventToEntity(event))
        }
    }


    @Throws(
        JsonProcessingException::class
    )
    /**
     * Results list all monitoring events first, then error events, then measurement events. The
     * queries have no ORDER BY, so order within each group is not fixed.
     */
    fun getEvents(): List<AppMonEvent> {
        return mutableListOf<AppMonEvent>().apply {
            // The id is assigned after construction, so the rebuilt event carries the stored row
            // id.
            addAll(dao.getMonitoringEntities().map { entity ->
                AppMonEvent.Monitoring(
                    event = MonitoringEventName(entity.event),
                    extraProperties = entity.extraProperties,
                    increment = entity.increment
                ).apply { id = entity.id }
            })
            addAll(dao.getErrorEntities().map { entity ->
                AppMonEvent.Error(
                    error = ErrorEventName(entity.error),
                    extraProperties = entity.extraProperties,
                    increment = entity.increment
                ).apply { id = entity.id }
            })
            addAll(dao.getMeasurementEntities().map { entity ->
                AppMonEvent.Measurement(
                    durations = entity.durations,
                    extraProperties = entity.extraProperties
                ).apply { id = entity.id }
            })
        }
    }
}
