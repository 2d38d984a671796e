/*
 * Reports whether the host screen's current main fragment is a SmartDriveFragment; either overload
 * gives false for a null activity or one that is not a HostActivityApi.
 */
package com.meltarix.portal.android.onlinestorage.utils

import android.app.Activity
import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.onlinestorage.homescreen.SmartDriveFragment
import kotlin.jvm.JvmStatic

@ExcludeFromJacocoGeneratedReport
object HostHelper {

    @JvmStatic
    fun isCloudTabSelected(hostActivity: Activity?): Boolean {
        return hostActivity is HostActivityApi && hostActivity.getCurrentMainFragment() is SmartDriveFragment
    }

    @JvmStatic
    fun isCloudTabSelected(hostActivityApi: HostActivityApi?): Boolean {
        // On a null argument the safe call yields null, which fails the type check, so the result
        // is false.
        return hostActivityApi?.getCurrentMainFragment() is SmartDriveFragment
    }
}
