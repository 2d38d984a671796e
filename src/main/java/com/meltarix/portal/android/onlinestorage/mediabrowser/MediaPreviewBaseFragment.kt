package com.meltarix.portal.android.onlinestorage.mediabrowser

import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.apps.android.core.analytics.Analytics
import javax.inject.Inject

/**
 * A page of the media browser showing one resource ([item], of account [accountId], both from the
 * arguments [KEY_ITEM] and [KEY_USER_ID]). A tap on the page shows or hides the browser's toolbar
 * ([toggleImmersiveMode]).
 */
abstract class MediaPreviewBaseFragment : Fragment() {

    @Inject
    lateinit var analytics: Analytics

    val accountId: AccountId
        get() = BundleCompat.getParcelable(requireArguments(), KEY_USER_ID, AccountId::class.java)!!

    val item: Resource
        get() = BundleCompat.getParcelable(requireArguments(), KEY_ITEM, Resource::class.java)!!

    /**
     * Whether the browser's toolbar is shown; a page outside the browser has no toolbar to hide.
     */
    fun isToolboxVisible(): Boolean = (activity as? MediaBrowserActivity)?.isToolboxVisible() ?: true

    fun toggleImmersiveMode() {
        (activity as? MediaBrowserActivity)?.toggleImmersiveMode()
    }

    companion object {
        const val KEY_USER_ID = "KEY_USER_ID"
        const val KEY_ITEM = "KEY_ITEM"
    }
}
