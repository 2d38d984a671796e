package androidx.work.multiprocess;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.Operation;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkQuery;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

/**
 * Stand-in for androidx.work:work-multiprocess's RemoteWorkManager, which no registry here serves
 * (android-libs/NOT-SERVED.md). The app runs in one process, so each call goes to the process's own
 * WorkManager. Only the members the app calls; the operations answer with their WorkManager
 * operation's result future.
 */
public final class RemoteWorkManager {

    private final WorkManager workManager;

    private RemoteWorkManager(WorkManager workManager) {
        this.workManager = workManager;
    }

    @NonNull
    public static RemoteWorkManager getInstance(@NonNull Context context) {
        return new RemoteWorkManager(WorkManager.getInstance(context));
    }

    @NonNull
    public ListenableFuture<Operation.State.SUCCESS> enqueueUniqueWork(@NonNull String uniqueWorkName,
            @NonNull ExistingWorkPolicy existingWorkPolicy, @NonNull OneTimeWorkRequest work) {
        return workManager.enqueueUniqueWork(uniqueWorkName, existingWorkPolicy, work).getResult();
    }

    @NonNull
    public ListenableFuture<Operation.State.SUCCESS> enqueueUniquePeriodicWork(@NonNull String uniqueWorkName,
            @NonNull ExistingPeriodicWorkPolicy existingPeriodicWorkPolicy, @NonNull PeriodicWorkRequest periodicWork) {
        return workManager.enqueueUniquePeriodicWork(uniqueWorkName, existingPeriodicWorkPolicy, periodicWork).getResult();
    }

    @NonNull
    public ListenableFuture<Operation.State.SUCCESS> cancelUniqueWork(@NonNull String uniqueWorkName) {
        return workManager.cancelUniqueWork(uniqueWorkName).getResult();
    }

    @NonNull
    public ListenableFuture<List<WorkInfo>> getWorkInfos(@NonNull WorkQuery workQuery) {
        return workManager.getWorkInfos(workQuery);
    }
}
