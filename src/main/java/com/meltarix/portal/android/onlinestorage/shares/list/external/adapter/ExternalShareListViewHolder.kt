package com.meltarix.portal.android.onlinestorage.shares.list.external.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionItemDetailsLookup
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider
import com.meltarix.portal.android.onlinestorage.shares.ShareLabelsProvider
import com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalShareListItem
import com.meltarix.portal.android.onlinestorage.shares.list.external.ShareListItemClickListener
import com.meltarix.portal.android.onlinestorage.utils.IconHelper
import javax.inject.Inject

/**
 * A row of the "shared with me" list: folder or file icon, the share's name, its owner, until when
 * it is valid (or that it has expired), whether files may be added, and a lock for a PIN. The key
 * of the row for the selection is the share hash.
 */
class ExternalShareListViewHolder private constructor(
    itemView: View,
    private val clickListener: ShareListItemClickListener,
) : RecyclerView.ViewHolder(itemView), SelectionItemDetailsLookup.ItemDetailsExtractor {

    @Inject
    lateinit var shareExpirityDecider: ShareExpirityDecider

    @Inject
    lateinit var shareLabelsProvider: ShareLabelsProvider

    private val icon: ImageView = itemView.findViewById(R.id.iv_share_icon)!!
    private val name: TextView = itemView.findViewById(R.id.tv_share_name)!!
    private val owner: TextView = itemView.findViewById(R.id.tv_share_owner)!!
    private val validity: TextView = itemView.findViewById(R.id.tv_share_validity)!!
    private val permission: TextView = itemView.findViewById(R.id.tv_share_permission)!!
    private val pin: ImageView = itemView.findViewById(R.id.iv_share_pin)!!
    private val check: ImageView = itemView.findViewById(R.id.iv_share_selected)!!

    private var item: ExternalShareListItem.Resource? = null
    private var isInSelectionMode = false

    init {
        ComponentProvider.getApplicationComponent().inject(this)
        // In selection mode the selection library toggles the row on a tap; only outside of it
        // does a tap open the share.
        itemView.setOnClickListener {
            val current = item
            if (current != null && !isInSelectionMode) {
                clickListener.onItemClicked(current)
            }
        }
    }

    fun bind(item: ExternalShareListItem.Resource, isSelected: Boolean, isInSelectionMode: Boolean) {
        this.item = item
        this.isInSelectionMode = isInSelectionMode
        val share = item.resource
        val isFolder = ResourceType.getEnum(share.resourceType) != ResourceType.FILE
        icon.setImageResource(if (isFolder) R.drawable.cloud_ic_folder_icon else IconHelper.getFileIconRes(share.name, null))
        name.text = share.name
        owner.text = share.ownerName
        validity.text = if (shareExpirityDecider.isExpired(share.shareExpirationMillis)) {
            shareLabelsProvider.getShareStatusText(true)
        } else {
            shareLabelsProvider.getExternalShareExpirationDateText(share.shareExpirationMillis)
        }
        val permissionText = shareLabelsProvider.getExternalSharePermissionText(share.writable)
        permission.text = permissionText
        permission.visibility = if (permissionText.isEmpty()) View.GONE else View.VISIBLE
        pin.visibility = if (share.hasPin) View.VISIBLE else View.GONE
        check.visibility = if (isInSelectionMode) View.VISIBLE else View.GONE
        check.isSelected = isSelected
        itemView.isActivated = isSelected
    }

    override fun extractItemDetails(): ItemDetailsLookup.ItemDetails<String> =
        object : ItemDetailsLookup.ItemDetails<String>() {
            override fun getPosition(): Int = bindingAdapterPosition

            override fun getSelectionKey(): String? = item?.resource?.shareHash
        }

    companion object {
        fun create(parent: ViewGroup, clickListener: ShareListItemClickListener): ExternalShareListViewHolder =
            ExternalShareListViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.cloud_item_external_share, parent, false),
                clickListener,
            )
    }
}
