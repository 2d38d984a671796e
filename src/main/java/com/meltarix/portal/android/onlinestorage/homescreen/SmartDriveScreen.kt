/*
 * Shows the online storage home screen either as a tab row over a swipeable pager of fragments or
 * as a fallback screen, depending on the cloud state. The public composable collects the view
 * model's state and passes it, together with the view model's onAction, to a stateless version. In
 * the pager, each page gets a TabFragmentState that is stored in a map keyed by page index.
 * Effects pass one-shot flags from the state to the current page's entry and then answer with a
 * "handled" action. Page changes travel both ways between the pager and the view model, and each
 * fragment is registered with its tab state on creation and removed when it leaves composition.
 */
package com.meltarix.portal.android.onlinestorage.homescreen

import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Tab
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.compose.AndroidFragment
import androidx.fragment.compose.rememberFragmentState
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.onlinestorage.explorer.type.AllFilesFragment
import com.meltarix.portal.android.onlinestorage.explorer.type.TrashFragment
import com.meltarix.portal.android.onlinestorage.homescreen.SmartDriveScreen.State.CloudState
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment
import com.meltarix.portal.android.onlinestorage.shares.list.modern.NewSharesFragment
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@Composable
fun SmartDriveScreen(viewModel: SmartDriveViewModel, modifier: Modifier = Modifier) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so no
    // state updates are read while the screen is in the background.
    val state by viewModel.state.collectAsStateWithLifecycle()

    SmartDriveScreen(
        state = state,
        onAction = viewModel::onAction,
        modifier = modifier,
    )
}

@Composable
private fun SmartDriveScreen(
    state: SmartDriveScreen.State,
    onAction: (SmartDriveScreen.Action) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The when is exhaustive over CloudState, and only CLOUD shows the tabs and pager.
    when (state.cloudState) {
        CloudState.CLOUD -> SmartDrivePagerContent(state, onAction, modifier)
        CloudState.CLOUD_NOT_SUPPORTED -> {
            // The fallback screen's callback is turned into the OnSwitchAccountClick action.
            SmartDriveNotSupportedScreen(modifier) { onAction(SmartDriveScreen.Action.OnSwitchAccountClick) }
        }
        CloudState.ONBOARDING -> {
            AttentionMessageScreen(modifier)
        }
    }
}

@Composable
private fun SmartDrivePagerContent(
    state: SmartDriveScreen.State,
    onAction: (SmartDriveScreen.Action) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The page count lambda reads state.tabs.size, so the pager follows changes to the tab list.
    val pagerState = rememberPagerState { state.tabs.size }
    // The map is filled while pages compose (see the pager below) and is read by currentTabIndex,
    // so a page that has not composed yet gives null and the ?. calls skip it.
    val tabFragmentStates = remember { mutableStateMapOf<Int, TabFragmentState>() }
    val coroutineScope = rememberCoroutineScope()
    // targetPage changes while the user swipes. distinctUntilChanged drops repeated values and
    // debounce reports only a page held for 200 ms, so a quick swipe through 0, 1 and 2 reports
    // only 2.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.targetPage }
            .distinctUntilChanged()
            .debounce(200.milliseconds)
            .collect { page -> onAction(SmartDriveScreen.Action.OnPagerPageUpdated(page)) }
    }
    // The effect is keyed on the flag, so it re-runs whenever the flag flips. It acts only on true
    // and then sends OnTabSelectedHandled so the view model learns the flag was consumed.
    LaunchedEffect(state.isContentVisible) {
        if (state.isContentVisible) {
            tabFragmentStates[state.currentTabIndex]?.onTabSelected()
            onAction(SmartDriveScreen.Action.OnTabSelectedHandled)
        }
    }
    // This follows the same pattern as the visibility flag: it forwards a reselection to the
    // current page's tab state and then acknowledges it.
    LaunchedEffect(state.isTabReselected) {
        if (state.isTabReselected) {
            tabFragmentStates[state.currentTabIndex]?.onTabReselected()
            onAction(SmartDriveScreen.Action.OnTabReselectionHandled)
        }
    }
    // Only the entry whose key equals currentTabIndex gets isCurrentTab true. The scroll is
    // skipped when the pager is already heading to that page, for example after a swipe that the
    // view model just reported back.
    LaunchedEffect(state.currentTabIndex) {
        tabFragmentStates.forEach { (index, fragmentState) ->
            fragmentState.isCurrentTab = state.currentTabIndex == index
        }
        if (state.currentTabIndex != pagerState.targetPage) {
            pagerState.animateScrollToPage(state.currentTabIndex)
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The indicator follows currentPage, so it moves when the pager settles. A click both
        // animates the pager and reports OnTabClick, and the debounced targetPage flow later
        // reports the same page as well.
        CategoryTabs(
            selectedIndex = pagerState.currentPage,
            onTabClick = { index, tab ->
                coroutineScope.launch { pagerState.animateScrollToPage(index) }
                onAction(SmartDriveScreen.Action.OnTabClick(tab))
            },
            tabs = state.tabs,
        )

        HorizontalPager(
            state = pagerState,
            beyondViewportPageCount = state.tabs.size - 1,
        ) { page ->
            val tabState = remember {
                // Because the state is remembered inside the page content, each page keeps one
                // TabFragmentState object across recompositions.
                TabFragmentState(coroutineScope)
            }
            tabFragmentStates[page] = tabState
            // Forward the tab's top app bar state to the view model
            LaunchedEffect(tabFragmentStates[page]) {
                // tabFragmentStates is a snapshot state map, so reads inside snapshotFlow are
                // tracked, and only changed values are emitted. launchIn(this) ties collection to
                // this effect, which is cancelled when the page leaves composition.
                snapshotFlow { tabFragmentStates[page]?.topAppBarState }
                    .onEach {
                        onAction(
                            SmartDriveScreen.Action.TopAppBarStateUpdated(
                                tabIndex = page,
                                topAppBarState = it,
                            ),
                        )
                    }
                    .launchIn(this)
            }
            // The tab type picks the fragment class. Shares and Timeline take arguments from
            // tabsData.getValue(page), which throws if there is no entry for that page index.
            when (state.tabs[page]) {
                SmartDriveScreen.State.Tab.AllFilesTab -> {
                    FragmentTabContent<AllFilesFragment>(tabState)
                }
                SmartDriveScreen.State.Tab.SharesTab -> {
                    FragmentTabContent<NewSharesFragment>(
                        tabState,
                        bundle = state.tabsData.getValue(page).arguments,
                    )
                }
                SmartDriveScreen.State.Tab.TrashTab -> {
                    FragmentTabContent<TrashFragment>(tabState)
                }
                SmartDriveScreen.State.Tab.TimelineTab -> {
                    FragmentTabContent<TimelineFragment>(
                        tabState,
                        bundle = state.tabsData.getValue(page).arguments,
                    )
                }
            }
        }
    }
}

@Composable
internal fun CategoryTabs(
    modifier: Modifier = Modifier,
    selectedIndex: Int,
    tabs: List<SmartDriveScreen.State.Tab>,
    onTabClick: (index: Int, tab: SmartDriveScreen.State.Tab) -> Unit,
) {
    // A scrollable row lets the tabs extend past the screen width instead of squeezing them to
    // fit.
    ScrollableTabRow(
        selectedTabIndex = selectedIndex,
        modifier = modifier
            .fillMaxWidth()
            .shadow(4.dp),
        backgroundColor = LooksTheme.colors.surface,
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(
                Modifier.tabIndicatorOffset(tabPositions[selectedIndex]),
                height = 2.dp,
                color = LooksTheme.colors.primary,
            )
        },
    ) {
        tabs.forEachIndexed { index, tab ->
            val isSelected = selectedIndex == index
            Tab(
                selected = isSelected,
                onClick = { onTabClick(index, tab) },
                modifier = Modifier
                    .height(48.dp),
                selectedContentColor = LooksTheme.colors.primary,
                unselectedContentColor = LooksTheme.colors.textColorSecondary,
            ) {
                // Each tab type maps to a string resource, and the label is shown in upper case
                // below.
                val tabName = when (tab) {
                    SmartDriveScreen.State.Tab.TimelineTab -> stringResource(R.string.cloud_drawer_menu_photos)
                    SmartDriveScreen.State.Tab.AllFilesTab -> stringResource(R.string.cloud_drawer_all_data)
                    SmartDriveScreen.State.Tab.SharesTab -> stringResource(R.string.cloud_drawer_menu_shares)
                    SmartDriveScreen.State.Tab.TrashTab -> stringResource(R.string.cloud_drawer_menu_trash)
                }
                Text(
                    text = tabName.uppercase(),
                    style = LooksTheme.typography.button.copy(letterSpacing = 1.2.sp),
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .padding(horizontal = 16.dp),
                )
            }
        }
    }
}

@Composable
@Preview
fun CategoryTabsPreview() {
    LooksTheme {
        // The preview shows every Tab entry with the first one selected.
        CategoryTabs(
            selectedIndex = 0,
            tabs = SmartDriveScreen.State.Tab.entries,
            onTabClick = { _, _ -> },
        )
    }
}

@Composable
private inline fun <reified T : Fragment> FragmentTabContent(
    tabState: TabFragmentState,
    bundle: Bundle = bundleOf(),
    modifier: Modifier = Modifier,
) {
    // With Unit as the key, the effect starts once when the tab content enters composition, and
    // its dispose callback removes the fragment from the tab state when the content leaves.
    DisposableEffect(Unit) {
        onDispose {
            tabState.removeFragment()
        }
    }
    // rememberFragmentState keeps the fragment's saved state across recompositions. The trailing
    // lambda receives the fragment instance, which is registered with the tab state so that calls
    // through the map reach it.
    AndroidFragment<T>(
        modifier = modifier,
        fragmentState = rememberFragmentState(),
        arguments = bundle,
    ) {
        tabState.setTabFragment(it)
    }
}
