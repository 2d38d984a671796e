/*
 * Fills a Sentry event with the app version as its release, the device id as both device id and
 * user id, the package name without ".debug" as the app identifier, and rounded heap figures in
 * the device context. enrichEvent is the entry point. It reuses any device, app or user object
 * already on the event and only sets fields on it. The version and package name come from
 * ApplicationInformationProvider and the heap sizes from MemoryInformationProvider, read at call
 * time.
 */
package com.meltarix.portal.android.onlinestorage.application.tracking.crashes.sentry

import com.meltarix.portal.android.lib.digitalstorage.DigitalStorage
import com.meltarix.portal.android.lib.digitalstorage.DigitalStorageFormatter
import com.meltarix.portal.android.lib.digitalstorage.DigitalStorageUnit
import com.meltarix.portal.android.lib.digitalstorage.toStorageSize
import com.meltarix.portal.android.onlinestorage.application.tracking.crashes.sentry.provider.ApplicationInformationProvider
import com.meltarix.portal.android.onlinestorage.application.tracking.crashes.sentry.provider.MemoryInformationProvider
import io.sentry.SentryEvent
import io.sentry.protocol.App
import io.sentry.protocol.Device
import io.sentry.protocol.User

class SentryCustomEventBuilderHelper(
    private val applicationInformationProvider: ApplicationInformationProvider,
    private val memoryInformationProvider: MemoryInformationProvider
) {

    fun enrichEvent(sentryEvent: SentryEvent, deviceId: String?) {
        sentryEvent.release = getVersionNameTag()

        sentryEvent.contexts.setDevice((sentryEvent.contexts.device ?: Device()).apply {
            id = deviceId
            // A fresh map is assigned on each call, so any extra device entries already on the
            // event are replaced by just the two heap entries.
            unknown = createDeviceMap()
        })

        sentryEvent.contexts.setApp((sentryEvent.contexts.app ?: App()).apply {
            // replace removes every ".debug" occurrence, not just a suffix, so "a.b.debug" becomes
            // "a.b". A package that cannot be read gives "".
            appIdentifier = applicationInformationProvider.packageName.replace(".debug", "")
        })

        sentryEvent.user = (sentryEvent.user ?: User()).apply {
            id = deviceId
        }
    }

    fun getVersionNameTag(): String {
        // This is empty when package info cannot be read, so the event's release is then "".
        return applicationInformationProvider.versionName
    }

    private fun createDeviceMap(): Map<String, Any> {
        val deviceDigitalStorageMap: MutableMap<String, Any> = HashMap()
        deviceDigitalStorageMap[SENTRY_DEVICE_MEMORY_KEY_FREE_HEAP_MEMORY] =
            DigitalStorageFormatter.format(
                memoryInformationProvider.availableHeapSize.roundWith100KB(),
                decimals = 1
            )
        deviceDigitalStorageMap[SENTRY_DEVICE_MEMORY_KEY_HEAP_SIZE] =
            DigitalStorageFormatter.format(memoryInformationProvider.maxHeapSize.roundWith100KB(), decimals = 1)
        return deviceDigitalStorageMap
    }

    /**
     * Rounds down to a whole multiple of 100 KB, with 100 KB as the floor: 1,234 KB becomes 1,200
     * KB and 40 KB becomes 100 KB.
     */
    private fun DigitalStorage.roundWith100KB(): DigitalStorage {
        val worthMentioning = 100.toStorageSize(DigitalStorageUnit.KILOBYTES)
        if (this > worthMentioning) {
            return this - (this % worthMentioning)
        }
        return worthMentioning
    }

    companion object {
        private const val SENTRY_DEVICE_MEMORY_KEY_FREE_HEAP_MEMORY = "FreeHeapMemory"
        private const val SENTRY_DEVICE_MEMORY_KEY_HEAP_SIZE = "HeapSize"
    }
}
