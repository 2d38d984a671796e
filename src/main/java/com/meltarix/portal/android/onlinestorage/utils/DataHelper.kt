package com.meltarix.portal.android.onlinestorage.utils

import android.net.Uri
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import java.util.EnumMap

/**
 * Hands large lists (selected resources, picked URIs) from one screen to the next in memory
 * instead of in the intent, keyed by [DataType]. A list lives until it is removed or memory runs
 * low.
 */
object DataHelper {

    enum class DataType {
        SELECTABLE_ITEM,
        URI
    }

    private val resources = EnumMap<DataType, List<Resource>>(DataType::class.java)
    private val uris = EnumMap<DataType, List<Uri>>(DataType::class.java)

    @JvmStatic
    @Synchronized
    fun putResources(dataType: DataType, list: List<Resource>) {
        resources[dataType] = ArrayList(list)
    }

    /** The stored resources, kept for further reads; null when none are stored. */
    @JvmStatic
    @Synchronized
    fun getResources(dataType: DataType): List<Resource>? = resources[dataType]

    @JvmStatic
    @Synchronized
    fun removeResources(dataType: DataType): List<Resource> = resources.remove(dataType).orEmpty()

    @JvmStatic
    @Synchronized
    fun putUriList(dataType: DataType, list: List<Uri>) {
        uris[dataType] = ArrayList(list)
    }

    /** Takes the stored URIs out; an empty list when none are stored. */
    @JvmStatic
    @Synchronized
    fun removeUriList(dataType: DataType): List<Uri> = uris.remove(dataType).orEmpty()

    /** Drops everything stored. */
    @JvmStatic
    @Synchronized
    fun onLowMemory() {
        resources.clear()
        uris.clear()
    }
}
