/*
 * Tells whether an incoming Intent is one the online storage module handles.
 */
package com.meltarix.portal.android.onlinestorage.modules

import android.content.Intent
import com.meltarix.portal.android.lib.moduleintegrator.module.IntentResolver
import com.meltarix.portal.android.onlinestorage.module.cloudcore.deeplink.hasCloudDeeplink
import dagger.Reusable

@Reusable
class OnlineStorageIntentResolver : IntentResolver {

    /**
     * True for either exact action string or for a cloud deeplink; a null action matches neither
     * string.
     */
    override fun canHandleIntent(intent: Intent) = (
        "info.layer.direct.module.link" == intent.action ||
            "SWITCH_TO_ONLINE_STORAGE_TAB" == intent.action ||
            intent.hasCloudDeeplink()
        )
}
