package com.meltarix.portal.android.inapppurchase.ui.one_pager

import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.meltarix.portal.android.looksui.LooksTheme

/**
 * One tab per toggle of the one-pager; [onTabClicked] gets the tapped tab's index.
 */
@Composable
internal fun TabRowComposable(
    texts: List<String>,
    selectedIndex: Int,
    onTabClicked: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    TabRow(
        selectedTabIndex = selectedIndex,
        modifier = modifier,
        backgroundColor = LooksTheme.colors.surface,
        contentColor = LooksTheme.colors.primaryVariant,
    ) {
        texts.forEachIndexed { index, text ->
            Tab(
                selected = index == selectedIndex,
                onClick = { onTabClicked(index) },
                text = { Text(text = text, style = LooksTheme.typography.subtitle1) },
            )
        }
    }
}
