package com.meltarix.portal.android.onlinestorage.adapter;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider;

/**
 * Makes the rows of a resource list: the layout to inflate and the holder around it. The explorer
 * screens switch creators to switch between list and grid.
 */
public abstract class ViewHolderCreator<VH extends RecyclerView.ViewHolder> {

    @LayoutRes
    public abstract int getLayoutId();

    public abstract VH createHolder(View view, ListGlideRequestBuilderProvider glideRequestBuilderProvider);
}
