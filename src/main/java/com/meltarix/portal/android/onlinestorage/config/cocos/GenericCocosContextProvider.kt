/*
 * Builds a CoCoS request context pre-filled with device, locale, build and account details, and
 * leaves the conversion of accounts to subclasses. Each read of preFilledBuilder creates a new
 * builder and sets the fixed fields. It overrides the brand when package info is present and adds
 * one converted account per entry in accounts, in array order. Callers may keep adding to the
 * returned builder before they use it.
 */
package com.meltarix.portal.android.onlinestorage.config.cocos

import android.content.pm.PackageInfo
import android.os.Build

import com.meltarix.portal.android.cocos.model.context.Account
import com.meltarix.portal.android.cocos.model.context.CocosContextBuilder
import com.meltarix.portal.android.cocos.model.context.types.AppBrand
import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.modules.HostBuildConfig
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation

import java.util.Locale
import java.util.MissingResourceException

abstract class GenericCocosContextProvider<in T>(
        private val deviceClass: String,
        private val accounts: Array<T>,
        private val packageInfo: PackageInfo?,
        private val packageInformation: PackageInformation,
        private val appSettingsPreferences: AppSettingsPreferences) {

    /**
     * Called once for each element of accounts on every read of preFilledBuilder.
     */
    protected abstract fun getCocosAccount(account: T): Account

    val preFilledBuilder: CocosContextBuilder get() {
        val cocosContextBuilder = CocosContextBuilder()

        // Joins language and country with an underscore, so en and US give en_US. An empty country
        // leaves a trailing underscore, as in en_.
        val fullLocale = Locale.getDefault().language + "_" + Locale.getDefault().country

        cocosContextBuilder.setAppName("file")
        cocosContextBuilder.setDebug(HostBuildConfig.isDebug())
        cocosContextBuilder.setDeviceType(deviceClass)
        // UNKNOWN is only the default. It remains in place when packageInfo is null, and otherwise
        // it is overwritten below.
        cocosContextBuilder.setAppBrand(AppBrand.UNKNOWN)
        cocosContextBuilder.setLanguage(fullLocale)
        cocosContextBuilder.setCountry(getISO3166Alpha3CountryCode())
        cocosContextBuilder.setManufacturer(Build.MANUFACTURER)
        cocosContextBuilder.setModel(Build.MODEL)
        cocosContextBuilder.setOsVersion(Build.VERSION.SDK_INT)
        // The version name is a fixed string, while the version code is read from
        // packageInformation.
        cocosContextBuilder.setVersionName("7.26.0")
        cocosContextBuilder.setVersionCode(packageInformation.versionCode)
        cocosContextBuilder.putGeneralProperty("bucket", appSettingsPreferences.cocosBucket)

        packageInfo?.let {
            cocosContextBuilder.setAppBrand(getAppBrand(BrandHelper.detectBrand(it.packageName)))
        }

        accounts.forEach {
            cocosContextBuilder.addAccount(getCocosAccount(it))
        }

        return cocosContextBuilder
    }

    // Maps the brand id returned by BrandHelper.detectBrand to the CoCoS app brand
    private fun getAppBrand(brand: Int): AppBrand {
        // Any brand id other than the four listed falls back to UNKNOWN.
        return when (brand) {
            0 -> AppBrand.GMX
            1 -> AppBrand.WEBDE
            2 -> AppBrand.MAILCOM
            3 -> AppBrand.EUE
            else -> AppBrand.UNKNOWN
        }
    }

    /**
     * Returns an empty string when the default locale has no three-letter country code, so
     * building the context does not fail.
     */
    private fun getISO3166Alpha3CountryCode(): String {
        return try {
            Locale.getDefault().isO3Country
        } catch (e: MissingResourceException) {
            ""
        }
    }
}
