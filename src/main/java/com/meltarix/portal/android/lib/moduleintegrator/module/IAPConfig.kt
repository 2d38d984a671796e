package com.meltarix.portal.android.lib.moduleintegrator.module

import com.meltarix.portal.android.cocos.CocosConfiguration

/**
 * The in-app purchase set-up of a module: where its products are looked up.
 */
interface IAPConfig {
    fun getCocosConfig(): CocosConfiguration
}
