package com.meltarix.portal.android.onlinestorage.adapter;

import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider;

/**
 * A view holder that is told when the list recycles it, to cancel the image loads it started.
 */
public interface OnRecycleListener {
    void onRecycle(ListGlideRequestBuilderProvider glideRequestBuilderProvider);
}
