package com.meltarix.android.pcl.controller

import com.meltarix.android.pcl.validation.CocosPCLValidationTarget
import com.meltarix.portal.android.cocos.CocosConfiguration

/**
 * Configuration of the PCL download from the config service: the look-up (context, endpoint,
 * bundle), what the messages are validated against and the database they are stored in.
 */
interface CocosPCLConfiguration : CocosConfiguration {
    fun getPCLValidationTarget(): CocosPCLValidationTarget

    fun getPclDatabaseName(): String
}
