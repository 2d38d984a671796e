/*
 * Renders the general settings screen of the online storage module and routes user input back to
 * its view model. The public composable collects the view model's state and its one-off events. It
 * then hands the state and the view model's onAction to a private, stateless overload that draws a
 * top bar and a lazy list of preference items. Each list entry becomes a divider, a subheading, a
 * switch row or a clickable row, and handleSwitchChange and handleItemClick turn switches and
 * clicks into GeneralPreferences.Action values. Events coming back either open the PIN dialog
 * through the caller's callback or start one of the two transfer queue activities.
 */
package com.meltarix.portal.android.onlinestorage.preferences.general

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.components.LooksIconButton
import com.meltarix.portal.android.looksui.components.LooksTopAppBar2
import com.meltarix.portal.android.looksui.preview_brand
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.transfer.ui.DownloadQueueActivity
import com.meltarix.portal.android.onlinestorage.transfer.ui.UploadQueueActivity
import com.meltarix.portal.android.onlinestorage.ui.AmxSwitchRow
import com.meltarix.portal.android.onlinestorage.ui.ListPreferenceDialog

@Composable
fun GeneralPreferencesScreen(
    onBackPressed: () -> Unit,
    showPinDialog: (mode: GeneralPreferences.PinDialogMode) -> Unit,
    viewModel: GeneralPreferencesViewModel,
) {
    // Collection follows the lifecycle, so state updates pause while the screen is below STARTED
    // and resume afterwards.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // Keyed on the events flow, so collection restarts only if the view model exposes a different
    // flow instance, and it is cancelled when this composable leaves composition.
    LaunchedEffect(viewModel.events) {
        viewModel.events.collect { event ->
            when (event) {
                is GeneralPreferences.Event.ShowPinDialog -> showPinDialog(event.mode)
                is GeneralPreferences.Event.NavigateToActivity -> {
                    // Dispatch compares KClass identity, so a NavigateToActivity carrying any
                    // other activity class matches neither branch and does nothing.
                    when (event.activityClass) {
                        DownloadQueueActivity::class -> {
                            context.startActivity(DownloadQueueActivity.newInstance(context))
                        }

                        UploadQueueActivity::class -> {
                            context.startActivity(UploadQueueActivity.newInstance(context))
                        }
                    }
                }
            }
        }
    }

    // Delegates to the stateless overload. Because onAction is the view model's handler, every
    // Action built further down ends up there.
    GeneralPreferencesScreen(
        state = state,
        onBackPressed = onBackPressed,
        onAction = viewModel::onAction,
    )
}

@Composable
private fun GeneralPreferencesScreen(
    state: GeneralPreferences.State,
    onBackPressed: () -> Unit,
    onAction: (GeneralPreferences.Action) -> Unit,
) {
    // The Scaffold padding is applied and then consumed, so the inner inset modifier does not add
    // it a second time. Only the horizontal safe-drawing insets are added on top, to keep rows
    // clear of side cutouts and system bars.
    Scaffold(
        topBar = {
            LooksTopAppBar2(
                { Text(text = stringResource(R.string.cloud_pref_general_title)) },
                navigationIcon = {
                    LooksIconButton(
                        onClick = onBackPressed,
                    ) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
            )
        },
        content = { paddingValues ->
            Box(
                modifier = Modifier
                    .padding(paddingValues)
                    .consumeWindowInsets(paddingValues)
                    .windowInsetsPadding(
                        WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal),
                    ),
            ) {
                LazyColumn {
                    // The SubHeading start padding of 16 + 40 = 56dp matches where text begins in
                    // ClickablePreferenceItem. That is 16dp of row padding, then a 24dp icon or
                    // spacer, then 16dp of column padding.
                    items(state.preferences) { item ->
                        when (item) {
                            is GeneralPreferencesItem.Divider -> Divider()

                            is GeneralPreferencesItem.SubHeading -> Text(
                                text = stringResource(item.title),
                                modifier = Modifier.padding(
                                    start = 16.dp + 40.dp,
                                    top = 24.dp,
                                    bottom = 12.dp,
                                ),
                                color = LooksTheme.colors.primary,
                                style = LooksTheme.typography.subtitle2,
                            )

                            else -> GeneralPreferencesScreenItem(item, onAction)
                        }
                    }
                }

                // Whether this shows is driven entirely by state.appearanceDialogState, not by
                // local UI state.
                AppearanceDialog(state.appearanceDialogState, onAction)
            }
        },
    )
}

@Composable
internal fun GeneralPreferencesScreenItem(
    item: GeneralPreferencesItem,
    onAction: (GeneralPreferences.Action) -> Unit,
) {
    // Each slot lambda is rebuilt only when item changes by equality, so a new but equal item
    // reuses the cached lambdas. getIcon and getSummary always return a lambda, so here only title
    // can be null.
    val icon: @Composable (() -> Unit)? = remember(item) { getIcon(item) }
    val title: @Composable (() -> Unit)? = remember(item) { getTitle(item) }
    val summary: @Composable (() -> Unit)? = remember(item) { getSummary(item) }

    // Items without a title are not shown
    if (title == null) return

    // Switchable items get a switch row. Every other item that has a title becomes a tappable row.
    if (item is GeneralPreferencesItem.GeneralPreferencesSwitchableItem) {
        SwitchablePreferenceItem(item, onAction, icon, title, summary)
    } else {
        ClickablePreferenceItem(item, onAction, icon, title, summary)
    }
}

@Composable
private fun SwitchablePreferenceItem(
    item: GeneralPreferencesItem.GeneralPreferencesSwitchableItem,
    onAction: (GeneralPreferences.Action) -> Unit,
    icon: (@Composable () -> Unit)?,
    title: (@Composable () -> Unit),
    summary: (@Composable () -> Unit)?,
) {
    // The switch shows item.isEnabled and only sends a request, so it flips only after the view
    // model publishes an item with the new value. BiometricProtection is disabled while
    // isAvailable is false.
    AmxSwitchRow(
        checked = item.isEnabled,
        onCheckedChange = { handleSwitchChange(item = item, checked = it, onAction = onAction) },
        leadingContent = icon,
        headlineContent = title,
        supportingContent = summary,
        enabled = when (item) {
            is GeneralPreferencesItem.BiometricProtection -> item.isAvailable
            else -> true
        },
    )
}

@Composable
private fun ClickablePreferenceItem(
    item: GeneralPreferencesItem,
    onAction: (GeneralPreferences.Action) -> Unit,
    icon: (@Composable () -> Unit)?,
    title: (@Composable () -> Unit),
    summary: (@Composable () -> Unit)?,
) {
    // clickable comes before both paddings, so the touch target and ripple span the whole padded
    // row, not just its content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { handleItemClick(item, onAction) }
            .padding(start = 16.dp, end = 4.dp)
            .padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        icon?.invoke()

        // weight(1f) gives the text column all the width left after the icon, so long titles wrap
        // inside the row.
        Column(
            modifier = Modifier
                .padding(start = 16.dp, end = 6.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            title()
            summary?.invoke()
        }
    }
}

@Composable
private fun AppearanceDialog(
    state: GeneralPreferences.AppearanceDialogState,
    onAction: (GeneralPreferences.Action) -> Unit,
) {
    // The dialog is in composition only while isVisible is set. Dismissing it sends
    // DismissAppearanceDialog, and it disappears only once the state clears that flag. A selection
    // sends ApplyTheme with the value the dialog reports, and currentTheme marks the current
    // choice.
    if (state.isVisible) {
        ListPreferenceDialog(
            title = stringResource(R.string.cloud_pref_text_appearance_title),
            entries = stringArrayResource(R.array.cloud_theme_setting_keys),
            entryValues = stringArrayResource(R.array.cloud_theme_setting_values),
            currentValue = state.currentTheme,
            onValueSelected = { onAction(GeneralPreferences.Action.ApplyTheme(it)) },
            onDismiss = { onAction(GeneralPreferences.Action.DismissAppearanceDialog) },
        )
    }
}

private fun handleSwitchChange(
    item: GeneralPreferencesItem.GeneralPreferencesSwitchableItem,
    checked: Boolean,
    onAction: (GeneralPreferences.Action) -> Unit,
) {
    // Toggles are sent as requests carrying the new checked value rather than being applied here;
    // the switch position comes back through state.
    when (item) {
        is GeneralPreferencesItem.PinProtection -> {
            onAction(GeneralPreferences.Action.RequestPinProtectionChange(checked))
        }

        is GeneralPreferencesItem.BiometricProtection -> {
            onAction(GeneralPreferences.Action.RequestBiometricProtectionChange(checked))
        }
    }
}

private fun handleItemClick(
    item: GeneralPreferencesItem,
    onAction: (GeneralPreferences.Action) -> Unit,
) {
    // Both queue rows share one NavigateToQueue action and differ only in QueueType. Any other
    // type is ignored here, so a new clickable type also needs a branch in this when.
    when (item) {
        is GeneralPreferencesItem.DownloadQueue -> {
            onAction(GeneralPreferences.Action.NavigateToQueue(GeneralPreferences.QueueType.DOWNLOAD))
        }

        is GeneralPreferencesItem.UploadQueue -> {
            onAction(GeneralPreferences.Action.NavigateToQueue(GeneralPreferences.QueueType.UPLOAD))
        }

        is GeneralPreferencesItem.Appearance -> {
            onAction(GeneralPreferences.Action.ShowAppearanceDialog)
        }

        is GeneralPreferencesItem.SetPin -> {
            onAction(GeneralPreferences.Action.ShowChangePin)
        }

        else -> Unit
    }
}

/**
 * Always returns a composable. Types without their own icon get a 24dp Spacer, the default
 * Material icon size, so their text lines up with rows that have an icon. For example, SetPin text
 * starts at 16 + 24 + 16 = 56dp, the same as DownloadQueue.
 */
private fun getIcon(item: GeneralPreferencesItem): @Composable () -> Unit {
    return {
        when (item) {
            is GeneralPreferencesItem.DownloadQueue -> Icon(painterResource(R.drawable.cloud_ic_download_queue), contentDescription = null)
            is GeneralPreferencesItem.UploadQueue -> Icon(painterResource(R.drawable.cloud_ic_upload_queue), contentDescription = null)
            is GeneralPreferencesItem.Appearance -> Icon(painterResource(R.drawable.cloud_ic_appearance), contentDescription = null)
            is GeneralPreferencesItem.PinProtection -> Icon(painterResource(R.drawable.cloud_ic_lock_locked), contentDescription = null)
            else -> Spacer(Modifier.width(24.dp))
        }
    }
}

/**
 * Returns null for any type not listed, which makes GeneralPreferencesScreenItem skip that item
 * entirely. A new item type therefore stays invisible until it has a title here.
 */
private fun getTitle(item: GeneralPreferencesItem): (@Composable () -> Unit)? {
    return when (item) {
        is GeneralPreferencesItem.Appearance -> {
            { Text(text = stringResource(R.string.cloud_pref_text_appearance_title)) }
        }

        is GeneralPreferencesItem.BiometricProtection -> {
            { Text(text = stringResource(R.string.cloud_pref_text_biometric_title)) }
        }

        is GeneralPreferencesItem.DownloadQueue -> {
            { Text(text = stringResource(R.string.cloud_pref_text_download_queue_title)) }
        }

        is GeneralPreferencesItem.PinProtection -> {
            { Text(text = stringResource(R.string.cloud_pref_text_pin_title)) }
        }

        is GeneralPreferencesItem.SetPin -> {
            { Text(text = stringResource(R.string.cloud_pref_text_set_pin_title)) }
        }

        is GeneralPreferencesItem.UploadQueue -> {
            { Text(text = stringResource(R.string.cloud_pref_text_upload_queue_title)) }
        }

        else -> null
    }
}

/**
 * The PIN summary follows isEnabled, while the biometric summary follows isAvailable rather than
 * isEnabled. For other types the lambda emits nothing but is still non-null, so it is still passed
 * on as summary content.
 */
private fun getSummary(item: GeneralPreferencesItem): @Composable () -> Unit {
    return {
        when (item) {
            is GeneralPreferencesItem.PinProtection -> Text(text = stringResource(if (item.isEnabled) R.string.cloud_pref_text_pin_summaryOn else R.string.cloud_pref_text_pin_summaryOff))
            is GeneralPreferencesItem.BiometricProtection -> Text(text = stringResource(if (item.isAvailable) R.string.cloud_pref_text_biometric_summary_enabled else R.string.cloud_pref_text_biometric_summary_disabled))
            is GeneralPreferencesItem.SetPin -> Text(text = stringResource(R.string.cloud_pref_text_pin_dialog_title))
            else -> Unit
        }
    }
}

@Composable
@Preview
internal fun GeneralPreferencesScreenPreview() {
    LooksTheme(brand = preview_brand) {
    }
}
