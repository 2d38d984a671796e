/*
 * Dialog that asks how to upload a set of content Uris when some of them clash with existing names
 * in a target folder, then hands the chosen items to a FileUploader. newInstance packs the items,
 * the clashes and the parent key into the argument Bundle, and onCreate unpacks them.
 * onCreateDialog picks a message and buttons from how many items clash. The positive actions
 * upload, and cancel writes the items back into DataHelper. setFileUploader must be called before
 * a button is pressed, or no upload happens.
 */
package com.meltarix.portal.android.onlinestorage.fragment;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.transfer.Source;
import com.meltarix.portal.android.onlinestorage.utils.DataHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import timber.log.Timber;

public class ConflictDialogFragment extends DialogFragment {

    private static final String ARGUMENT_ITEMS = "items";
    private static final String ARGUMENT_DUPES_KEYS = "dupesKeys";
    private static final String ARGUMENT_DUPES_VALUES = "dupesValues";
    private static final String ARGUMENT_PARENT_KEY = "parent";

    public static final String TAG = "ConflictDialogFragment";

    /**
     * Maps each clashing Uri to a String value that createSources passes on with that Uri; Uris
     * without a clash have no entry.
     */
    private Map<Uri, String> duplicates;
    private Set<Uri> items;
    private String parentKey;
    private FileUploader fileUploader;

    /**
     * Kept only on the instance and not in the Bundle; setRetainInstance(true) in newInstance
     * keeps it across configuration changes.
     */
    private boolean shouldFinishCurrentActivity;

    /**
     * The map is split into two parallel lists filled in the same entry order, so index i of the
     * keys matches index i of the values. For example, {a→"x", b→"y"} becomes keys [a, b] and
     * values ["x", "y"].
     */
    public static ConflictDialogFragment newInstance(List<Uri> items, Map<Uri, String> dupes, String parent, boolean shouldFinishCurrentActivity) {
        ConflictDialogFragment dialog = new ConflictDialogFragment();
        dialog.shouldFinishCurrentActivity = shouldFinishCurrentActivity;
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARGUMENT_ITEMS, new ArrayList<>(items));
        args.putString(ARGUMENT_PARENT_KEY, parent);
        ArrayList<Uri> uris = new ArrayList<>();
        ArrayList<String> strings = new ArrayList<>();

        for (Map.Entry<Uri, String> uriStringEntry : dupes.entrySet()) {
            uris.add(uriStringEntry.getKey());
            strings.add(uriStringEntry.getValue());
        }
        args.putParcelableArrayList(ARGUMENT_DUPES_KEYS, uris);
        args.putStringArrayList(ARGUMENT_DUPES_VALUES, strings);
        dialog.setArguments(args);
        dialog.setRetainInstance(true);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Copying into a HashSet drops repeated Uris, so sizes compared below count distinct
            // items.
            items = new HashSet<>(getArguments().<Uri>getParcelableArrayList(ARGUMENT_ITEMS));
            duplicates = new HashMap<>();
            List<Uri> keys = getArguments().getParcelableArrayList(ARGUMENT_DUPES_KEYS);
            List<String> values = getArguments().getStringArrayList(ARGUMENT_DUPES_VALUES);
            // Rebuilds the map by walking both lists by index, relying on the equal length and
            // order set up in newInstance.
            for (int i = 0; i < keys.size(); i++) {
                duplicates.put(keys.get(i), values.get(i));
            }
            parentKey = getArguments().getString(ARGUMENT_PARENT_KEY);
        }
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity());
        builder.setTitle(R.string.cloud_dialog_conflict);

        // The branches are checked in order. One item always gets the single-file text. Otherwise,
        // fewer clashes than items offers "upload all" or "only the non-conflicting ones". For
        // example, 2 clashes among 5 items shows 2 and 5 in the message, and the negative button
        // removes the 2 and uploads 3. Equal counts means every item clashes.
        if (items.size() == 1) {
            builder.setMessage(
                getString(
                    R.string.cloud_dialog_conflict_one_file_text,
                    ResourceHelper.getDisplayNameByUri(getActivity().getContentResolver(), items.iterator().next())
                )
            );
            builder.setPositiveButton(R.string.cloud_dialog_insert_conflict, (dialog, which) -> uploadItems());
            builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> restoreDataHelperUriList());

        } else if (duplicates.size() < items.size()) {
            builder.setMessage(getString(R.string.cloud_dialog_conflict_some_files_text, duplicates.size(), items.size()));
            builder.setPositiveButton(R.string.cloud_dialog_insert_conflict, (dialog, which) -> uploadItems());
            builder.setNegativeButton(R.string.cloud_dialog_insert_only_not_conflicts, (dialog, which) -> {
                items.removeAll(duplicates.keySet());
                uploadItems();
            });
        } else if (duplicates.size() == items.size()) {
            builder.setMessage(R.string.cloud_dialog_conflict_all_files_text);
            builder.setPositiveButton(R.string.cloud_dialog_insert_all_conflicts, (dialog, which) -> uploadItems());
            builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> restoreDataHelperUriList());
        }

        return builder.create();
    }

    /**
     * Puts the current items back under DataType.URI. The list order follows the HashSet, not the
     * original order.
     */
    private void restoreDataHelperUriList() {
        DataHelper.putUriList(DataHelper.DataType.URI, new ArrayList<>(items));
    }

    /**
     * Catches the IllegalStateException that FragmentManager throws when the transaction comes
     * after state was saved, so the dialog is skipped with a warning instead of crashing.
     */
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            Timber.w(e, "trying to show downloaded file too late");
        }
    }

    @Override
    public void onDestroyView() {
        // On a retained instance the dialog's dismiss listener is cleared first, so tearing down
        // the view on a configuration change does not fire the dismiss callback and remove the
        // fragment.
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setOnDismissListener(null);
        }
        super.onDestroyView();
    }

    void setFileUploader(FileUploader fileUploader) {
        this.fileUploader = fileUploader;
    }

    /**
     * Without an uploader set, nothing is uploaded and a handled ClassCastException is reported
     * instead.
     */
    private void uploadItems() {
        if (fileUploader != null) {
            fileUploader.prepareSourcesAndStartUpload(parentKey, createSources(), shouldFinishCurrentActivity);
        } else {
            CrashInfo.submitHandledCrash(new ClassCastException("Not instance of FileUploader"));
        }
    }

    /**
     * Pairs each remaining item with its entry from duplicates, which is null for items that had
     * no clash.
     */
    private List<Source.Manual> createSources() {
        List<Source.Manual> list = new ArrayList<>();

        for (Uri value : items) {
            list.add(new Source.Manual(value, duplicates.get(value)));
        }
        return list;
    }

    /**
     * Callback that receives the parent key, the prepared sources and the finish flag from
     * uploadItems.
     */
    public interface FileUploader {
        void prepareSourcesAndStartUpload(
            final String parentKey,
            final List<Source.Manual> sources,
            final boolean shouldFinishCurrentActivity
        );
    }
}
