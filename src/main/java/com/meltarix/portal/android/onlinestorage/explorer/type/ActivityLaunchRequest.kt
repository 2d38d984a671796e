package com.meltarix.portal.android.onlinestorage.explorer.type

import android.content.Intent

/**
 * A view model's request to start an activity. The request code tells the fragment how to launch
 * it (101 file picker, 103 copy, 104 move, 105 search).
 */
data class ActivityLaunchRequest(
    val intent: Intent,
    val requestCode: Int
)
