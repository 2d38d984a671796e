/*
 * Background job that runs the public storage clean-up command each time the job library invokes
 * it; the constructor fills the command field from the application component so onRunJob can use
 * it.
 */
package com.meltarix.portal.android.onlinestorage.jobs;

import com.evernote.android.job.Job;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.utils.PublicStorageCleanUpCommand;

import javax.inject.Inject;

import timber.log.Timber;

public class PublicStorageCleanUpJob extends Job {

    public static final String TAG = "public_storage_clean_up_job_tag";

    @Inject
    PublicStorageCleanUpCommand cleanUpCommand;

    PublicStorageCleanUpJob() {
        ComponentProvider.getApplicationComponent().inject(this);
    }

    @Override
    protected Result onRunJob(Params params) {
        Timber.d("Running the PublicStorageCleanUpJob");

        cleanUpCommand.doCommand();

        // Success is reported whenever doCommand returns without throwing.
        return Result.SUCCESS;
    }
}
