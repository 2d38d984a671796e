package com.meltarix.portal.android.inapppurchase.cocos

import com.meltarix.portal.android.cocos.CocosConfiguration
import com.meltarix.portal.android.cocos.CocosRequestExecutor
import com.meltarix.portal.android.cocos.DefaultCocosRequestExecutor
import com.meltarix.portal.android.cocos.TypeConstructor
import com.meltarix.portal.android.cocos.configurationtypes.GenericConfigurationType
import com.meltarix.portal.android.inapppurchase.cocos.entities.IapCocosConfigDocument
import okhttp3.OkHttpClient

/**
 * Looks the IAP configuration of one module type up at the config service; the rows it yields are
 * stored under [moduleType].
 */
internal class IapCocosRequestExecutor(
    val moduleType: String,
    cocosConfiguration: CocosConfiguration,
    isUseDraftCocos: Boolean,
    okHttpClient: OkHttpClient
) : CocosRequestExecutor<IapCocosConfigDocument> by DefaultCocosRequestExecutor(
    cocosConfiguration,
    TypeConstructor.constructType(IapCocosConfigDocument::class.java),
    isUseDraftCocos,
    GenericConfigurationType(),
    okHttpClient
)
