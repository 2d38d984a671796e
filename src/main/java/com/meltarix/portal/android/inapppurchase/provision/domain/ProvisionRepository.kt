package com.meltarix.portal.android.inapppurchase.provision.domain

import kotlinx.coroutines.flow.Flow

/**
 * Tells when a purchased premium feature counts as active: once [blockTimeSecs] have passed since
 * [startTimeStamp] (wall-clock milliseconds).
 */
interface ProvisionRepository {
    fun isPremiumFeatureActivated(blockTimeSecs: Int, startTimeStamp: Long): Flow<ActivationState>
}
