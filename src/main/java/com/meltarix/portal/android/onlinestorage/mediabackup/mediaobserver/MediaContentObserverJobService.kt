/*
 * Watches the media store through two JobScheduler jobs that fire on content changes: one runs the
 * media backup, the other drives backup advertising notifications. The companion's public
 * functions either schedule a job when it is not already pending or cancel it by ID, and
 * buildJobInfo picks the trigger URIs and backoff for each ID. When a job fires, onStartJob hands
 * its work to rxCommandExecutor. In a finally block it schedules the same job again and then calls
 * jobFinished, because a content-triggered job fires once per scheduling.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver

import android.annotation.SuppressLint
import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.provider.MediaStore
import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport
import com.meltarix.portal.android.lib.commands.RxCommandExecutor
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderHelperTools
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaUploader
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

/**
 * JobService implementation that observes Media files changes.
 */
@SuppressLint("SpecifyJobSchedulerIdRange")
class MediaContentObserverJobService : JobService() {
    @Inject
    lateinit var backupFolderHelperTools: BackupFolderHelperTools

    @Inject
    lateinit var rxCommandExecutor: RxCommandExecutor

    @Inject
    lateinit var androidPermissions: AndroidPermissions

    @Inject
    lateinit var autoBackupAdvertising: AutoBackupAdvertising

    @JvmField
    var mediaUploader = MediaUploader()

    init {
        // Injection runs while the instance is constructed, so the @Inject fields are set before
        // onStartJob can use them.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    @SuppressLint("MissingPermission")
    override fun onStartJob(jobParameters: JobParameters): Boolean {
        val jobId = jobParameters.jobId
        Timber.d("Job detected media content changed, jobId: %s", jobId)
        when (jobId) {
            DO_BACKUP_ON_MEDIA_CONTENT_CHANGE_JOB_ID -> {
                // The work runs through rxCommandExecutor while onStartJob returns at once, so the
                // jobFinished call in the finally block is what ends the job.
                rxCommandExecutor.execute {
                    try {
                        // Folders are synced before the upload reads them, and sizes are refreshed
                        // after it. Exceptions here are not caught, but the finally block still
                        // runs.
                        backupFolderHelperTools.syncBackupFolders()
                        mediaUploader.startMediaBackup(applicationContext)
                        backupFolderHelperTools.updateAllFolderSizes()
                    } finally {
                        // This re-registers the content trigger. Without it, later media changes
                        // would not start the job again. Passing false to jobFinished asks for no
                        // retry.
                        scheduleMediaJob(this@MediaContentObserverJobService, jobId)
                        jobFinished(jobParameters, false)
                    }
                }
            }
            ADVERTISE_BACKUP_ON_MEDIA_CONTENT_CHANGE_JOB_ID -> {
                rxCommandExecutor.execute {
                    try {
                        // Without read permission the branch only logs, yet the job is still
                        // rescheduled in the finally block.
                        if (androidPermissions.isReadPermissionGranted()) {
                            with(autoBackupAdvertising) {
                                onMediaStoreChange()
                                showAdvertisingNotificationIfNeeded()
                            }
                        } else {
                            Timber.d("AutoBackupAdvertising is not working because of missing external storage read permission")
                        }
                    } catch (e: Exception) {
                        // Any exception is reported as a handled crash instead of propagating, and
                        // the finally block then reschedules the job.
                        CrashInfo.submitHandledCrash(e, "Exception in AutoBackupAdvertising")
                    } finally {
                        scheduleMediaJob(this@MediaContentObserverJobService, jobId)
                        jobFinished(jobParameters, false)
                    }
                }
            }
        }
        // Returning true tells JobScheduler that work continues after this method returns, until
        // jobFinished is called.
        return true
    }

    override fun onStopJob(jobParameters: JobParameters): Boolean {
        // Returning false means the system does not reschedule a stopped job. The running command
        // is not cancelled here.
        return false
    }

    companion object {

        /**
         * Each ID names one JobScheduler slot. Scheduling with an ID that is already pending
         * replaces the pending job.
         */
        private const val DO_BACKUP_ON_MEDIA_CONTENT_CHANGE_JOB_ID = 456788

        private const val ADVERTISE_BACKUP_ON_MEDIA_CONTENT_CHANGE_JOB_ID = 456787

        /**
         * These are the trigger URIs of the backup job only: all external files, plus images and
         * videos on the "external" and "phoneStorage" volumes.
         */
        private val MEDIA_URIS = arrayOf(
            MediaStore.Files.getContentUri("external"),
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            MediaStore.Images.Media.getContentUri("phoneStorage"),
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            MediaStore.Video.Media.getContentUri("phoneStorage")
        )

        @ExcludeFromJacocoGeneratedReport
        @JvmStatic
        fun scheduleMediaBackupJob(context: Context) {
            // Returning early when the job is pending avoids replacing the existing registration
            // on repeated calls.
            if (isScheduled(context, DO_BACKUP_ON_MEDIA_CONTENT_CHANGE_JOB_ID)) {
                return
            }
            scheduleMediaJob(context, DO_BACKUP_ON_MEDIA_CONTENT_CHANGE_JOB_ID)
            Timber.d("Schedule backup Job on Media change")
        }

        @ExcludeFromJacocoGeneratedReport
        @JvmStatic
        fun stopMediaBackupJob(context: Context) {
            stopMediaJob(context, DO_BACKUP_ON_MEDIA_CONTENT_CHANGE_JOB_ID)
            Timber.d("Stop backup Job on Media change")
        }

        @ExcludeFromJacocoGeneratedReport
        @JvmStatic
        fun scheduleMediaBackupAdvertisingJob(context: Context) {
            if (isScheduled(context, ADVERTISE_BACKUP_ON_MEDIA_CONTENT_CHANGE_JOB_ID)) {
                return
            }
            scheduleMediaJob(context, ADVERTISE_BACKUP_ON_MEDIA_CONTENT_CHANGE_JOB_ID)
            Timber.d("Schedule advertising backup Job on Media change")
        }

        @ExcludeFromJacocoGeneratedReport
        @JvmStatic
        fun stopMediaBackupAdvertisingJob(context: Context) {
            stopMediaJob(context, ADVERTISE_BACKUP_ON_MEDIA_CONTENT_CHANGE_JOB_ID)
            Timber.d("Stop advertising backup Job on Media change")
        }

        @ExcludeFromJacocoGeneratedReport
        private fun isScheduled(context: Context, jobId: Int): Boolean {
            val jobScheduler = context.getSystemService(JobScheduler::class.java)
            // A missing scheduler or no pending job with this ID yields false, so the caller goes
            // on to schedule.
            return jobScheduler
                ?.allPendingJobs?.any { it.id == jobId } ?: false
        }

        @ExcludeFromJacocoGeneratedReport
        private fun scheduleMediaJob(context: Context, jobId: Int) {
            val jobScheduler = context.getSystemService(JobScheduler::class.java)
            val result = jobScheduler?.schedule(buildJobInfo(context, jobId))
            // schedule returns RESULT_SUCCESS or RESULT_FAILURE. A null result, meaning no
            // scheduler, is not logged.
            if (result != null && result == JobScheduler.RESULT_FAILURE) {
                Timber.e("Failed to schedule Job, jobId=%s", jobId)
            }
        }

        @ExcludeFromJacocoGeneratedReport
        private fun stopMediaJob(context: Context, jobId: Int) {
            val jobScheduler = context.getSystemService(JobScheduler::class.java)
            jobScheduler!!.cancel(jobId)
        }

        @ExcludeFromJacocoGeneratedReport
        private fun buildJobInfo(context: Context, jobId: Int): JobInfo {
            // The component points at this service class in the app's own package, so triggered
            // jobs start this service.
            val serviceName = ComponentName(
                context.packageName,
                MediaContentObserverJobService::class.java.name
            )
            val builder = JobInfo.Builder(jobId, serviceName)
            // The backup ID watches all MEDIA_URIS. Any other ID, including the advertising one,
            // watches only external images.
            if (DO_BACKUP_ON_MEDIA_CONTENT_CHANGE_JOB_ID == jobId) {
                MEDIA_URIS.forEach { uri ->
                    builder.addTriggerContentUri(
                        JobInfo.TriggerContentUri(
                            uri,
                            JobInfo.TriggerContentUri.FLAG_NOTIFY_FOR_DESCENDANTS
                        )
                    )
                }
                // Linear backoff from 10 s waits 10 s, 20 s, 30 s… between retries. The
                // exponential 30 s policy below waits 30 s, 60 s, 120 s….
                builder.setBackoffCriteria(TimeUnit.SECONDS.toMillis(10), JobInfo.BACKOFF_POLICY_LINEAR)
            } else {
                builder.addTriggerContentUri(
                    JobInfo.TriggerContentUri(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        JobInfo.TriggerContentUri.FLAG_NOTIFY_FOR_DESCENDANTS
                    )
                )
                builder.setBackoffCriteria(TimeUnit.SECONDS.toMillis(30), JobInfo.BACKOFF_POLICY_EXPONENTIAL)
            }
            // Wait 1 second after a detected media change before running the Job
            builder.setTriggerContentUpdateDelay(1000)
            // The maximum time, the Job can be delayed
            builder.setTriggerContentMaxDelay(1000)
            return builder.build()
        }
    }
}
