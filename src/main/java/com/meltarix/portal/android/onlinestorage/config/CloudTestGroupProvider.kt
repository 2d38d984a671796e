package com.meltarix.portal.android.onlinestorage.config

import javax.inject.Inject

/**
 * The A/B test groups this installation belongs to; the tracking pixels name them.
 */
class CloudTestGroupProvider @Inject constructor() {

    /**
     * No A/B test runs in this version: the category picker variant (see categorypicker) is
     * stored by nobody, so this installation belongs to no test group.
     */
    fun getCloudTestGroups(): List<String> = emptyList()
}
