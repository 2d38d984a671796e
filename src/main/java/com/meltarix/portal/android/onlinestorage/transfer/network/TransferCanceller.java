package com.meltarix.portal.android.onlinestorage.transfer.network;

import okhttp3.Call;

/**
 * Lets another thread stop a running transfer: cancelling (or pausing, which is a cancel that keeps
 * the item for later) aborts the HTTP call in flight and is seen by the loops that check
 * {@link #isCancelled()}.
 */
public class TransferCanceller {

    private volatile boolean cancelled;
    private volatile boolean paused;
    private Call uploadCall;

    public void cancel() {
        cancelled = true;
        abortCall();
    }

    /**
     * Stops the transfer as {@link #cancel()} does, marked as paused by the user.
     */
    public void pause() {
        paused = true;
        cancel();
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * Registers the call of the running transfer; it is aborted at once if the transfer was already
     * cancelled. A canceller handed on to the next transfer (its earlier call ended) starts that one
     * uncancelled; a cancel before the first call stays in force.
     */
    public void setUploadCall(final Call call) {
        synchronized (this) {
            if (uploadCall != null) {
                cancelled = false;
                paused = false;
            }
            uploadCall = call;
        }
        if (cancelled) {
            abortCall();
        }
    }

    private void abortCall() {
        final Call call;
        synchronized (this) {
            call = uploadCall;
        }
        if (call != null) {
            call.cancel();
        }
    }
}
