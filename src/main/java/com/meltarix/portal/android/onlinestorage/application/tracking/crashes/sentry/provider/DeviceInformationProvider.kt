/*
 * Reports device facts for crash reports, taken from android.os.Build and the current resource
 * configuration. Most values are read straight from Build. isEmulator combines three string
 * heuristics over the fingerprint, the model and the manufacturer, brand, device and product.
 * family and orientation derive text from Build.MODEL and the configuration; if that throws, they
 * log the exception and return a default.
 */
package com.meltarix.portal.android.onlinestorage.application.tracking.crashes.sentry.provider

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import kotlin.text.Regex
import timber.log.Timber

class DeviceInformationProvider(private val context: Context) {

    val isEmulator: Boolean
        get() {
            var isEmulator = false

            try {
                // The checks short-circuit in order: fingerprint, then model, then device. If a
                // later check throws, the result so far is kept; if the first throws, the result
                // is false.
                isEmulator = checkFingerPrint()
                isEmulator = isEmulator || checkBuildModel() || checkDevice()
            } catch (e: Exception) {
                Timber.e(e, "Error checking whether application is running in an emulator.")
            }

            return isEmulator
        }

    val family: String
        get() {
            var deviceFamily = ""

            try {
                val deviceModel = Build.MODEL
                // Takes the first space-separated word, so "Pixel 7 Pro" gives "Pixel". An empty
                // model splits into one empty part, which dropLastWhile removes. Indexing then
                // throws, and the caught exception leaves "".
                val modelParts =
                    deviceModel.split(Regex(" ")).dropLastWhile { it.isEmpty() }.toTypedArray()
                deviceFamily = modelParts[0]
            } catch (e: Exception) {
                Timber.e(e, "Error getting device family.")
            }

            return deviceFamily
        }

    val cpuArchitecture: String
        get() = Build.SUPPORTED_ABIS.joinToString()

    val buildId: String
        get() = Build.ID

    val model: String
        get() = Build.MODEL

    val brand: String
        get() = Build.BRAND

    val manufacturer: String
        get() = Build.MANUFACTURER

    val orientation: String
        get() {
            var orientation = "unknown"

            try {
                val orientationConfig = context.resources.configuration.orientation
                // Any other configuration value, such as undefined, leaves "unknown".
                if (orientationConfig == Configuration.ORIENTATION_PORTRAIT) {
                    orientation = "portrait"
                } else if (orientationConfig == Configuration.ORIENTATION_LANDSCAPE) {
                    orientation = "landscape"
                }
            } catch (e: Exception) {
                Timber.e(e, "Error getting device orientation.")
            }

            return orientation
        }

    private fun checkFingerPrint(): Boolean {
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
    }

    private fun checkBuildModel(): Boolean {
        return (Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86"))
    }

    /**
     * Checks manufacturer, brand, device and product for emulator values.
     */
    private fun checkDevice(): Boolean {
        // && binds tighter than ||, so brand and device must both start with "generic" for that
        // clause to match.
        return (Build.MANUFACTURER.contains("Genymotion")
                || Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")
                || Build.PRODUCT == "google_sdk")
    }
}
