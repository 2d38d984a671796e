package com.meltarix.portal.android.onlinestorage.utils.deviceinfo

import android.content.Context

/**
 * Package information of the app; the injectable form of
 * [com.meltarix.portal.android.onlinestorage.deviceinfo.PackageInformation].
 */
class PackageInformation(context: Context) :
    com.meltarix.portal.android.onlinestorage.deviceinfo.PackageInformation(context)
