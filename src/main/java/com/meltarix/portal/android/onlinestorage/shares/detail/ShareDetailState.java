package com.meltarix.portal.android.onlinestorage.shares.detail;

import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ShareDetail;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType;
import com.meltarix.portal.android.onlinestorage.shares.Unique;

/**
 * One immutable snapshot of the share screen. A new snapshot is made from the previous one with
 * {@link Builder}; fields not set keep their previous value. One-off signals (errors, the PIN
 * dialog, the PIN check) are wrapped in {@link Unique}, so the same value sent twice still counts
 * as new.
 */
public class ShareDetailState {

    private final Resource resource;
    private final ShareDetailActivity.IndicatorState stateIndicator;
    private final Unique<PinDialogState> pinDialogState;
    private final Unique<ErrorType> generalError;
    private final Unique<ErrorType> createShareError;
    private final ShareDetail shareDetail;
    private final boolean spinnerWritable;
    private final String shareUrl;
    private final ConfirmationDialogFragment.ConfirmationDialogEvent stopShareConfirmationDialogEvent;
    private final Boolean finishOnSuccess;
    private final Unique<SharePermissionPinValidity> permissionPinValidity;

    public ShareDetailState() {
        this(new Builder());
    }

    private ShareDetailState(Builder builder) {
        resource = builder.resource;
        stateIndicator = builder.stateIndicator;
        pinDialogState = builder.pinDialogState;
        generalError = builder.generalError;
        createShareError = builder.createShareError;
        shareDetail = builder.shareDetail;
        spinnerWritable = builder.spinnerWritable;
        shareUrl = builder.shareUrl;
        stopShareConfirmationDialogEvent = builder.stopShareConfirmationDialogEvent;
        finishOnSuccess = builder.finishOnSuccess;
        permissionPinValidity = builder.permissionPinValidity;
    }

    public Resource getResource() {
        return resource;
    }

    public ShareDetailActivity.IndicatorState getStateIndicator() {
        return stateIndicator;
    }

    public Unique<PinDialogState> getPinDialogState() {
        return pinDialogState;
    }

    public Unique<ErrorType> getGeneralError() {
        return generalError;
    }

    public Unique<ErrorType> getCreateShareError() {
        return createShareError;
    }

    public ShareDetail getShareDetail() {
        return shareDetail;
    }

    public boolean isSpinnerWritable() {
        return spinnerWritable;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public ConfirmationDialogFragment.ConfirmationDialogEvent getStopShareConfirmationDialogEvent() {
        return stopShareConfirmationDialogEvent;
    }

    public Boolean getFinishOnSuccess() {
        return finishOnSuccess;
    }

    public Unique<SharePermissionPinValidity> getPermissionPinValidity() {
        return permissionPinValidity;
    }

    public static class Builder {
        private Resource resource;
        private ShareDetailActivity.IndicatorState stateIndicator;
        private Unique<PinDialogState> pinDialogState;
        private Unique<ErrorType> generalError;
        private Unique<ErrorType> createShareError;
        private ShareDetail shareDetail;
        private boolean spinnerWritable;
        private String shareUrl;
        private ConfirmationDialogFragment.ConfirmationDialogEvent stopShareConfirmationDialogEvent;
        private Boolean finishOnSuccess;
        private Unique<SharePermissionPinValidity> permissionPinValidity;

        Builder() {
        }

        public Builder(ShareDetailState state) {
            resource = state.resource;
            stateIndicator = state.stateIndicator;
            pinDialogState = state.pinDialogState;
            generalError = state.generalError;
            createShareError = state.createShareError;
            shareDetail = state.shareDetail;
            spinnerWritable = state.spinnerWritable;
            shareUrl = state.shareUrl;
            stopShareConfirmationDialogEvent = state.stopShareConfirmationDialogEvent;
            finishOnSuccess = state.finishOnSuccess;
            permissionPinValidity = state.permissionPinValidity;
        }

        public Builder setResource(Resource resource) {
            this.resource = resource;
            return this;
        }

        public Builder setStateIndicator(ShareDetailActivity.IndicatorState stateIndicator) {
            this.stateIndicator = stateIndicator;
            return this;
        }

        public Builder setShowPinDialog(Unique<PinDialogState> pinDialogState) {
            this.pinDialogState = pinDialogState;
            return this;
        }

        public Builder setGeneralError(Unique<ErrorType> generalError) {
            this.generalError = generalError;
            return this;
        }

        public Builder setCreateShareError(Unique<ErrorType> createShareError) {
            this.createShareError = createShareError;
            return this;
        }

        public Builder setShareDetail(ShareDetail shareDetail) {
            this.shareDetail = shareDetail;
            return this;
        }

        public Builder setSpinnerWritable(boolean spinnerWritable) {
            this.spinnerWritable = spinnerWritable;
            return this;
        }

        public Builder setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
            return this;
        }

        public Builder setStopShareConfirmationDialogEvent(
                ConfirmationDialogFragment.ConfirmationDialogEvent stopShareConfirmationDialogEvent) {
            this.stopShareConfirmationDialogEvent = stopShareConfirmationDialogEvent;
            return this;
        }

        public Builder setFinishOnSuccess(Boolean finishOnSuccess) {
            this.finishOnSuccess = finishOnSuccess;
            return this;
        }

        public Builder setPermissionPinValidity(Unique<SharePermissionPinValidity> permissionPinValidity) {
            this.permissionPinValidity = permissionPinValidity;
            return this;
        }

        public ShareDetailState build() {
            return new ShareDetailState(this);
        }
    }
}
