/*
 * Pairs a text line with a checkmark or dash marker and parcels both fields by hand.
 */
package com.meltarix.portal.android.inapppurchase.ui.model

import android.os.Parcel
import android.os.Parcelable

data class Highlight(
    val text: String,
    val highlightType: HighlightType
) : Parcelable {

    /**
     * Zero because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Written inline inside a ProductData parcel: the text, then the type's value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        // The type is stored as its value code, so reordering enum constants won't change parcels.
        parcel.writeInt(highlightType.value)
    }

    companion object CREATOR : Parcelable.Creator<Highlight> {
        override fun createFromParcel(parcel: Parcel): Highlight {
            // Fields are read in the order writeToParcel wrote them; an unknown type code falls
            // back to CHECKMARK.
            return Highlight(parcel.readString()!!, HighlightType.fromInt(parcel.readInt()))
        }

        override fun newArray(size: Int): Array<Highlight?> = arrayOfNulls(size)
    }
}
