/*
 * Gathers app, device, account and free-form property values through chained setters and assembles
 * them into a nested CocosContext: a Client holding App, Device and the accounts. Setters only
 * store values, and all validation happens in build, which throws on the first missing or invalid
 * field. Setting the version name also derives a numeric version at that moment, so the two stay
 * in step. Among the App strings, country is the only one build lets stay null.
 */
package com.meltarix.portal.android.cocos.model.context

import com.meltarix.portal.android.cocos.model.context.types.AppBrand

class CocosContextBuilder {
    private var appName: String? = null
    private var versionName: String? = null
    private var versionNameInt: Int? = null
    private var appBrand: AppBrand? = null
    private var versionCode: Int? = null
    private var language: String? = null
    private var country: String? = null
    /**
     * Defaults to false, so build never fails on it.
     */
    private var isDebug: Boolean = false
    private var customAppProps: MutableMap<String, Any> = mutableMapOf()

    private var deviceType: String? = null
    private var osVersion: Int? = null
    private var manufacturer: String? = null
    private var model: String? = null

    private val accountList: MutableList<Account> = mutableListOf()

    private var generalProperties: MutableMap<String, Any> = mutableMapOf()
    private var deviceProperties: MutableMap<String, Any> = mutableMapOf()

    fun setAppName(appName: String) = apply { this.appName = appName }
    /**
     * The numeric version is derived here rather than in build, and calling setVersionName again
     * overwrites both values.
     */
    fun setVersionName(versionName: String) = apply {
        this.versionName = versionName
        this.versionNameInt = computeVersionNameInt(versionName)
    }
    fun setAppBrand(appBrand: AppBrand) = apply { this.appBrand = appBrand }
    fun setVersionCode(versionCode: Int) = apply { this.versionCode = versionCode }
    fun setLanguage(language: String) = apply { this.language = language }
    fun setCountry(country: String) = apply { this.country = country }
    fun setDebug(isDebug: Boolean) = apply { this.isDebug = isDebug }
    fun putAppProperty(key: String, value: Any) = apply { this.customAppProps[key] = value }
    /**
     * Both store the value as an app property under a fixed key, so a putAppProperty call with the
     * same key replaces it.
     */
    fun setElapsedTimeSinceInstall(elapsedTimeMillis: Long) = putAppProperty("elapsedTimeSinceInstall", elapsedTimeMillis)
    fun setElapsedTimeSinceUpdate(elapsedTimeMillis: Long) = putAppProperty("elapsedTimeSinceUpdate", elapsedTimeMillis)

    fun setDeviceType(deviceType: String) = apply { this.deviceType = deviceType }
    fun setOsVersion(osVersion: Int) = apply { this.osVersion = osVersion }
    fun setManufacturer(manufacturer: String) = apply { this.manufacturer = manufacturer }
    fun setModel(model: String) = apply { this.model = model }

    /**
     * Accounts keep insertion order and duplicates, and build reports their number as
     * accountCount.
     */
    fun addAccount(account: Account) = apply { this.accountList.add(account) }

    fun putGeneralProperty(key: String, value: Any) = apply { this.generalProperties[key] = value }
    fun putDeviceProperty(key: String, value: Any) = apply { this.deviceProperties[key] = value }

    /**
     * Each call builds a new context from the current state and hands over the builder's own map
     * and list instances. An unparsable version name yields versionInt -1, which passes the null
     * check.
     */
    fun build(): CocosContext {
        return CocosContext(
            client = Client(
                app = App(
                    name = requireNotNullNotBlank(appName) { "AppName must be set" },
                    version = requireNotNullNotBlank(versionName) { "VersionName must be set" },
                    versionInt = versionNameInt ?: throw IllegalArgumentException("VersionNameInt must be set"),
                    versionBuild = requireLargerThanZero(versionCode) { "VersionCode must be set" },
                    cacheLanguageTag = requireNotNullNotBlank(language) { "Language should not be empty" },
                    cacheCountry = country,
                    brand = appBrand ?: throw IllegalArgumentException("AppBrand must be set"),
                    isDebug = isDebug,
                    accountCount = accountList.size,
                    properties = customAppProps,
                ),
                device = Device(
                    type = requireNotNullNotBlank(deviceType) { "DeviceType must be set" },
                    osVersion = requireLargerThanZero(osVersion) { "OsVersion must be set" },
                    manufacturer = requireNotNullNotBlank(manufacturer) { "Manufacturer must be set" },
                    model = requireNotNullNotBlank(model) { "Model must be set" },
                    properties = deviceProperties,
                ),
                accounts = accountList,
            ),
            properties = generalProperties,
        )
    }

    /**
     * Rejects null, empty and whitespace-only strings with IllegalArgumentException; after
     * require, a smart cast lets the value be returned as non-null.
     */
    private fun requireNotNullNotBlank(value: String?, message: () -> String): String {
        require(!value.isNullOrBlank(), message)
        return value
    }

    /**
     * A null value throws NullPointerException from !! before the message is used; zero or a
     * negative value throws IllegalArgumentException.
     */
    private fun requireLargerThanZero(value: Int?, message: () -> String): Int =
        value!!.apply { require(this > 0, message) }

    /**
     * Drops any suffix after the first hyphen, then weights up to three dot segments: "2.5.3-beta"
     * becomes 2*100000 + 5*1000 + 3*10 = 205030, and "2.5" becomes 205000. Four or more segments,
     * or a non-integer segment such as "2.x", gives -1.
     */
    private fun computeVersionNameInt(versionName: String): Int = try {
        val segments = versionName.substringBefore("-").split(".")
        when (segments.size) {
            1 -> segments[0].toInt() * 100_000
            2 -> segments[0].toInt() * 100_000 + segments[1].toInt() * 1_000
            3 -> segments[0].toInt() * 100_000 + segments[1].toInt() * 1_000 + segments[2].toInt() * 10
            else -> -1
        }
    } catch (ex: Exception) {
        -1
    }
}
