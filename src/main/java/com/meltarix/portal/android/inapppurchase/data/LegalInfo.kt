/*
 * Holds optional legal texts for a product as a value that can be compared, hashed, printed and
 * passed through an Android Parcel. Only contractUrl can be read from outside the class. Every
 * field may be null, and each of these operations covers all four fields in constructor order.
 */
package com.meltarix.portal.android.inapppurchase.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Used to host any legal text requirements.
 * Part of the [ProductData].
 *
 * @param contractUrl contract url link.
 * @param clickableText text that when clicked, opens up the url
 * @param contractAndCancellationDetails contract and cancellation description
 * @param remarks - addition remarks
 */
class LegalInfo(
    val contractUrl: String?,
    private val clickableText: String? = null,
    private val contractAndCancellationDetails: String? = null,
    private val remarks: String? = null
) : Parcelable {
    /**
     * Equal only when all four fields match, so two instances with the same contractUrl but
     * different private texts are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LegalInfo) return false

        if (contractUrl != other.contractUrl) return false
        if (clickableText != other.clickableText) return false
        if (contractAndCancellationDetails != other.contractAndCancellationDetails) return false
        if (remarks != other.remarks) return false

        return true
    }

    /**
     * Combines the four fields with a 31 multiplier and counts null as 0, so an instance with
     * every field null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = contractUrl?.hashCode() ?: 0
        result = 31 * result + (clickableText?.hashCode() ?: 0)
        result = 31 * result + (contractAndCancellationDetails?.hashCode() ?: 0)
        result = 31 * result + (remarks?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LegalInfo(contractUrl=$contractUrl, clickableText=$clickableText, contractAndCancellationDetails=$contractAndCancellationDetails, remarks=$remarks)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes all four strings in constructor order, nulls included, and createFromParcel must read
     * them in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contractUrl)
        parcel.writeString(clickableText)
        parcel.writeString(contractAndCancellationDetails)
        parcel.writeString(remarks)
    }

    companion object CREATOR : Parcelable.Creator<LegalInfo> {
        /**
         * Reads without null assertions, so null fields survive the round trip unchanged.
         */
        override fun createFromParcel(parcel: Parcel): LegalInfo {
            return LegalInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<LegalInfo?> {
            return arrayOfNulls(size)
        }
    }

}
