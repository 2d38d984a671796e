/*
 * Edge-to-edge helpers: pick a status bar style from brand and night mode, let a window draw
 * behind transparent, unscrimmed system bars and display cutouts, and install compat insets
 * dispatch on a view found by id. The AmxEdgeToEdge object forwards to these functions so Java can
 * call them statically.
 */
@file:JvmName("AmxEdgeToEdgeExtensions")

package com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.annotation.IdRes
import androidx.core.view.ViewGroupCompat
import androidx.core.view.WindowCompat

import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport
import com.meltarix.portal.android.lib.brand.BrandHelper

@ExcludeFromJacocoGeneratedReport
fun ComponentActivity.brandedStatusBar() = if (BrandHelper.detectBrand(packageName) == 1) {
    // Only the night bits of uiMode are compared, and only UI_MODE_NIGHT_NO counts as day, so an
    // undefined night mode takes the auto branch.
    if (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_NO) {
        SystemBarStyle.light(
            android.graphics.Color.argb(255, 255, 216, 0),
            android.graphics.Color.argb(255, 255, 216, 0)
        )
    } else {
        SystemBarStyle.auto(
            android.graphics.Color.TRANSPARENT,
            android.graphics.Color.argb(128, 27, 27, 27)
        )
    }
} else {
    SystemBarStyle.dark(android.graphics.Color.TRANSPARENT)
}

@ExcludeFromJacocoGeneratedReport
fun enableCompat(window: Window) {
    // From here content lays out under the system bars, so views must apply insets themselves.
    WindowCompat.setDecorFitsSystemWindows(window, false)

    window.statusBarColor = Color.TRANSPARENT
    window.navigationBarColor = Color.TRANSPARENT

    val sdkInt = Build.VERSION.SDK_INT
    if (sdkInt >= Build.VERSION_CODES.P) {
        val desiredDisplayCutoutMode = if (sdkInt >= Build.VERSION_CODES.R) {
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
        } else {
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        // Reassigning window.attributes pushes the changed cutout mode to the window; editing the
        // returned params alone does not apply it.
        if (window.attributes.layoutInDisplayCutoutMode != desiredDisplayCutoutMode) {
            window.attributes.layoutInDisplayCutoutMode = desiredDisplayCutoutMode
            window.attributes = window.attributes
        }
    }

    if (sdkInt >= Build.VERSION_CODES.Q) {
        window.isStatusBarContrastEnforced = false
        window.isNavigationBarContrastEnforced = false
    }
}

@ExcludeFromJacocoGeneratedReport
fun Activity.installCompatInsetsDispatch(@IdRes id: Int) {
    // If no view has this id, nothing is installed and no error is raised.
    findViewById<View>(id)?.let { ViewGroupCompat.installCompatInsetsDispatch(it) }
}

/**
 * The edge-to-edge helpers in the call form of their callers: `AmxEdgeToEdge.x(activity, …)` from
 * Kotlin and Java alike.
 */
object AmxEdgeToEdge {

    @JvmStatic
    fun brandedStatusBar(activity: ComponentActivity) = activity.brandedStatusBar()

    @JvmStatic
    fun enableCompat(window: Window) = com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.enableCompat(window)

    @JvmStatic
    fun installCompatInsetsDispatch(activity: Activity, @IdRes id: Int) = activity.installCompatInsetsDispatch(id)
}
