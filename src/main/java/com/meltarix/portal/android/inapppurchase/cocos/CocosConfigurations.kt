package com.meltarix.portal.android.inapppurchase.cocos

import com.meltarix.portal.android.cocos.CocosConfiguration

/**
 * The config-service look-ups of the IAP configuration, one per module type (the host uses
 * "CLOUD").
 */
class CocosConfigurations(val configurations: Map<String, CocosConfiguration>)
