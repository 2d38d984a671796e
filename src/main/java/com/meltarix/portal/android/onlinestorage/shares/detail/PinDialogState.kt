/*
 * Describes which pin dialog to show and is parcelled so it can travel in fragment arguments. Each
 * subtype writes its own Parcelable code. ReadableShare and WritableShare store their flag as one
 * int, 1 or 0, and read any nonzero value back as true. HideDialog writes a placeholder int and
 * always restores the single object. The base hasPin field carries the flag, so callers can read
 * it without matching on the subtype.
 */
package com.meltarix.portal.android.onlinestorage.shares.detail

import android.os.Parcel
import android.os.Parcelable

sealed class PinDialogState(val hasPin: Boolean) : Parcelable {

    /**
     * In the fragment this state hides the pin-required notice and offers removal only when a pin
     * exists.
     */
    data class ReadableShare(val hasPincode: Boolean) : PinDialogState(hasPincode) {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (hasPincode) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ReadableShare> =
                object : Parcelable.Creator<ReadableShare> {
                    override fun createFromParcel(parcel: Parcel): ReadableShare {
                        return ReadableShare(parcel.readInt() != 0)
                    }

                    override fun newArray(size: Int): Array<ReadableShare?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * In the fragment this state always hides removal and shows the pin-required notice.
     */
    data class WritableShare(val hasPincode: Boolean) : PinDialogState(hasPincode) {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (hasPincode) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<WritableShare> =
                object : Parcelable.Creator<WritableShare> {
                    override fun createFromParcel(parcel: Parcel): WritableShare {
                        return WritableShare(parcel.readInt() != 0)
                    }

                    override fun newArray(size: Int): Array<WritableShare?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Its hasPin is false, so code that reads hasPin treats it like a share without a pin.
     */
    object HideDialog : PinDialogState(false) {
        @JvmField
        val CREATOR: Parcelable.Creator<HideDialog> = object : Parcelable.Creator<HideDialog> {
            override fun createFromParcel(parcel: Parcel): HideDialog {
                // The int written by writeToParcel is read and discarded, so the parcel position
                // moves past exactly what was written.
                parcel.readInt()
                return HideDialog
            }

            override fun newArray(size: Int): Array<HideDialog?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }
}
