package com.meltarix.portal.android.onlinestorage.shares.list.external

import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareActivity

/**
 * Opens a share of the "shared with me" list when its row is tapped outside of selection mode:
 * the share screen loads it through the guest API with the share's owner and token.
 */
class ShareListItemClickListener(
    private val fragment: ExternalSharesFragment,
    private val viewHolderCreator: ExternalSharesFragment.ShareListItemViewHolderCreator,
) {

    fun onItemClicked(item: ExternalShareListItem.Resource) {
        if (fragment.isAdded) {
            ExternalShareActivity.start(viewHolderCreator.context, item.resource.ownerName, item.resource.shareHash)
        }
    }
}
