/*
 * Defines the two kinds of rows in the external shares list, a share resource and a section
 * header, as a sealed Parcelable hierarchy so lists of them can be put into a Parcel or Bundle.
 * Each subclass writes exactly one value in writeToParcel, and its CREATOR reads that same value
 * back, so the two methods must be changed together.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.external

import android.os.Parcel
import android.os.Parcelable

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ConnectedShare
import com.meltarix.portal.android.onlinestorage.shares.list.SharesType

sealed class ExternalShareListItem : Parcelable {

    /**
     * Redeclared as abstract so that every subclass must supply its own equality; the data classes
     * below do, so rows compare by content.
     */
    abstract override fun equals(other: Any?): Boolean

    abstract override fun hashCode(): Int

    data class Resource(val resource: ConnectedShare) : ExternalShareListItem() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Resource> = object : Parcelable.Creator<Resource> {
                override fun createFromParcel(p: Parcel): Resource {
                    // Reads back the ConnectedShare written by writeToParcel; the non-null
                    // assertion throws if the parcel held null there.
                    return Resource(p.readParcelable(Resource::class.java.classLoader)!!)
                }

                override fun newArray(size: Int): Array<Resource?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(resource, flags)
        }
    }

    data class Section(val type: SharesType) : ExternalShareListItem() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Section> = object : Parcelable.Creator<Section> {
                override fun createFromParcel(p: Parcel): Section {
                    // Restores the enum from the name written by writeToParcel; valueOf throws if
                    // no SharesType constant has that name, and the assertion throws on a null
                    // string.
                    return Section(SharesType.valueOf(p.readString()!!))
                }

                override fun newArray(size: Int): Array<Section?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(type.name)
        }
    }
}
