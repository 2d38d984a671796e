/*
 * Shows a prompt asking the user to turn the system download component back on, and on
 * confirmation opens the settings screen for the package "com.android.providers.downloads".
 * onCreateDialog builds the alert around a plain text view. The positive button's click passes the
 * hosting activity to enableDownloadManager, which tries that package's app-details screen first
 * and falls back to the general app list if no activity can handle it.
 */
package com.meltarix.portal.android.onlinestorage.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import com.meltarix.portal.android.onlinestorage.module.R;

import timber.log.Timber;

public class ActivateDownloadManagerDialogFragment extends DialogFragment {

    public static final String TAG = "ActivateDownloadManagerDialogFragment";

    public static ActivateDownloadManagerDialogFragment newInstance() {
        return new ActivateDownloadManagerDialogFragment();
    }

    /**
     * The five-argument setView, which adds spacing around the view, is a restricted
     * support-library API, hence the lint suppression.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AppCompatTextView text = new AppCompatTextView(getActivity());
        // The size is in scaled pixels, the unit the single-argument setTextSize uses.
        text.setTextSize(16);
        text.setText(R.string.cloud_download_manager_please_enable);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Sets the left, top, right and bottom spacing around the text view, in pixels.
        builder.setView(text, 50, 30, 50, 30);
        builder.setPositiveButton(
                R.string.cloud_download_manager_positive_button,
                (dialog, which) -> enableDownloadManager(getActivity()));
        // Cancel closes the dialog without opening any settings.
        builder.setNegativeButton(android.R.string.cancel, ((dialog, which) -> dialog.dismiss()));
        builder.setCancelable(false);
        builder.setTitle(R.string.cloud_download_manager_please_enable_title);

        return builder.create();
    }

    private void enableDownloadManager(final Context context) {
        final String downloadsPackage = "com.android.providers.downloads";

        try {
            // A package: URI points the intent at the details page of that one app rather than at
            // a list.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + downloadsPackage));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Timber.e(e, "%s activity not found", downloadsPackage);

            Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
            context.startActivity(intent);
        }
    }
}
