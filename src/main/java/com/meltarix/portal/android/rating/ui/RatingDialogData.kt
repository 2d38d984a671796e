/*
 * Immutable set of dialog settings that travels from the builder to the fragment inside its
 * arguments Bundle. It is made Parcelable by hand: writeToParcel and the Parcel constructor must
 * handle the same fields in the same order with matching types. The framework rebuilds instances
 * through CREATOR.
 */
package com.meltarix.portal.android.rating.ui

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.DrawableRes

class RatingDialogData(
    val theme: Int,
    val title: String,
    val message: String,
    @DrawableRes val iconRes: Int,
    val positiveButtonString: String,
    val negativeButtonString: String,
    val neutralButtonString: String,
    val userVoiceUrl: String,
    val cancelable: Boolean
) : Parcelable {
    /**
     * Reads back in exactly the order writeToParcel writes. The !! calls throw if a string comes
     * back null, which the non-null constructor parameters never write.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(theme)
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeInt(iconRes)
        parcel.writeString(positiveButtonString)
        parcel.writeString(negativeButtonString)
        parcel.writeString(neutralButtonString)
        parcel.writeString(userVoiceUrl)
        // Parcel has no boolean write here, so true is stored as 1 and false as 0; the reader
        // treats any nonzero byte as true.
        parcel.writeByte(if (cancelable) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<RatingDialogData> {
        override fun createFromParcel(parcel: Parcel): RatingDialogData {
            return RatingDialogData(parcel)
        }

        override fun newArray(size: Int): Array<RatingDialogData?> {
            return arrayOfNulls(size)
        }
    }
}
