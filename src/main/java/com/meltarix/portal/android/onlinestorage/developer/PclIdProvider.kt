package com.meltarix.portal.android.onlinestorage.developer

import com.meltarix.android.pcl.local.LocalPclIdProvider

/**
 * The fixed id of the test in-app message that the developer menu adds, so that a new one replaces
 * it and it can be deleted again.
 */
class PclIdProvider : LocalPclIdProvider {
    override fun getLocalPclId(): String = DEVELOPER_PCL_ID

    private companion object {
        const val DEVELOPER_PCL_ID = "developer_test_pcl"
    }
}
