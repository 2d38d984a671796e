package com.meltarix.portal.android.inapppurchase.data

import android.os.Parcel
import android.os.Parcelable
import com.meltarix.portal.android.inapppurchase.ui.model.CrownType
import com.meltarix.portal.android.inapppurchase.ui.model.Highlight

/**
 * Used on displaying the details of the product/subscription.
 *
 * @param productId is the id of the subscription.
 * @param name is the subscription title.
 * @param subtitle is the subscription description.
 * @param productImage is the image that will be displayed under the subscription title.
 * @param productHighlights list of all the product highlights.
 * @param pricing pricing of the product, can be null
 * @param hidePurchaseButton indicates whether the purchase button for the product should not be displayed
 * @param purchaseButtonText override for default purchase button text
 * @param isBestSeller indicates whether the subscription should be labeled as bestSeller.
 * @param isSpecial indicates whether the subscription is marked as special.
 * @param isActive contains flag of whether this subscription is currently active or not
 * @param crownType type of crown shown for the product
 * @param orderIndex index to order the products.
 * @param preselected reflects the preselection of the product.
 * @param legalInfo legal information object.
 */
data class ProductData(
    val productId: String,
    val name: String,
    val subtitle: String,
    val productImage: String,
    val productHighlights: List<Highlight>,
    val pricing: Pricing?,
    val hidePurchaseButton: Boolean = false,
    val purchaseButtonText: String? = null,
    val isBestSeller: Boolean = false,
    val isSpecial: Boolean = false,
    val isActive: Boolean = false,
    val crownType: CrownType = CrownType.NONE,
    val orderIndex: Int,
    val preselected: Boolean,
    val legalInfo: LegalInfo
) : Parcelable {

    /**
     * Equality covers all fifteen properties. productHighlights is compared element by element
     * through List equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductData) return false

        if (productId != other.productId) return false
        if (name != other.name) return false
        if (subtitle != other.subtitle) return false
        if (productImage != other.productImage) return false
        if (productHighlights != other.productHighlights) return false
        if (pricing != other.pricing) return false
        if (hidePurchaseButton != other.hidePurchaseButton) return false
        if (purchaseButtonText != other.purchaseButtonText) return false
        if (isBestSeller != other.isBestSeller) return false
        if (isSpecial != other.isSpecial) return false
        if (isActive != other.isActive) return false
        if (crownType != other.crownType) return false
        if (orderIndex != other.orderIndex) return false
        if (preselected != other.preselected) return false
        if (legalInfo != other.legalInfo) return false
        return true
    }

    /**
     * Mirrors equals. A null pricing adds 0, and each Boolean adds 1 or 0 via toInt.
     */
    override fun hashCode(): Int {
        var result = productId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + productImage.hashCode()
        result = 31 * result + productHighlights.hashCode()
        result = 31 * result + (pricing?.hashCode() ?: 0)
        result = 31 * result + hidePurchaseButton.toInt()
        result = 31 * result + (purchaseButtonText?.hashCode() ?: 0)
        result = 31 * result + isBestSeller.toInt()
        result = 31 * result + isSpecial.toInt()
        result = 31 * result + isActive.toInt()
        result = 31 * result + crownType.hashCode()
        result = 31 * result + orderIndex.hashCode()
        result = 31 * result + preselected.toInt()
        result = 31 * result + legalInfo.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProductData(productId=$productId, name=$name, subtitle=$subtitle, productImage=$productImage, " +
                "productHighlights=$productHighlights, pricing=$pricing, hidePurchaseButton=$hidePurchaseButton, " +
                "purchaseButtonText=$purchaseButtonText, isBestSeller=$isBestSeller, isSpecial=$isSpecial, " +
                "isActive=$isActive, crownType=$crownType, orderIndex=$orderIndex, preselected=$preselected, legalInfo=$legalInfo)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This is the parcel layout, read back in the same order by createFromParcel. Nested objects
     * are written inline with no size marker, so each reader must consume exactly what its writer
     * wrote.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productId)
        parcel.writeString(name)
        parcel.writeString(subtitle)
        parcel.writeString(productImage)
        // The count comes first so the reader knows how many Highlight blocks follow. An empty
        // list writes only 0.
        parcel.writeInt(productHighlights.size)
        productHighlights.forEach { highlight ->
            highlight.writeToParcel(parcel, flags)
        }

        // A presence flag comes before pricing. 0 means null and nothing follows; 1 means a
        // Pricing block follows.
        if (pricing == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            pricing.writeToParcel(parcel, flags)
        }

        parcel.writeInt(hidePurchaseButton.toInt())
        parcel.writeString(purchaseButtonText)
        parcel.writeInt(isBestSeller.toInt())
        parcel.writeInt(isSpecial.toInt())
        parcel.writeInt(isActive.toInt())
        // Written by enum name. CrownType.valueOf fails on read if the name is unknown.
        parcel.writeString(crownType.name)
        parcel.writeInt(orderIndex)
        parcel.writeInt(preselected.toInt())
        // legalInfo is written last and without a presence flag because the property is non-null.
        legalInfo.writeToParcel(parcel, flags)
    }

    /**
     * Encodes Booleans for writeInt and hashCode: true becomes 1, false becomes 0.
     */
    private fun Boolean.toInt(): Int {
        return if (this) 1 else 0
    }

    companion object CREATOR : Parcelable.Creator<ProductData> {
        override fun createFromParcel(parcel: Parcel): ProductData {
            val productId = parcel.readString()!!
            val name = parcel.readString()!!
            val description = parcel.readString()!!
            val imageTag = parcel.readString()!!

            // For example, a list of 4 highlights reads 4 here, then four Highlight blocks. A
            // count of 0 yields an empty list.
            val highlightSize = parcel.readInt()
            val highlights = mutableListOf<Highlight>()
            repeat(highlightSize) {
                highlights.add(Highlight.CREATOR.createFromParcel(parcel))
            }

            // Only 0 means absent. Any other value is followed by a Pricing block.
            val pricing = if (parcel.readInt() == 0) {
                null
            } else {
                Pricing.createFromParcel(parcel)
            }

            val hidePurchaseButton = parcel.readInt() != 0
            val purchaseButtonText = parcel.readString()
            val isBestSeller = parcel.readInt() != 0
            val isSpecial = parcel.readInt() != 0
            val isActive = parcel.readInt() != 0
            val crownType = CrownType.valueOf(parcel.readString()!!)
            val orderIndex = parcel.readInt()
            val preselected = parcel.readInt() != 0
            // Consumes the four strings written by legalInfo.writeToParcel.
            val legalInfo = LegalInfo.createFromParcel(parcel)
            return ProductData(
                productId,
                name,
                description,
                imageTag,
                highlights,
                pricing,
                hidePurchaseButton,
                purchaseButtonText,
                isBestSeller,
                isSpecial,
                isActive,
                crownType,
                orderIndex,
                preselected,
                legalInfo
            )
        }

        override fun newArray(size: Int): Array<ProductData?> {
            return arrayOfNulls(size)
        }
    }
}
