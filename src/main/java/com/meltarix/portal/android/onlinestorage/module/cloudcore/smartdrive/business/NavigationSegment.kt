/*
 * Represents one folder in a navigation path, together with the scroll position to restore when
 * the user returns to it, and lets Android parcel it. The Parcel constructor reads the two values
 * in the same order that writeToParcel writes them. CREATOR rebuilds instances through that
 * constructor.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business

import android.os.Parcel
import android.os.Parcelable

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.fragment.ScrollPosition

/**
 * A navigation segment represents a folder we are navigated to.
 * Folder are containers for other resource types, such as files or sub-folders.
 */
data class NavigationSegment(
    val resource: Resource,
    var scrollPosition: ScrollPosition? = ScrollPosition(
        0,
        0
    )
) : Parcelable {
    /**
     * The read order must match writeToParcel. The resource must come back non-null, while a null
     * scrollPosition stays null instead of taking the default.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(Resource::class.java.classLoader)!!,
        parcel.readParcelable(ScrollPosition::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(resource, flags)
        parcel.writeParcelable(scrollPosition, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NavigationSegment> {
        override fun createFromParcel(parcel: Parcel): NavigationSegment {
            return NavigationSegment(
                parcel
            )
        }

        override fun newArray(size: Int): Array<NavigationSegment?> {
            return arrayOfNulls(size)
        }
    }
}
