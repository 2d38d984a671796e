/*
 * Shows a popup card, anchored to the top of the screen, that reports photo backup status from a
 * view model, and turns the view model's one-off events into navigation, a permission request or a
 * snackbar callback. The public composable collects state and events and hosts the private
 * stateless card overload. That overload picks the icon, title, progress bar, count text and
 * action button for each UiState subtype. Button taps return through onAction. A
 * RequestReadPermissions event stores its permissions, which puts RequestPermissionsDialog into
 * composition; it reports PermissionGranted or PermissionDenied back to the view model and then
 * clears the stored array.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.components.LooksTextButton
import com.meltarix.portal.android.looksui.preview_brand
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutoUploadPreferenceActivity
import com.meltarix.portal.android.onlinestorage.transfer.ui.UploadQueueActivity

/**
 * Connects the view model to the popup. Its state drives the card, and its event stream is
 * collected for as long as this composable stays in composition.
 */
@Composable
fun BackupDialogComposable(
    viewModel: BackupDialogViewModel,
    onShowSettingsSnackbar: () -> Unit,
    onDismissRequest: () -> Unit,
) {

    // Collection follows the lifecycle, so state updates are collected only while the host is at
    // least STARTED, and each new value recomposes the card.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // An empty array means no permission request is active. Both outcomes reset it to empty, so
    // RequestPermissionsDialog leaves composition and a later event can launch a new request.
    var missingPermissions by remember { mutableStateOf(emptyArray<String>()) }

    // Keyed on the events flow, so collection restarts only if a different flow instance is
    // returned, and it is cancelled when this composable leaves composition.
    LaunchedEffect(viewModel.events) {
        viewModel.events.collect { event ->
            when (event) {
                is BackupDialogInterface.Event.NavigateToPhotoBackupPreferences -> {
                    // Starts the auto-upload preference screen from the composition's context,
                    // passing null as the second getIntent argument.
                    context.startActivity(
                        AutoUploadPreferenceActivity.getIntent(
                            context,
                            null
                        )
                    )
                    // The popup is dismissed right after the screen is launched, so it does not
                    // remain open above that navigation.
                    onDismissRequest()
                }
                is BackupDialogInterface.Event.NavigateToUploadQueue -> {
                    context.startActivity(
                        UploadQueueActivity.newInstance(context)
                    )
                    onDismissRequest()
                }
                is BackupDialogInterface.Event.RequestReadPermissions -> {
                    // A non-empty array makes the block below compose RequestPermissionsDialog on
                    // the next recomposition, which starts the system request.
                    missingPermissions = event.permissions
                }
                is BackupDialogInterface.Event.ShowSnackbar -> {
                    // The event's contents are not read here; the host decides which snackbar to
                    // show.
                    onShowSettingsSnackbar()
                }
            }
        }
    }

    if (missingPermissions.isNotEmpty()) {
        RequestPermissionsDialog(
            permissions = missingPermissions,
            onAllGranted = {
                missingPermissions = emptyArray()
                viewModel.onAction(BackupDialogInterface.Action.PermissionGranted)
            },
            onDenied = {
                missingPermissions = emptyArray()
                viewModel.onAction(BackupDialogInterface.Action.PermissionDenied)
            },
        )
    }

    // With focusable set to true the popup takes focus, so a back press or a tap outside reaches
    // onDismissRequest by the default PopupProperties behaviour.
    Popup(
        alignment = Alignment.TopCenter,
        onDismissRequest = onDismissRequest,
        properties = PopupProperties(
            focusable = true,
        ),
        content = {
            BackupDialogComposable(
                state = state,
                onAction = viewModel::onAction,
            )
        }
    )
}

/**
 * Renders no UI. It launches the system multi-permission request once when it enters composition
 * and reports the combined outcome. Its lifetime is controlled by the caller's missingPermissions.
 */
@Composable
private fun RequestPermissionsDialog(
    permissions: Array<String>,
    onAllGranted: () -> Unit,
    onDenied: () -> Unit,
) {
    // Stays null until the launcher callback delivers the map of permission to granted. It is
    // remembered so the result survives recomposition.
    val permissionResult = remember { mutableStateOf<Map<String, Boolean>?>(null) }
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        permissionResult.value = result
    }
    // Keyed on Unit, so the request launches once per entry into composition and is not relaunched
    // on recomposition.
    LaunchedEffect(Unit) {
        launcher.launch(permissions)
    }
    // Re-runs when the result changes from null to a map. A null value does nothing, so no
    // callback fires before the system answers.
    LaunchedEffect(permissionResult.value) {
        permissionResult.value?.let { result ->
            if (result.values.all { it }) {
                onAllGranted()
            } else {
                onDenied()
            }
        }
    }
}

/**
 * Stateless card body. The layout is a header row (icon and title), an optional progress bar, and
 * a bottom row with the count text on the left and the action button on the right.
 */
@Composable
private fun BackupDialogComposable(
    state: BackupDialogInterface.UiState,
    onAction: (BackupDialogInterface.Action) -> Unit,
) {
    Card(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        elevation = 4.dp,
    ) {
        // No bottom padding for states that show an action button
        val paddingValues = when (state) {
            is BackupDialogInterface.UiState.Disabled,
            is BackupDialogInterface.UiState.WithProgress,
            is BackupDialogInterface.UiState.ActivatedForAnotherAccount,
            -> PaddingValues(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp)
            else -> PaddingValues(16.dp)
        }
        Box(modifier = Modifier.padding(paddingValues)) {
            Column {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // States not listed here fall to else and show no icon, so the title starts at
                    // the row's edge.
                    val icon = when (state) {
                        is BackupDialogInterface.UiState.Completed,
                        is BackupDialogInterface.UiState.Pending,
                        -> R.drawable.cloud_ic_backup_dialog_enabled
                        is BackupDialogInterface.UiState.Disabled,
                        is BackupDialogInterface.UiState.ActivatedForAnotherAccount,
                        -> R.drawable.cloud_ic_backup_dialog_disabled
                        else -> null
                    }
                    icon?.let {
                        Image(
                            painter = painterResource(it),
                            contentDescription = null,
                            modifier = Modifier.padding(end = 12.dp),
                        )
                    }
                    Title(state = state)
                }

                // The smart cast lets ProgressIndicator take the narrower WithProgress type.
                if (state is BackupDialogInterface.UiState.WithProgress) {
                    Spacer(modifier = Modifier.padding(4.dp))
                    ProgressIndicator(state = state)
                }

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) gives the text all remaining width, which pushes Action to the
                    // end. For non-progress states the empty Box still takes that width.
                    ProgressText(
                        state = state,
                        modifier = Modifier.weight(1f),
                    )
                    Action(state = state, onAction = onAction)
                }
            }
        }
    }
}

/**
 * Renders a finished/total count with a localized suffix, for example "3 / 10 " followed by the
 * resource text. Other states get an empty box.
 */
@Composable
private fun ProgressText(
    state: BackupDialogInterface.UiState,
    modifier: Modifier = Modifier,
) {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier,
    ) {
        if (state is BackupDialogInterface.UiState.WithProgress) {
            Text(
                text = "${state.finishedPhotoUploadCount} / ${state.photoUploadCount} " +
                        stringResource(R.string.cloud_backup_dialog_progress_text),
                style = LooksTheme.typography.body2,
                color = LooksTheme.colors.textColorSecondary,
            )
        }
    }
}

@Composable
private fun ProgressIndicator(
    state: BackupDialogInterface.UiState.WithProgress,
) {
    // A total of zero would divide to NaN, so it maps to 0f instead. For 3 finished of 10 the
    // Float division gives 0.3f.
    val percentage = if (state.photoUploadCount == 0) {
        0f
    } else {
        state.finishedPhotoUploadCount / state.photoUploadCount.toFloat()
    }
    // Uploading uses the primary variant colour and Paused uses the secondary text colour. Any
    // other WithProgress subtype returns here and draws no bar.
    val color = when (state) {
        is BackupDialogInterface.UiState.Uploading -> {
            LooksTheme.colors.primaryVariant
        }
        is BackupDialogInterface.UiState.Paused -> {
            LooksTheme.colors.textColorSecondary
        }
        else -> return
    }
    LinearProgressIndicator(
        progress = percentage,
        color = color,
        modifier = Modifier.fillMaxWidth(),
    )
}

@Composable
private fun Title(
    state: BackupDialogInterface.UiState,
) {
    // Disabled and ActivatedForAnotherAccount share one title. Every other listed state has its
    // own text.
    when (state) {
        is BackupDialogInterface.UiState.Disabled,
        is BackupDialogInterface.UiState.ActivatedForAnotherAccount -> {
            Text(
                text = stringResource(R.string.cloud_backup_dialog_text_disabled),
                style = LooksTheme.typography.subtitle2,
            )
        }
        is BackupDialogInterface.UiState.Pending -> {
            Text(
                text = "Photo Backup: Activated",
                style = LooksTheme.typography.subtitle2,
            )
        }
        is BackupDialogInterface.UiState.Uploading -> {
            Text(
                text = stringResource(R.string.cloud_backup_dialog_text_uploading),
                style = LooksTheme.typography.subtitle2,
            )
        }
        is BackupDialogInterface.UiState.Completed -> {
            Text(
                text = stringResource(R.string.cloud_backup_dialog_text_completed),
                style = LooksTheme.typography.subtitle2,
            )
        }
        is BackupDialogInterface.UiState.Paused -> {
            Text(
                text = stringResource(R.string.cloud_backup_dialog_text_paused),
                style = LooksTheme.typography.subtitle2,
            )
        }
    }
}

@Composable
private fun Action(
    state: BackupDialogInterface.UiState,
    onAction: (BackupDialogInterface.Action) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Text and action are chosen by two separate when blocks that must stay matched: Disabled and
    // ActivatedForAnotherAccount map to Activate, Uploading to Details, and Paused to Resume.
    // Pending and Completed return here, so they get no button.
    val text: String = when (state) {
        is BackupDialogInterface.UiState.Disabled,
        is BackupDialogInterface.UiState.ActivatedForAnotherAccount,
        -> {
            stringResource(R.string.cloud_backup_dialog_action_activate)
        }
        is BackupDialogInterface.UiState.Pending -> {
            return
        }
        is BackupDialogInterface.UiState.Uploading -> {
            stringResource(R.string.cloud_backup_dialog_action_details)
        }
        is BackupDialogInterface.UiState.Completed -> {
            return
        }
        is BackupDialogInterface.UiState.Paused -> {
            stringResource(R.string.cloud_backup_dialog_action_resume)
        }
    }
    val action: BackupDialogInterface.Action? = when (state) {
        is BackupDialogInterface.UiState.Disabled,
        is BackupDialogInterface.UiState.ActivatedForAnotherAccount,
        -> {
            BackupDialogInterface.Action.Activate
        }
        is BackupDialogInterface.UiState.Uploading -> {
            BackupDialogInterface.Action.Details
        }
        is BackupDialogInterface.UiState.Paused -> {
            BackupDialogInterface.Action.Resume
        }
        is BackupDialogInterface.UiState.Pending,
        is BackupDialogInterface.UiState.Completed,
        -> {
            null
        }
    }
    LooksTextButton(
        onClick = { action?.let { onAction(action) } },
        modifier = modifier,
        colors = ButtonDefaults.textButtonColors(
            contentColor = LooksTheme.colors.primaryVariant,
        )
    ) {
        // String.uppercase() uses the invariant locale, so the label's casing does not depend on
        // the device language.
        Text(text.uppercase())
    }
}

/**
 * Previews the Pending state, which shows the enabled icon and title with no button. Taps print
 * the action to standard output.
 */
@Preview
@Composable
private fun BackupDialogPreview() {
    LooksTheme(preview_brand) {
        BackupDialogComposable(
            state = BackupDialogInterface.UiState.Pending,
            onAction = { action -> println("onAction(action=$action)") },
        )
    }
}
