/*
 * Builds preview content for AccountPicker from fixed mock accounts, logging instead of acting
 * when an item or its overflow action is clicked. One preview shows three accounts with different
 * indicator types, the other a single account whose name and address are very long. Each has a
 * Surface wrapper whose background depends on the brand mode.
 */
package com.meltarix.portal.android.looksui.components.accountspicker

import android.util.Log
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.isEueBrandLightMode
import com.meltarix.portal.looksui.R

/**
 * The fifth and sixth AccountItem arguments are positional after named ones, so they must stay in
 * the declared parameter order. The expanded state is remembered across recompositions and starts
 * true, so the picker is drawn open; the outside-click callback ignores its Boolean and leaves
 * that state unchanged.
 */
internal val pickerPreview: @Composable () -> Unit = {
    val mockAccounts = listOf(
        AccountItem(
            label = "John Roe",
            accountLabel = "john.roe@mail.example",
            accountUuid = "1xdxdy",
            avatarId = 31,
            true,
            IndicatorType.AlertCenter
        ),
        AccountItem(
            label = "Alex Sample",
            accountLabel = "alex.sample@mail.example",
            accountUuid = "2xdxdy",
            avatarId = 25,
            false,
            IndicatorType.None
        ),
        AccountItem(
            label = "Lena B\u00f6ck",
            accountLabel = "lena.b\u00f6ck@mail.example",
            accountUuid = "123dsa",
            avatarId = 27,
            false,
            IndicatorType.FlexibleUpdate(R.color.design_default_color_primary_dark)
        )
    )

    val showPickerState = remember { mutableStateOf(true) }
    val onClickOutsideListener = { _: Boolean -> /* No-op as this is only for preview */ }
    val onAccountSelected: (AccountItem) -> Unit = { accountItem ->
        Log.d("AccountInfoViewPreview", "The account selected is : ${accountItem.label}")
    }
    val onAccountSettingsClicked: (AccountItem) -> Unit = { accountItem ->
        Log.d(
            "AccountInfoViewPreview",
            "Launch account settings activity for : ${accountItem.label}"
        )
    }
    AccountPicker(
        items = mockAccounts,
        expanded = showPickerState,
        onExpandedChanged = onClickOutsideListener,
        onItemSelected = onAccountSelected,
        onItemOverflowClicked = onAccountSettingsClicked
    )
}

/**
 * Primary is the background only when isEueBrandLightMode() returns true; otherwise the picker
 * sits on the surface color.
 */
internal val pickerSurfacePreview: @Composable () -> Unit = {
    val backgroundColor = if (isEueBrandLightMode()) {
        LooksTheme.colors.primary
    } else {
        LooksTheme.colors.surface
    }
    Surface(color = backgroundColor, content = pickerPreview)
}

/**
 * Leaves the fifth AccountItem parameter at its default. Both callbacks ignore the item they
 * receive and log longNameAccount's label, which matches the clicked item because the list holds
 * only that account.
 */
internal val pickerLongNamePreview: @Composable () -> Unit = {
    val longNameAccount = AccountItem(
        label = "Long Long Long Long Long Long Long Long Long Long Name",
        accountLabel = "longlonglonglonglonglonglonglonglonglong.name@mail.example",
        accountUuid = "1xdxdy",
        avatarId = 3001,
        indicatorType = IndicatorType.None
    )
    val mockAccounts = listOf(longNameAccount)

    val showPickerState = remember { mutableStateOf(true) }
    val onClickOutsideListener = { _: Boolean -> /* No-op as this is only for preview */ }
    val onAccountSelected: (AccountItem) -> Unit = { _ ->
        Log.d("AccountInfoViewPreview", "The account selected is : ${longNameAccount.label}")
    }
    val onAccountSettingsClicked: (AccountItem) -> Unit = { _ ->
        Log.d(
            "AccountInfoViewPreview",
            "Launch account settings activity for : ${longNameAccount.label}"
        )
    }
    AccountPicker(
        items = mockAccounts,
        expanded = showPickerState,
        onExpandedChanged = onClickOutsideListener,
        onItemSelected = onAccountSelected,
        onItemOverflowClicked = onAccountSettingsClicked
    )
}

/**
 * Same brand-dependent background choice as pickerSurfacePreview, applied to the long-name
 * preview.
 */
internal val pickerLongNameSurfacePreview: @Composable () -> Unit = {
    val backgroundColor = if (isEueBrandLightMode()) {
        LooksTheme.colors.primary
    } else {
        LooksTheme.colors.surface
    }
    Surface(color = backgroundColor, content = pickerLongNamePreview)
}
