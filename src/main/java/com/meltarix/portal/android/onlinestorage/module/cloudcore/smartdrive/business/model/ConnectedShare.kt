package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import android.os.Parcel
import android.os.Parcelable

import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

/**
 * A [ConnectedShare] is a Share that is accessed by the current user.
 *
 * @param ownerName of the user this resource is shared from
 * @param shareHash Share hash of this connected share
 * @param resourceType File, Folder etc
 * @param name (title) of this connected share
 * @param hasPin flags if this share is pin protected
 * @param shareExpirationMillis expiration timestamp, -1 if there is none
 * @param shareCreationMillis (optional creation timestamp)
 * @param writable if this connected share can be modified (add, modify, delete resources inside this share)
 * @param readable if this connected share can be read
 * @param deletable if this connected share can be deleted
 */
@Parcelize
data class ConnectedShare(
    val ownerName: String,
    val shareHash: String,
    val resourceType: String,
    val name: String,
    val hasPin: Boolean,
    val shareExpirationMillis: Long,
    val shareCreationMillis: Long?,
    val writable: Boolean,
    val readable: Boolean,
    val deletable: Boolean
) : Parcelable {
    /**
     * Accepts a nullable expiration and stores -1 for "no expiration", so the primary field is
     * never null.
     */
    constructor(
        ownerName: String,
        shareHash: String,
        resourceType: String,
        name: String,
        hasPin: Boolean,
        shareExpirationMillis: Long?,
        shareCreationMillis: Long?,
        writable: Boolean,
        readable: Boolean,
        deletable: Boolean
    ) : this(
        ownerName,
        shareHash,
        resourceType,
        name,
        hasPin,
        shareExpirationMillis ?: -1,
        shareCreationMillis,
        writable,
        readable,
        deletable
    )

    // Parcel layout: four strings, pin flag, expiration, creation time, then the three permission flags
    companion object : Parceler<ConnectedShare> {
        // Field order must match write exactly. A null creation time was written as -1, so it
        // comes back as -1, not null.
        override fun create(parcel: Parcel): ConnectedShare {
            // Throws if any of the four strings was written as null.
            return ConnectedShare(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readByte() != 0.toByte(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readByte() != 0.toByte(),
                parcel.readByte() != 0.toByte(),
                parcel.readByte() != 0.toByte()
            )
        }

        // Booleans are written as one byte, 1 or 0. create reads any non-zero byte as true.
        override fun ConnectedShare.write(parcel: Parcel, flags: Int) {
            parcel.writeString(ownerName)
            parcel.writeString(shareHash)
            parcel.writeString(resourceType)
            parcel.writeString(name)
            parcel.writeByte(if (hasPin) 1 else 0)
            parcel.writeLong(shareExpirationMillis)
            // Parcel longs cannot be null, so a null creation time is written as -1.
            parcel.writeLong(shareCreationMillis ?: -1L)
            parcel.writeByte(if (writable) 1 else 0)
            parcel.writeByte(if (readable) 1 else 0)
            parcel.writeByte(if (deletable) 1 else 0)
        }
    }
}
