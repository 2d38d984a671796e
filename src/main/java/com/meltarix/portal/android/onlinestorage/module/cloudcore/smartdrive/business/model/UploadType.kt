package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import android.os.Parcel
import android.os.Parcelable

/**
 * How the content of a created file is sent: in one request or in chunks. Parcelled by name.
 */
enum class UploadType : Parcelable {
    SIMPLE,
    CHUNKED;

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UploadType> = object : Parcelable.Creator<UploadType> {
            override fun createFromParcel(source: Parcel): UploadType = valueOf(source.readString()!!)

            override fun newArray(size: Int): Array<UploadType?> = arrayOfNulls(size)
        }
    }
}
