package com.meltarix.android.pcl.validation

/**
 * Holds information about the device and an account (if any).
 *
 * NOTE that we should now be using cocos for that.
 *
 * @param appVersion the version of the app.
 * @param deviceClass the class of the device.
 * @param osVersion the Android SDK INT.
 * @param language the device language.
 * @param currentTime the device time encoded in milliseconds since epoch.
 * @param isPayCustomer indicates whether the account is a paying user.
 * @param hashedAccountIds a list of hashed account ids
 */
@Deprecated("PCL should now use cocos")
class PCLValidationTarget (val appVersion: String,
                           val deviceClass: String,
                           val osVersion: Int,
                           val language: String,
                           val currentTime: Long,
                           val isPayCustomer: Boolean,
                           val hashedAccountIds: List<String>)
