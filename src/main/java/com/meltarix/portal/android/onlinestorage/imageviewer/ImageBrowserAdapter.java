/*
 * Pager adapter that turns each resource in a list into a preview fragment, passing along the
 * folder key, miniature size and account. FragmentStatePagerAdapter calls getItem only when a page
 * needs a new fragment, so the fragment type is chosen per page.
 */
package com.meltarix.portal.android.onlinestorage.imageviewer;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.util.MimeUtils;

import java.util.List;

public class ImageBrowserAdapter extends FragmentStatePagerAdapter {

    @NonNull
    private final List<Resource> resources;

    @NonNull
    private final String parentResourceKey;

    private final int miniatureSize;

    private final AccountId accountId;

    public ImageBrowserAdapter(FragmentManager fragmentManager,
            @NonNull List<Resource> resources,
            @NonNull String parentResourceKey,
            int miniatureSize, AccountId accountId) {
        super(fragmentManager);
        this.resources = resources;
        this.parentResourceKey = parentResourceKey;
        this.miniatureSize = miniatureSize;
        this.accountId = accountId;
    }

    @Override
    public int getCount() {
        // One page per resource; an empty list gives no pages.
        return resources.size();
    }

    @Override
    public Fragment getItem(int position) {
        Resource resource = resources.get(position);
        // A video opens the video preview only if it is kept offline; a video not kept offline,
        // like any image, gets the image preview.
        if (MimeUtils.isVideo(resource.getMimeType()) && resource.isKeepOffline()) {
            return VideoPreviewFragment.newInstance(resource, parentResourceKey, miniatureSize, accountId);
        } else {
            return ImagePreviewFragment.newInstance(resource, parentResourceKey, miniatureSize, accountId);
        }
    }
}
