/*
 * Enumerates folder kinds, each paired with the fixed string held in its value property.
 */
package com.meltarix.portal.apps.android.core.analytics.model

enum class AnalyticsFolderType(val value: String) {
    Root("root"),
    Trash("trash"),
    Search("search"),
    UserDefined("user_defined"),
    LatestEdit("latest-edit"),
    AllShared("all-shared"),
    PhotosVideos("photos-videos"),
}
