/*
 * Room stores string lists as one comma-joined column and splits them back.
 */
package com.meltarix.portal.android.inapppurchase.persistence.entities

import androidx.room.TypeConverter

/**
 *
 * Converter for product DB.
 */
class ProductsDatabaseRoomConverter {

    /**
     * Blank pieces are dropped, so an empty column yields an empty list.
     */
    @TypeConverter
    fun fromStringToStringList(value: String): List<String> = value.split(",").filter { it.isNotBlank() }

    @TypeConverter
    fun fromStringListToString(value: List<String>) = value.joinToString(",")

}
