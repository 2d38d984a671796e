package com.meltarix.portal.android.onlinestorage.utils.deviceinfo

import android.app.ActivityManager
import android.content.Context

/**
 * Whether the app is pinned to the screen (lock task mode), in which it must not start other
 * apps.
 */
object LockTaskMode {

    @JvmStatic
    fun isAppInLockTaskMode(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return activityManager.lockTaskModeState != ActivityManager.LOCK_TASK_MODE_NONE
    }
}
