package com.meltarix.portal.android.onlinestorage.shares.list.external.adapter

import android.view.ViewGroup

/** Creates the view holders of one row type of a share list. */
interface ViewHolderCreator<T> {
    fun create(parent: ViewGroup): T
}
