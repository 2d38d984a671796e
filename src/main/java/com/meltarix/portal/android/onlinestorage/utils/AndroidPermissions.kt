/*
 * Answers media read and write permission questions for the running API level, using permission
 * sets the companion object picks once when the class is loaded. The read state counts how many
 * read permissions are granted, which tells full, partial and no access apart. The write check
 * counts as granted on API 29+ without asking the system. The companion also opens the app's
 * system settings page and checks whether any permission wants a rationale.
 */
package com.meltarix.portal.android.onlinestorage.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import dagger.Reusable

@Reusable
class AndroidPermissions(private val appContext: Context) {

    /**
     * Returns the shared companion array itself, so changing its elements affects every caller.
     */
    val readPermissions: Array<String>
        get() = Companion.readPermissions

    fun isReadPermissionGranted(): Boolean {
        return hasPermissions(readPermissions)
    }

    /**
     * Despite the "get" prefix, this is a property, and it is recomputed on each access.
     */
    val getReadPermissionState: ReadPermissionState
        get() {
            return checkReadPermissionState(readPermissions)
        }

    fun isWritePermissionGranted(): Boolean {
        // Scoped storage requested for API 29+.
        // Saving media no longer requires WRITE_EXTERNAL_STORAGE permission.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || hasPermission(writePermission)
    }

    /**
     * Checks READ_EXTERNAL_STORAGE on every API level, including those where readPermissions does
     * not contain it.
     */
    fun canSilentlyRequestMediaLocationPermission(): Boolean {
        return hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    fun hasPermission(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(appContext, permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Stops at the first permission not granted; an empty array gives true.
     */
    private fun hasPermissions(permissions: Array<String>): Boolean {
        permissions.forEach { permission ->
            if (ContextCompat.checkSelfPermission(appContext, permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    private fun checkReadPermissionState(permissions: Array<String>): ReadPermissionState {
        var grantedCount = 0
        permissions.forEach { permission ->
            if (hasPermission(permission)) {
                grantedCount++
            }
        }
        return when {
            // On API 33+ there are three permissions: 1 or 2 granted gives LIMITED, 3 gives
            // GRANTED, 0 gives DENIED. With a single permission the range 1..0 is empty, so only
            // GRANTED or DENIED can result.
            grantedCount in 1..permissions.size.minus(1) -> {
                ReadPermissionState.LIMITED
            }
            grantedCount == permissions.size -> {
                ReadPermissionState.GRANTED
            }
            else -> {
                ReadPermissionState.DENIED
            }
        }
    }

    companion object {

        @JvmField
        val readPermissions: Array<String>

        @JvmField
        val writePermission: String

        init {
            // API 33+ splits media reading into video and images, API 29–32 uses
            // READ_EXTERNAL_STORAGE, and both add ACCESS_MEDIA_LOCATION.
            readPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf(
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.ACCESS_MEDIA_LOCATION,
                )
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_MEDIA_LOCATION,
                )
            } else {
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                )
            }

            // On Q+ this holds ACCESS_MEDIA_LOCATION, but isWritePermissionGranted returns true on
            // Q+ before checking it.
            writePermission = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            } else {
                Manifest.permission.ACCESS_MEDIA_LOCATION
            }
        }

        @JvmStatic
        fun openAppSettings(context: Context) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // Builds a "package:" URI for this app so that the settings screen opens on its
            // details page.
            val uri = Uri.fromParts("package", context.packageName, null)
            intent.data = uri
            context.startActivity(intent)
        }

        @JvmStatic
        fun shouldShowRequestPermissionRationaleForAny(activity: Activity, permissions: Array<String>): Boolean {
            // True when at least one permission wants a rationale; an empty array gives false.
            return permissions.any { permission -> ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) }
        }
    }
}
