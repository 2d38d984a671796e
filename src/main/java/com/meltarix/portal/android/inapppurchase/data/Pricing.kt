package com.meltarix.portal.android.inapppurchase.data

import android.os.Parcel
import android.os.Parcelable
import com.meltarix.portal.android.inapppurchase.ui.model.PricingPeriod

/**
 * Price details (trial length, amount, payment frequency) of a product.
 * Part of the [ProductData].
 *
 * @param price for the product (contains the currency).
 * @param pricingPeriod reflects the frequency of payment.
 * @param trialPeriodDays reflects the length of the trial period if any.
 */
data class Pricing(
    val price: String,
    val pricingPeriod: PricingPeriod,
    val trialPeriodDays: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(price)
        // The period is written as its enum name, so renaming a PricingPeriod constant breaks
        // reading parcels that carry the old name.
        parcel.writeString(pricingPeriod.name)
        parcel.writeInt(trialPeriodDays)
    }

    companion object CREATOR : Parcelable.Creator<Pricing> {
        override fun createFromParcel(parcel: Parcel): Pricing {
            // valueOf throws IllegalArgumentException when the name has no matching constant.
            return Pricing(
                parcel.readString()!!,
                PricingPeriod.valueOf(parcel.readString()!!),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Pricing?> {
            return arrayOfNulls(size)
        }
    }
}
