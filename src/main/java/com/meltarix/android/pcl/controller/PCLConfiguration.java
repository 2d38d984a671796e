/*
 * Settings an integrator provides: the validation target, a custom validator, the database name
 * and the endpoint URL.
 */
package com.meltarix.android.pcl.controller;

import com.meltarix.android.pcl.validation.CustomValidator;
import com.meltarix.android.pcl.validation.PCLValidationTarget;

@Deprecated
public interface PCLConfiguration {

    PCLValidationTarget getPCLValidationTarget();

    CustomValidator getCustomValidator();

    String getPclDatabaseName();

    String getPCLEndpointUrl();
}
