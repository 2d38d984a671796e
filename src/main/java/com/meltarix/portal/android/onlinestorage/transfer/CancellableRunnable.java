package com.meltarix.portal.android.onlinestorage.transfer;

/**
 * A task for {@link CancellableExecutor}: {@link #run()} checks {@link #isCancelled()} and stops
 * early once its tag was cancelled.
 */
public abstract class CancellableRunnable implements Runnable {

    private volatile boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    void cancel() {
        cancelled = true;
    }
}
