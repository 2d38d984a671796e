/*
 * Job that, each time it runs, executes the injected additional service call command once and then
 * reports success.
 */
package com.meltarix.portal.android.onlinestorage.application.jobs;

import com.evernote.android.job.Job;
import com.meltarix.portal.android.onlinestorage.application.commands.AdditionalServiceCallCommand;
import com.meltarix.portal.android.onlinestorage.application.injection.HostComponentProvider;

import javax.inject.Inject;

import timber.log.Timber;

public class AdditionalServicesCallJob extends Job {

    public static final String TAG = "addition_services_call_job_tag";

    @Inject
    AdditionalServiceCallCommand additionalServiceCallCommand;

    AdditionalServicesCallJob() {
        // Fills additionalServiceCallCommand through the host component, so that component must be
        // set up before this job is constructed.
        HostComponentProvider.getHostComponent().inject(this);
    }

    @Override
    protected Result onRunJob(Params params) {
        Timber.d("Running the AdditionalServicesCallJob");
        additionalServiceCallCommand.doCommand();
        return Result.SUCCESS;
    }

}
