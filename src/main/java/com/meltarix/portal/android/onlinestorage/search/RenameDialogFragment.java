/*
 * Shows a rename dialog for one Resource and reports the outcome through RenameDialogEventBus
 * instead of returning it. newInstance puts the title, the resource and an event tag into the
 * arguments bundle. onCreateDialog injects the bus, reads those arguments, and lets
 * FileRenameUiLogic split the current name between the edit field and the extension label.
 * Pressing OK joins them again, checks the result with validateName and posts either a Rename or a
 * FilenameError under the event tag.
 */
package com.meltarix.portal.android.onlinestorage.search;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.meltarix.portal.android.lib.util.SoftwareKeyboardManager;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.fragment.FileRenameUiLogic;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContainerHelper;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.DirectoryEditTextFilter;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.Result;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.WinNameValidator;

import javax.inject.Inject;

public class RenameDialogFragment extends DialogFragment {

    public static final String TAG = "RenameDialogFragment";
    private static final String ARG_TITLE = "title";
    /**
     * Despite the key's wording, this entry holds the whole Parcelable Resource, not a name
     * string.
     */
    private static final String ARG_OLD_RESOURCE = "old_name";
    private static final String ARG_EVENT_TAG = "event_tag";

    /**
     * Filled in onCreateDialog by the application component, so it is null before the dialog is
     * created.
     */
    @Inject
    RenameDialogEventBus renameDialogEventBus;

    private EditText name;
    private TextView fileExtension;
    /**
     * Keeps the state set by setUiState so getFullName can rebuild the name when OK is pressed.
     */
    private FileRenameUiLogic fileRenameUiLogic = new FileRenameUiLogic();

    private Resource resource;
    private String eventTag;

    public static RenameDialogFragment newInstance(final Context context, final Resource resource, final String eventTag) {

        RenameDialogFragment renameDialogFragment = new RenameDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putString(ARG_TITLE, context.getString(R.string.cloud_rename));
        bundle.putString(ARG_EVENT_TAG, eventTag);
        bundle.putParcelable(ARG_OLD_RESOURCE, resource);
        renameDialogFragment.setArguments(bundle);

        return renameDialogFragment;
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {

        ComponentProvider.getApplicationComponent().inject(this);
        String title = getArguments().getString(ARG_TITLE);
        // The resource may be null; the field setup is then skipped, yet a valid name still posts
        // a Rename holding a null resource.
        resource = getArguments().getParcelable(ARG_OLD_RESOURCE);
        eventTag = getArguments().getString(ARG_EVENT_TAG);

        // The parent is null because the AlertDialog provides the container once setView is
        // called.
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.cloud_dialog_rename, null);
        name = view.findViewById(R.id.dialog_new_name);
        fileExtension = view.findViewById(R.id.dialog_extension);

        DirectoryEditTextFilter filter = new DirectoryEditTextFilter(getActivity());
        // setFilters replaces any filters the layout defined, leaving only the directory filter.
        name.setFilters(new InputFilter[]{filter});

        //set up the edit text view by setting the names appropriately
        if (resource != null) {
            // isBrowsable's answer tells FileRenameUiLogic whether to treat the resource as a
            // container when filling the name field and the extension label.
            fileRenameUiLogic.setUiState(resource.getName(), ContainerHelper.isBrowsable(resource.getResourceType(), resource.getResourceId()), name, fileExtension);
        }

        // A key-down Enter only hides the keyboard, and returning true consumes it so the field
        // does not act on it; every other key event is left to default handling.
        name.setOnKeyListener((view1, keyCode, event) -> {
            // If the event is a key-down event on the "enter" button
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                SoftwareKeyboardManager.hideSoftwareKeyboard(getActivity());
                return true;
            }
            return false;
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);
        builder.setTitle(title).setCancelable(true).setPositiveButton(android.R.string.ok, (dialogInterface, i) -> {

            String fullNewName = fileRenameUiLogic.getFullName(name, fileExtension);

            FilenameError filenameError = validateName(fullNewName);

            // Errors are posted as well, so the receiver must handle both Result.Success and
            // Result.Error, since the dialog closes either way.
            Result<Rename, FilenameError> result = filenameError != null ?
                new Result.Error<>(filenameError) :
                new Result.Success<>(new Rename(resource, fullNewName));

            renameDialogEventBus.post(eventTag, result);

        }).setNegativeButton(R.string.cloud_alert_abort, (dialogInterface, i) -> dialogInterface.cancel());

        return builder.create();
    }

    /**
     * Blank is checked first on the trimmed name, so "   " gives NAME_IS_EMPTY. Otherwise only the
     * INVALID_CHARACTERS and TOO_LONG outcomes map to errors, and any other outcome returns null,
     * meaning valid.
     */
    private FilenameError validateName(final String newResourceName) {

        FilenameError error = null;

        if (newResourceName.trim().equals("")) {
            //name must at least contain 1 character
            error = FilenameError.NAME_IS_EMPTY;

        } else {
            WinNameValidator.FileNameValidation validation = WinNameValidator.getFileNameValidation(newResourceName);
            if (validation == WinNameValidator.FileNameValidation.INVALID_CHARACTERS) {
                //name contains invalid characters
                error = FilenameError.NAME_NOT_VALID;

            } else if (validation == WinNameValidator.FileNameValidation.TOO_LONG) {
                //name is too long
                error = FilenameError.NAME_TOO_LONG;
            }
        }

        return error;
    }

    /**
     * Immutable pair of the resource being renamed and the full new name, sent as the success
     * payload.
     */
    public static class Rename {

        public final Resource resource;
        public final String newName;

        public Rename(final Resource resource, final String newName) {
            this.resource = resource;
            this.newName = newName;
        }
    }

    /**
     * Error codes for invalid file names.
     */
    public enum FilenameError {

        /**
         * getValue returns these fixed codes 1 to 3, which differ from the ordinals 0 to 2.
         */
        NAME_IS_EMPTY(1),
        NAME_NOT_VALID(2),
        NAME_TOO_LONG(3);

        private final int value;

        FilenameError(final int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
