/*
 * Renders a Compose settings screen from a view model's list of SettingsItem values. The public
 * entry collects that list as state and passes it, with the back callback and the
 * account-management flag, to a private scaffold holding a top bar and a lazy list. Each list
 * entry becomes a divider or a row whose icon and label depend on the item's type. Tapping a row
 * starts a matching activity. An account row's trailing button, present only when account
 * management is allowed, shows a removal confirmation dialog on the hosting SettingsActivity.
 */
package com.meltarix.portal.android.onlinestorage.preferences.settings

import android.content.Context
import android.content.Intent
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.R as LooksR
import com.meltarix.portal.android.looksui.components.LooksIconButton
import com.meltarix.portal.android.looksui.components.LooksTopAppBar2
import com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivity
import com.meltarix.portal.android.onlinestorage.fragment.RemoveAccountConfirmationFragment
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.preferences.debugmenu.DebugViewerActivity
import com.meltarix.portal.android.onlinestorage.preferences.general.GeneralPreferencesActivity
import com.meltarix.portal.android.onlinestorage.preferences.notifications.NotificationPreferencesActivity
import kotlinx.coroutines.flow.MutableStateFlow

@Composable
internal fun SettingsScreen(
    viewModel: SettingsViewModel,
    onBackPressed: () -> Unit,
) {
    // collectAsState keeps the flow subscribed while this composable is in composition, so each
    // new list emitted by the view model recomposes the screen.
    val settings = viewModel.state.collectAsState()

    LooksTheme {
        // The State object itself is passed down, and its value is read only inside the list's
        // items block.
        SettingsScreen(settings, onBackPressed, viewModel.isAccountManagementAllowed)
    }
}

@Composable
private fun SettingsScreen(setting: State<List<SettingsItem>>, onBackPressed: () -> Unit, isAccountManagementAllowed: Boolean) {
    // The scaffold supplies the top bar and a content padding that the Box below both applies and
    // consumes.
    Scaffold(
        topBar = {
            LooksTopAppBar2(
                title = {
                    Text(text = stringResource(id = R.string.cloud_settings_general_title))
                },
                modifier = Modifier,
                navigationIcon = {
                    LooksIconButton(onClick = { onBackPressed() }) {
                        Icon(
                            painter = painterResource(LooksR.drawable.looksui_ic_back),
                            contentDescription = stringResource(LooksR.string.back_button_content_description)
                        )
                    }
                }
            )
        },
    ) { contentPadding ->
        Box(
            modifier = Modifier
                .padding(contentPadding)
                .consumeWindowInsets(contentPadding)
        ) {
            // The scaffold padding was already consumed above, so only the horizontal safe-drawing
            // insets not already covered are added here, for example a side display cutout in
            // landscape.
            LazyColumn(
                modifier = Modifier
                    .windowInsetsPadding(
                        WindowInsets.safeDrawing.only(
                            WindowInsetsSides.Horizontal
                        )
                    )
            ) {
                // Divider entries draw a plain divider. Every other entry goes to
                // SettingsScreenItem, which would draw nothing for a Divider anyway.
                items(setting.value) { item ->
                    if (item is SettingsItem.Divider) {
                        Divider()
                    } else {
                        SettingsScreenItem(
                            item = item,
                            isAccountManagementAllowed = isAccountManagementAllowed,
                        )
                    }
                }
            }
        }
    }
}

@Composable
@Suppress("CyclomaticComplexMethod")
internal fun SettingsScreenItem(
    item: SettingsItem,
    isAccountManagementAllowed: Boolean,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // The activity is only needed by the trailing button, to reach a fragment manager for the
    // removal dialog.
    val activity = LocalActivity.current

    // Types without a branch here, such as Divider, get null, which makes the row return early
    // below.
    val icon: Int? = when (item) {
        is SettingsItem.General -> R.drawable.cloud_ic_settings
        is SettingsItem.Account -> R.drawable.cloud_ic_account
        is SettingsItem.AccountManagement -> R.drawable.cloud_ic_person_add
        is SettingsItem.Debug -> R.drawable.cloud_ic_android
        is SettingsItem.Notifications -> R.drawable.cloud_ic_notification
        else -> null
    }

    // An Account row shows the account's login name rather than a fixed string resource.
    val text: String? = when (item) {
        is SettingsItem.General -> stringResource(id = R.string.cloud_preferences_general_settings)
        is SettingsItem.Account -> item.account.loginName
        is SettingsItem.AccountManagement -> stringResource(id = R.string.cloud_preferences_add_account_action)
        is SettingsItem.Debug -> stringResource(id = R.string.cloud_settings_debug_title)
        is SettingsItem.Notifications -> stringResource(id = R.string.cloud_preferences_notifications)
        else -> null
    }

    // Only Account rows can have a trailing action. For example, an Account item with
    // isAccountManagementAllowed false gets null and shows no remove button.
    val actionIcon: Int? = when (item) {
        is SettingsItem.Account -> if (isAccountManagementAllowed) R.drawable.cloud_ic_person_remove else null
        else -> null
    }

    // Returning here emits no UI at all, so an item missing either an icon or a label leaves no
    // empty row in the list.
    if (icon == null || text == null) {
        return
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable {
                // Tapping the row itself does not check isAccountManagementAllowed, so an Account
                // row always opens AccountInfoActivity.
                handleAction(setting = item, context = context)
            }
            .padding(
                start = 16.dp,
                end = 4.dp,
            )
            .defaultMinSize(minHeight = 48.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The description is null because the text beside the icon already labels the row.
        Icon(painter = painterResource(id = icon), contentDescription = null)
        Text(
            text = text,
            modifier = Modifier
                .padding(start = 32.dp, end = 6.dp)
                .weight(1.0f),
        )

        // Inside let, the name icon refers to the action icon, not the leading one.
        actionIcon?.let { icon ->
            LooksIconButton(onClick = {
                handleSecondaryAction(
                    setting = item,
                    activity = activity as SettingsActivity,
                    isAccountManagementAllowed = isAccountManagementAllowed
                )
            }) {
                Icon(
                    painter = painterResource(id = icon),
                    contentDescription = stringResource(id = R.string.cloud_remove_account_content_description),
                    tint = LooksTheme.colors.textColorTertiary,
                )
            }
        }
    }
}

/**
 * Each item type is mapped to one activity launch through the given context, and Divider does
 * nothing.
 */
@Suppress("MissingPermission")
private fun handleAction(setting: SettingsItem, context: Context) {
    when (setting) {
        is SettingsItem.General -> context.startActivity(
            Intent(context, GeneralPreferencesActivity::class.java)
        )

        is SettingsItem.Account -> context.startActivity(
            Intent(context, AccountInfoActivity::class.java)
        )

        is SettingsItem.AccountManagement -> context.startActivity(
            ComponentProvider.getApplicationComponent().hostApi.loginActivityIntent.apply {
                // Assigning flags replaces any flags the host's login intent already carried,
                // leaving only FLAG_ACTIVITY_CLEAR_TOP.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
        )

        is SettingsItem.Debug -> context.startActivity(
            Intent(context, DebugViewerActivity::class.java).apply {
                // Here too, assigning flags sets FLAG_ACTIVITY_NEW_TASK as the only flag on this
                // intent.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        )

        is SettingsItem.Notifications -> context.startActivity(
            Intent(context, NotificationPreferencesActivity::class.java)
        )

        is SettingsItem.Divider -> {
        }
    }
}

/**
 * All three conditions are checked again here, so calling this for any non-Account item, with the
 * flag off, or with no activity, has no effect.
 */
private fun handleSecondaryAction(
    setting: SettingsItem,
    activity: SettingsActivity?,
    isAccountManagementAllowed: Boolean
) {
    if (setting is SettingsItem.Account && isAccountManagementAllowed && activity != null) {
        // The dialog receives the account's id and login name, and the fixed tag identifies it in
        // the fragment manager.
        val args = setting.account
        RemoveAccountConfirmationFragment
            .newInstance(args.accountId, args.loginName)
            .show(activity.supportFragmentManager, "RemoveAccountConfirmationFragment")
    }
}

@Preview(showBackground = true)
@Composable
fun SettingsScreenPreview() {
    // A MutableStateFlow is used so that collectAsState yields the same State type the real screen
    // receives.
    val list = MutableStateFlow(
        listOf(
            SettingsItem.General,
            SettingsItem.Debug,
            SettingsItem.Divider,
            SettingsItem.Notifications,
        )
    )

    LooksTheme {
        val state = list.collectAsState()

        // The preview passes an empty back handler and true for the flag. None of the preview
        // items is an Account, so no remove buttons appear.
        SettingsScreen(
            state,
            {},
            true
        )
    }
}
