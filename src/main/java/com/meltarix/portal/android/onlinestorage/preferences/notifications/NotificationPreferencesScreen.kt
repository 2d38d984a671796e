/*
 * Draws a notifications settings screen with a back button and one switch that follows the view
 * model's state. The public overload collects the view model's StateFlow with lifecycle awareness
 * and hands plain state and callbacks to a private stateless overload. The preview drives that
 * same stateless overload with fixed data, so it needs no view model. Tapping the switch calls
 * togglePushEnabled, which flips the stored state. The new value then flows back through the
 * collected state and redraws the switch.
 */
package com.meltarix.portal.android.onlinestorage.preferences.notifications

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.components.LooksIconButton
import com.meltarix.portal.android.looksui.components.LooksTopAppBar2
import com.meltarix.portal.android.onlinestorage.R
import com.meltarix.portal.android.onlinestorage.ui.AmxSwitchRow

@Composable
fun NotificationPreferencesScreen(viewModel: NotificationPreferencesViewModel, onBackPressed: () -> Unit) {
    // Collection pauses while the lifecycle is below STARTED, so the screen shows the latest value
    // once it is visible again.
    val viewModelState by viewModel.state.collectAsStateWithLifecycle()
    LooksTheme {
        NotificationPreferencesScreen(
            onBackPressed = onBackPressed, state = viewModelState, onCheckShareNotifications = remember(viewModel) { { viewModel.togglePushEnabled() } }
        )
    }
}

@Composable
private fun NotificationPreferencesScreen(
    onBackPressed: () -> Unit, state: State, onCheckShareNotifications: (Boolean) -> Unit
) {
    // The Scaffold's innerPadding is applied and consumed below, so only the horizontal
    // safe-drawing insets add further padding and the top bar's space is not counted twice.
    Scaffold(
        topBar = {
            LooksTopAppBar2(
                title = { Text(text = stringResource(id = R.string.notifications)) },
                modifier = Modifier,
                navigationIcon = {
                    LooksIconButton(
                        onClick = remember(onBackPressed) { { onBackPressed() } }
                    ) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = stringResource(id = R.string.back_button_label)
                        )
                    }
                }
            )
        }
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .padding(paddingValues = innerPadding)
                .consumeWindowInsets(paddingValues = innerPadding)
                .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal)),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The switch is controlled, so it only changes after the view model publishes a
                // new State.
                AmxSwitchRow(
                    checked = state.isNotificationEnabled,
                    onCheckedChange = onCheckShareNotifications,
                    headlineContent = { Text(text = stringResource(id = R.string.notifications)) },
                    supportingContent = { Text(text = stringResource(id = R.string.notifications)) }
                )
            }
        }
    }
}

/**
 * Uses fixed state and no-op callbacks, so it renders without a CloudPush.
 */
@Preview
@Composable
@Suppress("detekt.EmptyFunctionBlock")
private fun NotificationPreferencesScreenPreview() {
    NotificationPreferencesScreen(
        onBackPressed = remember { {} },
        state = State(isNotificationEnabled = true),
        onCheckShareNotifications = remember { { _ -> } }
    )
}
