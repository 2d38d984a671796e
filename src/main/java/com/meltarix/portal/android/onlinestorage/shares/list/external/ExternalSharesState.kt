package com.meltarix.portal.android.onlinestorage.shares.list.external

import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment
import com.meltarix.portal.android.onlinestorage.shares.list.LoadingState
import com.meltarix.portal.android.onlinestorage.shares.Unique

/**
 * One snapshot of the "shared with me" list. ExternalSharesViewModel destructures it by position,
 * so the order of the properties is part of the contract.
 */
data class ExternalSharesState(
    val shares: List<ExternalShareListItem>? = null,
    val state: LoadingState? = null,
    val exception: Unique<Throwable>? = null,
    val deleteShareConfirmationDialogEvent: ConfirmationDialogFragment.ConfirmationDialogEvent? = null,
)
