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
 * Three accounts so that each IndicatorType case (AlertCenter, None, FlexibleUpdate) is rendered
 * once. The unnamed Boolean arguments are positional, so they must stay right after avatarId. Only
 * the first account passes true.
 */
internal val pickerPreview: @Composable () -> Unit = {
    val mockAccounts = listOf(
        AccountItem(
            fullName = "John Roe",
            emailAddress = "john.roe@mail.example",
            id = "1xdxdy",
            avatarId = 31,
            true,
            IndicatorType.AlertCenter
        ),
        AccountItem(
            fullName = "Alex Sample",
            emailAddress = "alex.sample@mail.example",
            id = "2xdxdy",
            avatarId = 25,
            false,
            IndicatorType.None
        ),
        AccountItem(
            fullName = "Lena B\u00f6ck",
            emailAddress = "lena.b\u00f6ck@mail.example",
            id = "123dsa",
            avatarId = 27,
            false,
            IndicatorType.FlexibleUpdate(R.color.design_default_color_primary_dark)
        )
    )

    val showPickerState = remember { mutableStateOf(true) }
    val onClickOutsideListener = { _: Boolean -> /* No-op as this is only for preview */ }
    val onAccountSelected = { accountItem: AccountItem ->
        Log.d("AccountInfoViewPreview", "The account selected is : ${accountItem.fullName}")
    }
    val onAccountSettingsClicked = { accountItem: AccountItem ->
        Log.d(
            "AccountInfoViewPreview",
            "Launch account settings activity for : ${accountItem.fullName}"
        )
    }
    AccountPicker(
        accounts = mockAccounts,
        showPickerState = showPickerState,
        clickOutsideListener = onClickOutsideListener,
        accountSelectedListener = onAccountSelected,
        accountSettingsClickedListener = onAccountSettingsClicked
    )
}

internal val pickerSurfacePreview: @Composable () -> Unit = {
    val backgroundColor = if (isEueBrandLightMode()) {
        LooksTheme.colors.primarySurface
    } else {
        LooksTheme.colors.surface
    }
    Surface(color = backgroundColor, content = pickerPreview)
}

/**
 * Covers text overflow with a single account. The Boolean argument is left out, so its default
 * applies.
 */
internal val pickerLongNamePreview: @Composable () -> Unit = {
    val longNameAccount = AccountItem(
        fullName = "Long Long Long Long Long Long Long Long Long Long Name",
        emailAddress = "longlonglonglonglonglonglonglonglonglong.name@mail.example",
        id = "1xdxdy",
        avatarId = 3001,
        indicatorType = IndicatorType.None
    )
    val mockAccounts = listOf(longNameAccount)

    val showPickerState = remember { mutableStateOf(true) }
    val onClickOutsideListener = { _: Boolean -> /* No-op as this is only for preview */ }
    val onAccountSelected = { _: AccountItem ->
        Log.d("AccountInfoViewPreview", "The account selected is : ${longNameAccount.fullName}")
    }
    val onAccountSettingsClicked = { _: AccountItem ->
        Log.d(
            "AccountInfoViewPreview",
            "Launch account settings activity for : ${longNameAccount.fullName}"
        )
    }
    AccountPicker(
        accounts = mockAccounts,
        showPickerState = showPickerState,
        clickOutsideListener = onClickOutsideListener,
        accountSelectedListener = onAccountSelected,
        accountSettingsClickedListener = onAccountSettingsClicked
    )
}

/**
 * Same brand-dependent background rule as pickerSurfacePreview.
 */
internal val pickerLongNameSurfacePreview: @Composable () -> Unit = {
    val backgroundColor = if (isEueBrandLightMode()) {
        LooksTheme.colors.primarySurface
    } else {
        LooksTheme.colors.surface
    }
    Surface(color = backgroundColor, content = pickerLongNamePreview)
}
