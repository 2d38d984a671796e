/*
 * Holds the two resource IDs of an onboarding page and makes them Parcelable so they can be passed
 * in fragment arguments.
 */
package com.meltarix.portal.android.onlinestorage.onboarding

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class OnboardingPageModel(@DrawableRes val largeImage: Int, @StringRes val text: Int) : Parcelable {
    /**
     * This reads in the same order that writeToParcel writes, image first and then text; changing
     * only one of the two orders would swap the fields.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(largeImage)
        parcel.writeInt(text)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OnboardingPageModel> {
        override fun createFromParcel(parcel: Parcel): OnboardingPageModel {
            return OnboardingPageModel(parcel)
        }

        override fun newArray(size: Int): Array<OnboardingPageModel?> {
            return arrayOfNulls(size)
        }
    }
}
