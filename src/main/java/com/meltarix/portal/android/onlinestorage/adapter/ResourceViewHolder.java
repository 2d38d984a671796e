package com.meltarix.portal.android.onlinestorage.adapter;

import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;
import com.meltarix.portal.android.onlinestorage.utils.IconHelper;
import com.meltarix.portal.apps.android.core.analytics.model.FileOpenScreen;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * A row of the explorer's list mode: icon or thumbnail, name, size and date, the offline and share
 * badges, and a checkbox shown while items are selected.
 */
public class ResourceViewHolder extends AbstractResourceViewHolder {

    @BindView(com.meltarix.portal.android.onlinestorage.module.R.id.file_entry_checkbox)
    CheckBox checkbox;
    @BindView(com.meltarix.portal.android.onlinestorage.module.R.id.sync_icon)
    ImageView availableOffline;
    @BindView(com.meltarix.portal.android.onlinestorage.module.R.id.file_entry_icon)
    ImageView icon;
    @BindView(com.meltarix.portal.android.onlinestorage.module.R.id.file_entry_name)
    TextView name;
    @BindView(com.meltarix.portal.android.onlinestorage.module.R.id.file_entry_info)
    TextView info;
    @BindView(com.meltarix.portal.android.onlinestorage.module.R.id.file_share_status)
    ImageView shareStatus;

    @Inject
    ShareExpirityDecider shareExpirityDecider;

    private final OnItemClickListener listener;
    private final ShareStatusIcon shareStatusIcon;

    public ResourceViewHolder(View itemView, ListGlideRequestBuilderProvider glideRequestBuilderProvider,
            OnItemClickListener listener, FileOpenScreen fileOpenScreen) {
        super(itemView, glideRequestBuilderProvider, listener, fileOpenScreen);
        ComponentProvider.getApplicationComponent().inject(this);
        ButterKnife.bind(this, itemView);
        this.listener = listener;
        shareStatusIcon = new ShareStatusIcon(shareExpirityDecider, shareStatus);
    }

    @Override
    public void bind(Resource explorerItem, boolean isSelected, boolean isSelectionActive) {
        super.bind(explorerItem, isSelected, isSelectionActive);
        name.setText(explorerItem.getName());
        info.setText(buildInfo(explorerItem));
        availableOffline.setVisibility(explorerItem.isKeepOffline() ? View.VISIBLE : View.GONE);
        shareStatusIcon.update(explorerItem);
        checkbox.setVisibility(isSelectionActive ? View.VISIBLE : View.GONE);
        checkbox.setChecked(isSelected);
        itemView.setActivated(isSelected);
        if (explorerItem.isContainer()) {
            name.setContentDescription(getContentDescriptionForFolder(explorerItem));
        } else {
            name.setContentDescription(null);
        }
        if (explorerItem.getMalware() != null) {
            trackMalwareShown();
        }
        setupIcon(explorerItem);
    }

    /** Size and modification date for a file, the date alone for a folder. */
    private String buildInfo(Resource resource) {
        String date = resource.getModificationMillis() > 0
                ? DateUtils.formatDateTime(itemView.getContext(), resource.getModificationMillis(),
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_TIME)
                : "";
        if (resource.isContainer()) {
            return date;
        }
        String size = Formatter.formatShortFileSize(itemView.getContext(), resource.getSize());
        return date.isEmpty() ? size : size + ", " + date;
    }

    private void setupIcon(Resource resource) {
        if (resource.isContainer()) {
            icon.setImageResource(IconHelper.getFolderIconRes(resource.getSystemFolder()));
        } else {
            icon.setImageResource(IconHelper.getFileIconRes(resource.getName(), resource.getMimeType()));
            if (!TextUtils.isEmpty(resource.getThumbnailUri())) {
                getGlideRequestBuilderProvider().provideGlideRequestBuilder(resource).into(icon);
            }
        }
    }

    /** The checkbox selects or deselects the row, like a tap in selection mode. */
    @OnClick(com.meltarix.portal.android.onlinestorage.module.R.id.file_entry_checkbox)
    void onCheckBoxClicked() {
        int position = getBindingAdapterPosition();
        Resource resource = getExplorerItem();
        if (position != RecyclerView.NO_POSITION && resource != null) {
            listener.onItemClicked(position, resource, true);
        }
    }

    @Override
    public void onRecycle(ListGlideRequestBuilderProvider glideRequestBuilderProvider) {
        glideRequestBuilderProvider.getRequestManager().clear(icon);
    }
}
