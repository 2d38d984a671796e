/*
 * Holds a composable lambda that shows CategoryTabs over every SmartDriveScreen.State.Tab entry
 * and keeps its own tab selection.
 */
package com.meltarix.portal.android.onlinestorage.homescreen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

@Suppress("ktlint")
internal object `ComposableSingletons$SmartDriveScreenKt` {
    val `lambda-1`: @Composable () -> Unit = {
        var selectedTabIndex by remember { mutableIntStateOf(0) }
        CategoryTabs(
            selectedTabIndex = selectedTabIndex,
            tabs = SmartDriveScreen.State.Tab.entries.toList(),
            onTabClick = { index, _ -> selectedTabIndex = index },
        )
    }
}
