package com.meltarix.portal.android.onlinestorage.shares.list.internal.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.PopupMenu;
import android.widget.TextView;

import com.meltarix.portal.android.onlinestorage.adapter.AbstractResourceViewHolder;
import com.meltarix.portal.android.onlinestorage.adapter.OnItemClickActionsListener;
import com.meltarix.portal.android.onlinestorage.adapter.ResourceViewHolder;
import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;
import com.meltarix.portal.android.onlinestorage.shares.ShareLabelsProvider;
import com.meltarix.portal.apps.android.core.analytics.model.FileOpenScreen;

import javax.inject.Inject;

/**
 * A row of the "shared by me" list: the file-list row, whose second line tells until when the
 * share is valid (or that it has expired) instead of size and date. Rows have no "more" menu.
 */
public class InternalShareListViewHolder extends ResourceViewHolder {

    @Inject
    ShareLabelsProvider shareLabelsProvider;

    private final TextView info;

    private InternalShareListViewHolder(View itemView, ListGlideRequestBuilderProvider glideRequestBuilderProvider,
                                        OnItemClickActionsListener listener) {
        super(itemView, glideRequestBuilderProvider, listener, FileOpenScreen.INTERNAL_SHARES);
        ComponentProvider.getApplicationComponent().inject(this);
        info = itemView.findViewById(R.id.file_entry_info);
    }

    @Override
    public void bind(Resource explorerItem, boolean isSelected, boolean isSelectionActive) {
        super.bind(explorerItem, isSelected, isSelectionActive);
        info.setText(shareLabelsProvider.getShareExpirationFullText(explorerItem.getShareExpiration()));
    }

    public static AbstractResourceViewHolder create(ViewGroup parent,
                                                    ListGlideRequestBuilderProvider glideRequestBuilderProvider,
                                                    AbstractResourceViewHolder.OnItemClickListener listener) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cloud_row_base_file_list, parent, false);
        return new InternalShareListViewHolder(view, glideRequestBuilderProvider, new OnItemClickActionsListener() {
            @Override
            public void onItemClicked(int position, Resource resource, boolean forceUpdate) {
                listener.onItemClicked(position, resource, forceUpdate);
            }

            @Override
            public void onMoreClicked(int position, Resource resource, PopupMenu popupMenu) {
                // Shared rows offer their actions through selection, not a per-row menu.
            }
        });
    }
}
