/*
 * Holds a config product and a Play Store detail, which the downloader converts together into one
 * stored product row.
 */
package com.meltarix.portal.android.inapppurchase.cocos

import com.meltarix.portal.android.inapppurchase.cocos.entities.CocosProduct
import com.meltarix.portal.android.inapppurchase.cocos.entities.PlayStoreDetail

data class ProductUnion(val cocos: CocosProduct, val playStore: PlayStoreDetail)
