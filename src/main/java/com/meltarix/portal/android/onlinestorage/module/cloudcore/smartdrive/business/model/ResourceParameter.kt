/*
 * Describes one resource for Jackson to serialize, under the JSON names path, resourceType,
 * properties, uploadType, forceOverwrite and size, leaving out null fields and ignoring a
 * "stability" key. It is also Parcelable, so it can be passed between Android components.
 * writeToParcel and CREATOR must read and write fields in the same order. The nullable fields use
 * an int presence flag ahead of their value.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.node.ObjectNode

@JsonIgnoreProperties("stability")
@JsonInclude(JsonInclude.Include.NON_NULL)
data class ResourceParameter @JvmOverloads constructor(
    @JsonProperty("path") val name: String? = null,
    @JsonProperty("resourceType") val resourceType: ResourceType,
    @JsonProperty("properties") val properties: ObjectNode? = null,
    @JsonProperty("uploadType") val uploadType: UploadType,
    @JsonProperty("forceOverwrite") val forceOverwrite: Boolean? = null,
    @JsonProperty("size") val size: Long? = null
) : Parcelable {

    /**
     * Fills in a FILE resource with only an upload type and size, and leaves name, properties and
     * forceOverwrite null.
     */
    constructor(uploadType: UploadType, size: Long?) : this(resourceType = ResourceType.FILE, uploadType = uploadType, size = size)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        // The enum is written by its constant name and rebuilt with valueOf, so both sides must
        // use the same constant names.
        dest.writeString(resourceType.name)
        dest.writeSerializable(properties)
        // UploadType writes its own fields here, and CREATOR reads them at the same position
        // through UploadType.CREATOR.
        uploadType.writeToParcel(dest, flags)
        // Writes 0 for null, or 1 and then the value. For example, false becomes 1 and then 0, and
        // it reads back as false, not null.
        if (forceOverwrite == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt((if (forceOverwrite) 1 else 0))
        }
        if (size == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResourceParameter> = object : Parcelable.Creator<ResourceParameter> {
            override fun createFromParcel(parcel: Parcel): ResourceParameter {
                // The arguments are evaluated in order. The value read after each flag is read
                // only when the flag is nonzero, which keeps the stream aligned.
                val resourceParam = ResourceParameter(
                    parcel.readString(),
                    ResourceType.valueOf(parcel.readString()!!),
                    parcel.readSerializable() as ObjectNode?,
                    UploadType.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readLong()
                )
                return resourceParam
            }

            override fun newArray(size: Int): Array<ResourceParameter?> {
                return arrayOfNulls(size)
            }
        }
    }
}
