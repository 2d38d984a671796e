/*
 * Composables for an account settings screen: AccountInfo shows an account's details with an
 * optional overflow menu, StorageInfo shows two storage labels over a progress bar, and
 * UpgradeInfo shows a title and description beside an upgrade button. The only state kept here is
 * AccountInfo's menu-open flag and menu offset. Every user action is passed to the caller through
 * callbacks. A preview renders all three inside LooksTheme for each brand supplied by the preview
 * provider.
 */
package com.meltarix.portal.android.looksui.components.accountspicker

import android.annotation.SuppressLint
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.looksui.LooksBrand
import com.meltarix.portal.android.looksui.LooksContentAlpha
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.R.string
import com.meltarix.portal.android.looksui.components.LooksButton
import com.meltarix.portal.android.looksui.preview.LightDarkPreview
import com.meltarix.portal.android.looksui.preview.LooksBrandPreviewParameterProvider

/**
 * Clicking the MoreVert icon opens the DropdownMenu. Each menu item closes the menu before calling
 * its callback. The menu is declared after the Row, and its position comes from its own measured
 * size rather than from the icon's position.
 */
@Composable
@SuppressLint("StateFlowValueCalledInComposition")
fun AccountInfo(
    fullName: String,
    email: String,
    showMenu: Boolean = true,
    onAccountRemoveClicked: () -> Unit,
    onAccountDeleteClicked: () -> Unit,
    onDetailClicked: (() -> Unit)? = null,
    imageUri: Uri? = null,
) {
    // Needed inside onGloballyPositioned to turn the measured pixel size into dp.
    val density = LocalDensity.current
    // Screen width in dp. The menu's x offset is computed from the right edge of the screen.
    val screenSize = LocalConfiguration.current.screenWidthDp.dp
    // Starts at zero. It is replaced once the menu is laid out, which triggers a recomposition
    // that moves the menu.
    var popupMenuOffset by remember { mutableStateOf(DpOffset(0.dp, 0.dp)) }

    // Remembered so the open or closed state survives recomposition. Only the icon click sets it
    // to true.
    var expanded by remember { mutableStateOf(false) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 0.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the account details all width not used by the icon, so the icon stays at
        // the row's end.
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
            AccountDetailCore(
                accountFullName = fullName,
                accountEmail = email,
                onAvatarClick = onDetailClicked,
                avatarUri = imageUri,
            )
        }

        // When showMenu is false no icon is drawn, so expanded can never become true and the menu
        // never appears.
        if (showMenu) {
            Icon(
                imageVector = Icons.Filled.MoreVert,
                contentDescription = "Account settings menu",
                modifier = Modifier.clickable(
                    onClick = { expanded = true },
                ),
                tint = LooksTheme.colors.onSurface,
            )
        }
    }
    // onDismissRequest resets expanded when the user taps outside the menu or presses back.
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = { expanded = false },
        modifier = Modifier
            .wrapContentWidth()
            .wrapContentHeight()
            .onGloballyPositioned { coordinates ->
                // reposition the menu upwards
                val menuHeight = with(density) {
                    // coordinates.size is in pixels. The value stored in menuHeight is the menu's
                    // measured width converted to dp.
                    coordinates.size.width.toDp()
                }
                // The menu is placed 10dp from the right edge and 50dp up. Example: on a 360dp
                // screen with a 180dp-wide menu, x = 360 − 180 − 10 = 170dp and y = −50dp.
                popupMenuOffset = DpOffset(x = screenSize - menuHeight - 10.dp, y = (-50).dp)
            },
        offset = popupMenuOffset,
    ) {
        // expanded is set to false first, so the menu closes even if the callback moves to another
        // screen.
        DropdownMenuItem(
            onClick = {
                expanded = false
                onAccountRemoveClicked()
            },
        ) {
            Text(text = stringResource(string.account_settings_remove))
        }
        // Under the EUE brand only the remove item is shown, so onAccountDeleteClicked is never
        // called there.
        if (LooksTheme.brand != LooksBrand.EUE) {
            DropdownMenuItem(
                onClick = {
                    expanded = false
                    onAccountDeleteClicked()
                },
            ) {
                Text(text = stringResource(string.account_settings_delete))
            }
        }
    }
}

/**
 * progressPercent is read as a percentage and divided by 100 to get the indicator's fraction. For
 * example, 48 gives 0.48.
 */
@Composable
fun StorageInfo(totalStorage: String, availableStorage: String, progressPercent: Int, progressColor: Color) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A filled weight lets the total label take the width left after the available label.
            // It wraps to at most two lines and then ends with an ellipsis.
            Text(
                modifier = Modifier.weight(1f, true),
                text = totalStorage,
                color = LooksTheme.colors.textColorPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = LooksTheme.typography.subtitle1,
            )

            // Has no weight, so it keeps its natural width at the end of the row.
            Text(
                text = availableStorage,
                color = LooksTheme.colors.textColorSecondary,
                textAlign = TextAlign.End,
                style = LooksTheme.typography.caption,
            )
        }
        Spacer(Modifier.height(8.dp))
        // The division is done on a Float, so 48 becomes 0.48 rather than being truncated to 0 by
        // integer division.
        LinearProgressIndicator(
            progress = progressPercent.toFloat() / 100,
            modifier = Modifier
                .fillMaxWidth()
                .height(16.dp)
                .clip(RoundedCornerShape(4.dp)),
            color = progressColor,
            backgroundColor = LooksTheme.colors.textColorTertiary.copy(alpha = LooksContentAlpha.disabled),
        )
    }
}

/**
 * Stateless. Clicking the button calls performUpgrade directly.
 */
@Composable
fun UpgradeInfo(
    title: String,
    description: String,
    upgradeButtonStr: String,
    performUpgrade: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Weight 1f lets the text column fill the width beside the button. The column is centred
        // vertically in the row, while the button is aligned to the bottom.
        Column(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                color = LooksTheme.colors.textColorPrimary,
                style = LooksTheme.typography.subtitle1,
            )

            Spacer(Modifier.height(5.dp))

            Text(
                text = description,
                color = LooksTheme.colors.textColorSecondary,
                style = LooksTheme.typography.caption,
            )
        }
        Spacer(Modifier.width(15.dp))
        // Aligning to the bottom keeps the button level with the last line of a long description.
        LooksButton(modifier = Modifier.align(Alignment.Bottom), onClick = performUpgrade) {
            // The label is upper-cased here, so callers can pass it in normal case.
            Text(upgradeButtonStr.uppercase())
        }
    }
}

/**
 * Rendered in light and dark variants for every brand from LooksBrandPreviewParameterProvider,
 * which also shows whether the delete item is hidden for EUE.
 */
@LightDarkPreview
@Composable
private fun AccountInfoPreview(@PreviewParameter(LooksBrandPreviewParameterProvider::class) brand: LooksBrand) {
    LooksTheme(brand) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.background(LooksTheme.colors.background).fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
        ) {
            Spacer(modifier = Modifier.height(10.dp))

            AccountInfo(
                fullName = "John Doe",
                email = "john.doe@example.com",
                onAccountRemoveClicked = {},
                onAccountDeleteClicked = {},
            )

            // Shows the layout with showMenu set to false, where no menu icon is drawn.
            AccountInfo(
                fullName = "Jane Doe",
                email = "jane.doe@my-domain.example",
                showMenu = false,
                onAccountRemoveClicked = {},
                onAccountDeleteClicked = {},
            )

            StorageInfo(
                totalStorage = "Reg-1234567890",
                availableStorage = "Available 7.8GB of 15GB",
                progressPercent = 48,
                progressColor = LooksTheme.colors.primary,
            )

            // The long repeated description checks that the text wraps beside the bottom-aligned
            // button. The empty trailing lambda is the performUpgrade callback.
            UpgradeInfo(
                title = "UPGRADE THIS MARKET",
                description = "1GB now only USD 0.58 a quarter. 1GB now only USD 0.58 a quarter. 1GB now only USD 0.58 a quarter. 1GB now only USD 0.58 a quarter.",
                upgradeButtonStr = stringResource(string.global_label_upgrade),
            ) {
            }

            Spacer(modifier = Modifier.height(10.dp))
        }
    }
}
