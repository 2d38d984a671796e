package com.meltarix.portal.android.onlinestorage.adapter;

import android.view.View;
import android.widget.ImageView;

import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;

/**
 * The share badge of a resource row: hidden for a resource that is not shared, the share icon
 * for an active share, the expired-share icon for a share past its expiry.
 */
public class ShareStatusIcon {

    private final ShareExpirityDecider shareExpirityDecider;
    private final ImageView icon;

    public ShareStatusIcon(ShareExpirityDecider shareExpirityDecider, ImageView icon) {
        this.shareExpirityDecider = shareExpirityDecider;
        this.icon = icon;
    }

    public void update(Resource resource) {
        if (!resource.isShared()) {
            icon.setVisibility(View.GONE);
            return;
        }
        icon.setVisibility(View.VISIBLE);
        if (shareExpirityDecider.isExpired(resource.getShareExpiration())) {
            icon.setImageResource(R.drawable.cloud_ic_share_expired);
            icon.setContentDescription(icon.getContext().getString(R.string.cloud_share_status_expired));
        } else {
            icon.setImageResource(R.drawable.cloud_ic_share_active);
            icon.setContentDescription(icon.getContext().getString(R.string.cloud_share_status_active));
        }
    }
}
