package com.meltarix.portal.android.onlinestorage.shares.list.internal.adapter;

import android.view.ViewGroup;

import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider;

/**
 * Creates the view holders of the shared resources of the "shared by me" list.
 */
public interface ViewHolderCreator<T> {
    T create(ViewGroup parent, ListGlideRequestBuilderProvider glideRequestBuilderProvider);
}
