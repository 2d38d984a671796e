package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.aspect

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meltarix.portal.android.onlinestorage.mediaviewer.aspect.AspectViewHolder
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider
import com.meltarix.portal.android.onlinestorage.shares.ShareLabelsProvider

/**
 * The share of the file: active, protected by a PIN or expired, until when, and a button to edit
 * it. Hidden for a file that is not shared.
 */
class ShareInfoAspectViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    clickListener: View.OnClickListener,
    private val shareExpirityDecider: ShareExpirityDecider,
    private val shareLabelsProvider: ShareLabelsProvider,
) : AspectViewHolder<Resource>(inflater, parent, clickListener) {

    override fun update(data: Resource) {
        if (!data.isShared) {
            setVisible(false)
            return
        }
        val isExpired = shareExpirityDecider.isExpired(data.shareExpiration)
        val icon = when {
            isExpired -> R.drawable.cloud_ic_resource_share_expired
            data.isSharePinProtected -> R.drawable.cloud_ic_resource_share_pin
            else -> R.drawable.cloud_ic_resource_share
        }
        setData(
            shareLabelsProvider.getShareStatusText(isExpired),
            shareLabelsProvider.getShareExpirationFullText(data.shareExpiration),
            icon,
            resources.getString(R.string.cloud_menu_edit_share)
        )
        setVisible(true)
    }
}
