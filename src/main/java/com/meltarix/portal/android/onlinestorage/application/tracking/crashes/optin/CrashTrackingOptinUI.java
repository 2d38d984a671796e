/*
 * Builds the two opt-in screens with OptInBuilder and shows them through a FragmentManager under
 * one shared tag. Because of the shared tag, isDialogShown detects either screen, which the
 * controller uses to avoid stacking a second prompt. Texts come from resources, with the app name
 * substituted into the formatted strings.
 */
package com.meltarix.portal.android.onlinestorage.application.tracking.crashes.optin;

import android.content.res.Resources;
import android.support.v4.app.FragmentManager;

import com.meltarix.portal.android.onlinestorage.R;
import com.meltarix.portal.android.optin.OptInBuilder;

@SuppressWarnings("PMD.AvoidDuplicateLiterals")
public class CrashTrackingOptinUI {

    /**
     * Shared by both screens so that a single lookup finds whichever one is attached.
     */
    private static final String FRAGMENT_TAG = "CrashTracking Opt-in";

    private final FragmentManager manager;
    private final Resources resources;

    public CrashTrackingOptinUI(FragmentManager manager, Resources resources) {
        this.manager = manager;
        this.resources = resources;
    }

    /**
     * Title and message are both formatted with the app name; the dialog is set non-cancelable,
     * while the bottom sheet keeps the builder's default.
     */
    public void showCrashDialog() {
        String title = resources.getString(R.string.dialog_aftercrash_title, resources.getString(R.string.app_name));
        String message = resources.getString(R.string.dialog_aftercrash_text, resources.getString(R.string.app_name));

        new OptInBuilder()
                .setTitle(title)
                .setMessage(message)
                .setPositiveButtonText(R.string.dialog_aftercrash_positive)
                .setNegativeButtonText(R.string.dialog_aftercrash_negatice)
                .setLinkText(R.string.dialog_aftercrash_link_title)
                .setLinkAddress(R.string.privacy_url)
                .setIconRes(R.drawable.ic_opt_in_icon_round)
                .setCancelable(false)
                .buildDialog()
                .show(manager, FRAGMENT_TAG);
    }

    public void showBottomSheet() {
        // Only the message is formatted with the app name; the title is passed as a resource id
        // for the builder to resolve.
        String message = resources.getString(R.string.dialog_crashtracking_optin_text, resources.getString(R.string.app_name));

        new OptInBuilder()
                .setTitle(R.string.dialog_crashtracking_optin_title)
                .setMessage(message)
                .setPositiveButtonText(R.string.dialog_crashtracking_optin_positive)
                .setNegativeButtonText(R.string.dialog_crashtracking_optin_negative)
                .setLinkText(R.string.dialog_crashtracking_optin_link_title)
                .setLinkAddress(R.string.privacy_url)
                .setIconRes(R.drawable.ic_opt_in_icon_round)
                .buildBottomSheet()
                .show(manager, FRAGMENT_TAG);
    }

    public boolean isDialogShown() {
        // True while a fragment with the shared tag is found, whether it is the crash dialog or
        // the bottom sheet.
        return manager.findFragmentByTag(FRAGMENT_TAG) != null;
    }

}
