package com.meltarix.portal.apps.android.core.notifications.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

/**
 * @return whether the app may post notifications: they are enabled for the app and, from
 * Android 13 on, the notification permission is granted
 */
fun NotificationManagerCompat.canPostNotifications(context: Context): Boolean {
    val permissionGranted = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
        ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
    return permissionGranted && areNotificationsEnabled()
}
