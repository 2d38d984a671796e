/*
 * Turns a countdown from TimeProvider into a flow of ActivationState values that ends once the
 * premium feature is active. Each remaining-seconds value becomes a state, and that state is
 * paired with the latest polling flag.
 */
package com.meltarix.portal.android.inapppurchase.provision.data

import com.meltarix.portal.android.inapppurchase.provision.domain.ActivationState
import com.meltarix.portal.android.inapppurchase.provision.domain.ProvisionRepository
import com.meltarix.portal.android.lib.util.TimeProvider
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformWhile

class ProvisionRepositoryImpl(private val timeProvider: TimeProvider) : ProvisionRepository {

    /**
     * The block time is handed over as milliseconds, so a blockTimeSecs of 12 becomes 12000.
     */
    override fun isPremiumFeatureActivated(blockTimeSecs: Int, startTimeStamp: Long) = timeProvider
        .getCountdownSecondsFlow(startTimeStamp, TimeUnit.SECONDS.toMillis(blockTimeSecs.toLong()))
        .map { secondsUntilActivation ->
            val activationState = ActivationState(
                isActive = secondsUntilActivation <= 0,
                maxSecondsRemainingUntilActivation = secondsUntilActivation
            )
            activationState
        }
        .let {
            combine(it, getPollFlow(), ::Pair)
           .transformWhile {
                // Keep emitting until the feature is active or polling stops
                emit(it.first)
                // The state is emitted before this check, so the first active state still reaches
                // collectors. getPollFlow only emits true, so in practice isActive alone ends the
                // flow.
                !it.first.isActive && it.second
            }
        }

    fun getPollFlow(): Flow<Boolean> = flow {
        emit(true)
    }
}
