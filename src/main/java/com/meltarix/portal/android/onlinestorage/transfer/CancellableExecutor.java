package com.meltarix.portal.android.onlinestorage.transfer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * Runs tasks on an executor under a tag; {@link #cancel(String)} marks every task of a tag still
 * pending or running as cancelled.
 */
public class CancellableExecutor {

    private final ExecutorService executorService;
    private final Map<String, List<CancellableRunnable>> runningTasks = new HashMap<>();

    public CancellableExecutor(final ExecutorService executorService) {
        this.executorService = executorService;
    }

    public void execute(final String tag, final CancellableRunnable runnable) {
        synchronized (runningTasks) {
            List<CancellableRunnable> tasks = runningTasks.get(tag);
            if (tasks == null) {
                tasks = new ArrayList<>();
                runningTasks.put(tag, tasks);
            }
            tasks.add(runnable);
        }
        executorService.execute(() -> {
            try {
                if (!runnable.isCancelled()) {
                    runnable.run();
                }
            } finally {
                synchronized (runningTasks) {
                    final List<CancellableRunnable> tasks = runningTasks.get(tag);
                    if (tasks != null) {
                        tasks.remove(runnable);
                        if (tasks.isEmpty()) {
                            runningTasks.remove(tag);
                        }
                    }
                }
            }
        });
    }

    public void cancel(final String tag) {
        synchronized (runningTasks) {
            final List<CancellableRunnable> tasks = runningTasks.remove(tag);
            if (tasks != null) {
                for (final CancellableRunnable task : tasks) {
                    task.cancel();
                }
            }
        }
    }
}
