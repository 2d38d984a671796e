/*
 * Holds the metadata of a connected share, read from JSON, where guestToken maps to shareHash. It
 * is also Parcelable for passing between Android components. writeToParcel writes the fields in a
 * fixed order: the two required timestamps, then the two optional share timestamps with presence
 * flags, then the strings, the permission, the pin flag and the last two strings. CREATOR reads
 * them back in exactly that order. Adding or moving a field in one place without the other shifts
 * every later read.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

data class ResponseConnectedShare(
    @JsonProperty("creationMillis") val creationMillis: Long,
    @JsonProperty("modificationMillis") val modificationMillis: Long,
    @JsonProperty("shareCreationMillis") val shareCreationMillis: Long?,
    @JsonProperty("shareExpirationMillis") val shareExpirationMillis: Long?,
    @JsonProperty("name") val name: String,
    @JsonProperty("ownerName") val ownerName: String,
    @JsonProperty("guestToken") val shareHash: String,
    @JsonProperty("permission") val permission: SharePermission,
    @JsonProperty("hasPin") val hasPin: Boolean,
    @JsonProperty("guestURI") val guestURI: String,
    @JsonProperty("resourceType") val resourceType: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(creationMillis)
        dest.writeLong(modificationMillis)
        // The flag is 0 for null, or 1 followed by the long. For example, a null share creation
        // time takes only one int, and its long is never read back.
        if (shareCreationMillis == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(shareCreationMillis)
        }
        if (shareExpirationMillis == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(shareExpirationMillis)
        }
        dest.writeString(name)
        dest.writeString(ownerName)
        dest.writeString(shareHash)
        // The permission is parcelled through Java serialization and cast back to SharePermission
        // when it is read.
        dest.writeSerializable(permission)
        // The boolean is stored as the int 1 or 0, and any nonzero value reads back as true.
        dest.writeInt(if (hasPin) 1 else 0)
        dest.writeString(guestURI)
        dest.writeString(resourceType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResponseConnectedShare> = object : Parcelable.Creator<ResponseConnectedShare> {
            override fun createFromParcel(parcel: Parcel): ResponseConnectedShare {
                // The timestamps are read into locals first because they come before the strings
                // in the parcel. The constructor arguments that follow keep that same order.
                val creationMillis = parcel.readLong()
                val modificationMillis = parcel.readLong()
                val shareCreationMillis = if (parcel.readInt() == 0) null else parcel.readLong()
                val shareExpirationMillis = if (parcel.readInt() == 0) null else parcel.readLong()
                // Each string field is non-null, so writeString never writes null. This lets
                // readString be asserted non-null here.
                val responseConnectedShare = ResponseConnectedShare(
                    creationMillis,
                    modificationMillis,
                    shareCreationMillis,
                    shareExpirationMillis,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readSerializable() as SharePermission,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!)
                return responseConnectedShare
            }

            override fun newArray(size: Int): Array<ResponseConnectedShare?> {
                return arrayOfNulls(size)
            }
        }
    }
}
