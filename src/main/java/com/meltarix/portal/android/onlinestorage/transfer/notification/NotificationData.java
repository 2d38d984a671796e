package com.meltarix.portal.android.onlinestorage.transfer.notification;

import java.util.Objects;

/**
 * The counts of one transfer notification (manual upload, auto upload or download) at one moment.
 */
public class NotificationData {

    private final String destination;
    private final int totalCount;
    private final int finishedCount;
    private final int permanentlyFailedCount;
    private final int temporarilyFailedCount;
    private boolean paused;

    public NotificationData() {
        this(null, 0, 0, 0, 0, false);
    }

    public NotificationData(final String destination, final int totalCount, final int finishedCount,
                            final int permanentlyFailedCount, final int temporarilyFailedCount, final boolean paused) {
        this.destination = destination;
        this.totalCount = totalCount;
        this.finishedCount = finishedCount;
        this.permanentlyFailedCount = permanentlyFailedCount;
        this.temporarilyFailedCount = temporarilyFailedCount;
        this.paused = paused;
    }

    public boolean isPaused() {
        return paused;
    }

    public void setPaused(final boolean paused) {
        this.paused = paused;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getSuccessfullyFinishedCount() {
        return finishedCount;
    }

    public int getPermanentlyFailedCount() {
        return permanentlyFailedCount;
    }

    /** The folder the last finished item went to; null when unknown. */
    public String getDestination() {
        return destination;
    }

    /**
     * @return whether the batch is over: every item finished or failed for good.
     */
    public boolean isNothingLeftToTransfer() {
        return totalCount > 0 && finishedCount + permanentlyFailedCount >= totalCount;
    }

    /**
     * @return whether no item is transferring right now (none queued, or all left wait for a retry).
     */
    public boolean currentlyNothingToTransfer() {
        return totalCount - finishedCount - permanentlyFailedCount - temporarilyFailedCount <= 0;
    }

    public boolean isTransferringSingleItem() {
        return totalCount == 1 && !isNothingLeftToTransfer();
    }

    public boolean isTransferringMultipleItems() {
        return totalCount > 1 && !isNothingLeftToTransfer();
    }

    /**
     * @return the number of items done (finished or failed for good), for the progress bar.
     */
    public int getDoneCount() {
        return finishedCount + permanentlyFailedCount;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof NotificationData)) return false;
        final NotificationData that = (NotificationData) o;
        return totalCount == that.totalCount
                && finishedCount == that.finishedCount
                && permanentlyFailedCount == that.permanentlyFailedCount
                && temporarilyFailedCount == that.temporarilyFailedCount
                && paused == that.paused
                && Objects.equals(destination, that.destination);
    }

    @Override
    public int hashCode() {
        return Objects.hash(destination, totalCount, finishedCount, permanentlyFailedCount, temporarilyFailedCount, paused);
    }
}
