package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils;

import androidx.annotation.Nullable;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.file.CDashResult;

import java.io.File;

/**
 * A local file to upload, with its CDash once computed.
 */
public class UploadFile extends File {

    private static final long serialVersionUID = 1;

    @Nullable
    private CDashResult cDashResult;

    public UploadFile(String pathname) {
        super(pathname);
    }

    public UploadFile(String pathname, @Nullable CDashResult cDashResult) {
        super(pathname);
        this.cDashResult = cDashResult;
    }

    @Nullable
    public CDashResult getcDashResult() {
        return cDashResult;
    }

    public void setcDashResult(@Nullable CDashResult cDashResult) {
        this.cDashResult = cDashResult;
    }
}
