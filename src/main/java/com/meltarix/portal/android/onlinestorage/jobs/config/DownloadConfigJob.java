/*
 * Background job that, when run, adds a crash-report breadcrumb and then asks the application
 * component's config handler to recheck the cloud configuration, passing a normal and a debug
 * config URL read from string resources; it reports success once recheckConfig returns.
 */
package com.meltarix.portal.android.onlinestorage.jobs.config;

import android.content.Context;

import com.evernote.android.job.Job;
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb;
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo;
import com.meltarix.portal.android.onlinestorage.injection.ApplicationComponent;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.R;

import timber.log.Timber;

public class DownloadConfigJob extends Job {

    public static final String TAG = "download_config_job_tag";

    @Override
    protected Result onRunJob(Params params) {
        CrashInfo.addBreadcrumb(new GenericBreadcrumb("Running DownloadConfigJob", "ACLOUD-441"));

        Timber.d("Running the DownloadConfigJob");

        // The component and its context are looked up on each run instead of being injected into
        // fields, so the job needs no constructor.
        ApplicationComponent applicationComponent = ComponentProvider.getApplicationComponent();
        Context context = applicationComponent.getContext();

        applicationComponent.getConfigHandler()
                .recheckConfig(context.getString(R.string.cloud_config_url),
                        context.getString(R.string.cloud_debug_config_url));

        return Result.SUCCESS;
    }
}
