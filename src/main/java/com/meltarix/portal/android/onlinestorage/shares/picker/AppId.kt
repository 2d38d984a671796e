package com.meltarix.portal.android.onlinestorage.shares.picker

/**
 * An app activity that can receive a shared file or link. The string form
 * `<packageName>/<activityQualifiedClass>` is how SharingPickerStore keeps it.
 */
data class AppId(
    val packageName: String,
    val activityQualifiedClass: String,
) {
    override fun toString(): String = "$packageName/$activityQualifiedClass"
}
