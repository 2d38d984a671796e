/*
 * Reports crashes through the HockeyApp SDK behind the CrashTracker interface. register sets up
 * automatic upload of crash reports using the app identifier stored in a string resource.
 * submitHandledCrash saves a caught throwable as a report described by a message. deregister
 * deletes stored reports and replaces the default uncaught-exception handler with one that only
 * logs. Breadcrumbs are not kept, and registration or submission failures are logged rather than
 * thrown.
 */
package com.meltarix.portal.android.onlinestorage.application.tracking.crashes;

import android.content.Context;

import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb;
import com.meltarix.portal.android.onlinestorage.R;

import java.lang.ref.WeakReference;

import net.hockeyapp.android.CrashManager;
import net.hockeyapp.android.CrashManagerListener;
import net.hockeyapp.android.ExceptionHandler;

import timber.log.Timber;

public class HockeyAppCrashTracker implements CrashTracker {

    /**
     * Used only by deregister; register works with its own context parameter instead.
     */
    private final Context context;

    public HockeyAppCrashTracker(Context context) {
        this.context = context;
    }

    @Override
    public void register(Context context) {
        Timber.i("Registering Hockey");

        try {
            CrashManagerListener crashManagerListener;
            crashManagerListener = new CrashManagerListener() {
                @Override
                public boolean shouldAutoUploadCrashes() {
                    // Returning true lets stored crash reports be sent without prompting the user.
                    return true;
                }
            };

            CrashManager.register(context, context.getResources().getString(R.string.hockey_app_identifier),
                    crashManagerListener);
        } catch (Exception e) {
            // Any setup failure is logged here, so the app keeps running without crash reporting
            // instead of failing.
            Timber.e(e, "Could not init Hockey");
        }
    }

    @Override
    public void submitHandledCrash(Throwable throwable, String message) {
        try {
            // The throwable is wrapped in a HandledException, and the listener's getDescription
            // attaches the message to the saved report.
            HandledException handledException = new HandledException(throwable);
            CrashManagerListener crashManagerListener = new CrashManagerListener() {
                @Override
                public String getDescription() {
                    return message;
                }
            };

            ExceptionHandler.saveException(
                    handledException, Thread.currentThread(), crashManagerListener);
        } catch (Exception e) {
            Timber.e(e, "Crash while submitting handled crash.");
        }
    }

    @Override
    public void addBreadcrumb(GenericBreadcrumb genericBreadcrumb) {
        // The breadcrumb is dropped; only this log line is written.
        Timber.i("Breadcrumbs not supported in HockeyApp!");
    }

    @Override
    public void deregister() {
        Timber.i("Deregister HockeyAppCrashTracker");

        // Stored reports are deleted first, and the default uncaught-exception handler is then
        // replaced with one that only logs. As a result, later crashes are neither stored nor
        // uploaded by this tracker.
        CrashManager.deleteStackTraces(new WeakReference<Context>(context));
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> Timber.e(e, "App crashed"));
    }

    @Override
    public String getUserId() {
        // HockeyApp reports carry no user id, as EmptyCrashTracker hands out none.
        return null;
    }
}
