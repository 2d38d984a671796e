/*
 * Background job that runs CocosConfigCommand once per execution and returns SUCCESS. The command
 * is filled in by the application component inside the constructor, so it is set before onRunJob
 * can run.
 */
package com.meltarix.portal.android.onlinestorage.jobs.config;

import androidx.annotation.NonNull;

import com.evernote.android.job.Job;
import com.meltarix.portal.android.onlinestorage.config.cocos.CocosConfigCommand;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;

import javax.inject.Inject;

import timber.log.Timber;

public class CocosConfigJob extends Job {

    public static final String TAG = "CocosConfigJob";

    @Inject
    CocosConfigCommand cocosConfigCommand;

    public CocosConfigJob() {
        super();
        ComponentProvider.getApplicationComponent().inject(this);
    }

    @NonNull
    @Override
    protected Result onRunJob(@NonNull Params params) {

        Timber.i("Starting job: %s", TAG);

        // No outcome of the command is read, so the returned result does not depend on what the
        // command did.
        cocosConfigCommand.doCommand();

        return Result.SUCCESS;

    }

}
