package com.meltarix.portal.android.onlinestorage.adapter;

import androidx.appcompat.widget.PopupMenu;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;

/**
 * Told about taps on a resource row and on its overflow ("more") button.
 */
public interface OnItemClickActionsListener extends AbstractResourceViewHolder.OnItemClickListener {
    void onMoreClicked(int position, Resource resource, PopupMenu popupMenu);
}
