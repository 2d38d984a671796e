/*
 * Builds Material Snackbars from a message string or string resource ID and caps how many lines
 * the message text may wrap to. Each make overload calls Snackbar.make with the given view and
 * duration, then passes the result through initSnackBar before returning it unshown. The overloads
 * without a maxLines argument use a default of four lines.
 */
package com.meltarix.portal.android.onlinestorage.looksmigration;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.google.android.material.snackbar.Snackbar;
import com.meltarix.portal.android.onlinestorage.module.R;

public class ColoredSnackbar {
    /**
     * Line cap used by the overloads that take no maxLines argument.
     */
    private static final int DEFAULT_MAX_LINES_VALUE = 4;

    private ColoredSnackbar() {
        //hide public constructor
    }

    /**
     * Creates a Snackbar to display the message.
     *
     * @param view     to search for a {@link androidx.coordinatorlayout.widget.CoordinatorLayout}.
     * @param resId    string resource ID of the message
     * @param duration how long to display the message
     */
    public static Snackbar make(@NonNull View view, @StringRes int resId, int duration) {
        Snackbar snackbar = Snackbar.make(view, resId, duration);
        initSnackBar(snackbar, DEFAULT_MAX_LINES_VALUE);

        return snackbar;
    }

    public static Snackbar make(@NonNull View view, @NonNull String text, int duration) {
        Snackbar snackbar = Snackbar.make(view, text, duration);
        initSnackBar(snackbar, DEFAULT_MAX_LINES_VALUE);

        return snackbar;
    }

    /**
     * A maxLines of zero or less leaves the message view's own line limit untouched.
     */
    public static Snackbar make(@NonNull View view, @NonNull String text, int duration, int maxLines) {
        Snackbar snackbar = Snackbar.make(view, text, duration);
        initSnackBar(snackbar, maxLines);

        return snackbar;
    }

    public static Snackbar make(@NonNull View view, @StringRes int resId, int duration, int maxLines) {
        Snackbar snackbar = Snackbar.make(view, resId, duration);
        initSnackBar(snackbar, maxLines);

        return snackbar;
    }

    private static void initSnackBar(Snackbar snackbar, int maxLines) {
        // The message view is found by ID inside the Snackbar's root view, so the line cap applies
        // only to the message and not to any action button.
        TextView textView = snackbar.getView()
                .findViewById(R.id.snackbar_text);
        // A non-positive value is ignored, so callers can pass 0 to keep the default styling.
        if (maxLines > 0) {
            textView.setMaxLines(maxLines);
        }
    }
}
