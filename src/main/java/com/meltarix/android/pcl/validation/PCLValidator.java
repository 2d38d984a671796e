package com.meltarix.android.pcl.validation;

import com.meltarix.android.pcl.model.PCLResponse;

/**
 * Decides whether a legacy PCL applies to this user and device.
 */
public interface PCLValidator {
    boolean isValid(PCLResponse pcl);
}
