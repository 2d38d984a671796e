package com.meltarix.portal.android.looksui.components.accountspicker

import android.net.Uri
import androidx.annotation.ColorRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.looksui.LooksTheme

/**
 * One account of the [AccountPicker].
 *
 * @param label the name shown (the full name; the login name when empty)
 * @param accountLabel the login name (e-mail address)
 * @param accountUuid the account's id, handed back on selection
 * @param avatarId a drawable or index of a stock avatar, 0 for none
 * @param isCurrent whether this is the selected account, shown at the top
 * @param indicatorType the dot shown on the avatar
 * @param accountAvatarUri the picture of the account, if it has one
 */
data class AccountItem(
    val label: String,
    val accountLabel: String,
    val accountUuid: String,
    val avatarId: Int = 0,
    val isCurrent: Boolean = false,
    val indicatorType: IndicatorType = IndicatorType.None,
    val accountAvatarUri: Uri? = null,
)

/**
 * The dot shown on an account's avatar.
 */
sealed class IndicatorType {
    /** No dot. */
    object None : IndicatorType()

    /** The account has news in the alert center (an error-coloured dot). */
    object AlertCenter : IndicatorType()

    /** An app update is available (a dot of the given colour). */
    data class FlexibleUpdate(@ColorRes val color: Int) : IndicatorType()
}

/**
 * The account switcher of the navigation drawer: the current account with an expand arrow; when
 * [expanded], the other accounts below it. Tapping the current account toggles the list
 * ([onExpandedChanged]); tapping another account selects it ([onItemSelected]); each account's
 * overflow button opens its settings ([onItemOverflowClicked]).
 */
@Composable
fun AccountPicker(
    items: List<AccountItem>,
    expanded: MutableState<Boolean>,
    onExpandedChanged: (Boolean) -> Unit,
    onItemSelected: (AccountItem) -> Unit,
    onItemOverflowClicked: (AccountItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    val current = items.firstOrNull { it.isCurrent } ?: items.firstOrNull() ?: return
    val others = items.filter { it !== current }
    Column(modifier = modifier.fillMaxWidth()) {
        AccountRow(
            item = current,
            onClick = { onExpandedChanged(!expanded.value) },
            trailing = {
                if (others.isNotEmpty()) {
                    Icon(
                        imageVector = if (expanded.value) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                        contentDescription = null,
                        tint = LooksTheme.colors.textColorSecondary,
                    )
                }
                OverflowButton { onItemOverflowClicked(current) }
            },
        )
        if (expanded.value) {
            others.forEach { item ->
                AccountRow(
                    item = item,
                    onClick = { onItemSelected(item) },
                    trailing = { OverflowButton { onItemOverflowClicked(item) } },
                )
            }
        }
    }
}

@Composable
private fun AccountRow(item: AccountItem, onClick: () -> Unit, trailing: @Composable () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(start = 16.dp, end = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(modifier = Modifier.weight(1f)) {
            AccountDetailCore(
                accountFullName = item.label,
                accountEmail = item.accountLabel,
                isCompact = true,
                avatar = { IndicatorDot(item.indicatorType, Modifier.align(Alignment.TopEnd)) },
                avatarUri = item.accountAvatarUri,
            )
        }
        trailing()
    }
}

@Composable
private fun IndicatorDot(indicatorType: IndicatorType, modifier: Modifier) {
    val color: Color = when (indicatorType) {
        IndicatorType.None -> return
        IndicatorType.AlertCenter -> LooksTheme.colors.error
        is IndicatorType.FlexibleUpdate -> colorResource(indicatorType.color)
    }
    Box(modifier = modifier.size(10.dp).background(color, CircleShape))
}

@Composable
private fun OverflowButton(onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        Icon(
            imageVector = Icons.Filled.MoreVert,
            contentDescription = null,
            tint = LooksTheme.colors.textColorSecondary,
        )
    }
}
