/*
 * Ends onboarding in three steps. It records in NavigationStore that onboarding was shown, and it
 * queues the auto-backup PCL on the IO scheduler without waiting for it. Then it opens the host's
 * login screen, flagged as the onboarding flow, and finishes the calling activity.
 */
package com.meltarix.portal.android.onlinestorage.advertising.onboarding

import android.annotation.SuppressLint
import androidx.core.app.ComponentActivity
import androidx.lifecycle.ViewModel
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.advertising.pcl.local.LocalPclEnqueuer
import com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationStore
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class OnboardingViewModel(
    private val hostApi: HostApi,
    private val navigationStore: NavigationStore,
    private val localPclEnqueuer: LocalPclEnqueuer
) : ViewModel() {

    @SuppressLint("CheckResult")
    fun endOnboarding(activity: ComponentActivity) {
        navigationStore.hasShowedOnboarding = true
        // The returned subscription is not kept, so this work is not tied to the view model's
        // lifecycle, and any error is only logged.
        Completable
            .fromAction { localPclEnqueuer.enqueueAutoBackupAfterOnboardingPcl() }
            .subscribeOn(Schedulers.io())
            .subscribe({}, { error ->
                Timber.e(error)
            })

        val loginActivityIntent = hostApi.getLoginActivityIntent()
        loginActivityIntent.putExtra(OnboardingActivity.IS_ONBOARDING_FLOW_EXTRA, true)
        activity.startActivity(loginActivityIntent)
        // Finishing removes onboarding from the back stack, so pressing back from login does not
        // return here.
        activity.finish()
    }
}
