package com.meltarix.portal.android.inapppurchase.cocos

import com.meltarix.portal.android.cocos.CocosRequestExecutor
import com.meltarix.portal.android.inapppurchase.cocos.entities.IapCocosConfigDocument

/**
 * The look-ups the configuration download runs, in order.
 */
class CocosRequestExecutors(
    val cocosRequestExecutorList: List<CocosRequestExecutor<IapCocosConfigDocument>>
)
