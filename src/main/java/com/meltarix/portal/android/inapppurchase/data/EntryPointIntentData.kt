/*
 * Holds the names, ids, optional campaign and variant, and a feature flag of a purchase entry
 * point as an immutable value that can be compared, hashed, printed and passed through an Android
 * Parcel. Equality, hashing, printing and parceling each cover all eight constructor properties.
 * writeToParcel and CREATOR.createFromParcel must keep the same field order, because a Parcel is
 * read back by position.
 */
package com.meltarix.portal.android.inapppurchase.data

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmOverloads

/**
 * Data passed along with the intent of a purchase entry point.
 */
class EntryPointIntentData @JvmOverloads constructor(
    val displayName: String,
    val entryPointId: String,
    val obfuscatedAccountId: String,
    val brandName: String,
    val activeProductId: String = "",
    val campaign: String? = null,
    val variant: String? = null,
    val isIAPFSEnabled: Boolean = false
) : Parcelable {

    /**
     * Two instances are equal only when all eight properties match, and campaign and variant count
     * as equal when both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EntryPointIntentData) return false

        if (displayName != other.displayName) return false
        if (entryPointId != other.entryPointId) return false
        if (obfuscatedAccountId != other.obfuscatedAccountId) return false
        if (brandName != other.brandName) return false
        if (activeProductId != other.activeProductId) return false
        if (campaign != other.campaign) return false
        if (variant != other.variant) return false
        if (isIAPFSEnabled != other.isIAPFSEnabled) return false

        return true
    }

    /**
     * Folds each property into a 31-multiplier hash, with null as 0 and the flag as 1 or 0. Two
     * objects that differ only in isIAPFSEnabled, true against false, hash exactly 1 apart.
     */
    override fun hashCode(): Int {
        var result = displayName.hashCode()
        result = 31 * result + entryPointId.hashCode()
        result = 31 * result + obfuscatedAccountId.hashCode()
        result = 31 * result + brandName.hashCode()
        result = 31 * result + activeProductId.hashCode()
        result = 31 * result + (campaign?.hashCode() ?: 0)
        result = 31 * result + (variant?.hashCode() ?: 0)
        result = 31 * result + (if (isIAPFSEnabled) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "EntryPointIntentData(" +
            "displayName=$displayName, " +
            "entryPointId=$entryPointId, " +
            "obfuscatedAccountId=$obfuscatedAccountId, " +
            "brandName=$brandName, " +
            "activeProductId=$activeProductId, " +
            "campaign=$campaign, " +
            "variant=$variant, " +
            "isIAPFSEnabled=$isIAPFSEnabled)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the properties in constructor order. Adding, removing or reordering a field needs the
     * same change in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayName)
        parcel.writeString(entryPointId)
        parcel.writeString(obfuscatedAccountId)
        parcel.writeString(brandName)
        parcel.writeString(activeProductId)
        parcel.writeString(campaign)
        parcel.writeString(variant)
        parcel.writeInt((if (isIAPFSEnabled) 1 else 0))
    }

    companion object CREATOR : Parcelable.Creator<EntryPointIntentData> {
        /**
         * Reads the fields back by position. The five non-null strings use !!, so reading a null
         * into any of them throws. campaign and variant may come back null, and any nonzero int
         * becomes true.
         */
        override fun createFromParcel(parcel: Parcel): EntryPointIntentData {
            return EntryPointIntentData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<EntryPointIntentData?> {
            return arrayOfNulls(size)
        }
    }
}
