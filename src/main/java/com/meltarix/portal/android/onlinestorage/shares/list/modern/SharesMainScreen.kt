package com.meltarix.portal.android.onlinestorage.shares.list.modern

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.compose.AndroidFragment
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalSharesFragment
import com.meltarix.portal.android.onlinestorage.shares.list.internal.InternalSharesFragment
import com.meltarix.portal.android.onlinestorage.shares.list.modern.model.NewShares

/**
 * The shares tab: a row with "shared by me" and "shared with me", and below it the list fragment
 * of the selected page. The page fragment is a child of the hosting fragment, added with a tag
 * (the lists key their selection by it) and removed when the other page is chosen. A page counts
 * as shown while the tab itself is shown. Tapping the selected page again scrolls its list to the
 * top.
 */
@Composable
fun SharesMainScreen(
    state: NewShares.State,
    onAction: (NewShares.Action) -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        TabRow(
            selectedTabIndex = state.tab.position,
            modifier = Modifier.fillMaxWidth(),
        ) {
            SharesOptions.entries.forEach { option ->
                Tab(
                    selected = option == state.tab,
                    onClick = {
                        if (option == state.tab) {
                            onAction(NewShares.Action.ScrollToTop)
                        } else {
                            onAction(NewShares.Action.TabSelected(option.position))
                            onAction(NewShares.Action.TrackPiEvent(option.position))
                        }
                    },
                    text = { Text(text = stringResource(option.titleRes())) },
                )
            }
        }
        val pageModifier = Modifier.fillMaxSize()
        when (state.tab) {
            SharesOptions.SHARED_BY_ME_TAB -> AndroidFragment(
                InternalSharesFragment::class.java,
                modifier = pageModifier,
                onUpdate = { fragment -> fragment.isShownToUser = state.isShownToUser },
            )
            SharesOptions.SHARED_WITH_ME_TAB -> AndroidFragment(
                ExternalSharesFragment::class.java,
                modifier = pageModifier,
                onUpdate = { fragment -> fragment.isShownToUser = state.isShownToUser },
            )
        }
    }
}

@StringRes
private fun SharesOptions.titleRes(): Int = when (this) {
    SharesOptions.SHARED_BY_ME_TAB -> R.string.cloud_shares_tab_shared_by_me
    SharesOptions.SHARED_WITH_ME_TAB -> R.string.cloud_shares_tab_shared_with_me
}
