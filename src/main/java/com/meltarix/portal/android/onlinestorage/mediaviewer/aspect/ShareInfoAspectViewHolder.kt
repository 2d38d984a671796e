/*
 * Shows or hides the share-information row for the current media item, depending on whether it has
 * a share. When a share exists, update builds a ShareDescription from the expiry decider and the
 * label provider, then passes its texts and icon to setData with the edit-share label. When no
 * share exists, the row is only hidden.
 */
package com.meltarix.portal.android.onlinestorage.mediaviewer.aspect

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.meltarix.portal.android.lib.util.Optional
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ShareDetail
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider
import com.meltarix.portal.android.onlinestorage.shares.ShareLabelsProvider

internal class ShareInfoAspectViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    clickListener: View.OnClickListener,
    private val shareExpirityDecider: ShareExpirityDecider,
    private val shareLabelsProvider: ShareLabelsProvider
) :
    AspectViewHolder<Optional<ShareDetail>>(
        inflater, parent, clickListener
    ) {

    /**
     * An absent Optional only hides the row, so any earlier texts and icon stay in the view until
     * the next present value replaces them.
     */
    public override fun update(shareDetail: Optional<ShareDetail>) {
        if (shareDetail.isPresent) {
            val shareDescription = getShareDescription(shareDetail.value)
            setData(
                shareDescription.shareExpirationTitle,
                shareDescription.shareExpirationSubtitle,
                shareDescription.shareStatusIcon,
                resources.getString(R.string.cloud_menu_edit_share)
            )
            setVisible(true)
        } else {
            setVisible(false)
        }
    }

    private fun getShareDescription(shareDetail: ShareDetail): ShareDescription {
        val icon = getIcon(shareDetail)
        // The status label depends only on the expired flag, so PIN protection changes the icon
        // but never this text.
        val shareStatusText = shareLabelsProvider.getShareStatusText(isExpiredShared(shareDetail))
        val shareExpirationFullText =
            shareLabelsProvider.getShareExpirationFullText(shareDetail.expirationDate ?: -1L)
        return ShareDescription(icon, shareStatusText, shareExpirationFullText)
    }

    /**
     * Expiry is checked before the PIN, so an expired PIN-protected share shows the expired icon.
     */
    private fun getIcon(shareDetail: ShareDetail) = if (isExpiredShared(shareDetail)) {
        R.drawable.cloud_ic_resource_share_expired
    } else if (isPinProtectedShare(shareDetail)) {
        R.drawable.cloud_ic_resource_share_pin
    } else if (isActiveShare(shareDetail)) {
        R.drawable.cloud_ic_resource_share
    } else {
        R.drawable.cloud_ic_resource_share
    }

    private fun isExpiredShared(shareDetail: ShareDetail) =
        shareExpirityDecider.isExpired(shareDetail.expirationDate)

    private fun isActiveShare(shareDetail: ShareDetail) =
        !shareExpirityDecider.isExpired(shareDetail.expirationDate)

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either value means the share has no
     * PIN.
     */
    private fun isPinProtectedShare(shareDetail: ShareDetail) =
        !TextUtils.isEmpty(shareDetail.pin)

    /**
     * The fields are filled by position: getShareDescription passes the status text as
     * shareExpirationTitle and the full expiration text as shareExpirationSubtitle.
     */
    private class ShareDescription(
        val shareStatusIcon: Int,
        val shareExpirationTitle: String,
        val shareExpirationSubtitle: String
    )
}
