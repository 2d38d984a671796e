package com.meltarix.android.pcl.ui

import android.net.Uri

/**
 * Parses action strings into [Uri]s (a seam for tests).
 */
open class UriBuilderWrapper {
    open fun parse(action: String): Uri = Uri.parse(action)
}
