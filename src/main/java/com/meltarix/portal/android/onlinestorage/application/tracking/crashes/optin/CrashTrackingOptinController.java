/*
 * Decides when to ask the user to opt into crash reporting and records how they answer.
 * maybeShowDialog reads counters and flags from CrashTrackingPreferences and picks one of two
 * screens: a post-crash dialog or a rate-limited bottom sheet. It then asks CrashTrackingOptinUI
 * to show that screen. The OptInCallback methods receive the user's clicks, update the same
 * preferences and send tracking events. The preferences are the shared state: start count, show
 * count, last show time, just-crashed flag, do-not-show-again and consent. Each event's label
 * reflects the consent state at the moment it is sent.
 */
package com.meltarix.portal.android.onlinestorage.application.tracking.crashes.optin;

import com.meltarix.portal.android.onlinestorage.application.tracking.crashes.CrashTrackingPreferences;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection;
import com.meltarix.portal.android.optin.OptInCallback;
import com.meltarix.portal.android.optin.OptInType;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class CrashTrackingOptinController implements OptInCallback {

    private static final String LABEL_CRASHREPORT_ENABLED = "event.crashreport.enabled";

    private static final String LABEL_CRASHREPORT_DISABLED = "event.crashreport.disabled";

    /**
     * The start count must exceed this, so the bottom sheet can appear on the second counted start
     * at the earliest.
     */
    private static final int STARTS_COUNT_BEFORE_SHOWING_BOTTOM_DIALOG = 1;

    /**
     * Besides capping bottom sheets, this value is written into the show count when the user
     * declines the sheet, which blocks further sheets.
     */
    public static final int MAX_BOTTOM_DIALOG_SHOW_COUNT = 2;

    /**
     * One day, compared against the time elapsed since the last screen of either kind was shown.
     */
    private static final long MIN_DELAY_BETWEEN_DIALOGS_MILLIS = TimeUnit.DAYS.toMillis(1);

    /**
     * Captured once by Calendar.getInstance() and only read afterwards, so every time reading in
     * this controller is the moment the controller was built.
     */
    private final Calendar calendar;
    private final CrashTrackingOptinUI ui;
    private final CrashTrackingPreferences pref;
    private final Tracker tracker;

    public CrashTrackingOptinController(CrashTrackingPreferences pref, CrashTrackingOptinUI ui, Tracker tracker) {
        this.calendar = Calendar.getInstance();
        this.ui = ui;
        this.pref = pref;
        this.tracker = tracker;
    }

    /**
     * Starts are counted only while the user has neither consented nor opted out and no opt-in
     * fragment is already showing. The crash dialog takes precedence and skips the delay and count
     * limits. Example: starts goes from 1 to 2, shows is 0, the last show was 25 hours ago and
     * there was no crash, so the bottom sheet appears and shows becomes 1.
     */
    public void maybeShowDialog() {
        if (userNeedsTheDialog() && !ui.isDialogShown()) {
            // Incremented before the checks so the current start counts; on the very first start
            // the count becomes 1, which is not greater than 1, so no bottom sheet appears.
            pref.incrementStarts();
            if (shouldShowCrashDialog()) {
                pref.setLastShowTime(calendar.getTimeInMillis());
                // Clearing the flag limits the crash dialog to one showing per crash, and the
                // recorded time also holds back the bottom sheet for a day.
                pref.setJustCrashed(false);
                ui.showCrashDialog();
            } else if (shouldShowBottomDialog()) {
                pref.incrementShows();
                pref.setLastShowTime(calendar.getTimeInMillis());
                ui.showBottomSheet();
            }
        }
    }

    private boolean shouldShowCrashDialog() {
        return pref.justCrashed();
    }

    private boolean shouldShowBottomDialog() {
        return sufficentDelay() && sufficentCounts();
    }

    private boolean userNeedsTheDialog() {
        return !pref.trackingCrashes() && !pref.getDoNotShowAgain();
    }

    /**
     * Example: starts 2 and shows 1 passes; starts 1 fails; shows 2 fails whatever the start
     * count.
     */
    private boolean sufficentCounts() {
        return pref.getStarts() > STARTS_COUNT_BEFORE_SHOWING_BOTTOM_DIALOG && pref.getShows() < MAX_BOTTOM_DIALOG_SHOW_COUNT;
    }

    private boolean sufficentDelay() {
        // The comparison is strict, so a screen shown exactly 24 hours ago still blocks the bottom
        // sheet.
        return calendar.getTimeInMillis() - pref.getLastShowTime() > MIN_DELAY_BETWEEN_DIALOGS_MILLIS;
    }

    /**
     * Raising the show count to the cap makes sufficentCounts fail on every later start.
     */
    private void disableFutureBottomSheetShows() {
        pref.setShowsCount(MAX_BOTTOM_DIALOG_SHOW_COUNT);
    }

    @Override
    public void onOptInDisplayed(OptInType type) {
        if (OptInType.BOTTOM_SHEET == type) {
            trackEvent(TrackerSection.OPT_IN_BOTTOM_SHEET_VIEW);
        } else if (OptInType.DIALOG == type) {
            trackEvent(TrackerSection.OPT_IN_DIALOG_VIEW);
        }
    }

    @Override
    public void onOptInPositiveButtonClicked(OptInType type) {
        // Consent is stored before tracking, so the agree event is sent with the enabled label.
        pref.setTrackingCrashes(true);
        if (OptInType.BOTTOM_SHEET == type) {
            trackEvent(TrackerSection.OPT_IN_BOTTOM_SHEET_AGREE);
        } else if (OptInType.DIALOG == type) {
            trackEvent(TrackerSection.OPT_IN_DIALOG_AGREE);
        }
    }

    @Override
    public void onOptInNegativeButtonClicked(boolean doNotShowChecked, OptInType type) {
        // Declining the bottom sheet records refusal and stops further sheets; declining the crash
        // dialog changes no preference and only sends an event.
        if (OptInType.BOTTOM_SHEET == type) {
            pref.setTrackingCrashes(false);
            disableFutureBottomSheetShows();
            trackEvent(TrackerSection.OPT_IN_BOTTOM_SHEET_DISAGREE);
        } else if (OptInType.DIALOG == type) {
            trackEvent(TrackerSection.OPT_IN_DIALOG_DISAGREE);
        }
    }

    @Override
    public void onOptInDismissed(OptInType type) {
        // Only bottom sheet dismissals are tracked; the crash dialog is built non-cancelable by
        // CrashTrackingOptinUI.
        if (OptInType.BOTTOM_SHEET == type) {
            trackEvent(TrackerSection.OPT_IN_BOTTOM_SHEET_DISMISS);
        }
    }

    @Override
    public void onOptInPrivacyLinkClicked(OptInType type) {
        if (OptInType.BOTTOM_SHEET == type) {
            trackEvent(TrackerSection.OPT_IN_BOTTOM_SHEET_PRIVACY);
        } else if (OptInType.DIALOG == type) {
            trackEvent(TrackerSection.OPT_IN_DIALOG_PRIVACY);
        }
    }

    @Override
    public void onOptInCheckBoxClicked(boolean doNotShowAgain) {
        // This event is always tracked under the dialog section, because the callback carries no
        // opt-in type.
        pref.setDoNotShowAgain(doNotShowAgain);
        trackEvent(TrackerSection.OPT_IN_DIALOG_SHOW_NO_MORE);
    }

    private void trackEvent(TrackerSection section) {
        // The label is read at send time, so it reflects any consent change made earlier in the
        // same callback.
        String eventLabel = pref.trackingCrashes() ? LABEL_CRASHREPORT_ENABLED : LABEL_CRASHREPORT_DISABLED;
        tracker.callTracker(section, eventLabel);
    }

}
