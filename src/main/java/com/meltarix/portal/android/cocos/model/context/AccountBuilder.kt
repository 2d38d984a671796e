/*
 * Collects account fields through chained setters and turns them into an Account on build. Each
 * setter returns the same builder via apply, so calls chain in any order, and the id, brand and
 * paymail flag must all be set first.
 */
package com.meltarix.portal.android.cocos.model.context

import com.meltarix.portal.android.cocos.model.context.types.AccountBrand

class AccountBuilder {
    private var hashedAccountId: String? = null
    private var brand: AccountBrand? = null
    private var isPaymail: Boolean? = null
    private var properties: MutableMap<String, Any> = mutableMapOf()

    fun setHashedAccountId(hashedAccountId: String) = apply { this.hashedAccountId = hashedAccountId }
    fun setBrand(brand: AccountBrand) = apply { this.brand = brand }
    fun setIsPaymail(isPaymail: Boolean) = apply { this.isPaymail = isPaymail }
    fun putProperty(key: String, value: Any) = apply { this.properties[key] = value }

    /**
     * Throws IllegalArgumentException for the first unset field, checked in the order id, brand,
     * paymail; properties may stay empty.
     */
    fun build() = Account(
        hashedAccountId = hashedAccountId ?: throw IllegalArgumentException("HashedAccountId needs to be set"),
        brand = brand ?: throw IllegalArgumentException("AccountBrand needs to be set"),
        isPaymail = isPaymail ?: throw IllegalArgumentException("isPaymail needs to be set"),
        properties = properties,
    )
}
