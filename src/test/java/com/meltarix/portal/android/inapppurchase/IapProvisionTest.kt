package com.meltarix.portal.android.inapppurchase

import com.meltarix.portal.android.inapppurchase.provision.data.ProvisionRepositoryImpl
import com.meltarix.portal.android.inapppurchase.provision.domain.ActivationState
import com.meltarix.portal.android.inapppurchase.provision.ui.BenefitCheckmark
import com.meltarix.portal.android.inapppurchase.provision.ui.PremiumProvisionViewState
import com.meltarix.portal.android.inapppurchase.provision.ui.PremiumProvisionViewStateReducer
import com.meltarix.portal.android.lib.util.TimeProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The premium provisioning wait: the user can leave only once the features count as active, and
 * the benefits are checked as the wait runs down.
 */
@RunWith(RobolectricTestRunner::class)
class IapProvisionTest {

    private val reducer = PremiumProvisionViewStateReducer()
    private val initial = PremiumProvisionViewState(
        remainingSec = 12,
        brandName = "GMX",
        benefitsCheckedList = (1..4).map { BenefitCheckmark("benefit $it") },
    )

    @Test
    fun whileTheWaitRunsTheButtonStaysDisabledAndBenefitsAreCheckedInTurn() {
        val halfway = reducer.reduceState(initial, ActivationState(isActive = false, maxSecondsRemainingUntilActivation = 6), 12)

        assertFalse(halfway.buttonEnabled)
        assertEquals(6, halfway.remainingSec)
        assertEquals(listOf(true, true, false, false), halfway.benefitsCheckedList.map { it.isChecked })

        val start = reducer.reduceState(initial, ActivationState(isActive = false, maxSecondsRemainingUntilActivation = 12), 12)
        assertTrue(start.benefitsCheckedList.none { it.isChecked })
        assertTrue(start.shouldPlayAnimation(12))
    }

    @Test
    fun onceActiveEveryBenefitIsCheckedAndTheUserMayLeave() {
        val done = reducer.reduceState(initial, ActivationState(isActive = true, maxSecondsRemainingUntilActivation = 0), 12)

        assertTrue(done.buttonEnabled)
        assertEquals(0, done.remainingSec)
        assertTrue(done.benefitsCheckedList.all { it.isChecked })
    }

    @Test
    fun activationComesWhenTheBlockingTimeHasPassedAndEndsTheFlow() = runBlocking {
        val repository = ProvisionRepositoryImpl(TimeProvider())
        val now = System.currentTimeMillis()

        assertFalse(repository.isPremiumFeatureActivated(12, now).first().isActive)
        val states = repository.isPremiumFeatureActivated(1, now - 2_000).toList()
        assertEquals(listOf(ActivationState(isActive = true, maxSecondsRemainingUntilActivation = 0)), states)
    }
}
