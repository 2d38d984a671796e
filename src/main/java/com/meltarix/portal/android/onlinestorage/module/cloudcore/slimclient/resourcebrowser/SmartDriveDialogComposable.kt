/*
 * Shows a dialog for naming a new folder, checks the typed name, and hands a valid name to
 * onFolderCreate. The typed text and a "field has been touched" flag sit outside the showDialog
 * branch and are kept with rememberSaveable. A derived NameEntryFieldState is built from them, and
 * an error shows only once the flag is set. Pressing OK on an invalid name sets the flag so the
 * error appears. A valid name is passed on, the dialog is closed and both values are reset, and
 * dismissing resets them too.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.resourcebrowser

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction

import com.meltarix.portal.android.looksui.components.LooksButton
import com.meltarix.portal.android.onlinestorage.module.cloudcore.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.WinNameValidator

@Composable
fun SmartDriveDialogComposable(
    showDialog: Boolean,
    onChangeDialogVisibility: (Boolean) -> Unit,
    onFolderCreate: (String) -> Unit,
) {
    // Until this flag is true the derived state stays Initial, so a freshly opened empty field
    // shows no "please enter name" error.
    val hasFieldChanged = rememberSaveable { mutableStateOf(false) }
    val fieldValue = rememberSaveable { mutableStateOf("") }
    // The remember key is the text, so the derivedStateOf is rebuilt on every edit; because the
    // block also reads hasFieldChanged, flipping that flag alone still recomputes the state.
    val fieldValueState by remember(fieldValue.value) {
        derivedStateOf {
            if (!hasFieldChanged.value) {
                NameEntryFieldState.Initial
            } else {
                validateName(fieldValue.value)
            }
        }
    }
    // Example: an untouched empty field gives Initial with the flag false, so no error; after OK
    // is pressed the flag is true and "" yields Empty, so the error shows.
    val shouldShowError = fieldValueState != NameEntryFieldState.Valid && hasFieldChanged.value

    if (showDialog) {
        val softwareKeyboardController = LocalSoftwareKeyboardController.current
        val focusManager = LocalFocusManager.current
        val focusRequester = remember { FocusRequester() }
        // Keyed on Unit, this runs each time the dialog enters composition, so focus moves to the
        // field on every opening.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }

        NameEntryDialog(
            onDismiss = {
                onChangeDialogVisibility(false)
                resetStatesOnDismiss(hasFieldChanged, fieldValue)
            },
            title = {
                Text(
                    text = stringResource(id = R.string.cloud_menu_action_folder_new),
                )
            },
            text = {
                DialogContent(
                    value = fieldValue.value,
                    onValueChange = {
                        fieldValue.value = it
                        hasFieldChanged.value = true
                    },
                    fieldLabel = stringResource(id = R.string.cloud_dialog_folder_name),
                    modifier = Modifier.focusRequester(focusRequester),
                    isError = shouldShowError,
                    errorMessage = fieldValueState.toErrorString(),
                    keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            focusManager.clearFocus(true)
                            softwareKeyboardController?.hide()
                        },
                    ),
                )
            },
            button = {
                LooksButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        if (fieldValueState != NameEntryFieldState.Valid) {
                            // Setting the flag forces real validation without closing the dialog.
                            // For example, pressing OK on an untouched blank field turns Initial
                            // into Empty and reveals its message.
                            hasFieldChanged.value = true
                        } else {
                            // The current text must be passed before resetStatesOnDismiss runs,
                            // since the reset would otherwise hand an empty string to the
                            // callback.
                            onFolderCreate(fieldValue.value)
                            onChangeDialogVisibility(false)
                            resetStatesOnDismiss(hasFieldChanged, fieldValue)
                        }
                    },
                ) {
                    Text(text = stringResource(id = android.R.string.ok))
                }
            },
        )
    }
}

/**
 * Both values return to their starting point, so the next opening begins in Initial with an empty
 * field and no leftover error.
 */
private fun resetStatesOnDismiss(
    hasFieldChanged: MutableState<Boolean>,
    fieldValue: MutableState<String>,
) {
    hasFieldChanged.value = false
    fieldValue.value = ""
}

@Composable
private fun DialogContent(
    value: String,
    onValueChange: (String) -> Unit,
    fieldLabel: String,
    modifier: Modifier = Modifier,
    isError: Boolean = false,
    errorMessage: String? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier.fillMaxWidth(),
            label = { Text(text = fieldLabel) },
            isError = isError,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
        )
        // The error line animates with isError, but the text appears only for a non-blank message;
        // Initial and Valid give null and render nothing.
        AnimatedVisibility(visible = isError) {
            if (!errorMessage.isNullOrBlank()) {
                Text(
                    text = errorMessage,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = DefaultSupportingTextPadding,
                            top = DefaultSupportingTextTopPadding,
                            end = DefaultSupportingTextPadding,
                        ),
                    color = MaterialTheme.colors.error.copy(alpha = ContentAlpha.medium),
                    style = MaterialTheme.typography.caption,
                )
            }
        }
    }
}

/**
 * The blank check comes first, so whitespace-only input such as "   " gives Empty without
 * consulting WinNameValidator. Any validator result other than INVALID_CHARACTERS or TOO_LONG
 * counts as Valid.
 */
private fun validateName(value: String): NameEntryFieldState {
    return when {
        value.isBlank() -> NameEntryFieldState.Empty
        else -> when (WinNameValidator.getFileNameValidation(value)) {
            WinNameValidator.FileNameValidation.INVALID_CHARACTERS -> NameEntryFieldState.RestrictedCharacters
            WinNameValidator.FileNameValidation.TOO_LONG -> NameEntryFieldState.TooLong
            else -> NameEntryFieldState.Valid
        }
    }
}

/**
 * Marked composable because stringResource needs a composition to read resources.
 */
@Composable
private fun NameEntryFieldState.toErrorString(): String? =
    when (this) {
        // These two states mean there is nothing to report. The null they return makes
        // DialogContent skip the error text.
        NameEntryFieldState.Initial,
        NameEntryFieldState.Valid,
        -> null

        NameEntryFieldState.Empty -> stringResource(id = R.string.cloud_please_enter_name)
        NameEntryFieldState.RestrictedCharacters -> stringResource(id = R.string.cloud_name_not_valid)
        NameEntryFieldState.TooLong -> stringResource(id = R.string.cloud_name_too_long)
    }
