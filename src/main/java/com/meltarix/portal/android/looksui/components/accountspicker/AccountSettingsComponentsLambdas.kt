/*
 * Supplies composable content for an account settings panel and its menu entries, built from fixed
 * sample data. The panel stacks account info, storage usage and an upgrade offer in a top-aligned
 * Column, separated by full-width one-dp dividers whose color follows the brand mode. A wrapper
 * places the panel on the surface color. The remove and delete actions are empty and the upgrade
 * action only logs.
 */
package com.meltarix.portal.android.looksui.components.accountspicker

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.looksui.LooksContentAlpha
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.isEueBrandLightMode
import com.meltarix.portal.android.looksui.looksContentColorFor
import com.meltarix.portal.looksui.R

/**
 * Row content for a menu entry; the label comes from a string resource, so it follows the device
 * locale, and uses the body2 style.
 */
internal val removeAccountMenuText: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.account_settings_menu_remove_account),
        style = LooksTheme.typography.body2
    )
}

internal val deleteAccountMenuText: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.account_settings_menu_delete_account),
        style = LooksTheme.typography.body2
    )
}

/**
 * The secondary theme color is read once here and passed on as the storage bar's progress color.
 */
internal val accountSettingsContent: @Composable () -> Unit = {
    val secondaryColor = LooksTheme.colors.secondary
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AccountInfo(
            fullName = "Jane Doe",
            email = "jane.doe@mail.example",
            onAccountRemoveClicked = { /* Remove account */ },
            onAccountDeleteClicked = { /* Delete account */ }
        )

        // In EUE brand light mode the divider takes the content color for primary; otherwise it
        // uses onSurface at the disabled content alpha.
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = if (isEueBrandLightMode()) {
                looksContentColorFor(LooksTheme.colors.primary)
            } else {
                LooksTheme.colors.onSurface.copy(alpha = LooksContentAlpha.disabled)
            },
            thickness = 1.dp
        )

        // The storage figures are literal display strings and are not derived from
        // progressPercent.
        StorageInfo(
            totalStorage = "2 GB almacenamiento de e-mails",
            availableStorage = "996,1 MB disponible",
            progressPercent = 50,
            progressColor = secondaryColor
        )

        // Repeats the first divider so both separators look the same.
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = if (isEueBrandLightMode()) {
                looksContentColorFor(LooksTheme.colors.primary)
            } else {
                LooksTheme.colors.onSurface.copy(alpha = LooksContentAlpha.disabled)
            },
            thickness = 1.dp
        )

        UpgradeInfo(
            title = "Upgrade possible",
            description = "Too little space for your files? Get additional storage space!",
            upgradeButtonStr = "Upgrade",
            performUpgrade = { Log.d("AccountInfoPreview", "Perform upgrade action!") }
        )
    }
}

internal val accountSettingsSurfacePreview: @Composable () -> Unit = {
    Surface(color = LooksTheme.colors.surface, content = accountSettingsContent)
}
