package com.meltarix.portal.android.onlinestorage.shares.list.internal;

import androidx.annotation.Nullable;

import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment;
import com.meltarix.portal.android.onlinestorage.shares.list.LoadingState;
import com.meltarix.portal.android.onlinestorage.shares.Unique;

import java.util.List;

/**
 * One snapshot of the "shared by me" list: its rows, where loading stands, the last failure and a
 * pending answer of the stop-sharing confirmation. A new snapshot is made from the previous one
 * with {@link Builder}; fields not set keep their value.
 */
public class InternalSharesState {

    @Nullable
    private final List<InternalShareListItem> shares;
    @Nullable
    private final LoadingState state;
    @Nullable
    private final Unique<Throwable> exception;
    @Nullable
    private final ConfirmationDialogFragment.ConfirmationDialogEvent deleteShareConfirmationEvent;

    public InternalSharesState() {
        this(null, null, null, null);
    }

    public InternalSharesState(@Nullable List<InternalShareListItem> shares, @Nullable LoadingState state,
                               @Nullable Unique<Throwable> exception,
                               @Nullable ConfirmationDialogFragment.ConfirmationDialogEvent deleteShareConfirmationEvent) {
        this.shares = shares;
        this.state = state;
        this.exception = exception;
        this.deleteShareConfirmationEvent = deleteShareConfirmationEvent;
    }

    @Nullable
    public List<InternalShareListItem> getShares() {
        return shares;
    }

    @Nullable
    public LoadingState getState() {
        return state;
    }

    @Nullable
    public Unique<Throwable> getException() {
        return exception;
    }

    @Nullable
    public ConfirmationDialogFragment.ConfirmationDialogEvent getDeleteShareConformationEvent() {
        return deleteShareConfirmationEvent;
    }

    @Override
    public String toString() {
        return "InternalSharesState{shares=" + (shares == null ? "null" : shares.size()) + ", state=" + state
                + ", exception=" + (exception == null ? "null" : exception.get()) + "}";
    }

    public static class Builder {
        private List<InternalShareListItem> shares;
        private LoadingState state;
        private Unique<Throwable> exception;
        private ConfirmationDialogFragment.ConfirmationDialogEvent deleteShareConfirmationEvent;

        public Builder(InternalSharesState state) {
            this.shares = state.shares;
            this.state = state.state;
            this.exception = state.exception;
            this.deleteShareConfirmationEvent = state.deleteShareConfirmationEvent;
        }

        public Builder setShares(List<InternalShareListItem> shares) {
            this.shares = shares;
            return this;
        }

        public Builder setState(LoadingState state) {
            this.state = state;
            return this;
        }

        public Builder setException(Unique<Throwable> exception) {
            this.exception = exception;
            return this;
        }

        public Builder setDeleteShareConfirmationEvent(ConfirmationDialogFragment.ConfirmationDialogEvent event) {
            this.deleteShareConfirmationEvent = event;
            return this;
        }

        public InternalSharesState build() {
            return new InternalSharesState(shares, state, exception, deleteShareConfirmationEvent);
        }
    }
}
