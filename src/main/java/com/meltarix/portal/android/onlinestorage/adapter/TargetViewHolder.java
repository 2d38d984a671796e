package com.meltarix.portal.android.onlinestorage.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;
import com.meltarix.portal.android.onlinestorage.utils.IconHelper;
import com.meltarix.portal.apps.android.core.analytics.model.FileOpenScreen;

import java.util.List;

/**
 * A row of the target picker. Folders can be entered; the resources being copied or moved cannot
 * be entered or picked (a folder can't go into itself), and outside the "pick a file" mode files
 * are shown but can't be picked.
 */
public class TargetViewHolder extends AbstractResourceViewHolder {

    private static final float DISABLED_ALPHA = 0.4f;

    private final boolean isGetContentMode;
    private final List<Resource> intentSources;
    private final ImageView icon;
    private final TextView name;

    public TargetViewHolder(View itemView, boolean isGetContentMode, List<Resource> intentSources,
            ListGlideRequestBuilderProvider glideRequestBuilderProvider, OnItemClickListener listener) {
        super(itemView, glideRequestBuilderProvider, listener, FileOpenScreen.LIST);
        ComponentProvider.getApplicationComponent().inject(this);
        this.isGetContentMode = isGetContentMode;
        this.intentSources = intentSources;
        icon = itemView.findViewById(R.id.file_entry_icon);
        name = itemView.findViewById(R.id.file_entry_name);
        View checkbox = itemView.findViewById(R.id.file_entry_checkbox);
        if (checkbox != null) {
            checkbox.setVisibility(View.GONE);
        }
    }

    @Override
    public void bind(Resource explorerItem, boolean isSelected, boolean isSelectionActive) {
        super.bind(explorerItem, false, false);
        name.setText(explorerItem.getName());
        boolean enabled = isEnabled(explorerItem);
        itemView.setEnabled(enabled);
        itemView.setClickable(enabled);
        itemView.setAlpha(enabled ? 1f : DISABLED_ALPHA);
        if (explorerItem.isContainer()) {
            icon.setImageResource(IconHelper.getFolderIconRes(explorerItem.getSystemFolder()));
        } else {
            icon.setImageResource(IconHelper.getFileIconRes(explorerItem.getName(), explorerItem.getMimeType()));
            if (!TextUtils.isEmpty(explorerItem.getThumbnailUri())) {
                getGlideRequestBuilderProvider().provideGlideRequestBuilder(explorerItem).into(icon);
            }
        }
    }

    private boolean isEnabled(Resource resource) {
        for (Resource source : intentSources) {
            if (source.getResourceId().equals(resource.getResourceId())) {
                return false;
            }
        }
        return resource.isContainer() || isGetContentMode;
    }

    @Override
    public void onRecycle(ListGlideRequestBuilderProvider glideRequestBuilderProvider) {
        glideRequestBuilderProvider.getRequestManager().clear(icon);
    }
}
